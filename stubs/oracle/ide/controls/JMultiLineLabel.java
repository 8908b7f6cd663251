/*
 * Stand-in for the host IDE's oracle.ide.controls.JMultiLineLabel: a label whose text wraps.
 */
package oracle.ide.controls;

import javax.swing.JTextArea;
import javax.swing.UIManager;

public class JMultiLineLabel extends JTextArea
{
  public JMultiLineLabel()
  {
    setEditable(false);
    setOpaque(false);
    setLineWrap(true);
    setWrapStyleWord(true);
    setFont(UIManager.getFont("Label.font"));
  }

  /** The width to height ratio to lay the text out in. */
  public void setPreferredAspectRatio(float ratio)
  {
    m_aspectRatio = ratio;
  }

  private float m_aspectRatio;
}
