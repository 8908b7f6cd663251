/*
 * Stand-in for the host IDE's oracle.dss.crosstab.Crosstab: a crosstab view: its pivot table, page control, controller and data source.
 */
package oracle.dss.crosstab;

import java.awt.BorderLayout;

import oracle.dss.dataView.Dataview;
import oracle.dss.pagingControl.ViewPagingControl;
import oracle.dss.util.DataSource;

/** A new crosstab has a default controller listening to its pivot table. */
public class Crosstab extends Dataview
{
  public Crosstab()
  {
    setLayout(new BorderLayout());
    add(m_pagingControl, BorderLayout.NORTH);
    add(m_pivotTable, BorderLayout.CENTER);
    setController(new CrosstabControllerAdapter(this));
  }

  public PivotTable getPivotTable()
  {
    return m_pivotTable;
  }

  public ViewPagingControl getPagingControl()
  {
    return m_pagingControl;
  }

  public CrosstabControllerAdapter getController()
  {
    return m_controller;
  }

  /** Makes the controller the one that hears the pivot table's events. */
  public void setController(CrosstabControllerAdapter controller)
  {
    if (m_controller != null)
    {
      m_pivotTable.removePivotListener(m_controller);
      m_pivotTable.removeCollapseListener(m_controller);
      m_pivotTable.removeDrillListener(m_controller);
    }
    m_controller = controller;
    m_pivotTable.addPivotListener(controller);
    m_pivotTable.addCollapseListener(controller);
    m_pivotTable.addDrillListener(controller);
  }

  public void setSwapAllowed(boolean allowed)
  {
    m_swapAllowed = allowed;
  }

  public DataSource getDataSource()
  {
    return m_dataSource;
  }

  private final PivotTable m_pivotTable = new PivotTable();
  private final ViewPagingControl m_pagingControl = new ViewPagingControl();
  private CrosstabControllerAdapter m_controller;
  private boolean m_swapAllowed = true;
  private DataSource m_dataSource;
}
