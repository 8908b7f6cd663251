/*
 * Stand-in for the host IDE's oracle.bali.ewt.pivot.PivotEvent: an event of a pivot table's headers.
 */
package oracle.bali.ewt.pivot;

import java.util.EventObject;

public class PivotEvent extends EventObject
{
  public PivotEvent(Object source)
  {
    super(source);
  }
}
