/*
 * Builds a toolbar of font and color tools for a graph being edited at design time, and keeps each
 * tool's enabled state in step with the graph's type and current selection. The constructor
 * creates the tools in initialize, registers the toolbar as their property-change listener, then
 * runs the graph's current selection through setSelectedObject. Selection changes arrive through
 * setSelectedObject and property changes through propertyChange. Both read the selected component
 * from the graph held in m_dataView, switch tools on or off, and pass the event to the base
 * toolbar. One shared mouse listener returns focus to the toolbar on any tool click, and cleanUp
 * detaches it.
 */
package oracle.adfdtinternal.dvt.datapresdt.ve;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;

import javax.swing.ImageIcon;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.NonDataComponentHandle;
import oracle.dss.dataView.gui.BoldFontTool;
import oracle.dss.dataView.gui.FillColorTool;
import oracle.dss.dataView.gui.FontColorTool;
import oracle.dss.dataView.gui.FontNameTool;
import oracle.dss.dataView.gui.FontSizeTool;
import oracle.dss.dataView.gui.FontUnderLineTool;
import oracle.dss.dataView.gui.HorizontalAlignmentTool;
import oracle.dss.dataView.gui.ItalicFontTool;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.AreaMarker;
import oracle.dss.graph.Base3DPanel;
import oracle.dss.graph.BaseAxisTitle;
import oracle.dss.graph.BaseDataAxis;
import oracle.dss.graph.BaseTickLabel;
import oracle.dss.graph.DataLine;
import oracle.dss.graph.DataMarker;
import oracle.dss.graph.Graph;
import oracle.dss.graph.LegendArea;
import oracle.dss.graph.LegendText;
import oracle.dss.graph.MarkerText;
import oracle.dss.graph.O1Axis;
import oracle.dss.graph.O1TickLabel;
import oracle.dss.graph.PieFrame;
import oracle.dss.graph.PlotArea;
import oracle.dss.graph.Slice;
import oracle.dss.graph.SliceLabel;
import oracle.dss.graph.ThreeDMarker;
import oracle.dss.graph.TwoDMarker;
import oracle.dss.graph.Y1Axis;
import oracle.dss.graph.ZTickLabel;
import oracle.dss.util.gui.FontButton;
import oracle.javatools.ui.themes.Painter;
import oracle.javatools.ui.themes.Themes;

/**
 * <p>Implementation of GraphToolBar - a developer-time viewer for making "live"
 * changes to the visual properties of the graph</p>
 */
public class VEGraphToolBar extends ToolBar
{
  /**
   * constructor of the toolbar takes in graph that it is associated with as the argument
   * @param graph    graph object toolbar is created for
   */
  public VEGraphToolBar(Graph graph)
  {
    super(graph);
    // The tools must exist before the selection is applied below, because setSelectedObject
    // enables or disables them by reading these fields.
    initialize();
    // Non-opaque, so the themed background drawn in paintComponent shows through.
    setOpaque(false);
    // Wraps the graph's current selection, possibly null, in an event so the initial tool states
    // are computed the same way as for a later selection change.
    ControllerEvent selectedObject = new ControllerEvent(graph, graph.getSelectedObject());
    setSelectedObject(selectedObject);
  }

