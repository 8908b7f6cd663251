/*
 * Stand-in for the host IDE's oracle.javatools.ui.ComponentWithTitlebar: a component under a title bar that holds a label and a control bar.
 */
package oracle.javatools.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ComponentWithTitlebar extends JPanel
{
  public ComponentWithTitlebar(Component component, JLabel label, ControlBar controlBar)
  {
    super(new BorderLayout());
    add(m_titlebar, BorderLayout.NORTH);
    add(component, BorderLayout.CENTER);
    setLabel(label);
    setControlBar(controlBar);
  }

  public void setLabel(JLabel label)
  {
    if (m_label != null)
    {
      m_titlebar.remove(m_label);
    }
    m_label = label;
    if (label != null)
    {
      m_titlebar.add(label, BorderLayout.WEST);
    }
    revalidate();
  }

  public void setControlBar(ControlBar controlBar)
  {
    if (m_controlBar != null)
    {
      m_titlebar.remove(m_controlBar);
    }
    m_controlBar = controlBar;
    if (controlBar != null)
    {
      m_titlebar.add(controlBar, BorderLayout.EAST);
    }
    revalidate();
  }

  public ControlBar getControlBar()
  {
    return m_controlBar;
  }

  private final JPanel m_titlebar = new JPanel(new BorderLayout());
  private JLabel m_label;
  private ControlBar m_controlBar;
}
