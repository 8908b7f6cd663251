package oracle.adfdt.model.dvt.objects;

import org.w3c.dom.Element;

/**
 * The data map of a DVT binding (for example {@code graphDataMap}): its edges, node definitions
 * and, for a pivot table, its sorts, hierarchies, drills and pages.
 */
public class DataMap extends DvtBaseElementObject
{
  public DataMap()
  {
  }

  public DataMap(Element element)
  {
    super(element);
  }

  /** @return the edge child with that name, or null */
  public Edge getEdge(String name)
  {
    Element element = getChildElement(name);
    // Looked up by the edge's element name, such as series or rows.
    return element == null ? null : edge(element);
  }

  /** Makes an edge element of that name, appends it and returns its object. */
  public Edge createDefaultEdge(String name)
  {
    // An edge of the same name already present is kept alongside the new one.
    return edge(appendNewChild(name));
  }

  private Edge edge(Element element)
  {
    Edge edge = new Edge(element);
    edge.setControlBinding(m_controlBinding);
    return edge;
  }

  /** Makes a {@code nodeDefinition} element, appends it and returns its object. */
  public CubicHierTypeBinding createDefaultCubicHierTypeBinding()
  {
    // The node definition shares this map's control binding.
    CubicHierTypeBinding binding = new CubicHierTypeBinding(appendNewChild("nodeDefinition"));
    binding.setControlBinding(m_controlBinding);
    return binding;
  }

  /** @return a new attribute-names object without an element (see {@link AttrItem#initializeFromElement}) */
  public AttrItem createAttrItemObject()
  {
    // No element is made or appended here; only the control binding is set.
    AttrItem item = new AttrItem();
    item.setControlBinding(m_controlBinding);
    return item;
  }

  public Sorts getSorts()
  {
    Element element = getChildElement("sorts");
    // Sorts, hierarchies, drills and pages objects get no control binding, unlike edges and node
    // definitions.
    return element == null ? null : new Sorts(element);
  }

  public Sorts createDefaultSorts()
  {
    return new Sorts(appendNewChild("sorts"));
  }

  public void removeSorts()
  {
    // Removes every sorts child, not only the first.
    removeChildElements("sorts");
  }

  public boolean isEmptySorts()
  {
    return isEmpty("sorts");
  }

  public Hierarchies getHierarchies()
  {
    Element element = getChildElement("hierarchies");
    return element == null ? null : new Hierarchies(element);
  }

  public Hierarchies createDefaultHierarchies()
  {
    return new Hierarchies(appendNewChild("hierarchies"));
  }

  public void removeHierarchies()
  {
    removeChildElements("hierarchies");
  }

  public boolean isEmptyHierarchies()
  {
    return isEmpty("hierarchies");
  }

  public Drills getDrills()
  {
    Element element = getChildElement("drills");
    return element == null ? null : new Drills(element);
  }

  public Drills createDefaultDrills()
  {
    return new Drills(appendNewChild("drills"));
  }

  public void removeDrills()
  {
    removeChildElements("drills");
  }

  public Pages getPages()
  {
    Element element = getChildElement("pages");
    return element == null ? null : new Pages(element);
  }

  public Pages createDefaultPages()
  {
    return new Pages(appendNewChild("pages"));
  }

  public void removePages()
  {
    removeChildElements("pages");
  }

  /** Removes the {@code aggregatedItems} edge. */
  public void removeAggregatedItems()
  {
    removeChildElements("aggregatedItems");
  }

  public boolean isEmptyAggregatedItems()
  {
    // An aggregatedItems edge with no element child counts as empty.
    return isEmpty("aggregatedItems");
  }

  /**
   * Makes a {@code pivotFilterBar} page element in the namespace and document of the given pivot
   * table element; the caller puts it in the page.
   */
  public PivotFilterBar createDefaultPivotFilterBar(Element pivotTable)
  {
    return new PivotFilterBar(pivotTable.getOwnerDocument().createElementNS(pivotTable.getNamespaceURI(), "pivotFilterBar"));
  }

  /** Whether the child of that name is missing or has no child elements. */
  private boolean isEmpty(String name)
  {
    Element element = getChildElement(name);
    if (element == null)
    {
      return true;
    }
    // Only element children count, so whitespace text between tags still leaves it empty.
    for (org.w3c.dom.Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element)
      {
        return false;
      }
    }
    return true;
  }
}
