package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import java.awt.geom.Point2D;
import java.util.Vector;

import oracle.dss.util.map.MapUtils;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.NodeList;

/**
 * CachedMap represents the metadata of a particular base map
 */
public class CachedMap
{
  // Properties associated with a cache map coming from a map cache service
  public final static String  prop_data_source    = "data_source" ;       // the database data source for this cache
  public final static String  prop_name           = "name" ;              // cached map name
  public final static String  prop_type           = "type" ;              // cached map type
  public final static String  prop_base_map       = "base_map" ;          // basemap name
  public final static String  prop_zoom_levels    = "zoom_levels" ;       // number of supported zoom levels for this map

  public final static String  prop_min_x          = "minX" ;              // the minimum X of the map extent area
  public final static String  prop_min_y          = "minY" ;              // the minimum Y of the map extent area
  public final static String  prop_max_x          = "maxX" ;              // the maximum X of the map extent area
  public final static String  prop_max_y          = "maxY" ;              // the maximum Y of the map extent area
  public final static String  prop_status         = "status" ;            // status of map cache
  public final static String  prop_online         = "online" ;            // value of status for cached map to be online

  // properties associated with each zoom level (for the cached map) that comes from the map cache service
  public final static String  zoom_tile_width        = "tile_width";      // width of each map tile
  public final static String  zoom_tile_height       = "tile_height";     // height of each map tile
  public final static String  zoom_tile_image_width  = "tile_image_width";  // width of each tile's image
  public final static String  zoom_tile_image_height = "tile_image_height"; // height of each tile's image

  /**
   * Results from getTransformedCenter() are converted to this SRID whenever the cache reports
   * another one.
   */
  public final static int    PREFERRED_SRID = 8307;                       // Spatial Reference ID preference for longitude/latitude

  private XMLElement m_xmlElem = null;
  private NodeList  m_zoomLevels = null;
  private NodeList  m_coordSystem = null;

  private String    m_mapCacheURL = null;
  private String    m_mapServiceURL = null;
  private MapUtils  m_mapUtils = null;

  public CachedMap(XMLElement xmlElem, String mapCacheUrl, String mapServiceUrl, MapUtils mapUtils)
  {
    m_xmlElem     = xmlElem;
    m_mapCacheURL = mapCacheUrl;
    m_mapServiceURL = mapServiceUrl;
    m_mapUtils = mapUtils;
  }

  public String getProperty(String propName)
  {
    return m_xmlElem.getAttribute(propName);
  }

  public int getSRID()
  {
    // get srid from the coord elem, which the zoom levels have a ref to
    int srid = -1;

    // retrieve the srid from the first coordinate system element
    if( getZoomLevels() ) {
      
    XMLElement coordElem = (XMLElement)m_coordSystem.item(0);
    if( coordElem != null ){
      String sSrid = coordElem.getAttribute("srid");
      // A missing or non-numeric srid attribute makes this throw NumberFormatException. With no
      // coordinate_system element, -1 is kept.
      srid = Integer.valueOf(sSrid).intValue();
    }
        }
    return srid;
  }

  public float getCenterX()
  {
    if(m_coordSystem == null && !getZoomLevels()){
      return 0;}
    // If the request in getZoomLevels() failed, the center is 0.
    // An empty list yields a null item and a center of 0.
    XMLElement coordElem = (XMLElement)m_coordSystem.item(0);    // use the first coordinate system element

    float  minx = 0;
    float  maxx = 0;
    float  centerX = 0;
    if(coordElem!=null){
    // get the map extent X coordinates, to calculate the center to:
    String sMinX = coordElem.getAttribute(CachedMap.prop_min_x);
     minx = Float.valueOf(sMinX).floatValue();  // minimum X co-ord of map data

    String sMaxX = coordElem.getAttribute(CachedMap.prop_max_x);
     maxx = Float.valueOf(sMaxX).floatValue();  // max X co-ord of map data
        // The center is the midpoint of the extent, e.g. minX -180 and maxX 180 give 0.
        centerX = (minx + maxx) / 2;
        }

    return centerX;
  }

