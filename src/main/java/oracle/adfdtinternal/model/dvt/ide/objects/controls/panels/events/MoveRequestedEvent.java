package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events;

import java.util.EventObject;

import javax.swing.JComponent;

/**
 *  This class represents a request event for Moving a PickValues row panel item.
 *
 */
public class MoveRequestedEvent extends MovePerformedEvent
                                implements Consumable
{
  /**
   * @param objSource The object that generated this event.
   */
  public MoveRequestedEvent(Object objSource)
  {
    // The direction stays DIRECTION_UNDEFINED with this constructor.
    super(objSource);
  }

  /**
   * @param objSource The object that generated this event.
   * @param eventObject The original event.
   * @param jComponent The component for the move request.
   */
  public MoveRequestedEvent(Object objSource, EventObject eventObject, JComponent jComponent)
  {
    super(objSource, eventObject, jComponent);
  }

  /**
   * @param objSource The object that generated this event.
   * @param eventObject The original event.
   * @param jComponent The component for the move request.
   * @param nDirection The direction of the move request.
   */
  public MoveRequestedEvent(Object objSource, EventObject eventObject, JComponent jComponent, int nDirection)
  {
    // Direction is set by the parent constructor, so the request carries it to listeners before
    // the move.
    super(objSource, eventObject, jComponent, nDirection);
  }

  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.BaseEvent#clone
   */
  @Override
  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }

  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.Consumable#consume
   */
  public void consume()
  {
    // Marks the move request handled so the move is not performed; the flag is in BaseEvent.
    super.consume();
  }

  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.Consumable#isConsumed
   */
  public boolean isConsumed()
  {
    // Stays true once consumed; nothing resets the flag.
    return super.isConsumed();
  }
 
}
