/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.navigator.nodes.PageDefContextMenu: the page-definition navigator's context menu for a node.
 */
package oracle.adfdtinternal.model.ide.navigator.nodes;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JPopupMenu;

import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Ide;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds the menu that the navigator of a page definition pops up on a node: an item for each
 * action of the contextual action providers that the manifests name (contextual-action-provider
 * entries), or of the generic provider when none is named.
 */
public class PageDefContextMenu
{
  public static JPopupMenu create(XmlContext context, Node node) throws Exception
  {
    List<PageDefActionProvider> providers = new ArrayList<PageDefActionProvider>();
    for (Element entry : Ide.getManifestEntries("contextual-action-provider"))
    {
      providers.add((PageDefActionProvider)Ide.createFromManifest(entry));
    }
    if (providers.isEmpty())
    {
      providers.add(new PageDefActionProvider());
    }
    JPopupMenu menu = new JPopupMenu();
    ImmutableXmlKey key = ImmutableXmlKey.createElementKey(node.getNamespaceURI(), node.getLocalName());
    for (PageDefActionProvider provider : providers)
    {
      for (Object action : provider.getContextualActions(context, key, node))
      {
        menu.add((Action)action);
      }
    }
    return menu;
  }
}
