package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

/**
 * A listener for the name value attributes panel
*/
public interface NameValueAttributesPanelListener {
   /**
   * The event handler that will be notified if any of the actions occur on the name value attributes panel
   * @param NameValueAttributesPanelEvent
   */
   public void actionPerformed(NameValueAttributesPanelEvent nameValueAttributesPanelEvent);
}
