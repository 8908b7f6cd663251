/*
 * Stand-in for the host IDE's oracle.lbs.mapclient.MapViewer: the client of a map server: the
 * request's center, size, device size and themes; running it gives the URL of the map image.
 */
package oracle.lbs.mapclient;

import java.awt.Dimension;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/** The size is the map's height in map units; device points map linearly around the center. */
public class MapViewer
{
  public MapViewer()
  {
    this(null);
  }

  public MapViewer(String serviceUrl)
  {
    m_serviceUrl = serviceUrl;
  }

  public String getServiceURL()
  {
    return m_serviceUrl;
  }

  public void setServiceURL(String url)
  {
    m_serviceUrl = url;
  }

  public void setDataSourceName(String name)
  {
    m_dataSource = name;
  }

  public String getDataSourceName()
  {
    return m_dataSource;
  }

  public void setBaseMapName(String name)
  {
    m_baseMap = name;
  }

  public void setImageFormat(int format)
  {
    m_imageFormat = format;
  }

  public int getImageFormat()
  {
    return m_imageFormat;
  }

  public void setMapRequestSRID(int srid)
  {
    m_srid = srid;
  }

  public int getMapRequestSRID()
  {
    return m_srid;
  }

  public void setDeviceSize(Dimension size)
  {
    m_deviceSize = size;
  }

  public Dimension getDeviceSize()
  {
    return m_deviceSize;
  }

  public void setCenter(double x, double y)
  {
    m_center = new Point2D.Double(x, y);
  }

  public void setSize(double size)
  {
    m_size = size;
  }

  public void setCenterAndSize(double x, double y, double size)
  {
    setCenter(x, y);
    setSize(size);
  }

  public Point2D getRequestCenter()
  {
    return m_center;
  }

  public double getRequestSize()
  {
    return m_size;
  }

  /** Divides the size shown by the factor. */
  public void zoomIn(double factor)
  {
    m_size = m_size / factor;
  }

  public void zoomOut(double factor)
  {
    m_size = m_size * factor;
  }

  public void deleteAllThemes()
  {
    m_themes.clear();
  }

  public void addPredefinedTheme(String theme)
  {
    m_themes.add(theme);
  }

  public void addMapTileTheme(String name, String dataSource, String tileLayer, boolean visible)
  {
    m_themes.add(name);
  }

  /** Records the themes whose bounds the map request is to fit, with a margin (a fraction). */
  public void setBoundingThemes(String[] themes, double margin, boolean preserveAspect)
  {
    // Stored but never read by run, so unlike MapViewer the map is not fitted to these themes'
    // bounds.
    m_boundingThemes = themes;
  }

  /** @return the map point under a device pixel */
  public Point2D getUserPoint(int x, int y)
  {
    double scale = m_size / (m_deviceSize == null || m_deviceSize.height == 0 ? 1 : m_deviceSize.height);
    double width = m_deviceSize == null ? 0 : m_deviceSize.width;
    double height = m_deviceSize == null ? 0 : m_deviceSize.height;
    return new Point2D.Double(m_center.getX() + (x - width / 2) * scale, m_center.getY() - (y - height / 2) * scale);
  }

  /** Makes the map request to the service URL (the map service); the generated map's URL then answers {@link #getGeneratedMapImageURL}. */
  public void run()
  {
    // Unlike MapViewer, which sends the request to the map server, this only builds a URL and
    // contacts nothing.
    StringBuilder url = new StringBuilder(m_serviceUrl == null ? "" : m_serviceUrl);
    url.append("?datasource=").append(m_dataSource).append("&basemap=").append(m_baseMap)
      .append("&cx=").append(m_center.getX()).append("&cy=").append(m_center.getY()).append("&size=").append(m_size);
    if (m_deviceSize != null)
    {
      url.append("&width=").append(m_deviceSize.width).append("&height=").append(m_deviceSize.height);
    }
    for (String theme : m_themes)
    {
      url.append("&theme=").append(theme);
    }
    m_generatedUrl = url.toString();
  }

  public String getGeneratedMapImageURL()
  {
    return m_generatedUrl;
  }

  private String m_serviceUrl;
  private String m_dataSource;
  private String m_baseMap;
  private int m_imageFormat;
  private int m_srid;
  private Dimension m_deviceSize;
  private Point2D m_center = new Point2D.Double(0, 0);
  private double m_size = 1;
  private String[] m_boundingThemes;
  private final List<String> m_themes = new ArrayList<String>();
  private String m_generatedUrl;
}
