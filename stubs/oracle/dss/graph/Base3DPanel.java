/*
 * Stand-in for the host IDE's oracle.dss.graph.Base3DPanel: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** A wall or floor of a graph drawn in depth. */
public class Base3DPanel extends GraphComponent
{
  public Base3DPanel(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
