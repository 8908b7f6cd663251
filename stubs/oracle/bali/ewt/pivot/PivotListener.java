/*
 * Stand-in for the host IDE's oracle.bali.ewt.pivot.PivotListener: told when a pivot table's headers are pivoted or swapped.
 */
package oracle.bali.ewt.pivot;

import java.util.EventListener;

public interface PivotListener extends EventListener
{
  void pivot(PivotEvent event);

  void swap(PivotEvent event);
}
