/*
 * Builds the table rows for a list of item contexts: setItemList keeps the list and wraps each
 * context's item in an AttributeLabelRow that shares this collection's column definitions, then
 * hands the new rows to setItems. createRowObject returns null, so this collection makes no blank
 * row of its own.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.ItemContext;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollection;

public class AttributeLabelCollection
  extends DvtCollection
{  
  public AttributeLabelCollection( List<ColumnDefinition> columns )
  {
    super( columns );
  }
  
  public List<ItemContext> getItemList( )
  {
    return m_itemList;
  }
  
  public void setItemList( List<ItemContext> itemList )
  {
    m_itemList = itemList;
    List list = new ArrayList();
    // A null list still ends in a setItems call, with an empty row list.
    if ( itemList != null )  
    {  
      for ( int i = 0; i < itemList.size(); i++ )
      {
        ItemContext context = itemList.get( i );
        Item item = context.getItem();
        AttributeLabelRow row = new AttributeLabelRow( getColumnDefinitions(), item, context );
        list.add( row );
      }
    }
    setItems( list );
    
  }
  
  protected Object createRowObject()
  {
    return null;
  }
  
  protected List<ItemContext> m_itemList = null;
}
