/*
 * Stand-in for the host IDE's oracle.jdeveloper.deploy.DefaultDeployerListener: only the members that the add-in calls.
 */
package oracle.jdeveloper.deploy;

public class DefaultDeployerListener implements DeployerListener
{
  public void prepared(DeployEvent event)
  {
  }
}
