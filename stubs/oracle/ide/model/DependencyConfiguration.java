/*
 * Stand-in for the host IDE's oracle.ide.model.DependencyConfiguration: the libraries a project depends on.
 */
package oracle.ide.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.jdeveloper.library.ProjectLibrary;

public class DependencyConfiguration
{
  public static synchronized DependencyConfiguration getInstance(Project project)
  {
    return s_configurations.computeIfAbsent(project, p -> new DependencyConfiguration());
  }

  public List<ProjectLibrary> getAllDependenciesList()
  {
    return m_dependencies;
  }

  private final List<ProjectLibrary> m_dependencies = new ArrayList<ProjectLibrary>();
  private static final Map<Project, DependencyConfiguration> s_configurations =
    new WeakHashMap<Project, DependencyConfiguration>();
}
