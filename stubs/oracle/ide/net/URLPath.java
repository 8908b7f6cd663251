/*
 * Stand-in for the host IDE's oracle.ide.net.URLPath: only the members that the add-in calls.
 */
package oracle.ide.net;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class URLPath implements Iterable<URL>
{
  public URLPath(URL... urls)
  {
    m_urls.addAll(Arrays.asList(urls));
  }

  public Iterator<URL> iterator()
  {
    return m_urls.iterator();
  }

  public URL[] getEntries()
  {
    return m_urls.toArray(new URL[m_urls.size()]);
  }

  private final List<URL> m_urls = new ArrayList<URL>();
}
