/*
 * Stand-in for the host IDE's oracle.dss.util.ColumnOutOfRangeException: only the members that the add-in calls.
 */
package oracle.dss.util;

/** Thrown when a column index is outside the range that a data source holds. */
public class ColumnOutOfRangeException extends Exception
{
  /**
   * @param index the column asked for
   * @param count how many there are
   */
  public ColumnOutOfRangeException(int index, int count)
  {
    super("Column " + index + " is out of range (" + count + ")");
  }
}
