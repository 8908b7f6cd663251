/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.util.WebAppUtils: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.util;

import oracle.ide.model.Project;

public class WebAppUtils
{
  /** The loader of a project's web design time; this host runs it in its own loader. */
  public static ClassLoader getWebAppDTClassLoader(Project project)
  {
    return WebAppUtils.class.getClassLoader();
  }
}
