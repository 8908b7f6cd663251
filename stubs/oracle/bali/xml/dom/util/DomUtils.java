/*
 * Stand-in for the host IDE's oracle.bali.xml.dom.util.DomUtils: only the members that the add-in calls.
 */
package oracle.bali.xml.dom.util;

import org.w3c.dom.Attr;
import org.w3c.dom.Node;

public class DomUtils
{
  /** Whether the node lies below the ancestor. */
  public static boolean isDescendant(Node node, Node ancestor)
  {
    if (ancestor == null || node == null)
    {
      return false;
    }
    Node parent = node instanceof Attr ? ((Attr)node).getOwnerElement() : node.getParentNode();
    while (parent != null)
    {
      if (parent == ancestor)
      {
        return true;
      }
      parent = parent.getParentNode();
    }
    return false;
  }
}
