/*
 * Stand-in for the host IDE's oracle.dss.util.gui.layout.Crosstab: the grid of a crosstab
 * layout: its column edge above, its row edge at the left and its data body. Pivots that other
 * components make onto it are fired to its pivot listeners.
 */
package oracle.dss.util.gui.layout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import oracle.bali.ewt.pivot.PagingPivotEvent;

public class Crosstab extends JPanel
{
  public Crosstab()
  {
    super(new BorderLayout(3, 3));
    m_columnEdge.setName("Columns");
    m_columnEdge.setInstructionText("Columns");
    m_rowEdge.setName("Rows");
    m_rowEdge.setInstructionText("Rows");
    m_rowEdge.setLayout(new BoxLayout(m_rowEdge, BoxLayout.Y_AXIS));
    m_columnEdge.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
    m_rowEdge.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
    m_dataPointGrid.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
    add(m_columnEdge, BorderLayout.NORTH);
    add(m_rowEdge, BorderLayout.WEST);
    add(m_dataPointGrid, BorderLayout.CENTER);
  }

  public DataPointGrid getDataPointGrid()
  {
    return m_dataPointGrid;
  }

  /**
   * Tell the pivot listeners that the item at sourceIndex of the source was dropped at
   * destinationIndex of the destination.
   */
  public void firePivotEvent(Object source, int sourceIndex, Object destination, int destinationIndex)
  {
    PagingPivotEvent e = new PagingPivotEvent(source, 2001, destination, sourceIndex, destinationIndex);
    for (Layout.PageComponentListener listener : new ArrayList<Layout.PageComponentListener>(m_listeners))
      listener.pivot(e);
  }

  void addPivotListener(Layout.PageComponentListener listener)
  {
    m_listeners.add(listener);
    m_columnEdge.addPivotListener(listener);
    m_rowEdge.addPivotListener(listener);
    m_dataPointGrid.addPivotListener(listener);
  }

  LayoutPagingComponent getColumnEdge()
  {
    return m_columnEdge;
  }

  LayoutPagingComponent getRowEdge()
  {
    return m_rowEdge;
  }

  private final LayoutPagingComponent m_columnEdge = new LayoutPagingComponent(0);
  private final LayoutPagingComponent m_rowEdge = new LayoutPagingComponent(1);
  private final DataPointGrid m_dataPointGrid = new DataPointGrid();
  private final List<Layout.PageComponentListener> m_listeners = new ArrayList<Layout.PageComponentListener>();
}
