/*
 * Stand-in for the host IDE's oracle.ide.inspector.PropertyHelpTextArea: the area of the property
 * inspector that tells about the property being edited.
 */
package oracle.ide.inspector;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTextArea;

import oracle.bali.inspector.PropertyModel;

/**
 * An area is attached to a container of the inspector; editors inside that container show their
 * property's text in it while they have the focus.
 */
public class PropertyHelpTextArea extends JTextArea
{
  public PropertyHelpTextArea()
  {
    setEditable(false);
    setLineWrap(true);
    setWrapStyleWord(true);
  }

  /** Shows the row's property (its display name) in the help area of the editor, if it has one. */
  public static void setPropertyHelpText(Component editor, PropertyModel model, int row)
  {
    PropertyHelpTextArea area = _find(editor);
    if (area != null)
    {
      area.setText(model.getPropertyDisplayName(row));
      area.m_owner = editor;
    }
  }

  /** Clears the help area of the editor when the editor's text is the one shown. */
  public static void clearHelpText(Component editor)
  {
    PropertyHelpTextArea area = _find(editor);
    if (area != null && area.m_owner == editor)
    {
      area.setText("");
      area.m_owner = null;
    }
  }

  private static PropertyHelpTextArea _find(Component editor)
  {
    for (Component c = editor; c != null; c = c.getParent())
    {
      if (c instanceof JComponent && ((JComponent)c).getClientProperty(KEY) instanceof PropertyHelpTextArea)
      {
        return (PropertyHelpTextArea)((JComponent)c).getClientProperty(KEY);
      }
    }
    return null;
  }

  private Component m_owner;
  private static final String KEY = "PropertyHelpTextArea";
}
