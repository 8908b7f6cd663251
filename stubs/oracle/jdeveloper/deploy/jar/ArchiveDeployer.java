/*
 * Stand-in for the host IDE's oracle.jdeveloper.deploy.jar.ArchiveDeployer: only the members that the add-in calls.
 */
package oracle.jdeveloper.deploy.jar;

import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.DeploymentModule;

/** Builds an archive: one module a deployment. */
public class ArchiveDeployer
{
  public DeploymentModule getDeploymentModule(DeployShell shell)
  {
    return m_module;
  }

  private final DeploymentModule m_module = new DeploymentModule();
}
