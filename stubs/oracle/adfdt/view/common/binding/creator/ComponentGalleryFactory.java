/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.creator.ComponentGalleryFactory: the component patterns of each kind of binding, as the faces metadata registers them.
 */
package oracle.adfdt.view.common.binding.creator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.adfdt.view.common.binding.provider.BindingsType;

import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;

public class ComponentGalleryFactory
{
  /** Registers a pattern (with its properties) of a kind of binding. */
  public static void registerPattern(BindingsType type, String pattern, Map<String, Object> properties)
  {
    s_patterns.computeIfAbsent(type, t -> new LinkedHashMap<String, Map<String, Object>>()).put(pattern, properties);
  }

  public static ComponentGallery createComponentGallery(FacesDesignTimeContext context, BindingsType type)
  {
    return new ComponentGallery(s_patterns.getOrDefault(type, new LinkedHashMap<String, Map<String, Object>>()));
  }

  private static final Map<BindingsType, LinkedHashMap<String, Map<String, Object>>> s_patterns =
    new HashMap<BindingsType, LinkedHashMap<String, Map<String, Object>>>();
}
