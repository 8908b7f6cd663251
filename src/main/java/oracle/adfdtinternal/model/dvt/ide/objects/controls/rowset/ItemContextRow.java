/*
 * Rowset row that also carries an ItemContext, from which it reports its label option on request.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.util.List;

import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.ItemContext;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollection;

public class ItemContextRow extends RowsetRow
{
  public ItemContextRow(List<ColumnDefinition> columns, BaseElementObject parentElement,
                        Item curItem, ItemContext itemContext)
  {
    // Builds the row with no collection, passing null on to the fuller constructor.
    this(columns, parentElement, curItem, null, itemContext);
  }

  public ItemContextRow(List<ColumnDefinition> columns, BaseElementObject parentElement,
                        Item curItem, DvtCollection collection, ItemContext itemContext)
  {
    super(columns, parentElement, curItem, collection);
    _itemContext = itemContext;
  }

  public int getLabelOption()
  {
    // Requires a non-null item context; the option is read from it on each call rather than stored
    // in the row.
    return (_itemContext.getLabelOption());
  }

  protected ItemContext _itemContext;
}
