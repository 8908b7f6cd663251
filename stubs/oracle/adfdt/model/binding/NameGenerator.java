/*
 * Stand-in for the host IDE's oracle.adfdt.model.binding.NameGenerator: makes binding ids that are
 * not taken in a page definition.
 */
package oracle.adfdt.model.binding;

import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.model.objects.PageDefinition;

public class NameGenerator
{
  /**
   * @return the base name (its last dotted part) when no other binding has it, else the base name
   * followed by the first number that makes it free
   */
  public String generateBindingId(PageDefinition container, BaseElementObject binding, String baseName)
  {
    String base = baseName == null ? binding.getXMLElementTag() : baseName.substring(baseName.lastIndexOf('.') + 1);
    if (container == null || !container.isBindingIdTaken(base) || base.equals(binding.getId()))
    {
      return base;
    }
    return container.generateUniqueId(base);
  }
}
