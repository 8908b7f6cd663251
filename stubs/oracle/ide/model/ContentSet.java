/*
 * Stand-in for the host IDE's oracle.ide.model.ContentSet: only the members that the add-in calls.
 */
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** The folders whose files belong to one kind of project content. */
public class ContentSet
{
  public List<URL> getURLs()
  {
    return m_urls;
  }

  public void add(URL url)
  {
    m_urls.add(url);
  }

  private final List<URL> m_urls = new ArrayList<URL>();
}
