/*
 * Stand-in for the host IDE's oracle.dss.util.map.MapConfig: a geographic map configuration: the map viewer and geocoder URLs of an id.
 */
package oracle.dss.util.map;

public class MapConfig
{
  /** The web.xml context parameter that lists the map configuration ids. */
  public static final String MAP_CONFIGS = "oracle.adf.view.faces.geoMap.MAP_CONFIGS";

  public MapConfig(String id)
  {
    m_id = id;
  }

  public String getId()
  {
    return m_id;
  }

  public String getMapViewUrl()
  {
    return m_mapViewUrl;
  }

  public void setMapViewUrl(String url)
  {
    m_mapViewUrl = url;
  }

  public String getGeoCoderUrl()
  {
    return m_geoCoderUrl;
  }

  public void setGeoCoderUrl(String url)
  {
    m_geoCoderUrl = url;
  }

  /** @return the name of the context parameter holding the map viewer URL of the id */
  public static String getMapViewerUrlPara(String id)
  {
    return "oracle.adf.view.faces.geoMap." + id + ".MAP_VIEWER_URL";
  }

  /** @return the name of the context parameter holding the geocoder URL of the id */
  public static String getGeocoderUrlPara(String id)
  {
    return "oracle.adf.view.faces.geoMap." + id + ".GEOCODER_URL";
  }

  private final String m_id;
  private String m_mapViewUrl;
  private String m_geoCoderUrl;
}
