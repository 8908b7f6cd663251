/*
 * Stand-in for the host IDE's oracle.bali.xml.addin.config.NamespaceTaskManager: only the members that the add-in calls.
 */
package oracle.bali.xml.addin.config;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import oracle.ide.Ide;
import oracle.ide.model.Project;

import org.w3c.dom.Element;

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

  /**
   * Called by the host when a page of the project uses a tag namespace. The first time a project
   * uses it, the namespace's task configures the project, then each configuration extension that a
   * manifest names for the namespace gets the context and runs.
   */
  public static void pageUsesNamespace(Project project, String namespace) throws Exception
  {
    if (!s_configured.computeIfAbsent(project, p -> new HashSet<String>()).add(namespace))
    {
      return;
    }
    ConfigurationContext context = new ConfigurationContext(project);
    ConfigurationTask task = s_tasks.get(namespace);
    if (task != null)
    {
      task.configureProject(context);
    }
    for (Element entry : Ide.getManifestEntries("configuration-extension"))
    {
      if (namespace.equals(entry.getAttribute("namespace")))
      {
        Runnable extension = (Runnable)Class.forName(entry.getTextContent().trim()).getDeclaredConstructor().newInstance();
        extension.getClass().getMethod("setConfigurationContext", ConfigurationContext.class).invoke(extension, context);
        extension.run();
      }
    }
  }

  private static final Map<Project, Set<String>> s_configured = new HashMap<Project, Set<String>>();
  private static final Map<String, ConfigurationTask> s_tasks = new LinkedHashMap<String, ConfigurationTask>();
}
