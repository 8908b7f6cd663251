/*
 * Stand-in for the host IDE's oracle.bali.xml.addin.config.ConfigurationTask: only the members that the add-in calls.
 */
package oracle.bali.xml.addin.config;

/** A task that configures a project the first time one of its pages uses a tag namespace. */
public abstract class ConfigurationTask
{
  public abstract String getTaskDescription();

  protected abstract void configureProjectImpl(ConfigurationContext context) throws Exception;

  public void configureProject(ConfigurationContext context) throws Exception
  {
    configureProjectImpl(context);
  }
}
