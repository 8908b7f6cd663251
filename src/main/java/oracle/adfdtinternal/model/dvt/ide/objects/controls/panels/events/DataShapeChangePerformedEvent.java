package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events;

import java.util.EventObject;

/**
 *  This class represents an performed event for when any part of the data shape of an extensible control has changed.
 *
 */
public class DataShapeChangePerformedEvent extends BaseEvent
{
  /**
   * @param objSource The object that generated this event.
   */
  public DataShapeChangePerformedEvent(Object objSource)
  {
    // With this constructor getEventObject and the typed getters return null.
    super(objSource);
  }

  /**
   * @param objSource The object that generated this event.
   * @param eventObject The original event.
   */
  public DataShapeChangePerformedEvent(Object objSource, EventObject eventObject)
  {
    // The original event is kept so listeners can reach its ItemEvent or ActionEvent form and its
    // component.
    super(objSource, eventObject);
  }

  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.BaseEvent#clone
   */
  @Override
  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }
}
