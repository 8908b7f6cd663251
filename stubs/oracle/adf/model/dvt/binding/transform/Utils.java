/*
 * Stand-in for the host IDE's oracle.adf.model.dvt.binding.transform.Utils: helpers of the run-time transforms.
 */
package oracle.adf.model.dvt.binding.transform;

import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;

import oracle.jbo.uicli.binding.JUCtrlValueBinding;

public class Utils
{
  /** Logs the binding's exception at the level. */
  public static void reportException(JUCtrlValueBinding binding, Exception exception, ADFLogger logger, Level level)
  {
    if (logger != null)
    {
      logger.getLogger().log(level, exception.getMessage(), exception);
    }
  }
}
