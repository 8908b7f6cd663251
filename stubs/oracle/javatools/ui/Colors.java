/*
 * Stand-in for the host IDE's oracle.javatools.ui.Colors: the colours of the IDE's look.
 */
package oracle.javatools.ui;

import java.awt.Color;

public class Colors
{
  public static final Color HINT_TEXT = new Color(0x666666);
  public static final Color FIELD_ERROR_INNER = new Color(0xFF6666);
}
