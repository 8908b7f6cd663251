/*
 * Table model that keeps no cell data of its own: row n maps to the nth item of the collection's
 * list, and reading, writing and editability are passed to the decorator for that item. Column
 * headers are fetched from the decorator once, on the first request, and cached. The row count
 * comes from the constructor argument, so callers must keep it within the list's size.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.util.List;

import javax.swing.table.DefaultTableModel;

import oracle.adfdt.view.ui.collection.Collection;
import oracle.adfdt.view.ui.collection.CollectionPanelDecorator;
import oracle.adfdt.view.ui.collection.Item;

public class DvtCollectionTableModel extends DefaultTableModel
{
  /**
   * Header cache, filled once; later changes to the decorator's headers or the column count are
   * not picked up.
   */
  protected String [] _names;
  protected CollectionPanelDecorator _decorator;
  protected Collection _collection;
  
  public DvtCollectionTableModel(int rows, int columns, 
    Collection collection, CollectionPanelDecorator decorator)
  {
    super(rows, columns);
    this._collection = collection;
    this._decorator = decorator;
  }
  
  public String getColumnName(int column)
  {
    // Sized to the column count at the time of the first call.
    if (_names == null)
    {
      _names = new String[getColumnCount()];
      for (int i=0; i < _names.length; i++)
      {
        _names[i] = _decorator.getColumnHeader(_collection, i);
      }
    }
    return _names[column];
  }
  
  public Class getColumnClass(int column)
  {
    // Column 0 reports String so JTable picks its string renderer and editor there; the other
    // columns report Object.
    return column == 0? String.class:Object.class;
  }
  
  public Object getValueAt(int row, int column) 
  {
    Object node = getRowsetRow(row);
    if (node == null)
      return null;
    else
      return getValueAt(node, column);
  }
  
  /**
   * A node that is not an Item, including null, shows as null.
   */
  public Object getValueAt(Object node, int column) 
  {
    if (node instanceof Item == false)
    {
      return null;
    }
    Item item = (Item)node;
    return _decorator.getDisplayValue(item, column);
  }
  
  public void setValueAt(Object aValue, int row, 
                         int column) 
  {
    Object node = getRowsetRow(row);
    // A null node from an empty collection fails the instanceof check in the overload, so the edit
    // is dropped.
    setValueAt(aValue, node, column);
  }
  
  public void setValueAt(Object aValue, Object node, 
                         int column) 
  {
    if (node instanceof Item == false)
    {
      return;
    }
    Item item = (Item)node;
    _decorator.setItemValue(item, column, aValue);
  }
  
  /**
   * Returns null when there is no collection or the list is null or empty; otherwise row must be a
   * valid index into the list.
   */
  protected Object getRowsetRow(int row)
  {
    Object _itemsRow = null;
     
    if (_collection != null)
    {
      List _items = _collection.getItems();
      if (_items != null && _items.size() > 0)
      {
        _itemsRow = _items.get(row);
      }
    }
    return _itemsRow;   
  }
  
  public boolean isCellEditable(int row, int column)
  {
    // A missing row is never editable; otherwise the item-level overload decides, and subclasses
    // can override that overload.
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
      return _decorator.isCellEditable((Item)node, column);
    }
    return false;
  }

}
