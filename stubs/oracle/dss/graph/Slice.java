/*
 * Stand-in for the host IDE's oracle.dss.graph.Slice: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** A slice of a pie. */
public class Slice extends GraphComponent
{
  public Slice(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
