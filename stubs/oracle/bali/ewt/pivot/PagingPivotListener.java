/*
 * Stand-in for the host IDE's oracle.bali.ewt.pivot.PagingPivotListener: told when an item is dropped on a paging component.
 */
package oracle.bali.ewt.pivot;

import java.util.EventListener;

public interface PagingPivotListener extends EventListener
{
  void pivot(PagingPivotEvent event);
}
