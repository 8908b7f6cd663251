/*
 * Stand-in for the host IDE's oracle.bali.xml.grammar.QualifiedName: only the members that the add-in calls.
 */
package oracle.bali.xml.grammar;

import java.util.Objects;

/** A name in a namespace; equal when both parts are. */
public class QualifiedName
{
  public QualifiedName(String namespace, String name)
  {
    m_namespace = namespace;
    m_name = name;
  }

  public static QualifiedName getQualifiedName(String namespace, String name)
  {
    return new QualifiedName(namespace, name);
  }

  public String getNamespace()
  {
    return m_namespace;
  }

  public String getName()
  {
    return m_name;
  }

  public boolean equals(Object o)
  {
    return o instanceof QualifiedName && Objects.equals(m_namespace, ((QualifiedName)o).m_namespace) &&
      Objects.equals(m_name, ((QualifiedName)o).m_name);
  }

  public int hashCode()
  {
    return Objects.hash(m_namespace, m_name);
  }

  public String toString()
  {
    return m_namespace == null ? m_name : "{" + m_namespace + "}" + m_name;
  }

  private final String m_namespace;
  private final String m_name;
}
