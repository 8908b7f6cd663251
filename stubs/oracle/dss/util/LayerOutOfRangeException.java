/*
 * Stand-in for the host IDE's oracle.dss.util.LayerOutOfRangeException: a layer index outside the range of a data access.
 */
package oracle.dss.util;

public class LayerOutOfRangeException extends RuntimeException
{
  public LayerOutOfRangeException(int layer, int count)
  {
    super("layer " + layer + " is outside 0.." + (count - 1));
  }
}
