/*
 * Stand-in for the host IDE's javax.ide.log.MsgPage: only the members that the add-in calls.
 */
package javax.ide.log;

public class MsgPage
{
  public void log(Object message)
  {
    if (message instanceof Throwable)
    {
      ((Throwable)message).printStackTrace();
    }
    else
    {
      System.err.println(message);
    }
    m_last = message;
  }

  public Object getLastMessage()
  {
    return m_last;
  }

  private Object m_last;
}
