/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.BaseElementObject: only the members that the add-in calls.
 */
package oracle.adfdt.model.objects;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.transaction.TransactionManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A page-definition object over its DOM element: every read and write goes to the element. An
 * object may start without an element and get one from {@link #initializeFromElement}.
 */
public class BaseElementObject extends BaseObject
{
  public BaseElementObject()
  {
  }

  public BaseElementObject(Element element)
  {
    m_element = element;
  }

  /** Puts this object over the given element. */
  public void initializeFromElement(TransactionManager transactionManager, Element element)
  {
    m_transactionManager = transactionManager;
    m_element = element;
  }

  public Element getElement()
  {
    return m_element;
  }

  public void setElement(Element element)
  {
    m_element = element;
  }

  public Document getDocument()
  {
    return m_element == null ? null : m_element.getOwnerDocument();
  }

  public Document getOwnerDocument()
  {
    return getDocument();
  }

  /** @return the element's namespace, or the default one of this kind of object without an element */
  public String getNameSpaceUrl()
  {
    if (m_element != null && m_element.getNamespaceURI() != null)
    {
      return m_element.getNamespaceURI();
    }
    return super.getNameSpaceUrl();
  }

  /** @return the element's local name */
  public String getXMLElementTag()
  {
    if (m_element == null)
    {
      return null;
    }
    return m_element.getLocalName() != null ? m_element.getLocalName() : m_element.getTagName();
  }

  /** @return the attribute's value, or null when the element does not have it */
  public String getAttribute(String name)
  {
    return m_element == null || !m_element.hasAttribute(name) ? null : m_element.getAttribute(name);
  }

  /** Sets the attribute; a null value removes it. */
  public void setAttribute(String name, String value)
  {
    if (value == null)
    {
      m_element.removeAttribute(name);
    }
    else
    {
      m_element.setAttribute(name, value);
    }
  }

  public void removeAttribute(String name)
  {
    m_element.removeAttribute(name);
  }

  public String getId()
  {
    return getAttribute("id");
  }

  /** Sets the id; vetoed when another binding of the page definition has it. */
  public void setId(String id) throws PropertyVetoException
  {
    PageDefinition pageDef = getBindingContainer();
    if (pageDef != null && pageDef != this && id != null && !id.equals(getId()) && pageDef.isBindingIdTaken(id))
    {
      throw new PropertyVetoException("The id " + id + " is taken", new PropertyChangeEvent(this, "id", getId(), id));
    }
    setAttribute("id", id);
  }

  public NodeList getChildNodes()
  {
    return m_element.getChildNodes();
  }

  public Node getFirstChild()
  {
    return m_element.getFirstChild();
  }

  /** @return the descendant elements with the given tag name, in document order */
  public NodeList getElementsByTagName(String name)
  {
    return m_element.getElementsByTagName(name);
  }

  /** Appends the node as the last child; a node already in the tree is moved. */
  public Node appendChild(Node node)
  {
    return m_element.appendChild(node);
  }

  /** Appends the object's element as the last child; an element already in the tree is moved. */
  public void appendChild(BaseElementObject child)
  {
    m_element.appendChild(child.getElement());
  }

  /** Inserts the node before the reference child; a null reference appends it. */
  public Node insertBefore(Node node, Node refChild)
  {
    return m_element.insertBefore(node, refChild);
  }

  /**
   * Inserts the child before the reference; the reference comes first, as its callers pass them.
   * A null reference appends the child.
   */
  public void insertBefore(BaseElementObject refChild, BaseElementObject child)
  {
    m_element.insertBefore(child.getElement(), refChild == null ? null : refChild.getElement());
  }

  public Node removeChild(Node node)
  {
    return m_element.removeChild(node);
  }

  /** Removes every child node of the element. */
  public void removeChildNodes()
  {
    while (m_element.getFirstChild() != null)
    {
      m_element.removeChild(m_element.getFirstChild());
    }
  }

  /** Takes the element out of its parent, if it has one. */
  public void removeFromParent()
  {
    if (m_element != null && m_element.getParentNode() != null)
    {
      m_element.getParentNode().removeChild(m_element);
    }
  }

  /** @return the child elements with the given local name */
  protected List<Element> getChildElements(String localName)
  {
    List<Element> result = new ArrayList<Element>();
    if (m_element == null)
    {
      return result;
    }
    for (Node n = m_element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && (localName == null || localName.equals(localNameOf(n))))
      {
        result.add((Element)n);
      }
    }
    return result;
  }

  /** @return the first child element with the given local name, or null */
  protected Element getChildElement(String localName)
  {
    List<Element> children = getChildElements(localName);
    return children.isEmpty() ? null : children.get(0);
  }

  /** Creates an element in the given namespace in this object's document, not yet added. */
  protected Element createElement(String namespace, String localName)
  {
    return getDocument().createElementNS(namespace, localName);
  }

  protected static String localNameOf(Node node)
  {
    return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
  }

  /** @return the page definition that holds this object's element */
  public PageDefinition getBindingContainer()
  {
    if (m_bindingContainer != null)
    {
      return m_bindingContainer;
    }
    Document document = getDocument();
    return document == null ? null : PageDefinition.getPageDefinition(document);
  }

  public void setBindingContainer(PageDefinition bindingContainer)
  {
    m_bindingContainer = bindingContainer;
  }

  /** @return the transaction manager given to this object, or its page definition's */
  public TransactionManager getTransactionManager()
  {
    if (m_transactionManager != null)
    {
      return m_transactionManager;
    }
    PageDefinition pageDef = getBindingContainer();
    if (pageDef != null && pageDef != this)
    {
      return pageDef.getTransactionManager();
    }
    return null;
  }

  public boolean isNewInstance()
  {
    return m_newInstance;
  }

  public void setNewInstance(boolean newInstance)
  {
    m_newInstance = newInstance;
  }

  protected Element m_element;
  private TransactionManager m_transactionManager;
  private PageDefinition m_bindingContainer;
  private boolean m_newInstance;
}
