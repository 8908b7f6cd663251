/*
 * Stand-in for the host IDE's oracle.dss.util.ColumnOutOfRangeException: a column index outside the range of a data access.
 */
package oracle.dss.util;

public class ColumnOutOfRangeException extends RuntimeException
{
  public ColumnOutOfRangeException(int column, int count)
  {
    super("column " + column + " is outside 0.." + (count - 1));
  }
}
