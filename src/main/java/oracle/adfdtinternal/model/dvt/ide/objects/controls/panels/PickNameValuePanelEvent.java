package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import java.awt.event.ActionEvent;
import java.util.EventObject;

/**
 * An event object for pick name value panel
*/

public class PickNameValuePanelEvent extends EventObject implements Cloneable
{
   /**
   * Constructs PickNameValuePanelEvent object with an event source only
   * @param objSource the Object on which the event occurred
   */
   public PickNameValuePanelEvent(Object objSource) {
      // This event carries no action event; getActionEvent returns null.
      super(objSource);
   }

   /**
   * Constructs PickNameValuePanelEvent object with an event source and ActionEvent
   * @param objSource the Object on which the event occurred
   * @param actionEvent the ActionEvent that occured
   */
   public PickNameValuePanelEvent(Object objSource, ActionEvent actionEvent) {
      // The action event may be null; consumers check for that.
      super(objSource);
      // Stores the given action event even when it is null, so getActionEvent then returns null.
      setActionEvent(actionEvent);
   }

   /**
   * Sets the actionevent field
   * @param action
   */
   public void setActionEvent(ActionEvent action) {
      // Replaces any action event stored earlier; null is accepted.
      m_actionEvent = action;
   }

   /**
   * Gets the actionevent field
   * @return ActionEvent
   */
   public ActionEvent getActionEvent() {
      return m_actionEvent;
   }

/**
 * Stays null unless an action event was passed in or set later.
 */
private ActionEvent m_actionEvent = null;
}
