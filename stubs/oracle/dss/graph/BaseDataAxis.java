/*
 * Stand-in for the host IDE's oracle.dss.graph.BaseDataAxis: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** An axis of data values. */
public class BaseDataAxis extends GraphComponent
{
  public BaseDataAxis(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
