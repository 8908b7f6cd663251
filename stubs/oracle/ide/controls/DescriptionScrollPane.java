/*
 * Stand-in for the host IDE's oracle.ide.controls.DescriptionScrollPane: a scrolled read-only description text.
 */
package oracle.ide.controls;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class DescriptionScrollPane extends JScrollPane
{
  public DescriptionScrollPane()
  {
    m_text.setEditable(false);
    m_text.setLineWrap(true);
    m_text.setWrapStyleWord(true);
    setViewportView(m_text);
  }

  public void setText(String text)
  {
    m_text.setText(text);
  }

  public JTextArea getLabelComponent()
  {
    return m_text;
  }

  private final JTextArea m_text = new JTextArea(3, 20);
}
