/*
 * Stand-in for the host IDE's oracle.dss.graph.ThreeDMarker: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** A data marker drawn in depth. */
public class ThreeDMarker extends GraphComponent
{
  public ThreeDMarker(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
