/*
 * Supplies the English display names, dialog titles, labels, instructions and validation messages
 * as key/value string pairs through the standard ResourceBundle lookup. The getContents override
 * hands the static contents table to ListResourceBundle, which reads it on the first lookup and
 * answers later getString calls from that. The public key fields let callers name some entries
 * through a field instead of a literal, and the table uses those same fields as its keys. A caller
 * asking for a key that is absent here, and absent from any parent bundle, gets a
 * MissingResourceException from ResourceBundle.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.resource;

import java.util.ListResourceBundle;

/**
 * <code>MetadataBundle</code> contains the English language
 * resources for the data visualization design-time metadata.
 *
 */
public class MetadataBundle extends ListResourceBundle
{

  /**
   * Key for the text shown when preview data cannot be retrieved. The text ends in a colon and a
   * space, so callers can append a detail after it. The static field is not final, so its value is
   * read when the class initializes. The contents table captures that string as its key at that
   * moment. If the field is reassigned later, code that looks up through the field would ask for a
   * key the table does not hold.
   */
  public static String PV_NO_DATA =  "PV_NO_DATA";
  /**
   * Key for the retrieval-failure text that ends in a full stop with nothing after it, for use
   * when there is no detail to append. It is read into the contents table the same way as
   * PV_NO_DATA.
   */
  public static String PV_NO_DATA_NULL = "PV_NO_DATA_NULL";
  /**
   * Key for the advice text shown when a graph preview fails. It is declared above contents so it
   * already holds its value when the static table is built. Static fields initialize in the order
   * they appear in the source.
   */
  public static String PV_CANNOT_PREVIEW = "PV_CANNOT_PREVIEW";
  /**
   * Key for the text that points the user to the log output. Like the other PV fields, it is the
   * same string as its own key name, so a caller using either the field or the literal reaches the
   * same entry.
   */
  public static String PV_SEE_LOG = "PV_SEE_LOG";

  /** Archive Display Name */
  public static final String DISPLAY_NAME =
    "DISPLAY_NAME";

  /** Trinidad Archive Display Name */
  public static final String TRINIDAD_DISPLAY_NAME =
    "TRINIDAD_DISPLAY_NAME";

  /**
   * The overriding method for getContents that
   * allows access to the resources through a
   * name/value system.
   */
  @Override
  protected Object[][] getContents()
  {
    // Returns the shared static array itself on every call. ListResourceBundle reads it once, on
    // the first lookup, into its own map, and later lookups use that map. A pair whose key or
    // value is null makes that first load throw NullPointerException. Because the pairs go into a
    // map, a key that appears more than once keeps the value of its last pair.
    return contents;
  }



