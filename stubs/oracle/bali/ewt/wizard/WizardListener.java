/*
 * Stand-in for the host IDE's oracle.bali.ewt.wizard.WizardListener: told when the selected page
 * changes, and when the wizard applies, is cancelled or finishes.
 */
package oracle.bali.ewt.wizard;

import java.util.EventListener;

public interface WizardListener extends EventListener
{
  void wizardSelectionChanged(WizardEvent event);

  void wizardApplyState(WizardEvent event);

  void wizardCanceled(WizardEvent event);

  void wizardFinished(WizardEvent event);
}
