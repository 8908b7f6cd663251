/*
 * Stand-in for the host IDE's oracle.dss.dataView.gui.FontNameTool: only the members that the add-in calls.
 */
package oracle.dss.dataView.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/** A list of the font names to give the selected part; a choice fires "FontName" with the value. */
public class FontNameTool extends JComboBox<String>
{
  public FontNameTool()
  {
    super(new String[] { "Dialog", "SansSerif", "Serif", "Monospaced" });
    addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          FontNameTool.this.firePropertyChange("FontName", null, getSelectedItem());
        }
      });
  }
}
