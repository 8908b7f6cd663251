/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.MethodIteratorBinding: an iterator over
 * the result of a method.
 */
package oracle.adfdt.model.objects;

import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.Definition;
import oracle.binding.meta.OperationDefinition;
import oracle.binding.meta.ParameterDefinition;
import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.Element;

public class MethodIteratorBinding extends IteratorBinding
{
  public MethodIteratorBinding()
  {
  }

  public MethodIteratorBinding(Element element)
  {
    super(element);
  }

  public String getDefaultElementName()
  {
    return "methodIterator";
  }

  /** Sets what the iterator binds ({@code Binds}), for example {@code findAll.result}. */
  public void setVOName(String name)
  {
    setAttribute("Binds", name);
  }

  public void setBeanClassName(String className)
  {
    setAttribute("BeanClass", className);
  }

  /**
   * @return the definition set on it, else, as it binds {@code <method action>.result}, the
   * structure of the return of the action's method (its {@code MethodName}) in the data control;
   * or null
   */
  public StructureDefinition getDefinition()
  {
    StructureDefinition definition = super.getDefinition();
    String binds = getBinds();
    PageDefinition pageDef = getBindingContainer();
    if (definition != null || binds == null || !binds.endsWith(".result") || pageDef == null
        || getDataControl() == null || getDataControl().getStructure() == null)
    {
      return definition;
    }
    ControlBinding action = pageDef.findControlBinding(binds.substring(0, binds.length() - ".result".length()));
    Definition method = action == null || action.getAttribute("MethodName") == null ? null
      : getDataControl().getStructure().getOperationDefinitions().find(action.getAttribute("MethodName"));
    ParameterDefinition result = method instanceof OperationDefinition
      ? ((OperationDefinition)method).getOperationReturnType() : null;
    return result instanceof AccessorDefinition ? ((AccessorDefinition)result).getStructure() : null;
  }
}
