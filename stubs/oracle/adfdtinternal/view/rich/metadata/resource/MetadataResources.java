/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.metadata.resource.MetadataResources: texts of the faces component creators.
 */
package oracle.adfdtinternal.view.rich.metadata.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;

public class MetadataResources extends ListResourceBundle
{
  /** @return the text of the key, or the key when there is none */
  public static String getTranslatedString(String key)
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
    return new Object[][] {
      { "TABLE_CREATOR_V2_BIND_NOW_CB", "&Bind Data Now" },
      { "TABLE_CREATOR_V2_TABLE_BROWSE", "B&rowse..." }
    };
  }

  private static final MetadataResources INSTANCE = new MetadataResources();
}
