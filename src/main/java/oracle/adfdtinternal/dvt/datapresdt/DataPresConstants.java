/*
 * Collects the string and key constants shared by the DVT design-time code: tag namespaces and
 * element names, binding control type names, library and resource paths, audit category names and
 * an audit localizer. Extending BindingConstants lets an implementing class such as DataPresAddin
 * use both sets of names unqualified. Every field is implicitly public, static and final as an
 * interface member, whatever modifiers are written. Each XmlKey field pairs a namespace with a
 * local name through ImmutableXmlKey.createElementKey, so an element matches a key only when both
 * parts agree.
 */
package oracle.adfdtinternal.dvt.datapresdt;

import oracle.adf.model.dvt.binding.BindingConstants;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.audit.service.Localizer;

/**
 *
 * A constants interface with data presentation related constants
 */
public interface DataPresConstants extends BindingConstants {


  /**
   * Faces tags namespace
   */
  static final String DATA_PRES_FACES_TAGS_NS = "http://xmlns.oracle.com/dss/adf/faces";

  /**
   * Trinidad tags namespace
   */
  static final String DATA_PRES_TRINIDAD_TAGS_NS = "http://xmlns.oracle.com/dss/trinidad/faces";

  /**
   * Graph component tag name
   */
  static final String DVT_FACES_GRAPH = "graph";
    
  /**
   * Map component tag name
   */
  static final String DVT_FACES_MAP_NAME = "map";

  /**
   * For HV components.
   */
  static final String DVT_FACES_HV_NAME = "hierarchyViewer";

  /**
   * Thematic map type constants
   */
  static final String DVT_FACES_THEMATIC_MAP_NAME = "thematicMap";
  /**
   * Layer element names for the thematic map; each is paired with DATA_PRES_FACES_TAGS_NS further
   * down to build the region, point and custom layer keys.
   */
  static final String DVT_FACES_THEMATIC_MAP_REGION_LAYER_NAME = "regionLayer";
  static final String DVT_FACES_THEMATIC_MAP_POINT_LAYER_NAME = "pointLayer";
  static final String DVT_FACES_THEMATIC_MAP_CUSTOM_LAYER_NAME = "customLayer";
  /**
   * Search component tag name
   */
  static final String DVT_FACES_SEARCH_NAME = "search";



  /**
   * Map server configuration id attribute name.
   */
  static final String DVT_FACES_MAP_ATTR_MAP_SERVER_CONFIG_ID = "mapServerConfigId";

  /**
   * Map component XML Key
   */
  static final XmlKey DVT_FACES_MAP_KEY =
    ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS, DVT_FACES_MAP_NAME);

  /**
   * Map theme constants
   */
  static final XmlKey DVT_FACES_MAP_BAR_GRAPH_THEME_KEY =
    ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS, "mapBarGraphTheme");
  /**
   * Like the bar graph theme key, the remaining theme keys all sit in the faces tags namespace and
   * differ only in local name.
   */
  static final XmlKey DVT_FACES_MAP_COLOR_THEME_KEY =
    ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS, "mapColorTheme");
  static final XmlKey DVT_FACES_MAP_PIE_GRAPH_THEME_KEY =
    ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS, "mapPieGraphTheme");
  static final XmlKey DVT_FACES_MAP_POINT_THEME_KEY =
    ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS, "mapPointTheme");
  static final XmlKey DVT_FACES_MAP_PREDEFINED_THEME_KEY =
    ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS, "predefinedTheme");

  /**
   * Graph component attribute name.
   */
  static final String DVT_FACES_ATTR_IMAGE_FORMAT = "imageFormat";

  /**
   * Graph component attribute value.
   */
  static final String DVT_FACES_ATTR_IMAGE_FORMAT_VALUE_FLASH = "FLASH";

    
  // The Data Vizualization bindings namespace
  static  final String DATA_PRES_BINDINGS_NS = "http://xmlns.oracle.com/adfm/dvt";

