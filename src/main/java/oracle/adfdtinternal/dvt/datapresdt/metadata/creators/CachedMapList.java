/*
 * Builds a list of the map caches that a map server's cache service reports, and looks them up by
 * data source and cache instance name. The constructor works out the map and cache servlet URLs,
 * asks the cache service for its status, and wraps each reported cache instance in a CachedMap
 * that shares those URLs and one MapUtils. Every lookup scans that list in order. If the status
 * request fails, the lookups return empty vectors or null.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import java.util.Vector;

import oracle.dss.util.map.MapUtils;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.NodeList;

public class CachedMapList
{
  private static final String mapServlet = "/omserver";
  private static final String mapCacheServlet = "/mcserver";

  private Vector  m_vCache = null;
  private Vector  m_vDataSources = null;
  private String  m_serviceUrl = null;
  private String  m_mapCacheUrl = null;
  private MapUtils m_mapUtils = null;

  /**
   * The list is built at once. A failure is only printed, so getDataSources may then return null.
   */
  public CachedMapList(String url)
  {
    buildMapList(url);
  }

  private void init(String baseUrl)
  {
    // we need access to both map and map cache service
    if( baseUrl.endsWith(mapServlet) ) {
      m_serviceUrl = baseUrl;
      String serviceUrl = baseUrl.substring(0,baseUrl.indexOf(mapServlet));
      m_mapCacheUrl = serviceUrl + mapCacheServlet;
    }
    else{
      if(baseUrl.endsWith("/")){
         baseUrl = baseUrl.substring(0,baseUrl.length() - 1);}
      m_serviceUrl = baseUrl + mapServlet;
      m_mapCacheUrl  = baseUrl +  mapCacheServlet;
    }
    m_mapUtils = new MapUtils(m_serviceUrl);
  }

  /**
   * The vectors are replaced only when the service answers, so the result tells whether any cache
   * list exists, not whether this request succeeded.
   */
  public boolean buildMapList(String mapCacheURL)
  {
    try
    {
     init(mapCacheURL);
      String cacheStatus = "<?xml version=\"1.0\" standalone=\"yes\"?> <map_cache_admin_request> <get_cache_status /> </map_cache_admin_request>";
      String result = MapUtils.executeRequest(m_mapCacheUrl, cacheStatus);
      if( result != null){
        XMLDocument _xmlDoc = MapUtils.parseXML(result);
        NodeList _nList = _xmlDoc.getElementsByTagName("cache_instance");
        int size = _nList.getLength();
        m_vCache = new Vector();
        m_vDataSources = new Vector();

        for (int i=0; i<size; i++)
        {
          XMLElement elem = (XMLElement)_nList.item(i);
          String  type = elem.getAttribute(CachedMap.prop_type);
          String  ds   = elem.getAttribute(CachedMap.prop_data_source);

          // Each data source is recorded once, while each kept instance becomes its own CachedMap.
          if (type != null) {
            if (!m_vDataSources.contains(ds)) {
              m_vDataSources.add(ds);
            }
            m_vCache.add(new CachedMap(elem, m_mapCacheUrl, m_serviceUrl, m_mapUtils));
          }

        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return m_vCache != null;
  }

  public Vector getDataSources()
  {
    return m_vDataSources;
  }

  /**
   * Base map names are deduplicated, so two caches of one base map give a single entry.
   */
  public Vector getBaseMaps(String dataSource)
  {
    Vector baseMaps = new Vector();

    if (m_vCache != null) {
      for (int i = 0; i < m_vCache.size(); ++i) {
        CachedMap map = (CachedMap)m_vCache.get(i);
        String ds = map.getProperty(CachedMap.prop_data_source);
        if (ds != null && ds.equals(dataSource)) {
          String baseMap = map.getProperty(CachedMap.prop_base_map);
          if (!baseMaps.contains(baseMap)) {
            baseMaps.add(baseMap);
          }
        }
      }
    }
    return baseMaps;
  }

  /**
   * Unlike getBaseMaps, this keeps one entry per matching instance.
   */
  public Vector getCacheInstances(String dataSource)
  {
    Vector baseMaps = new Vector();

    if (m_vCache != null) {
      for (int i = 0; i < m_vCache.size(); ++i) {
        CachedMap map = (CachedMap)m_vCache.get(i);
        String ds = map.getProperty(CachedMap.prop_data_source);
        if (ds != null && ds.equals(dataSource)) {
          baseMaps.add(map.getProperty(CachedMap.prop_name));
        }
      }
    }
    return baseMaps;
  }

  public String getBaseMapName(String ds, String ci)
  {
    CachedMap cm = getCachedMap(ds,ci);
    return( cm == null ? null : cm.getProperty(CachedMap.prop_base_map) );
  }

  /**
   * Returns the first instance that matches both the data source and the name, or null.
   */
  public CachedMap getCachedMap(String ds, String ci)
  {
    if (m_vCache != null) {
      for (int i = 0; i < m_vCache.size(); ++i) {
        CachedMap map = (CachedMap)m_vCache.get(i);
        String _ds = map.getProperty(CachedMap.prop_data_source);
        String _ci = map.getProperty(CachedMap.prop_name);
        if (_ds.equals(ds) && _ci.equals(ci))
          return(map);
      }
    }
    return(null);
  }
}
