/*
 * Japanese extension bundle. It extends ListResourceBundle directly and redeclares both key
 * constants with identical values, so lookups through either class's constants match these
 * entries.
 */
package oracle.adfdtinternal.dvt.datapresdt.resource;

import java.util.ListResourceBundle;

/**
 * Japanese translations of the extension name and owner.
 */
public class ExtensionResourceBundle_ja
  extends ListResourceBundle {

 public static final String DATAPRESDT_EXT_NAME = "DATAPRESDT_EXT_NAME";
 public static final String DATAPRESDT_EXT_OWNER = "DATAPRESDT_EXT_OWNER";
  
  protected Object[][] getContents() {
    return resources;
  }

  /**
   * Only the name is translated; the owner text is the same as in the base bundle.
   */
  static final Object[][] resources = {
    { DATAPRESDT_EXT_NAME, 
      "Oracle ADFデータ視覚化ツールJDeveloper拡張機能"},
    { DATAPRESDT_EXT_OWNER, 
      "Alex Sample"}
  };
}
