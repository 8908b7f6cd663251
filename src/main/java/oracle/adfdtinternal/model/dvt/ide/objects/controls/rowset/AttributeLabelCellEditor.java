package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.awt.Component;
import java.util.EventObject;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.ItemContext;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.AbstractCollectionTable;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ValueListCellRenderer;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.binding.meta.AttributeDefinition;

/**
 * A combined cell editor/renderer used for AttributeLabelTable panel content.
 */
public class AttributeLabelCellEditor
  extends DefaultCellEditor
{
  /**
   * Construct a new table cell editor/renderer with choices "no labels", "default", and the available eligible attributes
   * by populating a combo box with choices for this collection attributes, @param attrDefs.
   */
  public AttributeLabelCellEditor( AbstractCollectionTable panel, List<ItemContext> context, Object[] attrDefs, IteratorBinding iterBinding )
  {
    // DefaultCellEditor keeps this combo as its editor component; _combo below is the same
    // instance taken back through getComponent().
    super( new JComboBox( ) );      
    _mainPanel = panel;    
    _iterBinding = iterBinding;
    _attrDefs = attrDefs;
    _combo = (JComboBox)getComponent( );
    _comboEditor = new DefaultCellEditor( _combo );
    _comboEditor.setClickCountToStart( 1 );
    _itemContext = context;
                    
    if ( attrDefs != null && attrDefs.length > 0 )
    {
      _members = new String[attrDefs.length];
      // The array is one longer than attrDefs; index 0 holds the separator marker and attribute i
      // moves to index i+1, so three attributes give four renderer entries.
      Object [] attrDefsXtra = new Object[attrDefs.length + 1];
      attrDefsXtra[0] = " "; // add a non-empty string to the item context to instruct renderer to draw a separator
      for( int i = 0; i < attrDefs.length; i++ )
	  {	
        // Every entry must be an AttributeDefinition with no nulls, or this cast or getName()
        // throws.
        _members[i] = ( ( AttributeDefinition )attrDefs[i] ).getName();
        attrDefsXtra[i+1] = attrDefs[i];
      }
      _combo.setRenderer( new ValueListCellRenderer( attrDefsXtra ) );
    }    
  }
  
  /**
   * Returns true if the identified cell is editable.
   */
  public boolean isCellEditable( EventObject anEvent)
  {
    // with an iterator binding and a panel that is not always editable, editable only if there is no member interface attribute
    if (_iterBinding != null && !_mainPanel.isAlwaysEditable()) 
    {
      // With an iterator binding and a panel that is not always editable, the cell is editable
      // only when no member interface attribute is present.
      return !ADFmUtils.hasMemberInterfaceAttribute(_iterBinding.getDefinition(), _attrDefs);
    }
    
    return true;
  }
  
  /**
  * Fills the combo with the choices for the row's label option when the row changes.
  */  
  public Component getTableCellEditorComponent( JTable table, Object value,
                                                boolean isSelected,
                                                int row, int column )
  {
    DefaultComboBoxModel model = (DefaultComboBoxModel)_combo.getModel( );
    // The choices are rebuilt only when the edited row changes, which keeps the user's choice
    // while the same row is edited again.
    if ( _currentRow != row )
    {
      _currentRow = row;
      // fill up dropdown with appropriate choices for this collection
      boolean editable = true;
      model.removeAllElements( );
      ItemContext itemImpl = _itemContext.get( row );
      switch ( itemImpl.getLabelOption( ) )
      {
        // Label options 0 and 1 offer only "no label" and the null display string, and the combo
        // stays editable so free text can be typed.
        case 0:
        case 1:
          model.addElement( ItemContext.NO_LABEL );
          model.addElement( itemImpl.getNullDisplayString( ) );
          break;
        // Option 2 lists the attribute names after the null display string and makes the combo
        // read only, so only listed values can be picked.
        case 2:
          model.addElement( itemImpl.getNullDisplayString( ) );
          addAll( model );
          editable = false;
          break;
        // Any other option lists only the attribute names and leaves the combo editable.
        default:
          addAll( model );
      }
      _combo.setEditable( editable );
    }
    return _comboEditor.getTableCellEditorComponent( table, value,
                                                     isSelected, row, column );
  }
  
  /**
   * add the data model from given array.
   */
  private void addAll( DefaultComboBoxModel model )
  {
    // _members is null when the editor was built with no attribute definitions, and then nothing
    // is added.
    if( model != null && _members != null )
    {
      for( int i = 0; i < _members.length; i++ )
        model.addElement( _members[i] );
    }
  }
  
  /**
   * internal DefaultCellEditor return type
   */
  protected DefaultCellEditor _comboEditor;
  
  /**
   * combo box reference
   */
  protected JComboBox _combo;
  
  /**
   * attribute string descriptors.
   */
  protected String[] _members;
  
  /**
   * list of ItemContext objects, one per row
   */
  protected List<ItemContext> _itemContext;
  
  /**
   * current selected row.
   */
  protected int _currentRow = -1;

  /**
   * used to validate if hierarchy or grouping interface are activated.
   */
  protected IteratorBinding _iterBinding = null;
  
  /**
   * array of attribute definition data 
   */
  protected Object[] _attrDefs = null;
  
  /**
   * actual parent container
   */
  protected AbstractCollectionTable _mainPanel = null;
}
