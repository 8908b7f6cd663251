/*
 * Stand-in for the host IDE's oracle.ide.inspector.InspectorFactory: only the members that the add-in calls.
 */
package oracle.ide.inspector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The property inspector's registry of model factories and inspectables. */
public class InspectorFactory
{
  public static InspectorFactory getInstance()
  {
    return s_instance;
  }

  public void register(PropertyModelFactory factory)
  {
    m_factories.add(factory);
  }

  public List<PropertyModelFactory> getFactories()
  {
    return m_factories;
  }

  public void registerInspectable(Class<?> dataClass, Class<?> inspectableClass)
  {
    m_inspectables.put(dataClass, inspectableClass);
  }

  public Class<?> getInspectable(Class<?> dataClass)
  {
    return m_inspectables.get(dataClass);
  }

  private final List<PropertyModelFactory> m_factories = new ArrayList<PropertyModelFactory>();
  private final Map<Class<?>, Class<?>> m_inspectables = new HashMap<Class<?>, Class<?>>();
  private static final InspectorFactory s_instance = new InspectorFactory();
}
