/*
 * Stand-in for the host IDE's oracle.jdeveloper.audit.service.Localizer: only the members that the add-in calls.
 */
package oracle.jdeveloper.audit.service;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Reads the texts of rules, categories and transforms from a resource bundle. */
public class Localizer
{
  private Localizer(String bundleName)
  {
    m_bundleName = bundleName;
  }

  public static Localizer instance(String bundleName)
  {
    return new Localizer(bundleName);
  }

  /** The text of the key, or null when the bundle has none. */
  public String getString(String key)
  {
    try
    {
      return ResourceBundle.getBundle(m_bundleName).getString(key);
    }
    catch (MissingResourceException e)
    {
      return null;
    }
  }

  private final String m_bundleName;
}
