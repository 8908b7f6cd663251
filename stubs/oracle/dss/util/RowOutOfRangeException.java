/*
 * Stand-in for the host IDE's oracle.dss.util.RowOutOfRangeException: only the members that the add-in calls.
 */
package oracle.dss.util;

/** Thrown when a row index is outside the range that a data source holds. */
public class RowOutOfRangeException extends Exception
{
  /**
   * @param index the row asked for
   * @param count how many there are
   */
  public RowOutOfRangeException(int index, int count)
  {
    super("Row " + index + " is out of range (" + count + ")");
  }
}
