/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.DefaultBindingFactoryImpl: only the members that the add-in calls.
 */
package oracle.adfdt.model.objects;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.adfdt.model.managers.FactoryManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The registry of control binding types by their element name; it makes the page-definition
 * objects for binding and executable elements.
 */
public class DefaultBindingFactoryImpl
{
  public static DefaultBindingFactoryImpl getInstance()
  {
    return s_instance;
  }

  public void addControlType(String name, Class<?> controlClass)
  {
    m_controlTypes.put(name, controlClass);
  }

  public Map<String, Class<?>> getControlTypes()
  {
    return m_controlTypes;
  }

  /** @return the control binding object for an existing binding element */
  public ControlBinding createControlBinding(Element element)
  {
    BaseElementObject object = createElementObject(element);
    if (object instanceof ControlBinding)
    {
      return (ControlBinding)object;
    }
    return new ControlBinding(element);
  }

  /**
   * Makes a new control binding of a type and its element (not yet added to the document): a
   * registered type gets its element in the namespace its class names.
   */
  public ControlBinding createControlBinding(Document document, String type)
  {
    Class<?> controlClass = m_controlTypes.get(type);
    if (controlClass != null)
    {
      try
      {
        ControlBinding binding = (ControlBinding)controlClass.getConstructor().newInstance();
        binding.setElement(document.createElementNS(binding.getNameSpaceUrl(), type));
        return binding;
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException("cannot make a " + type + " binding", e);
      }
    }
    if ("DCDefaultControl".equals(type) || "attributeValues".equals(type))
    {
      return new CtrlAttrs(document.createElementNS(BaseObject.UIMODEL_NS, "attributeValues"));
    }
    if ("tree".equals(type))
    {
      return new CtrlHier(document.createElementNS(BaseObject.UIMODEL_NS, "tree"));
    }
    if ("action".equals(type) || "methodAction".equals(type))
    {
      return new CtrlAction(document.createElementNS(BaseObject.UIMODEL_NS, type));
    }
    return new CtrlValue(document.createElementNS(BaseObject.UIMODEL_NS, type));
  }

  /**
   * @return the object for a page-definition element: the registered element object factories
   * first, then the registered control types, then the host's own kinds; any other binding (an
   * element not yet added, or one under {@code bindings}) is a value binding, any other element a
   * plain element object
   */
  public BaseElementObject createElementObject(Element element)
  {
    BaseElementObject object = FactoryManager.getInstance().createElementObject(element);
    if (object != null)
    {
      return object;
    }
    String name = element.getLocalName() != null ? element.getLocalName() : element.getTagName();
    Class<?> controlClass = m_controlTypes.get(name);
    if (controlClass != null)
    {
      try
      {
        return (BaseElementObject)controlClass.getConstructor(Element.class).newInstance(element);
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException("cannot make a " + name + " binding", e);
      }
    }
    if ("iterator".equals(name))
    {
      return new IteratorBinding(element);
    }
    if ("methodIterator".equals(name))
    {
      return new MethodIteratorBinding(element);
    }
    if ("accessorIterator".equals(name))
    {
      return new AccessorIterator(element);
    }
    if ("tree".equals(name))
    {
      return new CtrlHier(element);
    }
    if ("attributeValues".equals(name))
    {
      return new CtrlAttrs(element);
    }
    if ("action".equals(name) || "methodAction".equals(name))
    {
      return new CtrlAction(element);
    }
    Node parent = element.getParentNode();
    if (parent == null || "bindings".equals(parent.getLocalName()))
    {
      return new CtrlValue(element);
    }
    return new BaseElementObject(element);
  }

  private final Map<String, Class<?>> m_controlTypes = new LinkedHashMap<String, Class<?>>();
  private static final DefaultBindingFactoryImpl s_instance = new DefaultBindingFactoryImpl();
}
