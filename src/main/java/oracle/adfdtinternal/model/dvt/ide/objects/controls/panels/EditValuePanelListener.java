package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

/**
 * <code>EditValuePanelListener</code> represents a base listener for an <code>EditValuePanelEvent</code>
 */
public interface EditValuePanelListener
{
    /**
     * Specify the method of how to handling when a event is fired due to the change in an associated EditValuePanel.
     @param   editValuePanelEvent
     */    
    public void itemStateChanged(EditValuePanelEvent editValuePanelEvent);
}
