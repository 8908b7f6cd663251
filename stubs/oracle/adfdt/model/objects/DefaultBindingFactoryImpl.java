/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.DefaultBindingFactoryImpl: only the members that the add-in calls.
 */
package oracle.adfdt.model.objects;

import java.util.LinkedHashMap;
import java.util.Map;

/** The registry of control binding types by their element name. */
public class DefaultBindingFactoryImpl
{
  public static DefaultBindingFactoryImpl getInstance()
  {
    return s_instance;
  }

  public void addControlType(String name, Class<?> controlClass)
  {
    m_controlTypes.put(name, controlClass);
  }

  public Map<String, Class<?>> getControlTypes()
  {
    return m_controlTypes;
  }

  private final Map<String, Class<?>> m_controlTypes = new LinkedHashMap<String, Class<?>>();
  private static final DefaultBindingFactoryImpl s_instance = new DefaultBindingFactoryImpl();
}
