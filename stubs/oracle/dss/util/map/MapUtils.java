/*
 * Stand-in for the host IDE's oracle.dss.util.map.MapUtils: talks to a map server over HTTP: themes, theme columns, sample data, coordinates.
 */
package oracle.dss.util.map;

import java.awt.geom.Point2D;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Requests are XML documents posted as the {@code xml_request} parameter to the server's
 * {@code /omserver} service (the service URL, or the server's URL with that path added); the
 * answers are XML. A server that is not there gives null answers.
 */
public class MapUtils
{
  public MapUtils(String serviceUrl)
  {
    m_serviceUrl = serviceUrl;
  }

  /** @return the names of the themes of the data source ({@code <theme name>} of the answer), or null */
  public Vector getThemes(String dataSource)
  {
    return names(request("<non_map_request><list_predefined_themes data_source=\"" + dataSource
                         + "\"/></non_map_request>"), "theme", "name");
  }

  /** @return the names of the themes of the data source shown on the base map, or null */
  public Vector getThemes(String dataSource, String baseMap)
  {
    return names(request("<non_map_request><list_predefined_themes data_source=\"" + dataSource
                         + "\" map=\"" + baseMap + "\"/></non_map_request>"), "theme", "name");
  }

  /** @return the names of the theme's columns ({@code <column name>} of the answer), or null */
  public Vector getThemeColumns(String dataSource, String theme)
  {
    return names(request("<non_map_request><list_theme_columns data_source=\"" + dataSource
                         + "\" theme=\"" + theme + "\"/></non_map_request>"), "column", "name");
  }

  /** @return rows of the theme's data as the server answers them, or null */
  public XMLDocument getSampleData(String dataSource, String theme)
  {
    String answer = request("<non_map_request><get_theme_data data_source=\"" + dataSource + "\" theme=\""
                            + theme + "\"/></non_map_request>");
    return answer == null ? null : parseXML(answer);
  }

  /** @return the point in the other coordinate system, as the server answers ({@code <point x y>}), or null */
  public Point2D transformCoordinate(Point2D point, String dataSource, int fromSrid, int toSrid)
  {
    XMLDocument answer = parseXML(request("<non_map_request><transform_coordinate data_source=\"" + dataSource
                                          + "\" x=\"" + point.getX() + "\" y=\"" + point.getY() + "\" from_srid=\""
                                          + fromSrid + "\" to_srid=\"" + toSrid + "\"/></non_map_request>"));
    NodeList points = answer == null ? null : answer.getElementsByTagName("point");
    if (points == null || points.getLength() == 0)
    {
      return null;
    }
    Element p = (Element)points.item(0);
    return new Point2D.Double(Double.parseDouble(p.getAttribute("x")), Double.parseDouble(p.getAttribute("y")));
  }

  private String request(String xml)
  {
    return executeRequest(m_serviceUrl.endsWith("/omserver") ? m_serviceUrl : m_serviceUrl + "/omserver", xml);
  }

  /** Posts the XML request to the URL; @return the answer, or null when the server cannot be reached */
  public static String executeRequest(String url, String xmlRequest)
  {
    try
    {
      HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      try (OutputStream out = connection.getOutputStream())
      {
        out.write(("xml_request=" + URLEncoder.encode(xmlRequest, "UTF-8")).getBytes(StandardCharsets.UTF_8));
      }
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
      {
        return null;
      }
      try (InputStream in = connection.getInputStream())
      {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8);
      }
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /** @return the parsed document, its nodes seen as the host's DOM, or null when it is not XML */
  public static XMLDocument parseXML(String xml)
  {
    if (xml == null)
    {
      return null;
    }
    try
    {
      Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new InputSource(new StringReader(xml)));
      return (XMLDocument)wrap(document);
    }
    catch (Exception e)
    {
      return null;
    }
  }

  private static Vector names(String answer, String tag, String attribute)
  {
    XMLDocument document = parseXML(answer);
    if (document == null)
    {
      return null;
    }
    Vector<String> names = new Vector<String>();
    NodeList list = document.getElementsByTagName(tag);
    for (int i = 0; i < list.getLength(); i++)
    {
      names.add(((Element)list.item(i)).getAttribute(attribute));
    }
    return names;
  }

  /** Sees a JDK DOM node as the host's: documents and elements (and the nodes they give) are wrapped. */
  private static Object wrap(Object value)
  {
    if (value == null || Proxy.isProxyClass(value.getClass()))
    {
      return value;
    }
    Class<?> view = value instanceof Document ? XMLDocument.class : value instanceof Element ? XMLElement.class
      : value instanceof NodeList && !(value instanceof Node) ? NodeList.class : null;
    if (view == null)
    {
      return value;
    }
    InvocationHandler handler = new Handler(value);
    return Proxy.newProxyInstance(MapUtils.class.getClassLoader(), new Class<?>[] { view }, handler);
  }

  private static Object unwrap(Object value)
  {
    if (value != null && Proxy.isProxyClass(value.getClass()) && Proxy.getInvocationHandler(value) instanceof Handler)
    {
      return ((Handler)Proxy.getInvocationHandler(value)).m_target;
    }
    return value;
  }

  /** Forwards to the wrapped node, wrapping what it gives and unwrapping what it is given. */
  private static class Handler implements InvocationHandler
  {
    Handler(Object target)
    {
      m_target = target;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
    {
      if (method.isDefault())
      {
        return InvocationHandler.invokeDefault(proxy, method, args);
      }
      Object[] unwrapped = args == null ? null : new Object[args.length];
      for (int i = 0; args != null && i < args.length; i++)
      {
        unwrapped[i] = unwrap(args[i]);
      }
      try
      {
        return wrap(method.invoke(m_target, unwrapped));
      }
      catch (java.lang.reflect.InvocationTargetException e)
      {
        throw e.getCause();
      }
    }

    final Object m_target;
  }

  private final String m_serviceUrl;
}
