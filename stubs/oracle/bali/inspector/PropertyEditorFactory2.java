/*
 * Stand-in for the host IDE's oracle.bali.inspector.PropertyEditorFactory2: the factory of a
 * property's editors over a bean property editor that holds the value.
 */
package oracle.bali.inspector;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

import javax.swing.JTextField;

/** Setting the value (or its text) fires a property change to the factory's listeners. */
public class PropertyEditorFactory2
{
  public PropertyEditorFactory2(PropertyEditor editor)
  {
    m_editor = editor;
  }

  public Object getValue()
  {
    return m_editor.getValue();
  }

  public void setValue(Object value)
  {
    m_editor.setValue(value);
  }

  /** @return the value as text; an empty string for no value */
  public String getAsText()
  {
    String text = m_editor.getAsText();
    return text == null ? "" : text;
  }

  /** Sets the value from text; @throws IllegalArgumentException when the editor refuses the text */
  public void setAsText(String text)
  {
    m_editor.setAsText(text);
  }

  public boolean hasInlineEditor()
  {
    return true;
  }

  /** A text field showing the value; TextFieldEditorBehavior commits its text to the factory. */
  public Component getInlineEditor()
  {
    return new JTextField(getAsText());
  }

  public Component getCustomEditor()
  {
    return m_editor.getCustomEditor();
  }

  /**
   * Shows the custom editor in a modal dialog with OK and Cancel, as the inspector's button does; a
   * custom editor that listens for vetoable changes hears the dialog closing and may keep it open.
   * @return whether OK closed it
   */
  public boolean editInDialog(Component parent, String title)
  {
    Component editor = getCustomEditor();
    oracle.bali.ewt.dialog.JEWTDialog dialog = oracle.bali.ewt.dialog.JEWTDialog.createDialog(parent, title,
      oracle.bali.ewt.dialog.JEWTDialog.BUTTON_OK | oracle.bali.ewt.dialog.JEWTDialog.BUTTON_CANCEL);
    dialog.setContent(editor);
    if (editor instanceof java.beans.VetoableChangeListener)
    {
      dialog.addVetoableChangeListener((java.beans.VetoableChangeListener)editor);
    }
    boolean ok = dialog.runDialog();
    dialog.dispose();
    return ok;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    m_editor.addPropertyChangeListener(listener);
  }

  private final PropertyEditor m_editor;
}
