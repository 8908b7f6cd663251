/*
 * Stand-in for the map server (its map cache service /mcserver and map service /omserver), which
 * can't be had: a small server on this machine that answers the add-in's requests from a data file.
 */
package oracle.lbs.mapserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Listens on 127.0.0.1 on a free port. The data file holds {@code <cache_instance>} elements (their
 * attributes, {@code <coordinate_system>} and {@code <zoom_level>} children) and {@code <theme
 * data_source map name>} elements with {@code <column name>} and {@code <row>} children. Requests
 * are XML posted as the {@code xml_request} parameter; a GET of {@code /omserver} is a map image
 * (blank, of the asked width and height).
 */
public class MapServer
{
  /** The system property that names the map server's URL (for a run against this server). */
  public static final String URL_PROPERTY = "mapserver.url";

  /** Starts a server on the data file that comes with it. */
  public static MapServer start() throws Exception
  {
    return start(MapServer.class.getResource("mapserver-data.xml"));
  }

  /** Starts a server that answers from the data file. */
  public static MapServer start(URL data) throws Exception
  {
    return new MapServer(data);
  }

  /** Starts a server (on the data file named, else its own) and prints its URL until stopped. */
  public static void main(String[] args) throws Exception
  {
    MapServer server = args.length > 0 ? start(new java.io.File(args[0]).toURI().toURL()) : start();
    System.out.println("-D" + URL_PROPERTY + "=" + server.getURL());
  }

