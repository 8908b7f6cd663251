/*
 * Stand-in for the host IDE's oracle.dss.util.DataMap: the data types a view asks for.
 */
package oracle.dss.util;

public class DataMap
{
  public DataMap(String[] types)
  {
    m_types = types;
  }

  public String getTypeAt(int index)
  {
    return m_types[index];
  }

  public int size()
  {
    return m_types.length;
  }

  private final String[] m_types;
}
