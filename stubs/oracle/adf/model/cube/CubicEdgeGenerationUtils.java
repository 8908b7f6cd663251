/*
 * Stand-in for the host IDE's oracle.adf.model.cube.CubicEdgeGenerationUtils: helpers of cube (CDF) queries.
 */
package oracle.adf.model.cube;

public class CubicEdgeGenerationUtils
{
  /** The range size of iterators of cube bindings: all rows. */
  public static final int DEFAULT_RANGE_SIZE = -1;

  /** Whether the definition's isCDFQuery property says true. */
  public static boolean isCDFQuery(Object property)
  {
    return property != null && "true".equalsIgnoreCase(property.toString());
  }

  public static boolean isCDFQuery(String property)
  {
    return isCDFQuery((Object)property);
  }

  /** @return 0 for a column edge accessor, 1 for a row edge, 2 for a page edge, else -1 */
  public static int getEdgeNumber(String accessorName)
  {
    String name = accessorName == null ? "" : accessorName.toLowerCase();
    if (name.contains("column"))
    {
      return 0;
    }
    if (name.contains("row"))
    {
      return 1;
    }
    if (name.contains("page"))
    {
      return 2;
    }
    return -1;
  }
}
