/*
 * Stand-in for the host IDE's oracle.jdeveloper.webapp.metadata.ComponentEditorContext: only the members that the add-in calls.
 */
package oracle.jdeveloper.webapp.metadata;

import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

/** The context of a component editor: the document and the edited node. */
public class ComponentEditorContext
{
  public ComponentEditorContext(XmlContext xmlContext, Node node)
  {
    m_xmlContext = xmlContext;
    m_node = node;
  }

  public XmlContext getXmlContext()
  {
    return m_xmlContext;
  }

  public Node getNode()
  {
    return m_node;
  }

  private final XmlContext m_xmlContext;
  private final Node m_node;
}
