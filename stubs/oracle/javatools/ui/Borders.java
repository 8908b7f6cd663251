/*
 * Stand-in for the host IDE's oracle.javatools.ui.Borders: puts a coloured (error) border around a component and takes it off again.
 */
package oracle.javatools.ui;

import java.awt.Color;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

public class Borders
{
  public static void attachBorder(JComponent component, Color outer, Color inner)
  {
    if (!s_saved.containsKey(component))
    {
      s_saved.put(component, component.getBorder());
    }
    component.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(outer),
                                                           BorderFactory.createLineBorder(inner)));
  }

  public static void restoreBorder(JComponent component)
  {
    if (s_saved.containsKey(component))
    {
      component.setBorder(s_saved.remove(component));
    }
  }

  private static final Map<JComponent, Border> s_saved = new WeakHashMap<JComponent, Border>();
}
