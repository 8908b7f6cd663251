/*
 * Stand-in for the host IDE's oracle.dss.graph.CommonGraph: only the members that the add-in calls.
 */
package oracle.dss.graph;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings that a graph shares with its other kinds of drawing, and the renderer's names of
 * its graph types and time axis types. The numbers of the types are the ones the add-in uses
 * (17 is the vertical clustered bar, 41 the vertical line, 55 the pie, 70 to 84 and 88 stock
 * graphs, 93 and 94 the pie and ring bars, 95 the floating bar, 100 the funnel, ...); each family
 * of types keeps its numbers together.
 */
public class CommonGraph
{
  /** The graph types by name and number; a type name starts with the name of its family. */
  private static final Object[][] GRAPH_TYPES =
  {
    { "BAR_VERT_CLUST", 17 }, { "BAR_VERT_CLUST2Y", 18 }, { "BAR_VERT_CLUST_SPLIT2Y", 19 },
    { "BAR_VERT_STACK", 20 }, { "BAR_VERT_STACK2Y", 21 }, { "BAR_VERT_STACK_SPLIT2Y", 22 },
    { "BAR_VERT_PERCENT", 23 },
    { "BAR_HORIZ_CLUST", 24 }, { "BAR_HORIZ_CLUST_2Y", 25 }, { "BAR_HORIZ_CLUST_SPLIT2Y", 26 },
    { "BAR_HORIZ_STACK", 27 }, { "BAR_HORIZ_STACK_2Y", 28 }, { "BAR_HORIZ_STACK_SPLIT2Y", 29 },
    { "BAR_HORIZ_PERCENT", 30 },
    { "AREA_VERT_ABS", 31 }, { "AREA_VERT_ABS_SPLIT2Y", 32 }, { "AREA_VERT_STACK", 33 },
    { "AREA_VERT_STACK_SPLIT2Y", 34 }, { "AREA_VERT_PERCENT", 35 }, { "AREA_HORIZ_ABS_SPLIT2Y", 36 },
    { "AREA_HORIZ_STACK_SPLIT2Y", 37 },
    { "LINE_VERT_ABS", 41 }, { "LINE_VERT_ABS_2Y", 42 }, { "LINE_VERT_ABS_SPLIT2Y", 43 },
    { "LINE_VERT_STACK", 44 }, { "LINE_VERT_STACK_2Y", 45 }, { "LINE_VERT_STACK_SPLIT2Y", 46 },
    { "LINE_VERT_PERCENT", 47 }, { "LINE_HORIZ_ABS_2Y", 48 }, { "LINE_HORIZ_ABS_SPLIT2Y", 49 },
    { "LINE_HORIZ_STACK_2Y", 50 }, { "LINE_HORIZ_STACK_SPLIT2Y", 51 },
    { "PIE", 55 }, { "RING", 56 }, { "PIE_MULTI", 57 }, { "RING_MULTI", 58 },
    { "SCATTER", 61 }, { "SCATTER_2Y", 62 }, { "SCATTER_LABELS_2Y", 63 },
    { "POLAR", 64 }, { "POLAR_2Y", 65 },
    { "RADAR_LINE", 67 }, { "RADAR_LINE_2Y", 68 },
    { "STOCK_OHLC_CANDLE", 70 }, { "STOCK_OHLC_CANDLE_VOLUME", 71 }, { "STOCK_CANDLE", 72 },
    { "STOCK_HILO_2Y", 73 }, { "STOCK_HILO_SPLIT2Y", 74 }, { "STOCK_HILO_VOLUME", 75 },
    { "STOCK_HILO_CLOSE", 76 }, { "STOCK_HILO_CLOSE2Y", 77 }, { "STOCK_HILO_CLOSE_SPLIT2Y", 78 },
    { "STOCK_OPEN_HILO_CLOSE", 79 }, { "STOCK_2Y", 80 }, { "STOCK_SPLIT_2Y", 81 },
    { "STOCK_VOLUME", 82 }, { "STOCK_CANDLE_VOLUME", 84 }, { "STOCK_HILO_CLOSE_VOLUME", 88 },
    { "BUBBLE", 89 }, { "BUBBLE_2Y", 90 }, { "BUBBLE_LABELS_2Y", 91 },
    { "PIE_BAR", 93 }, { "RING_BAR", 94 }, { "BAR_VERT_FLOAT_STACK", 95 }, { "PARETO", 96 },
    { "COMBINATION_VERT_ABS", 97 }, { "COMBINATION_VERT_ABS_2Y", 98 },
    { "FUNNEL", 100 },
  };

  /** The time axis types by name and number. */
  private static final Object[][] TIME_AXIS_TYPES =
  {
    { "TAT_MIXED_FREQUENCY", 3 },
  };

  private static final Map<String, Integer> s_typeNumbers = new HashMap<String, Integer>();
  private static final Map<Integer, String> s_typeNames = new HashMap<Integer, String>();
  private static final Map<String, Integer> s_timeAxisNumbers = new HashMap<String, Integer>();

  static
  {
    for (Object[] type : GRAPH_TYPES)
    {
      s_typeNumbers.put((String)type[0], (Integer)type[1]);
      s_typeNames.put((Integer)type[1], (String)type[0]);
    }
    for (Object[] type : TIME_AXIS_TYPES)
    {
      s_timeAxisNumbers.put((String)type[0], (Integer)type[1]);
    }
  }

  /** The number of a graph type name, or -1 for a name that is no graph type. */
  public static int convertGraphTypeToInt(String name)
  {
    Integer type = s_typeNumbers.get(name);
    return type == null ? -1 : type.intValue();
  }

  /** The name of a graph type number, or null for a number that is no graph type. */
  public static String convertGraphTypeToString(int type)
  {
    return s_typeNames.get(Integer.valueOf(type));
  }

  /** The number of a time axis type name, or -1 for a name that is no time axis type. */
  public static int convertTimeAxisTypeToInt(String name)
  {
    Integer type = s_timeAxisNumbers.get(name);
    return type == null ? -1 : type.intValue();
  }

  public ToolTips getToolTips()
  {
    return m_toolTips;
  }

  public void setFormFactor(GraphConstants.FormFactor formFactor)
  {
    m_formFactor = formFactor;
  }

  /** The attribute of the data whose values choose the marker colors; null for none. */
  public void setMarkerColorAttribute(String attribute)
  {
    m_markerColorAttribute = attribute;
  }

  /** The attribute of the data whose values choose the marker shapes; null for none. */
  public void setMarkerShapeAttribute(String attribute)
  {
    m_markerShapeAttribute = attribute;
  }

  private final ToolTips m_toolTips = new ToolTips();
  private GraphConstants.FormFactor m_formFactor;
  private String m_markerColorAttribute;
  private String m_markerShapeAttribute;
}
