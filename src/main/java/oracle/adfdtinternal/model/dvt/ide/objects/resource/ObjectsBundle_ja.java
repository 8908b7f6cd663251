/*
 * Japanese bundle holding a single translated entry for HIER_PANEL_SERIES_START. getContents hands
 * the static resources table to ListResourceBundle.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.resource;

import java.util.ListResourceBundle;

// ----------------------
// JAPANESE TRANSLATION:
// ----------------------
public class ObjectsBundle_ja extends ListResourceBundle
{
  /**
   * Key of HIER_PANEL_SERIES_START
   */
  public static final String HIER_PANEL_SERIES_START = "HIER_PANEL_SERIES_START";

  public ObjectsBundle_ja()
  {
  }

  protected Object[][] getContents()
  {
    return resources;
  }

  /**
   * Each row pairs a key with its translated string.
   */
  final static Object[][] resources = new Object[][]
  {
    /**
     * A translated version of HIER_PANEL_SERIES_START
     */
    { HIER_PANEL_SERIES_START,        "系列開始:" },
  };
}
