package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events;

import java.util.EventObject;

/**
 *  This class represents a request event for a MembersCombo being Pivoted.
 *
 */
public class PivotRequestedEvent extends PivotPerformedEvent
                               implements Consumable
{
  /**
   * @param objSource The object that generated this event.
   */
  public PivotRequestedEvent(Object objSource)
  {
    // As a subclass of PivotPerformedEvent, a request also passes an instanceof check for the
    // performed event. Test for the request type first.
    super(objSource);
  }

  /**
   * @param objSource The object that generated this event.
   * @param eventObject The original event.
   */
  public PivotRequestedEvent(Object objSource, EventObject eventObject)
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
   * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.Consumable#consume
   */
  public void consume()
  {
    // The consumed state is kept by a superclass; this class only exposes it through Consumable.
    super.consume();
  }

  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.Consumable#isConsumed
   */
  public boolean isConsumed()
  {
    // Listeners check this to veto the request.
    return super.isConsumed();
  }
}
