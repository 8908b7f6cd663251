/*
 * Stand-in for the host IDE's oracle.dss.graph.O1Axis: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** The ordinal axis. */
public class O1Axis extends GraphComponent
{
  public O1Axis(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
