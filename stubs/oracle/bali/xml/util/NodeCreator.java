/*
 * Stand-in for the host IDE's oracle.bali.xml.util.NodeCreator: makes the node a palette item inserts.
 */
package oracle.bali.xml.util;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public interface NodeCreator
{
  /** @return the node to insert at the position, or null to insert nothing */
  Node createNode(XmlContext context, XmlKey key, DomPosition position, Node prototypeNode);
}
