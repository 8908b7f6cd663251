/*
 * Stand-in for the host IDE's oracle.jbo.AttributeDef: only the members that the add-in calls.
 */
package oracle.jbo;

/** The definition of one attribute of the rows of a collection. */
public interface AttributeDef
{
  String getName();
}
