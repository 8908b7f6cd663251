package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

/**
 *  This class is the model for the name value attributes panel UI
 * 
 */
public class NameValueAttributesPanelModel
{
   /**
   *   Constructs a NameValueAttributesPanelModel object 
   */
   public NameValueAttributesPanelModel() {
   }

   /**
    *  Clears values from this model
   */
   public void clear() {
   }

    /**
    *  Cleans up this model
   */
   public void cleanUp() {
   }

}
