package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The drill paths of a pivot table data map: {@code hierarchies} holds one
 * {@code item value location} per parent attribute, with a {@code child value label} element
 * naming the attribute it drills to.
 */
public class Hierarchies extends DvtBaseElementObject
{
  public Hierarchies(Element element)
  {
    super(element);
  }

  /** @return the {@code value} of each item, in order */
  public List<String> getItemValueList()
  {
    List<String> values = new ArrayList<String>();
    for (Item item : getItems())
    {
      values.add(item.getValue());
    }
    return values;
  }

  /** @return the item element with that value, or null */
  public Node getItemNode(String value)
  {
    for (Item item : getItems())
    {
      // A null value finds nothing; the first item with the value wins.
      if (value != null && value.equals(item.getValue()))
      {
        return item.getElement();
      }
    }
    return null;
  }

  /** @return the {@code location} of the item with that value, or null */
  public String getItemLocation(String value)
  {
    // Null when no item has the value or that item has no location.
    return Item.getLocation(getItemNode(value));
  }

  /** @return the child value of each item, in order */
  public List<String> getChildren()
  {
    List<String> children = new ArrayList<String>();
    for (Item item : getItems())
    {
      String child = Item.getChildValue(item.getElement());
      // Items without a child value are skipped, so positions need not line up with
      // getItemValueList.
      if (child != null)
      {
        children.add(child);
      }
    }
    return children;
  }

  /**
   * Adds a drill path from the item to its child attribute at the given location.
   * @return false when the item already has a path
   */
  public boolean addDrillPath(String itemValue, String childValue, String childLabel, String childItemValue,
                              String location)
  {
    // One drill path per parent attribute; a second call for the same item changes nothing.
    if (getItemNode(itemValue) != null)
    {
      return false;
    }
    Item item = createDefaultItem();
    item.setValue(itemValue);
    if (location != null)
    {
      item.setAttribute("location", location);
    }
    Element child = createElement(getNameSpaceUrl(), "child");
    // childValue wins, and childItemValue is used only when it is null: null and Region give value
    // Region.
    child.setAttribute("value", childValue != null ? childValue : childItemValue);
    if (childLabel != null)
    {
      child.setAttribute("label", childLabel);
    }
    item.getElement().appendChild(child);
    return true;
  }
}
