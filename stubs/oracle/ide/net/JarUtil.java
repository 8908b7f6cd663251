/*
 * Stand-in for the host IDE's oracle.ide.net.JarUtil: only the members that the add-in calls.
 */
package oracle.ide.net;

import java.net.MalformedURLException;
import java.net.URL;

public class JarUtil
{
  /** A jar URL, or a file URL of a .jar file. */
  public static boolean isJarURL(URL url)
  {
    return url != null && ("jar".equals(url.getProtocol()) || url.getPath().endsWith(".jar"));
  }

  /** The URL of the jar file itself, without the entry inside it. */
  public static URL getJarFileURL(URL url)
  {
    if (!"jar".equals(url.getProtocol()))
    {
      return url;
    }
    String spec = url.getFile();
    int bang = spec.indexOf("!/");
    try
    {
      return new URL(bang < 0 ? spec : spec.substring(0, bang));
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  /** The entry path inside a jar URL ("jar:file:/a.jar!/x/y.xml" gives "x/y.xml"), or null. */
  public static String getJarEntry(URL url)
  {
    String spec = url.getFile();
    int bang = spec.indexOf("!/");
    return "jar".equals(url.getProtocol()) && bang >= 0 ? spec.substring(bang + 2) : null;
  }
}
