/*
 * Stand-in for the host IDE's oracle.jbo.Row: only the members that the add-in calls.
 */
package oracle.jbo;

/** One row of a collection: its attribute values by attribute name. */
public interface Row
{
  Object getAttribute(String name);
}
