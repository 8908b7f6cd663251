package oracle.adfdt.model.dvt.objects;

import oracle.adfdt.model.objects.CtrlValue;

import org.w3c.dom.Element;

/**
 * The {@code mapTheme} binding of a page definition. It knows the theme element of the page it
 * binds ({@code setThemeRoot}) and whether that theme's value is an EL expression already.
 */
public class CtrlMapTheme extends CtrlValue
{
  public CtrlMapTheme()
  {
  }

  public CtrlMapTheme(Element element)
  {
    super(element);
  }

  /** @return the element's namespace, or the DVT binding namespace without an element */
  public String getNameSpaceUrl()
  {
    // Same namespace fallback as the other DVT bindings, so new children land in the DVT
    // namespace.
    if (m_element != null && m_element.getNamespaceURI() != null)
    {
      return m_element.getNamespaceURI();
    }
    return DvtBaseElementObject.DVT_NS;
  }

  /** Makes a {@code mapThemeDataMap} element, appends it and returns its object. */
  public MapThemeDataMap createDefaultMapThemeDatamap()
  {
    // An existing mapThemeDataMap is not removed first.
    Element element = createElement(getNameSpaceUrl(), "mapThemeDataMap");
    m_element.appendChild(element);
    MapThemeDataMap dataMap = new MapThemeDataMap(element);
    dataMap.setControlBinding(this);
    return dataMap;
  }

  /** @return the {@code mapThemeDataMap} child, or null */
  public MapThemeDataMap getMapThemeDataMap()
  {
    Element element = getChildElement("mapThemeDataMap");
    if (element == null)
    {
      return null;
    }
    // A fresh object on each call, carrying this binding.
    MapThemeDataMap dataMap = new MapThemeDataMap(element);
    dataMap.setControlBinding(this);
    return dataMap;
  }

  /** @return the data map's {@code mapThemeType} (color, barChart, pieChart, point), or null */
  public String getMapThemeType()
  {
    MapThemeDataMap dataMap = getMapThemeDataMap();
    // Null without a data map, which then gives the predefined-theme title.
    return dataMap == null ? null : dataMap.getAttribute("mapThemeType");
  }

  public Element getThemeRoot()
  {
    return m_themeRoot;
  }

  public void setThemeRoot(Element themeRoot)
  {
    // Kept in this object only; nothing here writes it to the binding element.
    m_themeRoot = themeRoot;
  }

  public boolean isElExpression()
  {
    return m_elExpression;
  }

  public void setElExpression(boolean elExpression)
  {
    // Held in memory only, like the theme root.
    m_elExpression = elExpression;
  }

  /** @return the create or edit title for this binding's theme type */
  public String getCustomDialogTitle()
  {
    String type = getMapThemeType();
    // Any type other than the four below, null included, keeps the predefined-theme prefix.
    String prefix = "MAP_PREDEFINED_THEME";
    if ("color".equals(type))
    {
      prefix = "MAP_COLOR_THEME";
    }
    else if ("barChart".equals(type))
    {
      prefix = "MAP_BAR_THEME";
    }
    else if ("pieChart".equals(type))
    {
      prefix = "MAP_PIE_THEME";
    }
    else if ("point".equals(type))
    {
      prefix = "MAP_POINT_THEME";
    }
    // Create or edit is chosen by isNewInstance, so an existing barChart theme gives
    // MAP_BAR_THEME_EDIT_BINDING_TITLE.
    return CtrlCubicHier.getResource(prefix + (isNewInstance() ? "_CREATE_BINDING_TITLE" : "_EDIT_BINDING_TITLE"));
  }

  private Element m_themeRoot;
  private boolean m_elExpression;
}
