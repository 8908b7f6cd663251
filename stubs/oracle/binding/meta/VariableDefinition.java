/*
 * Stand-in for the host IDE's oracle.binding.meta.VariableDefinition: only the members that the add-in calls.
 */
package oracle.binding.meta;

/** A variable of an iterator's variables. */
public interface VariableDefinition extends AttributeDefinition
{
}
