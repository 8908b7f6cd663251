/*
 * Stand-in for the host IDE's oracle.dss.graph.O1TickLabel: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** The labels of the ordinal axis's ticks. */
public class O1TickLabel extends BaseTickLabel
{
  public O1TickLabel(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }
}
