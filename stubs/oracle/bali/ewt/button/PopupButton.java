/*
 * Stand-in for the host IDE's oracle.bali.ewt.button.PopupButton: a button that shows a popup menu.
 */
package oracle.bali.ewt.button;

import javax.swing.JButton;

public class PopupButton extends JButton
{
}
