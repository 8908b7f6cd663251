/*
 * Stand-in for the host IDE's oracle.ide.model.Workspace: an application of the IDE: its projects.
 */
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Workspace extends Node
{
  public Workspace(URL url)
  {
    super(url);
  }

  public List<Project> getProjects()
  {
    return m_projects;
  }

  private final List<Project> m_projects = new ArrayList<Project>();
}
