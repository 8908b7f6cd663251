/*
 * Stand-in for the host IDE's oracle.adfdt.view.rich.binding.util.ADFReferenceUtils: finds the bindings a page element refers to in EL expressions of its attributes.
 */
package oracle.adfdt.view.rich.binding.util;

import java.util.LinkedHashSet;
import java.util.Set;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.PageDefinition;

import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;

import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ADFReferenceUtils
{
  /**
   * The element's ranking binding: the binding its {@code value} refers to, but a tree binding that
   * an element of its subtree refers to ranks above a value that is no tree binding (a search
   * tag's value is its parameter's attribute binding, its results' value the tree binding).
   * @return the ranking binding, or null
   */
  public static BindingReference getRankingBindingReference(XmlContext context, Element element)
  {
    BindingReference value = element == null || !element.hasAttribute("value") ? null
      : reference(context, element.getAttribute("value"));
    if (element == null || (value != null && value.getBinding() instanceof CtrlHier))
    {
      return value;
    }
    NodeList subtree = element.getElementsByTagName("*");
    for (int i = -1; i < subtree.getLength(); i++)
    {
      for (Object reference : getBindingReferences(context, i < 0 ? element : subtree.item(i)))
      {
        if (((BindingReference)reference).getBinding() instanceof CtrlHier)
        {
          return (BindingReference)reference;
        }
      }
    }
    return value;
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
