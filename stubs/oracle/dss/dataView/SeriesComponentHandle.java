/*
 * Stand-in for the host IDE's oracle.dss.dataView.SeriesComponentHandle: only the members that the add-in calls.
 */
package oracle.dss.dataView;

/** The handle of a part that stands for a whole series, such as a legend marker. */
public class SeriesComponentHandle extends ComponentHandle
{
  public SeriesComponentHandle(int id, Object component, String name, int series)
  {
    super(id, component, name);
    m_series = series;
  }

  public int getSeries()
  {
    return m_series;
  }

  private final int m_series;
}
