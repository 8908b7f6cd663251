/*
 * Stand-in for the host IDE's oracle.bali.xml.model.XmlView: only the members that the add-in calls.
 */
package oracle.bali.xml.model;

/** A view of an XML context. */
public class XmlView
{
  public XmlView(XmlContext context)
  {
    m_context = context;
  }

  public XmlContext getContext()
  {
    return m_context;
  }

  public void acquireReadLock()
  {
    m_context.getModel().acquireReadLock();
  }

  public void releaseReadLock()
  {
    m_context.getModel().releaseReadLock();
  }

  public void startTransaction(String name)
  {
    m_context.getModel().startTransaction(name);
  }

  public void commitTransaction() throws XmlCommitException
  {
    m_context.getModel().commitTransaction();
  }

  public void rollbackTransaction()
  {
    m_context.getModel().rollbackTransaction();
  }

  public String getTranslatedString(String key)
  {
    return key;
  }

  private final XmlContext m_context;
}
