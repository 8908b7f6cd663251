/*
 * Stand-in for the host IDE's oracle.bali.xml.gui.XmlGui: only the members that the add-in calls.
 */
package oracle.bali.xml.gui;

import java.util.logging.Logger;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlView;

/** A GUI over an XML context. */
public class XmlGui
{
  public XmlGui(XmlContext context)
  {
    m_view = new XmlView(context);
  }

  public XmlView getView()
  {
    return m_view;
  }

  public XmlGuiContext getGuiContext()
  {
    return m_guiContext;
  }

  public Logger getLogger()
  {
    return Logger.getLogger(getClass().getName());
  }

  private final XmlView m_view;
  private final XmlGuiContext m_guiContext = new XmlGuiContext();
}
