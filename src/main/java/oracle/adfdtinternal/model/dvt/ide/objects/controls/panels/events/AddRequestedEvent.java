package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events;

import java.util.EventObject;
import java.util.List;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelItem;

/**
 *  This class represents a request event for Adding a PickValues row panel item.
 *
 */
public class AddRequestedEvent extends AddPerformedEvent
                               implements Consumable
{
  /**
   * @param objSource The object that generated this event.
   */
  public AddRequestedEvent(Object objSource)
  {
    super(objSource);
  }

  /**
   * @param objSource The object that generated this event.
   * @param eventObject The original event.
   */
  public AddRequestedEvent(Object objSource, EventObject eventObject)
  {
    super(objSource, eventObject);
  }

  /**
   * @param objSource The object that generated this event.
   * @param pickValuesRowPanelItem The PickValues row panel item.
   */
  public AddRequestedEvent(Object objSource, PickValuesRowPanelItem pickValuesRowPanelItem)
  {
    // Delegates so the row panel item is stored by the parent's setter, exactly as for a performed
    // event.
    super(objSource, pickValuesRowPanelItem);
  }

  /**
   * @param objSource The object that generated this event.
   * @param listItems The list of items.
   */ 
  public AddRequestedEvent(Object objSource, List listItems)
  {
    // The list is kept as base class items; the row panel item stays null.
    super(objSource, listItems);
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
    // The consumed flag lives in BaseEvent, so a clone made after consume also reports consumed.
    super.consume();
  }

  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.Consumable#isConsumed
   */
  public boolean isConsumed()
  {
    // Listeners check this to skip the add; it stays true once set, since nothing resets the flag.
    return super.isConsumed();
  }
}
