/*
 * Stand-in for the host IDE's oracle.javatools.ui.themes.Painter: only the members that the add-in calls.
 */
package oracle.javatools.ui.themes;

import java.awt.Graphics;

/** Paints an area of a control. */
public interface Painter
{
  void paint(Graphics g, int x, int y, int width, int height);
}
