/*
 * Stand-in for the host IDE's oracle.bali.ewt.dnd.DragSourceListener: follows a drag from its source.
 */
package oracle.bali.ewt.dnd;

import java.util.EventListener;

public interface DragSourceListener extends EventListener
{
  void dragEnter(DragSourceDragEvent event);

  void dragOver(DragSourceDragEvent event);

  void dropActionChanged(DragSourceDragEvent event);

  void dragExit(DragSourceEvent event);

  void dragDropEnd(DragSourceDropEvent event);
}
