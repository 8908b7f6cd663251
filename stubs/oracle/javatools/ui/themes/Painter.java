/*
 * Stand-in for the host IDE's oracle.javatools.ui.themes.Painter: paints a part of a themed component.
 */
package oracle.javatools.ui.themes;

import java.awt.Color;
import java.awt.Graphics;

/** Fills the area with its colour. */
public class Painter
{
  public Painter(Color color)
  {
    m_color = color;
  }

  public void paint(Graphics g, int x, int y, int width, int height)
  {
    g.setColor(m_color);
    g.fillRect(x, y, width, height);
  }

  private final Color m_color;
}
