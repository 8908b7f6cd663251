/*
 * Stand-in for the host IDE's oracle.adfdt.view.rich.region.event.RegionCreationListener: told when a region is added to a page.
 */
package oracle.adfdt.view.rich.region.event;

import java.util.EventListener;

public interface RegionCreationListener extends EventListener
{
  void regionCreated(RegionCreatedEvent event);
}
