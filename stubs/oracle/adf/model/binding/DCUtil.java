/*
 * Stand-in for the host IDE's oracle.adf.model.binding.DCUtil: evaluates EL against binding containers.
 */
package oracle.adf.model.binding;

import oracle.adf.model.BindingContext;

public class DCUtil
{
  /** @return the binding an expression ${bindings.x} names in the container, or null */
  public static Object elEvaluate(BindingContext context, DCBindingContainer container, String expression)
  {
    if (container == null || expression == null)
    {
      return null;
    }
    String inner = expression.replaceAll("^[$#]\\{\\s*|\\s*}$", "");
    return inner.startsWith("bindings.") ? container.get(inner.substring("bindings.".length())) : null;
  }
}
