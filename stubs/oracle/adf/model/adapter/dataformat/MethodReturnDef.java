/*
 * Stand-in for the host IDE's oracle.adf.model.adapter.dataformat.MethodReturnDef: the return of a
 * method, an accessor to the returned structure.
 */
package oracle.adf.model.adapter.dataformat;

import oracle.binding.meta.DataControlDefinition;
import oracle.binding.meta.Definition;
import oracle.binding.meta.ParameterDefinition;
import oracle.binding.meta.StructureDefinition;

public class MethodReturnDef extends AccessorDef implements ParameterDefinition
{
  public MethodReturnDef(String name, Definition parent, StructureDefinition structure, boolean collection)
  {
    super(name, parent, structure, collection);
  }

  /** The return of a method is an accessor to its structure. */
  public boolean isAccessor()
  {
    return true;
  }

  /**
   * The return is reached from its method: the structure that holds the method (a data control's
   * is its root structure), with the method among its operations.
   */
  public StructureDefinition getCollectionStructure()
  {
    Definition holder = m_parent == null ? null : m_parent.getDefinitionParent();
    return holder instanceof DataControlDefinition ? ((DataControlDefinition)holder).getStructure()
      : holder instanceof StructureDefinition ? (StructureDefinition)holder : null;
  }
}
