/*
 * Stand-in for the host IDE's oracle.ide.util.IdeUtil: IDE helpers.
 */
package oracle.ide.util;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;

public class IdeUtil
{
  /** Runs the task on the event thread and waits for it. */
  public static void runNow(Runnable task)
  {
    if (EventQueue.isDispatchThread())
    {
      task.run();
      return;
    }
    try
    {
      EventQueue.invokeAndWait(task);
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
    catch (InvocationTargetException e)
    {
      throw new IllegalStateException(e.getCause());
    }
  }
}
