/*
 * Defines a read-only column with no editor. Its renderer shows, for each table row, the value the
 * collection's row holds at a configured column index, plus an optional icon from getLabelIcon
 * that subclasses may override. setCollection and setColumn must be called before rendering,
 * because the renderer reads both.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class DisplayLabelColumnDefinition extends ColumnDefinition
{
    protected DvtCollection m_collection;
    /**
     * Stays -1 until setColumn is called.
     */
    protected int m_nColumnIndex = -1;
    protected DefaultTableCellRenderer m_cellRenderer = new DisplayLabelCellRenderer();

    public void setCollection(DvtCollection collection)
    {
        m_collection = collection;
    }

    public void setColumn(int nColumnIndex)
    {
        m_nColumnIndex = nColumnIndex;
    }

    @Override
    public TableCellEditor getTableCellEditor()
    {
        return null;
    }

    @Override
    public TableCellRenderer getTableCellRenderer()
    {
        return m_cellRenderer;
    }

    protected Icon getLabelIcon(DvtRow curRow)
    {
        return null;
    }

    public void setDisplayRenderer(DefaultTableCellRenderer renderer)
    {
        m_cellRenderer = renderer;
    }

    public DefaultTableCellRenderer getDisplayRenderer()
    {
        return m_cellRenderer;
    }

    public class DisplayLabelCellRenderer extends DefaultTableCellRenderer
    {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // The table row index is used directly as an index into the collection.
            DvtRow curRow = m_collection.getRow(row);
            if ( null == curRow )
                return null;

            Object rowValue = curRow.getValue(m_nColumnIndex);
            if (null == rowValue)
                return null;

            // Replaces the value the table passed in with the row's own column value.
            setValue(rowValue);

            Icon cellIcon = getLabelIcon(curRow);
            if ( cellIcon != null )
            {
                setIcon(cellIcon);
            }
            return this;
        }
    }
}
