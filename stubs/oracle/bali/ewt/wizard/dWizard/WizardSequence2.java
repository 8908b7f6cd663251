/*
 * Stand-in for the host IDE's oracle.bali.ewt.wizard.dWizard.WizardSequence2: a sequence of wizard pages.
 */
package oracle.bali.ewt.wizard.dWizard;

import java.util.List;

import oracle.bali.ewt.wizard.WizardPage;

public interface WizardSequence2
{
  /** @return the pages of the sequence, in order */
  List<WizardPage> getPages();
}
