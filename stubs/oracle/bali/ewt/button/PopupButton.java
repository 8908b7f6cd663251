/*
 * Stand-in for the host IDE's oracle.bali.ewt.button.PopupButton: a button that shows a popup menu.
 */
package oracle.bali.ewt.button;

import javax.swing.JButton;

public class PopupButton extends JButton
{
  public PopupButton()
  {
    addActionListener(e -> {
      if (m_menu != null)
      {
        m_menu.show(this, 0, getHeight());
      }
    });
  }

  /** The menu the button shows when pressed. */
  public void setPopupMenu(javax.swing.JPopupMenu menu)
  {
    m_menu = menu;
  }

  /** The delay (ms) before the menu shows while the button is held. */
  public void setDelay(int delay)
  {
    m_delay = delay;
  }

  private javax.swing.JPopupMenu m_menu;
  private int m_delay;
}
