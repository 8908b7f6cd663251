/*
 * Stand-in for the host IDE's oracle.dss.graph.ToolTips: only the members that the add-in calls.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

/** How the graph's tooltips look. */
public class ToolTips
{
  public void setFont(Font font)
  {
    m_font = font;
  }

  public void setFillColor(Color color)
  {
    m_fillColor = color;
  }

  public void setBorderColor(Color color)
  {
    m_borderColor = color;
  }

  private Font m_font;
  private Color m_fillColor;
  private Color m_borderColor;
}
