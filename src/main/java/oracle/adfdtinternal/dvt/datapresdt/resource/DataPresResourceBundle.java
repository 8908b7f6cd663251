/*
 * Supplies the English text for graph, gauge, map, Gantt, pivot table, search and hierarchy viewer
 * screens as a Java list resource bundle. Public string constants serve as lookup keys, and a
 * static two-column table pairs each key with a label, help text or title. getContents hands that
 * table to the ListResourceBundle machinery. Callers use the static get method, which finds the
 * bundle by its class name for the default locale and fetches one string; no setup call is needed
 * first. Returned text is raw: HTML markup, ampersands and {0} placeholders are left for the
 * caller to render or format.
 */
package oracle.adfdtinternal.dvt.datapresdt.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * ResourceBundle.getBundle creates the instance reflectively through the implicit public
 * no-argument constructor, so declaring only constructors that take parameters would stop the
 * bundle from loading. The key constants live on this class so that callers and the table share
 * one spelling. Lookup is by exact, case-sensitive string, so a key typed by hand must match the
 * constant's value, not its name.
 */
public class DataPresResourceBundle extends ListResourceBundle
{
  static protected DataPresResourceBundle m_instance = null;
  //Binding Type Keys  
  static final public String ADF_FACES_GRAPH_BINDING_TYPE = "ADF_FACES_GRAPH_BINDING_TYPE";
  /**
   * Binding-type keys spell their own constant names, except the search key below. Their labels
   * mostly end in an ellipsis; for example, get(TRINIDAD_FACES_GRAPH_BINDING_TYPE) returns
   * "Trinidad Graphs..." and get(ADF_FACES_GRAPH_BINDING_TYPE) returns "Graph...".
   */
  static final public String TRINIDAD_FACES_GRAPH_BINDING_TYPE = "TRINIDAD_FACES_GRAPH_BINDING_TYPE";
  static final public String ADF_FACES_THEMATIC_MAP_BINDING_TYPE = "ADF_FACES_THEMATIC_MAP_BINDING_TYPE";
  static final public String ADF_FACES_THEMATIC_MAP_LAYER_BINDING_TYPE = "ADF_FACES_THEMATIC_MAP_LAYER_BINDING_TYPE";
  /**
   * The key text here carries an extra S after SEARCH, so it differs from the constant's name. The
   * table row is built from this constant, so a lookup matches only when the constant or that
   * exact literal is passed. get(ADF_FACES_SEARCH_BINDING_TYPE) returns "Search...".
   */
  static final public String ADF_FACES_SEARCH_BINDING_TYPE = "ADF_FACES_SEARCHS_BINDING_TYPE";
  /**
   * Its label is "Geographic Map", with no ellipsis. The map-theme value keys further down carry
   * the ellipsis instead, such as "Color Theme...".
   */
  static final public String ADF_FACES_MAP_THEME_BINDING_TYPE = "ADF_FACES_MAP_THEME_BINDING_TYPE";
  /**
   * The Gantt binding type is labelled plain "Gantt". Its three variants, ADF_FACES_GANTT,
   * ADF_FACES_SCHEDULING_GANTT and ADF_FACES_RESOURCEUTILIZATION_GANTT, resolve to "Project",
   * "Scheduling" and "Resource Utilization".
   */
  static final public String ADF_FACES_GANTT_BINDING_TYPE = "ADF_FACES_GANTT_BINDING_TYPE";
  static final public String ADF_FACES_GAUGE_BINDING_TYPE = "ADF_FACES_GAUGE_BINDING_TYPE";
  /**
   * Trinidad binding types have keys separate from their ADF counterparts. This lets the table
   * label them "Trinidad Gauges..." and "Trinidad Graphs..." while the ADF gauge type reads
   * "Gauge...".
   */
  static final public String TRINIDAD_FACES_GAUGE_BINDING_TYPE = "TRINIDAD_FACES_GAUGE_BINDING_TYPE";

  //Binding Types
  static final public String ADF_FACES_GRAPH = "adf_faces_graph";
  /**
   * Chart binding values are lowercase and share the prefix adf_faces_chart_, which keeps them
   * apart from the uppercase map-theme keys below. Every chart constant from here through the
   * stock candle one has its own row; for example, get(ADF_FACES_AREA_CHART) returns "Area" and
   * get(ADF_FACES_SCATTER_CHART) returns "Scatter/Polar".
   */
  static final public String ADF_FACES_AREA_CHART = "adf_faces_chart_area";
  static final public String ADF_FACES_BAR_CHART = "adf_faces_chart_bar";
  /**
   * The mixed-frequency, dual-Y and stacked variants are labelled as a base word plus a bracketed
   * qualifier and an ellipsis. For example, this key yields "Bar (Mixed Frequency)..." and
   * ADF_FACES_DUAL_Y_LINE_CHART yields "Line (Dual Y)...", while ADF_FACES_BAR_CHART reads just
   * "Bar".
   */
  static final public String ADF_FACES_BAR_MIXED_FREQUENCY_CHART = "adf_faces_chart_bar_mixed_frequency";
  static final public String ADF_FACES_BUBBLE_CHART = "adf_faces_chart_bubble";
  static final public String ADF_FACES_COMBO_CHART = "adf_faces_chart_combo";
  static final public String ADF_FACES_DUAL_Y_BAR_CHART = "adf_faces_chart_dual_y_bar";
  static final public String ADF_FACES_DUAL_Y_COMBO_CHART = "adf_faces_chart_dual_y_combo";
  static final public String ADF_FACES_DUAL_Y_LINE_CHART = "adf_faces_chart_dual_y_line";
  static final public String ADF_FACES_FUNNEL_CHART = "adf_faces_chart_funnel";
  static final public String ADF_FACES_HORIZONTAL_BAR_CHART = "adf_faces_chart_horizontal_bar";
  static final public String ADF_FACES_HORIZONTAL_STACKED_BAR_CHART = "adf_faces_chart_horizontal_stacked_bar";
  static final public String ADF_FACES_LINE_CHART = "adf_faces_chart_line";
  static final public String ADF_FACES_LINE_MIXED_FREQUENCY_CHART = "adf_faces_chart_line_mixed_frequency";
  static final public String ADF_FACES_PARETO_CHART = "adf_faces_chart_pareto";
  static final public String ADF_FACES_PIE_CHART = "adf_faces_chart_pie";
  static final public String ADF_FACES_RADAR_CHART = "adf_faces_chart_radar";
  static final public String ADF_FACES_SCATTER_CHART = "adf_faces_chart_scatter";
  static final public String ADF_FACES_STACKED_BAR_CHART = "adf_faces_chart_stacked_bar";
  static final public String ADF_FACES_STOCK_CANDLE_CHART = "adf_faces_chart_stock_candle";
  /**
   * The spark chart key yields "Spark Chart". The create and edit titles for it come from the
   * separate CREATE_SPARKCHART_TITLE and EDIT_SPARKCHART_TITLE rows, whose {0} the caller must
   * fill; with "Line" the result is "Create Line Sparkchart".
   */
  static final public String ADF_FACES_SPARKCHART = "adf_faces_sparkchart";
  /**
   * ADF gauge subtypes have no constants in this class. The table uses the literal keys
   * adf_faces_gauge_dial, adf_faces_gauge_status_meter, adf_faces_gauge_vertical_status_meter and
   * adf_faces_gauge_led, each beginning with this value. They map to the same label text as the
   * Trinidad gauge constants below: Dial, Status Meter, Status Meter (Vertical) and LED.
   */
  static final public String ADF_FACES_GAUGE = "adf_faces_gauge";
  static final public String ADF_FACES_GANTT = "adf_faces_gantt";
  static final public String ADF_FACES_SCHEDULING_GANTT = "adf_faces_scheduling_gantt";
  static final public String ADF_FACES_RESOURCEUTILIZATION_GANTT = "adf_faces_resource_utilization_gantt";
  static final public String ADF_FACES_PIVOT_TABLE = "adf_faces_pivot_table";
  /**
   * The table also holds the literal keys adf_faces_hv_MasterKey and adf_faces_hv_detailMasterKey,
   * which begin with this value, alongside similar MasterKey rows for charts and gauges. Their
   * labels contain an ampersand before one letter, as in "&Quick Start Layouts:", and get returns
   * that ampersand unchanged.
   */
  static final public String ADF_FACES_HV = "adf_faces_hv";

