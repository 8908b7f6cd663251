/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.CtrlHierTypeBinding: only the members that the add-in calls.
 */
package oracle.adfdt.model.objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.Element;

/**
 * A {@code nodeDefinition} of a tree binding: the structure it is for ({@code DefName}), an
 * {@code AttrNames} list and an {@code Accessors} list of {@code Item Value="..."} elements.
 */
public class CtrlHierTypeBinding extends BaseElementObject
{
  public CtrlHierTypeBinding()
  {
  }

  public CtrlHierTypeBinding(Element element)
  {
    super(element);
  }

  public void setControlBinding(ControlBinding controlBinding)
  {
    m_controlBinding = controlBinding;
  }

  /** Keeps the namespace of the binding for this type binding; its element already has one. */
  public void saveNameSpace()
  {
  }

  public void setXMLAttribute(String name, String value)
  {
    setAttribute(name, value);
  }

  public String getViewDefName()
  {
    return getAttribute("DefName");
  }

  public void setViewDefName(String name)
  {
    setAttribute("DefName", name);
  }

  public String[] getAttrNames()
  {
    ArrayList<String> names = getNames("AttrNames");
    return names.toArray(new String[names.size()]);
  }

  public void setAttrNames(String[] names)
  {
    List<String> list = new ArrayList<String>();
    for (String name : names)
    {
      list.add(name);
    }
    setNames("AttrNames", list);
  }

  public ArrayList<String> getAccessorNames()
  {
    return getNames("Accessors");
  }

  public void setAccessorNames(ArrayList names)
  {
    setNames("Accessors", names);
  }

  /** @return the {@code Label} of the accessor's item, or null */
  public String getAccessorLabelName(String accessor)
  {
    Element item = findItem("Accessors", accessor);
    return item == null || !item.hasAttribute("Label") ? null : item.getAttribute("Label");
  }

  /** Sets the {@code Label} of the accessor's item; an empty label removes it. */
  public void setFolderLabelValue(String accessor, String label)
  {
    Element item = findItem("Accessors", accessor);
    if (item == null)
    {
      return;
    }
    if (label == null || label.length() == 0)
    {
      item.removeAttribute("Label");
    }
    else
    {
      item.setAttribute("Label", label);
    }
  }

  /**
   * @return the definitions of the attributes named in {@code AttrNames}, read from the structure
   * named by {@code DefName} under the binding's iterator definition
   */
  public List<AttributeDefinition> getAttributeDefinitions()
  {
    List<AttributeDefinition> result = new ArrayList<AttributeDefinition>();
    StructureDefinition root = null;
    if (m_controlBinding != null && m_controlBinding.getIteratorBinding() != null)
    {
      root = m_controlBinding.getIteratorBinding().getDefinition();
    }
    StructureDefinition structure = findStructure(root, getViewDefName(), new ArrayList<StructureDefinition>());
    if (structure == null)
    {
      return result;
    }
    for (String name : getNames("AttrNames"))
    {
      Object def = structure.getAttributeDefinitions().find(name);
      if (def instanceof AttributeDefinition)
      {
        result.add((AttributeDefinition)def);
      }
    }
    return result;
  }

  private static StructureDefinition findStructure(StructureDefinition sd, String fullName, List<StructureDefinition> seen)
  {
    if (sd == null || fullName == null || seen.contains(sd))
    {
      return null;
    }
    if (fullName.equals(sd.getFullName()))
    {
      return sd;
    }
    seen.add(sd);
    for (Iterator it = sd.getAccessorDefinitions().iterator(); it.hasNext();)
    {
      StructureDefinition found = findStructure(((AccessorDefinition)it.next()).getStructure(), fullName, seen);
      if (found != null)
      {
        return found;
      }
    }
    return null;
  }

  private ArrayList<String> getNames(String listName)
  {
    ArrayList<String> names = new ArrayList<String>();
    Element list = getChildElement(listName);
    if (list != null)
    {
      for (org.w3c.dom.Node n = list.getFirstChild(); n != null; n = n.getNextSibling())
      {
        if (n instanceof Element)
        {
          names.add(((Element)n).getAttribute("Value"));
        }
      }
    }
    return names;
  }

  /** Replaces the list's items by one {@code Item} per name, keeping the labels of names kept. */
  private void setNames(String listName, List names)
  {
    Element list = getChildElement(listName);
    List<Element> old = new ArrayList<Element>();
    if (list == null)
    {
      list = createElement(getNameSpaceUrl(), listName);
      m_element.appendChild(list);
    }
    else
    {
      for (org.w3c.dom.Node n = list.getFirstChild(); n != null; n = n.getNextSibling())
      {
        if (n instanceof Element)
        {
          old.add((Element)n);
        }
      }
      while (list.getFirstChild() != null)
      {
        list.removeChild(list.getFirstChild());
      }
    }
    for (Object name : names)
    {
      Element item = null;
      for (Element e : old)
      {
        if (String.valueOf(name).equals(e.getAttribute("Value")))
        {
          item = e;
        }
      }
      if (item == null)
      {
        item = createElement(getNameSpaceUrl(), "Item");
        item.setAttribute("Value", String.valueOf(name));
      }
      list.appendChild(item);
    }
  }

  private Element findItem(String listName, String value)
  {
    Element list = getChildElement(listName);
    if (list == null)
    {
      return null;
    }
    for (org.w3c.dom.Node n = list.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && value != null && value.equals(((Element)n).getAttribute("Value")))
      {
        return (Element)n;
      }
    }
    return null;
  }

  private ControlBinding m_controlBinding;
}
