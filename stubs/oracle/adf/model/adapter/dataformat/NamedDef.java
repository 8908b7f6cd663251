/*
 * Stand-in for the host IDE's oracle.adf.model.adapter.dataformat.NamedDef: the common state of the
 * adapter definitions (name, parent, properties).
 */
package oracle.adf.model.adapter.dataformat;

import java.util.HashMap;
import java.util.Map;

import oracle.binding.meta.Definition;
import oracle.binding.meta.NamedDefinition;

/** A named definition whose full name is its parent's full name, a dot and its name. */
public abstract class NamedDef implements NamedDefinition
{
  protected NamedDef(String name, Definition parent)
  {
    m_name = name;
    m_parent = parent;
  }

  public String getName()
  {
    return m_name;
  }

  public String getFullName()
  {
    if (m_parent instanceof NamedDefinition)
    {
      return ((NamedDefinition)m_parent).getFullName() + "." + m_name;
    }
    return m_name;
  }

  public Definition getDefinitionParent()
  {
    return m_parent;
  }

  public void setDefinitionParent(Definition parent)
  {
    m_parent = parent;
  }

  public Object getProperty(String name)
  {
    return m_properties.get(name);
  }

  public Map getProperties()
  {
    return m_properties;
  }

  public String toString()
  {
    return m_name;
  }

  protected String m_name;
  protected Definition m_parent;
  private final Map<String, Object> m_properties = new HashMap<String, Object>();
}
