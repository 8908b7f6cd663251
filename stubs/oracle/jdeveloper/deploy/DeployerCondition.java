/*
 * Stand-in for the host IDE's oracle.jdeveloper.deploy.DeployerCondition: only the members that the add-in calls.
 */
package oracle.jdeveloper.deploy;

/** Tells whether a deployer listener fires for an event. */
public interface DeployerCondition
{
  boolean shouldFire(DeployEvent event);
}
