/*
 * Stand-in for the host IDE's oracle.jdeveloper.xml.j2ee.war.WebApp: only the members that the add-in calls.
 */
package oracle.jdeveloper.xml.j2ee.war;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The web-app element of a web.xml document. */
public class WebApp
{
  static final String NS = "http://java.sun.com/xml/ns/javaee";

  public WebApp(Document document)
  {
    m_root = document.getDocumentElement();
  }

  public Servlet findServlet(String name)
  {
    Element e = _find("servlet", "servlet-name", name);
    return e == null ? null : new Servlet(e);
  }

  /** Adds the servlet, or gives the servlet of that name the class. */
  public Servlet addServlet(String name, String servletClass, boolean loadOnStartup)
  {
    Element e = _find("servlet", "servlet-name", name);
    if (e == null)
    {
      e = _add(m_root, "servlet");
      _add(e, "servlet-name").setTextContent(name);
      _add(e, "servlet-class");
      if (loadOnStartup)
      {
        _add(e, "load-on-startup").setTextContent("1");
      }
    }
    Servlet servlet = new Servlet(e);
    servlet.setServletClass(servletClass);
    return servlet;
  }

  public ServletMapping findServletMapping(String urlPattern)
  {
    Element e = _find("servlet-mapping", "url-pattern", urlPattern);
    return e == null ? null : new ServletMapping(e);
  }

  public ServletMapping addServletMapping(String servletName, String urlPattern)
  {
    Element e = _add(m_root, "servlet-mapping");
    _add(e, "servlet-name").setTextContent(servletName);
    _add(e, "url-pattern").setTextContent(urlPattern);
    return new ServletMapping(e);
  }

  /** The mime-mapping element of the extension, or null. */
  public Element findMimeMapping(String extension)
  {
    return _find("mime-mapping", "extension", extension);
  }

  public Element addMimeMapping(String extension, String mimeType)
  {
    Element e = _add(m_root, "mime-mapping");
    _add(e, "extension").setTextContent(extension);
    _add(e, "mime-type").setTextContent(mimeType);
    return e;
  }

  /** @return the context parameter of that name, or null */
  public oracle.jdeveloper.xml.j2ee.Param findContextParam(String name)
  {
    Element e = _find("context-param", "param-name", name);
    return e == null ? null : new oracle.jdeveloper.xml.j2ee.Param(e);
  }

  /** Sets the context parameter's value, adding it when missing; a null value removes it. */
  public void addContextParam(String name, String value)
  {
    Element e = _find("context-param", "param-name", name);
    if (value == null)
    {
      if (e != null)
      {
        m_root.removeChild(e);
      }
      return;
    }
    if (e == null)
    {
      e = _add(m_root, "context-param");
      _add(e, "param-name").setTextContent(name);
      _add(e, "param-value");
    }
    _child(e, "param-value").setTextContent(value);
  }

  static Element _child(Element parent, String name)
  {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && name.equals(n.getLocalName() == null ? n.getNodeName() : n.getLocalName()))
      {
        return (Element)n;
      }
    }
    return null;
  }

  static Element _add(Element parent, String name)
  {
    Element e = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), name);
    parent.appendChild(e);
    return e;
  }

  private Element _find(String elementName, String childName, String value)
  {
    for (Node n = m_root.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && elementName.equals(n.getLocalName() == null ? n.getNodeName() : n.getLocalName()))
      {
        Element child = _child((Element)n, childName);
        if (child != null && value.equals(child.getTextContent().trim()))
        {
          return (Element)n;
        }
      }
    }
    return null;
  }

  private final Element m_root;
}
