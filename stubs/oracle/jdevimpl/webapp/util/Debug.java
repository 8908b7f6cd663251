/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.util.Debug: the web tools' logger.
 */
package oracle.jdevimpl.webapp.util;

import java.util.logging.Logger;

public class Debug
{
  public static Logger getLogger()
  {
    return s_logger;
  }

  private static final Logger s_logger = Logger.getLogger("oracle.jdevimpl.webapp");
}
