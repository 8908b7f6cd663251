package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/** The {@code pages} of a pivot table data map: one item per page-edge attribute. */
public class Pages extends DvtBaseElementObject
{
  public Pages(Element element)
  {
    super(element);
  }

  /**
   * One value per item, in item order; no items gives an empty list.
   */
  public List<String> getItemValueList()
  {
    List<String> values = new ArrayList<String>();
    for (Item item : getItems())
    {
      values.add(item.getValue());
    }
    return values;
  }

  public void addItemValue(String value)
  {
    // Each call appends a new item, so adding the same value twice gives two items.
    createDefaultItem().setValue(value);
  }
}
