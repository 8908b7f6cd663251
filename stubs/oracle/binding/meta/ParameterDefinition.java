/*
 * Stand-in for the host IDE's oracle.binding.meta.ParameterDefinition: only the members that the add-in calls.
 */
package oracle.binding.meta;

/** A parameter of an operation. */
public interface ParameterDefinition extends NamedDefinition
{
  boolean isAccessor();

  String getJavaTypeString();
}
