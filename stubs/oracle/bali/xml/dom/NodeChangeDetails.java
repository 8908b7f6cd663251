/*
 * Stand-in for the host IDE's oracle.bali.xml.dom.NodeChangeDetails: only the members that the add-in calls.
 */
package oracle.bali.xml.dom;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The nodes that a change touched and the attribute values that they had before it. */
public class NodeChangeDetails
{
  public static final NodeChangeDetails NO_DETAILS_AVAILABLE = new NodeChangeDetails();

  public void addChangedNode(Node node)
  {
    m_changedNodes.add(node);
  }

  public Set<Node> getChangedNodes()
  {
    return m_changedNodes;
  }

  public void setPriorAttributeValues(Element element, Map<QualifiedName, String> values)
  {
    m_priorValues.put(element, values);
  }

  public Map<QualifiedName, String> getPriorAttributeValues(Element element)
  {
    Map<QualifiedName, String> values = m_priorValues.get(element);
    return values == null ? Collections.<QualifiedName, String>emptyMap() : values;
  }

  private final Set<Node> m_changedNodes = new LinkedHashSet<Node>();
  private final Map<Element, Map<QualifiedName, String>> m_priorValues =
    new HashMap<Element, Map<QualifiedName, String>>();
}
