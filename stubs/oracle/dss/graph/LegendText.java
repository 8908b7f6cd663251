/*
 * Stand-in for the host IDE's oracle.dss.graph.LegendText: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** The legend's text. */
public class LegendText extends GraphComponent
{
  public LegendText(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
