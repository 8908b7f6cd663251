/*
 * Stand-in for the host IDE's oracle.dss.graph.GraphFootnote: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** The graph's footnote. */
public class GraphFootnote extends GraphComponent
{
  public GraphFootnote(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
