package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import java.util.EventObject;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.BaseEvent;

/**
 * <code>PickValuePanelEvent</code> represents an event associated with the <code>PickValuePanel</code>.
 * 
 */
 public class PickValuePanelEvent extends BaseEvent
 {
   /**
    * Construct an instance of <code>PickValuePanelEvent</code>.
    @param objSource    source to be presented.
    */
   public PickValuePanelEvent(Object objSource) 
   {
     super(objSource);
   }
   
   /**
    * Construct an instance of <code>PickValuePanelEvent</code>.
    @param objSource    source to be presented.
    @param eventObject  event.
    */
  public PickValuePanelEvent(Object objSource, EventObject eventObject) 
  {
    // The wrapped event, such as the combo box's ActionEvent or ItemEvent, is kept by BaseEvent
    // next to the source.
    super(objSource, eventObject);
  }
   
  /**
   * Return a copy of this PickValuePanelEvent.
   @return Object  a copy of this PickValuePanelEvent.
   */
  public Object clone() throws CloneNotSupportedException 
  {
    // The cast holds because super.clone is expected to keep the runtime class, as Object.clone
    // does.
    PickValuePanelEvent eventValue = (PickValuePanelEvent)super.clone();
    return eventValue;
  }  
}
