package oracle.adfdtinternal.dvt.datapresdt.resource;

import java.util.ListResourceBundle;

/**
 * Short descriptions of the data visualization tags and their attributes, read through
 * ResourceUtils.getShortDescription. Keys are the element name in upper snake case
 * ("DISPLAY_GRID"), or the element and attribute names joined by two underscores
 * ("DISPLAY_GRID__RENDERED"). The bundle holds no entries, so a lookup gives ResourceUtils' marker.
 */
public class DVTTagDescriptionResourceBundle
  extends ListResourceBundle {

  protected Object[][] getContents() {
    // Returns the shared array itself. With no entries, getString throws MissingResourceException
    // for every key not found in a parent bundle.
    return resources;
  }

  /**
   * Each entry is a pair of a key and its text.
   */
  static final Object[][] resources = {
  };
}
