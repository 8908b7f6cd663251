package oracle.adfdt.model.dvt.objects;

import org.w3c.dom.Element;

/** The {@code mapThemeDataMap}: location items and a {@code data} child with the theme's data items. */
public class MapThemeDataMap extends DataMap
{
  public MapThemeDataMap()
  {
  }

  public MapThemeDataMap(Element element)
  {
    super(element);
  }

  /** @return the {@code data} child, or null */
  public MapData getData()
  {
    Element data = getChildElement("data");
    if (data == null)
    {
      return null;
    }
    // Each call makes a new wrapper, which shares this map's control binding.
    MapData mapData = new MapData(data);
    mapData.setControlBinding(m_controlBinding);
    return mapData;
  }

  /** Makes a {@code data} element, appends it and returns its object. */
  public MapData createDefaultMapData()
  {
    // Appends a data element without checking whether one is already there.
    MapData mapData = new MapData(appendNewChild("data"));
    mapData.setControlBinding(m_controlBinding);
    return mapData;
  }
}
