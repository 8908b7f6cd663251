/*
 * Stand-in for the host IDE's oracle.adfdt.model.binding.IteratorBuilder: adds variables for operation parameters to a page definition.
 */
package oracle.adfdt.model.binding;

import oracle.adfdt.model.objects.BaseObject;
import oracle.adfdt.model.objects.PageDefinition;

import oracle.binding.meta.OperationDefinition;
import oracle.binding.meta.ParameterDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The variable {@code <operation>_<parameter>} goes into the {@code variables} variable iterator,
 * and the operation's {@code methodAction} binding (added when missing) passes it as the
 * parameter: {@code NamedData NDName="<parameter>" NDValue="${<variable>}"}. A variable or a
 * parameter already there is kept.
 */
public class IteratorBuilder
{
  public static IteratorBuilder getInstance()
  {
    return s_instance;
  }

  /** @return the variable's name */
  public String createVariableForParameter(CreateContext context, OperationDefinition operation,
                                           ParameterDefinition parameter)
  {
    PageDefinition pageDef = context.getContainer();
    String actionId = operation.getName();
    String variable = actionId + "_" + parameter.getName();
    String type = parameter.getJavaTypeString() == null ? "java.lang.String" : parameter.getJavaTypeString();

    Element executables = child(pageDef.getElement(), "executables");
    Element variables = null;
    for (Node n = executables.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && "variables".equals(((Element)n).getAttribute("id")))
      {
        variables = (Element)n;
      }
    }
    if (variables == null)
    {
      variables = add(executables, "variableIterator");
      variables.setAttribute("id", "variables");
    }
    if (named(variables, "Name", variable) == null)
    {
      Element var = add(variables, "variable");
      var.setAttribute("Name", variable);
      var.setAttribute("Type", type);
    }

    Element action = pageDef.findControlBinding(actionId) == null ? null : pageDef.findControlBinding(actionId).getElement();
    if (action == null)
    {
      action = add(child(pageDef.getElement(), "bindings"), "methodAction");
      action.setAttribute("id", actionId);
      action.setAttribute("MethodName", operation.getName());
      if (context.getDataControl() != null)
      {
        action.setAttribute("DataControl", context.getDataControl().getName());
      }
    }
    if (named(action, "NDName", parameter.getName()) == null)
    {
      Element namedData = add(action, "NamedData");
      namedData.setAttribute("NDName", parameter.getName());
      namedData.setAttribute("NDValue", "${" + variable + "}");
      namedData.setAttribute("NDType", type);
    }
    return variable;
  }

  /** @return the child element whose attribute has that value, or null */
  private static Element named(Element parent, String attribute, String value)
  {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && value.equals(((Element)n).getAttribute(attribute)))
      {
        return (Element)n;
      }
    }
    return null;
  }

  private static Element child(Element parent, String name)
  {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && name.equals(n.getLocalName()))
      {
        return (Element)n;
      }
    }
    return add(parent, name);
  }

  private static Element add(Element parent, String name)
  {
    Element e = parent.getOwnerDocument().createElementNS(BaseObject.UIMODEL_NS, name);
    parent.appendChild(e);
    return e;
  }

  private static final IteratorBuilder s_instance = new IteratorBuilder();
}
