/*
 * Stand-in for the host IDE's oracle.adf.model.connection.url.URLConnection: a named connection to a URL.
 */
package oracle.adf.model.connection.url;

import java.net.URL;

public class URLConnection
{
  public URLConnection(String name, URL url)
  {
    m_name = name;
    m_url = url;
  }

  public URL getURL()
  {
    return m_url;
  }

  private final String m_name;
  private final URL m_url;
}
