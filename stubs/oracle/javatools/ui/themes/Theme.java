/*
 * Stand-in for the host IDE's oracle.javatools.ui.themes.Theme: the look of the IDE: painters of the parts of components by state.
 */
package oracle.javatools.ui.themes;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.UIManager;

public class Theme
{
  /** The painters of one part (in one state), by name. */
  public static class Properties
  {
    public Painter getPainter(String name)
    {
      return m_painters.computeIfAbsent(name, n -> new Painter(background()));
    }

    private static Color background()
    {
      Color color = UIManager.getColor("Panel.background");
      return color == null ? Color.LIGHT_GRAY : color;
    }

    private final Map<String, Painter> m_painters = new HashMap<String, Painter>();
  }

  public Properties getStateProperties(String part, String state)
  {
    return m_properties.computeIfAbsent(part + "/" + state, k -> new Properties());
  }

  public Properties getPartProperties(String part)
  {
    return m_properties.computeIfAbsent(part, k -> new Properties());
  }

  private final Map<String, Properties> m_properties = new HashMap<String, Properties>();
}
