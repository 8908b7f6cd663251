/*
 * Stand-in for the host IDE's oracle.dss.util.DataMap: only the members that the add-in calls.
 */
package oracle.dss.util;

/** The data types (such as "dataValue") that a data source is asked for. */
public class DataMap
{
  public DataMap(String[] types)
  {
    m_types = types.clone();
  }

  private final String[] m_types;
}
