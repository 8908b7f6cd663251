/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.provider.ModelProviderFactoryRegistry:
 * the drop of a data control item onto a page: the binding types the manifests' model provider
 * factories offer for it, and the creation and binding of the chosen one.
 */
package oracle.adfdt.view.common.binding.provider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.view.common.binding.creator.Binder;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.creator.v2.BaseCreator2;
import oracle.adfdt.view.common.binding.creator.v2.CreatorParams;
import oracle.adfdt.view.common.binding.creator.v2.CreatorResult;
import oracle.adfdt.view.rich.binding.provider.override.HierarchyChildOverride;
import oracle.adfdt.view.rich.binding.provider.override.ProviderOverrides;

import oracle.bali.xml.dom.position.DomPosition;

import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.VariableDefinition;

import oracle.ide.Ide;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads, after the host's start, each manifest's {@code model-provider-factory} entries (a factory
 * class), {@code binder} entries (a binder class for the binding type given by {@code type}) and
 * {@code creator} entries (a component creator, BaseCreator2, for the binding type given by
 * {@code type}). An attribute dropped inside a component goes to the hierarchy child override
 * registered for it.
 */
public class ModelProviderFactoryRegistry
{
  /** The registry, read on the first call (the host's start makes it). */
  public static synchronized ModelProviderFactoryRegistry getInstance() throws Exception
  {
    if (s_instance == null)
    {
      ModelProviderFactoryRegistry registry = new ModelProviderFactoryRegistry();
      for (Element entry : Ide.getManifestEntries("model-provider-factory"))
      {
        registry.m_factories.add((ADFModelProviderFactory)Ide.createFromManifest(entry));
      }
      for (Element entry : Ide.getManifestEntries("binder"))
      {
        registry.m_binders.put(entry.getAttribute("type"), entry.getTextContent().trim());
      }
      for (Element entry : Ide.getManifestEntries("creator"))
      {
        registry.m_creators.put(entry.getAttribute("type"), entry.getTextContent().trim());
      }
      s_instance = registry;
    }
    return s_instance;
  }

  /** The binding types that the factories offer for the definition, each with its first factory, in manifest order. */
  public List<BindingsType> getApplicableBindingsTypes(NamedDefinition definition)
  {
    return new ArrayList<BindingsType>(findFactories(definition).keySet());
  }

  /** The model provider that the factory offering the type makes for the definition, or null. */
  public ModelProvider createModelProvider(ADFDesignTimeContext context, BindingsType type, DataControl dataControl,
                                           NamedDefinition definition)
  {
    ADFModelProviderFactory factory = findFactories(definition).get(type);
    return factory == null ? null : factory.createModelProvider(context, type, dataControl, definition);
  }

  /** A new binder of the binding type, as the manifest names it, or null. */
  public Binder createBinder(BindingsType type) throws Exception
  {
    String className = m_binders.get(type.getId());
    return className == null ? null : (Binder)Class.forName(className).getDeclaredConstructor().newInstance();
  }

  /**
   * Drops the definition as the type: makes the type's model provider, gives the new tag (made by
   * the component's creator) the provider's value expression unless it has a value, inserts it at
   * the position and runs the type's binder on it.
   * A type whose manifest names a creator has it make, bind and place the tag instead (root is
   * then not used): it gets the position's container as the subtree dropped into.
   * A cancel (CancelCreationException) puts the page definition and the container dropped into back
   * as they were, so the tag is out again.
   * @return the inserted tag, or null when cancelled or no provider or binder serves the type
   */
  public Element drop(ADFDesignTimeContext context, DataControl dataControl, NamedDefinition definition,
                      BindingsType type, Element root, DomPosition position) throws Exception
  {
    return drop(context, dataControl, definition, type, root, position, new HashMap());
  }

  /**
   * Drops as above with the creation properties of the drop's menu item (such as the kind of
   * component made); the tag is in the page, at the position, while the binder runs.
   */
  public Element drop(ADFDesignTimeContext context, DataControl dataControl, NamedDefinition definition,
                      BindingsType type, Element root, DomPosition position, Map properties) throws Exception
  {
    ModelProvider provider = createModelProvider(context, type, dataControl, definition);
    Binder binder = createBinder(type);
    String creator = m_creators.get(type.getId());
    if (provider == null || (binder == null && creator == null))
    {
      return null;
    }
    PageDefinition pageDef = context.findOrCreatePageDefinition();
    Element saved = (Element)pageDef.getElement().cloneNode(true);
    Element dropContainer = (Element)position.getContainerNode();
    Element savedContainer = (Element)dropContainer.cloneNode(true);
    CreatorResult result = null;
    try
    {
      if (creator != null)
      {
        Node container = position.getContainerNode();
        result = ((BaseCreator2)Class.forName(creator).getDeclaredConstructor().newInstance()).create(
          new CreatorParams(context, CreationContext.getCreationContext(context), provider,
                            container.getOwnerDocument(), container, new HashMap()));
      }
      else
      {
        if (!root.hasAttribute("value") && provider instanceof ADFBaseProvider)
        {
          root.setAttribute("value", ((ADFBaseProvider)provider).getValueExpression());
        }
        insert(root, position);
        binder.bind(context, CreationContext.getCreationContext(context), provider, root, root, properties);
      }
    }
    catch (CancelCreationException e)
    {
      restore(pageDef.getElement(), saved);
      restore(dropContainer, savedContainer);
      if (creator == null && root.getParentNode() != null)
      {
        root.getParentNode().removeChild(root);
      }
      return null;
    }
    if (result != null)
    {
      root = (Element)result.getFragment().getFirstChild();
      result.insert();
    }
    return root;
  }

