/*
 * Stand-in for the host IDE's oracle.adf.model.adapter.dataformat.StructureDef: a structure with
 * real attributes, accessors and operations.
 */
package oracle.adf.model.adapter.dataformat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.binding.meta.Definition;
import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.StructureDefinition;

/** A structure; its full name is the name it was given (for example {@code model.Emp}). */
public class StructureDef extends NamedDef implements StructureDefinition
{
  public StructureDef(String fullName)
  {
    super(fullName.substring(fullName.lastIndexOf('.') + 1), null);
    m_fullName = fullName;
  }

  public String getFullName()
  {
    return m_fullName;
  }

  public int getDefinitionType()
  {
    return TYPE_STRUCTURE;
  }

  /** Adds an attribute of the given Java type (a fully qualified class name). */
  public AttributeDef addAttribute(String name, String javaType)
  {
    AttributeDef def = new AttributeDef(name, this, javaType);
    m_attributes.add(def);
    return def;
  }

  /** Adds an accessor to a child structure. */
  public AccessorDef addAccessor(String name, StructureDef child, boolean collection)
  {
    AccessorDef def = new AccessorDef(name, this, child, collection);
    m_accessors.add(def);
    return def;
  }

  public void addOperation(NamedDefinition operation)
  {
    m_operations.add(operation);
  }

  public DefinitionContainer getAttributeDefinitions()
  {
    return new Container(m_attributes);
  }

  public DefinitionContainer getAccessorDefinitions()
  {
    return new Container(m_accessors);
  }

  public DefinitionContainer getOperationDefinitions()
  {
    return new Container(m_operations);
  }

  /** A read-only view of a list of definitions. */
  public static class Container implements DefinitionContainer
  {
    public Container(List<? extends Definition> definitions)
    {
      m_definitions = definitions;
    }

    public Iterator iterator()
    {
      return new ArrayList<Definition>(m_definitions).iterator();
    }

    public boolean isEmpty()
    {
      return m_definitions.isEmpty();
    }

    public Definition find(String name)
    {
      for (Definition def : m_definitions)
      {
        if (def instanceof NamedDefinition && ((NamedDefinition)def).getName().equals(name))
        {
          return def;
        }
      }
      return null;
    }

    private final List<? extends Definition> m_definitions;
  }

  private final String m_fullName;
  private final List<AttributeDef> m_attributes = new ArrayList<AttributeDef>();
  private final List<AccessorDef> m_accessors = new ArrayList<AccessorDef>();
  private final List<NamedDefinition> m_operations = new ArrayList<NamedDefinition>();
}