  public float getCenterY()
  {
    if(m_coordSystem == null && !getZoomLevels()){
        return 0;}
    
    XMLElement coordElem = (XMLElement)m_coordSystem.item(0);
    float  miny = 0;
    float  maxy = 0;
    float  centerY = 0;
    if(coordElem!=null){
    // get the map extent Y coordinates, to calculate the center to:
    String sMinY = coordElem.getAttribute(CachedMap.prop_min_y);
     miny = Float.valueOf(sMinY).floatValue();  // minimum Y co-ord of map data

    String sMaxY = coordElem.getAttribute(CachedMap.prop_max_y);
     maxy = Float.valueOf(sMaxY).floatValue(); // max Y co-ord of map data
    // The midpoint of the Y extent, e.g. minY 10 and maxY 50 give 30.
    centerY = (miny + maxy) / 2;
        }

    return centerY;
  }

  public Point2D getTransformedCenter() throws Exception
  {
    Point2D center = new Point2D.Double();
   center.setLocation(getCenterX(),getCenterY());

    // An SRID of -1 (unknown) also differs from the preferred one, so the transform is attempted
    // with -1 as the source.
    int srid = getSRID();

    if( srid != CachedMap.PREFERRED_SRID ) {
      center = transformCoordinate(center,srid,CachedMap.PREFERRED_SRID);
    }

    return(center);
  }

  public Vector getThemeList()                                             
  {
    // Returns null, not an empty Vector, when no MapUtils was given.
    Vector v = null;
    if(m_mapUtils != null){
      v = m_mapUtils.getThemes(getProperty(CachedMap.prop_data_source),
                           getProperty(CachedMap.prop_base_map));
    }
    return v;
  }

  public XMLElement getZoomLevel(int iLevel){
    XMLElement xmlZoomLevel = null;
    if (getZoomLevels() && validZoomLevel(iLevel)) {
      xmlZoomLevel = (XMLElement)m_zoomLevels.item(iLevel);
    }
    return(xmlZoomLevel);
  }

  public boolean validZoomLevel(int iLevel)
  {
    return(getZoomLevels() && iLevel >= 0 && iLevel < m_zoomLevels.getLength() );
  }

  public double getZoomProperty(int iLevel, String prop)
  {
    double dVal = 0;
    XMLElement zoomElem = getZoomLevel(iLevel);
    // An invalid level makes getZoomLevel() return null, and this line then throws
    // NullPointerException.
    String sVal = zoomElem.getAttribute(prop);
    if( sVal != null )
      dVal = Double.valueOf(sVal).doubleValue();
    return(dVal);
  }

  // Lazily requests the zoom levels and coordinate system from the map cache service
  private boolean getZoomLevels()
  {
    // The service is asked only once per instance. A failed request leaves both lists null, so the
    // next call asks again.
    if (m_zoomLevels == null) {
      try {
        String ds  = getProperty(CachedMap.prop_data_source);
        String ci  = getProperty(CachedMap.prop_name);

          // The cache is named as "<data_source>.<name>", both taken from this element's
          // attributes.
          String zoomXML =
          "<?xml version=\"1.0\" standalone=\"yes\"?> " +
          "<map_cache_admin_request> "+
          "<get_client_config  map_cache_names = \"" + ds + "." + ci +  "\" " +
          "format=\"XML\"/> " +
          "</map_cache_admin_request>";

      String zoomLvls = MapUtils.executeRequest(m_mapCacheURL, zoomXML);
      XMLDocument _xmlDoc = MapUtils.parseXML(zoomLvls);
      m_zoomLevels = _xmlDoc.getElementsByTagName("zoom_level");
      m_coordSystem = _xmlDoc.getElementsByTagName("coordinate_system");
          }
        catch(Exception e) {
          e.printStackTrace();
        }
      }
    return m_zoomLevels != null;
  }

  public Point2D transformCoordinate(Point2D orig, int fromSrid, int toSrid) throws Exception
  {
    java.lang.Integer.toString(fromSrid);
    java.lang.Integer.toString(toSrid);
    Double.toString(orig.getX());
    Double.toString(orig.getY());


    String ds  = getProperty(CachedMap.prop_data_source);
    Point2D newPoint = m_mapUtils.transformCoordinate(orig,ds,fromSrid,toSrid);
    return newPoint;
  }

}
