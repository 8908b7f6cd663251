/*
 * Stand-in for the host IDE's oracle.bali.xml.util.NodeCustomizer: edits a node of a page in its own dialog.
 */
package oracle.bali.xml.util;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public interface NodeCustomizer
{
  /** @return whether the node was changed */
  boolean customizeNode(XmlContext context, Node node, XmlKey key);

  /** Whether this customizer edits the node (all of its nodes unless it says otherwise). */
  default boolean isNodeCustomizable(XmlContext context, Node node, XmlKey key)
  {
    return true;
  }
}
