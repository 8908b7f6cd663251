package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import java.util.EventObject;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.BaseEvent;

/**
 * <code>EditValuePanelEvent</code> represents an event associated with the <code>EditValuePanel</code>.
 * 
 */
 public class EditValuePanelEvent extends BaseEvent
 {
   /**
    * Construct an instance of <code>EditValuePanelEvent</code>.
    @param objSource    source to be presented.
    */
   public EditValuePanelEvent(Object objSource) 
   {
     super(objSource);
   }
   
   /**
    * Construct an instance of <code>EditValuePanelEvent</code>.
    @param objSource    source to be presented.
    @param eventObject  event.
    */
  public EditValuePanelEvent(Object objSource, EventObject eventObject) 
  {
    super(objSource, eventObject);
  }
   
  /**
   * Return a copy of this EditValuePanelEvent.
   @return Object  a copy of this EditValuePanelEvent.
   */
  public Object clone() throws CloneNotSupportedException 
  {
    EditValuePanelEvent eventValue = (EditValuePanelEvent)super.clone();
    return eventValue;
  }  
}
