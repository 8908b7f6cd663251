/*
 * Stand-in for the host IDE's oracle.javatools.ui.themes.PartProperties: the look of a part of a
 * control: its insets by name.
 */
package oracle.javatools.ui.themes;

import java.awt.Insets;

public abstract class PartProperties
{
  public abstract Insets getInsets(String name);
}
