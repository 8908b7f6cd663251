/*
 * Stand-in for the host IDE's oracle.bali.ewt.util.FocusUtils: focus helpers.
 */
package oracle.bali.ewt.util;

import javax.swing.JComponent;

public class FocusUtils
{
  public static boolean areNewFocusAPIsAvailable()
  {
    return true;
  }

  public static void setFocusable(JComponent component, boolean focusable)
  {
    component.setFocusable(focusable);
  }
}
