/*
 * Stand-in for the host IDE's oracle.jdeveloper.deploy.DeployerListener: only the members that the add-in calls.
 */
package oracle.jdeveloper.deploy;

public interface DeployerListener
{
  void prepared(DeployEvent event);
}
