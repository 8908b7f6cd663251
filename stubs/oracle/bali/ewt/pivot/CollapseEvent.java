/*
 * Stand-in for the host IDE's oracle.bali.ewt.pivot.CollapseEvent: an event of a pivot table's headers.
 */
package oracle.bali.ewt.pivot;

import java.util.EventObject;

public class CollapseEvent extends EventObject
{
  public CollapseEvent(Object source)
  {
    super(source);
  }
}
