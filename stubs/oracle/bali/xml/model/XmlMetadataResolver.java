/*
 * Stand-in for the host IDE's oracle.bali.xml.model.XmlMetadataResolver: only the members that the add-in calls.
 */
package oracle.bali.xml.model;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Node;

public class XmlMetadataResolver
{
  public String getShortDisplayName(XmlKey key)
  {
    return key.getLocalName();
  }

  /** Whether the value of the node may be changed: true unless the node was marked fixed. */
  public boolean isValueModifable(Node node)
  {
    return node != null && !m_fixed.contains(node);
  }

  private final Set<Node> m_fixed = Collections.newSetFromMap(new IdentityHashMap<Node, Boolean>());
}
