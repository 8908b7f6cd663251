/*
 * Stand-in for the host IDE's oracle.binding.meta.AccessorParameterDefinition: only the members that the add-in calls.
 */
package oracle.binding.meta;

/** A parameter of an accessor. */
public interface AccessorParameterDefinition extends ParameterDefinition, AccessorDefinition
{
}
