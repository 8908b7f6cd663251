/*
 * Stand-in for the host IDE's oracle.jbo.Row: a row of a row set: attribute values by name.
 */
package oracle.jbo;

public interface Row
{
  Object getAttribute(String name);
}
