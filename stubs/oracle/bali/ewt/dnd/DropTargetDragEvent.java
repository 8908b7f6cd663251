/*
 * Stand-in for the host IDE's oracle.bali.ewt.dnd.DropTargetDragEvent: a drag over a drop target.
 */
package oracle.bali.ewt.dnd;

import java.awt.datatransfer.DataFlavor;
import java.util.EventObject;

public class DropTargetDragEvent extends EventObject
{
  public DropTargetDragEvent(java.awt.dnd.DropTargetDragEvent event)
  {
    super(event.getSource());
    m_event = event;
  }

  public DataFlavor[] getCurrentDataFlavors()
  {
    return m_event.getCurrentDataFlavors();
  }

  private final java.awt.dnd.DropTargetDragEvent m_event;
}
