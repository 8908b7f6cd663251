/*
 * Decorator driven by a list of ColumnDefinitions: column count, headers, renderers and editors
 * come from the definition at each column index. Cell values are read and written through
 * DvtRow.getValue and setValue, so items that are not DvtRows show null and ignore edits. Every
 * column and cell reports editable; isCellEditable also records, for an EdgeRow, whether it is not
 * a data group, and isNumeric returns that. Adding, deleting and moving up or down are supported;
 * moving to top or bottom is not.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.util.List;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import oracle.adfdt.view.ui.collection.CollectionPanelDecorator;
import oracle.adfdt.view.ui.collection.Item;
import oracle.adfdt.view.ui.collection.ItemHolder;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.EdgeRow;

public class DvtTableDecorator extends CollectionPanelDecorator
{
  /**
   * Set as a side effect of isCellEditable for an EdgeRow; any other item leaves the previous
   * value in place.
   */
  protected boolean _isNumeric = false; 
  private List<ColumnDefinition> _columns;
  
  public DvtTableDecorator(final List<ColumnDefinition> columns) 
  { 
    _columns = columns;
  }
  
  /**
   * The holder is ignored: every holder gets the same columns.
   */
  public int getColumnCount(ItemHolder holder) 
  {
    return _columns.size();
  }
    
  public String getColumnHeader(ItemHolder holder, int column) 
  {
    return _columns.get(column).getColumnName(); 
  }
  
  public TableCellEditor getTableCellEditor(int column)
  {
    return _columns.get(column).getTableCellEditor();
  }
  
  public String getTableLabelForString()
  {
    return "";
  }
  
  public Object getDisplayValue(Item item, int column)
  {
    if (item instanceof DvtRow)
    {
      DvtRow row = (DvtRow)item;
      return row.getValue(column);
    }
    return null;
  }
  
  public Object getItemDisplayValue(Item item)
  {
    // An item's display value is its column 0 value.
    return getDisplayValue(item, 0);
  }
  
  public String getItemHeader(ItemHolder holder)
  {
     return "";
  }
  
  public String getValueHeader(ItemHolder holder)
  {
    return "";
  }
  
  public void setItemValue(Item item, int column, Object aValue)
  {
    if (item instanceof DvtRow)
    {
      DvtRow row = (DvtRow)item;
      setRowValue(row, column, aValue);
    }
  }
  
  /**
   * Subclasses can override this hook to change how an edited value is stored in a row.
   */
  protected void setRowValue(DvtRow row, int column, Object aValue)
  {
    row.setValue(column, aValue);
  }
  
  public TableCellRenderer getTableCellRenderer(int column)
  {
    return _columns.get(column).getTableCellRenderer();
  }
  
  public boolean isColumnEditable(int column)
  {
    return true;
  }
  
  public boolean isCellEditable(Item item, int column)
  {
    if (item instanceof EdgeRow)
    {
      EdgeRow edgeRow = (EdgeRow)item;
      // Example: a data-group row sets _isNumeric to false, and any other EdgeRow sets it to true;
      // the cell is still reported editable either way.
      _isNumeric = !edgeRow.isDataGroup();
    }
    
    return true;
  }
  
  public boolean isNumeric()
  {
    return _isNumeric;
  }
  
  public boolean isNewSupported()
  {
    return true;
  }

  public boolean isDeleteSupported()
  {
    return true;
  }

  public boolean isUpDownSupported()
  {
    return true;
  }

  public boolean isTopBottomSupported()
  {
    return false;
  }
  
  public boolean useFusionUI()
  {
    return true;
  }
  
}
