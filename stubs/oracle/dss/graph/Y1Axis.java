/*
 * Stand-in for the host IDE's oracle.dss.graph.Y1Axis: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** The first value axis. */
public class Y1Axis extends BaseDataAxis
{
  public Y1Axis(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
