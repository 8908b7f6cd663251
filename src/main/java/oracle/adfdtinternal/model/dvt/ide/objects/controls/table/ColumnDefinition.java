/*
 * Holds the per-column settings a table row reads: a column title, the Item attribute a cell maps
 * to, a default applied when a row is built, and a display-only flag that keeps the value out of
 * the Item. Subclasses supply the cell editor and renderer.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public abstract class ColumnDefinition
{
    public String getColumnName()
    {
        return _columnName;
    }

    public void setColumnName( String name )
    {
        _columnName = name;
    }

    public abstract TableCellEditor getTableCellEditor();
    public abstract TableCellRenderer getTableCellRenderer();

    public String getAttributeName()
    {
        return _attributeName;
    }

    public void setAttributeName( String name )
    {
        _attributeName = name;
    }

    public Object getDefaultValue()
    {
        return _defaultValue;
    }

    public void setDefaultValue( Object value )
    {
        _defaultValue = value;
    }

    public boolean isDisplayOnly()
    {
        return _displayOnly;
    }

    public void setDisplayOnly( boolean displayOnly )
    {
        _displayOnly = displayOnly;
    }

    private boolean _displayOnly;
    private String _columnName;
    private String _attributeName;
    private Object _defaultValue;
}
