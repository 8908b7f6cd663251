/*
 * Supplies the pivot-table variant of HierModelProvider: construction passes straight through to
 * the superclass. The two overrides set the model key name to pivotTableModel and the control
 * binding info to the pivot-table constant, and everything else is inherited.
 */
package oracle.adfdtinternal.dvt.datapresdt.dnd;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.binding.BindingInfo;
import oracle.adfdt.model.dvt.objects.CtrlConstants;
import oracle.adfdt.model.objects.DataControl;
import oracle.binding.meta.NamedDefinition;

public class CrosstabModelProvider extends HierModelProvider {
  public CrosstabModelProvider(ADFDesignTimeContext dtContext,
                           DataControl judtDataControl,
                           NamedDefinition dataControlDefinition)

  {
    super(dtContext, judtDataControl, dataControlDefinition);
  }

  protected String getModelKeyName() {
    return "pivotTableModel";
  }

  protected BindingInfo getCtrlBindingInfo()
  {
    return CtrlConstants.BINDING_INFO_PIVOT_TABLE;
  }
}
