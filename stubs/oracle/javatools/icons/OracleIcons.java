/*
 * Stand-in for the host IDE's oracle.javatools.icons.OracleIcons: the IDE's icons by name; here each is a blank placeholder.
 */
package oracle.javatools.icons;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OracleIcons
{
  /** @return the icon of that name: a blank 16x16 image, one per name */
  public static synchronized Icon getIcon(String name)
  {
    Icon icon = s_icons.get(name);
    if (icon == null)
    {
      icon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), name);
      s_icons.put(name, icon);
    }
    return icon;
  }

  private static final Map<String, Icon> s_icons = new HashMap<String, Icon>();
}
