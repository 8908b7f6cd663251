/*
 * Stand-in for the host IDE's oracle.dss.graph.Graph: only the members that the add-in calls.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;

import javax.swing.ToolTipManager;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.graph.gui.GraphTypeConverterAdapter;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;

/**
 * A graph. This plain renderer keeps the definition set on it and paints a blank area. Its parts
 * lie in strips: title and subtitle at the top, legend and footnote at the bottom, the plot area
 * in between with the background around it. Unless its mouse actions are off, a mouse press
 * selects the part under the pointer before the mouse listeners hear of it, and the tooltip names
 * that part (or asks the custom tooltip callback). Its graph type is kept as a number; its name
 * is CommonGraph's.
 */
public class Graph extends Dataview
{
  /** The height of each strip of the layout. */
  public static final int STRIP = 20;

  public Graph()
  {
    setOpaque(true);
    setBackground(Color.white);
    setPreferredSize(new Dimension(400, 300));
    enableEvents(java.awt.AWTEvent.MOUSE_EVENT_MASK);
    ToolTipManager.sharedInstance().registerComponent(this);
  }

  public Object getModel()
  {
    return m_model;
  }

  public CommonGraph getCommonGraph()
  {
    return m_commonGraph;
  }

  /** Keeps the definition; the mode tells how it is merged, which a plain renderer ignores. */
  public void setXML(String xml, int mode) throws BIPersistenceException, BISAXException, BIIOException,
                                                  BIParseException
  {
    // The definition is only kept as a string, never parsed, unlike the real Graph, which parses
    // the XML and applies it.
    m_xml = xml;
  }

  public void setXMLAsString(String xml) throws BIPersistenceException
  {
    m_xml = xml;
  }

  public String getXMLAsString()
  {
    return m_xml;
  }

  /** The definition is in place: draw it. */
  public void loadCompleted()
  {
    repaint();
  }

  public void setCustomToolTipCallback(CustomToolTipCallback callback)
  {
    m_toolTipCallback = callback;
  }

  public void setMarkerTooltipType(int type)
  {
    m_markerTooltipType = type;
  }

  public int getGraphType()
  {
    return m_graphType;
  }

  public void setGraphType(int type)
  {
    m_graphType = type;
    repaint();
  }

  /** The number of a graph type name, or -1 for a name that is no graph type. */
  public static int convertGraphTypeToInt(String name)
  {
    return CommonGraph.convertGraphTypeToInt(name);
  }

  /** The name of a graph type number, or null for a number that is no graph type. */
  public static String convertGraphTypeToString(int type)
  {
    return CommonGraph.convertGraphTypeToString(type);
  }

  public void setTimeAxisType(int type)
  {
    m_timeAxisType = type;
  }

  /** The gallery that the graph type panel offers for this graph. */
  public void setGraphTypeConverter(GraphTypeConverterAdapter converter)
  {
    m_graphTypeConverter = converter;
  }

  public GraphTypeConverterAdapter getGraphTypeConverter()
  {
    return m_graphTypeConverter;
  }

  public void setGraphicAntialiasing(boolean antialiasing)
  {
    m_antialiasing = antialiasing;
  }

  /** Which mouse actions the graph takes; 0 for none (a press then selects nothing). */
  public void setMouseActions(int actions)
  {
    m_mouseActions = actions;
  }

  public boolean isDualY()
  {
    // This stub always answers false, even for the dual-Y graph types, which the real Graph
    // reports as dual Y.
    return false;
  }

  public boolean isMarkerDisplayed()
  {
    return false;
  }

  public int getAutoLayout()
  {
    return 0;
  }

  public boolean isDrillingEnabled()
  {
    return false;
  }

  /** The handle of the part at a point of the graph. */
  private ComponentHandle getHandleAt(int x, int y)
  {
    GraphComponent part;
    if (y < STRIP)
    {
      part = m_title;
    }
    else if (y < 2 * STRIP)
    {
      part = m_subtitle;
    }
    else if (y >= getHeight() - STRIP)
    {
      part = m_footnote;
    }
    else if (y >= getHeight() - 2 * STRIP)
    {
      part = m_legendArea;
    }
    else if (x >= STRIP && x < getWidth() - STRIP)
    {
      part = m_plotArea;
    }
    else
    {
      part = m_background;
    }
    return part.createHandle(0, 0);
  }

  public String getToolTipText(MouseEvent e)
  {
    ComponentHandle handle = getHandleAt(e.getX(), e.getY());
    return m_toolTipCallback == null ? handle.getName() :
      m_toolTipCallback.getToolTipText(handle.getName(), handle);
  }

  protected void processMouseEvent(MouseEvent e)
  {
    if (e.getID() == MouseEvent.MOUSE_PRESSED && isEnabled() && m_mouseActions != 0)
    {
      select(getHandleAt(e.getX(), e.getY()));
    }
    super.processMouseEvent(e);
  }

  protected void paintComponent(Graphics g)
  {
    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, m_antialiasing ?
                                     RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
    // This stub only fills the background, unlike the real Graph, which draws the graph itself
    // from its type and data.
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
  }

  void select(ComponentHandle handle)
  {
    setSelectedObject(handle);
  }

  public GraphTitle getTitle()
  {
    return m_title;
  }

  public GraphSubtitle getSubtitle()
  {
    return m_subtitle;
  }

