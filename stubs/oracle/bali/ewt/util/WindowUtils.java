/*
 * Stand-in for the host IDE's oracle.bali.ewt.util.WindowUtils: finds the frame of a component.
 */
package oracle.bali.ewt.util;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Frame;

import javax.swing.SwingUtilities;

public class WindowUtils
{
  /** @return the frame that holds the component, or null */
  public static Frame parentFrame(Component component)
  {
    if (component instanceof Frame)
    {
      return (Frame)component;
    }
    return component == null ? null : (Frame)SwingUtilities.getAncestorOfClass(Frame.class, component);
  }

  /** Lets dialogs opened from an applet find a frame. */
  public static void registerApplet(Applet applet)
  {
    s_applet = applet;
  }

  private static Applet s_applet;
}
