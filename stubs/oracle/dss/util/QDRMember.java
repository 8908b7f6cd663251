/*
 * Stand-in for the host IDE's oracle.dss.util.QDRMember: only the members that the add-in calls.
 */
package oracle.dss.util;

import java.util.Objects;

/** A dimension member of a QDR: a type and a value; equal when both are. */
public class QDRMember
{
  public QDRMember(int type, Object value)
  {
    m_type = type;
    m_value = value;
  }

  public boolean equals(Object o)
  {
    return o instanceof QDRMember && ((QDRMember)o).m_type == m_type && Objects.equals(((QDRMember)o).m_value, m_value);
  }

  public int hashCode()
  {
    return Objects.hash(m_type, m_value);
  }

  public String toString()
  {
    return String.valueOf(m_value);
  }

  private final int m_type;
  private final Object m_value;
}
