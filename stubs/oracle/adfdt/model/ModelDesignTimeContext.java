/*
 * Stand-in for the host IDE's oracle.adfdt.model.ModelDesignTimeContext: only the members that the add-in calls.
 */
package oracle.adfdt.model;

import oracle.adfdt.model.binding.NameGenerator;
import oracle.adfdt.model.objects.Application;

/** The model side's design-time context: it knows the application (data controls, factories, page map). */
public class ModelDesignTimeContext
{
  public NameGenerator getNameGenerator()
  {
    return m_nameGenerator;
  }

  public Application getApplication()
  {
    return m_application;
  }

  public void setApplication(Application application)
  {
    m_application = application;
  }

  private final NameGenerator m_nameGenerator = new NameGenerator();
  private Application m_application = Application.getDefault();
}
