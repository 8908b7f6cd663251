package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events;

/**
 *  This class represents a performed event for when any value that effects the display text has changed.
 *
 */
public class ItemChangePerformedEvent extends BaseEvent
{

  /**
   * @param objSource The object that generated this event.
   */
  public ItemChangePerformedEvent(Object objSource)
  {
    // Only a source is kept; original event, component and items are all null.
    super(objSource);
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
