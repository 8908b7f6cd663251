/*
 * Stand-in for the host IDE's oracle.adfdt.view.rich.binding.util.JSFExpressionUtils: builds and reads EL expressions.
 */
package oracle.adfdt.view.rich.binding.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JSFExpressionUtils
{
  /** @return {@code #{a.b.c}} from the parts */
  public static String createExpression(String[] parts)
  {
    return "#{" + String.join(".", parts) + "}";
  }

  /** @return {@code #{bindings.base.property}}: an expression on the binding {@code base} */
  public static String createBaseExpression(String base, String property)
  {
    return createExpression(new String[] { "bindings", base, property });
  }

  public static String createBaseExpression(String base, String middle, String property)
  {
    return createExpression(new String[] { "bindings", base, middle, property });
  }

  /** @return {@code base.property}, the inside of an expression */
  public static String createPropertyExpression(String base, String property)
  {
    return base + "." + property;
  }

  /** @return X of an expression {@code #{bindings.X...}}, or null */
  public static String getBindingIdFromExpression(String expression)
  {
    if (expression == null)
    {
      return null;
    }
    Matcher m = BINDING.matcher(expression);
    return m.find() ? m.group(1) : null;
  }

  private static final Pattern BINDING = Pattern.compile("[#$]\\{\\s*bindings\\.([A-Za-z_$][\\w$]*)");
}
