/*
 * Stand-in for the host IDE's oracle.dss.graph.GraphTitle: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** The graph's title. */
public class GraphTitle extends GraphComponent
{
  public GraphTitle(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
