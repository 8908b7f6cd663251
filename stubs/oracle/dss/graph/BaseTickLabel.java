/*
 * Stand-in for the host IDE's oracle.dss.graph.BaseTickLabel: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** The labels of an axis's ticks. */
public class BaseTickLabel extends GraphComponent
{
  public BaseTickLabel(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
