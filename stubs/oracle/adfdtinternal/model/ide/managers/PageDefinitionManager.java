/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.managers.PageDefinitionManager: only the members that the add-in calls.
 */
package oracle.adfdtinternal.model.ide.managers;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** The page-definition editor's registry of binding schemas and binding metadata files. */
public class PageDefinitionManager
{
  public static void registerSchema(URL schema)
  {
    s_schemas.add(schema);
  }

  public static List<URL> getSchemas()
  {
    return s_schemas;
  }

  public static void registerMetadataFile(String namespace, URL metadata)
  {
    s_metadataFiles.put(namespace, metadata);
  }

  public static Map<String, URL> getMetadataFiles()
  {
    return s_metadataFiles;
  }

  /**
   * The class name that the metadata file registered for the namespace gives a binding element for
   * a hook (the text of the hook's child of its bindingElement, e.g. insightProvider), or null.
   */
  public static String getBindingElementHook(String namespace, String elementName, String hook) throws Exception
  {
    URL url = s_metadataFiles.get(namespace);
    if (url == null)
    {
      return null;
    }
    NodeList elements = readMetadata(url).getElementsByTagNameNS("*", "bindingElement");
    for (int i = 0; i < elements.getLength(); i++)
    {
      Element element = (Element)elements.item(i);
      if (!elementName.equals(element.getAttribute("name")))
      {
        continue;
      }
      for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
      {
        if (child instanceof Element && hook.equals(child.getLocalName()))
        {
          return child.getTextContent().trim();
        }
      }
    }
    return null;
  }

  private static synchronized Document readMetadata(URL url) throws Exception
  {
    Document metadata = s_metadata.get(url.toString());
    if (metadata == null)
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      try (InputStream in = url.openStream())
      {
        metadata = factory.newDocumentBuilder().parse(in);
      }
      s_metadata.put(url.toString(), metadata);
    }
    return metadata;
  }

  private static final Map<String, Document> s_metadata = new HashMap<String, Document>();
  private static final List<URL> s_schemas = new ArrayList<URL>();
  private static final Map<String, URL> s_metadataFiles = new LinkedHashMap<String, URL>();
}
