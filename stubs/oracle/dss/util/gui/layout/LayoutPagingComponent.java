/*
 * Stand-in for the host IDE's oracle.dss.util.gui.layout.LayoutPagingComponent: a paging
 * component that shows the layers of one edge of a layout. Besides its own items it takes the
 * pivot transfers that other components (lists, trees) drag onto it, and reports them to its
 * pivot listeners as pivots to the drop index.
 */
package oracle.dss.util.gui.layout;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.pivot.PagingPivotEvent;
import oracle.bali.ewt.pivot.PivotTransfer;

public class LayoutPagingComponent extends PagingComponent implements LayoutComponent
{
  /**
   * @param edge the edge whose layers this component shows
   */
  public LayoutPagingComponent(int edge)
  {
    m_edge = edge;
    if (!GraphicsEnvironment.isHeadless())
    {
      new DropTarget(this, DnDConstants.ACTION_COPY_OR_MOVE, new DropTargetAdapter()
      {
        public void dragOver(DropTargetDragEvent e)
        {
          if (!isEnabled() || !e.isDataFlavorSupported(PivotTransfer.DATA_FLAVOR))
            e.rejectDrag();
        }

        public void drop(DropTargetDropEvent e)
        {
          if (!isEnabled() || !e.isDataFlavorSupported(PivotTransfer.DATA_FLAVOR))
          {
            e.rejectDrop();
            return;
          }
          e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
          try
          {
            dropTransfer((PivotTransfer)e.getTransferable().getTransferData(PivotTransfer.DATA_FLAVOR), e.getLocation());
            e.dropComplete(true);
          }
          catch (Exception ex)
          {
            e.dropComplete(false);
          }
        }
      });
    }
  }

  /**
   * Report a pivot of the transfer's item to the item at this point (or to the end).
   */
  public void dropTransfer(PivotTransfer transfer, Point point)
  {
    Component target = point == null ? null : SwingUtilities.getDeepestComponentAt(this, point.x, point.y);
    int index = target == null ? -1 : indexOf(target);
    firePivot(new PagingPivotEvent(transfer.getSource(), 2001, this, transfer.getIndex(),
                                   index == -1 ? getItemCount() : index), false);
  }

  public int getEdge()
  {
    return m_edge;
  }

  public void setEdge(int edge)
  {
    m_edge = edge;
  }

  public String[] getItems()
  {
    String[] items = new String[getItemCount()];
    for (int i = 0; i < items.length; i++)
      items[i] = String.valueOf(getItem(i));
    return items;
  }

  /**
   * A null array shows no layers.
   */
  public void setItems(String[] items)
  {
    setItems(Arrays.asList(items != null ? items : new String[0]));
  }

  private int m_edge;
}
