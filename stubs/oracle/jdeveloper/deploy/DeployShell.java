/*
 * Stand-in for the host IDE's oracle.jdeveloper.deploy.DeployShell: only the members that the add-in calls.
 */
package oracle.jdeveloper.deploy;

import oracle.jdeveloper.deploy.dt.Profile;

/** One deployment in progress: its profile. */
public class DeployShell
{
  public DeployShell(Profile profile)
  {
    m_profile = profile;
  }

  public Profile getProfile()
  {
    return m_profile;
  }

  private final Profile m_profile;
}
