package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events;

import java.util.EventObject;

import javax.swing.JComponent;

/**
 *  This class represents a request event for Deleting a PickValues row panel item.
 *
 */
public class DeleteRequestedEvent extends DeletePerformedEvent
                                  implements Consumable
{
  /**
   * No original event or component is set, so getComponent relies on GuiUtils with a null event.
   */
  public DeleteRequestedEvent(Object objSource)
  {
    super(objSource);
  }

  /**
   * @param objSource The object that generated this event.
   * @param eventObject The original event.
   */
  public DeleteRequestedEvent(Object objSource, EventObject eventObject)
  {
    super(objSource, eventObject);
  }

  /**
   * @param objSource The object that generated this event.
   * @param eventObject The original event.
   * @param jComponent The component for the delete request.
   */
  public DeleteRequestedEvent(Object objSource, EventObject eventObject, JComponent jComponent)
  {
    // The component identifies which row the request is about; listeners may consume the request
    // to stop the delete.
    super(objSource, eventObject, jComponent);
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
    // Marks the request as handled so the delete is not carried out; the flag is in BaseEvent.
    super.consume();
  }

  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.Consumable#isConsumed
   */
  public boolean isConsumed()
  {
    // Stays true once consume has been called; nothing clears it.
    return super.isConsumed();
  }
}
