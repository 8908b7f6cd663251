/*
 * Stand-in for the host IDE's oracle.dss.graph.GraphUtils: only the members that the add-in calls.
 */
package oracle.dss.graph;

/**
 * Tells the families of graph types and what their graphs have. Each check answers from the name
 * of the type (see CommonGraph), which starts with the name of its family; a number that is no
 * graph type is in no family.
 */
public class GraphUtils
{
  /** A vertical bar graph (clustered, stacked, percent or floating). */
  public static boolean isBarGraph(int type)
  {
    return nameStarts(type, "BAR_VERT");
  }

  public static boolean isHorizontalBarGraph(int type)
  {
    return nameStarts(type, "BAR_HORIZ");
  }

  public static boolean isAreaGraph(int type)
  {
    return nameStarts(type, "AREA_");
  }

  public static boolean isLineGraph(int type)
  {
    return nameStarts(type, "LINE_");
  }

  public static boolean isBubbleGraph(int type)
  {
    return nameStarts(type, "BUBBLE");
  }

  public static boolean isScatterGraph(int type)
  {
    return nameStarts(type, "SCATTER");
  }

  public static boolean isPolarGraph(int type)
  {
    return nameStarts(type, "POLAR");
  }

  public static boolean isRadarGraph(int type)
  {
    return nameStarts(type, "RADAR");
  }

  public static boolean isStockGraph(int type)
  {
    return nameStarts(type, "STOCK_");
  }

  /** A pie or a ring: single, multiple, or with a bar. */
  public static boolean isPieGraph(int type)
  {
    return nameStarts(type, "PIE") || nameStarts(type, "RING");
  }

  /** Whether each series may be drawn as its own marker type (bar, line or area): combinations. */
  public static boolean isMarkerTypeSupported(int type)
  {
    return nameStarts(type, "COMBINATION");
  }

  /**
   * Whether series may be assigned to a second Y axis: the dual-Y and split dual-Y types, the
   * Pareto graph (its cumulative line) and the stock graphs with volume.
   */
  public static boolean isAssignedToY2Supported(int type)
  {
    String name = CommonGraph.convertGraphTypeToString(type);
    return name != null && (name.contains("2Y") || name.endsWith("VOLUME") || name.equals("PARETO"));
  }

  /**
   * Whether the graph has an ordinal (group) axis; pies and the graphs that plot numbers on both
   * axes (scatter, polar, bubble) have none.
   */
  public static boolean isO1AxisSupported(int type)
  {
    return CommonGraph.convertGraphTypeToString(type) != null && !isPieGraph(type) &&
      !isScatterGraph(type) && !isPolarGraph(type) && !isBubbleGraph(type);
  }

  private static boolean nameStarts(int type, String family)
  {
    String name = CommonGraph.convertGraphTypeToString(type);
    return name != null && name.startsWith(family);
  }
}
