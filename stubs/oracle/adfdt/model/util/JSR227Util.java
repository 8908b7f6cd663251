/*
 * Stand-in for the host IDE's oracle.adfdt.model.util.JSR227Util: reads the UI hints of attributes.
 */
package oracle.adfdt.model.util;

import oracle.binding.meta.AttributeDefinition;

public class JSR227Util
{
  /** @return the attribute's form type hint (for example Summary), or null */
  public static String getFormTypeProperty(AttributeDefinition attribute)
  {
    Object value = attribute.getProperty("FMT_FORMTYPE");
    return value == null ? null : value.toString();
  }

  /** Whether the attribute's display hint does not hide it. */
  public static boolean isVisible(AttributeDefinition attribute)
  {
    return !"Hide".equals(attribute.getProperty("DISPLAYHINT"));
  }
}
