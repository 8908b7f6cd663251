/*
 * Stand-in for the host IDE's oracle.adfdt.model.managers.FactoryManager: only the members that the add-in calls.
 */
package oracle.adfdt.model.managers;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.model.objects.ElementObjectFactory;

import org.w3c.dom.Element;

/** The registry of element object factories. */
public class FactoryManager
{
  public static FactoryManager getInstance()
  {
    return s_instance;
  }

  public void registerFactory(ElementObjectFactory factory)
  {
    m_factories.add(factory);
  }

  public List<ElementObjectFactory> getFactories()
  {
    return m_factories;
  }

  /** Asks each factory in turn for the element's object. */
  public BaseElementObject createElementObject(Element element)
  {
    for (ElementObjectFactory factory : m_factories)
    {
      BaseElementObject object = factory.createElementObject(element);
      if (object != null)
      {
        return object;
      }
    }
    return null;
  }

  private final List<ElementObjectFactory> m_factories = new ArrayList<ElementObjectFactory>();
  private static final FactoryManager s_instance = new FactoryManager();
}
