/*
 * Stand-in for the host IDE's oracle.dss.dataView.gui.FontUnderLineTool: only the members that the add-in calls.
 */
package oracle.dss.dataView.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

/** A toggle that makes the selected part's text underlined; it fires "Underline" with its new state. */
public class FontUnderLineTool extends JToggleButton
{
  public FontUnderLineTool()
  {
    addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          firePropertyChange("Underline", !isSelected(), isSelected());
        }
      });
  }
}
