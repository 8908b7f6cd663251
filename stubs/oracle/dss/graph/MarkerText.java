/*
 * Stand-in for the host IDE's oracle.dss.graph.MarkerText: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** The text on the data markers. */
public class MarkerText extends GraphComponent
{
  public MarkerText(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
