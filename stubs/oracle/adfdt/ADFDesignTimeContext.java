/*
 * Stand-in for the host IDE's oracle.adfdt.ADFDesignTimeContext: the design-time context of a page: its XML context, its page definition, unique ids and fragment parsing.
 */
package oracle.adfdt;

import java.io.StringReader;
import java.util.Map;
import java.util.WeakHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.BaseObject;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.objects.PageDefinitionUsage;

import oracle.bali.xml.model.XmlContext;

import oracle.xml.parser.v2.DOMParser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * The page definition of a page is kept per page document: the first call makes an empty one
 * ({@code executables} and {@code bindings}) unless one was set: a document of the host's DOM, as
 * an opened one is, that its application lists as a usage.
 */
public class ADFDesignTimeContext
{
  public ADFDesignTimeContext(XmlContext xmlContext)
  {
    m_xmlContext = xmlContext;
  }

  /** @return the XML context of the page */
  public Object getEnvironmentContext()
  {
    return m_xmlContext;
  }

  protected Document getViewDocument()
  {
    return m_xmlContext == null ? null : m_xmlContext.getModel().getDocument();
  }

  /** Makes the page definition the one of this context's page. */
  public void setPageDefinition(PageDefinition pageDefinition)
  {
    s_pageDefinitions.put(getViewDocument(), pageDefinition);
  }

  public PageDefinition findOrCreatePageDefinition()
  {
    PageDefinition pageDef = s_pageDefinitions.get(getViewDocument());
    if (pageDef == null)
    {
      try
      {
        DOMParser parser = new DOMParser();
        parser.parse(new InputSource(new StringReader("<pageDefinition xmlns='" + BaseObject.UIMODEL_NS +
                                                      "' id='pagePageDef'><executables/><bindings/></pageDefinition>")));
        pageDef = new PageDefinition(parser.getDocument().getDocumentElement());
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e);
      }
      pageDef.getDesigntimeContext().getApplication().addPageDefinitionUsage(
        new PageDefinitionUsage(pageDef.getId(), pageDef.getFullName()));
      s_pageDefinitions.put(getViewDocument(), pageDef);
    }
    return pageDef;
  }

  public Application findOrCreateApplication()
  {
    return findOrCreatePageDefinition().getDesigntimeContext().getApplication();
  }

  /** @return the base followed by the first number that no element of the page has as its id */
  public String generateUniqueIdForView(String base)
  {
    Document document = getViewDocument();
    int n = 1;
    while (document != null && hasId(document.getDocumentElement(), base + n))
    {
      n++;
    }
    return base + n;
  }

  private static boolean hasId(Node node, String id)
  {
    if (node instanceof Element && id.equals(((Element)node).getAttribute("id")))
    {
      return true;
    }
    for (Node child = node == null ? null : node.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (hasId(child, id))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Gives the element and its descendants without an id one that neither the page nor the tree
   * that the parent is in (a tag not yet in the page) has, before it is appended.
   */
  public void prepareAppendElement(Element parent, Element element)
  {
    Node tree = parent;
    while (tree.getParentNode() != null)
    {
      tree = tree.getParentNode();
    }
    assignIds(element, new java.util.HashSet<String>(), tree);
  }

  private void assignIds(Element element, java.util.Set<String> taken, Node tree)
  {
    if (!element.hasAttribute("id") && !"facet".equals(element.getLocalName()))
    {
      String base = element.getLocalName() != null ? element.getLocalName() : "c";
      Document document = getViewDocument();
      int n = 1;
      while (taken.contains(base + n) || (document != null && hasId(document.getDocumentElement(), base + n)) || hasId(tree, base + n))
      {
        n++;
      }
      element.setAttribute("id", base + n);
      taken.add(base + n);
    }
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child instanceof Element)
      {
        assignIds((Element)child, taken, tree);
      }
    }
  }

  /**
   * Parses the tags with the given prefixes (prefix to namespace) declared and brings the result
   * into the page's document.
   * @return the first element parsed, not yet added to the page
   */
  public Node parseDocumentFragment(Map prefixes, String tags)
  {
    StringBuilder xml = new StringBuilder("<fragment");
    for (Object entry : prefixes.entrySet())
    {
      Map.Entry e = (Map.Entry)entry;
      xml.append(" xmlns:").append(e.getKey()).append("=\"").append(e.getValue()).append('"');
    }
    xml.append('>').append(tags).append("</fragment>");
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      Document parsed = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml.toString())));
      Node first = parsed.getDocumentElement().getFirstChild();
      while (first != null && !(first instanceof Element))
      {
        first = first.getNextSibling();
      }
      Document target = getViewDocument();
      return first == null || target == null ? first : target.importNode(first, true);
    }
    catch (Exception e)
    {
      throw new IllegalArgumentException(tags, e);
    }
  }

  private final XmlContext m_xmlContext;
  private static final Map<Document, PageDefinition> s_pageDefinitions = new WeakHashMap<Document, PageDefinition>();
}
