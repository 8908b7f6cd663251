/*
 * Stand-in for the host IDE's oracle.javatools.ui.ControlBar: a small bar of tool buttons (add, delete, move) above a table.
 */
package oracle.javatools.ui;

import java.awt.FlowLayout;

import javax.swing.JPanel;

public class ControlBar extends JPanel
{
  public ControlBar()
  {
    super(new FlowLayout(FlowLayout.LEFT, 2, 0));
  }
}
