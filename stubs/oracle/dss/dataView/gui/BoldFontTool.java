/*
 * Stand-in for the host IDE's oracle.dss.dataView.gui.BoldFontTool: only the members that the add-in calls.
 */
package oracle.dss.dataView.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

/** A toggle that makes the selected part's text bold; it fires "Bold" with its new state. */
public class BoldFontTool extends JToggleButton
{
  public BoldFontTool()
  {
    addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          firePropertyChange("Bold", !isSelected(), isSelected());
        }
      });
  }
}
