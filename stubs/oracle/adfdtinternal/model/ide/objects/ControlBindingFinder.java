/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.objects.ControlBindingFinder: finds the page-definition object of a node of a page definition.
 */
package oracle.adfdtinternal.model.ide.objects;

import oracle.adfdt.model.objects.BaseObject;
import oracle.adfdt.model.objects.PageDefinition;

import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ControlBindingFinder
{
  public ControlBindingFinder(XmlContext context, Node node)
  {
    m_node = node;
  }

  /** @return the object of the node's element in its page definition, or null */
  public BaseObject getBindingObject()
  {
    if (!(m_node instanceof Element) || m_node.getOwnerDocument() == null)
    {
      return null;
    }
    PageDefinition pageDef = PageDefinition.getPageDefinition(m_node.getOwnerDocument());
    return pageDef == null ? null : pageDef.getObject((Element)m_node);
  }

  private final Node m_node;
}
