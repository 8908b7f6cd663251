/*
 * Stand-in for the host IDE's oracle.binding.meta.OperationDefinition: only the members that the add-in calls.
 */
package oracle.binding.meta;

/** An operation of a structure, with its parameters. */
public interface OperationDefinition extends NamedDefinition
{
  DefinitionContainer getOperationParameters();

  ParameterDefinition getOperationReturnType();
}
