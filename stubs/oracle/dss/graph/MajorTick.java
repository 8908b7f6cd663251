/*
 * Stand-in for the host IDE's oracle.dss.graph.MajorTick: the type of an axis's major ticks, written for the stand-ins of the graph's parts.
 */
package oracle.dss.graph;

/** The major ticks of an axis, drawn as grid lines; tick style 6 draws none. */
public class MajorTick extends GraphComponent
{
  public MajorTick(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }

  public int getTickStyle()
  {
    return m_tickStyle;
  }

  private int m_tickStyle;
}
