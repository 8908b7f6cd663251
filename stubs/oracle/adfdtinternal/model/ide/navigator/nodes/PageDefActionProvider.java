/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.navigator.nodes.PageDefActionProvider: the actions of the page-definition navigator's context menu.
 */
package oracle.adfdtinternal.model.ide.navigator.nodes;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public class PageDefActionProvider
{
  /** @return the generic actions of a page-definition node (none here) */
  public List getContextualActions(XmlContext context, XmlKey key, Node node)
  {
    return new ArrayList();
  }
}
