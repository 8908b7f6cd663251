/*
 * Looks up migration messages by key for the default locale and returns a visible placeholder
 * instead of throwing when the bundle or key is missing.
 */
package oracle.adfdtinternal.dvt.datapresdt.resource;

import java.util.ResourceBundle;

/**
 * Utility class for fetching resources from the DvtMigrationResourceBundles.
 */
public class DvtMigrationResources {
  private static final String _RESOURCE =
    "oracle.adfdtinternal.dvt.datapresdt.resource.DvtMigrationResourceBundle";

  /**
   * A missing bundle yields "##Bundle ... not found##". A missing or null key yields, for example,
   * "##key X not found##" for "X".
   */
  public static String getResource(String key) {
    ResourceBundle rb = null;
    try {
      rb = ResourceBundle.getBundle(_RESOURCE);
    } catch (Exception e) {
      return "##Bundle " + _RESOURCE + " not found##";
    }
    try {
      return rb.getString(key);
    } catch (Exception e) {
      return "##key " + key + " not found##";
    }
  }
}
