/*
 * A DvtTableDecorator that passes its column definitions to its superclass unchanged.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.util.List;

public class EdgeDecorator extends
  DvtTableDecorator
{
  public EdgeDecorator(List<ColumnDefinition> columns)
  {
    super(columns);
  }
}
