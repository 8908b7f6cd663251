/*
 * Stand-in for the host IDE's oracle.jdeveloper.xml.j2ee.war.Servlet: only the members that the add-in calls.
 */
package oracle.jdeveloper.xml.j2ee.war;

import org.w3c.dom.Element;

/** A servlet element of web.xml. */
public class Servlet
{
  Servlet(Element element)
  {
    m_element = element;
  }

  public String getServletClass()
  {
    return WebApp._child(m_element, "servlet-class").getTextContent().trim();
  }

  void setServletClass(String servletClass)
  {
    WebApp._child(m_element, "servlet-class").setTextContent(servletClass);
  }

  public void addSecurityRoleRef(String roleName, String roleLink)
  {
    Element ref = WebApp._add(m_element, "security-role-ref");
    WebApp._add(ref, "role-name").setTextContent(roleName);
    WebApp._add(ref, "role-link").setTextContent(roleLink);
  }

  private final Element m_element;
}
