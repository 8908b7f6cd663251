package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events;

import java.util.EventObject;

import javax.swing.JComponent;

/**
 *  This class represents a performed event for Deleting a PickValues row panel item.
 *
 */
public class DeletePerformedEvent extends BaseEvent
{
  /**
   * @param objSource The object that generated this event.
   */
  public DeletePerformedEvent(Object objSource)
  {
    super(objSource);
  }

  /**
   * @param objSource The object that generated this event.
   * @param eventObject The original event.
   */
  public DeletePerformedEvent(Object objSource, EventObject eventObject)
  {
    super(objSource, eventObject);
  }

  /**
   * @param objSource The object that generated this event.
   * @param eventObject The original event.
   * @param jComponent The component for the delete request.
   */
  public DeletePerformedEvent(Object objSource, EventObject eventObject, JComponent jComponent)
  {
    // Passing the component lets getComponent name the row to delete even when the original event
    // has none.
    super(objSource, eventObject, jComponent);
  }
  
  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.BaseEvent#clone
   */
  @Override
  public Object clone() throws CloneNotSupportedException
  {
    // Shallow copy; the original event and component are shared with the clone.
    return super.clone();
  }
}
