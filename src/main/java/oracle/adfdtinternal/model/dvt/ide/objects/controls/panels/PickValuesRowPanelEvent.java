package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import java.util.EventObject;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.BaseEvent;

/**
 * <code>PickValuesRowPanelEvent</code> represents an event associated with the <code>PickValuesRowPanel</code>.
 * 
 */
 public class PickValuesRowPanelEvent extends BaseEvent
 {
   /**
    * Construct an instance of <code>PickValuesRowPanelEvent</code>.
    @param objSource    source to be presented.
    */
   public PickValuesRowPanelEvent(Object objSource) 
   {
     super(objSource);
   }
   
   /**
    * Construct an instance of <code>PickValuesRowPanelEvent</code>.
    @param objSource    source to be presented.
    @param eventObject  event.
    */
  public PickValuesRowPanelEvent(Object objSource, EventObject eventObject) 
  {
    super(objSource, eventObject);
  }
   
  /**
   * Return a copy of this PickValuesRowPanelEvent.
   @return Object  a copy of this PickValuesRowPanelEvent.
   */
  public Object clone() throws CloneNotSupportedException 
  {
    // The cast holds only while BaseEvent.clone returns an instance of the runtime class, as
    // Object.clone does; otherwise it throws ClassCastException.
    PickValuesRowPanelEvent eventValue = (PickValuesRowPanelEvent)super.clone();
    return eventValue;
  }  
}
