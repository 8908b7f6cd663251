/*
 * Stand-in for the host IDE's oracle.dss.crosstab.PivotTable: the table part of a crosstab: it tells its listeners of pivots, collapses and drills.
 */
package oracle.dss.crosstab;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import oracle.bali.ewt.pivot.CollapseListener;
import oracle.bali.ewt.pivot.DrillListener;
import oracle.bali.ewt.pivot.PivotListener;

public class PivotTable extends JTable
{
  public void addPivotListener(PivotListener listener)
  {
    m_pivotListeners.add(listener);
  }

  public void removePivotListener(PivotListener listener)
  {
    m_pivotListeners.remove(listener);
  }

  public void addCollapseListener(CollapseListener listener)
  {
    m_collapseListeners.add(listener);
  }

  public void removeCollapseListener(CollapseListener listener)
  {
    m_collapseListeners.remove(listener);
  }

  public void addDrillListener(DrillListener listener)
  {
    m_drillListeners.add(listener);
  }

  public void removeDrillListener(DrillListener listener)
  {
    m_drillListeners.remove(listener);
  }

  /**
   * This stub only keeps the listeners in these lists and never calls them, whereas the real pivot
   * table notifies its listeners when the user pivots, collapses or drills.
   */
  private final List<PivotListener> m_pivotListeners = new ArrayList<PivotListener>();
  private final List<CollapseListener> m_collapseListeners = new ArrayList<CollapseListener>();
  private final List<DrillListener> m_drillListeners = new ArrayList<DrillListener>();
}
