/*
 * Stand-in for the host IDE's oracle.dss.graph.SliceLabel: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** The label of a pie slice. */
public class SliceLabel extends GraphComponent
{
  public SliceLabel(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
