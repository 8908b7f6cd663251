/*
 * Stand-in for the host IDE's oracle.jdeveloper.model.JspSourceNode: only the members that the add-in calls.
 */
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.model.Node;

/** A JSP or JSPX page. */
public class JspSourceNode extends Node
{
  public JspSourceNode(URL url)
  {
    super(url);
  }

  /** The XML context of the page that the IDE context holds. */
  public static XmlContext getXmlContext(Context context)
  {
    return JDevXmlContext.getXmlContext(context);
  }
}
