/*
 * Stand-in for the host IDE's oracle.bali.ewt.wizard.dWizard.DWizard: a wizard whose pages come
 * from a sequence.
 */
package oracle.bali.ewt.wizard.dWizard;

import java.util.List;

import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardPage;

public class DWizard extends Wizard
{
  /** Takes the sequence's pages as the wizard's pages; {@link #restart()} shows the first. */
  public void setSequence(WizardSequence2 sequence)
  {
    List<WizardPage> pages = sequence.getPages();
    setPages(pages.toArray(new WizardPage[pages.size()]));
  }
}
