package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

/**
 * <code>PickValuePanelEventAdapter</code> represents a listener associated with a <code>PickValuePanel</code> that responds to changes in that panel.
 * Subclasses override the methods for the events they handle; the others do nothing.
 *
 */
public abstract class PickValuePanelEventAdapter implements PickValuePanelListener
{
    /**
     * Called when an action is performed on the combo box of the associated PickValuePanel.
     @param   pickValuePanelEvent
     */
    public void actionPerformed(PickValuePanelEvent pickValuePanelEvent)
    {
    }

    /**
     * Called when the selection of the combo box of the associated PickValuePanel changes.
     @param   pickValuePanelEvent
     */
    public void itemStateChanged(PickValuePanelEvent pickValuePanelEvent)
    {
    }
}
