/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.DataControl: a data control of the
 * application, with its name, its structure and its attributes.
 */
package oracle.adfdt.model.objects;

import java.util.HashMap;
import java.util.Map;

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

  private final String m_name;
  private final StructureDefinition m_structure;
  private Object m_defProject;
  private final Map<String, String> m_attributes = new HashMap<String, String>();
}
