/*
 * Chart collection for pie charts whose new rows show the pie-slice attribute name prompt when
 * column 1 has no value.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.util.List;

import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;

public class PieChartCollection extends ChartCollection
{
  public PieChartCollection(List<ColumnDefinition> columns, DvtBaseElementObject baseObj)
  {
    super(columns, baseObj);
  }

  protected RowsetRow createRowsetRow(List<ColumnDefinition> columns, BaseElementObject parentElement,
                             Item curItem)
  {
    // Each row is an anonymous ChartRow bound to this collection; its getNullDisplayValue replaces
    // the inherited one, so every column other than 1 gets null.
    return new ChartRow(columns, parentElement, curItem, this)
    {
      protected String getNullDisplayValue(int column)
      {
        if (column == 1)
        {
          return USE_PIE_SLICE_ATTRIBUTE_NAME;
        }
        return null;
      }
    };
  }
}
