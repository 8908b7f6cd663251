package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events;

import java.util.EventObject;

/**
 *  This class represents a request event for when any part of the data shape of an extensible control will change.
 *
 */
public class DataShapeChangeRequestedEvent extends DataShapeChangePerformedEvent
                               implements Consumable
{
  /**
   * @param objSource The object that generated this event.
   */
  public DataShapeChangeRequestedEvent(Object objSource)
  {
    // As a subclass of DataShapeChangePerformedEvent, a request also passes an instanceof check
    // for the performed event. Test for the request type first.
    super(objSource);
  }

  /**
   * @param objSource The object that generated this event.
   * @param eventObject The original event.
   */
  public DataShapeChangeRequestedEvent(Object objSource, EventObject eventObject)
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
