/*
 * Stand-in for the host IDE's oracle.dss.util.WaitDataAvailableEvent: an event of a data director.
 */
package oracle.dss.util;

import java.util.EventObject;

public class WaitDataAvailableEvent extends EventObject
{
  public WaitDataAvailableEvent(Object source)
  {
    super(source);
  }
}
