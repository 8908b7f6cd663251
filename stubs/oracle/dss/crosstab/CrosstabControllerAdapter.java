/*
 * Stand-in for the host IDE's oracle.dss.crosstab.CrosstabControllerAdapter: the controller of a crosstab: it carries out the user's pivots, swaps, collapses and drills.
 */
package oracle.dss.crosstab;

import oracle.bali.ewt.pivot.CollapseEvent;
import oracle.bali.ewt.pivot.CollapseListener;
import oracle.bali.ewt.pivot.DrillEvent;
import oracle.bali.ewt.pivot.DrillListener;
import oracle.bali.ewt.pivot.PagingPivotEvent;
import oracle.bali.ewt.pivot.PagingPivotListener;
import oracle.bali.ewt.pivot.PivotEvent;
import oracle.bali.ewt.pivot.PivotListener;

/** This adapter does nothing with the events; a controller overrides what it handles. */
public class CrosstabControllerAdapter implements PivotListener, CollapseListener, DrillListener, PagingPivotListener
{
  public CrosstabControllerAdapter(Crosstab crosstab)
  {
    m_crosstab = crosstab;
  }

  public void pivot(PivotEvent event)
  {
  }

  public void swap(PivotEvent event)
  {
  }

  public void pivot(PagingPivotEvent event)
  {
  }

  public void swap(PagingPivotEvent event)
  {
  }

  public void collapse(CollapseEvent event)
  {
  }

  public void headerCellDrillRequest(DrillEvent event)
  {
  }

  public void headerCellDrill(DrillEvent event)
  {
  }

  private final Crosstab m_crosstab;
}
