package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

/**
 *  This class is the model for the pick name value panel UI
 * 
 */
public class PickNameValuePanelModel
{
   /**
   *   Constructs a PickNameValuePanelModel object 
   */
   public PickNameValuePanelModel() {
   }

   /**
    *  Clears values from this model
   */
   public void clear() {
   }

}
