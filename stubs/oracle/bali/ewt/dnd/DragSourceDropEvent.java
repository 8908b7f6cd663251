/*
 * Stand-in for the host IDE's oracle.bali.ewt.dnd.DragSourceDropEvent: the end of a drag: whether and how it was dropped.
 */
package oracle.bali.ewt.dnd;

public class DragSourceDropEvent extends DragSourceEvent
{
  public DragSourceDropEvent(java.awt.dnd.DragSourceDropEvent event)
  {
    super(event);
  }

  public boolean getDropSuccess()
  {
    return ((java.awt.dnd.DragSourceDropEvent)getPlatformEvent()).getDropSuccess();
  }

  public int getDropAction()
  {
    return ((java.awt.dnd.DragSourceDropEvent)getPlatformEvent()).getDropAction();
  }
}
