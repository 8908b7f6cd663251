/*
 * Stand-in for the host IDE's oracle.jdeveloper.deploy.DeploymentModule: only the members that the add-in calls.
 */
package oracle.jdeveloper.deploy;

import java.util.ArrayList;
import java.util.List;

/** The contents of an archive being deployed. */
public class DeploymentModule
{
  public void addContents(ArchiveEntry entry)
  {
    m_contents.add(entry);
  }

  public List<ArchiveEntry> getContents()
  {
    return m_contents;
  }

  private final List<ArchiveEntry> m_contents = new ArrayList<ArchiveEntry>();
}
