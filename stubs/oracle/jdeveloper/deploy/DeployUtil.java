/*
 * Stand-in for the host IDE's oracle.jdeveloper.deploy.DeployUtil: only the members that the add-in calls.
 */
package oracle.jdeveloper.deploy;

import oracle.jdeveloper.deploy.dt.Profile;

public class DeployUtil
{
  public static Profile getProfile(DeployShell shell)
  {
    return shell.getProfile();
  }
}
