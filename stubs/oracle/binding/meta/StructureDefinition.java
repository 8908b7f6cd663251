/*
 * Stand-in for the host IDE's oracle.binding.meta.StructureDefinition: only the members that the add-in calls.
 */
package oracle.binding.meta;

/** A structure (a bean or a row type): its attributes, accessors and operations. */
public interface StructureDefinition extends NamedDefinition
{
  DefinitionContainer getAttributeDefinitions();

  DefinitionContainer getAccessorDefinitions();

  DefinitionContainer getOperationDefinitions();
}
