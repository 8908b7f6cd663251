/*
 * Stand-in for the host IDE's oracle.bali.share.util.ClassLoaderUtils: only the members that the add-in calls.
 */
package oracle.bali.share.util;

import java.net.URL;

public class ClassLoaderUtils
{
  public static URL getResource(String name)
  {
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    if (loader == null)
    {
      loader = ClassLoaderUtils.class.getClassLoader();
    }
    return loader.getResource(name);
  }
}
