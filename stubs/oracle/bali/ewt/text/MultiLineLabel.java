/*
 * Stand-in for the host IDE's oracle.bali.ewt.text.MultiLineLabel: a read-only label whose text wraps over several rows.
 */
package oracle.bali.ewt.text;

import javax.swing.JTextArea;
import javax.swing.UIManager;

public class MultiLineLabel extends JTextArea
{
  public MultiLineLabel()
  {
    this(null);
  }

  public MultiLineLabel(String text)
  {
    super(text);
    setEditable(false);
    setOpaque(false);
    setFocusable(false);
    setFont(UIManager.getFont("Label.font"));
    setLineWrap(true);
    setWrapStyleWord(true);
  }

  public MultiLineLabel(WordWrapper wrapper, String text)
  {
    this(text);
    setTextWrapper(wrapper);
  }

  /** Wraps at word boundaries with the given wrapper. */
  public void setTextWrapper(WordWrapper wrapper)
  {
    setWrapStyleWord(wrapper != null);
  }

  public void setPreferredRows(int rows)
  {
    setRows(rows);
  }

  public void setMinimumRows(int rows)
  {
    m_minimumRows = rows;
  }

  public void setMaximumRows(int rows)
  {
    m_maximumRows = rows;
  }

  private int m_minimumRows;
  private int m_maximumRows;
}