  /**
   * The thematic map and its three layer kinds are labelled without an ellipsis, for example
   * "Thematic Map Point Layer". The two thematic-map binding-type keys above read "Thematic
   * Map..." and "Thematic Map Layer...", so each concept has two distinct rows.
   */
  static final public String ADF_FACES_THEMATIC_MAP = "adf_faces_thematic_map";
  static final public String ADF_FACES_THEMATIC_MAP_REGION_LAYER = "adf_faces_thematic_map_region_layer";
  static final public String ADF_FACES_THEMATIC_MAP_POINT_LAYER = "adf_faces_thematic_map_point_layer";
  static final public String ADF_FACES_THEMATIC_MAP_CUSTOM_LAYER = "adf_faces_thematic_map_custom_layer";

  /**
   * Search has two rows. This value gives "Search", while ADF_FACES_SEARCH_BINDING_TYPE gives
   * "Search...".
   */
  static final public String ADF_FACES_SEARCH = "adf_faces_search";

  /**
   * Map theme keys are uppercase and equal their constant names, unlike the lowercase binding
   * values above. get(ADF_FACES_MAP_THEME_PIE_GRAPH) returns "Pie Graph Theme...".
   */
  static final public String ADF_FACES_MAP_THEME_BAR_GRAPH = "ADF_FACES_MAP_THEME_BAR_GRAPH";
  static final public String ADF_FACES_MAP_THEME_PIE_GRAPH = "ADF_FACES_MAP_THEME_PIE_GRAPH";
  static final public String ADF_FACES_MAP_THEME_POINT = "ADF_FACES_MAP_THEME_POINT";
  static final public String ADF_FACES_MAP_THEME_COLOR = "ADF_FACES_MAP_THEME_COLOR";
  
  /**
   * The MAP_AND variants put "Map and" in front of the theme wording. For example,
   * get(ADF_FACES_MAP_AND_MAP_THEME_POINT) returns "Map and Point Theme...", next to "Point
   * Theme..." for the plain point key.
   */
  static final public String ADF_FACES_MAP_AND_MAP_THEME_BAR_GRAPH = "ADF_FACES_MAP_AND_MAP_THEME_BAR_GRAPH";
  static final public String ADF_FACES_MAP_AND_MAP_THEME_PIE_GRAPH = "ADF_FACES_MAP_AND_MAP_THEME_PIE_GRAPH";
  static final public String ADF_FACES_MAP_AND_MAP_THEME_POINT = "ADF_FACES_MAP_AND_MAP_THEME_POINT";
  static final public String ADF_FACES_MAP_AND_MAP_THEME_COLOR = "ADF_FACES_MAP_AND_MAP_THEME_COLOR";



  /**
   * The table in this class has no row keyed trinidad_faces_graph. A get with this constant
   * therefore has nothing to find here, and getString throws MissingResourceException unless
   * another bundle in the lookup chain supplies the key.
   */
  static final public String TRINIDAD_FACES_GRAPH = "trinidad_faces_graph";
  /**
   * Trinidad chart keys take the ADF chart suffixes with a trinidad_faces_chart_ prefix and reuse
   * the same label text. For example, TRINIDAD_FACES_PIE_CHART and ADF_FACES_PIE_CHART both yield
   * "Pie"; only the prefix keeps the two rows from being one key. There are no Trinidad
   * mixed-frequency, dual-Y or stacked keys.
   */
  static final public String TRINIDAD_FACES_AREA_CHART = "trinidad_faces_chart_area";
  static final public String TRINIDAD_FACES_BAR_CHART = "trinidad_faces_chart_bar";
  static final public String TRINIDAD_FACES_BUBBLE_CHART = "trinidad_faces_chart_bubble";
  static final public String TRINIDAD_FACES_COMBO_CHART = "trinidad_faces_chart_combo";
  static final public String TRINIDAD_FACES_FUNNEL_CHART = "trinidad_faces_chart_funnel";
  static final public String TRINIDAD_FACES_HORIZONTAL_BAR_CHART = "trinidad_faces_chart_horizontal_bar";
  static final public String TRINIDAD_FACES_LINE_CHART = "trinidad_faces_chart_line";
  static final public String TRINIDAD_FACES_PARETO_CHART = "trinidad_faces_chart_pareto";
  static final public String TRINIDAD_FACES_PIE_CHART = "trinidad_faces_chart_pie";
  static final public String TRINIDAD_FACES_RADAR_CHART = "trinidad_faces_chart_radar";
  static final public String TRINIDAD_FACES_SCATTER_CHART = "trinidad_faces_chart_scatter";  
  static final public String TRINIDAD_FACES_STOCK_CANDLE_CHART = "trinidad_faces_chart_stock_candle";
  /**
   * TRINIDAD_FACES_GAUGE resolves to "Gauge". Its four subtypes share the trinidad_faces_gauge_
   * prefix, and get(TRINIDAD_FACES_LED_GAUGE) returns "LED".
   */
  static final public String TRINIDAD_FACES_GAUGE = "trinidad_faces_gauge";
  static final public String TRINIDAD_FACES_DIAL_GAUGE = "trinidad_faces_gauge_dial";
  static final public String TRINIDAD_FACES_STATUS_METER_GAUGE = "trinidad_faces_gauge_status_meter";
  static final public String TRINIDAD_FACES_VERTICAL_STATUS_METER_GAUGE = "trinidad_faces_gauge_vertical_status_meter";
  static final public String TRINIDAD_FACES_LED_GAUGE = "trinidad_faces_gauge_led";
  
