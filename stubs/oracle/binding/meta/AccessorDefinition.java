/*
 * Stand-in for the host IDE's oracle.binding.meta.AccessorDefinition: only the members that the add-in calls.
 */
package oracle.binding.meta;

/** An accessor from a structure to a (collection of a) child structure. */
public interface AccessorDefinition extends NamedDefinition
{
  StructureDefinition getStructure();

  /** @return the structure that holds this accessor */
  StructureDefinition getCollectionStructure();

  AccessorDefinition getParentAccessor();

  boolean isCollection();

  boolean isScalarCollection();

  String getJavaTypeString();

  String getSourceTypeString();
}
