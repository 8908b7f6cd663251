/*
 * Stand-in for the host IDE's oracle.jdeveloper.deploy.ArchiveEntry: only the members that the add-in calls.
 */
package oracle.jdeveloper.deploy;

import java.net.URL;

/** One file of an archive: its path in the archive and where its content comes from. */
public class ArchiveEntry
{
  public ArchiveEntry(String path, URL source)
  {
    m_path = path;
    m_source = source;
  }

  public String toString()
  {
    return m_path + " <- " + m_source;
  }

  private final String m_path;
  private final URL m_source;
}
