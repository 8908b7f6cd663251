/*
 * Stand-in for the host IDE's oracle.dss.graph.TwoDMarker: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** A flat data marker. */
public class TwoDMarker extends GraphComponent
{
  public TwoDMarker(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
