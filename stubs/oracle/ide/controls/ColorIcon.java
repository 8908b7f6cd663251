/*
 * Stand-in for the host IDE's oracle.ide.controls.ColorIcon: only the members that the add-in calls.
 */
package oracle.ide.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/** A small swatch of one colour with a dark border. */
public class ColorIcon implements Icon
{
  public ColorIcon(Color color)
  {
    m_color = color;
  }

  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    g.setColor(m_color);
    g.fillRect(x, y, SIZE, SIZE);
    g.setColor(Color.DARK_GRAY);
    g.drawRect(x, y, SIZE - 1, SIZE - 1);
  }

  public int getIconWidth()
  {
    return SIZE;
  }

  public int getIconHeight()
  {
    return SIZE;
  }

  private static final int SIZE = 12;
  private final Color m_color;
}
