/*
 * Stand-in for the host IDE's oracle.dss.graph.DataLine: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** The line of a line series. */
public class DataLine extends GraphComponent
{
  public DataLine(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
