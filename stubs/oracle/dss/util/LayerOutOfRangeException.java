/*
 * Stand-in for the host IDE's oracle.dss.util.LayerOutOfRangeException: only the members that the add-in calls.
 */
package oracle.dss.util;

/** Thrown when a layer index is outside the range that a data source holds. */
public class LayerOutOfRangeException extends Exception
{
  /**
   * @param index the layer asked for
   * @param count how many there are
   */
  public LayerOutOfRangeException(int index, int count)
  {
    super("Layer " + index + " is out of range (" + count + ")");
  }
}
