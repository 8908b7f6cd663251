/*
 * Stand-in for the host IDE's oracle.javatools.ui.layout.CenterLayout: lays its one component out in the middle.
 */
package oracle.javatools.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class CenterLayout implements LayoutManager
{
  public void addLayoutComponent(String name, Component component)
  {
  }

  public void removeLayoutComponent(Component component)
  {
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    Insets in = parent.getInsets();
    Dimension d = parent.getComponentCount() == 0 ? new Dimension() : parent.getComponent(0).getPreferredSize();
    return new Dimension(d.width + in.left + in.right, d.height + in.top + in.bottom);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container parent)
  {
    if (parent.getComponentCount() == 0)
    {
      return;
    }
    Component c = parent.getComponent(0);
    Dimension d = c.getPreferredSize();
    Insets in = parent.getInsets();
    int w = Math.min(d.width, parent.getWidth() - in.left - in.right);
    int h = Math.min(d.height, parent.getHeight() - in.top - in.bottom);
    c.setBounds(in.left + (parent.getWidth() - in.left - in.right - w) / 2,
                in.top + (parent.getHeight() - in.top - in.bottom - h) / 2, w, h);
  }
}
