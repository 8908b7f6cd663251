package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/** The {@code gaugeDataMap}: items by type (metric, minimum, ...) and a {@code thresholds} list. */
public class GaugeDataMap extends DataMap
{
  public GaugeDataMap()
  {
  }

  public GaugeDataMap(Element element)
  {
    super(element);
  }

  /** @return the items of the {@code thresholds} child (empty without one) */
  public List<Item> getThresholds()
  {
    Element thresholds = getChildElement("thresholds");
    if (thresholds == null)
    {
      // A fresh empty list; adding to it changes nothing in the document.
      return new ArrayList<Item>();
    }
    // Reuses the base class's item listing over the thresholds element.
    DvtBaseElementObject list = new DvtBaseElementObject(thresholds);
    list.setControlBinding(m_controlBinding);
    return list.getItems();
  }

  /** Takes the item out of the {@code thresholds} child. */
  public void removeThreshold(Item item)
  {
    Element thresholds = getChildElement("thresholds");
    // An item elsewhere, or no thresholds child at all, leaves the document unchanged.
    if (thresholds != null && item.getElement().getParentNode() == thresholds)
    {
      thresholds.removeChild(item.getElement());
    }
  }

  /** Appends the item to the {@code thresholds} child, made when missing. */
  public void addThreshold(Item item)
  {
    Element thresholds = getChildElement("thresholds");
    if (thresholds == null)
    {
      // Made on the first add, so reads never write an empty thresholds element.
      thresholds = appendNewChild("thresholds");
    }
    // appendChild moves an item whose element is already in a tree.
    thresholds.appendChild(item.getElement());
  }
}
