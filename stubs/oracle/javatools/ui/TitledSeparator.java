/*
 * Stand-in for the host IDE's oracle.javatools.ui.TitledSeparator: a title followed by a rule.
 */
package oracle.javatools.ui;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public class TitledSeparator extends JPanel
{
  /** The kinds of rule. */
  public enum STYLE
  {
    LINE,
    NONE
  }

  public TitledSeparator(String title, STYLE style)
  {
    super(new BorderLayout(4, 0));
    add(new JLabel(title), BorderLayout.WEST);
    if (style == STYLE.LINE)
    {
      add(new JSeparator(), BorderLayout.CENTER);
    }
  }
}
