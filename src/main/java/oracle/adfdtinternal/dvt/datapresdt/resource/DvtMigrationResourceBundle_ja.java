/*
 * Japanese migration bundle, which getBundle picks for Japanese locales. It extends
 * ListResourceBundle directly, so a missing key falls back through getBundle's parent chain.
 */
package oracle.adfdtinternal.dvt.datapresdt.resource;

import java.util.ListResourceBundle;

/**
 * Property key/message text pairs.
 */
public class DvtMigrationResourceBundle_ja
  extends ListResourceBundle {

    protected Object[][] getContents() {
    return resources;
  }

  /**
   * Holds the same three keys as the base bundle.
   */
  static final Object[][] resources = {
    {"JSPX_MIG_TASK",
    "DVT JSPページの移行"},
    {"JSPX_MIG_READONLY_ERROR",
     "読取り専用のため1つ以上の.jsp(x)ファイルが書き込めません。"
    + "トランザクション・バージョン・コントロール・システムを使用している場合、"
    + "トランザクションが開いていることを確認してください。"},
    {"MIGRATE_JSPX_TRANSACTION_NAME", 
    "参照可能からレンダー済への変換"}
 };
}
