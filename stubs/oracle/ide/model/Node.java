/*
 * Stand-in for the host IDE's oracle.ide.model.Node: only the members that the add-in calls.
 */
package oracle.ide.model;

import java.net.URL;

/** A document of the IDE, known by its URL. */
public class Node implements Element
{
  public Node()
  {
  }

  public Node(URL url)
  {
    m_url = url;
  }

  public URL getURL()
  {
    return m_url;
  }

  /** A node is new while it has no file behind it. */
  public boolean isNew()
  {
    return m_url == null || ("file".equals(m_url.getProtocol()) && !new java.io.File(m_url.getPath()).exists());
  }

  /** Whether the node's file exists and its owner may not write it (the mode, not the user's rights). */
  public boolean isReadOnly()
  {
    if (m_url == null || !"file".equals(m_url.getProtocol()) || !new java.io.File(m_url.getPath()).exists())
    {
      return false;
    }
    try
    {
      return !java.nio.file.Files.getPosixFilePermissions(java.nio.file.Paths.get(m_url.getPath()))
        .contains(java.nio.file.attribute.PosixFilePermission.OWNER_WRITE);
    }
    catch (UnsupportedOperationException | java.io.IOException e)
    {
      return !new java.io.File(m_url.getPath()).canWrite();
    }
  }

  public Object getData()
  {
    return this;
  }

  private URL m_url;
}
