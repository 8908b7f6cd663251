/*
 * Stand-in for the host IDE's oracle.jdeveloper.webapp.inspector.BaseStyleGuiComponent: the
 * property inspector's style part, a field that edits the inspected element's style attribute.
 */
package oracle.jdeveloper.webapp.inspector;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.ide.view.GUIPanel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.gui.base.inspector.PropertyModelUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.inspector.layout.BaseGuiComponent;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The field shows the attribute of the model's one target node; Enter (or the inspector's apply)
 * writes it back in a transaction, an empty text removing the attribute. Without a single target
 * node (no representative key) the field is disabled.
 */
public abstract class BaseStyleGuiComponent extends BaseGuiComponent
{
  /** The key of the style attribute of the model's target node; null when there is none. */
  protected abstract XmlKey getRepresentativePropertyKey(PropertyModel model);

  /** The name of the style attribute. */
  protected abstract String getAttributeName();

  public BaseStyleGuiComponent()
  {
    m_panel.add(m_label, BorderLayout.WEST);
    m_panel.add(m_field, BorderLayout.CENTER);
    m_field.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        onApply(null);
      }
    });
  }

  public GUIPanel getGUIPanel()
  {
    return new GUIPanel(m_panel, m_field);
  }

  public void onInitialize(PropertyModel model)
  {
    m_key = getRepresentativePropertyKey(model);
    m_label.setText(getAttributeName() + ":");
    m_field.setEnabled(false);
    super.onInitialize(model);
  }

  public void onUpdate(PropertyModel model)
  {
    onInitialize(model);
  }

  protected void initializeOnNode(JDevXmlContext xmlContext, Node node)
  {
    m_context = xmlContext;
    m_element = node instanceof Element ? (Element)node : null;
    m_field.setText(m_element == null ? "" : m_element.getAttribute(getAttributeName()));
    m_field.setEnabled(m_key != null && m_element != null && !xmlContext.getModel().isReadOnly());
  }

  /** Writes the field's text into the style attribute when it changed. */
  public void onApply(PropertyModel model)
  {
    if (m_element == null || m_key == null)
    {
      return;
    }
    String text = m_field.getText().trim();
    if (text.equals(m_element.getAttribute(getAttributeName())))
    {
      return;
    }
    XmlModel xmlModel = m_context.getModel();
    xmlModel.startTransaction("Set " + getAttributeName());
    try
    {
      if (text.length() == 0)
      {
        m_element.removeAttribute(getAttributeName());
      }
      else
      {
        m_element.setAttribute(getAttributeName(), text);
      }
      xmlModel.commitTransaction();
    }
    catch (XmlCommitException e)
    {
      m_field.setText(m_element.getAttribute(getAttributeName()));
    }
  }

  /** The one node the model's rows inspect: the first of them when there are several; null for none. */
  protected Node getOnlyTargetNode(PropertyModel model)
  {
    if (model == null)
    {
      return null;
    }
    model.startRead();
    try
    {
      for (int row = 0; row < model.getRowCount(); row++)
      {
        Node node = PropertyModelUtils.getAncestorNode(model, row);
        if (node != null)
        {
          return node;
        }
      }
      return null;
    }
    finally
    {
      model.stopRead();
    }
  }

  /** The tag name without its prefix: "dvt:barGraph" gives "barGraph". */
  protected String getNodeName(String nodeName)
  {
    return nodeName.substring(nodeName.indexOf(':') + 1);
  }

  private final JPanel m_panel = new JPanel(new BorderLayout(5, 0));
  private final JLabel m_label = new JLabel();
  private final JTextField m_field = new JTextField();
  private JDevXmlContext m_context;
  private Element m_element;
  private XmlKey m_key;
}
