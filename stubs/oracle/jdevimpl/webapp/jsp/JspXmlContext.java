/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.jsp.JspXmlContext: the XML context of a JSP
 * page open in the IDE.
 */
package oracle.jdevimpl.webapp.jsp;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.model.Node;

public class JspXmlContext extends JDevXmlContext
{
  public JspXmlContext(JspXmlModel model, Node node)
  {
    super(model, node);
  }
}
