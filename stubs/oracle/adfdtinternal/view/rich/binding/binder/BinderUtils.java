/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.binding.binder.BinderUtils: helpers of the component binders.
 */
package oracle.adfdtinternal.view.rich.binding.binder;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BinderUtils
{
  /** @return the element's facet child of that name, or null */
  public static Element getFacet(Element parent, String name)
  {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && "facet".equals(n.getLocalName()) && name.equals(((Element)n).getAttribute("name")))
      {
        return (Element)n;
      }
    }
    return null;
  }
}
