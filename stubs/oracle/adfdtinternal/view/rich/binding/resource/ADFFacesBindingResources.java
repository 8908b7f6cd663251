/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.binding.resource.ADFFacesBindingResources: texts of the faces binding layer.
 */
package oracle.adfdtinternal.view.rich.binding.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;

public class ADFFacesBindingResources extends ListResourceBundle
{
  /** @return the text of the key, or the key when there is none */
  public static String getResource(String key)
  {
    try
    {
      return INSTANCE.getString(key);
    }
    catch (MissingResourceException e)
    {
      return key;
    }
  }

  protected Object[][] getContents()
  {
    return new Object[][] { { "BINDINGS_ADF_CUSTOM_TABLE", "ADF Pivot Table" } };
  }

  private static final ADFFacesBindingResources INSTANCE = new ADFFacesBindingResources();
}
