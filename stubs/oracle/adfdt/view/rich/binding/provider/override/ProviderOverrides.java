/*
 * Stand-in for the host IDE's oracle.adfdt.view.rich.binding.provider.override.ProviderOverrides: the registry of hierarchy child overrides by component.
 */
package oracle.adfdt.view.rich.binding.provider.override;

import java.util.ArrayList;
import java.util.List;

public class ProviderOverrides
{
  public static void registerHierarchyChildOverride(HierarchyChildOverride override)
  {
    s_overrides.add(override);
  }

  /** @return the override registered for the component, or null */
  public static HierarchyChildOverride findHierarchyChildOverride(String namespace, String localName)
  {
    for (HierarchyChildOverride override : s_overrides)
    {
      if (override.getNamespace().equals(namespace) && override.getLocalName().equals(localName))
      {
        return override;
      }
    }
    return null;
  }

  private static final List<HierarchyChildOverride> s_overrides = new ArrayList<HierarchyChildOverride>();
}
