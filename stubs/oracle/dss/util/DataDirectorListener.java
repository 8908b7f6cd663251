/*
 * Stand-in for the host IDE's oracle.dss.util.DataDirectorListener: told when a data director has new or changed data.
 */
package oracle.dss.util;

import java.util.EventListener;

public interface DataDirectorListener extends EventListener
{
  void viewDataAvailable(DataAvailableEvent event);

  void viewDataChanged(DataChangedEvent event);

  void waitDataAvailable(WaitDataAvailableEvent event);

  void pollingRequired(PollingRequiredEvent event);
}
