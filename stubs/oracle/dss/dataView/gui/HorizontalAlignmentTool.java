/*
 * Stand-in for the host IDE's oracle.dss.dataView.gui.HorizontalAlignmentTool: only the members that the add-in calls.
 */
package oracle.dss.dataView.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.SwingConstants;

/** A list of the horizontal alignments to give the selected part; a choice fires "HorizontalAlignment" with the value. */
public class HorizontalAlignmentTool extends JComboBox<Integer>
{
  public HorizontalAlignmentTool()
  {
    super(new Integer[] { SwingConstants.LEFT, SwingConstants.CENTER, SwingConstants.RIGHT });
    addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          HorizontalAlignmentTool.this.firePropertyChange("HorizontalAlignment", null, getSelectedItem());
        }
      });
  }

  /** Shows the state again after the toolbar changed whether it is enabled. */
  public void update()
  {
    repaint();
  }
}
