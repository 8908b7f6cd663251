/*
 * Stand-in for the host IDE's oracle.ide.panels.TitledPanel: a panel with a title above its content.
 */
package oracle.ide.panels;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class TitledPanel extends JPanel
{
  public TitledPanel(Component content)
  {
    super(new BorderLayout());
    add(m_title, BorderLayout.NORTH);
    add(content, BorderLayout.CENTER);
  }

  public void setTitle(String title)
  {
    m_title.setText(title);
  }

  private final JLabel m_title = new JLabel();
}
