/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector.ActionPropertyEditor: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector;

import java.beans.PropertyEditorSupport;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

/**
 * The property inspector's editor of a faces action attribute: the inspector tells it which
 * attribute (key) of which element (owner node) in which document it edits; the text is the
 * attribute's value.
 */
public class ActionPropertyEditor extends PropertyEditorSupport
{
  /** Sets what the editor edits, as the inspector does before it asks for the custom editor. */
  public void setEditedProperty(XmlContext context, XmlKey key, Node ownerNode)
  {
    m_context = context;
    m_key = key;
    m_ownerNode = ownerNode;
  }

  public XmlContext getXmlContext()
  {
    return m_context;
  }

  public XmlKey getKey()
  {
    return m_key;
  }

  public Node getOwnerNode()
  {
    return m_ownerNode;
  }

  @Override
  public String getAsText()
  {
    Object value = getValue();
    return value == null ? null : value.toString();
  }

  @Override
  public void setAsText(String text)
  {
    setValue(text);
  }

  @Override
  public boolean supportsCustomEditor()
  {
    return true;
  }

  private XmlContext m_context;
  private XmlKey m_key;
  private Node m_ownerNode;
}
