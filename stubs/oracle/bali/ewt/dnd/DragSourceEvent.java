/*
 * Stand-in for the host IDE's oracle.bali.ewt.dnd.DragSourceEvent: an event of a drag source (over the platform's drag event).
 */
package oracle.bali.ewt.dnd;

import java.util.EventObject;

public class DragSourceEvent extends EventObject
{
  public DragSourceEvent(java.awt.dnd.DragSourceEvent event)
  {
    super(event.getSource());
    m_event = event;
  }

  public java.awt.dnd.DragSourceEvent getPlatformEvent()
  {
    return m_event;
  }

  private final java.awt.dnd.DragSourceEvent m_event;
}
