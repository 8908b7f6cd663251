/*
 * Looks up localized strings from the MetadataBundle resource bundle. Missing bundles or keys
 * yield a visible marker string instead of an exception. The overloads that take parameters fetch
 * the pattern through the single-key lookup and fill its placeholders with FastMessageFormat.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.resource;

import java.util.ResourceBundle;

import oracle.bali.xml.share.FastMessageFormat;

public class DvtBindingResources {
  private static final String _RESOURCE =
    "oracle.adfdtinternal.dvt.datapresdt.metadata.resource.MetadataBundle";

  public static String getResource (String key)
    {
      ResourceBundle rb = null;
      try{
        rb = ResourceBundle.getBundle(_RESOURCE);
      } catch (Exception ex){
        // The bundle is loaded again on every call.
        return "##Bundle " + _RESOURCE + " not found##";
      }

      try {
        return rb.getString(key);
      } catch (Exception e){
        // For example, a missing key "foo" returns "##key foo not found##".
        return "##key " + key + " not found##";
      }
    }

  public static String getResource(String key, String[] parms)
   {
     String msg = getResource(key);
     if(msg == null)
     {
       return null;
     }
     // The pattern's placeholders are filled from parms in order.
     return FastMessageFormat.formatMessage(msg, parms);
   }


   public static String getResource(String key, String parm)
   {
     String msg = getResource(key);
     if(msg == null)
     {
       return null;
     }
     return FastMessageFormat.formatMessage(msg, parm);
     }

}
