/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.CtrlAction: an action binding and its
 * {@code NamedData} parameters.
 */
package oracle.adfdt.model.objects;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.jbo.server.util.JboNamedData;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Its parameters are the {@code NamedData} elements under its child elements. */
public class CtrlAction extends CtrlValue
{
  public CtrlAction()
  {
  }

  public CtrlAction(Element element)
  {
    super(element);
  }

  /** @return the parameters by name, each read from its {@code NDName}/{@code NDValue} */
  public Map getParametersMap()
  {
    Map<String, JboNamedData> map = new LinkedHashMap<String, JboNamedData>();
    for (Element nd : getNamedData())
    {
      map.put(nd.getAttribute("NDName"), new JboNamedData(nd.getAttribute("NDName"), nd.getAttribute("NDValue")));
    }
    return map;
  }

  /** Sets the {@code NDValue} of the named parameter, if there is one. */
  public void setParameterValue(String name, String value)
  {
    for (Element nd : getNamedData())
    {
      if (name.equals(nd.getAttribute("NDName")))
      {
        nd.setAttribute("NDValue", value);
      }
    }
  }

  private java.util.List<Element> getNamedData()
  {
    java.util.List<Element> result = new java.util.ArrayList<Element>();
    org.w3c.dom.NodeList all = m_element.getElementsByTagNameNS("*", "NamedData");
    for (int i = 0; i < all.getLength(); i++)
    {
      Node n = all.item(i);
      result.add((Element)n);
    }
    return result;
  }
}
