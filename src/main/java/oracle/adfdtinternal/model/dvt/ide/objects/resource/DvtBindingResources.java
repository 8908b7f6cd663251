/*
 * Looks up strings in the binding resource bundle by key, and can fill in message placeholders.
 * Lookup failures come back as marker text rather than exceptions.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.resource;

import java.util.ResourceBundle;

import oracle.bali.xml.share.FastMessageFormat;

/**
 * Simple class to handle getting resources. Clients still have to provide
 * keys. Look up is done against:
 * <p>oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResourceBundle
 */
public class DvtBindingResources
{
  public static String getResource(String key)
  {
    ResourceBundle  rb = null;

    // The bundle is loaded on every call. If it cannot be loaded, the caller receives "##Bundle
    // <name> not found##" in place of the string.
    try
    {
      rb = ResourceBundle.getBundle(_RESOURCE);
    }
    catch (Exception e)
    {
      return "##Bundle " + _RESOURCE + " not found##";
    }

    // A missing key returns marker text. For key "X", the result is "##key X not found##".
    try
    {
      return rb.getString(key);
    }
    catch (Exception e)
    {
      return "##key " + key + " not found##";
    }
  }
  
  public static String getResource(String key, String[] parts)
  {
    String res = getResource(key);
    if (res == null)
    {
      return null;
    }
    
    // The looked-up text is formatted with the parts array filling its placeholders, and that
    // includes marker text when the lookup failed.
    return (FastMessageFormat.formatMessage(res, parts));
  }
  
  public static String getResource(String key, String part)
  {
    String res = getResource(key);
    if (res == null)
    {
      return null;
    }
    
    // This single-part form formats the text with one placeholder value.
    return (FastMessageFormat.formatMessage(res, part));
  }
  
  private static final String _RESOURCE =
    "oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResourceBundle";
}
