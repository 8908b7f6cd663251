/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.xmled.ContextSetupHook: only the members that the add-in calls.
 */
package oracle.adfdtinternal.model.ide.xmled;

import java.io.File;

import oracle.bali.xml.model.XmlContext;

public class ContextSetupHook
{
  /** Checks the file out: a file that can be made writable is, and its model is no longer read only. */
  public static void checkoutFile(XmlContext context)
  {
    File file = new File(context.getURL().getPath());
    if (file.setWritable(true) && file.canWrite())
    {
      context.getModel().setReadOnly(false);
    }
  }
}
