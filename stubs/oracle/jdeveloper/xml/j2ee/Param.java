/*
 * Stand-in for the host IDE's oracle.jdeveloper.xml.j2ee.Param: a parameter (context-param) of a web.xml: its name and value.
 */
package oracle.jdeveloper.xml.j2ee;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Param
{
  public Param(Element element)
  {
    m_element = element;
  }

  public String getParamValue()
  {
    return text("param-value");
  }

  private String text(String name)
  {
    for (Node n = m_element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && name.equals(n.getLocalName() == null ? n.getNodeName() : n.getLocalName()))
      {
        return n.getTextContent().trim();
      }
    }
    return null;
  }

  private final Element m_element;
}
