/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.BaseElementObject: only the members that the add-in calls.
 */
package oracle.adfdt.model.objects;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** A page-definition object over its DOM element. */
public class BaseElementObject extends BaseObject
{
  public BaseElementObject()
  {
  }

  public BaseElementObject(Element element)
  {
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

  public String getAttribute(String name)
  {
    return m_element == null || !m_element.hasAttribute(name) ? null : m_element.getAttribute(name);
  }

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

  public String getId()
  {
    return getAttribute("id");
  }

  protected Element m_element;
}
