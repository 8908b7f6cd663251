/*
 * Stand-in for the host IDE's oracle.dss.graph.PieFrame: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** The frame around a pie. */
public class PieFrame extends GraphComponent
{
  public PieFrame(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
