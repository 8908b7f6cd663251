/*
 * Supplies a table column whose cells are edited through an editable combo box that lists
 * attribute names taken from the column's attribute definitions. The renderer and the editor both
 * read the collection given to setCollection. When that collection reports exactly four column
 * definitions, the last row shows a fixed maximum label and gets no editor. The editor refills its
 * options only when the edited row changes, which it tracks in _currentRow, and it takes them from
 * the attribute list after ADFmUtils.applyFilter. A nested action listener sets an item's
 * valueType to literal when the selected text matches no attribute name, and removes it when the
 * text does match one.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetRow;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.binding.meta.AttributeDefinition;

/*
 * This column definition will create an editable combo cell
 */
public class EditableComboColumnDefinition extends ComboColumnDefinition
{
  /**
   * Source of rows and column definitions; both the renderer and the editor dereference it, so it
   * has to be set before the table paints or edits a cell.
   */
  protected DvtCollection m_collection;

  // keep track of the current row to know when we should repopulate combo options
  protected int _currentRow = -1;
  
  // Determine if the field has been displayed with thresholds
  protected boolean m_useThresholds = false;
  
  /**
   * The entries of attrDefs are later cast to AttributeDefinition, both for the member names and
   * for the literal check, so they must be of that type.
   */
  public EditableComboColumnDefinition(ComboBoxModel model, Object[] attrDefs)
  {
    super(model,attrDefs);
  }
  
  /**
   * No attribute definitions are passed here, so the editor's constructor skips the member-name
   * renderer setup.
   */
  public EditableComboColumnDefinition(ComboBoxModel model)
  {
    super(model);
  }
  
  public void setUseThresholds(boolean useThresholds)
  {
    m_useThresholds = useThresholds;
  }
  
  /**
   * Call before the table is shown, because getTableCellRenderer and the editor read
   * getColumnDefinitions() from this collection on every cell.
   */
  public void setCollection(DvtCollection collection)
  {
    m_collection = collection;
  }
  /*
   * getCellRenderer
   * @inheritDoc
   */  
  public TableCellRenderer getTableCellRenderer()
  {
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer()
      {
          public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
          {
            // If the collection has four column definitions, the last row shows the maximum
            // threshold label from the resources instead of its value; with five rows, for
            // example, row 4 shows the label.
            int lastRow = table.getModel().getRowCount() -1;
              if (row == lastRow && EditableComboColumnDefinition.this.m_collection.getColumnDefinitions().size() == 4){
                String maxlabel = DvtBindingResources.getResource("GAUGE_DEFAULT_THRESHOLD_LABEL_MAXIMUM");
                return super.getTableCellRendererComponent(table, maxlabel, isSelected, hasFocus, row, column);
              }
              else{
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
              }
            }
      };
      return renderer;
  }
  
  /*
   * Get Editor
   * @inheritDoc
   */
  public TableCellEditor getTableCellEditor()
  {
    // Every cell of this column gets the same editor instance, so its _currentRow tracking is
    // shared across all rows.
    return m_editor;
  }
  

  /**
   * Field initializers run after the superclass constructor returns, so ComboCellEditor is built
   * from whatever _attrDefs the superclass constructor left.
   */
  protected ComboCellEditor m_editor = new ComboCellEditor();

  
     
  //private
  private boolean isLiteral( String value)
  {
    // The result is true only for non-empty text that matches no attribute name, ignoring case;
    // null or empty text gives false. With attributes Low and High, "high" gives false and "75"
    // gives true.
    boolean bRetVal = true;
    
    if (value != null && value.length() != 0)
    {
      if (_attrDefs != null && _attrDefs.length > 0)
      {
        for(int i=0;i<_attrDefs.length;i++)
        {
          if ( ((AttributeDefinition)_attrDefs[i]).getName().equalsIgnoreCase(value) )
          {
            bRetVal = false;
            break;
          }
        }
      }
    }
    else
    {
      bRetVal = false;
    }
    
    return bRetVal;
  }
  
  /**
   * A literal marks the item with valueType literal only if it has no valueType yet, so an
   * existing value type is kept; a non-literal has its valueType removed; a null item is ignored.
   */
  protected void addUpdateItem(boolean isLiteral,Item item)
  {
    if (item != null)
    {
      if (isLiteral)
      {
        // we set the item valueType to be literal if there is no value type defined
        if (item.getAttribute("valueType") == null)
        {
          item.setAttribute("valueType","literal");
        }
      }
      else
      {
        if (item.getAttribute("valueType") != null)
        {
          item.removeAttribute("valueType");
        }
      }
      
      item.dumpElementStructure();
    }
  }
  
