/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.navigator.nodes.BaseXmlNode: only the members that the add-in calls.
 */
package oracle.adfdtinternal.model.ide.navigator.nodes;

import java.net.URL;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.model.Node;

/** An XML document of the project. */
public class BaseXmlNode extends Node
{
  public BaseXmlNode(URL url)
  {
    super(url);
  }

  /** The XML context of the node that the IDE context holds. */
  public static XmlContext getXmlContext(Context context)
  {
    return JDevXmlContext.getXmlContext(context);
  }
}
