package oracle.adfdt.model.dvt.objects;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An {@code item} of an edge, a data item or a data map: an attribute ({@code value}) with its
 * label, qualifier, type, sort and aggregation settings.
 */
public class Item extends DvtBaseElementObject
{
  /** The value of an item whose attribute is not chosen yet. */
  public static final String EMPTY_ITEM_VALUE = "";

  public Item()
  {
  }

  public Item(Element element)
  {
    super(element);
  }

  public String getValue()
  {
    return getAttribute("value");
  }

  public void setValue(String value)
  {
    setAttribute("value", value);
  }

  public String getLabel()
  {
    return getAttribute("label");
  }

  /** @return the label of the item ({@code label}) */
  public String getItemLabel()
  {
    return getLabel();
  }

  /** @return the {@code name} of the item (the layer an item of a slice sort is for) */
  public String getName()
  {
    return getAttribute("name");
  }

  public String getSortAttribute()
  {
    return getAttribute("sortAttribute");
  }

  /** Sets the sort attribute; null removes it. */
  public void setSortAttribute(String sortAttribute)
  {
    setAttribute("sortAttribute", sortAttribute);
  }

  public String getAggregateType()
  {
    return getAttribute("aggregateType");
  }

  public void setAggregateType(String aggregateType)
  {
    setAttribute("aggregateType", aggregateType);
  }

  /** Removes the aggregation settings of the item. */
  public void removeProperties()
  {
    // Only these three attributes go; value, label and sort settings stay.
    m_element.removeAttribute("aggregateType");
    m_element.removeAttribute("aggregateLocation");
    m_element.removeAttribute("aggregateLabel");
  }

  /** @return a copy of the item over a deep copy of its element, not yet added anywhere */
  public Object clone()
  {
    // The deep copy takes child elements and attributes, has no parent, and shares the control
    // binding.
    Item copy = new Item((Element)m_element.cloneNode(true));
    copy.setControlBinding(m_controlBinding);
    return copy;
  }

  /** @return the {@code value} of the first child element of an item node, or null */
  public static String getChildValue(Node itemNode)
  {
    // A null node gives null; child elements without a value attribute are passed over.
    for (Node n = itemNode == null ? null : itemNode.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && ((Element)n).hasAttribute("value"))
      {
        return ((Element)n).getAttribute("value");
      }
    }
    return null;
  }

  /** @return the {@code location} of an item node, or null */
  public static String getLocation(Node itemNode)
  {
    // A missing location gives null, as does a node that is not an element.
    if (itemNode instanceof Element && ((Element)itemNode).hasAttribute("location"))
    {
      return ((Element)itemNode).getAttribute("location");
    }
    return null;
  }
}
