/*
 * Adapts one item context to a two-column row, with the data value in column 0 and its label in
 * column 1. The label column stores the marker "__NO_LABEL" whenever no label is chosen, and
 * getValue turns that marker, or an empty string, back into ItemContext.NO_LABEL for display. The
 * row icon follows the context: data value first, then numeric, otherwise a plain label.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.util.List;

import javax.swing.Icon;

import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.ItemContext;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.javatools.icons.OracleIcons;

public class AttributeLabelRow
  extends ItemContextRow
{
  // use one column to show data value and another column to show its label
  protected static final int ATTR_COLUMN = 0;
  protected static final int LABEL_COLUMN = 1;
  
  public AttributeLabelRow( List<ColumnDefinition> columns, Item curItem,
                            ItemContext context )
  {
    // The item is passed both as the parent element and as the current item.
    super( columns, curItem, curItem, context );
  }
  
  protected String getNullDisplayValue( int column )
  {
    if ( column == LABEL_COLUMN )
    {
      return _itemContext.getNullDisplayString( );      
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
  
  public void setValue( int column, Object value )
  {
    // For example, setting null, "" or NO_LABEL on column 1 stores "__NO_LABEL"; any other column
    // or value passes through unchanged.
    if ( column == LABEL_COLUMN && 
         ( value == null || value.toString( ).length( ) == 0 ||
           ItemContext.NO_LABEL.equals( value.toString( ) ) ) )
    {
      value = "__NO_LABEL";
    }
    super.setValue( column, value );
  }
}
