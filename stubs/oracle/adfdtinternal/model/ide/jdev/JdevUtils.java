/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.jdev.JdevUtils: finds the IDE node of a page definition.
 */
package oracle.adfdtinternal.model.ide.jdev;

import java.util.Map;
import java.util.WeakHashMap;

import oracle.adfdt.model.objects.PageDefinition;

import oracle.adfdtinternal.model.ide.navigator.nodes.BindingContainerXmlNode;

public class JdevUtils
{
  /** @return the file node the page definition was opened from, or null */
  public static BindingContainerXmlNode getPageDefinitionNodeObject(PageDefinition pageDef)
  {
    return s_nodes.get(pageDef);
  }

  private static final Map<PageDefinition, BindingContainerXmlNode> s_nodes =
    new WeakHashMap<PageDefinition, BindingContainerXmlNode>();
}
