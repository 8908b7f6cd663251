/*
 * Stand-in for the host IDE's oracle.dss.dataView.DataComponentHandle: only the members that the add-in calls.
 */
package oracle.dss.dataView;

/** The handle of a data item: the part and the series and group of the item. */
public class DataComponentHandle extends ComponentHandle
{
  public DataComponentHandle(int id, Object component, String name, int series, int group)
  {
    super(id, component, name);
    m_series = series;
    m_group = group;
  }

  public int getSeries()
  {
    return m_series;
  }

  private final int m_series;
  private final int m_group;
}
