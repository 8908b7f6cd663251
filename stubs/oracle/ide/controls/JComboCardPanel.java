/*
 * Stand-in for the host IDE's oracle.ide.controls.JComboCardPanel: a check box that enables the panel under it.
 */
package oracle.ide.controls;

import java.awt.BorderLayout;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** The sub-panel shown is enabled only while the button is selected. */
public class JComboCardPanel extends JPanel
{
  public JComboCardPanel(JLabel label, AbstractButton button)
  {
    super(new BorderLayout());
    m_button = button;
    if (button != null)
    {
      add(button, BorderLayout.NORTH);
      button.addItemListener(e -> updateEnabled());
    }
    else if (label != null)
    {
      add(label, BorderLayout.NORTH);
    }
  }

  public void showSubPanel(JPanel panel)
  {
    if (m_subPanel != null)
    {
      remove(m_subPanel);
    }
    m_subPanel = panel;
    add(panel, BorderLayout.CENTER);
    updateEnabled();
    revalidate();
  }

  private void updateEnabled()
  {
    if (m_subPanel != null && m_button != null)
    {
      m_subPanel.setEnabled(m_button.isSelected());
    }
  }

  private final AbstractButton m_button;
  private JPanel m_subPanel;
}
