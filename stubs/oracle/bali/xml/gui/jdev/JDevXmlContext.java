/*
 * Stand-in for the host IDE's oracle.bali.xml.gui.jdev.JDevXmlContext: only the members that the add-in calls.
 */
package oracle.bali.xml.gui.jdev;

import java.net.URL;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.jsp.JspXmlModel;

/** The XML context of a document open in the IDE. */
public class JDevXmlContext extends XmlContext
{
  public JDevXmlContext(XmlModel model, Node node)
  {
    super(model, node.getURL());
    m_node = node;
  }

  /** The context of the document kept by an IDE context's node, opened from its file if need be. */
  public static JDevXmlContext getXmlContext(Context context)
  {
    return context == null ? null : findOrOpen(context.getNode());
  }

  /**
   * The node's open context; a node with a file and none open yet gets one over the file's
   * namespace-aware DOM (a JSP model for a JSP page), read only as the file is.
   */
  public static JDevXmlContext findOrOpen(Node node)
  {
    JDevXmlContext context = s_contexts.get(node);
    if (context != null || node == null || node.getURL() == null || !"file".equals(node.getURL().getProtocol()))
    {
      return context;
    }
    java.io.File file = new java.io.File(node.getURL().getPath());
    if (!file.isFile())
    {
      return null;
    }
    try
    {
      javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      org.w3c.dom.Document document = factory.newDocumentBuilder().parse(file);
      XmlModel model = node instanceof JspSourceNode ? new JspXmlModel(document) : new XmlModel(document);
      model.setReadOnly(node.isReadOnly());
      model.setFile(file);
      context = new JDevXmlContext(model, node);
    }
    catch (Exception e)
    {
      throw new IllegalStateException(file + ": " + e.getMessage(), e);
    }
    register(context);
    return context;
  }

  /** Opens a document's context, as the host does for each node it loads. */
  public static void register(JDevXmlContext context)
  {
    s_contexts.put(context.getIdeDocument(), context);
  }

  /** An IDE context on the document of the given XML context. */
  public static Context createContext(JDevXmlContext context)
  {
    return context.createContext();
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