  /**
   * The DefaultCellEditor superclass owns the combo, and _comboEditor wraps that same combo, so
   * option changes made here show up in the component that is returned.
   */
  class ComboCellEditor extends DefaultCellEditor
  {
    /**
     * Field initializers run after super(new JComboBox()), so getComponent() returns that combo.
     */
    protected JComboBox _combo = (JComboBox) getComponent();
    protected String[] _members;
    protected DefaultCellEditor _comboEditor  = new DefaultCellEditor(_combo);
    
    // uses the ValueListCellRenderer for rendering
       
    public ComboCellEditor()
    {
      super(new JComboBox());
      // A single click starts editing instead of the default double click.
      _comboEditor.setClickCountToStart(1);
      
      // Only when attribute definitions exist do their names go to ValueListCellRenderer;
      // otherwise the combo keeps its default renderer.
      if (_attrDefs != null && _attrDefs.length > 0)
      {
        _members = new String[_attrDefs.length];
        Object[] attrDefsXtra = new Object[_attrDefs.length + 1]; 
        for(int i=0;i< _attrDefs.length;i++)
        {
          _members[i] = ((AttributeDefinition)_attrDefs[i]).getName();
        }
        _combo.setRenderer(new ValueListCellRenderer(_members));          
      }
    }
    /**
     * A null array gives an empty list; an element that is not an AttributeDefinition throws
     * ClassCastException.
     */
    protected List<AttributeDefinition> getListFromArray(Object[] objects ) {
        List<AttributeDefinition> _list = new ArrayList<AttributeDefinition>();

        if (objects != null) {
            for (int i = 0; i < objects.length; i++) {
                Object _o = objects[i] ;
                _list.add((AttributeDefinition) _o) ;
            }
        }
        
        return _list;
    }
    
    public java.awt.Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) 
    {
      int lastRow = table.getModel().getRowCount() -1;
      // Returns no editor for the maximum row in the four-definition case, which matches the fixed
      // label the renderer shows there.
      if (row == lastRow && EditableComboColumnDefinition.this.m_collection.getColumnDefinitions().size() == 4)
        return null;
     
      // The cast holds because new JComboBox() starts with a DefaultComboBoxModel.
      DefaultComboBoxModel model = (DefaultComboBoxModel)_combo.getModel();    
      // Options are rebuilt only when the editor moves to a different row, so repeated edits on
      // the same row reuse the current list.
      if (_currentRow != row)
      {
        _currentRow = row;
        _combo.setEditable(true);
         
         DvtRow _rowObj = EditableComboColumnDefinition.this.m_collection.getRow(row);
         RowsetRow _rowsetRow = null;
         if(_rowObj != null && _rowObj instanceof RowsetRow)
            _rowsetRow = (RowsetRow)_rowObj;
         
         Item _item = null;
         if (_rowsetRow != null)
            _item = _rowsetRow.getItem();
          
         
                    
            // clear previous values
            model.removeAllElements();
            
            // filter the column definitions list
              int _filterType = 2;
              
              List<AttributeDefinition> _attributes = getListFromArray(_attrDefs) ;
             

                // Filtering can leave fewer option names than the member names handed to the
                // renderer in the constructor.
                _attributes = ADFmUtils.applyFilter(_attributes, _filterType) ;
                       
                for(int i =0;i<_attributes.size(); i++) {
                    model.addElement(_attributes.get(i).getName()) ;                
                }            
        }
      
      // Delegates to the wrapper around the same combo, so the model refilled above is the one the
      // user sees.
      return  _comboEditor.getTableCellEditorComponent(table,value,isSelected,row,column);

    }
    
  }
  
  /**
   * Reacts to combo actions by updating the valueType of the item it was given.
   */
  class MyActionListener implements ActionListener
  {
    private JComboBox m_combo=null;
    private Item m_item = null;
    
    public MyActionListener(JComboBox combo,Item item)
    {
      m_combo = combo;
      m_item = item;
    }
    
    public void actionPerformed(ActionEvent e)
    {
      String value = null;
      
      if (m_combo.getSelectedItem() != null)
      {
        // The selection's text is what gets checked against the attribute names.
        value = m_combo.getSelectedItem().toString();
      }
      
      String command = e.getActionCommand();
      String type="Gauge Threshold";
      boolean isLiteral = false;
      if (isLiteral(value))
      {
        isLiteral = true;
      }
      
      // Only this command, compared ignoring case, updates the item, and only when both an item
      // and a selected value exist.
      if(command.equalsIgnoreCase("COMBO_CHANGED"))
      {
        if (m_item != null && value != null)
        {
          addUpdateItem(isLiteral,m_item);
        }
      }
    }
    
  }


}
