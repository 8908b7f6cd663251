/*
 * Stand-in for the host IDE's oracle.dss.util.PollingRequiredEvent: an event of a data director.
 */
package oracle.dss.util;

import java.util.EventObject;

public class PollingRequiredEvent extends EventObject
{
  public PollingRequiredEvent(Object source)
  {
    super(source);
  }
}
