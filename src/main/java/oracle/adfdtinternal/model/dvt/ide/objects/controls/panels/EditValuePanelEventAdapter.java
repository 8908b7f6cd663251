package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

/**
 * <code>EditValuePanelEventAdapter</code> represents a listener  associated with a <code>EditValuePanel</code> that responds to changes in that panel.
 * Implementations of <code>EditValuePanelEventAdapter</code> should specify their own ways to respond to the event. 
 *
 */
public abstract class EditValuePanelEventAdapter implements EditValuePanelListener
{
  /**
    * Specify the method of how to handling when a event is fired due to the change in an associated EditValuePanel.
    @param   editValuePanelEvent
    */
    public void itemStateChanged(EditValuePanelEvent editValuePanelEvent) 
    {
    }
}
