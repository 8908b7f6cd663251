/*
 * Stand-in for the host IDE's oracle.binding.meta.Definition: only the members that the add-in calls.
 */
package oracle.binding.meta;

/** A node of a data control's description: a data control, structure, attribute, accessor, operation or parameter. */
public interface Definition
{
  int TYPE_DATA_CONTROL = 10;
  int TYPE_ATTRIBUTE = 20;
  int TYPE_STRUCTURE = 30;
  int TYPE_ACCESSOR = 40;
  int TYPE_OPERATION = 60;
  int TYPE_VARIABLE = 70;
  int TYPE_PARAMETER = 100;

  /** @return one of the TYPE_ codes */
  int getDefinitionType();

  Definition getDefinitionParent();
}
