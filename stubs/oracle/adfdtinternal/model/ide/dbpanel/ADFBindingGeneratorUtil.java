/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.dbpanel.ADFBindingGeneratorUtil: makes iterator bindings with unique ids.
 */
package oracle.adfdtinternal.model.ide.dbpanel;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.view.common.binding.utils.ADFBindingGenerator;

import oracle.binding.meta.AccessorDefinition;

public class ADFBindingGeneratorUtil
{
  public static IteratorBinding createUniqueIteratorBinding(Application application, PageDefinition pageDef,
                                                            DataControl dataControl, AccessorDefinition accessor)
  {
    return ADFBindingGenerator.createIteratorBinding(application, pageDef, dataControl, accessor);
  }

  /** Prepares the project for the data control (its libraries); nothing to do here. */
  public static void setupEnvironmentForDataControl(DataControl dataControl)
  {
  }
}
