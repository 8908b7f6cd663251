package oracle.adfdt.model.dvt.objects;

import org.w3c.dom.Element;

/** A {@code categorySort}: the item (attribute) sorted and the direction. */
public class CategorySort extends DvtBaseElementObject
{
  public CategorySort(Element element)
  {
    super(element);
  }

  public String getItem()
  {
    return getAttribute("item");
  }

  /**
   * The direction is returned as written; no set of values is enforced here.
   */
  public String getDirection()
  {
    return getAttribute("direction");
  }
}
