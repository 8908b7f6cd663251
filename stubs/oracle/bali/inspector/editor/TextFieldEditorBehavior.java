/*
 * Stand-in for the host IDE's oracle.bali.inspector.editor.TextFieldEditorBehavior: commits a
 * text editor's text to its property editor factory when Enter is pressed or the focus leaves it;
 * Escape puts the factory's text back.
 */
package oracle.bali.inspector.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.text.JTextComponent;

import oracle.bali.inspector.PropertyEditorFactory2;

public class TextFieldEditorBehavior
{
  public TextFieldEditorBehavior(JTextComponent editor, PropertyEditorFactory2 factory)
  {
    m_editor = editor;
    m_factory = factory;
  }

  /**
   * Gives the factory the editor's text when it differs from the factory's; text the factory
   * refuses is replaced by the factory's own.
   */
  public void commit()
  {
    String text = m_editor.getText();
    if (text.equals(m_factory.getAsText()))
    {
      return;
    }
    try
    {
      m_factory.setAsText(text);
    }
    catch (IllegalArgumentException e)
    {
      revert();
    }
  }

  /** Shows the factory's text again. */
  public void revert()
  {
    m_editor.setText(m_factory.getAsText());
  }

  final ActionListener m_enter = new ActionListener()
  {
    public void actionPerformed(ActionEvent e)
    {
      commit();
    }
  };

  final FocusAdapter m_focus = new FocusAdapter()
  {
    public void focusLost(FocusEvent e)
    {
      if (!e.isTemporary())
      {
        commit();
      }
    }
  };

  final KeyAdapter m_escape = new KeyAdapter()
  {
    public void keyPressed(KeyEvent e)
    {
      if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
      {
        revert();
      }
    }
  };

  private final JTextComponent m_editor;
  private final PropertyEditorFactory2 m_factory;
}
