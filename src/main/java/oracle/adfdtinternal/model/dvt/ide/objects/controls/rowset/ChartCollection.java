/*
 * Loads chart rows for a DVT base element: loadExistingItems asks ItemContainerUtils for the
 * element's items and wraps each one, in order, in a row made by createRowsetRow, which here
 * builds a ChartRow bound to this collection. A null item list gives an empty row list.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.dvt.objects.ItemContainerUtils;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;

public class ChartCollection extends RowsetCollection
{
  public ChartCollection(List<ColumnDefinition> columns, DvtBaseElementObject baseObj)
  {
    super( columns, baseObj );
  }
  
  protected RowsetRow createRowsetRow(List<ColumnDefinition> columns, BaseElementObject parentElement, Item curItem )
  {
    return new ChartRow( columns, parentElement, curItem, this );
  }

  protected List loadExistingItems()
  {
    List list = new ArrayList();
    
    List itemList = ItemContainerUtils.getItems( getBaseElement() );
    
    if (itemList != null)
    {
      for (int i = 0; i < itemList.size(); i++)
      {
        // Each entry is cast to Item, so the element's item list must hold only Item objects.
        Item item = (Item) itemList.get( i );
        
        RowsetRow row = createRowsetRow(getColumnDefinitions(), getBaseElement(), item );
        list.add(row);
      }
    }
    return list;
  }
}
