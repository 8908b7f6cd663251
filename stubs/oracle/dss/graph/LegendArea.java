/*
 * Stand-in for the host IDE's oracle.dss.graph.LegendArea: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** The legend's area. */
public class LegendArea extends GraphComponent
{
  public LegendArea(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
