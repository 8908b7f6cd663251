/*
 * Stand-in for the host IDE's oracle.adf.share.logging.ADFLogger: the ADF logger.
 */
package oracle.adf.share.logging;

import java.util.logging.Logger;

public class ADFLogger
{
  public static ADFLogger createADFLogger(String name)
  {
    return new ADFLogger(Logger.getLogger(name));
  }

  private ADFLogger(Logger logger)
  {
    m_logger = logger;
  }

  public java.util.logging.Level getLevel()
  {
    return m_logger.getLevel();
  }

  public void setLevel(java.util.logging.Level level)
  {
    m_logger.setLevel(level);
  }

  public Logger getLogger()
  {
    return m_logger;
  }

  private final Logger m_logger;
}
