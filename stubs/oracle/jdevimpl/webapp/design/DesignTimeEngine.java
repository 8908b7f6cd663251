/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.design.DesignTimeEngine: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.design;

import java.util.ArrayList;
import java.util.List;

/** The visual editor's engine: keeps the configurators by class name. */
public class DesignTimeEngine
{
  public static DesignTimeEngine getInstance()
  {
    return s_instance;
  }

  public void addConfigurator(String className)
  {
    m_configurators.add(className);
  }

  public List<String> getConfigurators()
  {
    return m_configurators;
  }

  /** Creates each configurator and lets it configure the document's context. */
  public void configure(DesignTimeDocumentContext context) throws Exception
  {
    for (String className : m_configurators)
    {
      ((DesignTimeConfigurator)Class.forName(className).getDeclaredConstructor().newInstance()).configure(context);
    }
  }

  private final List<String> m_configurators = new ArrayList<String>();
  private static final DesignTimeEngine s_instance = new DesignTimeEngine();
}
