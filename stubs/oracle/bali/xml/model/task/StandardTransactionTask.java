/*
 * Stand-in for the host IDE's oracle.bali.xml.model.task.StandardTransactionTask: a task run in a transaction of the model; its name is computed from the model.
 */
package oracle.bali.xml.model.task;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;

public abstract class StandardTransactionTask
{
  protected abstract void performTask(AbstractModel model) throws XmlCommitException;

  protected String computeTransactionName(AbstractModel model)
  {
    return getClass().getSimpleName();
  }

  /**
   * Runs the task in a transaction of its own, or in the one already open; a failure rolls back the
   * transaction that it opened.
   * @return whether the task ran and committed
   */
  public boolean run(AbstractModel model)
  {
    XmlModel xmlModel = model instanceof XmlModel ? (XmlModel)model : null;
    boolean own = xmlModel != null && !xmlModel.isInTransaction();
    if (own)
    {
      xmlModel.startTransaction(computeTransactionName(model));
    }
    boolean done = false;
    try
    {
      performTask(model);
      if (own)
      {
        xmlModel.commitTransaction();
      }
      done = true;
      return true;
    }
    catch (XmlCommitException e)
    {
      return false;
    }
    finally
    {
      if (own && !done && xmlModel.isInTransaction())
      {
        xmlModel.rollbackTransaction();
      }
    }
  }
}
