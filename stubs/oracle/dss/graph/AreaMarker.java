/*
 * Stand-in for the host IDE's oracle.dss.graph.AreaMarker: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** The marker of an area series. */
public class AreaMarker extends GraphComponent
{
  public AreaMarker(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
