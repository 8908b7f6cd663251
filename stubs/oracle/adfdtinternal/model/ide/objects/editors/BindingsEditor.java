/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.objects.editors.BindingsEditor: the
 * page-definition editor's bindings: inserting a binding of an element and editing a binding,
 * through the creator and customizer that the binding metadata names for the element.
 */
package oracle.adfdtinternal.model.ide.objects.editors;

import oracle.adfdt.model.objects.BaseObject;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdtinternal.model.ide.managers.PageDefinitionManager;

import oracle.bali.xml.metadata.ImmutableXmlKey;

import org.w3c.dom.Element;

/** The metadata file registered for a binding namespace names, per binding element, a creator and a customizer. */
public class BindingsEditor
{
  /**
   * Inserts a binding of the element into the page definition: the creator made from the metadata
   * creates it for a new element of that name, the binding is added and the creator's editor opens;
   * when the editor is not applied the binding is removed again.
   * @return the binding, or null when none was made or the editor was cancelled
   */
  public static ControlBinding insertBinding(PageDefinition pageDef, String namespace, String elementName)
    throws Exception
  {
    String className = PageDefinitionManager.getBindingElementHook(namespace, elementName, "creator");
    if (className == null)
    {
      return null;
    }
    ViewBindingCreator creator = (ViewBindingCreator)Class.forName(className).getDeclaredConstructor().newInstance();
    creator.setNode(pageDef.getDocument().createElementNS(namespace, elementName));
    BaseObject object = creator.createDTObject();
    if (!(object instanceof ControlBinding))
    {
      return null;
    }
    ControlBinding binding = (ControlBinding)object;
    pageDef.addControlBinding(binding);
    if (!creator.showEditor(binding))
    {
      pageDef.removeControlBinding(binding);
      return null;
    }
    return binding;
  }

  /**
   * Edits the binding with the customizer the metadata names for its element, if it customizes it.
   * @return whether the editor was applied
   */
  public static boolean editBinding(ControlBinding binding) throws Exception
  {
    String className =
      PageDefinitionManager.getBindingElementHook(binding.getNameSpaceUrl(), binding.getXMLElementTag(), "customizer");
    if (className == null)
    {
      return false;
    }
    BaseCustomizer customizer = (BaseCustomizer)Class.forName(className).getDeclaredConstructor().newInstance();
    Element element = binding.getElement();
    return customizer.isNodeCustomizable(null, element,
                                         ImmutableXmlKey.createElementKey(element.getNamespaceURI(), element.getLocalName())) &&
           customizer.showEditor(binding);
  }
}
