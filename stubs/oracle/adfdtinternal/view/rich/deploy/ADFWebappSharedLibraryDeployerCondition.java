/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.deploy.ADFWebappSharedLibraryDeployerCondition: only the members that the add-in calls.
 */
package oracle.adfdtinternal.view.rich.deploy;

import oracle.adfdt.view.rich.util.ADFFacesDTDeployUtils;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployEvent;
import oracle.jdeveloper.deploy.DeployUtil;
import oracle.jdeveloper.deploy.DeployerCondition;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.war.WarProfile;

/** Fires when a WAR deployment of a project will deploy the shared library. */
public class ADFWebappSharedLibraryDeployerCondition implements DeployerCondition
{
  public boolean shouldFire(DeployEvent event)
  {
    Profile profile = DeployUtil.getProfile(event.getShell());
    return profile instanceof WarProfile && profile.getDataContainer() instanceof Project &&
      ADFFacesDTDeployUtils.willDeployAdfSharedLibrary((Project)profile.getDataContainer(), (WarProfile)profile);
  }
}
