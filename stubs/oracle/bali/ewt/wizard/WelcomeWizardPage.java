/*
 * Stand-in for the host IDE's oracle.bali.ewt.wizard.WelcomeWizardPage: the first page of a wizard,
 * with a text and a "show this page next time" box.
 */
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WelcomeWizardPage extends ImageWizardPage
{
  public WelcomeWizardPage(Image image, String title, String text)
  {
    super(new JPanel(new BorderLayout()), image, title);
    JPanel panel = (JPanel)getContent();
    panel.add(new JLabel(text), BorderLayout.CENTER);
    panel.add(m_showNextTime, BorderLayout.SOUTH);
  }

  public boolean isShowNextTime()
  {
    return m_showNextTime.isSelected();
  }

  public void setShowNextTime(boolean show)
  {
    m_showNextTime.setSelected(show);
  }

  private final JCheckBox m_showNextTime = new JCheckBox("Show this page next time", true);
}
