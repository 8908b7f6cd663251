/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.common.html.ColorUtils: converts colours to and from #rrggbb text; the named HTML colours.
 */
package oracle.jdevimpl.webapp.common.html;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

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

  /** @return {@code #RRGGBB} */
  public static String colorToHexString(Color color)
  {
    return color == null ? null : String.format("#%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue());
  }

  /** @return the colour of {@code #rrggbb}, {@code #rgb} or a colour name, or null */
  public static Color hexStringToColor(String text)
  {
    if (text == null)
    {
      return null;
    }
    String s = text.trim();
    for (NamedColor named : NAMED)
    {
      if (named.getName().equalsIgnoreCase(s))
      {
        return named.getColor();
      }
    }
    if (s.startsWith("#"))
    {
      s = s.substring(1);
    }
    if (s.length() == 3)
    {
      s = "" + s.charAt(0) + s.charAt(0) + s.charAt(1) + s.charAt(1) + s.charAt(2) + s.charAt(2);
    }
    try
    {
      return s.length() == 6 ? new Color(Integer.parseInt(s, 16)) : null;
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  public static List<NamedColor> getNamedColors()
  {
    return NAMED;
  }

  private static final List<NamedColor> NAMED = new ArrayList<NamedColor>(List.of(
    new NamedColor("black", Color.BLACK), new NamedColor("silver", new Color(0xC0C0C0)),
    new NamedColor("gray", new Color(0x808080)), new NamedColor("white", Color.WHITE),
    new NamedColor("maroon", new Color(0x800000)), new NamedColor("red", Color.RED),
    new NamedColor("purple", new Color(0x800080)), new NamedColor("fuchsia", Color.MAGENTA),
    new NamedColor("green", new Color(0x008000)), new NamedColor("lime", Color.GREEN),
    new NamedColor("olive", new Color(0x808000)), new NamedColor("yellow", Color.YELLOW),
    new NamedColor("navy", new Color(0x000080)), new NamedColor("blue", Color.BLUE),
    new NamedColor("teal", new Color(0x008080)), new NamedColor("aqua", Color.CYAN)));
}
