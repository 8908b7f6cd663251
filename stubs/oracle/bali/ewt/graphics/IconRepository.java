/*
 * Stand-in for the host IDE's oracle.bali.ewt.graphics.IconRepository: the toolkit's standard icons.
 */
package oracle.bali.ewt.graphics;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/** Each icon is a blank placeholder image. */
public class IconRepository
{
  public static final String DOWN_ARROW = "downArrow";

  public static synchronized Icon getIcon(String name)
  {
    return s_icons.computeIfAbsent(name, n -> new ImageIcon(new BufferedImage(9, 9, BufferedImage.TYPE_INT_ARGB), n));
  }

  private static final Map<String, Icon> s_icons = new HashMap<String, Icon>();
}
