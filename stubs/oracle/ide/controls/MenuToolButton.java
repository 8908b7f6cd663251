/*
 * Stand-in for the host IDE's oracle.ide.controls.MenuToolButton: a tool button that runs its action, with an arrow that pops up more actions.
 */
package oracle.ide.controls;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

public class MenuToolButton extends JButton
{
  public MenuToolButton(Action action)
  {
    super(action);
  }

  public void addPopupItem(Action action)
  {
    m_popup.add(action);
  }

  public JPopupMenu getPopupMenu()
  {
    return m_popup;
  }

  private final JPopupMenu m_popup = new JPopupMenu();
}
