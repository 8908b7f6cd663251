/*
 * Stand-in for the host IDE's oracle.ide.model.NodeFactory: only the members that the add-in calls.
 */
package oracle.ide.model;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import oracle.adfdtinternal.model.ide.navigator.nodes.BindingContainerXmlNode;
import oracle.jdeveloper.model.JspSourceNode;

/**
 * Keeps one node a URL. A new node gets the kind that the host recognizes from the file: a JSP page
 * (.jsp, .jspx) is a JspSourceNode, an XML file whose root is the ADF model's pageDefinition a
 * BindingContainerXmlNode, anything else a plain Node.
 */
public class NodeFactory
{
  public static Node findOrCreate(URL url) throws InstantiationException, IllegalAccessException
  {
    synchronized (s_nodes)
    {
      Node node = s_nodes.get(url.toString());
      if (node == null)
      {
        try
        {
          node = _recognize(url).getConstructor(URL.class).newInstance(url);
        }
        catch (ReflectiveOperationException e)
        {
          throw (InstantiationException)new InstantiationException(url.toString()).initCause(e);
        }
        s_nodes.put(url.toString(), node);
      }
      return node;
    }
  }

  private static Class<? extends Node> _recognize(URL url)
  {
    String path = url.getPath();
    if (path.endsWith(".jsp") || path.endsWith(".jspx"))
    {
      return JspSourceNode.class;
    }
    if (path.endsWith(".xml") && "file".equals(url.getProtocol()) && new File(path).isFile())
    {
      try (java.io.InputStream in = url.openStream())
      {
        XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(in);
        while (!reader.isStartElement())
        {
          reader.next();
        }
        if ("pageDefinition".equals(reader.getLocalName()) &&
            "http://xmlns.oracle.com/adfm/uimodel".equals(reader.getNamespaceURI()))
        {
          return BindingContainerXmlNode.class;
        }
      }
      catch (Exception e)
      {
        // not well-formed XML: a plain node
      }
    }
    return Node.class;
  }

  private static final Map<String, Node> s_nodes = new HashMap<String, Node>();
}
