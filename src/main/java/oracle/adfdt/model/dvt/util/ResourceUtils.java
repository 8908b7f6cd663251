package oracle.adfdt.model.dvt.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** The titles of the binding dialogs, from the binding panels' bundle. */
public class ResourceUtils
{
  private ResourceUtils()
  {
  }

  /** @return the title of the dialog that creates or edits a mixed-frequency graph binding */
  public static String getGraphMixedFrequencyTitle(boolean isEdit)
  {
    return getResource(isEdit ? "GRAPH_MF_EDIT_BINDING_TITLE" : "GRAPH_MF_CREATE_BINDING_TITLE");
  }

  /**
   * @param themeName the theme's tag name: mapBarGraphTheme, mapColorTheme, mapPieGraphTheme,
   * mapPointTheme or predefinedTheme
   * @return the title of the dialog that creates or edits a map theme binding
   */
  public static String getMapThemeTitle(boolean isEdit, String themeName)
  {
    // An unknown theme name is used as the prefix itself: "fooTheme" looks up
    // "fooTheme_EDIT_BINDING_TITLE". mapColorTheme in edit mode gives
    // "MAP_COLOR_THEME_EDIT_BINDING_TITLE".
    String prefix = themeName;
    for (String[] theme : MAP_THEME_KEY_PREFIXES)
    {
      if (theme[0].equals(themeName))
      {
        prefix = theme[1];
      }
    }
    // A null theme name gives keys starting with "null".
    return getResource(prefix + (isEdit ? "_EDIT_BINDING_TITLE" : "_CREATE_BINDING_TITLE"));
  }

  private static String getResource(String key)
  {
    try
    {
      return ResourceBundle.getBundle(BUNDLE).getString(key);
    }
    catch (MissingResourceException e)
    {
      // A missing bundle or key both give the key itself, so a dialog shows the key instead of
      // failing.
      return key;
    }
  }

  private static final String[][] MAP_THEME_KEY_PREFIXES = {
    { "mapBarGraphTheme", "MAP_BAR_THEME" },
    { "mapColorTheme", "MAP_COLOR_THEME" },
    { "mapPieGraphTheme", "MAP_PIE_THEME" },
    { "mapPointTheme", "MAP_POINT_THEME" },
    { "predefinedTheme", "MAP_PREDEFINED_THEME" }
  };
  private static final String BUNDLE = "oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResourceBundle";
}
