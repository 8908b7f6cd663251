/*
 * Stand-in for the host IDE's oracle.ide.dialogs.WizardLauncher: runs the IDE's dialogs and wizards.
 */
package oracle.ide.dialogs;

import oracle.bali.ewt.dialog.JEWTDialog;

public class WizardLauncher
{
  /** Shows the modal dialog; @return whether OK closed it */
  public static boolean runDialog(JEWTDialog dialog)
  {
    return dialog.runDialog();
  }
}
