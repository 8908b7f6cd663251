package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events;

import java.util.EventObject;

import oracle.bali.ewt.pivot.PagingPivotEvent;

/**
 *  This class represents a performed event for a MembersCombo being Swapped.
 *
 */
public class SwapPerformedEvent extends BaseEvent
{
  /**
   * @param objSource The object that generated this event.
   */
  public SwapPerformedEvent(Object objSource)
  {
    super(objSource);
  }

  /**
   * @param objSource The object that generated this event.
   * @param eventObject The original event.
   */
  public SwapPerformedEvent(Object objSource, EventObject eventObject)
  {
    // Pass the PagingPivotEvent here for getPagingPivotEvent to return it.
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
    // Returns null unless the stored original event is a PagingPivotEvent.
    return getEventObject() instanceof PagingPivotEvent ? (PagingPivotEvent) getEventObject() : null;
  }
}
