/*
 * Stand-in for the host IDE's oracle.bali.ewt.graphics.ImageUtils: only the members that the add-in calls.
 */
package oracle.bali.ewt.graphics;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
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

  /**
   * Waits until the image is fully loaded.
   * @return true when it loaded without error
   */
  public static boolean loadImage(Image image)
  {
    if (image == null)
    {
      return false;
    }
    MediaTracker tracker = new MediaTracker(s_observer);
    tracker.addImage(image, 0);
    try
    {
      tracker.waitForID(0);
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
      return false;
    }
    return !tracker.isErrorID(0) && image.getWidth(null) >= 0;
  }

  private static final Component s_observer = new Component() { };
}
