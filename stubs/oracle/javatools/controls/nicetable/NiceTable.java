/*
 * Stand-in for the host IDE's oracle.javatools.controls.nicetable.NiceTable: the IDE's table.
 */
package oracle.javatools.controls.nicetable;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class NiceTable extends JTable
{
  public NiceTable()
  {
  }

  public NiceTable(TableModel model)
  {
    super(model);
  }
}
