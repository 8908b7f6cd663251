/*
 * Stand-in for the host IDE's oracle.adfdt.view.rich.region.event.RegionCreatedEvent: only the members that the add-in calls.
 */
package oracle.adfdt.view.rich.region.event;

import org.w3c.dom.Element;

import oracle.ide.Ide;

/** A region created on a page, with the id of its task flow. */
public class RegionCreatedEvent
{
  public RegionCreatedEvent(String taskflowId)
  {
    m_taskflowId = taskflowId;
  }

  public String getTaskflowId()
  {
    return m_taskflowId;
  }

  /** The host's region creation: tells each region creation listener that a manifest names. */
  public void fire() throws Exception
  {
    for (Element entry : Ide.getManifestEntries("region-creation-listener"))
    {
      ((RegionCreationListener)Class.forName(entry.getTextContent().trim()).getDeclaredConstructor().newInstance()).regionCreated(this);
    }
  }

  private final String m_taskflowId;
}
