/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.XMLUtils: only the members that the add-in calls.
 */
package oracle.adfdtinternal.view.rich;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XMLUtils
{
  /** Whether the document of the context uses the tag namespace anywhere. */
  public static boolean containsGrammarForNamespace(XmlContext context, String namespace)
  {
    return context != null && context.getModel() != null &&
      _usesNamespace(context.getModel().getDocument().getDocumentElement(), namespace);
  }

  /** A Faces page: a document whose root declares a JSF namespace, or a jsp:root. */
  public static boolean isJspFacesNode(XmlModel model)
  {
    Element root = model == null ? null : model.getDocument().getDocumentElement();
    return root != null && (_usesNamespace(root, "http://java.sun.com/jsf/core") ||
                            _usesNamespace(root, "http://java.sun.com/JSP/Page"));
  }

  private static boolean _usesNamespace(Node node, String namespace)
  {
    if (node == null)
    {
      return false;
    }
    if (namespace.equals(node.getNamespaceURI()))
    {
      return true;
    }
    NamedNodeMap attrs = node.getAttributes();
    for (int i = 0; attrs != null && i < attrs.getLength(); i++)
    {
      Node attr = attrs.item(i);
      if (attr.getNodeName().startsWith("xmlns") && namespace.equals(attr.getNodeValue()))
      {
        return true;
      }
    }
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (_usesNamespace(child, namespace))
      {
        return true;
      }
    }
    return false;
  }
}
