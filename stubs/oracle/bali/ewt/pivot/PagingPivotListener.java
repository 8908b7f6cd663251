/*
 * Stand-in for the host IDE's oracle.bali.ewt.pivot.PagingPivotListener: told when an item is
 * moved (pivot) or exchanged with another (swap).
 */
package oracle.bali.ewt.pivot;

import java.util.EventListener;

public interface PagingPivotListener extends EventListener
{
  void pivot(PagingPivotEvent e);

  void swap(PagingPivotEvent e);
}