  //Graph Properties
  static final public String VE_TITLE = "title";
  /**
   * Every VE_ constant in this class resolves to a table row; VE_GRIDLINES resolves through the
   * key it shares with VE_SHOW_GRIDLINES. For example, get(VE_SUBTITLE) returns "Subtitle" and
   * get(VE_Y2HORIZGRIDLINE) returns "Y2 Horizontal Grid Lines".
   */
  static final public String VE_SUBTITLE = "subtitle";
  static final public String VE_FOOTNOTE = "footnote";
  static final public String VE_LEGENDTITLE = "legendtitle";
  static final public String VE_LEGEND = "legend";  
  static final public String VE_MARKERTEXT = "markertext";
  static final public String VE_HORIZGRIDLINE = "horizgridline";
  static final public String VE_Y2HORIZGRIDLINE = "y2horizgridline";
  static final public String VE_VERTGRIDLINE = "vertgridline";
  /**
   * The reference object, annotation and alert keys yield action wording rather than element
   * names: "Add Reference Object", "Add Annotation" and "Add Alert".
   */
  static final public String VE_REFOBJECT = "refobject";
  static final public String VE_ANNOTATION = "annotation";
  static final public String VE_ALERT = "alert";
  static final public String VE_XAXIS = "xaxis";
  static final public String VE_XAXIS_TITLE = "xaxis_title";
  static final public String VE_O1AXIS = "o1axis";  // Ordinal Axis
  static final public String VE_O1AXIS_TITLE = "o1axis_title";  // Ordinal Axis
  static final public String VE_Y1AXIS = "y1axis";
  static final public String VE_Y1AXIS_TITLE = "y1axis_title";
  static final public String VE_Y2AXIS = "y2axis";
  static final public String VE_Y2AXIS_TITLE = "y2axis_title";
  /**
   * The axis baseline keys are separate from VE_BASELINE, whose key is plain "baseline".
   * get(VE_Y1AXIS_BASELINE) gives "Y1 Axis Baseline", while get(VE_BASELINE) gives just
   * "Baseline".
   */
  static final public String VE_Y1AXIS_BASELINE = "y1axis_baseline";
  static final public String VE_Y2AXIS_BASELINE = "y2axis_baseline";
  /**
   * This key, special_Effects with a capital E, differs only by case from VE_SPECIALEFFECTS,
   * special_effects. Because bundle keys are case-sensitive, they are two rows: this one yields
   * "Configure Special Fill Effects" and the other yields "Special Effects".
   */
  static final public String VE_SPECIAL_EFFECT = "special_Effects";

  /**
   * configure_Font yields "Configure Font". It is a different key from VE_FONT ("font"), which
   * yields "Font".
   */
  static final public String VE_CONFIGUREFONT = "configure_Font";

  static final public String VE_AXIS_TITLE = "axis_Title";
  /**
   * The tick label key is configure_Tick_Label, with mixed case, and yields "Configure Tick
   * Label". A lowercase spelling of that key would not match.
   */
  static final public String VE_TICK_LABEL = "configure_Tick_Label";
  
  static final public String VE_GRIDLINE = "grid_Line";
  static final public String VE_LEGENDTEXT = "configure_Legend_Text";
  static final public String VE_XFORMAT = "configure_X_Format";
  /**
   * The Y1 format key yields "Configure Y Format". The Y2 and X keys yield "Configure Y2 Format"
   * and "Configure X Format", and the marker Y1 key below yields "Y1 Format".
   */
  static final public String VE_Y1FORMAT = "configure_Y1_Format";
  static final public String VE_Y2FORMAT = "configure_Y2_Format";
  static final public String VE_STOCKFORMAT = "configure_Stock_Volume_Format";
  static final public String VE_CONFIGLEGEND = "configure_Legend";
  /**
   * This label is a pattern, "Configure {0} Axis", and get returns it with the placeholder intact.
   * Formatting it with MessageFormat and the argument "Y1" produces "Configure Y1 Axis".
   */
  static final public String VE_CONFIGAXIS = "configure_axis";
  static final public String VE_CONFIGMARKER = "configure_marker";
  /**
   * configure_gradient yields "Configure Gradient Stops". VE_GRADIENT, key show_gradient, yields
   * "Gradient Effect".
   */
  static final public String VE_CONFIGGRADIENT = "configure_gradient";
  //Special Effects      
  static final public String VE_TEXT = "text";  
  /**
   * The special-effects group keys (text, special_effects, value_Labels, number_Values, baseline
   * and font) mix lowercase and capitalised words. Each must be passed exactly as spelled here;
   * for example, get(VE_VALUELABEL) returns "Value Labels".
   */
  static final public String VE_SPECIALEFFECTS = "special_effects";
  static final public String VE_VALUELABEL = "value_Labels";
  static final public String VE_NUMBERVALUES = "number_Values";  
  static final public String VE_BASELINE = "baseline";
  static final public String VE_FONT = "font";

  //Marker Formats
  static final public String VE_MARKER_X1_FORMAT = "marker_x1format";
  /**
   * Marker format keys carry a marker_ prefix and yield short labels such as "X1 Format" and
   * "Stock Volume Format". The prefix keeps them apart from the configure_ format keys above.
   */
  static final public String VE_MARKER_Y1_FORMAT = "marker_y1format";
  static final public String VE_MARKER_Y2_FORMAT = "marker_y2format";
  static final public String VE_MARKER_STOCK_VALUE_FORMAT = "marker_stockvalueformat";
  static final public String VE_NUMBER_FORMAT = "number_format";
  /**
   * number_format yields "Number Format" and configure_number_format yields "Configure Number
   * Format". The two keys differ only by the configure_ prefix.
   */
  static final public String VE_CONFIGURE_NUMBER_FORMAT = "configure_number_format";

  //Graph Toolbar
  static final public String VE_SHOW_GRIDLINES = "show_gridlines";
  /**
   * The key show_hide_toolbar yields "Graph Toolbar".
   */
  static final public String VE_TOOLBAR = "show_hide_toolbar";
  /**
   * This label is the pattern "Click to select {0}". Formatting it with the argument "Legend"
   * gives "Click to select Legend"; get alone returns the braces unreplaced.
   */
  static final public String VE_TOOLTIP = "tooltip";
  static final public String VE_BACKGROUND = "background";
  /**
   * VE_GRIDLINES has the same key text as VE_SHOW_GRIDLINES, show_gridlines. The single row for
   * that key therefore serves both constants, and either one returns "Show Grid Lines".
   */
  static final public String VE_GRIDLINES = "show_gridlines";
  /**
   * show_gradient yields "Gradient Effect" and show_3deffect yields "3D Effect".
   */
  static final public String VE_GRADIENT = "show_gradient";
  static final public String VE_3DEFFECT = "show_3deffect";
  //Pie graph toolbar    
  static final public String VE_SLICELABEL = "slice_label";
  
  
        
  /**
   * Override superclass method
   */
  @Override
  protected Object[][] getContents()
  {
    // Hands back the static resources array itself, with no copy. ListResourceBundle reads it to
    // build its key-to-value lookup, so every row must be a two-element array of a non-null String
    // key and a non-null value. Lookup goes by key, so row order in the table does not affect
    // which text a key returns.
    return resources;
  }

  /**
   * Resolves the bundle with the default locale. ResourceBundle caches loaded bundles, so repeated
   * calls reuse one instance rather than rebuilding the table. The base name must match this
   * class's fully qualified name; moving or renaming the class without updating the string makes
   * getBundle throw MissingResourceException.
   */
  public final static ResourceBundle getBundle()
  {
    return ResourceBundle.getBundle("oracle.adfdtinternal.dvt.datapresdt.resource.DataPresResourceBundle");
  }

