/*
 * Stand-in for the host IDE's oracle.ide.controls.ColorIcon: an icon filled with a colour.
 */
package oracle.ide.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class ColorIcon implements Icon
{
  public ColorIcon(Color color)
  {
    m_color = color;
  }

  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    g.setColor(m_color);
    g.fillRect(x, y, getIconWidth(), getIconHeight());
  }

  public int getIconWidth()
  {
    return 12;
  }

  public int getIconHeight()
  {
    return 12;
  }

  private final Color m_color;
}
