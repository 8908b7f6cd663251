package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/** A {@code sliceSort}: the direction, the place of nulls and the items that pick the slice. */
public class SliceSort extends DvtBaseElementObject
{
  public SliceSort(Element element)
  {
    super(element);
  }

  /**
   * The raw attribute text; nothing here checks it against known directions.
   */
  public String getDirection()
  {
    return getAttribute("direction");
  }

  public boolean isNullsFirst()
  {
    // Only the exact text "true" counts; a missing attribute, "TRUE" or "yes" reads as false.
    return "true".equals(getAttribute("nullsFirst"));
  }

  /** @return the {@code name} of each item, in order */
  public List<String> getItemNames()
  {
    List<String> names = new ArrayList<String>();
    for (Item item : getItems())
    {
      names.add(item.getName());
    }
    return names;
  }
}
