/*
 * Stand-in for the host IDE's oracle.dss.util.SliceOutOfRangeException: a slice index outside the range of a data access.
 */
package oracle.dss.util;

public class SliceOutOfRangeException extends RuntimeException
{
  public SliceOutOfRangeException(int slice, int count)
  {
    super("slice " + slice + " is outside 0.." + (count - 1));
  }
}
