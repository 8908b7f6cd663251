/*
 * Stand-in for the host IDE's oracle.jdeveloper.xml.j2ee.war.ServletMapping: only the members that the add-in calls.
 */
package oracle.jdeveloper.xml.j2ee.war;

import org.w3c.dom.Element;

/** A servlet-mapping element of web.xml. */
public class ServletMapping
{
  ServletMapping(Element element)
  {
    m_element = element;
  }

  private final Element m_element;
}
