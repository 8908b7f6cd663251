package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Reads the {@code item} children of an item container (an edge, a data item, a data map). */
public class ItemContainerUtils
{
  private ItemContainerUtils()
  {
  }

  /** @return the objects of the container's {@code item} children, in document order */
  public static List<Item> getItems(DvtBaseElementObject container)
  {
    // A null container gives a new empty list, so callers can loop over or add to the result
    // without a null check.
    return container == null ? new ArrayList<Item>() : container.getItems();
  }

  /** @return the objects of the container's {@code item} children, in document order */
  public static List<Item> getChildItems(DvtBaseElementObject container)
  {
    // Gives exactly what getItems gives for the same container, including the empty list for null.
    return getItems(container);
  }

  /** @return the container's {@code item} child elements, in document order */
  public static List<Element> getItemElements(DvtBaseElementObject container)
  {
    List<Element> elements = new ArrayList<Element>();
    if (container == null || container.getElement() == null)
    {
      return elements;
    }
    // Only direct children are walked, so item elements nested deeper are not returned.
    for (Node n = container.getElement().getFirstChild(); n != null; n = n.getNextSibling())
    {
      // The local name, with the node name as fallback, matches item children both with and
      // without namespace-aware parsing.
      if (n instanceof Element && "item".equals(localName(n)))
      {
        elements.add((Element)n);
      }
    }
    return elements;
  }

  /** Whether the container's {@code data} child comes before its first {@code item} child. */
  public static boolean isDataItemsFirst(DvtBaseElementObject container)
  {
    if (container == null || container.getElement() == null)
    {
      return false;
    }
    for (Node n = container.getElement().getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element)
      {
        String name = localName(n);
        if ("data".equals(name))
        {
          // The first data or item element decides; other elements before it are skipped, and a
          // container with neither gives false.
          return true;
        }
        if ("item".equals(name))
        {
          return false;
        }
      }
    }
    return false;
  }

  private static String localName(Node n)
  {
    // getLocalName is null for nodes made without namespaces, so the node name is used for those.
    return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
  }
}
