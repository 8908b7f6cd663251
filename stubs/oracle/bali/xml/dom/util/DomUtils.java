/*
 * Stand-in for the host IDE's oracle.bali.xml.dom.util.DomUtils: only the members that the add-in calls.
 */
package oracle.bali.xml.dom.util;

import oracle.bali.xml.metadata.ImmutableXmlKey;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DomUtils
{
  /** Whether the node lies below the ancestor. */
  public static boolean isDescendant(Node node, Node ancestor)
  {
    if (ancestor == null || node == null)
    {
      return false;
    }
    Node parent = node instanceof Attr ? ((Attr)node).getOwnerElement() : node.getParentNode();
    while (parent != null)
    {
      if (parent == ancestor)
      {
        return true;
      }
      parent = parent.getParentNode();
    }
    return false;
  }

  /** Sets the attribute in the namespace (null for none); a null value removes it. */
  public static void setAttribute(Element element, String namespace, String name, String value)
  {
    if (value == null)
    {
      element.removeAttributeNS(namespace, name);
    }
    else if (namespace == null)
    {
      element.setAttribute(name, value);
    }
    else
    {
      element.setAttributeNS(namespace, name, value);
    }
  }

  /** @return the attribute's value, or null when the node is not an element or lacks it */
  public static String getAttribute(Node node, String name)
  {
    if (!(node instanceof Element) || !((Element)node).hasAttribute(name))
    {
      return null;
    }
    return ((Element)node).getAttribute(name);
  }

  /** @return the prefix declared for the namespace on the element or above it, or null */
  public static String lookupPrefix(String namespace, Element element)
  {
    return element == null ? null : element.lookupPrefix(namespace);
  }

  public static String getLocalName(Node node)
  {
    return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
  }

  /** @return the ancestor that many levels up (1 is the parent), or null */
  public static Node getAncestor(Node node, int levels)
  {
    Node ancestor = node;
    for (int i = 0; i < levels && ancestor != null; i++)
    {
      ancestor = ancestor instanceof Attr ? ((Attr)ancestor).getOwnerElement() : ancestor.getParentNode();
    }
    return ancestor;
  }

  /** @return a new element (or attribute) of the document named by the key, not yet added */
  public static Node createNodeFromKey(Document document, ImmutableXmlKey key)
  {
    if (key.getNodeType() == Node.ATTRIBUTE_NODE)
    {
      return document.createAttributeNS(key.getAttributeQName().getNamespace(), key.getAttributeQName().getName());
    }
    return document.createElementNS(key.getNamespace(), key.getLocalName());
  }
}
