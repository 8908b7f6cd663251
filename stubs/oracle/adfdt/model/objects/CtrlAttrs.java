/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.CtrlAttrs: an {@code attributeValues}
 * binding: an {@code AttrNames} list of the attributes it binds.
 */
package oracle.adfdt.model.objects;

import java.util.Collection;

import oracle.binding.meta.Definition;

import org.w3c.dom.Element;

public class CtrlAttrs extends CtrlValue
{
  public CtrlAttrs()
  {
  }

  public CtrlAttrs(Element element)
  {
    super(element);
  }

  /** Writes the {@code AttrNames} list from the given names, replacing the one there. */
  public void initializeFromDefinition(DataControl dataControl, Definition definition, Collection attrNames)
  {
    Element old = getChildElement("AttrNames");
    if (old != null)
    {
      m_element.removeChild(old);
    }
    Element names = createElement(getNameSpaceUrl(), "AttrNames");
    for (Object name : attrNames)
    {
      Element item = createElement(getNameSpaceUrl(), "Item");
      item.setAttribute("Value", String.valueOf(name));
      names.appendChild(item);
    }
    m_element.appendChild(names);
  }
}
