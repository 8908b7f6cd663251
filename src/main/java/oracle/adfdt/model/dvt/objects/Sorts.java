package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The {@code sorts} of a pivot table data map: {@code categorySort item direction} elements and
 * at most one {@code sliceSort edge direction nullsFirst grouped} with {@code item name value}
 * children.
 */
public class Sorts extends DvtBaseElementObject
{
  public Sorts(Element element)
  {
    super(element);
  }

  /** Appends a category sort of the item in the given direction. */
  public void addCategorySort(String item, String direction)
  {
    Element sort = appendNewChild("categorySort");
    sort.setAttribute("item", item);
    // A null direction leaves the attribute off the element.
    if (direction != null)
    {
      sort.setAttribute("direction", direction);
    }
  }

  public List<CategorySort> getCategorySorts()
  {
    List<CategorySort> sorts = new ArrayList<CategorySort>();
    for (Element element : getChildElements("categorySort"))
    {
      sorts.add(new CategorySort(element));
    }
    return sorts;
  }

  /** @return the slice sort, made and appended when missing and asked to, or null */
  public SliceSort getSliceSort(boolean create)
  {
    Element element = getChildElement("sliceSort");
    if (element == null)
    {
      if (!create)
      {
        return null;
      }
      // Appended only when no sliceSort exists, which keeps one slice sort per sorts.
      element = appendNewChild("sliceSort");
    }
    return new SliceSort(element);
  }

  /**
   * Sorts the edge's slices by the member {@code value} of the layer {@code name}: sets the slice
   * sort's settings and appends the item to it.
   */
  public void addSort(String direction, String edge, boolean nullsFirst, boolean grouped, String name, String value)
  {
    // Every call reuses the one slice sort: the settings of the last call win, while items add up.
    // Two calls give two items and the second call's direction.
    SliceSort sliceSort = getSliceSort(true);
    sliceSort.setAttribute("edge", edge);
    sliceSort.setAttribute("direction", direction);
    // Written as "true" or "false", the text SliceSort.isNullsFirst compares against.
    sliceSort.setAttribute("nullsFirst", String.valueOf(nullsFirst));
    sliceSort.setAttribute("grouped", String.valueOf(grouped));
    Item item = sliceSort.createDefaultItem();
    item.setAttribute("name", name);
    item.setValue(value);
  }
}
