/*
 * Stand-in for the host IDE's oracle.adfdt.view.ui.collection.CollectionPanelDecorator: how a collection is shown and edited: columns, headers, display values, editors and which actions are offered.
 */
package oracle.adfdt.view.ui.collection;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class CollectionPanelDecorator
{
  public int getColumnCount(ItemHolder holder)
  {
    return 1;
  }

  public String getColumnHeader(ItemHolder holder, int column)
  {
    return null;
  }

  public Object getDisplayValue(Item item, int column)
  {
    return item.getValue(column);
  }

  public void setItemValue(Item item, int column, Object value)
  {
    item.setValue(column, value);
  }

  public boolean isColumnEditable(int column)
  {
    return true;
  }

  public boolean isCellEditable(Item item, int column)
  {
    return isColumnEditable(column);
  }

  public TableCellEditor getTableCellEditor(int column)
  {
    return null;
  }

  public TableCellRenderer getTableCellRenderer(int column)
  {
    return null;
  }

  /** @return how many rows the table shows without scrolling */
  public int getVisibleRowCount(ItemHolder holder)
  {
    return 5;
  }

  /** @return the components (widgets) a row can be shown with (none by default) */
  public java.util.List getAvailableComponents(Item item)
  {
    return new java.util.ArrayList();
  }

  public String getSummaryDescription()
  {
    return null;
  }

  public String getTableLabelForString()
  {
    return null;
  }

  public Object getItemDisplayValue(Item item)
  {
    return item.getValue(0);
  }

  public String getItemHeader(ItemHolder holder)
  {
    return null;
  }

  public String getValueHeader(ItemHolder holder)
  {
    return null;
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

  public boolean isReorderingSupported()
  {
    return isUpDownSupported();
  }

  public boolean isEditSupported()
  {
    return false;
  }

  /** @return the title of the dialog that edits a row, or null for a plain one */
  public String getEditTitle()
  {
    return null;
  }

  public boolean isGroupingSupported()
  {
    return false;
  }

  public boolean useFusionUI()
  {
    return true;
  }
}
