/*
 * Stand-in for the host IDE's oracle.bali.xml.model.XmlModel: only the members that the add-in calls.
 */
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.events.MutationEvent;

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

  /**
   * Starts a transaction; the document as it is now is kept for a rollback, and its changes are
   * recorded for the event that the commit fires.
   */
  public void startTransaction(String name)
  {
    m_transaction = name;
    m_saved = m_document.getDocumentElement() == null ? null : m_document.getDocumentElement().cloneNode(true);
    _track(true);
  }

  /** Ends the transaction; a model read from a file writes the document back to it. */
  public void commitTransaction() throws XmlCommitException
  {
    if (m_readOnly)
    {
      rollbackTransaction();
      throw new XmlReadOnlyException("read only: " + m_transaction);
    }
    m_transaction = null;
    m_saved = null;
    if (m_file != null)
    {
      try
      {
        javax.xml.transform.TransformerFactory.newInstance().newTransformer()
          .transform(new javax.xml.transform.dom.DOMSource(m_document),
                     new javax.xml.transform.stream.StreamResult(m_file));
      }
      catch (javax.xml.transform.TransformerException e)
      {
        throw new XmlCommitException(m_file + ": " + e.getMessage());
      }
    }
    NodeChangeDetails details = m_details;
    XmlModelEvent event = details == null || details.getChangedNodes().isEmpty() ? null :
      new XmlModelEvent(this, _changeRoot(details), details, m_attributeChanged, m_treeChanged);
    _track(false);
    if (event != null)
    {
      fireModelChanged(event);
    }
  }

  /** Commits as commitTransaction(); this stand-in treats both values of the flag alike. */
  public void commitTransaction(boolean flag) throws XmlCommitException
  {
    commitTransaction();
  }

  /** The file that the document was read from and is written to on commit. */
  public void setFile(java.io.File file)
  {
    m_file = file;
  }

  /** Puts the document back as it was when the transaction started. */
  public void rollbackTransaction()
  {
    _track(false);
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

  /** The key of an element: the names of the elements from the document's root down to it. */
  public XmlKey getNodeXmlKey(Node node)
  {
    List<QualifiedName> path = new ArrayList<QualifiedName>();
    for (Node n = node; n != null && n.getNodeType() == Node.ELEMENT_NODE; n = n.getParentNode())
    {
      path.add(0, new QualifiedName(n.getNamespaceURI(), n.getLocalName()));
    }
    return ImmutableXmlKey.createElementKey(path);
  }

  public XmlMetadataResolver getXmlMetadataResolver()
  {
    return m_resolver;
  }

  public void setXmlMetadataResolver(XmlMetadataResolver resolver)
  {
    m_resolver = resolver;
  }

  /** Starts or stops recording the DOM's changes: the changed nodes and prior attribute values. */
  private void _track(boolean on)
  {
    if (!(m_document instanceof EventTarget))
    {
      return;
    }
    EventTarget target = (EventTarget)m_document;
    for (String type : new String[] { "DOMAttrModified", "DOMNodeInserted", "DOMNodeRemoved" })
    {
      target.removeEventListener(type, m_recorder, true);
      if (on)
      {
        target.addEventListener(type, m_recorder, true);
      }
    }
    m_details = on ? new NodeChangeDetails() : null;
    m_attributeChanged = false;
    m_treeChanged = false;
  }

  private void _record(Event event)
  {
    MutationEvent mutation = (MutationEvent)event;
    if (!"DOMAttrModified".equals(event.getType()))
    {
      m_treeChanged = true;
      m_details.addChangedNode(mutation.getRelatedNode());
      return;
    }
    m_attributeChanged = true;
    Element element = (Element)event.getTarget();
    m_details.addChangedNode(element);
    Map<QualifiedName, String> prior = m_details.getPriorAttributeValues(element);
    if (prior.isEmpty())
    {
      prior = new HashMap<QualifiedName, String>();
      m_details.setPriorAttributeValues(element, prior);
    }
    Node attr = mutation.getRelatedNode();
    QualifiedName name = new QualifiedName(attr.getNamespaceURI(),
                                           attr.getLocalName() == null ? attr.getNodeName() : attr.getLocalName());
    if (!prior.containsKey(name))
    {
      prior.put(name, mutation.getPrevValue());
    }
  }

  /** The nearest node that holds every changed node. */
  private static Node _changeRoot(NodeChangeDetails details)
  {
    Node root = null;
    for (Node node : details.getChangedNodes())
    {
      if (root == null)
      {
        root = node;
      }
      while (root != null && !_holds(root, node))
      {
        root = root.getParentNode();
      }
    }
    return root;
  }

  private static boolean _holds(Node root, Node node)
  {
    for (Node n = node; n != null; n = n.getParentNode())
    {
      if (n == root)
      {
        return true;
      }
    }
    return false;
  }

  private final EventListener m_recorder = this::_record;
  private NodeChangeDetails m_details;
  private boolean m_attributeChanged;
  private boolean m_treeChanged;
  private final Document m_document;
  private boolean m_readOnly;
  private String m_transaction;
  private Node m_saved;
  private java.io.File m_file;
  private XmlMetadataResolver m_resolver = new XmlMetadataResolver();
  private final List<XmlModelListener> m_listeners = new ArrayList<XmlModelListener>();
  private final ReentrantReadWriteLock m_lock = new ReentrantReadWriteLock();
}
