/*
 * Stand-in for the host IDE's oracle.dss.util.QDR: a qualified data reference: a member per dimension; equal when the pairs are.
 */
package oracle.dss.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class QDR implements QDRInterface
{
  public QDR(String target)
  {
    m_target = target;
  }

  public void addDimMemberPair(String dimension, String member)
  {
    addDimMemberPair(dimension, new QDRMember(0, member));
  }

  public void addDimMemberPair(String dimension, QDRMember member)
  {
    m_pairs.put(dimension, member);
  }

  public QDRMember getDimMember(String dimension)
  {
    return m_pairs.get(dimension);
  }

  public boolean equals(Object other)
  {
    return other instanceof QDR && m_pairs.equals(((QDR)other).m_pairs);
  }

  public int hashCode()
  {
    return m_pairs.hashCode();
  }

  public String toString()
  {
    return m_target + m_pairs;
  }

  private final String m_target;
  private final Map<String, QDRMember> m_pairs = new LinkedHashMap<String, QDRMember>();
}
