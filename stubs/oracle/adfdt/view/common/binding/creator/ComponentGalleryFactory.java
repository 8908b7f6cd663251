/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.creator.ComponentGalleryFactory: the component patterns of each kind of binding, as the faces metadata gives them.
 */
package oracle.adfdt.view.common.binding.creator;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import oracle.adfdt.view.common.binding.creator.presentation.PresentationFactory;
import oracle.adfdt.view.common.binding.provider.BindingsType;

import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;

/**
 * The patterns of a kind of binding are the choices of the creation pattern named by its id (for
 * the gauge, the tag metadata's {@code <choice pattern="gauge" .../>}), as the presentation factory
 * gives them; each is named by its property values.
 */
public class ComponentGalleryFactory
{
  public static ComponentGallery createComponentGallery(FacesDesignTimeContext context, BindingsType type)
  {
    LinkedHashMap<String, Map<String, Object>> patterns = new LinkedHashMap<String, Map<String, Object>>();
    for (Map<String, Object> choice : PresentationFactory.getChoices(type.getId()))
    {
      patterns.put(choice.values().stream().map(String::valueOf).collect(Collectors.joining(" ")), choice);
    }
    return new ComponentGallery(patterns);
  }
}
