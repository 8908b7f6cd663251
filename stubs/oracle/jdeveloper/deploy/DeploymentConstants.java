/*
 * Stand-in for the host IDE's oracle.jdeveloper.deploy.DeploymentConstants: only the members that the add-in calls.
 */
package oracle.jdeveloper.deploy;

public interface DeploymentConstants
{
  int DEFAULT_SEQUENCE = 0;
}
