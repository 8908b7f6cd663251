/*
 * Stand-in for the host IDE's oracle.jdeveloper.webapp.metadata.ComponentEditorContext: only the members that the add-in calls.
 */
package oracle.jdeveloper.webapp.metadata;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Element;

/**
 * The context of a component editor: the GUI that hosts it, the edited tag, and the tag's
 * rendered data, which this host renders as the tag's XML text.
 */
public class ComponentEditorContext
{
  public ComponentEditorContext(XmlGui gui, Element node)
  {
    m_gui = gui;
    m_node = node;
  }

  public XmlGui getGui()
  {
    return m_gui;
  }

  public XmlContext getXmlContext()
  {
    return m_gui.getView().getContext();
  }

  public XmlView getView()
  {
    return m_gui.getView();
  }

  public Element getNode()
  {
    return m_node;
  }

  /** The editor this context belongs to; it is told of new rendered data. */
  public void setComponentEditor(ContextualComponentEditor editor)
  {
    m_editor = editor;
  }

  /** The tag rendered for the editor: one entry, the tag's XML text. */
  public List<Object> getComponentData()
  {
    List<Object> data = new ArrayList<Object>();
    try
    {
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      StringWriter out = new StringWriter();
      transformer.transform(new DOMSource(m_node), new StreamResult(out));
      data.add(out.toString());
    }
    catch (Exception e)
    {
      // nothing rendered: the editor keeps what it shows
    }
    return data;
  }

  /** Renders the tag again and hands the data to the editor; true when the editor took it. */
  public boolean requestNewComponentData()
  {
    return m_editor != null && m_editor.componentDataChanged();
  }

  private final XmlGui m_gui;
  private final Element m_node;
  private ContextualComponentEditor m_editor;
}
