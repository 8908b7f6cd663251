/*
 * Stand-in for the host IDE's oracle.dss.util.QDR: only the members that the add-in calls.
 */
package oracle.dss.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A qualified data reference: the measure dimension and a member per dimension. Two QDRs are equal
 * when they have the same measure dimension and the same dimension/member pairs.
 */
public class QDR implements QDRInterface
{
  public QDR(String measureDimension)
  {
    m_measureDimension = measureDimension;
  }

  /** Sets the member of a dimension, given by its name (a member of type 0). */
  public void addDimMemberPair(String dimension, String member)
  {
    addDimMemberPair(dimension, new QDRMember(0, member));
  }

  /** Sets the member of a dimension; a dimension has one member, the last one set. */
  public void addDimMemberPair(String dimension, QDRMember member)
  {
    m_pairs.put(dimension, member);
  }

  public boolean equals(Object o)
  {
    return o instanceof QDR && Objects.equals(((QDR)o).m_measureDimension, m_measureDimension) &&
           ((QDR)o).m_pairs.equals(m_pairs);
  }

  public int hashCode()
  {
    return Objects.hash(m_measureDimension, m_pairs);
  }

  public String toString()
  {
    return m_pairs.toString();
  }

  private final String m_measureDimension;
  private final Map<String, QDRMember> m_pairs = new LinkedHashMap<String, QDRMember>();
}
