/*
 * Stand-in for the host IDE's oracle.dss.gauge.DataSpecification: which data items of a gauge's data are its metric, minimum and maximum.
 */
package oracle.dss.gauge;

public class DataSpecification
{
  public String getMetricColumn()
  {
    return m_metric;
  }

  public void setMetricColumn(String column)
  {
    m_metric = column;
  }

  private String m_metric;
}
