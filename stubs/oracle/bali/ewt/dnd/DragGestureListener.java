/*
 * Stand-in for the host IDE's oracle.bali.ewt.dnd.DragGestureListener: told when the user starts dragging from a component.
 */
package oracle.bali.ewt.dnd;

import java.util.EventListener;

public interface DragGestureListener extends EventListener
{
  void dragGestureRecognized(DragGestureEvent event);
}
