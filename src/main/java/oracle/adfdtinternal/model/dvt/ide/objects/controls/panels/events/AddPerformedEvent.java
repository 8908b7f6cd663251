package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events;

import java.util.EventObject;
import java.util.List;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelItem;

/**
 *  This class represents a performed event for Adding one or multiple PickValues controls.
 *
 */
public class AddPerformedEvent extends BaseEvent
{ 
  /**
   * Null until a row panel item is set; the list constructor and the event-object constructor
   * leave it null, so callers must check before use.
   */
  private PickValuesRowPanelItem m_pickValuesRowPanelItem = null;

  /**
   * @param objSource The object that generated this event.
   */
  public AddPerformedEvent(Object objSource)
  {
    super(objSource);
  }

  /**
   * @param objSource The object that generated this event.
   * @param eventObject The original event.
   */
  public AddPerformedEvent(Object objSource, EventObject eventObject)
  {
    super(objSource, eventObject);
  }

  /**
   * @param objSource The object that generated this event.
   * @param pickValuesRowPanelItem The PickValues row panel item.
   */
  public AddPerformedEvent(Object objSource, PickValuesRowPanelItem pickValuesRowPanelItem)
  {
    this(objSource);
    // Goes through the setter so that subclasses overriding it see the item during construction.
    setPickValuesRowPanelItem(pickValuesRowPanelItem);
  }

  /**
   * @param objSource The object that generated this event.
   * @param listItems The list of items.
   */
  public AddPerformedEvent(Object objSource, List listItems)
  {
    // The list goes to the base class items, not to the row panel item field, so
    // getPickValuesRowPanelItem stays null for multi-item adds.
    super(objSource, listItems);
  }

  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.BaseEvent#clone
   */
  @Override
  public Object clone() throws CloneNotSupportedException
  {
    // Shallow copy from Object.clone; the row panel item and the item list are shared with the
    // original, not copied.
    return super.clone();
  }

  /**
   * @param pickValuesRowPanelItem The PickValues row panel item.
   */
  public void setPickValuesRowPanelItem(PickValuesRowPanelItem pickValuesRowPanelItem)
  {
    m_pickValuesRowPanelItem = pickValuesRowPanelItem;
  }

  /**
   * @return The PickValues row panel item.
   */
  public PickValuesRowPanelItem getPickValuesRowPanelItem()
  {
    return m_pickValuesRowPanelItem;
  }
}
