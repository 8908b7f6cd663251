/*
 * Stand-in for the host IDE's oracle.adfdt.view.rich.binding.util.ADFReferenceUtils: finds the bindings a page element refers to in EL expressions of its attributes.
 */
package oracle.adfdt.view.rich.binding.util;

import java.util.LinkedHashSet;
import java.util.Set;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.PageDefinition;

import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;

import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ADFReferenceUtils
{
  /** @return the binding that the element's {@code value} refers to, or null */
  public static BindingReference getRankingBindingReference(XmlContext context, Element element)
  {
    if (element == null || !element.hasAttribute("value"))
    {
      return null;
    }
    return reference(context, element.getAttribute("value"));
  }

  /** @return the bindings that the node's attributes refer to, in attribute order */
  public static Set getBindingReferences(XmlContext context, Node node)
  {
    Set<BindingReference> references = new LinkedHashSet<BindingReference>();
    NamedNodeMap attributes = node == null ? null : node.getAttributes();
    for (int i = 0; attributes != null && i < attributes.getLength(); i++)
    {
      BindingReference reference = reference(context, attributes.item(i).getNodeValue());
      if (reference != null)
      {
        references.add(reference);
      }
    }
    return references;
  }

  private static BindingReference reference(XmlContext context, String expression)
  {
    String id = JSFExpressionUtils.getBindingIdFromExpression(expression);
    if (id == null)
    {
      return null;
    }
    PageDefinition pageDef = new FacesDesignTimeContext(context).findOrCreatePageDefinition();
    ControlBinding binding = pageDef.findControlBinding(id);
    return binding == null ? null : new BindingReference(id, binding);
  }
}
