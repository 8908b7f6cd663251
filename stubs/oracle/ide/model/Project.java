/*
 * Stand-in for the host IDE's oracle.ide.model.Project: only the members that the add-in calls.
 */
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** A project: a folder with its libraries and properties. */
public class Project extends Node implements DataContainer
{
  public Project()
  {
  }

  public Project(URL url)
  {
    super(url);
  }

  public Map<String, String> getProperties()
  {
    return m_properties;
  }

  private final Map<String, String> m_properties = new HashMap<String, String>();
}
