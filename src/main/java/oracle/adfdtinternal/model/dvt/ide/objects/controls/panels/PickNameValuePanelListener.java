package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

/**
 * A listener for the pick name value panel
*/
public interface PickNameValuePanelListener {
   /**
   * The event handler that will be notified if an action occurs on the pick name value panel
   * @param PickNameValuePanelEvent
   */
   public void actionPerformed(PickNameValuePanelEvent pickNameValuePanelEvent);

   /**
   * The event handler that will be notified if a selection changes on the pick name value panel
   * @param PickNameValuePanelEvent
   */
   public void itemStateChanged(PickNameValuePanelEvent pickNameValuePanelEvent);
}
