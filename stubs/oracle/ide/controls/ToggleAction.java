/*
 * Stand-in for the host IDE's oracle.ide.controls.ToggleAction: an action with a name and an icon.
 */
package oracle.ide.controls;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public abstract class ToggleAction extends AbstractAction
{
  public ToggleAction(String name, Icon icon)
  {
    super(name, icon);
  }
}
