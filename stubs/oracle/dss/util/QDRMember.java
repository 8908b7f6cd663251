/*
 * Stand-in for the host IDE's oracle.dss.util.QDRMember: a member of a dimension in a qualified data reference.
 */
package oracle.dss.util;

import java.util.Objects;

public class QDRMember
{
  public QDRMember(int type, Object value)
  {
    m_type = type;
    m_value = value;
  }

  public Object getValue()
  {
    return m_value;
  }

  public boolean equals(Object other)
  {
    return other instanceof QDRMember && m_type == ((QDRMember)other).m_type
      && Objects.equals(m_value, ((QDRMember)other).m_value);
  }

  public int hashCode()
  {
    return Objects.hash(m_type, m_value);
  }

  private final int m_type;
  private final Object m_value;
}
