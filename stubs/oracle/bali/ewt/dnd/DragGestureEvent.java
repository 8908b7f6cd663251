/*
 * Stand-in for the host IDE's oracle.bali.ewt.dnd.DragGestureEvent: the start of a drag; it starts the drag with a source listener.
 */
package oracle.bali.ewt.dnd;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.util.EventObject;

public class DragGestureEvent extends EventObject
{
  public DragGestureEvent(java.awt.dnd.DragGestureEvent event)
  {
    super(event.getComponent());
    m_event = event;
  }

  public void startDrag(Cursor cursor, Transferable transferable, DragSourceListener listener)
  {
    m_event.startDrag(cursor, transferable, DragSource.adapt(listener));
  }

  public void startDrag(Cursor cursor, Image image, Point offset, Transferable transferable, DragSourceListener listener)
  {
    m_event.startDrag(cursor, image, offset, transferable, DragSource.adapt(listener));
  }

  private final java.awt.dnd.DragGestureEvent m_event;
}
