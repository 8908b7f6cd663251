/*
 * Stand-in for the host IDE's oracle.bali.inspector.PropertyModel: only the members that the add-in calls.
 */
package oracle.bali.inspector;

import java.util.Collections;
import java.util.List;

import javax.swing.Icon;
import javax.swing.table.AbstractTableModel;

/** A table of properties, a row each; its columns are named by getColumnMapping(). */
public abstract class PropertyModel extends AbstractTableModel
{
  public static final String COLUMN_ID = "id";
  public static final String COLUMN_VALUE = "value";
  public static final String COLUMN_VALIDATION_ISSUES = "validationIssues";
  public static final String COLUMN_DISPLAY_NAME = "displayName";
  public static final String COLUMN_WRITABLE = "writable";
  public static final String COLUMN_ICON = "icon";
  public static final String COLUMN_ICON_TOOLTIP = "iconToolTip";
  public static final String COLUMN_ACTION_GROUPS = "actionGroups";

  public abstract Object[] getColumnMapping();

  public int getColumnCount()
  {
    return getColumnMapping().length;
  }

  public int getColumnIndex(Object column)
  {
    Object[] mapping = getColumnMapping();
    for (int i = 0; i < mapping.length; i++)
    {
      if (mapping[i].equals(column))
      {
        return i;
      }
    }
    return -1;
  }

  public Object getPropertyID(int rowIndex)
  {
    return getValueAt(rowIndex, getColumnIndex(COLUMN_ID));
  }

  public boolean isMatchingPropertyID(Object id, int rowIndex)
  {
    return id != null && id.equals(getPropertyID(rowIndex));
  }

  /** The value in the column of the row whose id is the given one. */
  public Object getPropertyByID(int columnIndex, Object id)
  {
    for (int row = 0; row < getRowCount(); row++)
    {
      if (isMatchingPropertyID(id, row))
      {
        return getValueAt(row, columnIndex);
      }
    }
    return null;
  }

  /** The row's data in the named column; null when the model has no such column. */
  public Object getData(Object column, int rowIndex)
  {
    int columnIndex = getColumnIndex(column);
    return columnIndex < 0 ? null : getValueAt(rowIndex, columnIndex);
  }

  /** The row's display name: its display name column, else its id. */
  public String getPropertyDisplayName(int rowIndex)
  {
    Object name = getData(COLUMN_DISPLAY_NAME, rowIndex);
    if (name == null)
    {
      name = getPropertyID(rowIndex);
    }
    return name == null ? null : name.toString();
  }

  public Object getPropertyDisplayValue(int rowIndex)
  {
    return getData(COLUMN_VALUE, rowIndex);
  }

  /** Sets the row's value, through setValueAt on the value column. */
  public void setPropertyValue(int rowIndex, Object value)
  {
    setValueAt(value, rowIndex, getColumnIndex(COLUMN_VALUE));
  }

  public boolean isPropertyWritable(int rowIndex)
  {
    return Boolean.TRUE.equals(getData(COLUMN_WRITABLE, rowIndex));
  }

  public Icon getIcon(int rowIndex)
  {
    Object icon = getData(COLUMN_ICON, rowIndex);
    return icon instanceof Icon ? (Icon)icon : null;
  }

  public String getIconToolTip(int rowIndex)
  {
    Object tip = getData(COLUMN_ICON_TOOLTIP, rowIndex);
    return tip == null ? null : tip.toString();
  }

  /** The groups of actions the inspector offers for the row (behind its custom editor button). */
  @SuppressWarnings("unchecked")
  public List<ActionGroup> getActionGroups(int rowIndex)
  {
    Object groups = getData(COLUMN_ACTION_GROUPS, rowIndex);
    return groups instanceof List ? (List<ActionGroup>)groups : Collections.<ActionGroup>emptyList();
  }

  /**
   * Starts reading the rows; each call is paired with stopRead(). The stand-in's models read their
   * DOM under the model locks that their callers hold, so there is nothing more to lock here.
   */
  public void startRead()
  {
  }

  public void stopRead()
  {
  }

  public String getTargetDisplayName()
  {
    return null;
  }

  public void invalidateValueData()
  {
    fireTableDataChanged();
  }

  public void dispose()
  {
  }
}
