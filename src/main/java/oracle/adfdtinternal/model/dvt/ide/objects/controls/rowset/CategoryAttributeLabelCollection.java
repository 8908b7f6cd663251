/*
 * Builds category rows from a list of item contexts plus a parallel list of strings, one row per
 * context. Each row gets the string at the same index in column 0 and keeps its label in column 2,
 * stored as "__NO_LABEL" whenever no label is chosen and read back as ItemContext.NO_LABEL. The
 * null display text of the attribute column (column 1) depends on the name-value-pair flag given
 * at construction.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.ItemContext;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.javatools.icons.OracleIcons;

public class CategoryAttributeLabelCollection
  extends DvtCollection
{
  public CategoryAttributeLabelCollection( List<ColumnDefinition> columns, boolean isNameValuePair )
  {
    super( columns );
    m_isNameValuePair = isNameValuePair;
  }
    
  public List<ItemContext> getItemList( )
  {
    return m_itemList;
  }
   
  protected Object createRowObject()
  {
    return null;
  }
  
  public void setItemList( List<ItemContext> itemList, List<String> data )
  {
    m_itemList = itemList;
    List list = new ArrayList();
	
    // Both lists must be non-null, otherwise the collection is set to an empty row list. The data
    // list needs at least as many entries as itemList, since data.get(i) is read for each context.
    if ( itemList != null && data != null)  
    {  
      for ( int i = 0; i < itemList.size(); i++ )
      {
        ItemContext context = itemList.get( i );
        Item item = context.getItem();
        AttributeCategoryRow row = new AttributeCategoryRow( getColumnDefinitions(), item, context );
        // Column 0 goes through AttributeCategoryRow.setValue, which only rewrites the label
        // column, so the string is stored as given.
        row.setValue(0, data.get(i));
        list.add( row );
      }
    }
    setItems( list );
  }
  
  // use one column to show data value and another column to show its label
  protected static final int ATTRIBUTE_COLUMN = 1;
  protected static final int LABEL_COLUMN = 2;
  
  protected List<ItemContext> m_itemList = null;
  protected boolean m_isNameValuePair = false;
  
  protected static final String PICK_ATTRIBUTE_VALUE = DvtBindingResources.getResource ( "PICK_ATTRIBUTE_VALUE");
  protected static final String TYPE_ATTRIBUTE_VALUE = DvtBindingResources.getResource ( "TYPE_ATTRIBUTE_VALUE");
  
  /**
   * An inner class, so each row reads m_isNameValuePair and the constants of the collection that
   * created it; its parent element is the context's parent rather than the item itself.
   */
  class AttributeCategoryRow extends ItemContextRow
  {
    public AttributeCategoryRow( List<ColumnDefinition> columns, Item curItem, ItemContext context )
    {
      super( columns, context.getParent(), curItem, context );
    }
    
    protected String getNullDisplayValue( int column )
    {
      String _strRetVal = null;
      if ( column == LABEL_COLUMN )
      {
        _strRetVal = _itemContext.getNullDisplayString( );      
      }
      // if the column is ATTRIBUTE_COLUMN and this is a series column (non-name value pair)
      else if ( column == ATTRIBUTE_COLUMN )
      {
        // Series columns show the pick-attribute prompt, while name-value pairs show the
        // type-attribute prompt.
        if (!m_isNameValuePair)
        {
          _strRetVal = PICK_ATTRIBUTE_VALUE;
        }
        else // name value pair, so use Type Attribute Value string
        {
          _strRetVal = TYPE_ATTRIBUTE_VALUE; 
        }
      }
      
      return _strRetVal;
    }
    
    public Icon getLabelIcon()
    {
      if (_itemContext != null) 
      {
        if (_itemContext.isDataValue())
        {
          return OracleIcons.getIcon("edit.png");          
        } 
        else if (_itemContext.isNumeric())
          return OracleIcons.getIcon("field.png");          
        else
          return OracleIcons.getIcon("label.png");          
      } 
      return null;
      
    }
    
    public Object getValue( int column )
    {
      Object value = super.getValue( column );
      if ( column == LABEL_COLUMN && value != null )
      {
        String sValue = value.toString( );
        if ( sValue.length( ) == 0 || sValue.equals( "__NO_LABEL" ) )
        {
          return ItemContext.NO_LABEL;
        }
      }
      return value;
    }
    
    public void setValue( int column, Object value )
    {
      // For example, null, "" or NO_LABEL written to column 2 becomes "__NO_LABEL", which getValue
      // maps back to NO_LABEL.
      if ( column == LABEL_COLUMN && 
           ( value == null || value.toString( ).length( ) == 0 ||
             ItemContext.NO_LABEL.equals( value.toString( ) ) ) )
      {
        value = "__NO_LABEL";
      }
      super.setValue( column, value );
    }
  }
}
