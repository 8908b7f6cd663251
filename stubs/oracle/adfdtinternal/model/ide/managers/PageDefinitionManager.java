/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.managers.PageDefinitionManager: only the members that the add-in calls.
 */
package oracle.adfdtinternal.model.ide.managers;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The page-definition editor's registry of binding schemas and binding metadata files. */
public class PageDefinitionManager
{
  public static void registerSchema(URL schema)
  {
    s_schemas.add(schema);
  }

  public static List<URL> getSchemas()
  {
    return s_schemas;
  }

  public static void registerMetadataFile(String namespace, URL metadata)
  {
    s_metadataFiles.put(namespace, metadata);
  }

  public static Map<String, URL> getMetadataFiles()
  {
    return s_metadataFiles;
  }

  private static final List<URL> s_schemas = new ArrayList<URL>();
  private static final Map<String, URL> s_metadataFiles = new LinkedHashMap<String, URL>();
}
