/*
 * Stand-in for the host IDE's oracle.ide.inspector.InspectorFactory: only the members that the add-in calls.
 */
package oracle.ide.inspector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.gui.jdev.inspector.XmlInspectable;
import oracle.ide.Context;
import oracle.ide.model.Element;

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

  /**
   * The model that the property inspector shows for a context's selection: the inspectable
   * registered for the first selected object makes a model, and the first factory that gives a
   * model for it decides what is shown; null when none does.
   */
  public PropertyModel createPropertyModel(Context context) throws Exception
  {
    Element[] selection = context.getSelection();
    if (selection == null || selection.length == 0)
    {
      return null;
    }
    Object target = selection[0].getData();
    List<PropertyModel> models = new ArrayList<PropertyModel>();
    Class<?> inspectableClass = getInspectable(target.getClass());
    if (inspectableClass != null)
    {
      XmlInspectable inspectable = (XmlInspectable)inspectableClass.getDeclaredConstructor().newInstance();
      inspectable.setContext(context);
      if (inspectable.getPropertyModel() != null)
      {
        models.add(inspectable.getPropertyModel());
      }
    }
    for (PropertyModelFactory factory : m_factories)
    {
      PropertyModel model = factory.createPropertyModel(models, target, context);
      if (model != null)
      {
        return model;
      }
    }
    return null;
  }

  private final List<PropertyModelFactory> m_factories = new ArrayList<PropertyModelFactory>();
  private final Map<Class<?>, Class<?>> m_inspectables = new HashMap<Class<?>, Class<?>>();
  private static final InspectorFactory s_instance = new InspectorFactory();
}
