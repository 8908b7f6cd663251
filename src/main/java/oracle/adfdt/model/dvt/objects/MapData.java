package oracle.adfdt.model.dvt.objects;

import org.w3c.dom.Element;

/** The {@code data} element of a map theme data map: its items are the theme's data. */
public class MapData extends DvtBaseElementObject
{
  public MapData()
  {
  }

  /**
   * Wraps an existing data element; MapThemeDataMap builds its objects this way.
   */
  public MapData(Element element)
  {
    super(element);
  }
}
