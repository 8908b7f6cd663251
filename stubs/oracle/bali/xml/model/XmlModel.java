/*
 * Stand-in for the host IDE's oracle.bali.xml.model.XmlModel: only the members that the add-in calls.
 */
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/** A model over a DOM document, with read locks, transactions and a read-only state. */
public class XmlModel extends AbstractModel
{
  public XmlModel(Document document)
  {
    m_document = document;
  }

  /** @return the model of the DOM itself (this model), which takes the read locks */
  public XmlModel getDomModel()
  {
    return this;
  }

  public Document getDocument()
  {
    return m_document;
  }

  public boolean isReadOnly()
  {
    return m_readOnly;
  }

  public void setReadOnly(boolean readOnly)
  {
    m_readOnly = readOnly;
  }

  public void acquireReadLock()
  {
    m_lock.readLock().lock();
  }

  public void releaseReadLock()
  {
    m_lock.readLock().unlock();
  }

  public boolean isInTransaction()
  {
    return m_transaction != null;
  }

  /** Starts a transaction; the document as it is now is kept for a rollback. */
  public void startTransaction(String name)
  {
    m_transaction = name;
    m_saved = m_document.getDocumentElement() == null ? null : m_document.getDocumentElement().cloneNode(true);
  }

  public void commitTransaction() throws XmlCommitException
  {
    if (m_readOnly)
    {
      rollbackTransaction();
      throw new XmlCommitException("read only: " + m_transaction);
    }
    m_transaction = null;
    m_saved = null;
  }

  /** Puts the document back as it was when the transaction started. */
  public void rollbackTransaction()
  {
    if (m_saved != null)
    {
      m_document.replaceChild(m_saved, m_document.getDocumentElement());
    }
    m_transaction = null;
    m_saved = null;
  }

  public void addModelListener(XmlModelListener listener)
  {
    m_listeners.add(listener);
  }

  public void removeModelListener(XmlModelListener listener)
  {
    m_listeners.remove(listener);
  }

  /** Tells every listener of a change. */
  public void fireModelChanged(XmlModelEvent event)
  {
    for (XmlModelListener listener : new ArrayList<XmlModelListener>(m_listeners))
    {
      listener.modelChanged(event);
    }
  }

  public XmlMetadataResolver getXmlMetadataResolver()
  {
    return m_resolver;
  }

  public void setXmlMetadataResolver(XmlMetadataResolver resolver)
  {
    m_resolver = resolver;
  }

  private final Document m_document;
  private boolean m_readOnly;
  private String m_transaction;
  private Node m_saved;
  private XmlMetadataResolver m_resolver = new XmlMetadataResolver();
  private final List<XmlModelListener> m_listeners = new ArrayList<XmlModelListener>();
  private final ReentrantReadWriteLock m_lock = new ReentrantReadWriteLock();
}