    /**
     * Each row is a two-element pair: the key a caller passes to getString, then the English text.
     * Rows are grouped by component, such as graph, gauge, gantt, pivot table, hierarchy viewer
     * and map, and then by dialogs, palette, validation and property categories. Values holding
     * {0} are patterns whose placeholder the caller must fill. Ampersands are stored verbatim, and
     * this bundle does not interpret them. Bundles for other locales that use this base name fall
     * back here for any key they lack.
     */
    static final Object[][] contents = {

      // Archive Display Name
      { DISPLAY_NAME, "ADF Data Visualizations" },

      { TRINIDAD_DISPLAY_NAME, "Trinidad Data Visualizations" },

      { "GRAPH_DISPLAY_NAME", "Advanced Graph" },
      { "AREA_GRAPH_DISPLAY_NAME", "Area" },
      { "BAR_GRAPH_DISPLAY_NAME", "Bar" },
      { "DUAL_Y_BAR_GRAPH_DISPLAY_NAME", "Bar (Dual Y)"},
      { "HORIZONTAL_BAR_GRAPH_DISPLAY_NAME", "Bar (Horizontal)"},
      { "HORIZONTAL_STACKED_BAR_GRAPH_DISPLAY_NAME", "Bar (Horizontal Stacked)"},
      { "STACKED_BAR_GRAPH_DISPLAY_NAME", "Bar (Stacked)"},
      { "BUBBLE_GRAPH_DISPLAY_NAME", "Bubble" },
      { "COMBO_GRAPH_DISPLAY_NAME", "Combination" },
      { "DUAL_Y_COMBO_GRAPH_DISPLAY_NAME", "Combo (Dual Y)"},
      { "FUNNEL_GRAPH_DISPLAY_NAME", "Funnel" },
      { "LINE_GRAPH_DISPLAY_NAME", "Line" },
      { "DUAL_Y_LINE_GRAPH_DISPLAY_NAME", "Line (Dual Y)"},
      { "PARETO_GRAPH_DISPLAY_NAME", "Pareto" },
      { "PIE_GRAPH_DISPLAY_NAME", "Pie" },
      { "RADAR_GRAPH_DISPLAY_NAME", "Radar" },
      { "SCATTER_GRAPH_DISPLAY_NAME", "Scatter/Polar"},
      { "SPARKCHART_DISPLAY_NAME", "Spark Chart" },
      { "SPARKITEM_DISPLAY_NAME", "Spark Item" },
      { "STOCK_CANDLE_GRAPH_DISPLAY_NAME", "Stock" },
      { "ALERT_DISPLAY_NAME", "Alert" },
      { "ALERTSET_DISPLAY_NAME", "Alert Set" },
      { "ANNOTATION_DISPLAY_NAME", "Annotation" },
      { "ANNOTATIONSET_DISPLAY_NAME", "Annotation Set" },
      { "ATTRIBUTEFORMAT_DISPLAY_NAME", "Attribute Format" },
      { "BACKGROUND_DISPLAY_NAME", "Background" },
      { "GRAPHFOOTNOTE_DISPLAY_NAME", "Footnote" },
      { "GRAPHPIEFRAME_DISPLAY_NAME", "Pie Frame" },
      { "PIEFEELER_DISPLAY_NAME", "Pie Feeler" },
      { "GRAPHPLOTAREA_DISPLAY_NAME", "Plot Area" },
      { "GRAPHSUBTITLE_DISPLAY_NAME", "Subtitle" },
      { "GRAPHTITLE_DISPLAY_NAME", "Title" },
      { "LEGENDAREA_DISPLAY_NAME", "Legend Area" },
      { "LEGENDTEXT_DISPLAY_NAME", "Legend Text" },
      { "LEGENDTITLE_DISPLAY_NAME", "Legend Title" },
      { "TIMESELECTOR_DISPLAY_NAME", "Time Selector" },
      { "MARKERTEXT_DISPLAY_NAME", "Marker Text" },
      { "O1AXIS_DISPLAY_NAME", "O1 Axis" },
      { "O1MAJORTICK_DISPLAY_NAME", "O1 Major Tick" },
      { "O1TICKLABEL_DISPLAY_NAME", "O1 Tick Label" },
      { "O1TITLE_DISPLAY_NAME", "O1 Title" },
      { "PIELABEL_DISPLAY_NAME", "Pie Label" },
      { "PARETOLINE_DISPLAY_NAME", "Pareto Line" },
      { "PARETOMARKER_DISPLAY_NAME", "Pareto Marker" },
      { "REFERENCEOBJECT_DISPLAY_NAME", "Reference Object" },
      { "REFERENCEOBJECTSET_DISPLAY_NAME", "Reference Object Set" },
      { "SERIES_DISPLAY_NAME", "Series" },
      { "SERIESSET_DISPLAY_NAME", "Series Set" },
      { "SLICE_DISPLAY_NAME", "Slice" },
      { "SLICELABEL_DISPLAY_NAME", "Slice Label" },
      { "STOCKMARKER_DISPLAY_NAME", "Stock Marker" },
      { "TIMEAXISDATEFORMAT_DISPLAY_NAME", "Time Axis Date Format" },
      { "VOLUMEMARKER_DISPLAY_NAME", "Volume Marker" },
      { "X1AXIS_DISPLAY_NAME", "X1 Axis" },
      { "X1MAJORTICK_DISPLAY_NAME", "X1 Major Tick" },
      { "X1MINORTICK_DISPLAY_NAME", "X1 Minor Tick" },
      { "X1TICKLABEL_DISPLAY_NAME", "X1 Tick Label" },
      { "X1TITLE_DISPLAY_NAME", "X1 Title" },
      { "Y1AXIS_DISPLAY_NAME", "Y1 Axis" },
      { "Y1BASELINE_DISPLAY_NAME", "Y1 Base Line" },
      { "Y1MAJORTICK_DISPLAY_NAME", "Y1 Major Tick" },
      { "Y1MINORTICK_DISPLAY_NAME", "Y1 Minor Tick" },
      { "Y1TICKLABEL_DISPLAY_NAME", "Y1 Tick Label" },
      { "Y1TITLE_DISPLAY_NAME", "Y1 Title" },
      { "Y2AXIS_DISPLAY_NAME", "Y2 Axis" },
      { "Y2BASELINE_DISPLAY_NAME", "Y2 Base Line" },
      { "Y2MAJORTICK_DISPLAY_NAME", "Y2 Major Tick" },
      { "Y2MINORTICK_DISPLAY_NAME", "Y2 Minor Tick" },
      { "Y2TICKLABEL_DISPLAY_NAME", "Y2 Tick Label" },
      { "Y2TITLE_DISPLAY_NAME", "Y2 Title" },
      { "ACTIVEDATAPROPERTIES_DISPLAY_NAME", "Active Data Properties" },
      { "GRAPHFONT_DISPLAY_NAME", "Font" },
      { "X1FORMAT_DISPLAY_NAME", "X1 Format" },
      { "Y1FORMAT_DISPLAY_NAME", "Y1 Format" },
      { "Y2FORMAT_DISPLAY_NAME", "Y2 Format" },
      { "ZFORMAT_DISPLAY_NAME", "Z Format" },
      { "STOCKVOLUMEFORMAT_DISPLAY_NAME", "Stock Volume Format" },

      { "GAUGE_DISPLAY_NAME", "Gauge" },
      { "GAUGEFONT_DISPLAY_NAME", "Font" },
      { "BOTTOMLABEL_DISPLAY_NAME", "Bottom Label" },
      { "GAUGEBACKGROUND_DISPLAY_NAME", "Background" },
      { "GAUGEFRAME_DISPLAY_NAME", "Frame" },
      { "GAUGELEGENDAREA_DISPLAY_NAME", "Legend Area" },
      { "GAUGELEGENDTEXT_DISPLAY_NAME", "Legend Text" },
      { "GAUGELEGENDTITLE_DISPLAY_NAME", "Legend Title" },
      { "GAUGEPLOTAREA_DISPLAY_NAME", "Plot Area" },
      { "GAUGESETBACKGROUND_DISPLAY_NAME", "Set Background" },
      { "INDICATOR_DISPLAY_NAME", "Indicator"},
      { "INDICATORBAR_DISPLAY_NAME", "Indicator Bar" },
      { "INDICATORBASE_DISPLAY_NAME", "Indicator Base" },
      { "LOWERLABELFRAME_DISPLAY_NAME", "Lower Label Frame" },
      { "METRICLABEL_DISPLAY_NAME", "Metric Label" },
      { "THRESHOLDSET_DISPLAY_NAME", "Threshold Set" },
      { "TICKLABEL_DISPLAY_NAME", "Tick Label" },
      { "TICKMARK_DISPLAY_NAME", "Tick Mark" },
      { "TOPLABEL_DISPLAY_NAME", "Top Label" },
      { "UPPERLABELFRAME_DISPLAY_NAME", "Upper Label Frame" },

      { "THRESHOLD_DISPLAY_NAME", "Threshold" },
      { "GRADIENTSTOPSTYLE_DISPLAY_NAME", "Gradient Stop Style" },
      { "SHAPEATTRIBUTES_DISPLAY_NAME", "Shape Attributes" },
      { "SHAPEATTRIBUTESSET_DISPLAY_NAME", "Shape Attributes Set" },
      { "SPECIALEFFECTS_DISPLAY_NAME", "Special Effects" },
      { "NUMBERFORMAT_DISPLAY_NAME", "Number Format" },

      { "GANTT_DISPLAY_NAME", "Gantt" },
      { "PROJECT_GANTT_DISPLAY_NAME", "Project" },
      { "SCHEDULING_GANTT_DISPLAY_NAME", "Scheduling" },
      { "RESOURCE_UTILIZATION_GANTT_DISPLAY_NAME", "Resource Utilization" },
      { "GANTTLEGEND_DISPLAY_NAME", "Legend" },
      { "TIMEAXIS_DISPLAY_NAME", "Time Axis" },

      { "DROPTARGET_DISPLAY_NAME", "Drop Target" },
      { "DRAGSOURCE_DISPLAY_NAME", "Drag Source" },
      { "PIVOTTABLE_DISPLAY_NAME", "Pivot Table" },
      { "DATACELL_DISPLAY_NAME", "Data Cell" },
      { "PIVOTFILTERBAR_DISPLAY_NAME", "Pivot Filter Bar" },
      { "HEADERCELL_DISPLAY_NAME", "Header Cell" },

      { "HV_DISPLAY_NAME", "Hierarchy Viewer" },
      { "HV_LINK", "Link" },
      { "HV_NODE", "Node" },
      { "HV_PANEL_CARD", "Panel Card" },
      { "CREATE_HV_TITLE", "Create HierarchyViewer" },
      { "HV_SEARCH_DISPLAY_NAME", "Search" },
      { "HV_SEARCHRESULT_DISPLAY_NAME", "Search Result" },

      { "GEOMAP_DISPLAY_NAME", "Map" },

      { "MAP_THEMATIC", "Thematic Map" },
      { "MAP_TOOLBAR_DISPLAY_NAME", "Toolbar" },
      { "MAP_LEGEND_DISPLAY_NAME", "Legend" },
      { "MAP_OVERVIEW_DISPLAY_NAME", "Overview" },
      { "MAP_PIE_SLICE_SET_DISPLAY_NAME", "Pie Slice Set" },
      { "MAP_PIE_SLICE_ITEM_DISPLAY_NAME", "Pie Slice Item" },
      { "MAP_BAR_SERIES_SET_DISPLAY_NAME", "Bar Series Set" },
      { "MAP_BAR_SERIES_ITEM_DISPLAY_NAME", "Bar Series Item" },
      { "MAP_POINT_STYLE_ITEM_DISPLAY_NAME", "Point Style Item" },
      { "MAP_BAR_CHART_THEME_DISPLAY_NAME", "Bar Graph Theme" },
      { "MAP_COLOR_THEME_DISPLAY_NAME", "Color Theme" },
      { "MAP_PIE_CHART_THEME_DISPLAY_NAME", "Pie Graph Theme" },
      { "MAP_POINT_THEME_DISPLAY_NAME", "Point Theme" },
      { "MAP_PREDEFINED_THEME_DISPLAY_NAME", "Predefined Theme" },

      { "MAP_BAR_THEME_DISPLAY_TYPE", "Bar Theme" },
      { "MAP_COLOR_THEME_DISPLAY_TYPE", "Color Theme" },
      { "MAP_PIE_THEME_DISPLAY_TYPE", "Pie Theme" },
      { "MAP_POINT_THEME_DISPLAY_TYPE", "Point Theme" },
      { "MAP_PREDEFINED_THEME_DISPLAY_TYPE", "Predefined Theme" },
      { "MAP_ERROR", "Failed to retrieve data from Mapview server, please check your Map URLs!" },
      { "MAP_ERROR_VIEWER_URL", "Must specify a MapViewer URL!" },
      { "MAP_ERROR_Geocoder_URL", "Must specify a Geocoder URL!" },

      { "CORE_CATEGORY", "Core" },
      { "GENERAL_GROUP", "General" },
      { "SIZE_GROUP", "Size" },
      { "STYLE_GROUP", "Style" },
      { "TOOLTIPS_GROUP", "Tooltips" },
      { "FORMAT_CATEGORY", "Format" },
      { "SERIES_GROUP", "Series" },
      { "ANTIALIASING_GROUP", "Antialiasing" },
      { "TIMEAXIS_GROUP", "TimeAxis" },
      { "REFERENCE_OBJECT_GROUP", "Reference Object" },
      { "INTERACTIVITY_CATEGORY", "Interactivity" },
      { "PARTIAL_PAGE_REFRESH_GROUP", "Partial Page Refresh" },
      { "DRILLDOWN_GROUP", "Drill down" },
      { "SCROLLING_GROUP", "Scrolling" },
      { "ZOOMING_GROUP", "Zooming" },
      { "GRAPH_TYPE_SPECIFIC_CATEGORY", "Graph Type Specific" },
      { "DUAL_Y_GRAPHS_GROUP", "Dual Y Graphs" },
      { "3D_DEPTH_AND_ANGLE_GROUP", "3D Depth And Angle" },
      { "LINE_AND_RADAR_GROUP", "Line And Radar" },
      { "PIE_3D_DEPTH_AND_ANGLE_GROUP", "Pie 3D Depth And Angle" },
      { "OTHER_CATEGORY", "Other" },
      { "TABULAR_DATA_MODEL_GROUP", "Tabular Data Model" },
      { "XML_PROPERTY_BAG_GROUP", "XML Property Bag" },
      { "SVG_GRAPH_GROUP", "SVG Graph" },
      { "CALLBACKS_GROUP", "Callbacks" },

       { "GRAPH_CREATE_BINDING_TITLE", "Create Graph Binding" },
       { "GRAPH_EDIT_BINDING_TITLE", "Edit Graph Binding" },
       { "GRAPH_CREATE_TITLE", "Create Graph" },
       { "GRAPH_EDIT_TITLE", "Edit Graph" },
       { "GRAPH_CREATE_DESC", "Create Graph description: tbd" },
       { "GRAPH_EDIT_DESC", "Edit Graph description: tbd" },
       { "GRAPH_SELECT_BINDING_TYPE_TITLE", "Choose Graph Binding Type" },
       { "GRAPH_SELECT_BINDING_TYPE_DESC", "Indicate whether you want to create a binding intended for use only with mixed frequency graphs, or a general-purpose binding that can be used with all of the graph types." },
       { "GRAPH_SELECT_ALL_TYPES_BINDING", "All Graph Types" },
       { "GRAPH_SELECT_MIXED_FREQUENCY_BINDING", "Mixed Frequency Only" },
       { "GRAPH_MF_CREATE_BINDING_TITLE", "Create Mixed Frequency Binding" },
       { "GRAPH_MF_EDIT_BINDING_TITLE", "Edit Mixed Frequency Binding" },
       { "GRAPH_MF_TIME_ATTR", "&Time Attribute:" },
       { "GRAPH_SELECT_DATA_ACCESSOR_DESC", "Select the accessor that contains the graph data attributes. This determines the tree path from the root collection."},
       { "GRAPH_INCLUDE_CHILD_ACCESSORS_DESC", "Choose Include Child Accessors if you want to create a hierarchical graph for the selected collection." },
       { "GRAPH_INCLUDE_CHILD_ACCESSORS", "&Include Child Accessors (Hierarchical Graph)" },
       { "GAUGE_CREATE_BINDING_TITLE", "Create Gauge" },
       { "GAUGE_EDIT_BINDING_TITLE", "Edit Gauge" },
       { "GAUGE_CREATE_DESC", "Create Gauge description: tbd" },
       { "GAUGE_EDIT_DESC", "Edit Gauge description: tbd" },

       { "PIVOT_TABLE_CREATE_BINDING_TITLE", "Create Pivot Table Binding" },
       { "PIVOT_TABLE_EDIT_BINDING_TITLE", "Edit Pivot Table Binding" },
       { "PIVOT_TABLE_SELECT_DATA_ACCESSOR_DESC", "Select the accessor that contains the pivot table data attributes. This determines the tree path from the root collection."},
       { "PIVOT_TABLE_INCLUDE_CHILD_ACCESSORS_DESC", "Choose Include Child Accessors if you want to create a hierarchical pivot table for the selected collection." },
       { "PIVOT_TABLE_INCLUDE_CHILD_ACCESSORS", "&Include Child Accessors (Hierarchical Pivot Table)" },

       { "MAP_CREATE_TITLE", "Create Geographic Map" },
       { "MAP_CREATE_COMP_PALETTE_NEW_BINDING_DESC", "Specify the configuration to use for the base map data, and enter the base map name. Optionally add one or more themes (you can always add more later)."},
       { "MAP_CREATE_BINDING_DESC", "Since a Geographic Map component must be created before you can add a theme, specify the configuration to use for the base map data, and enter the base map name."},
       { "MAP_THEME_DEFAULT_EDIT_TITLE", "Edit Map Theme" },
       { "MAP_THEME_SELECT_DATA_COLLECTION_TITLE", "Select Map Theme Data Collection" },
       { "MAP_THEME_SELECT_BINDING_TYPE_TITLE", "Choose Map Theme Binding Type" },
       { "THEME_SELECT_BINDING_TYPE_DESC", "Choose the type of map theme binding you want to create."},
       { "THEME_SELECT_BAR_THEME_BINDING", "Bar Graph Map Theme" },
       { "THEME_SELECT_COLOR_THEME_BINDING", "Color Map Theme" },
       { "THEME_SELECT_PIE_THEME_BINDING", "Pie Graph Map Theme" },
       { "THEME_SELECT_POINT_THEME_BINDING", "Point Map Theme" },

       { "MAP_TABBEDPANE_MAPS_TITLE", "Ma&ps" },
       { "MAP_TABBEDPANE_THEMES_TITLE", "&Themes" },

       // Maps
       { "MAP_THEME_NAME_COLUMN", "Name" },
       { "MAP_BASE_MAP_THEME_COLUMN", "Map Theme" },
       { "MAP_THEME_TYPE_COLUMN", "Type" },
       { "MAP_THEME_DATA_COLLECTION_COLUMN", "Theme Data Collection" },

       // Themes
       { "MAP_TYPE_BAR_THEME_TOOL", "&Bar Graph Theme" },
       { "MAP_TYPE_COLOR_THEME_TOOL", "&Color Theme" },
       { "MAP_TYPE_PIE_THEME_TOOL", "&Pie Graph Theme" },
       { "MAP_TYPE_POINT_THEME_TOOL", "P&oint Theme" },
       { "MAP_TYPE_PREDEFINED_THEME_TOOL", "P&redefined Theme" },

       { "MAP_THEME_BASE_MAP_THEME", "Map Theme" },
       { "MAP_THEME_ROW_SELECTION", "Enable Ro&w Selection" },
       { "MAP_BAR_THEME_CREATE_BINDING_TITLE", "Create Bar Graph Map Theme Binding" },
       { "MAP_BAR_THEME_EDIT_BINDING_TITLE", "Edit Bar Graph Map Theme Binding" },
       { "MAP_BAR_THEME_BINDING_DESC", "Display bar graphs at designated location using the selected data values."},
       { "MAP_SERIES_ATTR_COLUMN", "Series Attribute" },
       { "MAP_PIE_SLICE_ATTR_COLUMN", "Pie Slices Attribute" },
       { "MAP_LABEL_COLUMN", "Label" },
       { "MAP_PIE_THEME_CREATE_BINDING_TITLE", "Create Pie Graph Map Theme Binding" },
       { "MAP_PIE_THEME_EDIT_BINDING_TITLE", "Edit Pie Graph  Map Theme Binding" },
       { "MAP_PIE_THEME_BINDING_DESC", "Display pie graphs at designated location using the selected data values."},
       { "MAP_COLOR_THEME_CREATE_BINDING_TITLE", "Create Color Map Theme Binding" },
       { "MAP_COLOR_THEME_EDIT_BINDING_TITLE", "Edit Color Map Theme Binding" },
       { "MAP_COLOR_THEME_BINDING_DESC", "Highlight specific geographic locations with color based on the selected data values."},
       { "MAP_COLOR_DATA_LABEL", "Data L&abel:" },
       { "MAP_COLOR_DATA_VALUE", "&Data Value:" },
       { "MAP_POINT_THEME_CREATE_BINDING_TITLE", "Create Point Map Theme Binding" },
       { "MAP_POINT_THEME_EDIT_BINDING_TITLE", "Edit Point Map Theme Binding" },
       { "MAP_POINT_THEME_BINDING_DESC", "Indicate whether the point location is specified as an x & y pair or an address, and then select the appropriate data source attributes."},
       { "MAP_POINT_LOCATION", "Location" },
       { "MAP_POINT_ADDRESS_RB", "Addr&ess" },
       { "MAP_POINT_LATITUDE_LONGITUDE_RB", "X && Y (Longit&ude && Latitude)" },
       { "MAP_POINT_ADDRESS_TYPE_US_FORM_1", "US address in two lines" },
       {"MAP_POINT_ADDRESS_TYPE_US_FORM_2", "US (street, city, state, zip)"},
       { "MAP_POINT_ADDRESS_TYPE_GEN_FORM_2", "International address (street, city, region, country, postal code)"},
       { "MAP_POINT_ADDRESS_TYPE_GDF_FORM_2", "International address in GDF Format (street, builtup area, country, postal code)"},
       { "MAP_POINT_ADDRESS_TYPE_UNFORMATTED", "Free form address (one line with country)"},
       { "MAP_POINT_POINT_DATA", "Point Data" },
       { "MAP_PREDEFINED_THEME_CREATE_BINDING_TITLE", "Create Predefined Map Theme Binding" },
       { "MAP_PREDEFINED_THEME_EDIT_BINDING_TITLE", "Edit Predefined Map Theme Binding" },
       { "MAP_PREDEFINED_THEME_BINDING_DESC", "Select a pre-defined theme for your map."},

       { "GANTT_SELECT_BINDING_TYPE_TITLE", "Choose Gantt Binding Type" },
       { "GANTT_SELECT_BINDING_TYPE_DESC", "Indicate whether you want to create a binding intended for use with a Project Gantt, Resource Utilization Gantt, or a Scheduling Gantt."},
       { "GANTT_PROJECT_GANTT_BINDING", "&Project Gantt" },
       { "GANTT_SCHEDULING_GANTT_BINDING", "&Scheduling Gantt" },
       { "GANTT_RESOURCE_UTILIZATION_GANTT_BINDING", "&Resource Utilization Gantt" },

       { "PROJECT_GANTT_DIALOG_TITLE","Create Project Gantt" },
       { "PROJECT_GANTT_EDIT_DIALOG_TITLE", "Edit Project Gantt" },
       { "SCHEDULING_GANTT_DIALOG_TITLE", "Create Scheduling Gantt" },
       { "SCHEDULING_GANTT_EDIT_DIALOG_TITLE", "Edit Scheduling Gantt" },
       { "RESOURCE_UTILIZATION_GANTT_DIALOG_TITLE", "Create Resource Utilization Gantt" },
       { "RESOURCE_UTILIZATION_GANTT_EDIT_DIALOG_TITLE", "Edit Resource Utilization Gantt" },

       { "PROJECT_GANTT_DATA_SOURCE_LABEL", "Task Data Sou&rce:" },
       { "SCHEDULING_GANTT_DATA_SOURCE_LABEL", "&Resource Data Source:" },

       { "GANTT_BINDING_TITLE", "Gantt Binding Editor" },
       { "GANTT_DATA_NOT_SPECIFIED", "You must select the 'Bind Data Now' checkbox and select a 'Project Data Collection'" },

       { "PV_FETCHING_DATA", "Fetching Data..." },
       { "PV_STOP", "&Stop" },
       { "PV_STOP_PIVOT_TABLE", "St&op" },
       { "PV_CANCELD", "Operation canceled!" },
       { "PV_CGT", "&Change Graph..." },
       { "PV_CGT1", "Change Graph Type" },
       { PV_NO_DATA, "Unable to retrieve data: " },
       { PV_NO_DATA_NULL, "Unable to retrieve data." },
       { "PV_CONF", "Configuration" },
       { "PV_PV", "Preview" },
       { "PV_INS", "Click Change Graph to preview your data in a different graph type, then optionally click Use New Graph Type to apply your selection to current configuration."},
       { "PV_INS1", "Click Change Graph to preview your data in a different graph type." },
       { "PV_UNGT", "&Use new graph type" },
       { "PV_UNGAT", "&Use new gauge type" },
       { "PV_INS_GAUGE", "Select a different gauge type to preview your data, then optionally click Use New Gauge Type to apply your selection to current configuration."},
       { "PV_INS_GAUGE1", "Select a different gauge type to preview your data."},
       { "PV_GRAPH_DISCLAIMER_TEXT", "Note: Preview for a work-in-progress graph shows only the data.  It does not reflect your current graph configuration." },
       { PV_CANNOT_PREVIEW, "If you are having trouble previewing your Graph, verify that the Application workspace containing the Graph is the one currently open and that any connections are valid." },
       { PV_SEE_LOG, "See the JDeveloper log output for additional information." },
       { "MC_CREATE_TITLE", "Create Geographic Map Configuration" },
       { "MC_EDIT_TITLE", "Edit Geographic Map Configuration" },
       { "MC_CREATE_DES", "Create a configuration for your GeoMap component." },
       { "MC_EDIT_DES", "Modify the configuration for your GeoMap component." },
       { "MC_LONG_DESC", "You will need to select an URL connection for MapViewer server and an URL connection for geo-coderer server."},
       { "MC_ID", "&Id:" },
       { "MC_URL", "&MapViewer URL:" },
       { "MC_NEW", "&New..." },
       { "MC_EDIT", "&Edit..." },
       { "MC_G_URL", "&Geocoder URL:" },
       { "MC_NEW_1", "Ne&w..." },
       { "MC_EDIT_1", "E&dit..." },
       { "MC_MC", "&Map Configuration:" },

       // Sampling Theme Data
       { "MS_SAMPLE_THEME_DATA", "Sample Theme Data" },
       { "MS_SAMPLE_DATA_FOR_THEME", "Sample Data for theme <{0}>:" },
       { "MS_FIRST_5_ROWS_DISPLAY", "Only the first 5 rows are displayed." },
       { "MS_VIEW_SAMPLE_THEME_DATA", "View &Sample Theme Data..." },

    { "MAP_THEME_BROWSE", "B&rowse..." },
    { "MAP_THEME_APPEARANCE", "Appearance" },
    { "MAP_COLOR_DATA_BUCKET_COUNT", "Data Buc&ket Count:" },
    { "MAP_COLOR_MIN_VALUE_COLOR", "Minim&um Value Color:" },
    { "MAP_COLOR_MAX_VALUE_COLOR", "Ma&ximum Value Color:" },
    { "MAP_THEME_DATA", "Data" },
    { "MAP_CLICK_TO_RENDER", "Click on the map to recenter."},
       { "MAP_DATA_SOURCE", "&Data Source:" },
       { "MAP_BASE_MAP", "&Base Map:" },
       { "MAP_PREDEFINED_THEME", "Pre-Defined Theme:" },
       { "MAP_PREVIEW", "Preview:" },
       { "MAP_LONGITUDE", "Starting &X:" },
       { "MAP_LATITUDE", "Starting &Y:" },
       { "MAP_REFRESH", "&Refresh" },
       { "MAP_ZOOM_LEVEL", "&Zoom Level: " },
       { "MAP_CHOOSE_MAP_ID", "Choose &mapId from the available map ids: " },
       { "ALWAYS_SHOW_DIALOG", "Always show this dialog" },

       { "CP_DATA_VISUALIZATION", "ADF Data Visualizations" },
       { "CP_GANTT","Gantt" },
       { "CP_GANTT_TAGS","Gantt Tags" },
       { "CP_GAUGE", "Gauge" },
       { "CP_GAUGE_TAGS", "Gauge Tags" },
       { "CP_GEOMAP", "Geographic Map" },
       { "CP_MAP_THEME", "Map Themes" },
       { "CP_MAP_TAGS", "Map Tags" },
       { "CP_THEME_TAGS", "Theme Tags" },
       { "CP_GRAPH", "Graph" },
       { "CP_GRAPH_AXIS", "Axis" },
       { "CP_GRAPH_GENERAL", "General" },
       { "CP_GRAPH_TYPE_SPECIFIC", "Graph Type-Specific" },
       { "CP_HV", "Hierarchy Viewer" },
       { "CP_HV_TAGS", "Hierarchy Viewer Tags" },
       { "CP_PIVOT_TABLE", "Pivot Table" },
       { "CP_PIVOT_TABLE_TAGS", "Pivot Table Tags" },
       { "CP_COMMON_CHILD_TAGS", "Shared Child Tags" },


    { "GRAPH_THREED_EFFECT_DISPLAY_NAME", "3D Effect" },

       // validations
       { "MC_CONFIGURATION_FILE_REQUIRED", "Please specify a Map Configuration file." },
       { "MC_DATA_SOURCE_REQUIRED", "Please specify a Data Source." },
       { "MC_BASE_MAP_REQUIRED", "Please specify a Base Map." },
       { "DATA_SOURCE_REQUIRED", "Please specify a Data Source." },
       { "STARTING_X_REQUIRED", "Please specify a numeric value for Starting X." },
       { "STARTING_Y_REQUIRED", "Please specify a numeric value for Starting Y." },

       { "THEME_ID_REQUIRED", "Please specify a Theme Id." },
       { "THEME_ID_BAD_START", "Theme Id must start with a character or underscore." },
       { "THEME_ID_INVALID", "Theme Id contains invalid character: {0}." },
       { "THEME_BASE_THEME_NAME_REQUIRED", "Please specify a Map Theme Name." },
       { "THEME_BASE_THEME_LOCATION_COLUMN_REQUIRED", "Please specify a Map Theme Location Column." },
       { "THEME_DATA_COLLECTION_REQUIRED", "Please specify a Data Collection." },
       { "THEME_DATA_LOCATION_REQUIRED", "Please specify a Data Location." },
       { "THEME_DATA_VALUE_REQUIRED", "Please specify a Data Value." },
       { "THEME_DATA_BUCKET_COUNT_REQUIRED", "Please enter a Data Bucket Count." },

       // Theme Bar Binding
       { "THEME_SERIES_ATTRIBUTE_REQUIRED", "Please specify at least one Series Attribute." },
       { "THEME_PIE_SLICE_ATTRIBUTE_REQUIRED", "Please specify at least one Pie Slices Attribute." },

        // Theme Internal
        { "ADDRESS_TYPE_REQUIRED", "Please specify an Address Type." },
        { "ADDRESS_US_FORM1_STREET_REQUIRED", "Please specify a Street." },
        { "ADDRESS_US_FORM1_LAST_LINE_REQUIRED", "Please specify a Last Line." },
        { "ADDRESS_US_FORM2_STREET_REQUIRED", "Please specify a Street." },
        { "ADDRESS_US_FORM2_ZIP_CODE_REQUIRED", "Please specify a Zip Code or a City and a State." },
        { "ADDRESS_GEN_FORM_STREET_REQUIRED", "Please specify a Street." },
        { "ADDRESS_GEN_FORM_COUNTRY_REQUIRED", "Please specify a Country." },
        { "ADDRESS_GEN_FORM_ZIP_CODE_REQUIRED", "Please specify a Postal Code or a City and a Region." },
        { "ADDRESS_GDF_FORM_STREET_REQUIRED", "Please specify a Street." },
        { "ADDRESS_GDF_FORM_COUNTRY_REQUIRED", "Please specify a Country." },
        { "ADDRESS_GDF_FORM_ZIP_CODE_REQUIRED", "Please specify a Postal Code or a Build Up Area and a Order 2 Area." },
        { "ADDRESS_FREE_FORM_ADDRESS_REQUIRED", "Please specify a Address." },
        { "ADDRESS_FREE_FORM_COUNTRY_REQUIRED", "Please specify a Country." },
        { "ADDRESS_POINT_LONGITUDE_REQUIRED", "Please specify a Longitude." },
        { "ADDRESS_POINT_LATITUDE_REQUIRED", "Please specify a Latitude." },

       { "MAP_DATA_COLLECTION_BAD_DEF", "This data control is not compatible with a map theme. Please select an accessor instead."},

       { "SERIES_ATTRIBUTE_CANNOT_EMPTY", "Series Attribute on row(s) <{0}> cannot be empty."},
       { "PIE_SLICE_ATTRIBUTE_CANNOT_EMPTY", "Pie Slice Attribute on row(s) <{0}> cannot be empty."},

       { "HIER_ROW_BIND_PANEL_CONFIRM_MSG1", "Unchecking the Include Child Accessors checkbox will convert this from a hierarchical graph to a simple rowset graph, and all of your changes will be lost.  Do you still want to make this change?" },
       { "HIER_ROW_BIND_PANEL_CONFIRM_MSG2", "Checking the Include Child Accessors checkbox will convert this from a simple rowset graph to a hierarchical graph, and all of your changes will be lost. Do you still want to make this change?" },
       { "HIER_ROW_BIND_CONFIRM_TITLE", "Confirm Change Data Shape" },
       { "YES", "Yes" },
       { "NO", "No" },
       { "HIER_PIVOTTABLE_ROW_BIND_PANEL_CONFIRM_MSG1", "Unchecking the Include Child Accessors checkbox will convert this from a hierarchical pivot table to a simple rowset pivot table, and all of your changes will be lost.  Do you still want to make this change?" },
       { "HIER_PIVOTTABLE_ROW_BIND_PANEL_CONFIRM_MSG2", "Checking the Include Child Accessors checkbox will convert this from a simple rowset pivot table to a hierarchical pivot table, and all of your changes will be lost. Do you still want to make this change?" },

       { "MAP_ONECHILD_ERROR_MSG", "A map tag cannot have more than one {0} tags."},

       { "MAPPOINTSTYLEITEM_ERROR_MSG", "One of 'isDefault', 'minValue', 'maxValue', 'itemValue' should be set and non-empty"},
       { "HV_PANEL_TITLE", "Create Hierarchy Viewer" },
       { "SEARCH_CREATE_PANEL_TITLE", "Create Hierarchy Viewer Search" },
       { "SEARCH_EDIT_PANEL_TITLE", "Edit Hierarchy Viewer Search" },

       { "COMMON", "Common" },
       { "GRAPH_DATA", "Graph Data" },
       { "APPEARANCE", "Appearance" },
       { "STYLE", "Style" },
       { "BEHAVIOR", "Behavior" },
       { "ADVANCED", "Advanced" },
       { "ANIMATION", "Animation" },
       { "TITLES", "Titles" },
       { "TIME_AXIS", "Time Axis" },
       { "IMAGE", "Image" },
       { "SERIES", "Series" },
       { "DRILLING", "Drilling" },
       { "TEXT", "Text" },
       { "GAUGE_DATA", "Gauge Data" },
       { "GENERAL_AXIS", "General Axis" },
       { "SCROLLBARS", "Scrollbars" },
       { "LINE_GRAPH", "Line Graph" },
       { "HIERARCHY_VIEWER_DATA", "Hierarchy Viewer Data" },
       { "SHOW", "Show" },
       { "LISTENERS", "Listeners" },
       { "MAP_DATA", "Map Data" },
       { "MAP_IMAGES", "Map Images" },
       { "SELECTION", "Selection" },
       { "THEME_DATA", "Theme Data" },
       { "LABELS", "Labels" },
       { "SECONDARY_WINDOW", "Secondary Window" },
       { "IMAGES", "Images" },
       { "CURRENCY", "Currency" },
       { "SCALE", "Scale" },
       { "DATA_CELL", "Data Cell" },
       { "GANTT_DATA", "Gantt Data" },
       { "TASKS", "Tasks" },
       { "REFERENCE_LINE", "Reference Line" },
       { "REFERENCE_AREA", "Reference Area" },
       { "SEARCH_RESULTS_DATA", "Search Results Data" },
       { "SPARK_ITEM_DATA", "Spark Item Data" },
       { "AXIS_VALUES", "Axis Values" },
       { "DATA", "Data" },
       { "LISTENERS", "Listeners" }




    };
}
