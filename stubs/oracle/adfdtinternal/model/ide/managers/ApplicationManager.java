/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.managers.ApplicationManager: finds the binding application of a project.
 */
package oracle.adfdtinternal.model.ide.managers;

import java.util.Map;
import java.util.WeakHashMap;

import oracle.adfdt.model.objects.Application;

import oracle.ide.model.Project;

/** A project without an application of its own uses the default one. */
public class ApplicationManager
{
  public static Application findApplication(Project project)
  {
    Application application = s_applications.get(project);
    return application == null ? Application.getDefault() : application;
  }

  private static final Map<Project, Application> s_applications = new WeakHashMap<Project, Application>();
}
