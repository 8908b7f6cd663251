/*
 * Stand-in for the host IDE's oracle.dss.dataView.gui.FontSizeTool: only the members that the add-in calls.
 */
package oracle.dss.dataView.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/** A list of the font sizes to give the selected part; a choice fires "FontSize" with the value. */
public class FontSizeTool extends JComboBox<Integer>
{
  public FontSizeTool()
  {
    super(new Integer[] { 8, 9, 10, 11, 12, 14, 16, 18, 20, 24 });
    addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          FontSizeTool.this.firePropertyChange("FontSize", null, getSelectedItem());
        }
      });
  }
}
