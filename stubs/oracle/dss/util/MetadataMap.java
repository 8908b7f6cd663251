/*
 * Stand-in for the host IDE's oracle.dss.util.MetadataMap: only the members that the add-in calls.
 */
package oracle.dss.util;

/** The member metadata types (such as "value", "label") that a data source is asked for. */
public class MetadataMap
{
  public MetadataMap(String[] types)
  {
    m_types = types.clone();
  }

  public String getTypeAt(int index)
  {
    return m_types[index];
  }

  private final String[] m_types;
}
