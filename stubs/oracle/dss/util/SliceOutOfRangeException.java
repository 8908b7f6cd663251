/*
 * Stand-in for the host IDE's oracle.dss.util.SliceOutOfRangeException: only the members that the add-in calls.
 */
package oracle.dss.util;

/** Thrown when a slice index is outside the range that a data source holds. */
public class SliceOutOfRangeException extends Exception
{
  /**
   * @param index the slice asked for
   * @param count how many there are
   */
  public SliceOutOfRangeException(int index, int count)
  {
    super("Slice " + index + " is out of range (" + count + ")");
  }
}
