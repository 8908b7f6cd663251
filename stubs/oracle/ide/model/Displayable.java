/*
 * Stand-in for the host IDE's oracle.ide.model.Displayable: something the IDE shows: labels, tool tip and icon.
 */
package oracle.ide.model;

import javax.swing.Icon;

public interface Displayable
{
  String getShortLabel();

  String getLongLabel();

  String getToolTipText();

  Icon getIcon();
}
