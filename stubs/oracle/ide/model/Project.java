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

  /** The project property, or the default when it has none. */
  public String getProperty(String name, String defaultValue)
  {
    String value = m_properties.get(name);
    return value == null ? defaultValue : value;
  }

  public void setProperty(String name, String value)
  {
    m_properties.put(name, value);
  }

  private final Map<String, String> m_properties = new HashMap<String, String>();
}
