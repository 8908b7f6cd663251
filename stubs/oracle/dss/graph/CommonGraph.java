/*
 * Stand-in for the host IDE's oracle.dss.graph.CommonGraph: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** The settings that a graph shares with its other kinds of drawing. */
public class CommonGraph
{
  public ToolTips getToolTips()
  {
    return m_toolTips;
  }

  private final ToolTips m_toolTips = new ToolTips();
}
