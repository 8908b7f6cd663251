package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

/**
 * An abstract adapter class for receiving pick name value panel events; its methods do nothing
*/
public abstract class PickNameValuePanelEventAdapter implements PickNameValuePanelListener 
{   
   /**
   * Does nothing
   * @param PickNameValuePanelEvent
   */
   public void actionPerformed(PickNameValuePanelEvent pickNameValuePanelEvent) {
   }

   /**
   * Does nothing
   * @param PickNameValuePanelEvent
   */
   public void itemStateChanged(PickNameValuePanelEvent pickNameValuePanelEvent) {
   }
}
