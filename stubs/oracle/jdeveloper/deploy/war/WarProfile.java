/*
 * Stand-in for the host IDE's oracle.jdeveloper.deploy.war.WarProfile: only the members that the add-in calls.
 */
package oracle.jdeveloper.deploy.war;

import oracle.ide.model.DataContainer;
import oracle.jdeveloper.deploy.dt.Profile;

public class WarProfile extends Profile
{
  public WarProfile(DataContainer dataContainer)
  {
    super(dataContainer);
  }
}
