package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JTable;

import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.ItemContext;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.AbstractCollectionTable;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.binding.meta.AttributeDefinition;

/**
 * A combined cell editor/renderer used for Attribute/Data Value row selection.
 */
public class AttributeComboCellEditor
  extends AttributeLabelCellEditor
  implements ItemListener
{
  
  /**
   * Construct a new table cell editor by populating a combo box with choices for Attribute/Data values for a given collection and collection attributes (@param attrDefs).  
   */
  public AttributeComboCellEditor( AbstractCollectionTable panel, List<ItemContext> context, Object[] attrDefs, IteratorBinding iterBinding )
  {
    // The combo itself is created and fetched by the superclass, so the listener can only be
    // attached after super() returns.
    super( panel, context, attrDefs, iterBinding );
    m_attributeDefinitions = attrDefs;
    _combo.addItemListener( this );    
  }
  
  /**
   * Update the current row's item context with the attribute picked in the combo.
   */
  public void itemStateChanged( ItemEvent event ) 
  { 
    // Item events can fire before any row has been edited; -1 means no row has been loaded into
    // the combo yet.
    if ( _currentRow > -1 )
    {
	    ItemContext _context = _itemContext.get(_currentRow);      
      Object _selectedValue = event.getItem( );
		  if ( _selectedValue != null && _selectedValue instanceof String  ) 
		  {
      	String _value = (String)_selectedValue;      	
	      AttributeDefinition _currAttribute = findAttributeForName( _value );      
	      
	      // The placeholder entry clears both the data value and the name instead of looking up an
	      // attribute.
	      if ( _value.equalsIgnoreCase( m_displayNullValue ) )
	      {
	        _context.setDataValue( null );
	        _context.setName( null );      	
	      }
	      else
	      {
	        // If no attribute has the selected name, findAttributeForName returns null or the last
	        // definition it checked, and getName() here is then called on that result.
	        _context.setDataValue( _currAttribute );
	        _context.setName( _currAttribute.getName() );					      			    
	      }
		  }
    }
  }
    
  /**
   * search and find an attribute matching the given name.
   */
  private AttributeDefinition findAttributeForName( String name )
  {
    AttributeDefinition _retAtrVal = null;
            
    if ( m_attributeDefinitions != null )
    {
      int size = m_attributeDefinitions.length;
      for( int i=0; i<size; i++)
      {
        Object _o = m_attributeDefinitions[i];
        // Reset each pass so that a non-matching or non-AttributeDefinition entry does not carry
        // over a candidate from an earlier entry.
        _retAtrVal = null;
      
        if ( _o != null )
        {
          if ( _o instanceof AttributeDefinition )
          {
            _retAtrVal = (AttributeDefinition)_o;
            if ( (_retAtrVal.getName() != null) && _retAtrVal.getName( ).equals( name ))
            {
              return _retAtrVal;
            }
          }
        }
      }
    }
    // Reached only when no name matched; the result is then the value from the last entry, not
    // always null.
    return _retAtrVal;
  }
  /**
  * Fills the combo with the attributes matching the row's type when the row changes.
  */  
  public Component getTableCellEditorComponent( JTable table, Object value,
                                                boolean isSelected,
                                                int row, int column )
  {
    DefaultComboBoxModel model = (DefaultComboBoxModel)_combo.getModel( );
    
    // The combo is refilled only when the edited row changes, so repeated edits on one row keep
    // its current model and selection.
    if ( _currentRow != row )
    {
      _currentRow = row;
      // fill up dropdown with appropriate choices for this collection
      boolean editable = false;
      model.removeAllElements( );      
      ItemContext itemImpl = _itemContext.get( row );

      // filter type: 4 = date, 2 = numeric, 1 = string
      int _filterType;
      // Date wins over numeric when both flags are set, because it is tested first.
      if ( itemImpl.isDate() )
      {
        _filterType = 4; 
      }
      else if ( itemImpl.isNumeric() )
      {
        _filterType = 2;       
      }
      else
      {
        _filterType = 1;              
      }
      
      // Every entry of m_attributeDefinitions is cast to AttributeDefinition here, so a different
      // element type fails with a ClassCastException.
      List<AttributeDefinition> _attributes = getListFromArray( m_attributeDefinitions );	        
      _attributes = ADFmUtils.applyFilter( _attributes, _filterType );          
      // The placeholder always comes first, so the list offers a way to clear the selection even
      // when the filter leaves no attributes.
      model.addElement( m_displayNullValue );
      for( int i=0; i< _attributes.size( ); i++ )
      {
        model.addElement( _attributes.get(i).getName() );
      }
      _combo.setEditable( editable );
    }
    return _comboEditor.getTableCellEditorComponent( table, value,
                                                     isSelected, row, column );
  }
  
  /**
   * get a list from a given array.
   */
  private List<AttributeDefinition> getListFromArray( Object[] objects )
  {
    List<AttributeDefinition> _list = new ArrayList<AttributeDefinition>( );
    if (objects != null)
	  {
      for( int i = 0, n = objects.length; i < n; i++)
      {
        Object _o = objects[i];
        // Null entries are kept as nulls in the list, and other element types throw on the cast.
        _list.add( (AttributeDefinition)_o );
      }
    }
    return _list;
  }
  
  /**
   * Display string representation of "no" value.
   */
  private String m_displayNullValue = DvtBindingResources.getResource( "PICK_ATTRIBUTE_VALUE" );
  
  /**
   * Internal attribute definitions.
   */
  protected Object[] m_attributeDefinitions;
  
  boolean _enabled = true;
}
