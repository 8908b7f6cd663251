package oracle.adfdtinternal.dvt.datapresdt.resource;

import java.util.ResourceBundle;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.share.FastMessageFormat;

import org.w3c.dom.Node;

/**
 * Utility class for fetching resources from the DataPresResourceBundles. 
 */
public class ResourceUtils
{
    private static final String _RESOURCE =
        "oracle.adfdtinternal.dvt.datapresdt.resource.DataPresResourceBundle";
    private static final String _TAGDESC_RESOURCE = 
        "oracle.adfdtinternal.dvt.datapresdt.resource.DVTTagDescriptionResourceBundle";
    
    /**
     * Never throws; failures return a "##...not found##" marker, so the null checks in the
     * overloads below never trigger for this lookup.
     */
    public static String getResource(String key)
    {
        ResourceBundle rb = null;
        try
        {
            rb = ResourceBundle.getBundle(_RESOURCE);
        }
        catch (Exception e)
        {
            return "##Bundle " + _RESOURCE + " not found##";
        }
        try
        {
            return rb.getString(key);
        }
        catch (Exception e)
        {
            return "##key " + key + " not found##";
        }
    }
    /**
     * Retrieves a resource and formats any arguments found in it.
     * @param key
     * @param resourceArgs
     * @return the formatted resource string.
     */
    public static String getResource(String key, String[] resourceArgs)
    {
      String resource = getResource(key);
      if (resource == null)
          return null;
      // Arguments fill the numbered placeholders in the text; a marker string has none and is
      // returned as it is.
      return FastMessageFormat.formatMessage(resource, resourceArgs);
    }
    /**
     * Retrieves a resource and formats any arguments found in it.
     * @param key
     * @param arg0
     * @return the formatted resource string.
     */
    public static String getResource(String key, String arg0)
    {    
         String resource = getResource(key);
         if (resource == null)
           return null;
         return FastMessageFormat.formatMessage(resource, arg0);
    }

    /**
     * Returns the string "true" or "false". Used as EL in jspx for thematic
     * maps. Thematic map hidden property is set to false only if
     * the -Ddvt.enable.thematic.map is set to true, otherwise it is
     * hidden by default. 
     * @return the string "true" or "false"
     */
    public static String isThematicMapHidden()
    {
      // Boolean.getBoolean reads a system property, so only -Ddvt.enable.thematic.map=true shows
      // the map; a missing or other value gives "true" (hidden).
      return Boolean.getBoolean("dvt.enable.thematic.map")?"false":"true";
    }

    /**
     * Looks up the tag description, which is kept in a separate
     * resource bundle.
     *
     * @param key The key for the tag description.
     * @return String which is the short description of the tag. Returns
     * null if the key is not a tag/attribute key.
     */
    public static String getShortDescription(XmlKey key) {
      String resKey = null;

      // An underscore goes before each capital, then the whole key is upper-cased, e.g.
      // "displayGrid" becomes "DISPLAY_GRID"; a leading capital gives a leading underscore.
      if (key.getNodeType() == Node.ELEMENT_NODE) {
        //element name regex change for resource key "displayGrid" ==> "DISPLAY_GRID"
        resKey = key.getLocalName().replaceAll("([A-Z])" , "_$1").toUpperCase();
      } else if (key.getNodeType() == Node.ATTRIBUTE_NODE) {
        //attribute resource key is "ELEMENT_NAME__ATTRIBUTE_NAME"
        resKey = key.getElementQName().getName().replaceAll("([A-Z])" , "_$1").toUpperCase() +"__"+ 
                 key.getLocalName().replaceAll("([A-Z])" , "_$1").toUpperCase();        
      } else
        return null;
      // A missing description gives a marker string, not null; null comes back only for nodes that
      // are neither elements nor attributes.
      return getTagDescriptionResource(resKey);
    }
     
    /**
     * Same fallback markers as getResource, but it reads the separate tag description bundle.
     */
    public static String getTagDescriptionResource(String key) {
        ResourceBundle rb = null;
        try {
            rb = ResourceBundle.getBundle(_TAGDESC_RESOURCE);
        } catch (Exception e) {
            return "##Bundle " + _TAGDESC_RESOURCE + " not found##";
        }
        try {
            return rb.getString(key);
        } catch (Exception e) {
            return "##key " + key + " not found##";
        }
    }

}