// The Data Vizualizations bindings schema location
  static final String DATAPRES_BINDINGS_SCHEMA = "oracle/adfdt/model/dvt/schema/datapresbindings.xsd";
  /**
   * Resolved on the class path by DataPresAddin and registered with PageDefinitionManager under
   * DATA_PRES_BINDINGS_NS, next to the schema above.
   */
  static final String DVT_BINDINGS_METADATA = "oracle/adfdt/model/dvt/schema/metadata/dvtbindingsmetadata.xml";
   //Path where the data presentation metadata xml files are located
  static final String DATAPRES_FACES_METADATA_PATH = "oracle/adfdtinternal/dvt/datapresdt/metadata/";
  //JDeveloper libraries jlib directory
  final static String JLIB_DIR                       = "jlib/";
 
    
  // Runtime library names
  public final static String DATA_VISUALIZATION_TRINIDAD_RT_LIBRARY =
      "ADF DVT Trinidad Runtime";
  public final static String DATA_VISUALIZATION_FACES_RT_LIBRARY =
      "ADF DVT Faces Runtime";
  public final static String DATA_VISUALIZATION_FACES_DATABINDING_RT_LIBRARY =
      "ADF DVT Faces Databinding Runtime";
  public final static String DATA_VISUALIZATION_DATABINDING_MDS_RT_LIBRARY =
      "ADF DVT Faces Databinding MDS Runtime";
  public final static String ORACLE_JEWT =
      "Oracle JEWT";
    
  // Binding controls types
  static final String GRAPH_BINDING_NAME = "graph";
  static final String TRINIDAD_GRAPH_BINDING_NAME = "trinidadGraph";
    // mixed frequency graph
  static final String MIXED_FREQUENCY_GRAPH_BINDING_NAME= "mixedFrequencyGraph";
    /**
     * pivotTable is the control type name that DataPresAddin maps to CtrlPivotTable.
     */
    static final String CROSSTAB_BINDING_NAME = "pivotTable";
  static final String GAUGE_BINDING_NAME  = "gauge"; 
  static final String TRINIDAD_GAUGE_BINDING_NAME  = "trinidadGauge"; 
  static final String MAP_THEME_BINDING_NAME = "mapTheme";
  static final String GANTT_BINDING_NAME = "gantt";

  /**
   * Of the binding names here, DataPresAddin registers only graph, gauge, gantt, pivotTable and
   * mapTheme as control types; the trinidad, mixed frequency, hv, thematic map, layer and search
   * names are not registered there.
   */
  static final String HV_BINDING_NAME = "hv";
  static final String THEMATIC_MAP_BINDING_NAME = "thematicMap";
  static final String THEMATIC_MAP_LAYER_BINDING_NAME = "thematicMapLayer";
  static final String SEARCH_BINDING_NAME = "search";

  /**
   * Fully qualified class name kept as a string, so this interface needs no compile-time reference
   * to the factory class.
   */
  static final String DATA_PRES_BINDING_FACTORY = 
      "oracle.adfinternal.view.faces.dvt.model.binding.FacesBindingFactory";
  
  // DVT documentation related constants
  static final String DVT_ORACLE_HOME_FOLDER_NAME="dvt";
  /**
   * Separate path segments with no separators, so anything joining them must add its own.
   */
  static final String DVT_DOC_FOLDER_NAME="doc";
  static final String DVT_CONFIGURING_GRAPH_TYPES_FILE="configuring_graph_types.html";
  
  //Localizer for audit rules
  public static final Localizer DVT_RULE_LOCALIZER = Localizer.instance("oracle.adfdtinternal.dvt.datapresdt.resource.DvtAuditResource"); 
  
  // audit rule Category names 
  
  public static final String DVT_CATEGORY_NAME = "dvt-category";
  public static final String DVT_ACC_CATEGORY_NAME = "dvtacc-category";
  
  // Graph element types
  static final String DVT_FACES_AREA_GRAPH = "areaGraph";
  static final String DVT_FACES_BAR_GRAPH = "barGraph";
  static final String DVT_FACES_HORIZONTAL_BAR_GRAPH = "horizontalBarGraph";
  static final String DVT_FACES_BUBBLE_GRAPH = "bubbleGraph";
  static final String DVT_FACES_COMBO_GRAPH = "comboGraph";
  static final String DVT_FACES_FUNNEL_GRAPH = "funnelGraph";
  /**
   * Same text as GAUGE_BINDING_NAME, but this one is the element's local name and feeds
   * DVT_FACES_GAUGE_KEY, while the other names a binding control type.
   */
  static final String DVT_FACES_GAUGE = "gauge";
  static final String DVT_FACES_LINE_GRAPH = "lineGraph";
  static final String DVT_FACES_PARETO_GRAPH = "paretoGraph";
  static final String DVT_FACES_PIE_GRAPH = "pieGraph";
  static final String DVT_FACES_RADAR_GRAPH = "radarGraph";
  static final String DVT_FACES_SCATTER_GRAPH = "scatterGraph";
  static final String DVT_FACES_STOCK_CANDLE_GRAPH = "stockGraph";
  static final String DVT_FACES_SPARKCHART = "sparkChart";

/**
 * Faces graph element key; the Trinidad graph key below uses the same local name, graph, and
 * differs only by namespace.
 */
static final XmlKey DVT_FACES_GRAPH_KEY =
ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS,DVT_FACES_GRAPH);

 
//Gauge element
static final XmlKey DVT_FACES_GAUGE_KEY =
    ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS, 
                                     DVT_FACES_GAUGE);

/**
 * For HV.
 */
static final XmlKey DVT_FACES_HV_KEY =
    ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS, DVT_FACES_HV_NAME);

/**
 * For thematic maps.
 */
static final XmlKey DVT_FACES_THEMATIC_MAP_KEY =
    ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS, DVT_FACES_THEMATIC_MAP_NAME);
/**
 * The layer keys reuse the layer names declared beside the thematic map name, so changing one of
 * those strings changes which element its key matches.
 */
static final XmlKey DVT_FACES_THEMATIC_MAP_REGION_LAYER_KEY =
    ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS, DVT_FACES_THEMATIC_MAP_REGION_LAYER_NAME);
static final XmlKey DVT_FACES_THEMATIC_MAP_POINT_LAYER_KEY =
    ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS, DVT_FACES_THEMATIC_MAP_POINT_LAYER_NAME);
static final XmlKey DVT_FACES_THEMATIC_MAP_CUSTOM_LAYER_KEY =
    ImmutableXmlKey.createElementKey(DATA_PRES_FACES_TAGS_NS, DVT_FACES_THEMATIC_MAP_CUSTOM_LAYER_NAME);

//Trinidad Graph element
static final XmlKey DVT_TRINIDAD_GRAPH_KEY =
ImmutableXmlKey.createElementKey(DATA_PRES_TRINIDAD_TAGS_NS,"graph");

//Trinidad Gauge element
static final XmlKey DVT_TRINIDAD_GAUGE_KEY =
ImmutableXmlKey.createElementKey(DATA_PRES_TRINIDAD_TAGS_NS,"gauge");

}
