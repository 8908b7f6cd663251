/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.xmled.ContextSetupHook: only the members that the add-in calls.
 */
package oracle.adfdtinternal.model.ide.xmled;

import oracle.bali.xml.model.XmlContext;
import oracle.ide.vcs.VCSManager;

public class ContextSetupHook
{
  /** Checks the file out through version control; a file checked out is no longer read only in its model. */
  public static void checkoutFile(XmlContext context)
  {
    if (VCSManager.getVCSManager().checkOut(context.getURL()))
    {
      context.getModel().setReadOnly(false);
    }
  }
}
