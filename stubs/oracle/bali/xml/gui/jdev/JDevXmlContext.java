/*
 * Stand-in for the host IDE's oracle.bali.xml.gui.jdev.JDevXmlContext: only the members that the add-in calls.
 */
package oracle.bali.xml.gui.jdev;

import java.net.URL;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Node;

/** The XML context of a document open in the IDE. */
public class JDevXmlContext extends XmlContext
{
  public JDevXmlContext(XmlModel model, Node node)
  {
    super(model, node.getURL());
    m_node = node;
  }

  /** The context of the document kept by an IDE context's node, if any. */
  public static JDevXmlContext getXmlContext(Context context)
  {
    return context == null ? null : s_contexts.get(context.getNode());
  }

  /** Opens a document's context, as the host does for each node it loads. */
  public static void register(JDevXmlContext context)
  {
    s_contexts.put(context.getIdeDocument(), context);
  }

  public Context createContext()
  {
    Context context = Context.newIdeContext();
    context.setNode(m_node);
    return context;
  }

  public Node getIdeDocument()
  {
    return m_node;
  }

  public URL getURL()
  {
    return m_node.getURL();
  }

  private final Node m_node;
  private static final java.util.Map<Node, JDevXmlContext> s_contexts =
    new java.util.HashMap<Node, JDevXmlContext>();
}
