/*
 * Stock-table model that never lets column 0 be edited. Every other column defers to the decorator
 * exactly as in the base model, and the column classes are the same as the base model's.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import oracle.adfdt.view.ui.collection.Collection;
import oracle.adfdt.view.ui.collection.CollectionPanelDecorator;
import oracle.adfdt.view.ui.collection.Item;

public class DvtStockCollectionTableModel extends
  DvtCollectionTableModel
{
  public DvtStockCollectionTableModel(int rows, int columns, 
    Collection collection, CollectionPanelDecorator decorator)
  {
    super(rows, columns, collection, decorator);
  }
  
  public Class getColumnClass(int column)
  {
    return column == 0? String.class:Object.class;
  }
  
  public boolean isCellEditable(int row, int column)
  {
    // The call below dispatches to this class's item-level overload, so column 0 is refused here
    // too.
    Object node = getRowsetRow(row);
    if (node == null)
      return false;
    else
      return isCellEditable(node, column);
  }
  public boolean isCellEditable(Object node, int column)
  {
    if (node instanceof Item)
    {
      // return false for first column
      if (column == 0)
        return false;
      else
        return _decorator.isCellEditable((Item)node, column);
    }
    return false;
  }

}
