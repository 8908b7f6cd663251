/*
 * Chart row with a data attribute column (0) and a label column (1). A missing label shows the
 * use-series-attribute-name text; a label set to null, empty or NO_LABEL is stored as "__NO_LABEL"
 * and read back as NO_LABEL. setDefaultValue writes the column's null display value through
 * setValue, so the label column gets the series-attribute text and column 0 gets null.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.util.List;

import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollection;

public class ChartRow
  extends RowsetRow
{
  public ChartRow( List<ColumnDefinition> columns, BaseElementObject parentElement, Item curItem, DvtCollection collection )
  {
    super( columns, parentElement, curItem, collection );
  }
  
  protected String getNullDisplayValue( int column )
  {
    if ( column == INDEX_LABEL )
    {
      return USE_SERIES_ATTRIBUTE_NAME;      
    }
    return null; 
  }
  
  public Object getValue( int column )
  {
    Object value = super.getValue( column );
    if ( column == INDEX_LABEL && value != null )
    {
      String sValue = value.toString( );
      if ( sValue.length( ) == 0 || sValue.equals( "__NO_LABEL" ) )
      {
        return NO_LABEL;
      }
    }
    return value;
  }
  
  public void setValue( int column, Object value )
  {
    if ( column == INDEX_LABEL && 
         ( value == null || value.toString( ).length( ) == 0 ||
           NO_LABEL.equals( value.toString( ) ) ) )
    {
      value = "__NO_LABEL";
    }
    super.setValue( column, value );
  }
  
  public void setDefaultValue( int column )
  {
    setValue( column, getNullDisplayValue( column ) );
  }

  public static final int INDEX_DATA_ATTR = 0;
  public static final int INDEX_LABEL = 1;
}
