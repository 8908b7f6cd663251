/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.provider.ADFBaseProvider: the base of the model providers of the binding layer.
 */
package oracle.adfdt.view.common.binding.provider;

public abstract class ADFBaseProvider implements ModelProvider
{
  /** @return the data control the provider's definition belongs to */
  public abstract oracle.adfdt.model.objects.DataControl getDataControl();

  /** @return the EL expression of the model that the dropped tag's value reads */
  public abstract String getValueExpression();
}
