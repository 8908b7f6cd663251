/*
 * Stand-in for the host IDE's oracle.adfdt.model.binding.Factory: makes page-definition objects
 * from a create context.
 */
package oracle.adfdt.model.binding;

import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.model.objects.DefaultBindingFactoryImpl;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.model.objects.PageDefinition;

import org.w3c.dom.Element;

public class Factory
{
  public static Factory getInstance()
  {
    return s_instance;
  }

  /**
   * Makes the element the binding info names in the container's document and its object, with a
   * unique id; an iterator gets the context's data control. The object is not added to the
   * container yet.
   * @return the object, or null without a binding info
   */
  public BaseElementObject create(CreateContext context)
  {
    BindingInfo info = context.getBindingInfo();
    PageDefinition container = context.getContainer();
    if (info == null || container == null)
    {
      return null;
    }
    Element element = container.getDocument().createElementNS(info.getNameSpace(), info.getElementName());
    element.setAttribute("id", container.generateUniqueId(info.getElementName()));
    BaseElementObject object = DefaultBindingFactoryImpl.getInstance().createElementObject(element);
    object.setBindingContainer(container);
    object.setNewInstance(true);
    if (object instanceof IteratorBinding && context.getDataControl() != null)
    {
      ((IteratorBinding)object).setDataControlName(context.getDataControl().getName());
    }
    return object;
  }

  private static final Factory s_instance = new Factory();
}
