/*
 * Stand-in for the host IDE's oracle.bali.ewt.graphics.ImageUtils: only the members that the add-in calls.
 */
package oracle.bali.ewt.graphics;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.GrayFilter;

public class ImageUtils
{
  /** The image of a class-path resource, found through the given class; null when it is missing. */
  public static Image getImageResource(Class<?> base, String name)
  {
    URL url = base.getResource(name);
    return url == null ? null : Toolkit.getDefaultToolkit().getImage(url);
  }

  /** A greyed copy of the image, as a disabled control shows it. */
  public static Image createDisabledImage(Image image)
  {
    return GrayFilter.createDisabledImage(image);
  }
}
