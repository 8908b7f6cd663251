/*
 * Stand-in for the host IDE's oracle.jdeveloper.audit.model.ModelAdapter: only the members that the add-in calls.
 */
package oracle.jdeveloper.audit.model;

import oracle.ide.model.Node;

/** The audited document as the auditor sees it. */
public class ModelAdapter
{
  public ModelAdapter(Node node)
  {
    m_node = node;
  }

  public Node getNode()
  {
    return m_node;
  }

  private final Node m_node;
}
