/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.provider.ADFModelProviderFactory: offers binding kinds for a dropped definition and makes their model providers.
 */
package oracle.adfdt.view.common.binding.provider;

import java.util.Collection;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.DataControl;

import oracle.binding.meta.NamedDefinition;

public interface ADFModelProviderFactory
{
  /** @return the binding kinds (BindingsType) this factory offers for the definition */
  Collection getApplicableBindingsTypes(NamedDefinition definition);

  ModelProvider createModelProvider(ADFDesignTimeContext context, BindingsType type, DataControl dataControl,
                                    NamedDefinition definition);
}
