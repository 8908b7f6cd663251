/*
 * Stand-in for the host IDE's oracle.dss.dataView.gui.ItalicFontTool: only the members that the add-in calls.
 */
package oracle.dss.dataView.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

/** A toggle that makes the selected part's text italic; it fires "Italic" with its new state. */
public class ItalicFontTool extends JToggleButton
{
  public ItalicFontTool()
  {
    addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          firePropertyChange("Italic", !isSelected(), isSelected());
        }
      });
  }
}
