/*
 * Stand-in for the host IDE's oracle.dss.util.RowOutOfRangeException: a row index outside the range of a data access.
 */
package oracle.dss.util;

public class RowOutOfRangeException extends RuntimeException
{
  public RowOutOfRangeException(int row, int count)
  {
    super("row " + row + " is outside 0.." + (count - 1));
  }
}
