/*
 * Stand-in for the host IDE's oracle.bali.xml.metadata.TagMetadataRegistry: the design-time hooks
 * (validators, property editors, inspector components) that a tag library's metadata file names for its tags and attributes.
 */
package oracle.bali.xml.metadata;

import java.beans.PropertyEditor;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdt.view.common.binding.creator.presentation.PresentationFactory;
import oracle.bali.xml.validator.BaseValidatorCallback;
import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.inspector.layout.CustomGUIComponent;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads, after the host's start, each manifest's tag-metadata entries: an entry gives a tag
 * namespace and the name of a metadata file, which the manifest's add-in resolves with its
 * getMetadataFileFromExtension(String). A metadata file holds tag elements (attribute name) with a
 * hook per attribute, e.g. validator="class" or inspector-panel="class", and attribute elements (name, editor="class"); and
 * pattern elements (name) whose choice elements are the creation pattern's choices, each a set of
 * properties (its attributes), which it registers with the PresentationFactory.
 */
public class TagMetadataRegistry
{
  /** The registry, read on the first call; the host must have started its add-ins. */
  public static synchronized TagMetadataRegistry getInstance() throws Exception
  {
    if (s_instance == null)
    {
      List<Addin> addins = Ide.getAddins();
      if (addins == null)
      {
        throw new IllegalStateException("The host has not started its add-ins");
      }
      TagMetadataRegistry registry = new TagMetadataRegistry();
      for (Document manifest : Ide.getExtensionManifests())
      {
        registry.readManifest(manifest, addins);
      }
      s_instance = registry;
    }
    return s_instance;
  }

  /** The metadata file of each tag namespace. */
  public Map<String, URL> getMetadataFiles()
  {
    return m_files;
  }

  /** The class name that the tag's metadata gives for a hook, or null. */
  public String getTagHook(String namespace, String localName, String hook)
  {
    Element tag = m_tags.get(key(namespace, localName));
    return tag == null || !tag.hasAttribute(hook) ? null : tag.getAttribute(hook);
  }

  /** The class name that the metadata of a tag's attribute gives for a hook, or null. */
  public String getAttributeHook(String namespace, String localName, String attribute, String hook)
  {
    Element tag = m_tags.get(key(namespace, localName));
    if (tag == null)
    {
      return null;
    }
    for (Node child = tag.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child instanceof Element && "attribute".equals(child.getLocalName()) &&
          attribute.equals(((Element)child).getAttribute("name")) && ((Element)child).hasAttribute(hook))
      {
        return ((Element)child).getAttribute(hook);
      }
    }
    return null;
  }

  /** The validator registered for the tag, one instance per class, or null. */
  public synchronized BaseValidatorCallback getValidator(String namespace, String localName) throws Exception
  {
    String className = getTagHook(namespace, localName, "validator");
    if (className == null)
    {
      return null;
    }
    BaseValidatorCallback validator = m_validators.get(className);
    if (validator == null)
    {
      validator = (BaseValidatorCallback)Class.forName(className).getDeclaredConstructor().newInstance();
      m_validators.put(className, validator);
    }
    return validator;
  }

  /** A new instance of the property editor registered for the tag's attribute, or null. */
  public PropertyEditor createPropertyEditor(String namespace, String localName, String attribute) throws Exception
  {
    String className = getAttributeHook(namespace, localName, attribute, "editor");
    return className == null ? null :
           (PropertyEditor)Class.forName(className).getDeclaredConstructor().newInstance();
  }

  /**
   * A new instance of the custom property inspector panel registered for the tag
   * ({@code inspector-panel="class"}; the first when it names several), which the inspector shows
   * with the tag's properties; or null.
   */
  public CustomGUIComponent createInspectorPanel(String namespace, String localName) throws Exception
  {
    List<Object> panels = createInspectorPanels(namespace, localName);
    return panels.isEmpty() ? null : (CustomGUIComponent)panels.get(0);
  }

  /**
   * New instances of the property inspector's components that the tag's metadata names (its
   * inspector-panel hook, class names separated by spaces), in that order; empty without any.
   */
  public List<Object> createInspectorPanels(String namespace, String localName) throws Exception
  {
    List<Object> panels = new ArrayList<Object>();
    String classNames = getTagHook(namespace, localName, "inspector-panel");
    for (String className : classNames == null ? new String[0] : classNames.trim().split("\\s+"))
    {
      panels.add(Class.forName(className).getDeclaredConstructor().newInstance());
    }
    return panels;
  }

  private void readManifest(Document manifest, List<Addin> addins) throws Exception
  {
    NodeList entries = manifest.getElementsByTagNameNS("*", "tag-metadata");
    for (int i = 0; i < entries.getLength(); i++)
    {
      Element entry = (Element)entries.item(i);
      String namespace = entry.getAttribute("namespace");
      String name = entry.getTextContent().trim();
      Object resolver = findResolver(manifest, addins);
      if (resolver == null)
      {
        // The add-in that owns the metadata did not start in this mode.
        continue;
      }
      Method resolve = findResolveMethod(resolver.getClass());
      resolve.setAccessible(true);
      URL url = (URL)resolve.invoke(resolver, name);
      if (url == null)
      {
        throw new IllegalStateException("Tag metadata " + name + " for " + namespace + " not found");
      }
      m_files.put(namespace, url);
      readMetadata(namespace, url);
    }
  }

  private void readMetadata(String namespace, URL url) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Document metadata;
    try (InputStream in = url.openStream())
    {
      metadata = factory.newDocumentBuilder().parse(in);
    }
    NodeList tags = metadata.getElementsByTagNameNS("*", "tag");
    for (int i = 0; i < tags.getLength(); i++)
    {
      Element tag = (Element)tags.item(i);
      m_tags.put(key(namespace, tag.getAttribute("name")), tag);
    }
    NodeList choices = metadata.getElementsByTagNameNS("*", "choice");
    for (int i = 0; i < choices.getLength(); i++)
    {
      Element choice = (Element)choices.item(i);
      Map<String, Object> properties = new LinkedHashMap<String, Object>();
      for (int a = 0; a < choice.getAttributes().getLength(); a++)
      {
        properties.put(choice.getAttributes().item(a).getNodeName(), choice.getAttributes().item(a).getNodeValue());
      }
      PresentationFactory.registerChoice(((Element)choice.getParentNode()).getAttribute("name"), properties);
    }
  }

  /** The first started add-in of the manifest that resolves metadata names. */
  private static Object findResolver(Document manifest, List<Addin> addins)
  {
    NodeList names = manifest.getElementsByTagNameNS("*", "addin");
    for (int i = 0; i < names.getLength(); i++)
    {
      String className = names.item(i).getTextContent().trim();
      for (Addin addin : addins)
      {
        if (addin.getClass().getName().equals(className) && findResolveMethod(addin.getClass()) != null)
        {
          return addin;
        }
      }
    }
    return null;
  }

  private static Method findResolveMethod(Class<?> type)
  {
    for (Class<?> c = type; c != null; c = c.getSuperclass())
    {
      try
      {
        return c.getDeclaredMethod("getMetadataFileFromExtension", String.class);
      }
      catch (NoSuchMethodException e)
      {
        // look in the superclass
      }
    }
    return null;
  }

  private static String key(String namespace, String localName)
  {
    return "{" + namespace + "}" + localName;
  }

  private final Map<String, URL> m_files = new LinkedHashMap<String, URL>();
  private final Map<String, Element> m_tags = new HashMap<String, Element>();
  private final Map<String, BaseValidatorCallback> m_validators = new HashMap<String, BaseValidatorCallback>();
  private static TagMetadataRegistry s_instance;
}
