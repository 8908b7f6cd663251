/*
 * Supplies the base migration messages as a ListResourceBundle: the task name, the read-only veto
 * text and a transaction name, which DvtMigrationResources reads by key.
 */
package oracle.adfdtinternal.dvt.datapresdt.resource;

import java.util.ListResourceBundle;

/**
 * Property key/message text pairs.
 */
public class DvtMigrationResourceBundle
  extends ListResourceBundle {

  protected Object[][] getContents() {
    return resources;
  }

  /**
   * Keys must match those passed to getResource; otherwise callers get a "##key ... not found##"
   * placeholder.
   */
  static final Object[][] resources = {
    {"JSPX_MIG_TASK",
    "Migrate DVT JSP page"},
    {"JSPX_MIG_READONLY_ERROR",
     "One or more .jsp(x) files cannot be written to because they are read only. If you "
    + "are using a transactional version control system, please make sure you have a transaction open."},
    {"MIGRATE_JSPX_TRANSACTION_NAME", 
    "Convert visible to rendered"}
  };
}
