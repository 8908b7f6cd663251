/*
 * Stand-in for the host IDE's oracle.bali.xml.dom.position.DomPosition: a place in a DOM: a target node and where relative to it.
 */
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

/** Relative position 0 is the target node itself (inside it); others are before or after it in its container. */
public class DomPosition
{
  public static final int INSIDE = 0;
  public static final int BEFORE = 1;
  public static final int AFTER = 2;

  public DomPosition(Node targetNode, int relativePosition)
  {
    m_targetNode = targetNode;
    m_relativePosition = relativePosition;
  }

  public Node getTargetNode()
  {
    return m_targetNode;
  }

  public int getRelativePosition()
  {
    return m_relativePosition;
  }

  /** @return the node that holds the position: the target itself inside it, else its parent */
  public Node getContainerNode()
  {
    return m_relativePosition == INSIDE || m_targetNode == null ? m_targetNode : m_targetNode.getParentNode();
  }

  private final Node m_targetNode;
  private final int m_relativePosition;
}
