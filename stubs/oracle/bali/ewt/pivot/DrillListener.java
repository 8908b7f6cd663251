/*
 * Stand-in for the host IDE's oracle.bali.ewt.pivot.DrillListener: told when a pivot table's header cell is drilled.
 */
package oracle.bali.ewt.pivot;

import java.util.EventListener;

public interface DrillListener extends EventListener
{
  void headerCellDrillRequest(DrillEvent event);

  void headerCellDrill(DrillEvent event);
}
