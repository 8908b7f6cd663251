/*
 * Provides a Collection whose items are DvtRow objects built from a shared list of column
 * definitions. createItem asks the subclass's createRowObject for a row, then appends it by
 * replacing the item list with a copy plus the new row. getRow reads a row back by index, and
 * commit calls commit on every row in list order. Grouping does nothing: group returns null and
 * ungroup is empty.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.view.ui.collection.Collection;
import oracle.adfdt.view.ui.collection.Item;

public abstract class DvtCollection extends Collection
{
    public DvtCollection(List<ColumnDefinition> columns)
    {
        _columns = columns;
    }
    
    public List<ColumnDefinition> getColumnDefinitions()
    {
        return _columns;
    }
    
    public void commit() throws Exception
    {
        Iterator itemItor = this.getItems().iterator();
        while ( itemItor.hasNext() )
        {
            DvtRow curRow = (DvtRow) itemItor.next();
            curRow.commit();
        }
    }
    
    public Item createItem()
    {
        Object rowObject = createRowObject();
        // A null or non-DvtRow result returns null and leaves the items unchanged.
        if ( null != rowObject && DvtRow.class.isAssignableFrom(rowObject.getClass()) )
        {
            // A new list is handed to setItems rather than changing the current one in place.
            List<Item> arCurItems = new ArrayList(getItems());
            arCurItems.add((DvtRow) rowObject);
            setItems(arCurItems);
            return (DvtRow) rowObject;
        }
        else
            return null;
    }
    
    public DvtRow getRow(int nRow)
    {
        Object rowObject = null;
        // With no item list the result is null; an out-of-range index throws from List.get.
        if ( getItems() != null )
            rowObject = getItems().get(nRow);

        return rowObject != null && DvtRow.class.isAssignableFrom(rowObject.getClass()) ? (DvtRow) rowObject : null;
    }
    
    protected abstract Object createRowObject();
    
    public Item group(Item[] item)
    {
        return null;
    }

    public void ungroup(Item item)
    {
    }

    public void removeAllItems()
    {
        List items = this.getItems();
        if ( items != null && items.size() > 0 )
            this.delete((Item[])items.toArray(new Item[items.size()]));
    }

    private List<ColumnDefinition> _columns;
    
}
