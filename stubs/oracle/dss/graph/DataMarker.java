/*
 * Stand-in for the host IDE's oracle.dss.graph.DataMarker: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** A marker on a data point. */
public class DataMarker extends GraphComponent
{
  public DataMarker(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
