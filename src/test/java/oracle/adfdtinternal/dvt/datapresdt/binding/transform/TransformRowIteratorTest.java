package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

import static org.junit.Assert.assertEquals;

import java.util.Map;
import java.util.TreeMap;

import oracle.jbo.uicli.binding.JUCtrlValueBinding;

import org.junit.Test;

public class TransformRowIteratorTest
{
  /**
   * Tea occurs twice, so the data column variant keys two Tea cells that differ only by Region.
   */
  private static final Object[][] ROWS = { { "Tea", "East", 10 }, { "Tea", "West", 20 }, { "Cake", "North", 30 } };

  @Test
  public void eachRowCachesItsCell()
  {
    // The last row is stored too: 3 rows give 3 cells.
    assertEquals("{{Measures=Sales, Region=East}=10.0, {Measures=Sales, Region=North}=30.0, " +
                 "{Measures=Sales, Region=West}=20.0}",
                 cells(TransformExample.transform(new TransformDefinition(), ROWS)));
    // The data column variant keys the data layer by the item ID column.
    assertEquals("{{Measures=Cake, Region=North}=30.0, {Measures=Tea, Region=East}=10.0, " +
                 "{Measures=Tea, Region=West}=20.0}",
                 cells(TransformExample.transform(new DataColumnTransformDefinition(), ROWS)));
    // The mixed frequency variant stores nothing while it walks.
    assertEquals("{}", cells(TransformExample.transform(new MixedFrequencyTransformDefinition(), ROWS)));
  }

  @Test
  public void definitionWithoutDataMemberCachesNothing()
  {
    // The data layer holds no data member, so no row has a cell to store.
    TransformDefinition td = new TransformDefinition();
    td.addLayer(0, new DataLayer("Measures"));
    td.addLayer(1, new MemberLayer("Region", null));
    // Unlike TransformExample.transform, no data member is added to the data layer.
    TransformRowIterator iterator = new TransformRowIterator(td);
    iterator.setControlValueBinding(
      new JUCtrlValueBinding(TransformExample.iteratorBinding(ROWS, "Product", "Region", "Sales")));
    while (iterator.nextRow())
    {
    }
    assertEquals("{}", cells(td));
  }

  private static String cells(TransformDefinition td)
  {
    // Sorting by the key text makes the expected string independent of the cache's iteration
    // order.
    Map<String, Object> cells = new TreeMap<String, Object>();
    for (Map.Entry<?, Object> entry : td.m_dataCache.entrySet())
    {
      cells.put(entry.getKey().toString(), ((DataCell)entry.getValue()).getData("dataValue"));
    }
    return cells.toString();
  }
}
