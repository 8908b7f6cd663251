/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector.methodbinding.DefaultMethodBindingPropertyEditorExtension:
 * the method binding editor's own tab, which binds to a managed bean method by its expression.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector.methodbinding;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;

import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.jdeveloper.webapp.faces.FacesMethodBindingPanel;
import oracle.jdeveloper.webapp.faces.methodbinding.MethodBindingPropertyEditorExtension;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;

import org.w3c.dom.Element;

/**
 * It edits any element; it asks to be selected (weight 1) for an expression, and its value is the
 * panel's expression. Each edit of the expression fires a change of "value".
 */
public class DefaultMethodBindingPropertyEditorExtension extends MethodBindingPropertyEditorExtension
{
  public static final String ID = "DefaultMethodBindingPropertyEditorExtension";

  public Object getID()
  {
    return ID;
  }

  public boolean supportsContext(JDevXmlContext jdevXmlContext, Element element, MethodBinding methodBinding,
                                 boolean isAction)
  {
    return true;
  }

  public String getLabel()
  {
    return "Method Binding";
  }

  public JComponent createGUI(JDevXmlContext jdevXmlContext, Element element, String expressionString,
                              MethodBinding methodBinding)
  {
    m_panel = new FacesMethodBindingPanel(methodBinding);
    m_panel.setExpression(expressionString);
    m_panel.getExpressionField().getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        m_changes.firePropertyChange("value", null, m_panel.getExpression());
      }

      public void removeUpdate(DocumentEvent e)
      {
        m_changes.firePropertyChange("value", null, m_panel.getExpression());
      }

      public void changedUpdate(DocumentEvent e)
      {
      }
    });
    return m_panel;
  }

  public FacesMethodBindingPanel getEmbeddedFacesMethodBindingPanel()
  {
    return m_panel;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    m_changes.addPropertyChangeListener(listener);
  }

  public int getShouldBeSelectedWeight(String expressionString)
  {
    return expressionString != null && expressionString.trim().length() > 0 ? 1 : 0;
  }

  public void select(String expressionString)
  {
    m_panel.setExpression(expressionString);
  }

  public String getValue() throws PropertyVetoException
  {
    return m_panel.getExpression().trim();
  }

  public void guiInitialized()
  {
  }

  public void setEnabled(boolean enabled)
  {
    m_panel.setEnabled(enabled);
  }

  private FacesMethodBindingPanel m_panel;
  private final PropertyChangeSupport m_changes = new PropertyChangeSupport(this);
}
