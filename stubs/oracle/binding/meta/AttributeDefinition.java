/*
 * Stand-in for the host IDE's oracle.binding.meta.AttributeDefinition: only the members that the add-in calls.
 */
package oracle.binding.meta;

/** An attribute of a structure, with its Java type. */
public interface AttributeDefinition extends NamedDefinition
{
  /** @return the fully qualified name of the attribute's Java type */
  String getJavaTypeString();

  boolean isKey();
}
