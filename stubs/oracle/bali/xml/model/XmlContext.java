/*
 * Stand-in for the host IDE's oracle.bali.xml.model.XmlContext: only the members that the add-in calls.
 */
package oracle.bali.xml.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.share.TransactionToken;

/** The context of one XML document: its model, its URL and its GUIs. */
public class XmlContext
{
  public XmlContext(XmlModel model, URL url)
  {
    m_model = model;
    m_url = url;
    model.setContext(this);
  }

  public static void registerSetupHook(XmlContextSetupHook hook)
  {
    s_setupHooks.add(hook);
  }

  public static List<XmlContextSetupHook> getSetupHooks()
  {
    return s_setupHooks;
  }

  /** Runs the registered setup hooks on this context, as the host does when it opens a document. */
  public void runSetupHooks()
  {
    for (XmlContextSetupHook hook : s_setupHooks)
    {
      hook.setup(this);
    }
  }

  /** @return the model being edited: the document's model */
  public XmlModel getActiveAbstractModel()
  {
    return m_model;
  }

  public XmlModel getModel()
  {
    return m_model;
  }

  public XmlModel getSourceModel()
  {
    return m_model;
  }

  public URL getURL()
  {
    return m_url;
  }

  public XmlGui getActiveGui()
  {
    return m_activeGui;
  }

  public void setActiveGui(XmlGui gui)
  {
    m_activeGui = gui;
  }

  public XmlGui getGui(XmlUsage usage)
  {
    return m_guis.get(usage);
  }

  public void setGui(XmlUsage usage, XmlGui gui)
  {
    m_guis.put(usage, gui);
  }

  public TransactionToken getTransactionToken()
  {
    return m_token;
  }

  public void setTransactionToken(TransactionToken token)
  {
    m_token = token;
  }

  private final XmlModel m_model;
  private final URL m_url;
  private XmlGui m_activeGui;
  private TransactionToken m_token;
  private final Map<XmlUsage, XmlGui> m_guis = new HashMap<XmlUsage, XmlGui>();
  private static final List<XmlContextSetupHook> s_setupHooks = new ArrayList<XmlContextSetupHook>();
}
