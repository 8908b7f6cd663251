package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events;

import java.util.EventObject;

import oracle.bali.ewt.pivot.PagingPivotEvent;

/**
 *  This class represents a performed event for a MembersCombo being Pivoted.
 *
 */
public class PivotPerformedEvent extends BaseEvent
{
  /**
   * @param objSource The object that generated this event.
   */
  public PivotPerformedEvent(Object objSource)
  {
    super(objSource);
  }

  /**
   * @param objSource The object that generated this event.
   * @param eventObject The original event.
   */
  public PivotPerformedEvent(Object objSource, EventObject eventObject)
  {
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
  
  /**
   * @return The original PagingPivotEvent.
   */
  public PagingPivotEvent getPagingPivotEvent()
  {
    // Returns null if the original event is missing or is not a PagingPivotEvent.
    return getEventObject() instanceof PagingPivotEvent ? (PagingPivotEvent) getEventObject() : null;
  }
}
