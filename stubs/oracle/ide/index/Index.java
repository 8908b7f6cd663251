/*
 * Stand-in for the host IDE's oracle.ide.index.Index: only the members that the add-in calls.
 */
package oracle.ide.index;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import oracle.ide.model.ContentSet;

/** The files of a content set, answered from the folders on disk. */
public class Index
{
  public Index(ContentSet contentSet)
  {
    m_contentSet = contentSet;
  }

  public void lock()
  {
    m_lock.lock();
  }

  public void unlock()
  {
    m_lock.unlock();
  }

  public void release()
  {
  }

  /** Answers the files whose name ends with the criteria's "file.extension". */
  public URL[] blockingQuery(QueryCriteria criteria) throws Exception
  {
    String extension = criteria.get("file.extension");
    List<URL> found = new ArrayList<URL>();
    if (m_contentSet != null)
    {
      for (URL root : m_contentSet.getURLs())
      {
        collect(new File(root.toURI()), extension, found);
      }
    }
    return found.toArray(new URL[0]);
  }

  private void collect(File file, String extension, List<URL> found) throws Exception
  {
    File[] children = file.listFiles();
    if (children == null)
    {
      if (file.isFile() && (extension == null || file.getName().endsWith(extension)))
      {
        found.add(file.toURI().toURL());
      }
      return;
    }
    java.util.Arrays.sort(children);
    for (File child : children)
    {
      collect(child, extension, found);
    }
  }

  private final ContentSet m_contentSet;
  private final ReentrantLock m_lock = new ReentrantLock();
}
