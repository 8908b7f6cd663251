/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.common.html.ColorUtils: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.common.html;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The HTML colour names and the conversion between colours and "#RRGGBB" strings. */
public class ColorUtils
{
  /** A colour with its HTML name. */
  public static class NamedColor
  {
    public NamedColor(String name, Color color)
    {
      m_name = name;
      m_color = color;
    }

    public String getName()
    {
      return m_name;
    }

    public Color getColor()
    {
      return m_color;
    }

    private final String m_name;
    private final Color m_color;
  }

  /** The sixteen HTML colour names with their colours. */
  public static List<NamedColor> getNamedColors()
  {
    return s_namedColors;
  }

  /** "#RRGGBB" in upper case, e.g. "#FF0000" for red. */
  public static String colorToHexString(Color color)
  {
    return String.format("#%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue());
  }

  /** The colour of "#RRGGBB" (the "#" may be left out), or null for any other text. */
  public static Color hexStringToColor(String hex)
  {
    String digits = hex.startsWith("#") ? hex.substring(1) : hex;
    if (!digits.matches("[0-9a-fA-F]{6}"))
    {
      return null;
    }
    return new Color(Integer.parseInt(digits, 16));
  }

  private static List<NamedColor> namedColors()
  {
    String[] names = { "black", "silver", "gray", "white", "maroon", "red", "purple", "fuchsia", "green", "lime",
                       "olive", "yellow", "navy", "blue", "teal", "aqua" };
    int[] rgb = { 0x000000, 0xC0C0C0, 0x808080, 0xFFFFFF, 0x800000, 0xFF0000, 0x800080, 0xFF00FF, 0x008000,
                  0x00FF00, 0x808000, 0xFFFF00, 0x000080, 0x0000FF, 0x008080, 0x00FFFF };
    List<NamedColor> colors = new ArrayList<NamedColor>();
    for (int i = 0; i < names.length; i++)
    {
      colors.add(new NamedColor(names[i], new Color(rgb[i])));
    }
    return Collections.unmodifiableList(colors);
  }

  private static final List<NamedColor> s_namedColors = namedColors();
}
