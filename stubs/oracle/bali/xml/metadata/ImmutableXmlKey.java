/*
 * Stand-in for the host IDE's oracle.bali.xml.metadata.ImmutableXmlKey: only the members that the add-in calls.
 */
package oracle.bali.xml.metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Node;

/** An XmlKey that compares by value. */
public class ImmutableXmlKey implements XmlKey
{
  protected ImmutableXmlKey(List<QualifiedName> path, QualifiedName attribute)
  {
    m_path = Collections.unmodifiableList(new ArrayList<QualifiedName>(path));
    m_attribute = attribute;
  }

  public static ImmutableXmlKey createElementKey(String namespace, String localName)
  {
    return new ImmutableXmlKey(Collections.singletonList(new QualifiedName(namespace, localName)), null);
  }

  public static ImmutableXmlKey createElementKey(List<QualifiedName> path)
  {
    return new ImmutableXmlKey(path, null);
  }

  public static ImmutableXmlKey createAttributeKey(XmlKey elementKey, QualifiedName attribute)
  {
    return new ImmutableXmlKey(elementKey.getElementQNamePath(), attribute);
  }

  /** @return the key of the element's attribute (an attribute in no namespace) */
  public static ImmutableXmlKey createAttributeKey(QualifiedName element, String attribute)
  {
    return new ImmutableXmlKey(Collections.singletonList(element), new QualifiedName(null, attribute));
  }

  public short getNodeType()
  {
    return m_attribute == null ? Node.ELEMENT_NODE : Node.ATTRIBUTE_NODE;
  }

  public QualifiedName getElementQName()
  {
    return m_path.isEmpty() ? null : m_path.get(m_path.size() - 1);
  }

  public List<QualifiedName> getElementQNamePath()
  {
    return m_path;
  }

  public QualifiedName getAttributeQName()
  {
    return m_attribute;
  }

  public String getNamespace()
  {
    QualifiedName name = m_attribute != null ? m_attribute : getElementQName();
    return name == null ? null : name.getNamespace();
  }

  public String getLocalName()
  {
    QualifiedName name = m_attribute != null ? m_attribute : getElementQName();
    return name == null ? null : name.getName();
  }

  public boolean equals(Object o)
  {
    return o instanceof ImmutableXmlKey && m_path.equals(((ImmutableXmlKey)o).m_path) &&
      Objects.equals(m_attribute, ((ImmutableXmlKey)o).m_attribute);
  }

  public int hashCode()
  {
    return Objects.hash(m_path, m_attribute);
  }

  public String toString()
  {
    return m_path + (m_attribute == null ? "" : "@" + m_attribute);
  }

  private final List<QualifiedName> m_path;
  private final QualifiedName m_attribute;
}
