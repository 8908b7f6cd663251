package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import oracle.adfdt.view.ui.collection.ItemHolder;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.CategoryAttributeLabelCollection;
import oracle.ide.Ide;

import org.junit.Test;

/** The stock graph's table of values: its selection goes to an editable cell, or gives up where there is none. */
public class DvtStockCollectionTableSelectionTest
{
  @Test
  public void tableWithoutAnEditableCellIsBuilt() throws Exception
  {
    // The add-ins are started before the collection, its columns and the table are built.
    Ide.startAddins(true);
    // The stock graph's values (the columns of the row's name, its attribute and its label) without items, in a table
    // of as many rows as items.
    List<ColumnDefinition> columns =
      Arrays.<ColumnDefinition>asList(new DisplayLabelColumnDefinition(), new TextColumnDefinition(), new TextColumnDefinition());
    CategoryAttributeLabelCollection values = new CategoryAttributeLabelCollection(columns, false);
    ((DisplayLabelColumnDefinition)columns.get(0)).setDisplayRenderer(new SpecialTableColumnRenderer(values));
    DvtStockCollectionTable table = new DvtStockCollectionTable(values, new DvtTableDecorator(columns)
    {
      public int getVisibleRowCount(ItemHolder holder)
      {
        // The collection holds no items, so the table shows no rows and has no cell the selection
        // could move to.
        return values.getItems().size();
      }
    });

    // The first selection looks for an editable cell; it would run on for ever where there is none.
    Throwable[] failure = new Throwable[1];
    // initialize() runs on its own thread so that a search that never ends fails the test after
    // five seconds instead of hanging it.
    Thread build = new Thread(() -> {
      try
      {
        table.initialize();
      }
      catch (Throwable e)
      {
        // Kept for the test thread: a Throwable left to end this thread would not fail the test.
        failure[0] = e;
      }
    });
    // A daemon thread still searching does not keep the JVM from exiting.
    build.setDaemon(true);
    build.start();
    build.join(5000);
    assertFalse("initialize() still looks for an editable cell", build.isAlive());
    assertNull(failure[0]);
  }
}
