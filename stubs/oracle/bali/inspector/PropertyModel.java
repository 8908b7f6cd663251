/*
 * Stand-in for the host IDE's oracle.bali.inspector.PropertyModel: only the members that the add-in calls.
 */
package oracle.bali.inspector;

import javax.swing.table.AbstractTableModel;

/** A table of properties, a row each; its columns are named by getColumnMapping(). */
public abstract class PropertyModel extends AbstractTableModel
{
  public static final String COLUMN_ID = "id";
  public static final String COLUMN_VALUE = "value";
  public static final String COLUMN_VALIDATION_ISSUES = "validationIssues";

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
