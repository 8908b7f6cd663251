/*
 * Stand-in for the host IDE's oracle.jdeveloper.webapp.design.DTEManager: only the members that the add-in calls.
 */
package oracle.jdeveloper.webapp.design;

import java.util.HashSet;
import java.util.Set;

import oracle.ide.model.Project;

/** Keeps which projects have web-app auto restart stopped. */
public class DTEManager
{
  public static DTEManager getInstance()
  {
    return s_instance;
  }

  public void stopWebAppAutoRestart(Project project)
  {
    m_stopped.add(project);
  }

  public void startWebAppAutoRestart(Project project)
  {
    m_stopped.remove(project);
  }

  private final Set<Project> m_stopped = new HashSet<Project>();
  private static final DTEManager s_instance = new DTEManager();
}
