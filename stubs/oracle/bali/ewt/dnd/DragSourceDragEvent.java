/*
 * Stand-in for the host IDE's oracle.bali.ewt.dnd.DragSourceDragEvent: a drag over a target, seen from the source.
 */
package oracle.bali.ewt.dnd;

public class DragSourceDragEvent extends DragSourceEvent
{
  public DragSourceDragEvent(java.awt.dnd.DragSourceDragEvent event)
  {
    super(event);
  }
}
