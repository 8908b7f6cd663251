/*
 * Provides the extension's display name and owner text as a ListResourceBundle. Public constants
 * for the two keys let callers and the table below share the same strings.
 */
package oracle.adfdtinternal.dvt.datapresdt.resource;

import java.util.ListResourceBundle;

/**
 * Property key/message text pairs.
 */
public class ExtensionResourceBundle
  extends ListResourceBundle {
  
  public static final String DATAPRESDT_EXT_NAME = "DATAPRESDT_EXT_NAME";
  public static final String DATAPRESDT_EXT_OWNER = "DATAPRESDT_EXT_OWNER";
  
  protected Object[][] getContents() {
    return resources;
  }

  /**
   * Each row pairs a key constant with its text.
   */
  static final Object[][] resources = {
    { DATAPRESDT_EXT_NAME, 
      "Oracle ADF Data Visualization Tools JDeveloper Extension"},
    { DATAPRESDT_EXT_OWNER, 
      "Alex Sample"}
  };
}
