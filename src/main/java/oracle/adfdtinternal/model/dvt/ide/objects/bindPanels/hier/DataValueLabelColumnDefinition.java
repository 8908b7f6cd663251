/*
 * Supplies a JTable column whose cells choose a data value label from an editable combo box
 * preloaded with two fixed items, each a ListItem pairing a number with a resource string. The
 * editor preselects the cell's current value in the shared combo box and ends editing on the next
 * combo action, so the table stores whatever the combo box then holds as selected, one of the
 * fixed items or typed text.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;

public class DataValueLabelColumnDefinition
  extends ColumnDefinition
{
  /**
   * These numeric codes are carried by the two fixed ListItems, which are built once when the
   * class loads and take their text from DvtBindingResources.
   */
  public static int DATA_VALUE_NO_LABEL = 1;
  public static int DATA_VALUE_USE_DATA_ATTRIBUTE = 2;
  public static ListItem DATA_VALUE_NO_LABEL_LIST_ITEM = new ListItem(DATA_VALUE_NO_LABEL, DvtBindingResources.getResource("NO_LABEL"));
  public static ListItem DATA_VALUE_USE_DATA_ATTRIBUTE_LIST_ITEM = new ListItem(DATA_VALUE_USE_DATA_ATTRIBUTE, DvtBindingResources.getResource("DATA_ATTRIBUTE_DEFAULT_LABEL"));
  
  public DataValueLabelColumnDefinition()
  {
    Vector vDataValueLabels = new Vector();
    vDataValueLabels.add(DATA_VALUE_NO_LABEL_LIST_ITEM);
    vDataValueLabels.add(DATA_VALUE_USE_DATA_ATTRIBUTE_LIST_ITEM);
    
    m_cboDataValueLabel = new JComboBox(vDataValueLabels);
    // Editable, so a label other than the two fixed items can be entered.
    m_cboDataValueLabel.setEditable(true);
  }
  
  public TableCellEditor getTableCellEditor()
  {
    return m_cellEditor;
  }
  
  public TableCellRenderer getTableCellRenderer()
  {
    return null;
  }
  
  public class DataValueLabelCellEditor
    extends AbstractCellEditor
    implements TableCellEditor, ActionListener
  {
    public DataValueLabelCellEditor() {}
    
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
      // The table's current cell value is preselected directly, since this editor keeps no row
      // collection; the listener is added afterwards so that preselecting does not stop editing.
      m_cboDataValueLabel.setSelectedItem(value);
      m_cboDataValueLabel.addActionListener(this);
      return m_cboDataValueLabel;
    }
    
    public Object getCellEditorValue()
    {
      return m_cboDataValueLabel.getSelectedItem();
    }
    
    public void actionPerformed(ActionEvent e)
    {
      // Stopping editing lets the table store the selected item, then the listener is detached
      // until the next getTableCellEditorComponent call.
      super.fireEditingStopped();
      m_cboDataValueLabel.removeActionListener(this);
    }
  }
  
  protected JComboBox m_cboDataValueLabel = null;
  /**
   * Built by a field initializer, before the constructor body creates the combo box that the
   * editor reads during an edit.
   */
  protected DataValueLabelCellEditor m_cellEditor = new DataValueLabelCellEditor();
}
