/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.binding.FacesBindingUtils: faces tags for bindings: facets and the component namespace.
 */
package oracle.adfdtinternal.view.rich.binding;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class FacesBindingUtils
{
  public static final String JSF_CORE_NS = "http://java.sun.com/jsf/core";
  public static final String RICH_NS = "http://xmlns.oracle.com/adf/faces/rich";

  /** @return a new {@code f:facet} of that name in the document, not yet added */
  public static Element createFacet(Document document, String name)
  {
    Element facet = document.createElementNS(JSF_CORE_NS, "f:facet");
    facet.setAttribute("name", name);
    return facet;
  }

  /** @return the namespace of the rich components, the same in JSF and JSP pages */
  public static String findProperNamespace(boolean jsf)
  {
    return RICH_NS;
  }
}
