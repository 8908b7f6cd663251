/*
 * Stand-in for the host IDE's oracle.dss.util.gui.component.list.JListMutable: a list whose
 * items can be changed: its model is a DefaultListModel.
 */
package oracle.dss.util.gui.component.list;

import javax.swing.DefaultListModel;
import javax.swing.JList;

public class JListMutable extends JList
{
  public JListMutable()
  {
    super(new DefaultListModel());
  }
}
