/*
 * Stand-in for the host IDE's oracle.bali.xml.addin.config.NamespaceTaskManager: only the members that the add-in calls.
 */
package oracle.bali.xml.addin.config;

import java.util.LinkedHashMap;
import java.util.Map;

/** The registry of configuration tasks by tag namespace. */
public class NamespaceTaskManager
{
  public static void registerConfigurationTaskForNamespace(String namespace, ConfigurationTask task)
  {
    s_tasks.put(namespace, task);
  }

  public static ConfigurationTask getConfigurationTask(String namespace)
  {
    return s_tasks.get(namespace);
  }

  public static Map<String, ConfigurationTask> getConfigurationTasks()
  {
    return s_tasks;
  }

  private static final Map<String, ConfigurationTask> s_tasks = new LinkedHashMap<String, ConfigurationTask>();
}
