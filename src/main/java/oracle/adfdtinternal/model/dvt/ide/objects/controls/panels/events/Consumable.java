package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events;

/**
 *  This interface is used to identify an object that can have events
 *  that need to be consumed.
 *
 */
public interface Consumable
{
  /**
   * If the event should not be handled
   * then this method is called.
   */
  void consume();

   /**
    * Returns true if this event should not be handled.
    * @return True if this event should not be handled.
    */
  boolean isConsumed();
}