  /**
   * This method creates the font and color tools of the toolbar.
   */
  private void initialize()
  {
    // Each tool follows the same pattern: it is made non-opaque, reports its changes back to this
    // toolbar's propertyChange, and is added in display order, with separators splitting font,
    // style and color groups.
    fontNameTool = new FontNameTool();
    fontNameTool.setOpaque(false);
    fontNameTool.addPropertyChangeListener(this);
    add(fontNameTool);

    fontSizeTool = new FontSizeTool();
    fontSizeTool.setOpaque(false);
    fontSizeTool.addPropertyChangeListener(this);
    add(fontSizeTool);

    addToolBarSeparator();

    boldFontTool = new BoldFontTool();
    boldFontTool.setOpaque(false);
    boldFontTool.addPropertyChangeListener(this);
    boldFontTool.setIcon(makeImage(BOLD_ICON));
    // The disabled icon is derived from the icon set on the line above, so the cast to ImageIcon
    // holds because makeImage always returns one.
    boldFontTool.setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)boldFontTool.getIcon()).getImage())));
    add(boldFontTool);

    italicFontTool = new ItalicFontTool();
    italicFontTool.setOpaque(false);
    italicFontTool.addPropertyChangeListener(this);
    italicFontTool.setIcon(makeImage(ITALIC_ICON));
    italicFontTool.setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)italicFontTool.getIcon()).getImage())));
    add(italicFontTool);

    fontUnderLineTool = new FontUnderLineTool();
    fontUnderLineTool.setOpaque(false);
    fontUnderLineTool.addPropertyChangeListener(this);
    fontUnderLineTool.setIcon(makeImage(UNDERLINE_ICON));
    fontUnderLineTool.setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)fontUnderLineTool.getIcon()).getImage())));
    add(fontUnderLineTool);

    addToolBarSeparator();

    m_fillColorTool = new FillColorTool();
    m_fillColorTool.setOpaque(false);
    m_fillColorTool.addPropertyChangeListener(this);
    add(m_fillColorTool);

    m_fontColorTool = new FontColorTool();
    m_fontColorTool.setOpaque(false);
    m_fontColorTool.addPropertyChangeListener(this);
    add(m_fontColorTool);

    // One listener instance is shared by all seven tools so that cleanUp can remove the same
    // object from each.
    m_mouseListener = new MouseAdapter()
      {
        public void mouseClicked(MouseEvent e)
        {
          // A click on any tool gives keyboard focus to the toolbar itself rather than leaving it
          // on the tool.
          VEGraphToolBar.this.requestFocus();
        }
      };

    fontNameTool.addMouseListener(m_mouseListener);
    fontSizeTool.addMouseListener(m_mouseListener);
    boldFontTool.addMouseListener(m_mouseListener);
    italicFontTool.addMouseListener(m_mouseListener);
    fontUnderLineTool.addMouseListener(m_mouseListener);
    m_fontColorTool.addMouseListener(m_mouseListener);
    m_fillColorTool.addMouseListener(m_mouseListener);
  }

  public void propertyChange(PropertyChangeEvent e)
  {
    // The base toolbar handles the event first; the code below only adjusts enabled states when
    // the graph type changes.
    super.propertyChange(e);

    // The new value is cast to Integer, so a GraphType event must carry an Integer.
    if (e.getPropertyName().equals("GraphType"))
    {
      //Color options are always enabled unless the graph type is 9 or 10
      if (((((Integer)e.getNewValue()).intValue() != 9) &&
           (((Integer)e.getNewValue()).intValue() != 10)))
      {
        m_fillColorTool.setEnabled(true);
        m_fontColorTool.setEnabled(true);
      }
      else
      {
        //For graph types 9 and 10 - color options are only enabled for a selected component other than LegendText and LegendArea
        if ((((Graph)m_dataView).getSelectedObject() != null) &&
            !(((Graph)m_dataView).getSelectedObject().getComponent() instanceof LegendArea) &&
            !(((Graph)m_dataView).getSelectedObject().getComponent() instanceof LegendText))
        {
          m_fillColorTool.setEnabled(true);
          m_fontColorTool.setEnabled(true);
        }
        else
        {
          m_fillColorTool.setEnabled(false);
          m_fontColorTool.setEnabled(false);
        }
      }
      // Each tool refreshes after its enabled flag has been set, so it reflects the new state.
      m_fillColorTool.update();
      m_fontColorTool.update();

      //Disable horizontal alignment for tick labels with auto layout 2 and axis titles with graph type 0
      if (m_horizontalAlignmentTool != null)
      {
        // Example: with auto layout 2 and a BaseTickLabel selected, the alignment tool is
        // disabled; with graph type 0 and a BaseAxisTitle selected it is also disabled, whatever
        // the layout.
        if ((m_dataView.getSelectedObject() != null) &&
            (((Graph)m_dataView).getSelectedObject().getComponent() != null) &&
            !(((Graph)m_dataView).getSelectedObject() instanceof NonDataComponentHandle) &&
            ((((Graph)m_dataView).getAutoLayout() != 2) ||
             !(((Graph)m_dataView).getSelectedObject().getComponent() instanceof BaseTickLabel)) &&
            ((((Graph)m_dataView).getGraphType() != 0) ||
             !(((Graph)m_dataView).getSelectedObject().getComponent() instanceof BaseAxisTitle)))
          m_horizontalAlignmentTool.setEnabled(true);
        else
          m_horizontalAlignmentTool.setEnabled(false);
        m_horizontalAlignmentTool.update();
      }
    }
  }

  public void setColorPalette(Color[][] colors)
  {
    // A null colors array leaves the model null, and that null is passed to both color tools.
    ArrayTwoDModel colorPalette = null;
    if(colors != null){
      colorPalette = FontButton.getArrayTwoDModel(colors);
    }
    // Both tools receive the same model, so the font and fill palettes stay identical after this
    // call.
    m_fontColorTool.setColorPalette(colorPalette);
    m_fillColorTool.setColorPalette(colorPalette);
  }

  public Color[][] getColorPalette()
  {
    // Reads only the font color tool's palette, which matches the fill tool's whenever both were
    // set through setColorPalette.
    return FontButton.getColorArray(m_fontColorTool.getColorPalette());
  }

  /**
   * True only when a component is selected, it is not a tick label under auto layout 2 or an axis
   * title under graph type 0, and it is not one of the listed marker, area, frame, panel, slice,
   * line, axis or Z tick label types.
   */
  private boolean isAlignmentEnabled()
  {
    if ((m_dataView.getSelectedObject() != null) &&
        ((((Graph)m_dataView).getSelectedObject().getComponent() != null) &&
         (((Graph)m_dataView).getAutoLayout() != 2 ||
          !(((Graph)m_dataView).getSelectedObject().getComponent() instanceof BaseTickLabel)) &&
         (((Graph)m_dataView).getGraphType() != 0 ||
          !(((Graph)m_dataView).getSelectedObject().getComponent() instanceof BaseAxisTitle)) &&
         (!(((Graph)m_dataView).getSelectedObject().getComponent() instanceof TwoDMarker)) &&
         (!(((Graph)m_dataView).getSelectedObject().getComponent() instanceof PlotArea)) &&
         (!(((Graph)m_dataView).getSelectedObject().getComponent() instanceof PieFrame)) &&
         (!(((Graph)m_dataView).getSelectedObject().getComponent() instanceof Base3DPanel)) &&
         (!(((Graph)m_dataView).getSelectedObject().getComponent() instanceof ThreeDMarker)) &&
         (!(((Graph)m_dataView).getSelectedObject().getComponent() instanceof Slice)) &&
         (!(((Graph)m_dataView).getSelectedObject().getComponent() instanceof AreaMarker)) &&
         (!(((Graph)m_dataView).getSelectedObject().getComponent() instanceof DataMarker)) &&
         (!(((Graph)m_dataView).getSelectedObject().getComponent() instanceof DataLine)) &&
         (!(((Graph)m_dataView).getSelectedObject().getComponent() instanceof Y1Axis)) &&
         (!(((Graph)m_dataView).getSelectedObject().getComponent() instanceof O1Axis)) &&
         (!(((Graph)m_dataView).getSelectedObject().getComponent() instanceof ZTickLabel)) &&
         (!(((Graph)m_dataView).getSelectedObject().getComponent() instanceof TwoDMarker))))
      return true;
    else
      return false;

  }

  /**
   * True when the selected component is a BaseDataAxis, MarkerText or SliceLabel.
   */
  private boolean isNumberFormattingEnabled()
  {
    if ((m_dataView.getSelectedObject() != null) &&
        (((((Graph)m_dataView).getSelectedObject().getComponent() != null) &&
          (((Graph)m_dataView).getSelectedObject().getComponent() instanceof BaseDataAxis)) ||
         (((Graph)m_dataView).getSelectedObject().getComponent() instanceof MarkerText) ||
         (((Graph)m_dataView).getSelectedObject().getComponent() instanceof SliceLabel)))
      return true;
    else
      return false;
  }

  public void setSelectedObject(ControllerEvent event)
  {
    // Tool states are only adjusted for graph views; the event is passed to the base toolbar in
    // every case.
    if (m_dataView instanceof Graph)
    {
      // Enable/Disable horizontal alignment tool
      if (m_horizontalAlignmentTool != null)
      {
        if (isAlignmentEnabled())
        {
          m_horizontalAlignmentTool.setEnabled(true);
        }
        else
        {
          m_horizontalAlignmentTool.setEnabled(false);
        }
      }

      // enable/Disable fill color tool for 2D markers of graph types 93 and 94
      if (m_fillColorTool != null)
      {
        // Example: for graph type 93 or 94 with a TwoDMarker selected, the fill tool is disabled,
        // while any other selection or graph type enables it; with no selection it is disabled.
        if ((m_dataView.getSelectedObject() != null) &&
            ((((Graph)m_dataView).getGraphType() != 93 &&
              ((Graph)m_dataView).getGraphType() != 94) ||
             !(m_dataView.getSelectedObject().getComponent() instanceof TwoDMarker)))
          m_fillColorTool.setEnabled(true);
        else
          m_fillColorTool.setEnabled(false);
      }

      // enable/disable underline tool for labels (ticklabels, legendlabels)
      // when drilling is enabled
      if (fontUnderLineTool != null)
      {
        if (m_dataView.getSelectedObject() != null)
        {
          boolean drillingEnabled = ((Graph)m_dataView).isDrillingEnabled();
          Object node = ((Graph)m_dataView).getSelectedObject().getComponent();

          // Example: an O1TickLabel or LegendText with drilling on gets underline disabled; any
          // other selected component, or the same labels with drilling off, gets it enabled.
          if (node instanceof O1TickLabel || node instanceof LegendText)
          {
            if (drillingEnabled)
            {
              fontUnderLineTool.setEnabled(false);
            }
            else
            {
              fontUnderLineTool.setEnabled(true);
            }
          }
          else
          {
            fontUnderLineTool.setEnabled(true);
          }
        }
        else
        {
          fontUnderLineTool.setEnabled(false);
        }
      }
    }
    // Runs after the enabled states above are set, so the base toolbar works with tools already in
    // their new state.
    super.setSelectedObject(event);
  }

  public void cleanUp()
  {
    super.cleanUp();
    // Setting the listener to null below turns a second call into a no-op for this block.
    if(m_mouseListener != null)
    {
      fontNameTool.removeMouseListener(m_mouseListener);
      fontSizeTool.removeMouseListener(m_mouseListener);
      boldFontTool.removeMouseListener(m_mouseListener);
      italicFontTool.removeMouseListener(m_mouseListener);
      fontUnderLineTool.removeMouseListener(m_mouseListener);
      m_fontColorTool.removeMouseListener(m_mouseListener);
      m_fillColorTool.removeMouseListener(m_mouseListener);
      m_mouseListener = null;
    }
  }

  private ImageIcon makeImage(String name)
  {
    // The name is a resource path starting with a slash, resolved against this class's class
    // loader.
    return new ImageIcon(ImageUtils.getImageResource(VEGraphToolBar.class, name));
  }

