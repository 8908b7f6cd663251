/*
 * Stand-in for the host IDE's oracle.dss.graph.BaseAxisTitle: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** The title of an axis. */
public class BaseAxisTitle extends GraphComponent
{
  public BaseAxisTitle(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
