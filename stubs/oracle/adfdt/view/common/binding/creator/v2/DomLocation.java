/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.creator.v2.DomLocation: where created nodes go: a node and the relation to it.
 */
package oracle.adfdt.view.common.binding.creator.v2;

import org.w3c.dom.Node;

public class DomLocation
{
  /** Where the nodes go relative to the location's node. */
  public enum Relation
  {
    INSIDE,
    BEFORE,
    AFTER
  }

  private DomLocation(Node node, Relation relation)
  {
    m_node = node;
    m_relation = relation;
  }

  public static DomLocation create(Node node, Relation relation)
  {
    return new DomLocation(node, relation);
  }

  public Node getNode()
  {
    return m_node;
  }

  public Relation getRelation()
  {
    return m_relation;
  }

  private final Node m_node;
  private final Relation m_relation;
}
