/*
 * Stand-in for the host IDE's oracle.dss.graph.GraphSubtitle: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** The graph's subtitle. */
public class GraphSubtitle extends GraphComponent
{
  public GraphSubtitle(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
