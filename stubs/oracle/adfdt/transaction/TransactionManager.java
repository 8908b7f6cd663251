/*
 * Stand-in for the host IDE's oracle.adfdt.transaction.TransactionManager: runs tasks inline, in a
 * transaction of the XML model when it has one.
 */
package oracle.adfdt.transaction;

import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;

/**
 * Runs tasks at once on the calling thread. With an XML context, a task run under a transaction
 * runs in a transaction of its model (unless one is open already): committed when the task ends,
 * rolled back when it throws.
 */
public class TransactionManager
{
  public TransactionManager()
  {
  }

  public TransactionManager(XmlContext xmlContext)
  {
    m_xmlContext = xmlContext;
  }

  public void runTaskUnderTransaction(String name, Task task)
  {
    XmlModel model = m_xmlContext == null ? null : m_xmlContext.getModel();
    boolean own = model != null && !model.isInTransaction();
    if (own)
    {
      model.startTransaction(name);
    }
    boolean done = false;
    try
    {
      task.run();
      done = true;
    }
    finally
    {
      if (own)
      {
        if (done)
        {
          try
          {
            model.commitTransaction();
          }
          catch (XmlCommitException e)
          {
            throw new IllegalStateException(e);
          }
        }
        else
        {
          model.rollbackTransaction();
        }
      }
    }
  }

  public void runTaskUnderReadLock(Task task)
  {
    task.run();
  }

  public Object fetchUnderReadLock(FetchingTask task)
  {
    return task.run();
  }

  private XmlContext m_xmlContext;
}
