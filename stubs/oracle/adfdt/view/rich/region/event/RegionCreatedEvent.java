/*
 * Stand-in for the host IDE's oracle.adfdt.view.rich.region.event.RegionCreatedEvent: a region (task flow) was added to a page.
 */
package oracle.adfdt.view.rich.region.event;

import java.util.EventObject;

public class RegionCreatedEvent extends EventObject
{
  public RegionCreatedEvent(Object source, String taskflowId)
  {
    super(source);
    m_taskflowId = taskflowId;
  }

  public String getTaskflowId()
  {
    return m_taskflowId;
  }

  private final String m_taskflowId;
}
