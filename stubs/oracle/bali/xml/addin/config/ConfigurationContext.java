/*
 * Stand-in for the host IDE's oracle.bali.xml.addin.config.ConfigurationContext: only the members that the add-in calls.
 */
package oracle.bali.xml.addin.config;

import oracle.ide.model.Project;

public class ConfigurationContext
{
  public ConfigurationContext(Project project)
  {
    m_project = project;
  }

  public Project getProject()
  {
    return m_project;
  }

  private final Project m_project;
}
