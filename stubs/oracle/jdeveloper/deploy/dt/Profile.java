/*
 * Stand-in for the host IDE's oracle.jdeveloper.deploy.dt.Profile: only the members that the add-in calls.
 */
package oracle.jdeveloper.deploy.dt;

import oracle.ide.model.DataContainer;

/** A deployment profile of a data container. */
public class Profile
{
  public Profile(DataContainer dataContainer)
  {
    m_dataContainer = dataContainer;
  }

  public DataContainer getDataContainer()
  {
    return m_dataContainer;
  }

  private final DataContainer m_dataContainer;
}
