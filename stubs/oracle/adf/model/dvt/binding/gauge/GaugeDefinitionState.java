/*
 * Stand-in for the host IDE's oracle.adf.model.dvt.binding.gauge.GaugeDefinitionState: the state of a gauge binding's definition: its data specification.
 */
package oracle.adf.model.dvt.binding.gauge;

import oracle.dss.gauge.DataSpecification;

public class GaugeDefinitionState
{
  public DataSpecification getDataSpecification()
  {
    return m_dataSpecification;
  }

  private final DataSpecification m_dataSpecification = new DataSpecification();
}
