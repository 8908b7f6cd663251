/*
 * Supplies a JTable column whose cells are edited through one shared combo box listing the choices
 * a DvtRow holds for a column index. When a cell is edited, the editor looks the row up in the
 * collection by table row number, fills the combo box with that row's choices and preselects the
 * row's stored value. It then listens for the next combo action, which ends editing and
 * unregisters the listener. setCollection and setColumnIndex must be called before any cell is
 * edited, since the editor reads both fields.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ValueListCellRenderer;

public class AccessorAttributesColumnDefinition
  extends ColumnDefinition
{
  public AccessorAttributesColumnDefinition()
  {
    // The editor and renderer are inner classes that read m_collection and m_nColumnIndex from
    // this instance, so they take no arguments; the combo box is a single instance reused for
    // every edited cell.
    m_cellEditor = new AccessorAttributeCellEditor();
    m_cellRenderer = new AccessorAttributeCellRenderer();
    m_cboAccessorAttributes = new JComboBox();
  }
  
  public AccessorAttributesColumnDefinition(Object[] attrDefs)
  {
    this();
    if (attrDefs != null) {
      // When attribute definitions are given, each choice in the combo box is drawn through a
      // ValueListCellRenderer built from them; with null, the combo box keeps its default
      // renderer.
      m_cboAccessorAttributes.setRenderer(new ValueListCellRenderer(attrDefs));
    }
  }
  
  public void setCollection(DvtCollection collection)
  {
    m_collection = collection;
  }
  
  public void setColumnIndex(int nColumnIndex)
  {
    m_nColumnIndex = nColumnIndex;
  }
  
  public TableCellEditor getTableCellEditor()
  {
    return m_cellEditor;
  }
  
  public void setStructureDefinitionColumnIndex(int nSdColumnIndex)
  {
    m_nSdColumnIndex = nSdColumnIndex;
  }
  
  public TableCellRenderer getTableCellRenderer()
  {
    return null;
  }
  
  public class AccessorAttributeCellEditor
    extends AbstractCellEditor
    implements TableCellEditor, ActionListener
  {
    public AccessorAttributeCellEditor() {}
    
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
      // The row is found by the view's row number, so a null collection fails here; a missing row
      // yields no editor component.
      DvtRow curRow = m_collection.getRow(row);
      if (null == curRow) {
        return null;
      }
      ArrayList<Object> arAttrNames = curRow.getChoices(m_nColumnIndex);
      if (null == arAttrNames) {
        // With no choices the combo box still gets a fresh, empty model instead of keeping the
        // previous row's items.
        arAttrNames = new ArrayList();
      }
      m_cboAccessorAttributes.setModel(new DefaultComboBoxModel(arAttrNames.toArray()));
      Object selectedRowValue = curRow.getValue(m_nColumnIndex);
      // A null stored value leaves the selection to the new model, which for DefaultComboBoxModel
      // is its first item, or nothing when the list is empty.
      if (selectedRowValue != null) {
        m_cboAccessorAttributes.setSelectedItem(selectedRowValue);
      }
      // Added only after the value is preselected so that setting it does not itself stop editing;
      // actionPerformed removes it, so one combo action ends one edit.
      m_cboAccessorAttributes.addActionListener(this);
      return m_cboAccessorAttributes;
    }
    
    public Object getCellEditorValue()
    {
      return m_cboAccessorAttributes.getSelectedItem();
    }
    
    public void actionPerformed(ActionEvent e)
    {
      // Stopping editing makes the table read getCellEditorValue, the combo's selected item, and
      // store it in the cell; the listener is then detached until the next edit starts.
      super.fireEditingStopped();
      m_cboAccessorAttributes.removeActionListener(this);
    }
  }
  
  public class AccessorAttributeCellRenderer
    extends DefaultTableCellRenderer
  {
    public AccessorAttributeCellRenderer() {}
    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
      // The base call applies the table's colors and the cell value; when both the row and its
      // stored value at m_nColumnIndex exist, that stored value replaces the displayed text.
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      
      DvtRow curRow = m_collection.getRow(row);
      if (null == curRow) {
        return this;
      }
      Object rowValue = curRow.getValue(m_nColumnIndex);
      if (null == rowValue) {
        return this;
      }
      setValue(rowValue);
      return this;
    }
  }
  
  /**
   * Both column indexes stay -1 until their setters are called.
   */
  protected int m_nSdColumnIndex = -1;
  protected DvtCollection m_collection;
  protected int m_nColumnIndex = -1;
  protected JComboBox m_cboAccessorAttributes = null;
  protected AccessorAttributeCellEditor m_cellEditor = null;
  protected AccessorAttributeCellRenderer m_cellRenderer = null;
}
