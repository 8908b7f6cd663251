package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

/**
 * <code>PickValuePanelListener</code> represents a base listener for a <code>PickValuePanelEvent</code>
 */
public interface PickValuePanelListener
{
    /**
     * Called when an action is performed on the combo box of the associated PickValuePanel.
     @param   pickValuePanelEvent
     */
    public void actionPerformed(PickValuePanelEvent pickValuePanelEvent);

    /**
     * Called when the selection of the combo box of the associated PickValuePanel changes.
     @param   pickValuePanelEvent
     */
    public void itemStateChanged(PickValuePanelEvent pickValuePanelEvent);
}
