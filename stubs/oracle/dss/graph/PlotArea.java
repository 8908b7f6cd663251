/*
 * Stand-in for the host IDE's oracle.dss.graph.PlotArea: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** The area the data is drawn in. */
public class PlotArea extends GraphComponent
{
  public PlotArea(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
