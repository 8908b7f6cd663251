/*
 * Stand-in for the host IDE's oracle.ide.webbrowser.BrowserRunner: opens URLs in a browser; it keeps the URLs asked for.
 */
package oracle.ide.webbrowser;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class BrowserRunner
{
  public static BrowserRunner getBrowserRunner()
  {
    return s_instance;
  }

  public void runBrowserOnURL(URL url, Object browser, Object options)
  {
    // Only records the URL; no browser opens, and the browser and options are ignored.
    m_opened.add(url);
  }

  private final List<URL> m_opened = new ArrayList<URL>();
  private static final BrowserRunner s_instance = new BrowserRunner();
}
