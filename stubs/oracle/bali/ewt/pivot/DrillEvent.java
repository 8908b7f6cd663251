/*
 * Stand-in for the host IDE's oracle.bali.ewt.pivot.DrillEvent: an event of a pivot table's headers.
 */
package oracle.bali.ewt.pivot;

import java.util.EventObject;

public class DrillEvent extends EventObject
{
  public DrillEvent(Object source)
  {
    super(source);
  }
}
