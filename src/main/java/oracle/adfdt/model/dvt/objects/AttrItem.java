package oracle.adfdt.model.dvt.objects;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A list of {@code Item Value="..." type="..."} elements inside a node definition (its
 * {@code AttrNames} or {@code Accessors}), or one of those items.
 */
public class AttrItem extends Item
{
  public AttrItem()
  {
  }

  public AttrItem(Element element)
  {
    super(element);
  }

  /** @return the {@code Value} of the element */
  public String getValue()
  {
    return getAttribute("Value");
  }

  public void setValue(String value)
  {
    setAttribute("Value", value);
  }

  /** Makes an {@code Item} element, appends it and returns its object. */
  public AttrItem createDefaultItem()
  {
    // The new item carries this list's control binding, like every object this package builds over
    // a child element.
    AttrItem item = new AttrItem(appendNewChild("Item"));
    item.setControlBinding(m_controlBinding);
    return item;
  }

  /** @return the object over the given item node, or null when there is none */
  public AttrItem createDefaultItem(Node node)
  {
    // Text, comment and other non-element nodes give null instead of failing the cast.
    if (!(node instanceof Element))
    {
      return null;
    }
    AttrItem item = new AttrItem((Element)node);
    item.setControlBinding(m_controlBinding);
    return item;
  }

  /** @return the first child element whose attribute has the given value, or null */
  public Node findChildWithAttribute(String name, String value)
  {
    for (Node n = m_element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      // A null value matches nothing, and the first matching child wins, so later duplicates are
      // never returned.
      if (n instanceof Element && value != null && value.equals(((Element)n).getAttribute(name)))
      {
        return n;
      }
    }
    return null;
  }
}
