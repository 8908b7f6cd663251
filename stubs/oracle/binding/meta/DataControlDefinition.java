/*
 * Stand-in for the host IDE's oracle.binding.meta.DataControlDefinition: only the members that the add-in calls.
 */
package oracle.binding.meta;

/** The definition of a data control: its root structure. */
public interface DataControlDefinition extends NamedDefinition
{
  StructureDefinition getStructure();
}
