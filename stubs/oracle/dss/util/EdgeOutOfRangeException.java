/*
 * Stand-in for the host IDE's oracle.dss.util.EdgeOutOfRangeException: only the members that the add-in calls.
 */
package oracle.dss.util;

/** Thrown when a edge index is outside the range that a data source holds. */
public class EdgeOutOfRangeException extends Exception
{
  /**
   * @param index the edge asked for
   * @param count how many there are
   */
  public EdgeOutOfRangeException(int index, int count)
  {
    super("Edge " + index + " is out of range (" + count + ")");
  }
}
