/*
 * Binding reference to one row that pairs a value binding with a row index and row object; cells
 * and members read attribute values from it by name.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlValueBinding;
import oracle.jbo.uicli.binding.JUCtrlValueBindingRef;

public class RowReference extends JUCtrlValueBindingRef
{
  public RowReference(JUCtrlValueBinding binding, int index, Row rowObject) {
    super(binding, index, rowObject);
  }
}
