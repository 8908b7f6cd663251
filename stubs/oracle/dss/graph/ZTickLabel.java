/*
 * Stand-in for the host IDE's oracle.dss.graph.ZTickLabel: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** The labels of the depth axis's ticks. */
public class ZTickLabel extends BaseTickLabel
{
  public ZTickLabel(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
