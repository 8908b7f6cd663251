/*
 * Stand-in for the host IDE's oracle.bali.ewt.pivot.CollapseListener: told when a pivot table's header is collapsed.
 */
package oracle.bali.ewt.pivot;

import java.util.EventListener;

public interface CollapseListener extends EventListener
{
  void collapse(CollapseEvent event);
}
