/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.metadata.util.ScopedIdVisitor: only the members that the add-in calls.
 */
package oracle.adfdtinternal.view.rich.metadata.util;

import oracle.bali.xml.model.XmlContext;
import oracle.jdevimpl.webapp.jsp.JspMetadataResolver;

import org.w3c.dom.Element;

/** Follows the naming containers that an audit walks through. */
public class ScopedIdVisitor
{
  public static ScopedIdVisitor getVisitor(XmlContext context, JspMetadataResolver resolver)
  {
    return new ScopedIdVisitor();
  }

  public void enterElement(Element element)
  {
  }

  public void exitElement(Element element)
  {
  }
}
