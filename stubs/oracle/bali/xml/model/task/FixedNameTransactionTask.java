/*
 * Stand-in for the host IDE's oracle.bali.xml.model.task.FixedNameTransactionTask: only the members that the add-in calls.
 */
package oracle.bali.xml.model.task;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlView;

/** A named task run inside a transaction of the model. */
public abstract class FixedNameTransactionTask
{
  public FixedNameTransactionTask(String name)
  {
    m_name = name;
  }

  protected abstract void performTask(AbstractModel model) throws XmlCommitException;

  protected boolean handleThrownRuntimeException(AbstractModel model, RuntimeException re, String txnName)
  {
    return false;
  }

  public boolean run(XmlView view)
  {
    return run(view.getContext().getModel());
  }

  /**
   * Runs the task in a transaction of its own, or in the one already open; a failure rolls back the
   * transaction that it opened.
   */
  public boolean run(AbstractModel model)
  {
    XmlModel xmlModel = model instanceof XmlModel ? (XmlModel)model : null;
    boolean own = xmlModel != null && !xmlModel.isInTransaction();
    if (own)
    {
      xmlModel.startTransaction(m_name);
    }
    try
    {
      m_cancelled = false;
      performTask(model);
      if (m_cancelled)
      {
        if (own)
        {
          xmlModel.rollbackTransaction();
        }
        return false;
      }
      if (own)
      {
        xmlModel.commitTransaction();
      }
      return true;
    }
    catch (XmlCommitException e)
    {
      return false;
    }
    catch (RuntimeException e)
    {
      if (own)
      {
        xmlModel.rollbackTransaction();
      }
      if (!handleThrownRuntimeException(model, e, m_name))
      {
        throw e;
      }
      return false;
    }
  }

  /** Called by the task while it runs: its changes are rolled back instead of committed. */
  protected void cancelTask()
  {
    m_cancelled = true;
  }

  private final String m_name;
  private boolean m_cancelled;
}
