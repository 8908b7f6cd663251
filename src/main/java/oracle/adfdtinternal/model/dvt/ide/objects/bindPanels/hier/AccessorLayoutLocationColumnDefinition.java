/*
 * Supplies a JTable column whose cells pick a layer type from one shared combo box filled with the
 * choices a DvtRow holds at one column index. The editor and renderer are inner classes created
 * along with the column. Both look the DvtRow up by table row number in the collection given to
 * setCollection and read the index given to setLayerTypeColumnIndex, so both setters must run
 * before the table edits or paints. Editing ends on the first combo action after the editor is
 * shown. The control and binding UI context are kept so callers can read the context and the
 * column can tell graph bindings apart.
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

import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.CtrlGraph;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtRow;

public class AccessorLayoutLocationColumnDefinition
  extends ColumnDefinition
{
  public AccessorLayoutLocationColumnDefinition(CtrlCubicHier ctrlCubicHier, BindingUiContext hBindingUiContext)
  {
    this.m_ctrlCubicHier = ctrlCubicHier;
    this.m_hBindingUiContext = hBindingUiContext;
    // Field initializers have already built the editor and renderer before this body runs; they
    // only reach the combo box when a cell is edited, by which time it exists.
    this.m_cboAccessorLayerType = new JComboBox();
  }
  
  protected boolean isGraphHierBinding()
  {
    // True when the control is a CtrlGraph or a subclass of one; a null control throws here.
    return CtrlGraph.class.isAssignableFrom(this.m_ctrlCubicHier.getClass());
  }
  
  public void setBindingUiContext(BindingUiContext hBindingUiContext)
  {
    this.m_hBindingUiContext = hBindingUiContext;
  }
  
  public BindingUiContext getBindingUiContext()
  {
    return this.m_hBindingUiContext;
  }
  
  public void setCollection(DvtCollection collection)
  {
    this.m_collection = collection;
  }
  
  public void setLayerTypeColumnIndex(int nLayerTypeColumnIndex)
  {
    this.m_nLayerTypeColumnIndex = nLayerTypeColumnIndex;
  }
  
  public TableCellEditor getTableCellEditor()
  {
    return this.m_cellEditor;
  }
  
  public TableCellRenderer getTableCellRenderer()
  {
    return this.m_cellRenderer;
  }
  
  public class AccessorLayerTypeCellEditor
    extends AbstractCellEditor
    implements TableCellEditor, ActionListener
  {
    public AccessorLayerTypeCellEditor() {}
    
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
      // A missing row yields no editor component, so that cell cannot be edited.
      DvtRow curRow = AccessorLayoutLocationColumnDefinition.this.m_collection.getRow(row);
      if (null == curRow) {
        return null;
      }
      ArrayList<Object> arAttrNames = curRow.getChoices(AccessorLayoutLocationColumnDefinition.this.m_nLayerTypeColumnIndex);
      // With no choices, the combo box keeps whatever model the previously edited row left in it.
      if (arAttrNames != null) {
        AccessorLayoutLocationColumnDefinition.this.m_cboAccessorLayerType.setModel(new DefaultComboBoxModel(arAttrNames.toArray()));
      }
      Object rowValue = curRow.getValue(AccessorLayoutLocationColumnDefinition.this.m_nLayerTypeColumnIndex);
      // A row with no stored layer type also gets no editor component, so only rows that already
      // hold a value can be edited here.
      if (null == rowValue) {
        return null;
      }
      AccessorLayoutLocationColumnDefinition.this.m_cboAccessorLayerType.setSelectedItem(rowValue);
      // The listener is added after the stored value is preselected so that setting it does not
      // stop editing; actionPerformed removes it again.
      AccessorLayoutLocationColumnDefinition.this.m_cboAccessorLayerType.addActionListener(this);
      return AccessorLayoutLocationColumnDefinition.this.m_cboAccessorLayerType;
    }
    
    public Object getCellEditorValue()
    {
      return AccessorLayoutLocationColumnDefinition.this.m_cboAccessorLayerType.getSelectedItem();
    }
    
    public void actionPerformed(ActionEvent e)
    {
      // Stopping editing makes the table store getCellEditorValue, the selected item; detaching
      // afterwards means the next edit starts with a single listener registered.
      super.fireEditingStopped();
      AccessorLayoutLocationColumnDefinition.this.m_cboAccessorLayerType.removeActionListener(this);
    }
  }
  
  public class AccessorLayerTypeCellRenderer
    extends DefaultTableCellRenderer
  {
    public AccessorLayerTypeCellRenderer() {}
    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
      // The base call sets colors and the cell value; the row's stored layer type then overrides
      // the displayed text when both the row and the value exist, and otherwise the table's own
      // value stays.
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      
      DvtRow curRow = AccessorLayoutLocationColumnDefinition.this.m_collection.getRow(row);
      if (null == curRow) {
        return this;
      }
      Object rowValue = curRow.getValue(AccessorLayoutLocationColumnDefinition.this.m_nLayerTypeColumnIndex);
      if (null == rowValue) {
        return this;
      }
      setValue(rowValue);
      return this;
    }
  }
  
  protected DvtCollection m_collection = null;
  protected int m_nLayerTypeColumnIndex = -1;
  protected JComboBox m_cboAccessorLayerType = null;
  /**
   * One editor and one renderer per column definition, each an inner-class instance bound to this
   * definition's fields.
   */
  protected AccessorLayerTypeCellEditor m_cellEditor = new AccessorLayerTypeCellEditor();
  protected AccessorLayerTypeCellRenderer m_cellRenderer = new AccessorLayerTypeCellRenderer();
  protected BindingUiContext m_hBindingUiContext = null;
  protected CtrlCubicHier m_ctrlCubicHier = null;
}
