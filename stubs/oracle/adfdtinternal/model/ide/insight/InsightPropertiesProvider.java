/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.insight.InsightPropertiesProvider: gives EL insight the properties of a kind of binding.
 */
package oracle.adfdtinternal.model.ide.insight;

import oracle.adfdt.model.objects.ControlBinding;

import oracle.ide.Context;
import oracle.ide.model.Displayable;

public interface InsightPropertiesProvider
{
  void initProvider(Context context, ControlBinding binding);

  Displayable[] getElProperties();
}