  /**
   * Returns the text for one key by way of getBundle. An unknown key throws
   * MissingResourceException and a null key throws NullPointerException. A non-String value would
   * throw ClassCastException, but every value in this table is a String. Results are raw: a caller
   * wanting "Edit Bar Graph" must format the EDIT_GRAPH_TITLE pattern "Edit {0} Graph" with "Bar".
   */
  static public String get(String key)
  {
    // Each call repeats the bundle lookup instead of keeping a reference. The ResourceBundle cache
    // makes this cheap, and it also means a change of default locale between calls can switch
    // which bundle answers.
    return getBundle().getString(key);
  }

  /**
   * Rows hold binding labels, three rows per gallery item, gauge labels, VE_ labels and title
   * patterns. For a gallery item such as BAR_VERT_STACK2Y, the key BAR_VERT_STACK2Y_name gives
   * centered HTML with a <br>, BAR_VERT_STACK2Y_name.help gives a description and
   * BAR_VERT_STACK2Y_title gives "Dual-Y Stacked Bar". Key spellings vary between families, such
   * as BAR_VERT_CLUST2Y against BAR_HORIZ_CLUST_2Y, so built keys must match exactly. The Buffer
   * Types rows return HTML that repeats their key text.
   */
  static final Object[][] resources = {
    {ADF_FACES_GRAPH_BINDING_TYPE, "Graph..."},
    {ADF_FACES_MAP_THEME_BINDING_TYPE, "Geographic Map"},
    {ADF_FACES_THEMATIC_MAP_BINDING_TYPE, "Thematic Map..."},
    {ADF_FACES_THEMATIC_MAP_LAYER_BINDING_TYPE, "Thematic Map Layer..."},
    {ADF_FACES_SEARCH_BINDING_TYPE, "Search..."},
    {ADF_FACES_GANTT_BINDING_TYPE, "Gantt"},
    {ADF_FACES_GAUGE_BINDING_TYPE, "Gauge..."},
    //ADF_FACES binding strings
    {ADF_FACES_GANTT, "Project"},
    {ADF_FACES_SCHEDULING_GANTT, "Scheduling"},
    {ADF_FACES_RESOURCEUTILIZATION_GANTT, "Resource Utilization"},
    {TRINIDAD_FACES_GAUGE_BINDING_TYPE, "Trinidad Gauges..."},
    {TRINIDAD_FACES_GRAPH_BINDING_TYPE, "Trinidad Graphs..."},
    {ADF_FACES_GRAPH, "Advanced Graph..."},
    {ADF_FACES_BAR_MIXED_FREQUENCY_CHART, "Bar (Mixed Frequency)..."},
    {ADF_FACES_DUAL_Y_BAR_CHART, "Bar (Dual Y)..."},
    {ADF_FACES_HORIZONTAL_STACKED_BAR_CHART, "Bar (Horizontal Stacked)..."},
    {ADF_FACES_STACKED_BAR_CHART, "Bar (Stacked)..."},
    {ADF_FACES_DUAL_Y_COMBO_CHART, "Combination (Dual Y)..."},
    {ADF_FACES_DUAL_Y_LINE_CHART, "Line (Dual Y)..."},
    {ADF_FACES_LINE_MIXED_FREQUENCY_CHART, "Line (Mixed Frequency)..."},
    {ADF_FACES_PIVOT_TABLE, "ADF Pivot Table..."},
    {ADF_FACES_HV, "Hierarchy Viewer..."},
    
    {ADF_FACES_THEMATIC_MAP, "Thematic Map"},
    {ADF_FACES_THEMATIC_MAP_REGION_LAYER, "Thematic Map Region Layer"},
    {ADF_FACES_THEMATIC_MAP_POINT_LAYER, "Thematic Map Point Layer"},
    {ADF_FACES_THEMATIC_MAP_CUSTOM_LAYER, "Thematic Map Custom Layer"},

    {ADF_FACES_SEARCH, "Search"},

    {ADF_FACES_MAP_THEME_BAR_GRAPH, "Bar Graph Theme..."},
    {ADF_FACES_MAP_THEME_PIE_GRAPH, "Pie Graph Theme..."},
    {ADF_FACES_MAP_THEME_POINT, "Point Theme..."},
    {ADF_FACES_MAP_THEME_COLOR, "Color Theme..."},

    {ADF_FACES_MAP_AND_MAP_THEME_BAR_GRAPH, "Map and Bar Graph Theme..."},
    {ADF_FACES_MAP_AND_MAP_THEME_PIE_GRAPH, "Map and Pie Graph Theme..."},
    {ADF_FACES_MAP_AND_MAP_THEME_POINT, "Map and Point Theme..."},
    {ADF_FACES_MAP_AND_MAP_THEME_COLOR, "Map and Color Theme..."},

    {"adf_faces_chart_MasterKey", "Graph &Types:"},    
    {"adf_faces_chart_detailMasterKey", "&Quick Start Layouts:"},
    
    // Buffer Types

    {"USA_name", "<html><center>USA_name</html>"},
    {"USA_name.help", "<html><center>USA_name_help</html>"},

    {"USA_STATE_name", "<html><center>USA_STATE_name</html>"},
    {"USA_STATE_name.help", "<html><center>USA_STATE_name_help</html>"},

    {"USA_COUNTY_name", "<html><center>USA_COUNTY_name</html>"},
    {"USA_COUNTY_name.help", "<html><center>USA_COUNTY_name_help</html>"},
    
    {"USA_CITY_name", "<html><center>USA_CITY_name</html>"},
    {"USA_CITY_name.help", "<html><center>USA_CITY_name_help</html>"},

    {"WORLD_name", "<html><center>WORLD_name</html>"},
    {"WORLD_name.help", "<html><center>WORLD_name_help</html>"},
    
    {"WORLD_COUNTRY_name", "<html><center>WORLD_COUNTRY_name</html>"},
    {"WORLD_COUNTRY_name.help", "<html><center>WORLD_COUNTRY_name_help</html>"},

    {"WORLD_ADMIN_name", "<html><center>WORLD_ADMIN_name</html>"},
    {"WORLD_ADMIN_name.help", "<html><center>WORLD_ADMIN_name_help</html>"},

    {"WORLD_CITY_name", "<html><center>WORLD_CITY_name</html>"},
    {"WORLD_CITY_name.help", "<html><center>WORLD_CITY_name_help</html>"},
    
    //constants for HV - start
    {"adf_faces_hv_MasterKey", "Hiearchy Viewer &Types:"},
    {"adf_faces_hv_detailMasterKey", "&Quick Start Layouts:"},
    {"hv_vtd", "<html><center>Vertical<br> Top Down</html>"},
    {"hv_vbu", "<html><center>Vertical <br>Bottom Up</html> "},
    {"hv_hlr", "<html><center>Horizontal Left <br>to Right</html>"},
    {"hv_hrl", "<html><center>Horizontal Right <br>to Left</html>"},
    {"hv_t", "<html><center>Tree</html>"},
    {"hv_r", "<html><center>Radial</html>"},
    {"hv_basic", "<html><center>Basic</html>"},
    {"hv_mz", "<html><center>Multi-Zoom</html>"},

    {"adf_faces_gauge_MasterKey", "Gauge &Types:"},
    {"adf_faces_gauge_dial", "Dial"},
    {"adf_faces_gauge_status_meter", "Status Meter"},    
    {"adf_faces_gauge_vertical_status_meter", "Status Meter (Vertical)"},
    {"adf_faces_gauge_led", "LED"},
    
    {"CREATE_MAP_TOOLBAR_TITLE", "Create Map Toolbar"},

    {ADF_FACES_AREA_CHART, "Area"},
    {ADF_FACES_BAR_CHART, "Bar"},
    {ADF_FACES_HORIZONTAL_BAR_CHART, "Bar (Horizontal)"},
    {ADF_FACES_BUBBLE_CHART, "Bubble"},
    {ADF_FACES_COMBO_CHART, "Combination"},
    {ADF_FACES_FUNNEL_CHART, "Funnel"},
    {ADF_FACES_GAUGE, "Gauge"},
    {ADF_FACES_LINE_CHART, "Line"},
    {ADF_FACES_PARETO_CHART, "Pareto"},
    {ADF_FACES_PIE_CHART, "Pie"},
    {ADF_FACES_RADAR_CHART, "Radar"},
    {ADF_FACES_SCATTER_CHART, "Scatter/Polar"},
    {ADF_FACES_STOCK_CANDLE_CHART, "Stock"},
    {ADF_FACES_SPARKCHART, "Spark Chart"},

    {TRINIDAD_FACES_AREA_CHART, "Area"},
    {TRINIDAD_FACES_BAR_CHART, "Bar"},
    {TRINIDAD_FACES_HORIZONTAL_BAR_CHART, "Bar (Horizontal)"},
    {TRINIDAD_FACES_BUBBLE_CHART, "Bubble"},
    {TRINIDAD_FACES_COMBO_CHART, "Combination"},
    {TRINIDAD_FACES_FUNNEL_CHART, "Funnel"},
    {TRINIDAD_FACES_LINE_CHART, "Line"},
    {TRINIDAD_FACES_PARETO_CHART, "Pareto"},
    {TRINIDAD_FACES_PIE_CHART, "Pie"},
    {TRINIDAD_FACES_RADAR_CHART, "Radar"},
    {TRINIDAD_FACES_SCATTER_CHART, "Scatter/Polar"},
    {TRINIDAD_FACES_STOCK_CANDLE_CHART, "Stock"},

    {TRINIDAD_FACES_GAUGE, "Gauge"},
    {TRINIDAD_FACES_DIAL_GAUGE, "Dial"},
    {TRINIDAD_FACES_STATUS_METER_GAUGE, "Status Meter"},
    {TRINIDAD_FACES_VERTICAL_STATUS_METER_GAUGE, "Status Meter (Vertical)"},
    {TRINIDAD_FACES_LED_GAUGE, "LED"},

    {"CREATE_GRAPH_TITLE", "Create {0} Graph"},
    {"EDIT_GRAPH_TITLE", "Edit {0} Graph"},
    {"CREATE_ADVANCED_GRAPH_TITLE", "Create Graph"},
    {"EDIT_ADVANCED_GRAPH_TITLE", "Edit Graph"},

    {"CREATE_GAUGE_TITLE", "Create {0} Gauge"},
    {"EDIT_GAUGE_TITLE", "Edit {0} Gauge"},

    {"CREATE_SPARKCHART_TITLE", "Create {0} Sparkchart"},
    {"EDIT_SPARKCHART_TITLE", "Edit {0} Sparkchart"},

    {"AREA_VERT_ABS_name", "<html><center>Area</html>"},
    {"AREA_VERT_ABS_SPLIT2Y_name", "<html><center>Split Dual-Y<br>Area</html>"},
    {"AREA_VERT_PERCENT_name", "<html><center>Percent Area</html>"},
    {"AREA_VERT_STACK_name", "<html><center>Stacked Area</html>"},
    {"AREA_VERT_STACK_SPLIT2Y_name", "<html><center>Split Dual-Y<br>Stacked Area</html>"},

    {"BAR_VERT_CLUST_name", "<html><center>Bar</html>"},
    {"BAR_VERT_CLUST2Y_name", "<html><center>Dual-Y Bar</html>"},
    {"BAR_VERT_CLUST_SPLIT2Y_name", "<html><center>Split Dual-Y<br>Bar</html>"},
    {"BAR_VERT_PERCENT_name", "<html><center>Percent</html>"},
    {"BAR_VERT_STACK_name", "<html><center>Stacked Bar</html>"},
    {"BAR_VERT_STACK2Y_name", "<html><center>Dual-Y<br>Stacked Bar</html>"},
    {"BAR_VERT_STACK_SPLIT2Y_name", "<html><center>Split Dual-Y<br>Stacked Bar</html>"},
    {"BAR_VERT_FLOAT_STACK_name", "<html><center>Floating<br>Stacked Bar</html>"},

    {"BAR_HORIZ_CLUST_name", "<html><center>Bar</html>"},
    {"BAR_HORIZ_CLUST_2Y_name", "<html><center>Dual-Y Bar</html>"},
    {"BAR_HORIZ_CLUST_SPLIT2Y_name", "<html><center>Split Dual-Y<br>Bar</html>"},
    {"BAR_HORIZ_PERCENT_name", "<html><center>Percent</html>"},
    {"BAR_HORIZ_STACK_name", "<html><center>Stacked Bar</html>"},
    {"BAR_HORIZ_STACK_2Y_name", "<html><center>Dual-Y<br>Stacked Bar</html>"},
    {"BAR_HORIZ_STACK_SPLIT2Y_name", "<html><center>Split Dual-Y<br>Stacked Bar</html>"},

    {"LINE_VERT_ABS_name", "<html><center>Line</html>"},
    {"LINE_VERT_ABS_2Y_name", "<html><center>Dual-Y Line</html>"},
    {"LINE_VERT_ABS_SPLIT2Y_name", "<html><center>Split Dual-Y<br>Line</html>"},
    {"LINE_VERT_PERCENT_name", "<html><center>Percent Line</html>"},
    {"LINE_VERT_STACK_name", "<html><center>Stacked Line</html>"},
    {"LINE_VERT_STACK_2Y_name", "<html><center>Dual-Y<br>Stacked Line</html>"},
    {"LINE_VERT_STACK_SPLIT2Y_name", "<html><center>Split Dual-Y<br>Stacked Line</html>"},
    {"LINE_MIXED_FREQUENCY_name", "<html><center>Mixed Frequency<br>Line</html>"},

    {"COMBINATION_VERT_ABS_name", "<html><center>Combination</html>"},
    {"COMBINATION_VERT_ABS_2Y_name", "<html><center>Dual-Y<br>Combination</html>"},

    {"PARETO_name", "<html><center>Pareto</html>"},

    {"PIE_name", "<html><center>Pie</html>"},
    {"PIE_MULTI_name", "<html><center>Multiple Pie</html>"},
    {"PIE_BAR_name", "<html><center>Pie-Bar</html>"},

    {"RING_name", "<html><center>Ring</html>"},
    {"RING_MULTI_name", "<html><center>Multiple Ring</html>"},
    {"RING_BAR_name", "<html><center>Ring-Bar</html>"},

    {"POLAR_name", "<html><center>Polar</html>"},
    {"RADAR_LINE_name", "<html><center>Radar</html>"},
    {"SCATTER_name", "<html><center>Scatter</html>"},
    {"SCATTER_2Y_name", "<html><center>Dual-Y Scatter</html>"},
    {"BUBBLE_name", "<html><center>Bubble</html>"},
    {"BUBBLE_2Y_name", "<html><center>Dual-Y Bubble</html>"},

    {"STOCK_HILO_CLOSE_name", "<html><center>Hi-Lo-Close</html>"},
    {"STOCK_HILO_CLOSE_VOLUME_name", "<html><center>Hi-Lo-Close<br>with Volume</html>"},
    {"STOCK_OHLC_CANDLE_name", "<html><center>Open-Hi-Lo-Close<br>Candle</html>"},
    {"STOCK_OHLC_CANDLE_VOLUME_name", "<html><center>Open-Hi-Lo-Close<br>Candle with Volume</html>"},
    {"STOCK_CANDLE_name", "<html><center>Open-Close Candle</html>"},
    {"STOCK_CANDLE_VOLUME_name", "<html><center>Open-Close<br>Candle with Volume</html>"},
    {"STOCK_OPEN_HILO_CLOSE_name", "<html><center>Open-Hi-Lo-Close</html>"},
    {"STOCK_VOLUME_name", "<html><center>Open-Hi-Lo-Close<br>with Volume</html>"},
    
    {"FUNNEL_name", "<html><center>Funnel</html>"},

    {"DIAL_name", "<html><center>Dial</html>"},
    {"DIAL_THRESHOLDS_name", "<html><center>Dial<br>with Thresholds</html>"},
    {"DIAL_SET_name", "<html><center>Dial Set</html>"},
    {"STATUSMETER_name", "<html><center>Horizontal<br>Status Meter</html>"},
    {"STATUSMETER_THRESHOLDS_name", "<html><center>Horizontal<br>Status Meter<br>with Thresholds</html>"},
    {"STATUSMETER_SET_name", "<html><center>Horizontal<br>Status Meter Set</html>"},
    {"VERTICALSTATUSMETER_name", "<html><center>Vertical<br>Status Meter</html>"},
    {"VERTICALSTATUSMETER_THRESHOLDS_name", "<html><center>Vertical<br>Status Meter<br>with Thresholds</html>"},
    {"VERTICALSTATUSMETER_SET_name", "<html><center>Vertical<br>Status Meter Set</html>"},
    {"LED_name", "<html><center>LED</html>"},
    {"LED_ARROW_name", "<html><center>Arrow LED</html>"},
    {"LED_RECTANGLE_name", "<html><center>Rectangular LED</html>"},
    {"LED_TRIANGLE_name", "<html><center>Triangle LED</html>"},
    {"LED_SET_name", "<html><center>LED Set</html>"},
    
    //constants for HV - start
    {"hv_vtd.help", "<html>Hierarchy Viewer with vertical <br> top down layout.</html>"},
    {"hv_vbu.help", "<html>Hierarchy Viewer with vertical <br> bottom up layout.</html>"},
    {"hv_hlr.help", "<html>Hierarchy Viewer with horizontal <br> left-to-right layout.</html>"},
    {"hv_hrl.help", "<html>Hierarchy Viewer with horizontal <br> right-to-left layout.</html>"},
    {"hv_t.help", "<html>Hierarchy Viewer with tree layout.</html>"},
    {"hv_r.help", "<html>Hierarchy Viewer with radial layout.</html>"},

    {"AREA_VERT_ABS_name.help", "<html>Overlapping areas show values.  Use to show spikes in data.</html>"},
    {"AREA_VERT_ABS_SPLIT2Y_name.help", "<html>Overlapping areas show values. Each Y-Axis can use a different scale.</html>"},
    {"AREA_VERT_PERCENT_name.help", "<html>Areas show percentage of total. Use to show change in percentage over time.</html>"},
    {"AREA_VERT_STACK_name.help", "<html>Areas are stacked on top of each other, showing cumulative totals for each group.</html>"},
    {"AREA_VERT_STACK_SPLIT2Y_name.help", "<html>Stacked areas show cumulative values. Each Y-Axis can use a different scales.</html>"},

    {"BAR_VERT_CLUST_name.help", "<html>Each bar shows a value. Use to show trends or to compare values.</html>"},
    {"BAR_VERT_CLUST2Y_name.help", "<html>Groups of bars show values. Each Y-Axis can use a different scale.</html>"},
    {"BAR_VERT_CLUST_SPLIT2Y_name.help", "<html>Groups of bars show values. Each Y-Axis can use a different scale.</html>"},
    {"BAR_VERT_PERCENT_name.help", "<html>Bars show cumulative percentages. Use to show change in percentage over time.</html>"},
    {"BAR_VERT_STACK_name.help", "<html>Bars are stacked to show cumulative totals. Use to show trends and relationships at the same time.</html>"},
    {"BAR_VERT_STACK2Y_name.help", "<html>Bars are stacked to show cumulative totals. Each Y-Axis can use a different scale.</html>"},
    {"BAR_VERT_STACK_SPLIT2Y_name.help", "<html>Bars are stacked to show cumulative totals. Each Y-Axis can use a different scales.</html>"},
    {"BAR_VERT_FLOAT_STACK_name.help", "<html>Bars rise above or below a baseline. Use to show the flow of positive and negative trends in data.</html>"},

    {"BAR_HORIZ_CLUST_name.help", "<html>Each bar shows a value. Use to show trends or to compare values.</html>"},
    {"BAR_HORIZ_CLUST_2Y_name.help", "<html>Groups of bars show values. Each Y-Axis can use a different scale.</html>"},
    {"BAR_HORIZ_CLUST_SPLIT2Y_name.help", "<html>Groups of bars show values. Each Y-Axis can use a different scale.</html>"},
    {"BAR_HORIZ_PERCENT_name.help", "<html>Bars show cumulative percentages. Use to show change in percentage over time.</html>"},
    {"BAR_HORIZ_STACK_name.help", "<html>Bars are stacked to show cumulative totals. Use to show trends and relationships at the same time.</html>"},
    {"BAR_HORIZ_STACK_2Y_name.help", "<html>Bars are stacked to show cumulative totals. Each Y-Axis can use a different scale.</html>"},
    {"BAR_HORIZ_STACK_SPLIT2Y_name.help", "<html>Bars are stacked to show cumulative totals. Each Y-Axis can use a different scales.</html>"},

    {"LINE_VERT_ABS_name.help", "<html>Lines show values. Use to show trends or to compare values.</html>"},
    {"LINE_VERT_ABS_2Y_name.help", "<html>Lines show values. Each Y-Axis can use a different scale.</html>"},
    {"LINE_VERT_ABS_SPLIT2Y_name.help", "<html>Lines show values. Each Y-Axis can use a different scale.</html>"},
    {"LINE_VERT_PERCENT_name.help", "<html>Lines show cumulative percentages. Use to show change in percentage over time.</html>"},
    {"LINE_VERT_STACK_name.help", "<html>Lines show cumulative totals. Use to show trends and relationships at the same time.</html>"},
    {"LINE_VERT_STACK_2Y_name.help", "<html>Lines show cumulative totals. Each Y-Axis can use a different scale.</html>"},
    {"LINE_VERT_STACK_SPLIT2Y_name.help", "<html>Lines show cumulative totals. Each Y-Axis can use a different scale.</html>"},
    {"LINE_MIXED_FREQUENCY_name.help", "<html>Lines show values whose locations along the horizontal Time axis are variable.  Time locations for the different lines are not synchronized.</html>"},

    {"COMBINATION_VERT_ABS_name.help", "<html>Combines bars and lines, bars and areas, lines and areas, or all three.</html>"},
    {"COMBINATION_VERT_ABS_2Y_name.help", "<html>Combines bars and lines, bars and areas, lines and areas, or all three and shows values. Each Y-Axis can use a different scale.</html>"},

    {"PARETO_name.help", "<html>Bars show values that make up a whole; a line shows the cumulative percentage of the whole that the bars so far comprise. Use to identify sources or causes of defects.</html>"},

    {"PIE_name.help", "<html>Use to show percentage of a total.</html>"},
    {"PIE_MULTI_name.help", "<html>Use to show percentages of multiple totals.</html>"},
    {"PIE_BAR_name.help", "<html>Pie graph, with extra detail for one slice. Detail appears in a stacked bar that is connected to the slice.</html>"},

    {"RING_name.help", "<html>Use to show percentage of a total. The total pie value appears in the hole in the center.</html>"},
    {"RING_MULTI_name.help", "<html>Use to show percentage of multiple totals.</html>"},
    {"RING_BAR_name.help", "<html>Ring graph, with extra detail for one slice. Detail appears in a stacked bar that is connected to the slice.</html>"},

    {"POLAR_name.help", "<html>Circular scatter graph. Use to show data that is directional in nature.</html>"},
    {"RADAR_LINE_name.help", "<html>Circular line graph. Use to show cyclical patterns, such as monthly sales for the past 3 years.</html>"},

    {"SCATTER_name.help", "<html>Location of each data point shows 2 values. Use to compare 2 values that each have many values.</html>"},
    {"SCATTER_2Y_name.help", "<html>Location of each data point shows 2 values. Use to compare 2 values that each have many values. Each Y-Axis can use a different scale.</html>"},

    {"BUBBLE_name.help", "<html>Location and size of each bubble shows 3 values. Use to compare many data values.</html>"},
    {"BUBBLE_2Y_name.help", "<html>Location and size of each bubble shows 2 values. Use to compare many data values. Each Y-Axis can use a different scale.</html>"},

    {"STOCK_HILO_CLOSE_name.help", "<html>Stock graph that shows high, low, and closing values.</html>"},
    {"STOCK_HILO_CLOSE_VOLUME_name.help", "<html>Stock graph that shows high, low, and closing values, as well as trading volume.</html>"},
    {"STOCK_OPEN_HILO_CLOSE_name.help", "<html>Stock graph that shows opening, high, low, and closing values.</html>"},
    {"STOCK_VOLUME_name.help", "<html>Stock graph that shows opening, high, low, and closing values, as well as trading volume.</html>"},
    {"STOCK_CANDLE_name.help", "<html>Candle stock graph that shows opening and closing values.</html>"},
    {"STOCK_CANDLE_VOLUME_name.help", "<html>Candle stock graph that shows opening and closing values, as well as trading volume.</html>"},
    {"STOCK_OHLC_CANDLE_name.help", "<html>Candle stock graph that shows opening, high, low, and closing values.</html>"},
    {"STOCK_OHLC_CANDLE_VOLUME_name.help", "<html>Candle stock graph that shows opening, high, low, and closing values, as well as trading volume.</html>"},
    
    {"FUNNEL_name.help", "<html>Funnel Chart.</html>"},
    
    
    {"DIAL_name.help", "<html>Creates a gauge that indicates its metric value along an arc. This type of gauge usually has an indicator in the shape of a line or an arrow that points to the value that the gauge is plotting.</html>"},
    {"DIAL_THRESHOLDS_name.help", "<html>Dial gauge with thresholds.</html>"},
    {"DIAL_SET_name.help", "<html>Dial gauge set</html>"},
    {"STATUSMETER_name.help", "<html>Creates a gauge that indicates the progress of a task or the level of some measurement along a horizontal rectangular bar. An inner rectangle shows the current level of a measurement against the ranges marked on an outer rectangle.</html>"},
    {"STATUSMETER_THRESHOLDS_name.help", "<html>Horizontal status meter gauge with thresholds.</html>"},
    {"STATUSMETER_SET_name.help", "<html>Horizontal status meter gauge set.</html>"},
    {"VERTICALSTATUSMETER_name.help", "<html>Creates a gauge that indicates the progress of a task of the level of some measurement along a vertical rectangular bar.</html>"},
    {"VERTICALSTATUSMETER_THRESHOLDS_name.help", "<html>Vertical status meter gauge with thresholds.</html>"},
    {"VERTICALSTATUSMETER_SET_name.help", "<html>Vertical status meter gauge set.</html>"},
    {"LED_name.help", "<html>Creates a gauge that depicts graphically a measurement, such as key performance indicator (KPI). Several styles of graphics are available for LED gauges such as arrows that indicate good (up arrow), fair (left- or right- pointing arrow), and poor (down arrow).</html>"},
    {"LED_ARROW_name.help", "<html>Arrow shape LED gauge.</html>"},
    {"LED_RECTANGLE_name.help", "<html>Rectangular shape LED gauge.</html>"},
    {"LED_TRIANGLE_name.help", "<html>Triangle shape LED gauge.</html>"},
    {"LED_SET_name.help", "<html>LED gauge set.</html>"},

    //Gallery Item Titles
    {"AREA_VERT_ABS_title", "Area"},
    {"AREA_VERT_ABS_SPLIT2Y_title", "Split Dual-Y Area"},
    {"AREA_VERT_PERCENT_title", "Percent Area"},
    {"AREA_VERT_STACK_title", "Stacked Area"},
    {"AREA_VERT_STACK_SPLIT2Y_title", "Split Dual-Y Stacked Area"},

    {"BAR_VERT_CLUST_title", "Bar"},
    {"BAR_VERT_CLUST2Y_title", "Dual-Y Bar"},
    {"BAR_VERT_CLUST_SPLIT2Y_title", "Split Dual-Y Bar"},
    {"BAR_VERT_PERCENT_title", "Percent"},
    {"BAR_VERT_STACK_title", "Stacked Bar"},
    {"BAR_VERT_STACK2Y_title", "Dual-Y Stacked Bar"},
    {"BAR_VERT_STACK_SPLIT2Y_title", "Split Dual-Y Stacked Bar"},
    {"BAR_VERT_FLOAT_STACK_title", "Floating Stacked Bar"},

    {"BAR_HORIZ_CLUST_title", "Horizontal Bar"},
    {"BAR_HORIZ_CLUST_2Y_title", "Horizontal Dual-Y Bar"},
    {"BAR_HORIZ_CLUST_SPLIT2Y_title", "Horizontal Split Dual-Y Bar"},
    {"BAR_HORIZ_PERCENT_title", "Horizontal Percent"},
    {"BAR_HORIZ_STACK_title", "Horizontal Stacked Bar"},
    {"BAR_HORIZ_STACK_2Y_title", "Horizontal Dual-Y Stacked Bar"},
    {"BAR_HORIZ_STACK_SPLIT2Y_title", "Horizontal Split Dual-Y Stacked Bar"},

    {"LINE_VERT_ABS_title", "Line"},
    {"LINE_VERT_ABS_2Y_title", "Dual-Y Line"},
    {"LINE_VERT_ABS_SPLIT2Y_title", "Split Dual-Y Line"},
    {"LINE_VERT_PERCENT_title", "Percent Line"},
    {"LINE_VERT_STACK_title", "Stacked Line"},
    {"LINE_VERT_STACK_2Y_title", "Dual-Y Stacked Line"},
    {"LINE_VERT_STACK_SPLIT2Y_title", "Split Dual-Y Stacked Line"},
    {"LINE_MIXED_FREQUENCY_title", "Mixed Frequency Line"},

    {"COMBINATION_VERT_ABS_title", "Combination"},
    {"COMBINATION_VERT_ABS_2Y_title", "Dual-Y Combination"},

    {"PARETO_title", "Pareto"},

    {"PIE_title", "Pie"},
    {"PIE_MULTI_title", "Multiple Pie"},
    {"PIE_BAR_title", "Pie-Bar"},

    {"RING_title", "Ring"},
    {"RING_MULTI_title", "Multiple Ring"},
    {"RING_BAR_title", "Ring-Bar"},

    {"POLAR_title", "Polar"},
    {"RADAR_LINE_title", "Radar"},
    {"SCATTER_title", "Scatter"},
    {"SCATTER_2Y_title", "Dual-Y Scatter"},
    {"BUBBLE_title", "Bubble"},
    {"BUBBLE_2Y_title", "Dual-Y Bubble"},
    {"STOCK_HILO_CLOSE_title", "Hi-Lo-Close"},
    {"STOCK_HILO_CLOSE_VOLUME_title", "Hi-Lo-Close with Volume"},
    {"STOCK_OHLC_CANDLE_title", "Open-Hi-Lo-Close Candle"},
    {"STOCK_OHLC_CANDLE_VOLUME_title", "Open-Hi-Lo-Close Candle with Volume"},
    {"STOCK_CANDLE_title", "Open-Close Candle"},
    {"STOCK_CANDLE_VOLUME_title", "Open-Close Candle with Volume"},
    {"STOCK_OPEN_HILO_CLOSE_title", "Open-Hi-Lo-Close"},
    {"STOCK_VOLUME_title", "Open-Hi-Lo-Close with Volume"},
    
    {"FUNNEL_title", "Funnel"},
    
    {"DIAL_title", "Dial"},
    {"DIAL_THRESHOLDS_title", "Dial with Thresholds"},
    {"DIAL_SET_title", "Dial Set"},
    {"STATUSMETER_title", "Horizontal Status Meter"},
    {"STATUSMETER_THRESHOLDS_title", "Horizontal Status Meter with Thresholds"},
    {"STATUSMETER_SET_title", "Horizontal Status Meter Set"},
    {"VERTICALSTATUSMETER_title", "Vertical Status Meter"},
    {"VERTICALSTATUSMETER_THRESHOLDS_title", "Vertical Status Meter with Thresholds"},
    {"VERTICALSTATUSMETER_SET_title", "Vertical Status Meter Set"},
    {"LED_title", "LED"},
    {"LED_ARROW_title", "Arrow LED"},
    {"LED_RECTANGLE_title", "Rectangular LED"},
    {"LED_TRIANGLE_title", "Triangle LED"},
    {"LED_SET_title", "LED Set"},
        
    {"GAUGE_TOP_LABEL", "Top Label"},
    {"GAUGE_BOTTOM_LABEL", "Bottom Label"},
    {"GAUGE_LOW_THRESHOLD", "Low"},
    {"GAUGE_MEDIUM_THRESHOLD", "Medium"},
    {"GAUGE_HIGH_THRESHOLD", "High"},
    {"GAUGE_LEGEND_TITLE", "Legend Title"},

    {VE_TITLE, "Title"},
    {VE_SUBTITLE, "Subtitle"},
    {VE_FOOTNOTE, "Footnote"},
    {VE_LEGEND, "Legend"},
    {VE_LEGENDTITLE, "Legend Title"},
    {VE_MARKERTEXT, "Marker Text"},
    {VE_HORIZGRIDLINE, "Horizontal Grid Lines"},
    {VE_Y2HORIZGRIDLINE, "Y2 Horizontal Grid Lines"},
    {VE_VERTGRIDLINE, "Vertical Grid Lines"},
    {VE_REFOBJECT, "Add Reference Object"},
    {VE_ANNOTATION, "Add Annotation"},
    {VE_ALERT, "Add Alert"},
    {VE_XAXIS, "X Axis"},
    {VE_XAXIS_TITLE, "X Axis Title"},
    {VE_O1AXIS, "Ordinal Axis"},
    {VE_O1AXIS_TITLE, "Ordinal Axis Title"},
    {VE_Y1AXIS, "Y1 Axis"},
    {VE_Y1AXIS_TITLE, "Y1 Axis Title"},
    {VE_Y1AXIS_BASELINE, "Y1 Axis Baseline"},
    {VE_Y2AXIS, "Y2 Axis"},
    {VE_Y2AXIS_TITLE, "Y2 Axis Title"},
    {VE_Y2AXIS_BASELINE, "Y2 Axis Baseline"},
    {VE_SPECIAL_EFFECT, "Configure Special Fill Effects"},
    {VE_CONFIGUREFONT, "Configure Font"},

    {VE_AXIS_TITLE, "Axis Title"},
    {VE_TICK_LABEL, "Configure Tick Label"},

    {VE_GRIDLINE, "Grid Line"},
    {VE_LEGENDTEXT, "Configure Legend Text"},
    {VE_CONFIGLEGEND, "Configure Legend"},
    {VE_XFORMAT, "Configure X Format"},
    {VE_Y1FORMAT, "Configure Y Format"},
    {VE_Y2FORMAT, "Configure Y2 Format"},
    {VE_STOCKFORMAT, "Configure Stock Volume Format"},
    {VE_GRADIENT, "Gradient Effect"},
    {VE_3DEFFECT, "3D Effect"},
    {VE_CONFIGAXIS, "Configure {0} Axis"},
    {VE_CONFIGMARKER, "Configure Marker"},
    {VE_CONFIGGRADIENT, "Configure Gradient Stops"},
    {VE_TEXT, "Text"},
    {VE_SPECIALEFFECTS, "Special Effects"},
    {VE_VALUELABEL, "Value Labels"},
    {VE_NUMBERVALUES, "Number Values"},
    {VE_BASELINE, "Baseline"},
    {VE_FONT, "Font"},
    
    {VE_MARKER_X1_FORMAT, "X1 Format"},
    {VE_MARKER_Y1_FORMAT, "Y1 Format"},
    {VE_MARKER_Y2_FORMAT, "Y2 Format"},
    {VE_MARKER_STOCK_VALUE_FORMAT, "Stock Volume Format"},
    {VE_NUMBER_FORMAT, "Number Format"},
    {VE_CONFIGURE_NUMBER_FORMAT, "Configure Number Format"},
    {VE_SHOW_GRIDLINES, "Show Grid Lines"},
    {VE_TOOLBAR, "Graph Toolbar"},
    //Pie Graph Toolbar
    {VE_SLICELABEL, "Configure Slice Label"},
    {VE_TOOLTIP, "Click to select {0}"},
    {VE_BACKGROUND, "Configure Background"},

 
  };
}
