/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.DataControl: a data control of the
 * application, with its name, its definition and its attributes.
 */
package oracle.adfdt.model.objects;

import java.util.HashMap;
import java.util.Map;

import oracle.binding.meta.DataControlDefinition;
import oracle.binding.meta.StructureDefinition;

/** A data control; its root structure holds the accessors that iterators bind to. */
public class DataControl
{
  public DataControl(String name, StructureDefinition structure)
  {
    m_name = name;
    m_structure = structure;
  }

  public String getName()
  {
    return m_name;
  }

  public String getId()
  {
    return m_name;
  }

  public StructureDefinition getStructure()
  {
    return m_structure;
  }

  public DataControlDefinition getDataControlDefinition()
  {
    return m_definition;
  }

  public void setDataControlDefinition(DataControlDefinition definition)
  {
    m_definition = definition;
  }

  /** @return the project that defines the data control */
  public Object getDefProject()
  {
    return m_defProject;
  }

  public void setDefProject(Object project)
  {
    m_defProject = project;
  }

  public boolean hasAttribute(String name)
  {
    return m_attributes.containsKey(name);
  }

  public String getAttribute(String name)
  {
    return m_attributes.get(name);
  }

  public void setAttribute(String name, String value)
  {
    m_attributes.put(name, value);
  }

  private final String m_name;
  private final StructureDefinition m_structure;
  private DataControlDefinition m_definition;
  private Object m_defProject;
  private final Map<String, String> m_attributes = new HashMap<String, String>();
}
