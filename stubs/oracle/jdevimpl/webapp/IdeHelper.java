/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.IdeHelper: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.model.Node;

public class IdeHelper
{
  /** The node's XML context, opened from its file if it is not open yet. */
  public static XmlContext getXmlContext(Node node, Context context)
  {
    return JDevXmlContext.findOrOpen(node);
  }
}
