/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.PageDefinition: only the members that the add-in calls.
 */
package oracle.adfdt.model.objects;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.adfdt.model.ModelDesignTimeContext;
import oracle.adfdt.transaction.TransactionManager;

import oracle.adfdtinternal.model.ide.jdev.JdevDesignTimeContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A page definition over its {@code pageDefinition} root element: iterator bindings under
 * {@code executables}, control bindings under {@code bindings}. There is one per document; the
 * objects made for its elements are kept, so the same element gives the same object.
 */
public class PageDefinition extends BaseElementObject
{
  public PageDefinition(Element root)
  {
    this(root, new TransactionManager());
  }

  public PageDefinition(Element root, TransactionManager transactionManager)
  {
    super(root);
    m_transactionManager = transactionManager;
    s_pageDefinitions.put(root.getOwnerDocument(), this);
  }

  /** @return the page definition of the document, made over its root element the first time */
  public static PageDefinition getPageDefinition(Document document)
  {
    PageDefinition pageDef = s_pageDefinitions.get(document);
    if (pageDef == null && document.getDocumentElement() != null)
    {
      pageDef = new PageDefinition(document.getDocumentElement());
    }
    return pageDef;
  }

  public PageDefinition getBindingContainer()
  {
    return this;
  }

  public TransactionManager getTransactionManager()
  {
    return m_transactionManager;
  }

  public ModelDesignTimeContext getDesigntimeContext()
  {
    if (m_designTimeContext == null)
    {
      m_designTimeContext = new JdevDesignTimeContext();
    }
    return m_designTimeContext;
  }

  public void setDesigntimeContext(ModelDesignTimeContext context)
  {
    m_designTimeContext = context;
  }

  /** @return the page definition's full name: its package and id */
  public String getFullName()
  {
    String pkg = getAttribute("Package");
    return pkg == null ? getId() : pkg + "." + getId();
  }

  /** @return the first child element of the root with the given local name, or null */
  public Element findChild(String localName)
  {
    return getChildElement(localName);
  }

  public Element findChild(String namespace, String localName)
  {
    for (Element child : getChildElements(localName))
    {
      if (namespace == null || namespace.equals(child.getNamespaceURI()))
      {
        return child;
      }
    }
    return null;
  }

  /** @return the child element of the root with that name, added if missing */
  protected Element findOrCreateChild(String localName)
  {
    Element child = findChild(localName);
    if (child == null)
    {
      child = createElement(getNameSpaceUrl(), localName);
      m_element.appendChild(child);
    }
    return child;
  }

  public DefaultBindingFactoryImpl getAppControlBindingFactory()
  {
    return DefaultBindingFactoryImpl.getInstance();
  }

  /** @return the control binding with that id under {@code bindings}, or null */
  public ControlBinding findControlBinding(String id)
  {
    Element bindings = findChild("bindings");
    Element element = bindings == null ? null : findById(bindings, id);
    return element == null ? null : (ControlBinding)getObject(element);
  }

  /** @return the iterator binding with that id under {@code executables}, or null */
  public IteratorBinding findIteratorBinding(String id)
  {
    Element executables = findChild("executables");
    Element element = executables == null ? null : findById(executables, id);
    BaseElementObject object = element == null ? null : getObject(element);
    return object instanceof IteratorBinding ? (IteratorBinding)object : null;
  }

  /** @return the binding or executable object with that id, or null */
  public Object get(String id)
  {
    ControlBinding binding = findControlBinding(id);
    return binding != null ? binding : findIteratorBinding(id);
  }

  /** Whether any binding or executable of this page definition has that id. */
  public boolean isBindingIdTaken(String id)
  {
    for (String part : new String[] { "bindings", "executables" })
    {
      Element parent = findChild(part);
      if (parent != null && findById(parent, id) != null)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Makes a control binding of the given type (an element name registered with the binding
   * factory, or {@code DCDefaultControl}, {@code tree}, {@code action}), not yet added. The initial
   * values become its attributes; without an id it gets a unique one.
   */
  public ControlBinding createControlBinding(String type, HashMap initialValues)
  {
    ControlBinding binding = getAppControlBindingFactory().createControlBinding(getDocument(), type);
    binding.setBindingContainer(this);
    if (initialValues != null)
    {
      for (Object entry : initialValues.entrySet())
      {
        Map.Entry e = (Map.Entry)entry;
        binding.setAttribute(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
      }
    }
    if (binding.getId() == null)
    {
      binding.setAttribute("id", generateUniqueId(binding.getXMLElementTag()));
    }
    m_objects.put(binding.getElement(), binding);
    return binding;
  }

  /** Appends the binding's element under {@code bindings}. */
  public void addControlBinding(ControlBinding binding)
  {
    findOrCreateChild("bindings").appendChild(binding.getElement());
    binding.setBindingContainer(this);
    m_objects.put(binding.getElement(), binding);
  }

  public void removeControlBinding(ControlBinding binding)
  {
    binding.removeFromParent();
    m_objects.remove(binding.getElement());
  }

  /** Appends the iterator binding's element under {@code executables}. */
  public void addIterator(IteratorBinding iterator)
  {
    if (iterator.getElement() == null)
    {
      iterator.setElement(createElement(getNameSpaceUrl(), iterator.getDefaultElementName()));
    }
    findOrCreateChild("executables").appendChild(iterator.getElement());
    iterator.setBindingContainer(this);
    m_objects.put(iterator.getElement(), iterator);
  }

  public void removeIteratorBinding(IteratorBinding iterator)
  {
    iterator.removeFromParent();
    m_objects.remove(iterator.getElement());
  }

  /** @return the base name followed by the first number that makes an id not taken */
  public String generateUniqueId(String base)
  {
    int n = 1;
    while (isBindingIdTaken(base + n))
    {
      n++;
    }
    return base + n;
  }

  /** @return the object for an element of this page definition, made the first time it is asked for */
  public BaseElementObject getObject(Element element)
  {
    BaseElementObject object = m_objects.get(element);
    if (object == null)
    {
      object = getAppControlBindingFactory().createElementObject(element);
      object.setBindingContainer(this);
      m_objects.put(element, object);
    }
    return object;
  }

  private static Element findById(Element parent, String id)
  {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && id != null && id.equals(((Element)n).getAttribute("id")))
      {
        return (Element)n;
      }
    }
    return null;
  }

  private TransactionManager m_transactionManager;
  private ModelDesignTimeContext m_designTimeContext;
  private final Map<Element, BaseElementObject> m_objects = new WeakHashMap<Element, BaseElementObject>();
  private static final Map<Document, PageDefinition> s_pageDefinitions = new WeakHashMap<Document, PageDefinition>();
}
