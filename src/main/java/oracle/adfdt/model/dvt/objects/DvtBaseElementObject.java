package oracle.adfdt.model.dvt.objects;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.model.objects.ControlBinding;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Base of the objects over the elements inside a DVT binding (data maps, edges, data items,
 * items): the elements are in the DVT binding namespace, and a {@code createDefault...} method
 * makes its child element and appends it.
 */
public class DvtBaseElementObject extends BaseElementObject
{
  /**
   * Taken from the factory so creating and recognising elements use one namespace string.
   */
  public static final String DVT_NS = DvtElementObjectFactory.DVT_BINDINGS_NS;

  public DvtBaseElementObject()
  {
  }

  public DvtBaseElementObject(Element element)
  {
    super(element);
  }

  /** @return the element's namespace, or the DVT binding namespace without an element */
  public String getNameSpaceUrl()
  {
    // An element without a namespace gets its children in DVT_NS.
    if (m_element != null && m_element.getNamespaceURI() != null)
    {
      return m_element.getNamespaceURI();
    }
    return DVT_NS;
  }

  public ControlBinding getControlBinding()
  {
    return m_controlBinding;
  }

  public void setControlBinding(ControlBinding controlBinding)
  {
    // The binding is not stored in the element; each child object made here is handed the same
    // one.
    m_controlBinding = controlBinding;
  }

  /** Makes an {@code item} element, appends it and returns its object. */
  public Item createDefaultItem()
  {
    Item item = new Item(appendNewChild("item"));
    item.setControlBinding(m_controlBinding);
    return item;
  }

  /** @return the objects of the {@code item} children, in document order */
  public List<Item> getItems()
  {
    List<Item> items = new ArrayList<Item>();
    // New objects on every call; edits go to the elements, so the returned list can be thrown
    // away.
    for (Element child : getChildElements("item"))
    {
      Item item = new Item(child);
      item.setControlBinding(m_controlBinding);
      items.add(item);
    }
    return items;
  }

  /** Inserts the item's element before the given element; a null element appends it. */
  public void appendChildBefore(Item item, Element before)
  {
    // DOM moves the element if it already has a parent, and throws if before is not a child of
    // this element.
    m_element.insertBefore(item.getElement(), before);
  }

  /** Appends this object's element to the given parent node. */
  public void addToParent(Node parent)
  {
    // DOM appendChild moves the element if it already has a parent.
    parent.appendChild(m_element);
  }

  public static boolean isElement(Node node)
  {
    // Tests the node type rather than the Java class; null gives false.
    return node != null && node.getNodeType() == Node.ELEMENT_NODE;
  }

  public static void logMessageDebug(String message)
  {
    // Logged at FINE, so it appears only when that logger's level allows it.
    s_logger.fine(message);
  }

  public static void logMessageDebug(Node node)
  {
    s_logger.fine(node == null ? "null" : node.getNodeName());
  }

  public static void logMessageDebug(String message, Element element)
  {
    s_logger.fine(message + (element == null ? "" : " " + element.getTagName()));
  }

  /** Prints the element's tree to standard output. */
  public void dumpElementStructure()
  {
    dumpElementStructure(null);
  }

  /** Prints the title and the element's tree to standard output. */
  public void dumpElementStructure(String title)
  {
    // Always standard output, not the logger; the title prints even without an element.
    PrintStream out = System.out;
    if (title != null)
    {
      out.println(title);
    }
    if (m_element != null)
    {
      dump(out, m_element, 0);
    }
  }

  private static void dump(PrintStream out, Element element, int depth)
  {
    StringBuilder line = new StringBuilder();
    // Two spaces per level, so a grandchild line starts with four spaces.
    for (int i = 0; i < depth; i++)
    {
      line.append("  ");
    }
    line.append('<').append(element.getTagName());
    NamedNodeMap attributes = element.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++)
    {
      Node a = attributes.item(i);
      // Values are printed as they are, without escaping quotes.
      line.append(' ').append(a.getNodeName()).append("=\"").append(a.getNodeValue()).append('"');
    }
    line.append('>');
    out.println(line);
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      // Only element children recurse, so text and comments are left out.
      if (n instanceof Element)
      {
        dump(out, (Element)n, depth + 1);
      }
    }
  }

  /** Makes a child element of that name in this object's namespace and appends it. */
  protected Element appendNewChild(String localName)
  {
    // The child goes at the end of this element, in its namespace.
    Element child = createElement(getNameSpaceUrl(), localName);
    m_element.appendChild(child);
    return child;
  }

  /** Removes the child elements of that name; @return whether there were any */
  protected boolean removeChildElements(String localName)
  {
    List<Element> children = getChildElements(localName);
    for (Element child : children)
    {
      m_element.removeChild(child);
    }
    return !children.isEmpty();
  }

  protected ControlBinding m_controlBinding;
  private static final Logger s_logger = Logger.getLogger(DvtBaseElementObject.class.getName());
}