//Paints the toolbar background if themes is on
  protected void paintComponent(Graphics g)
  {
    // Without an active theme, only the base component painting runs.
    if (Themes.isThemed())
    {
      String state = "active";
      // Fetches the theme's background painter for an active toolbar.
      Painter p = Themes.getActiveTheme().getStateProperties("toolbar", state).getPainter("bg");
      int x = 0; int y = 0; int width = getWidth(); int height = getHeight();
      // Paints across the toolbar's whole bounds before the base painting and children, so the
      // tools draw on top of it.
      p.paint(g, x, y, width, height);
    }
    super.paintComponent(g);
  }

  /**
   * Color tools share one palette, set through setColorPalette.
   */
  private FontColorTool m_fontColorTool = null;
  private FillColorTool m_fillColorTool = null;
  /**
   * Read by propertyChange and setSelectedObject, each of which checks it for null first.
   */
  private HorizontalAlignmentTool m_horizontalAlignmentTool = null;
  private FontNameTool fontNameTool = null;
  private FontSizeTool fontSizeTool = null;
  private BoldFontTool boldFontTool = null;
  private ItalicFontTool italicFontTool = null;
  private FontUnderLineTool fontUnderLineTool = null;
  /**
   * Attached to every tool in initialize and removed in cleanUp; null once cleanUp has run.
   */
  private MouseListener m_mouseListener = null;

  /**
   * Icon resource paths passed to makeImage.
   */
  private static String BOLD_ICON = "/oracle/jdevimpl/icons/images/j2ee/bold.png";
  private static String ITALIC_ICON = "/oracle/jdevimpl/icons/images/j2ee/italic.png";
  private static String UNDERLINE_ICON = "/oracle/jdevimpl/icons/images/j2ee/underline.png";
  private static String FILLCOLOR_ICON = "/oracle/jdevimpl/icons/images/j2ee/fill.png";
  private static String FONTCOLOR_ICON = "/oracle/jdevimpl/icons/images/j2ee/font.png";
}
