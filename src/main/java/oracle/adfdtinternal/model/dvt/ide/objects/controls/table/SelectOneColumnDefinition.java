/*
 * Shows a radio-button column in a design-time table, reading its selected and enabled states as
 * Boolean values from rows of a DvtCollection. The column index for the selected value and the
 * column index for the enabled flag are set separately; a getter asked about any other column
 * returns null. One SelectOneCellEditor, built on a single shared radio button and panel, acts as
 * both renderer and editor, so each painted cell reconfigures that same button. setCollection must
 * be called before a cell in the select-one column is rendered, because values are looked up
 * through it.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import oracle.javatools.ui.TransparentPanel;

public class SelectOneColumnDefinition extends ColumnDefinition
{
    protected DvtCollection m_collection = null;
    /**
     * -1 matches no real column, so until it is set getSelectOneValue returns null and every
     * button paints unselected.
     */
    protected int m_nSelectOneColumn = -1;
    protected int m_nSelectOneEnabledColumn = -1;
    /**
     * Only one button and panel exist for the whole column; the renderer and editor hand out the
     * same panel for every row.
     */
    protected JRadioButton m_radioButton = new JRadioButton();
    protected TransparentPanel m_btnPanel = new TransparentPanel();
    protected SelectOneCellEditor m_cellEditor = new SelectOneCellEditor();
    
    public SelectOneColumnDefinition()
    {
        m_btnPanel.setLayout(new BorderLayout());
        m_btnPanel.add(m_radioButton, BorderLayout.CENTER);   
    }
    
    public void setCollection(DvtCollection collection)
    {
        m_collection = collection;
    }
    
    public void setSelectOneColumn(int nSelectOneColumn)
    {
        m_nSelectOneColumn = nSelectOneColumn;
    }
    
    public void setSelectOneEnabledColumn(int nSelectOneEnabledColumn)
    {
        m_nSelectOneEnabledColumn = nSelectOneEnabledColumn;
    }
    
    @Override
    public TableCellEditor getTableCellEditor()
    {
        return m_cellEditor;
    }
    
    @Override
    public TableCellRenderer getTableCellRenderer()
    {
        return m_cellEditor;
    }

    /**
     * Returns if the current selection is enabled. If there is no selection
     * enabled cloumn, or no capability to select one item <code>null</code> is
     * returned.
     */
    protected Boolean getSelectOneEnabled(int nRow, int nColumn)
    {
        if (nColumn != m_nSelectOneEnabledColumn)
        {
            return null;
        }
        return getBooleanValue(nRow, nColumn);
    }

    /**
     * Returns if the value is selected. If the row does not support "select
     * one", or the current column is not equal to "select one" column then the
     * method returns <code>null</code> 
     */
    protected Boolean getSelectOneValue(int nRow, int nColumn)
    {
        if (nColumn != m_nSelectOneColumn)
        {
            return null;
        }
        return getBooleanValue(nRow, nColumn);
    }
    
    /**
     * Returns boolean value.
     * @param nRow
     * @param nColumn
     */
    protected Boolean getBooleanValue(int nRow, int nColumn)
    {
        // The table row index is used directly as an index into the collection's items, so table
        // rows must follow item order.
        DvtRow curRow = (DvtRow)m_collection.getItems().get(nRow);
        if (null == curRow)
        {
            return null;   
        }
        Object selectOneValue = curRow.getValue(nColumn);
        if (null == selectOneValue)
        {
            return null;
        }
        // A value that is not a Boolean, such as the string "true", yields null instead of causing
        // a cast error.
        if (!Boolean.class.isAssignableFrom(selectOneValue.getClass()))
        {
            return null;
        }
        return (Boolean)selectOneValue;        
    }

    /**
     * Cell editor / renderer for the table cells.
     */
    public class SelectOneCellEditor extends AbstractCellEditor implements TableCellEditor,
            TableCellRenderer, ItemListener
    {

        public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected, boolean hasFocus,
                                                       int row, int column)
        {
            Boolean selectOneValue = getSelectOneValue(row, column);
            // The field itself is passed as the column argument, so the enabled flag is read from
            // the configured enabled column of this row, whichever column is being painted.
            Boolean selectOneEnabled = getSelectOneEnabled(row, m_nSelectOneEnabledColumn);
            // A missing enabled value leaves the button enabled, and a missing selection value
            // paints it unselected.
            m_radioButton.setEnabled(selectOneEnabled == null || selectOneEnabled.booleanValue());
            m_radioButton.setSelected(Boolean.TRUE.equals(selectOneValue));
            return m_btnPanel;
        }

        public Component getTableCellEditorComponent(JTable table, Object value,
                                                     boolean isSelected, int row, int column)
        {
            // The listener is attached only while the cell is being edited, so a click on the
            // button ends editing through itemStateChanged.
            m_radioButton.addItemListener(this);
            return m_btnPanel;
        }

        public Object getCellEditorValue()
        {
            // The listener is also removed here, so it does not stay attached when editing ends
            // without a state change; removing a listener that is not registered does nothing in
            // Swing.
            m_radioButton.removeItemListener(this);
            return (m_radioButton.isSelected() ? Boolean.TRUE : Boolean.FALSE);
        }

        public void itemStateChanged(ItemEvent e)
        {
            // Stopping on the first state change lets a single click commit; the table then reads
            // the new state through getCellEditorValue.
            super.fireEditingStopped();
            m_radioButton.removeItemListener(this);
        }
    }
}
