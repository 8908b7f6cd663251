/*
 * Stand-in for the host IDE's oracle.bali.ewt.wizard.WizardDialog: a modal dialog around a wizard
 * that answers whether the wizard was finished.
 */
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JDialog;

public class WizardDialog extends JDialog
{
  public WizardDialog(Wizard wizard, Frame parent)
  {
    super(parent, true);
    m_wizard = wizard;
    getContentPane().add(wizard, BorderLayout.CENTER);
    wizard.addWizardListener(new WizardListener()
    {
      public void wizardSelectionChanged(WizardEvent event)
      {
      }

      public void wizardApplyState(WizardEvent event)
      {
      }

      public void wizardCanceled(WizardEvent event)
      {
        m_finished = false;
        setVisible(false);
      }

      public void wizardFinished(WizardEvent event)
      {
        m_finished = true;
        setVisible(false);
      }
    });
  }

  public Wizard getWizard()
  {
    return m_wizard;
  }

  public void setWizardTitle(String title)
  {
    setTitle(title);
  }

  /** Shows the dialog until the wizard is finished or cancelled; @return whether it was finished */
  public boolean runDialog()
  {
    m_finished = false;
    pack();
    setLocationRelativeTo(getParent());
    setVisible(true);
    return m_finished;
  }

  private final Wizard m_wizard;
  private boolean m_finished;
}