  private MapServer(URL data) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    try (InputStream in = data.openStream())
    {
      m_data = factory.newDocumentBuilder().parse(in);
    }
    m_server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    m_server.createContext(PATH, this::handle);
    m_server.start();
  }

  /** @return the server's base URL; its services are {@code <url>/mcserver} and {@code <url>/omserver} */
  public String getURL()
  {
    return "http://127.0.0.1:" + m_server.getAddress().getPort() + PATH;
  }

  public void stop()
  {
    m_server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException
  {
    try
    {
      String service = exchange.getRequestURI().getPath().substring(PATH.length());
      if ("GET".equals(exchange.getRequestMethod()) && "/omserver".equals(service))
      {
        image(exchange);
        return;
      }
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      String xml = null;
      for (String pair : body.split("&"))
      {
        if (pair.startsWith("xml_request="))
        {
          xml = URLDecoder.decode(pair.substring("xml_request=".length()), "UTF-8");
        }
      }
      Element request = xml == null ? null : firstChild(DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new InputSource(new StringReader(xml))).getDocumentElement());
      String answer = request == null ? null : answer(service, request);
      send(exchange, answer == null ? 400 : 200, answer == null ? "<error/>" : answer, "text/xml");
    }
    catch (Exception e)
    {
      send(exchange, 500, "<error/>", "text/xml");
    }
  }

  private String answer(String service, Element request) throws Exception
  {
    String name = request.getTagName();
    Document answer = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    if ("/mcserver".equals(service) && "get_cache_status".equals(name))
    {
      Element root = (Element)answer.appendChild(answer.createElement("cache_status"));
      for (Element cache : elements(m_data.getDocumentElement(), "cache_instance"))
      {
        Element copy = (Element)root.appendChild(answer.importNode(cache, false));
        copy.setAttribute("zoom_levels", String.valueOf(cache.getElementsByTagName("zoom_level").getLength()));
      }
    }
    else if ("/mcserver".equals(service) && "get_client_config".equals(name))
    {
      Element root = (Element)answer.appendChild(answer.createElement("map_tile_server_config"));
      for (String cacheName : request.getAttribute("map_cache_names").split(","))
      {
        for (Element cache : elements(m_data.getDocumentElement(), "cache_instance"))
        {
          if (cacheName.trim().equals(cache.getAttribute("data_source") + "." + cache.getAttribute("name")))
          {
            root.appendChild(answer.importNode(cache, true));
          }
        }
      }
    }
    else if ("/omserver".equals(service) && "list_predefined_themes".equals(name))
    {
      Element root = (Element)answer.appendChild(answer.createElement("predefined_themes"));
      for (Element theme : themes(request.getAttribute("data_source"), null))
      {
        String map = request.getAttribute("map");
        if (map.length() == 0 || map.equals(theme.getAttribute("map")))
        {
          ((Element)root.appendChild(answer.createElement("theme"))).setAttribute("name", theme.getAttribute("name"));
        }
      }
    }
    else if ("/omserver".equals(service) && "list_theme_columns".equals(name))
    {
      Element root = (Element)answer.appendChild(answer.createElement("theme_columns"));
      for (Element theme : themes(request.getAttribute("data_source"), request.getAttribute("theme")))
      {
        for (Element column : elements(theme, "column"))
        {
          root.appendChild(answer.importNode(column, false));
        }
      }
    }
    else if ("/omserver".equals(service) && "get_theme_data".equals(name))
    {
      Element root = (Element)answer.appendChild(answer.createElement("theme_data"));
      for (Element theme : themes(request.getAttribute("data_source"), request.getAttribute("theme")))
      {
        for (Element row : elements(theme, "row"))
        {
          root.appendChild(answer.importNode(row, true));
        }
      }
    }
    else if ("/omserver".equals(service) && "transform_coordinate".equals(name)
             && request.getAttribute("from_srid").equals(request.getAttribute("to_srid")))
    {
      // Only the identity transform is known here: the data holds no coordinate systems' formulas.
      Element point = (Element)answer.appendChild(answer.createElement("point"));
      point.setAttribute("x", request.getAttribute("x"));
      point.setAttribute("y", request.getAttribute("y"));
    }
    else
    {
      return null;
    }
    StringWriter out = new StringWriter();
    TransformerFactory.newInstance().newTransformer().transform(new DOMSource(answer), new StreamResult(out));
    return out.toString();
  }

  private java.util.List<Element> themes(String dataSource, String name)
  {
    java.util.List<Element> themes = new java.util.ArrayList<Element>();
    for (Element theme : elements(m_data.getDocumentElement(), "theme"))
    {
      if (theme.getAttribute("data_source").equals(dataSource) && (name == null || theme.getAttribute("name").equals(name)))
      {
        themes.add(theme);
      }
    }
    return themes;
  }

  private static java.util.List<Element> elements(Element parent, String tag)
  {
    java.util.List<Element> list = new java.util.ArrayList<Element>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && tag.equals(((Element)n).getTagName()))
      {
        list.add((Element)n);
      }
    }
    return list;
  }

  private static Element firstChild(Element parent)
  {
    NodeList children = parent.getChildNodes();
    for (int i = 0; i < children.getLength(); i++)
    {
      if (children.item(i) instanceof Element)
      {
        return (Element)children.item(i);
      }
    }
    return null;
  }

  /** A blank PNG of the map request's width and height. */
  private static void image(HttpExchange exchange) throws IOException
  {
    int width = 1;
    int height = 1;
    String query = exchange.getRequestURI().getQuery();
    for (String pair : query == null ? new String[0] : query.split("&"))
    {
      if (pair.startsWith("width="))
      {
        width = Math.max(1, Integer.parseInt(pair.substring(6)));
      }
      else if (pair.startsWith("height="))
      {
        height = Math.max(1, Integer.parseInt(pair.substring(7)));
      }
    }
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // Unlike the map service, which draws the requested map, this gives a fully transparent image
    // whatever the request holds.
    ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", png);
    send(exchange, 200, png.toByteArray(), "image/png");
  }

  private static void send(HttpExchange exchange, int status, String text, String type) throws IOException
  {
    send(exchange, status, text.getBytes(StandardCharsets.UTF_8), type);
  }

  private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException
  {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, bytes.length);
    exchange.getResponseBody().write(bytes);
    exchange.close();
  }

  private static final String PATH = "/mapviewer";

  private final Document m_data;
  private final HttpServer m_server;
}
