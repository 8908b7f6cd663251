package oracle.adfdt.model.dvt.objects;

import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.adfdt.model.objects.CtrlHier;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A DVT control binding whose data comes from a cube of hierarchies: the base of the graph, gauge,
 * Gantt and pivot table bindings of a page definition. Its data map is its child element named
 * {@code <kind>DataMap}.
 */
public class CtrlCubicHier extends CtrlHier
{
  public CtrlCubicHier()
  {
  }

  public CtrlCubicHier(Element element)
  {
    super(element);
  }

  /** @return the element's namespace, or the DVT binding namespace without an element */
  public String getNameSpaceUrl()
  {
    // With no element yet, or an element without a namespace, new children still go into the DVT
    // namespace.
    if (m_element != null && m_element.getNamespaceURI() != null)
    {
      return m_element.getNamespaceURI();
    }
    return DvtBaseElementObject.DVT_NS;
  }

  /** @return the element name of this binding's data map */
  protected String getDataMapElementName()
  {
    // The tag plus DataMap, as in graphDataMap for a graph binding.
    return getXMLElementTag() + "DataMap";
  }

  /** @return the object for a data map element of this binding */
  protected DataMap createDataMapObject(Element element)
  {
    // Subclasses override this to supply their own data map type; dataMap() then sets the binding
    // on it.
    return new DataMap(element);
  }

  /** Makes a data map element, appends it and returns its object. */
  public DataMap createDefaultDatamap()
  {
    // An existing data map is not removed, and getDataMap returns the first one found.
    Element element = createElement(getNameSpaceUrl(), getDataMapElementName());
    m_element.appendChild(element);
    return dataMap(element);
  }

  /** @return the data map child, or null */
  public DataMap getDataMap()
  {
    for (Element child : getChildElements(null))
    {
      // Matching is by local-name suffix, so any child ending in DataMap counts; the first in
      // document order wins.
      if (localNameOf(child).endsWith("DataMap"))
      {
        return dataMap(child);
      }
    }
    return null;
  }

  /** Makes the given data map this binding's only one. */
  public void setDatamap(DataMap dataMap)
  {
    DataMap old = getDataMap();
    // Passing the current map back leaves it in place; only the first old map found is removed.
    if (old != null && old.getElement() != dataMap.getElement())
    {
      m_element.removeChild(old.getElement());
    }
    // A map already under this element is not appended again, which would move it to the end.
    if (dataMap.getElement().getParentNode() != m_element)
    {
      m_element.appendChild(dataMap.getElement());
    }
  }

  private DataMap dataMap(Element element)
  {
    DataMap dataMap = createDataMapObject(element);
    dataMap.setControlBinding(this);
    return dataMap;
  }

  /** @return the name of the edge that holds the column layers */
  public String getColumnEdgeName()
  {
    return "columns";
  }

  /** @return the name of the edge that holds the row layers */
  public String getRowEdgeName()
  {
    return "rows";
  }

  /** @return the label of the data source picker, or null for the default one */
  public String getDataSourceLabel()
  {
    return null;
  }

  /** @return the prefix of this binding's dialog title keys, or null when it has none */
  protected String getTitleKeyPrefix()
  {
    return null;
  }

  /** @return the title of the dialog that creates or edits this binding */
  public String getCustomDialogTitle(boolean isEdit)
  {
    // Without a prefix the generic title is used; a GRAPH prefix gives the key
    // GRAPH_EDIT_BINDING_TITLE or GRAPH_CREATE_BINDING_TITLE.
    String prefix = getTitleKeyPrefix();
    if (prefix == null)
    {
      return getCustomDialogTitle();
    }
    return getResource(prefix + (isEdit ? "_EDIT_BINDING_TITLE" : "_CREATE_BINDING_TITLE"));
  }

  /** @return the attributes the data map uses: each item value once, in document order */
  public List<String> getAttrNames()
  {
    List<String> names = new ArrayList<String>();
    DataMap dataMap = getDataMap();
    if (dataMap == null)
    {
      return names;
    }
    // Searches every descendant in any namespace, so items of edges, data items and nested lists
    // all count.
    NodeList items = dataMap.getElement().getElementsByTagNameNS("*", "item");
    for (int i = 0; i < items.getLength(); i++)
    {
      String value = ((Element)items.item(i)).getAttribute("value");
      // Items with an empty value are skipped, and a repeated value keeps its first position.
      if (value.length() > 0 && !names.contains(value))
      {
        names.add(value);
      }
    }
    return names;
  }

  /** @return the text of a key of the binding panels' bundle, or the key when it is missing */
  static String getResource(String key)
  {
    try
    {
      // A missing bundle or key yields the key itself, so a title is never null.
      return ResourceBundle.getBundle(BUNDLE).getString(key);
    }
    catch (MissingResourceException e)
    {
      return key;
    }
  }

  private static final String BUNDLE = "oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResourceBundle";
}
