/*
 * Stand-in for the host IDE's oracle.dss.util.EdgeOutOfRangeException: a edge index outside the range of a data access.
 */
package oracle.dss.util;

public class EdgeOutOfRangeException extends RuntimeException
{
  public EdgeOutOfRangeException(int edge, int count)
  {
    super("edge " + edge + " is outside 0.." + (count - 1));
  }
}
