/*
 * Stand-in for the host IDE's oracle.adf.model.binding.DefinitionFactory: makes the run-time binding definitions of a namespace.
 */
package oracle.adf.model.binding;

public interface DefinitionFactory
{
}
