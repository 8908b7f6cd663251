/*
 * Stand-in for the host IDE's oracle.adf.model.connection.url.HttpURLConnection: a named connection to an HTTP URL.
 */
package oracle.adf.model.connection.url;

import java.net.URL;

public class HttpURLConnection extends URLConnection
{
  public HttpURLConnection(String name, URL url)
  {
    super(name, url);
  }
}
