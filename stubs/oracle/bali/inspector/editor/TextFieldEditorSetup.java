/*
 * Stand-in for the host IDE's oracle.bali.inspector.editor.TextFieldEditorSetup: installs a text
 * field behaviour on its editor.
 */
package oracle.bali.inspector.editor;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class TextFieldEditorSetup
{
  /** The editor commits on Enter (a text field's action) and on losing the focus, reverts on Escape. */
  public static void addTextFieldBehaviorTo(TextFieldEditorBehavior behavior, JTextComponent editor)
  {
    if (editor instanceof JTextField)
    {
      ((JTextField)editor).addActionListener(behavior.m_enter);
    }
    editor.addFocusListener(behavior.m_focus);
    editor.addKeyListener(behavior.m_escape);
  }
}
