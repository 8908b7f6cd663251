/*
 * Stand-in for the host IDE's oracle.adfdt.model.log.LogUtil: only the members that the add-in calls.
 */
package oracle.adfdt.model.log;

import java.util.logging.Logger;

public class LogUtil
{
  public static Logger getLogger()
  {
    return Logger.getLogger("oracle.adfdt.model");
  }
}
