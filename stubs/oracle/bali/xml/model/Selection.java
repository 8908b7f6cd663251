/*
 * Stand-in for the host IDE's oracle.bali.xml.model.Selection: only the members that the add-in calls.
 */
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Node;

/** The nodes selected in a model; a new selection is told to the model's listeners. */
public class Selection
{
  Selection(AbstractModel model)
  {
    m_model = model;
  }

  public void set(Node node)
  {
    m_nodes = new ArrayList<Node>(Collections.singletonList(node));
    if (m_model instanceof XmlModel)
    {
      XmlModelEvent event = new XmlModelEvent(m_model, null, null, false, false);
      event.setSelectionChanged(true);
      ((XmlModel)m_model).fireModelChanged(event);
    }
  }

  public List<Node> getSelectedNodesList()
  {
    return m_nodes;
  }

  private final AbstractModel m_model;
  private List<Node> m_nodes = new ArrayList<Node>();
}
