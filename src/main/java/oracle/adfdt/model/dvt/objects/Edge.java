package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * An edge of a data map (for example {@code series}, {@code groups}, {@code rows},
 * {@code columns}): its items and at most one {@code data} item; a hierarchical edge holds node
 * definitions.
 */
public class Edge extends DvtBaseElementObject
{
  public Edge()
  {
  }

  public Edge(Element element)
  {
    super(element);
  }

  /** @return the {@code data} child, or null */
  public DataItem getDataItem()
  {
    // Looked up by name; setDataItem keeps at most one data child.
    Element data = getChildElement("data");
    if (data == null)
    {
      return null;
    }
    DataItem dataItem = new DataItem(data);
    dataItem.setControlBinding(m_controlBinding);
    return dataItem;
  }

  /** Makes a {@code data} element, appends it and returns its object. */
  public DataItem createDefaultDataItem()
  {
    DataItem dataItem = new DataItem(appendNewChild("data"));
    dataItem.setControlBinding(m_controlBinding);
    return dataItem;
  }

  /** As {@link #createDefaultDataItem()}, marking duplicate rows as aggregated when asked. */
  public DataItem createDefaultDataItem(boolean aggregateDuplicates)
  {
    DataItem dataItem = createDefaultDataItem();
    // With false the aggregateDuplicates attribute is not written at all.
    if (aggregateDuplicates)
    {
      dataItem.setAggregateDuplicates(true);
    }
    return dataItem;
  }

  /** Makes the given data item this edge's only {@code data} child. */
  public void setDataItem(DataItem dataItem)
  {
    for (Element data : getChildElements("data"))
    {
      // Every data child except the given one is removed; a null argument removes them all.
      if (dataItem == null || data != dataItem.getElement())
      {
        m_element.removeChild(data);
      }
    }
    // Appended only when not already here, so keeping the current item does not move it.
    if (dataItem != null && dataItem.getElement().getParentNode() != m_element)
    {
      m_element.appendChild(dataItem.getElement());
    }
  }

  public void addItem(Item item)
  {
    appendChild(item);
  }

  /** Removes the {@code item} children; the data item stays. */
  public void removeItemNodes()
  {
    // Only item children go; data and nodeDefinition children stay.
    removeChildElements("item");
  }

  /** @return the node definitions of a hierarchical edge, or null when it has none */
  public List<CubicHierTypeBinding> getTypeBindings()
  {
    List<Element> children = getChildElements("nodeDefinition");
    // Null instead of an empty list, so callers must check for null before iterating.
    if (children.isEmpty())
    {
      return null;
    }
    List<CubicHierTypeBinding> result = new ArrayList<CubicHierTypeBinding>();
    for (Element child : children)
    {
      CubicHierTypeBinding binding = new CubicHierTypeBinding(child);
      // Each node definition shares the edge's control binding.
      binding.setControlBinding(m_controlBinding);
      result.add(binding);
    }
    return result;
  }
}
