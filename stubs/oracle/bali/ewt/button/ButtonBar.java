/*
 * Stand-in for the host IDE's oracle.bali.ewt.button.ButtonBar: a row of buttons.
 */
package oracle.bali.ewt.button;

import java.awt.FlowLayout;

import javax.swing.JPanel;

public class ButtonBar extends JPanel
{
  public ButtonBar()
  {
    super(new FlowLayout(FlowLayout.RIGHT));
  }
}
