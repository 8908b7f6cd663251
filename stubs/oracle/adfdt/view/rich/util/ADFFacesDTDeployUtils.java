/*
 * Stand-in for the host IDE's oracle.adfdt.view.rich.util.ADFFacesDTDeployUtils: only the members that the add-in calls.
 */
package oracle.adfdt.view.rich.util;

import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.war.WarProfile;

public class ADFFacesDTDeployUtils
{
  /** A project deploys the shared library when its "adf.shared.library" property is "true". */
  public static boolean willDeployAdfSharedLibrary(Project project, WarProfile profile)
  {
    return "true".equals(project.getProperties().get("adf.shared.library"));
  }
}