  public GraphFootnote getFootnote()
  {
    return m_footnote;
  }

  public GraphComponent getGraphBackground()
  {
    return m_background;
  }

  public LegendArea getLegendArea()
  {
    return m_legendArea;
  }

  public GraphComponent getLegendTitle()
  {
    return m_legendTitle;
  }

  public LegendText getLegendText()
  {
    return m_legendText;
  }

  public PlotArea getPlotArea()
  {
    return m_plotArea;
  }

  public MarkerText getMarkerText()
  {
    return m_markerText;
  }

  public DataPart getSeries()
  {
    return m_series;
  }

  public SliceLabel getPieLabel()
  {
    return m_pieLabel;
  }

  public O1Axis getO1Axis()
  {
    return m_o1Axis;
  }

  public MajorTick getO1MajorTick()
  {
    return m_o1MajorTick;
  }

  public O1TickLabel getO1TickLabel()
  {
    return m_o1TickLabel;
  }

  public BaseAxisTitle getO1Title()
  {
    return m_o1Title;
  }

  public BaseDataAxis getX1Axis()
  {
    return m_x1Axis;
  }

  public MajorTick getX1MajorTick()
  {
    return m_x1MajorTick;
  }

  public BaseTickLabel getX1TickLabel()
  {
    return m_x1TickLabel;
  }

  public BaseAxisTitle getX1Title()
  {
    return m_x1Title;
  }

  public Y1Axis getY1Axis()
  {
    return m_y1Axis;
  }

  public MajorTick getY1MajorTick()
  {
    return m_y1MajorTick;
  }

  public BaseTickLabel getY1TickLabel()
  {
    return m_y1TickLabel;
  }

  public BaseAxisTitle getY1Title()
  {
    return m_y1Title;
  }

  public BaseDataAxis getY2Axis()
  {
    return m_y2Axis;
  }

  public MajorTick getY2MajorTick()
  {
    return m_y2MajorTick;
  }

  public BaseTickLabel getY2TickLabel()
  {
    return m_y2TickLabel;
  }

  public BaseAxisTitle getY2Title()
  {
    return m_y2Title;
  }

  private final GraphModel m_model = new GraphModel();
  private final CommonGraph m_commonGraph = new CommonGraph();
  private CustomToolTipCallback m_toolTipCallback;
  private String m_xml;
  private int m_markerTooltipType;
  private int m_graphType;
  private int m_timeAxisType;
  private GraphTypeConverterAdapter m_graphTypeConverter = new GraphTypeConverterAdapter();
  private boolean m_antialiasing;
  /** All actions until set otherwise. */
  private int m_mouseActions = -1;

  // the parts, by the renderer's ids of their kinds
  private final GraphTitle m_title = new GraphTitle(this, 0, "Title");
  private final GraphSubtitle m_subtitle = new GraphSubtitle(this, 1, "Subtitle");
  private final GraphFootnote m_footnote = new GraphFootnote(this, 2, "Footnote");
  private final GraphComponent m_background = new GraphComponent(this, 11, "Background");
  private final DataPart m_series = new DataPart(this, 13, "Series");
  private final LegendArea m_legendArea = new LegendArea(this, 16, "LegendArea");
  private final LegendText m_legendText = new LegendText(this, 18, "LegendText");
  private final MarkerText m_markerText = new MarkerText(this, 21, "MarkerText");
  private final O1Axis m_o1Axis = new O1Axis(this, 22, "O1Axis");
  private final MajorTick m_o1MajorTick = new MajorTick(this, 23, "O1MajorTick");
  private final O1TickLabel m_o1TickLabel = new O1TickLabel(this, 24, "O1TickLabel");
  private final BaseAxisTitle m_o1Title = new BaseAxisTitle(this, 25, "O1Title");
  private final PlotArea m_plotArea = new PlotArea(this, 29, "PlotArea");
  private final SliceLabel m_pieLabel = new SliceLabel(this, 33, "SliceLabel");
  private final BaseDataAxis m_x1Axis = new BaseDataAxis(this, 41, "X1Axis");
  private final MajorTick m_x1MajorTick = new MajorTick(this, 42, "X1MajorTick");
  private final BaseTickLabel m_x1TickLabel = new BaseTickLabel(this, 43, "X1TickLabel");
  private final BaseAxisTitle m_x1Title = new BaseAxisTitle(this, 44, "X1Title");
  private final Y1Axis m_y1Axis = new Y1Axis(this, 46, "Y1Axis");
  private final MajorTick m_y1MajorTick = new MajorTick(this, 47, "Y1MajorTick");
  private final BaseTickLabel m_y1TickLabel = new BaseTickLabel(this, 48, "Y1TickLabel");
  private final BaseAxisTitle m_y1Title = new BaseAxisTitle(this, 49, "Y1Title");
  private final BaseDataAxis m_y2Axis = new BaseDataAxis(this, 51, "Y2Axis");
  private final MajorTick m_y2MajorTick = new MajorTick(this, 52, "Y2MajorTick");
  private final BaseTickLabel m_y2TickLabel = new BaseTickLabel(this, 53, "Y2TickLabel");
  private final BaseAxisTitle m_y2Title = new BaseAxisTitle(this, 54, "Y2Title");
  private final GraphComponent m_legendTitle = new GraphComponent(this, 88, "LegendTitle");
}
