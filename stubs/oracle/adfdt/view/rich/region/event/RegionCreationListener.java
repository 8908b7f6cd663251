/*
 * Stand-in for the host IDE's oracle.adfdt.view.rich.region.event.RegionCreationListener: only the members that the add-in calls.
 */
package oracle.adfdt.view.rich.region.event;

/** Told when a region of a task flow is created on a page; named in a manifest. */
public interface RegionCreationListener
{
  void regionCreated(RegionCreatedEvent event);
}
