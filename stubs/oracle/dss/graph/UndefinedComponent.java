/*
 * Stand-in for the host IDE's oracle.dss.graph.UndefinedComponent: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** A spot of the graph that is no part of it. */
public class UndefinedComponent extends GraphComponent
{
  public UndefinedComponent(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
