/*
 * Stand-in for the host IDE's oracle.adf.model.adapter.dataformat.AccessorDef: an accessor from a
 * structure to a child structure.
 */
package oracle.adf.model.adapter.dataformat;

import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.Definition;
import oracle.binding.meta.StructureDefinition;

/** Its parent is the structure that holds it; the child structure's parent becomes this accessor. */
public class AccessorDef extends NamedDef implements AccessorDefinition
{
  public AccessorDef(String name, Definition parent, StructureDefinition structure, boolean collection)
  {
    super(name, parent);
    m_structure = structure;
    m_collection = collection;
    if (structure instanceof NamedDef && ((NamedDef)structure).getDefinitionParent() == null)
    {
      ((NamedDef)structure).setDefinitionParent(this);
    }
  }

  public int getDefinitionType()
  {
    return TYPE_ACCESSOR;
  }

  public StructureDefinition getStructure()
  {
    return m_structure;
  }

  public StructureDefinition getCollectionStructure()
  {
    return m_parent instanceof StructureDefinition ? (StructureDefinition)m_parent : null;
  }

  /** @return the accessor that leads to the structure holding this one, or null at the top */
  public AccessorDefinition getParentAccessor()
  {
    Definition holder = m_parent == null ? null : m_parent.getDefinitionParent();
    return holder instanceof AccessorDefinition ? (AccessorDefinition)holder : null;
  }

  public boolean isCollection()
  {
    return m_collection;
  }

  public boolean isScalarCollection()
  {
    return m_collection && m_structure == null;
  }

  public String getJavaTypeString()
  {
    return m_collection ? "java.util.List" : (m_structure == null ? null : m_structure.getFullName());
  }

  public String getSourceTypeString()
  {
    return m_structure == null ? null : m_structure.getFullName();
  }

  private final StructureDefinition m_structure;
  private final boolean m_collection;
}