  /** The component's creator of a drop: makes the new tag from the type's model provider (e.g. with its tag generator). */
  public interface TagCreator
  {
    Element createTag(ModelProvider provider) throws Exception;
  }

  /**
   * Drops the definition as the type, as {@link #drop(ADFDesignTimeContext, DataControl, NamedDefinition, BindingsType, Element, DomPosition)}
   * does, with the new tag made by the creator from the model provider that the drop makes.
   */
  public Element drop(ADFDesignTimeContext context, DataControl dataControl, NamedDefinition definition,
                      BindingsType type, TagCreator creator, DomPosition position) throws Exception
  {
    ModelProvider provider = createModelProvider(context, type, dataControl, definition);
    Binder binder = createBinder(type);
    if (provider == null || binder == null)
    {
      return null;
    }
    PageDefinition pageDef = context.findOrCreatePageDefinition();
    Element saved = (Element)pageDef.getElement().cloneNode(true);
    Element root = creator.createTag(provider);
    insert(root, position);
    try
    {
      binder.bind(context, CreationContext.getCreationContext(context), provider, root, root, new HashMap());
    }
    catch (CancelCreationException e)
    {
      restore(pageDef.getElement(), saved);
      root.getParentNode().removeChild(root);
      return null;
    }
    return root;
  }

  /**
   * Drops an attribute at the position inside a component that a registered hierarchy child
   * override serves (the nearest such ancestor): the override binds the attribute and tells the
   * iterator variable and attribute id, and a new output text reads it through them.
   * @return the inserted output text, or null when no override serves the position or it declines
   */
  public Element dropAttribute(ADFDesignTimeContext context, VariableDefinition attribute, DomPosition position)
  {
    for (Node n = position.getContainerNode(); n instanceof Element; n = n.getParentNode())
    {
      HierarchyChildOverride override = ProviderOverrides.findHierarchyChildOverride(n.getNamespaceURI(), n.getLocalName());
      if (override != null)
      {
        HierarchyChildOverride.HierarchyChildDescriptor descriptor =
          override.createDescriptor(context, context.findOrCreatePageDefinition(), null, attribute, (Element)n);
        if (descriptor == null)
        {
          return null;
        }
        Element text = n.getOwnerDocument().createElementNS("http://xmlns.oracle.com/adf/faces/rich", "af:outputText");
        text.setAttribute("value", "#{" + descriptor.getIteratorVariable() + "." + descriptor.getAttributeId() + "}");
        insert(text, position);
        return text;
      }
    }
    return null;
  }

  /** Inserts the node at the position: inside the target (last), or before or after it. */
  public static void insert(Node node, DomPosition position)
  {
    Node target = position.getTargetNode();
    if (node.getOwnerDocument() != target.getOwnerDocument() && target.getOwnerDocument() != null)
    {
      node = target.getOwnerDocument().adoptNode(node);
    }
    switch (position.getRelativePosition())
    {
      case DomPosition.INSIDE:
        target.appendChild(node);
        break;
      case DomPosition.BEFORE:
        target.getParentNode().insertBefore(node, target);
        break;
      default:
        target.getParentNode().insertBefore(node, target.getNextSibling());
    }
  }

  /** Gives the element the attributes and children of the saved copy. */
  private static void restore(Element element, Element saved)
  {
    while (element.getFirstChild() != null)
    {
      element.removeChild(element.getFirstChild());
    }
    while (element.getAttributes().getLength() > 0)
    {
      element.removeAttributeNode((org.w3c.dom.Attr)element.getAttributes().item(0));
    }
    for (int i = 0; i < saved.getAttributes().getLength(); i++)
    {
      element.setAttributeNode((org.w3c.dom.Attr)saved.getAttributes().item(i).cloneNode(true));
    }
    while (saved.getFirstChild() != null)
    {
      element.appendChild(saved.getFirstChild());
    }
  }

  private Map<BindingsType, ADFModelProviderFactory> findFactories(NamedDefinition definition)
  {
    Map<BindingsType, ADFModelProviderFactory> found = new LinkedHashMap<BindingsType, ADFModelProviderFactory>();
    for (ADFModelProviderFactory factory : m_factories)
    {
      for (Object type : factory.getApplicableBindingsTypes(definition))
      {
        if (!found.containsKey(type))
        {
          found.put((BindingsType)type, factory);
        }
      }
    }
    return found;
  }

  private final List<ADFModelProviderFactory> m_factories = new ArrayList<ADFModelProviderFactory>();
  private final Map<String, String> m_binders = new HashMap<String, String>();
  private final Map<String, String> m_creators = new HashMap<String, String>();
  private static ModelProviderFactoryRegistry s_instance;
}
