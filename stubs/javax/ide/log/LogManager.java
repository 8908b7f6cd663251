/*
 * Stand-in for the host IDE's javax.ide.log.LogManager: only the members that the add-in calls.
 */
package javax.ide.log;

public class LogManager
{
  public static LogManager getLogManager()
  {
    return s_instance;
  }

  public MsgPage getMsgPage()
  {
    return m_page;
  }

  private final MsgPage m_page = new MsgPage();
  private static final LogManager s_instance = new LogManager();
}
