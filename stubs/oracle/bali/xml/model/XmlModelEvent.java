/*
 * Stand-in for the host IDE's oracle.bali.xml.model.XmlModelEvent: only the members that the add-in calls.
 */
package oracle.bali.xml.model;

import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.bali.xml.share.PropertyChange;

import org.w3c.dom.Node;

/** What changed in a model: the root of the change and its details. */
public class XmlModelEvent
{
  public XmlModelEvent(AbstractModel model, Node changeRoot, NodeChangeDetails details,
                       boolean attributeChanged, boolean treeChanged)
  {
    m_model = model;
    m_changeRoot = changeRoot;
    m_details = details;
    m_attributeChanged = attributeChanged;
    m_treeChanged = treeChanged;
  }

  public AbstractModel getModel()
  {
    return m_model;
  }

  public Node getChangeRoot()
  {
    return m_changeRoot;
  }

  public NodeChangeDetails getNodeChangeDetails()
  {
    return m_details;
  }

  public boolean isDomAttributeChanged()
  {
    return m_attributeChanged;
  }

  public boolean isDomTreeChanged()
  {
    return m_treeChanged;
  }

  public boolean isInUndoOrRedo()
  {
    return m_inUndoOrRedo;
  }

  public boolean isSelectionChanged()
  {
    return m_selectionChanged;
  }

  public void setSelectionChanged(boolean selectionChanged)
  {
    m_selectionChanged = selectionChanged;
  }

  public boolean isAnnotationModelChanged()
  {
    return false;
  }

  public PropertyChange getIssueListPropertyChange()
  {
    return null;
  }

  private final AbstractModel m_model;
  private final Node m_changeRoot;
  private final NodeChangeDetails m_details;
  private final boolean m_attributeChanged;
  private final boolean m_treeChanged;
  private boolean m_inUndoOrRedo;
  private boolean m_selectionChanged;
}
