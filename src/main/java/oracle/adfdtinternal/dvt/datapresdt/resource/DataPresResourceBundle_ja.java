/*
 * Maps string keys to Japanese display text for data visualization design screens: binding-type
 * and component pickers for graphs, gauges, gantts, thematic maps, search and hierarchy viewers,
 * layout gallery labels with help text, dialog titles, and graph-editor menu items. The public
 * constants hold key strings, the static resources table pairs each key with its text, and
 * getContents hands that table to ListResourceBundle, which builds its lookup map from it. The
 * static get(key) does not read this class directly: it asks ResourceBundle for the base-name
 * family under the default locale, so it returns this table's text only when that lookup picks the
 * Japanese variant.
 */
package oracle.adfdtinternal.dvt.datapresdt.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Japanese variant of the DataPresResourceBundle base name; the standard ResourceBundle lookup
 * selects it by its _ja suffix when the requested locale is Japanese, and a key missing from this
 * table is then searched for in the parent bundle that the lookup chains above it.
 */
public class DataPresResourceBundle_ja extends ListResourceBundle
{

  protected static DataPresResourceBundle_ja m_instance = null;

  /**
   * Binding-type keys are uppercase and each value here equals its constant's name, except the
   * search one; this key resolves to "グラフ...". Lookups are case-sensitive on the value, so
   * changing a constant's text without editing the matching table row makes the lookup miss.
   */
  public static final String ADF_FACES_GRAPH_BINDING_TYPE = "ADF_FACES_GRAPH_BINDING_TYPE";
  /**
   * Resolves to "トリニダード・グラフ...", which is how the Trinidad graph binding is told apart from the
   * ADF one above, whose text is "グラフ...".
   */
  public static final String TRINIDAD_FACES_GRAPH_BINDING_TYPE = "TRINIDAD_FACES_GRAPH_BINDING_TYPE";
  /**
   * Resolves to "テーマ・マップ..."; the lowercase adf_faces_thematic_map key further down carries the
   * same words without the ellipsis.
   */
  public static final String ADF_FACES_THEMATIC_MAP_BINDING_TYPE = "ADF_FACES_THEMATIC_MAP_BINDING_TYPE";
  /**
   * Resolves to "テーマ・マップ・レイヤー...", the layer-level counterpart of the thematic map binding type.
   */
  public static final String ADF_FACES_THEMATIC_MAP_LAYER_BINDING_TYPE = "ADF_FACES_THEMATIC_MAP_LAYER_BINDING_TYPE";
  /**
   * The value carries an extra S after SEARCH that the constant's name lacks; the table row uses
   * the same spelling, so get(ADF_FACES_SEARCH_BINDING_TYPE) returns "検索...", while a key built
   * from the constant's name would miss and throw MissingResourceException unless a parent bundle
   * holds it.
   */
  public static final String ADF_FACES_SEARCH_BINDING_TYPE = "ADF_FACES_SEARCHS_BINDING_TYPE";
  /**
   * Resolves to "地理マップ", one of the binding-type texts with no trailing ellipsis.
   */
  public static final String ADF_FACES_MAP_THEME_BINDING_TYPE = "ADF_FACES_MAP_THEME_BINDING_TYPE";

  /**
   * Resolves to "ガント"; note that the lowercase adf_faces_gantt key below resolves to "プロジェクト", not
   * to a gantt label.
   */
  public static final String ADF_FACES_GANTT_BINDING_TYPE = "ADF_FACES_GANTT_BINDING_TYPE";
  /**
   * Resolves to "ゲージ..."; the Trinidad variant on the next line resolves to "トリニダード・ゲージ...".
   */
  public static final String ADF_FACES_GAUGE_BINDING_TYPE = "ADF_FACES_GAUGE_BINDING_TYPE";
  public static final String TRINIDAD_FACES_GAUGE_BINDING_TYPE = "TRINIDAD_FACES_GAUGE_BINDING_TYPE";

  /**
   * Lowercase component keys start here; this one resolves to "詳細グラフ", a different text from the
   * chart-type entries such as adf_faces_chart_bar, which resolves to "棒".
   */
  public static final String ADF_FACES_GRAPH = "adf_faces_graph";
  /**
   * Chart-type keys share the adf_faces_chart_ prefix, but so do the table-only
   * adf_faces_chart_MasterKey and adf_faces_chart_detailMasterKey rows, so the prefix alone does
   * not mark a chart type.
   */
  public static final String ADF_FACES_AREA_CHART = "adf_faces_chart_area";
  public static final String ADF_FACES_BAR_CHART = "adf_faces_chart_bar";
  /**
   * Variant chart types resolve to the base chart word plus a parenthesized qualifier and an
   * ellipsis, for example "棒(混合頻度)..." here, while the plain types such as adf_faces_chart_bar
   * resolve to a bare word with no ellipsis.
   */
  public static final String ADF_FACES_BAR_MIXED_FREQUENCY_CHART = "adf_faces_chart_bar_mixed_frequency";
  public static final String ADF_FACES_BUBBLE_CHART = "adf_faces_chart_bubble";
  public static final String ADF_FACES_COMBO_CHART = "adf_faces_chart_combo";
  /**
   * Resolves to "棒(二重Y)..."; the gallery rows in the table write the same qualifier as "二重-Y" with
   * a hyphen, so the two families of text are distinct strings.
   */
  public static final String ADF_FACES_DUAL_Y_BAR_CHART = "adf_faces_chart_dual_y_bar";
  public static final String ADF_FACES_DUAL_Y_COMBO_CHART = "adf_faces_chart_dual_y_combo";
  public static final String ADF_FACES_DUAL_Y_LINE_CHART = "adf_faces_chart_dual_y_line";
  public static final String ADF_FACES_FUNNEL_CHART = "adf_faces_chart_funnel";
  /**
   * Resolves to "棒(横)" with no ellipsis, whereas the horizontal stacked key on the next line
   * resolves to "棒(積上げ横)...".
   */
  public static final String ADF_FACES_HORIZONTAL_BAR_CHART = "adf_faces_chart_horizontal_bar";
  public static final String ADF_FACES_HORIZONTAL_STACKED_BAR_CHART = "adf_faces_chart_horizontal_stacked_bar";
  public static final String ADF_FACES_LINE_CHART = "adf_faces_chart_line";
  /**
   * Resolves to "折れ線(混合頻度)...", built the same way as the mixed-frequency bar text above.
   */
  public static final String ADF_FACES_LINE_MIXED_FREQUENCY_CHART = "adf_faces_chart_line_mixed_frequency";
  public static final String ADF_FACES_PARETO_CHART = "adf_faces_chart_pareto";
  /**
   * Resolves to "円"; trinidad_faces_chart_pie maps to the same text, so the ADF and Trinidad pie
   * entries differ only by key, not by what is displayed.
   */
  public static final String ADF_FACES_PIE_CHART = "adf_faces_chart_pie";
  public static final String ADF_FACES_RADAR_CHART = "adf_faces_chart_radar";
  /**
   * Resolves to "散布図/極", one label that names both the scatter and polar forms.
   */
  public static final String ADF_FACES_SCATTER_CHART = "adf_faces_chart_scatter";
  public static final String ADF_FACES_STACKED_BAR_CHART = "adf_faces_chart_stacked_bar";
  /**
   * Resolves to "株価"; the individual stock layouts have their own STOCK_ rows in the table.
   */
  public static final String ADF_FACES_STOCK_CANDLE_CHART = "adf_faces_chart_stock_candle";
  /**
   * Resolves to "スパーク・チャート"; the sparkchart dialog titles live in the CREATE_SPARKCHART_TITLE and
   * EDIT_SPARKCHART_TITLE rows, which each carry a {0} slot.
   */
  public static final String ADF_FACES_SPARKCHART = "adf_faces_sparkchart";
  /**
   * Resolves to "ゲージ"; the gauge subtypes adf_faces_gauge_dial, _status_meter,
   * _vertical_status_meter and _led exist only as table rows, with no constants here.
   */
  public static final String ADF_FACES_GAUGE = "adf_faces_gauge";
  /**
   * Key for the project gantt kind: its text is "プロジェクト", so showing this key's text displays the
   * kind rather than the word gantt.
   */
  public static final String ADF_FACES_GANTT = "adf_faces_gantt";
  /**
   * Resolves to "スケジュール", the scheduling gantt kind.
   */
  public static final String ADF_FACES_SCHEDULING_GANTT = "adf_faces_scheduling_gantt";
  /**
   * The value puts an underscore between resource and utilization although the constant's name
   * does not; the table row matches the value and resolves to "リソース使用率".
   */
  public static final String ADF_FACES_RESOURCEUTILIZATION_GANTT = "adf_faces_resource_utilization_gantt";
  /**
   * Resolves to "ADFピボット・テーブル...", with the ADF prefix kept inside the Japanese text.
   */
  public static final String ADF_FACES_PIVOT_TABLE = "adf_faces_pivot_table";
  /**
   * Resolves to "階層ビューア..."; the table also holds hv_ layout rows (hv_vtd, hv_t and others), each
   * with a .help companion except hv_basic and hv_mz, which have none.
   */
  public static final String ADF_FACES_HV = "adf_faces_hv";

  /**
   * Resolves to "テーマ・マップ"; the three layer keys that follow each resolve to that phrase plus a
   * layer kind.
   */
  public static final String ADF_FACES_THEMATIC_MAP = "adf_faces_thematic_map";
  /**
   * Resolves to "テーマ・マップ・リージョン・レイヤー".
   */
  public static final String ADF_FACES_THEMATIC_MAP_REGION_LAYER =
    "adf_faces_thematic_map_region_layer";
  /**
   * Resolves to "テーマ・マップ・ポイント・レイヤー".
   */
  public static final String ADF_FACES_THEMATIC_MAP_POINT_LAYER =
    "adf_faces_thematic_map_point_layer";
  /**
   * Resolves to "テーマ・マップ・カスタム・レイヤー".
   */
  public static final String ADF_FACES_THEMATIC_MAP_CUSTOM_LAYER =
    "adf_faces_thematic_map_custom_layer";

  /**
   * Resolves to "検索", without the ellipsis that the search binding-type text has.
   */
  public static final String ADF_FACES_SEARCH = "adf_faces_search";
  /**
   * Map-theme keys are uppercase and equal to their constant names; this one resolves to
   * "棒グラフ・テーマ...". They are separate from ADF_FACES_MAP_THEME_BINDING_TYPE, which resolves to
   * "地理マップ".
   */
  public static final String ADF_FACES_MAP_THEME_BAR_GRAPH = "ADF_FACES_MAP_THEME_BAR_GRAPH";
  public static final String ADF_FACES_MAP_THEME_PIE_GRAPH = "ADF_FACES_MAP_THEME_PIE_GRAPH";
  /**
   * Resolves to "点のテーマ...".
   */
  public static final String ADF_FACES_MAP_THEME_POINT = "ADF_FACES_MAP_THEME_POINT";
  /**
   * Resolves to "カラー・テーマ...".
   */
  public static final String ADF_FACES_MAP_THEME_COLOR = "ADF_FACES_MAP_THEME_COLOR";

  /**
   * The same four themes combined with a map: this one resolves to "マップおよび棒グラフのテーマ...", pairing
   * with ADF_FACES_MAP_THEME_BAR_GRAPH above.
   */
  public static final String ADF_FACES_MAP_AND_MAP_THEME_BAR_GRAPH = "ADF_FACES_MAP_AND_MAP_THEME_BAR_GRAPH";
  public static final String ADF_FACES_MAP_AND_MAP_THEME_PIE_GRAPH = "ADF_FACES_MAP_AND_MAP_THEME_PIE_GRAPH";
  public static final String ADF_FACES_MAP_AND_MAP_THEME_POINT = "ADF_FACES_MAP_AND_MAP_THEME_POINT";
  /**
   * Resolves to "マップおよびカラー・テーマ...", pairing with ADF_FACES_MAP_THEME_COLOR.
   */
  public static final String ADF_FACES_MAP_AND_MAP_THEME_COLOR = "ADF_FACES_MAP_AND_MAP_THEME_COLOR";

  /**
   * Trinidad keys mirror the ADF chart keys with a trinidad_faces_ prefix, and their texts match
   * the ADF ones; for example trinidad_faces_chart_area and adf_faces_chart_area both resolve to
   * "面".
   */
  public static final String TRINIDAD_FACES_GRAPH = "trinidad_faces_graph";
  /**
   * The Trinidad list has no dual-Y, stacked, mixed-frequency or sparkchart keys, so only the
   * basic chart types listed here have Trinidad text.
   */
  public static final String TRINIDAD_FACES_AREA_CHART = "trinidad_faces_chart_area";
  public static final String TRINIDAD_FACES_BAR_CHART = "trinidad_faces_chart_bar";
  public static final String TRINIDAD_FACES_BUBBLE_CHART = "trinidad_faces_chart_bubble";
  public static final String TRINIDAD_FACES_COMBO_CHART = "trinidad_faces_chart_combo";
  public static final String TRINIDAD_FACES_FUNNEL_CHART = "trinidad_faces_chart_funnel";
  public static final String TRINIDAD_FACES_HORIZONTAL_BAR_CHART = "trinidad_faces_chart_horizontal_bar";
  public static final String TRINIDAD_FACES_LINE_CHART = "trinidad_faces_chart_line";
  public static final String TRINIDAD_FACES_PARETO_CHART = "trinidad_faces_chart_pareto";
  public static final String TRINIDAD_FACES_PIE_CHART = "trinidad_faces_chart_pie";
  public static final String TRINIDAD_FACES_RADAR_CHART = "trinidad_faces_chart_radar";
  public static final String TRINIDAD_FACES_SCATTER_CHART = "trinidad_faces_chart_scatter";
  public static final String TRINIDAD_FACES_STOCK_CANDLE_CHART = "trinidad_faces_chart_stock_candle";
  /**
   * Resolves to "ゲージ"; the Trinidad gauge subtypes below resolve to the same texts as the
   * table-only adf_faces_gauge_ subtype rows, for example trinidad_faces_gauge_led to "LED".
   */
  public static final String TRINIDAD_FACES_GAUGE = "trinidad_faces_gauge";
  public static final String TRINIDAD_FACES_DIAL_GAUGE = "trinidad_faces_gauge_dial";
  public static final String TRINIDAD_FACES_STATUS_METER_GAUGE = "trinidad_faces_gauge_status_meter";
  /**
   * Resolves to "ステータス・メーター(垂直)", the same text as adf_faces_gauge_vertical_status_meter.
   */
  public static final String TRINIDAD_FACES_VERTICAL_STATUS_METER_GAUGE = "trinidad_faces_gauge_vertical_status_meter";
  public static final String TRINIDAD_FACES_LED_GAUGE = "trinidad_faces_gauge_led";

  // Legend and components
  public static final String VE_TITLE = "title";
  /**
   * Element keys are short lowercase words in the same table as every other key, so a new element
   * name must not collide with an existing key such as "text" or "font", which belong to other
   * menu entries; this one resolves to "サブタイトル".
   */
  public static final String VE_SUBTITLE = "subtitle";
  public static final String VE_FOOTNOTE = "footnote";
  /**
   * Resolves to "凡例タイトル", the same text as the GAUGE_LEGEND_TITLE row, although the two keys are
   * unrelated.
   */
  public static final String VE_LEGENDTITLE = "legendtitle";
  public static final String VE_LEGEND = "legend";
  /**
   * Resolves to "マーカー・テキスト".
   */
  public static final String VE_MARKERTEXT = "markertext";
  public static final String VE_HORIZGRIDLINE = "horizgridline";
  /**
   * Resolves to "Y2水平グリッド線", the second-axis counterpart of horizgridline's "水平グリッド線".
   */
  public static final String VE_Y2HORIZGRIDLINE = "y2horizgridline";
  public static final String VE_VERTGRIDLINE = "vertgridline";
  /**
   * Resolves to "参照オブジェクトの追加"; this key and the annotation and alert keys below read as add
   * actions, not as bare element names.
   */
  public static final String VE_REFOBJECT = "refobject";
  public static final String VE_ANNOTATION = "annotation";
  /**
   * Resolves to "アラートの追加".
   */
  public static final String VE_ALERT = "alert";

  // Menu Bar submenu
  public static final String VE_XAXIS = "xaxis";
  /**
   * Axis keys come in element and title pairs, for example xaxis to "X軸" and xaxis_title to
   * "X軸タイトル"; the Y axes add a _baseline key as well.
   */
  public static final String VE_XAXIS_TITLE = "xaxis_title";
  /**
   * Resolves to "順序軸", with its title key resolving to "順序軸タイトル".
   */
  public static final String VE_O1AXIS = "o1axis";
  public static final String VE_O1AXIS_TITLE = "o1axis_title";
  public static final String VE_Y1AXIS = "y1axis";
  public static final String VE_Y1AXIS_TITLE = "y1axis_title";
  public static final String VE_Y2AXIS = "y2axis";
  public static final String VE_Y2AXIS_TITLE = "y2axis_title";
  /**
   * Resolves to "Y1軸ベースライン"; the Y2 baseline key resolves to "Y2軸ベースライン".
   */
  public static final String VE_Y1AXIS_BASELINE = "y1axis_baseline";
  public static final String VE_Y2AXIS_BASELINE = "y2axis_baseline";
  /**
   * Differs from VE_SPECIALEFFECTS only by letter case (special_Effects vs special_effects); keys
   * are case-sensitive, so they resolve to different texts, "特殊塗りつぶし効果の構成" here and "特殊効果" there.
   */
  public static final String VE_SPECIAL_EFFECT = "special_Effects";
  /**
   * Resolves to "フォントの構成", the action form, while VE_FONT resolves to the plain word "フォント".
   */
  public static final String VE_CONFIGUREFONT = "configure_Font";
  /**
   * Resolves to "軸タイトル"; mixed-case keys like this one must be looked up with exactly this
   * capitalization.
   */
  public static final String VE_AXIS_TITLE = "axis_Title";
  /**
   * Resolves to "ティック・ラベルの構成".
   */
  public static final String VE_TICK_LABEL = "configure_Tick_Label";
  /**
   * Resolves to "グリッド線", a separate row from show_gridlines, whose text is "グリッド線の表示".
   */
  public static final String VE_GRIDLINE = "grid_Line";
  /**
   * Resolves to "凡例テキストの構成", while VE_CONFIGLEGEND resolves to "凡例の構成".
   */
  public static final String VE_LEGENDTEXT = "configure_Legend_Text";
  /**
   * Resolves to "Xフォーマットの構成"; the marker variant VE_MARKER_X1_FORMAT uses a different key and the
   * shorter text "X1フォーマット".
   */
  public static final String VE_XFORMAT = "configure_X_Format";
  
  /**
   * Resolves to "Yフォーマットの構成", without the 1 that the key carries, while VE_Y2FORMAT resolves to
   * "Y2フォーマットの構成".
   */
  public static final String VE_Y1FORMAT = "configure_Y1_Format";
  public static final String VE_Y2FORMAT = "configure_Y2_Format";
  /**
   * Resolves to "株価ボリューム・フォーマットの構成"; VE_MARKER_STOCK_VALUE_FORMAT resolves to the shorter
   * "株価ボリューム・フォーマット".
   */
  public static final String VE_STOCKFORMAT = "configure_Stock_Volume_Format";
  public static final String VE_CONFIGLEGEND = "configure_Legend";
  /**
   * Text is "{0}軸の構成"; get returns it with the {0} slot unfilled, so the caller must substitute an
   * axis name before display.
   */
  public static final String VE_CONFIGAXIS = "configure_axis";
  /**
   * Resolves to "マーカーの構成".
   */
  public static final String VE_CONFIGMARKER = "configure_marker";
  /**
   * Resolves to "グラデーション終了の構成", separate from show_gradient's "グラデーション効果".
   */
  public static final String VE_CONFIGGRADIENT = "configure_gradient";

  /**
   * Resolves to "テキスト"; the short generic key means any other entry wanting this word must reuse
   * it rather than add a second "text" row.
   */
  public static final String VE_TEXT = "text";
  public static final String VE_SPECIALEFFECTS = "special_effects";
  /**
   * Resolves to "値ラベル"; the key's capital L must be kept in lookups.
   */
  public static final String VE_VALUELABEL = "value_Labels";
  /**
   * Resolves to "数値", while number_format resolves to "数値書式".
   */
  public static final String VE_NUMBERVALUES = "number_Values";
  public static final String VE_BASELINE = "baseline";
  public static final String VE_FONT = "font";

  /**
   * Marker format keys all start with marker_; this one resolves to "X1フォーマット" and its Y siblings
   * to "Y1フォーマット" and "Y2フォーマット".
   */
  public static final String VE_MARKER_X1_FORMAT = "marker_x1format";
  public static final String VE_MARKER_Y1_FORMAT = "marker_y1format";
  public static final String VE_MARKER_Y2_FORMAT = "marker_y2format";
  public static final String VE_MARKER_STOCK_VALUE_FORMAT = "marker_stockvalueformat";
  
  /**
   * Resolves to "数値書式"; VE_CONFIGURE_NUMBER_FORMAT is the action form "数値書式の構成".
   */
  public static final String VE_NUMBER_FORMAT = "number_format";
  public static final String VE_CONFIGURE_NUMBER_FORMAT = "configure_number_format";

  /**
   * VE_SHOW_GRIDLINES and VE_GRIDLINES hold the same string, so both look up the single
   * "show_gridlines" row, "グリッド線の表示"; editing that row changes the text for both constants.
   */
  public static final String VE_SHOW_GRIDLINES = "show_gridlines";
  /**
   * The key says show_hide but the text is just "グラフ・ツールバー".
   */
  public static final String VE_TOOLBAR = "show_hide_toolbar";
  /**
   * Text is "クリックして{0}を選択", with one {0} slot that the caller fills before display.
   */
  public static final String VE_TOOLTIP = "tooltip";
  /**
   * Resolves to "背景の構成".
   */
  public static final String VE_BACKGROUND = "background";
  
  public static final String VE_GRIDLINES = "show_gridlines";
  /**
   * The show_ prefix is only in the keys: this one resolves to "グラデーション効果" and VE_3DEFFECT to
   * "3D効果".
   */
  public static final String VE_GRADIENT = "show_gradient";
  public static final String VE_3DEFFECT = "show_3deffect";
  /**
   * Resolves to "区分ラベルの構成".
   */
  public static final String VE_SLICELABEL = "slice_label";

  /**
   * @see java.util.ListResourceBundle#getContents
   */
  @Override
  protected Object[][] getContents()
  {
    // Returns the static table itself rather than a copy; ListResourceBundle reads it to build its
    // key-to-text map, and a null key or value in it makes that load fail with
    // NullPointerException.
    return resources;
  }

  /**
   * Static, so it ignores any instance of this class: ResourceBundle.getBundle loads the base-name
   * family for the default locale through the standard lookup and cache, returning this class only
   * when that locale resolves to Japanese, and throwing MissingResourceException when no bundle
   * for the name is found.
   */
  public static final ResourceBundle getBundle()
  {
    // The name has no _ja suffix because the lookup appends locale suffixes itself; with a
    // Japanese default locale the candidates tried include DataPresResourceBundle_ja before the
    // bare base name.
    return ResourceBundle.getBundle("oracle.adfdtinternal.dvt.datapresdt.resource.DataPresResourceBundle");
  }

  /**
   * Looks a key up in whatever bundle getBundle returns; getString throws MissingResourceException
   * when neither that bundle nor its parents hold the key. Example: with a Japanese default
   * locale, get("adf_faces_chart_pie") yields "円".
   */
  public static String get(String key)
  {
    // getBundle runs on every call, but ResourceBundle caches loaded bundles, so repeated calls
    // reuse the same instance rather than reloading the class.
    return getBundle().getString(key);
  }

  /**
   * Each row is a two-element key and text array; the comma after the text is a legal trailing
   * comma and adds no third element. Keys must be unique, since ListResourceBundle fills its map
   * in row order and a repeated key keeps only the later text. Layout rows come in families per
   * layout ID: ID_name gives an html label with br breaks, ID_name.help an html description, and
   * ID_title plain text, as with BAR_VERT_STACK2Y. IDs differ in spelling (BAR_VERT_CLUST2Y vs
   * BAR_HORIZ_CLUST_2Y), so each key must match exactly.
   */
  static final Object[][] resources =
  {
    {
      "ADF_FACES_GRAPH_BINDING_TYPE", "グラフ...",
    },
    {
      "ADF_FACES_MAP_THEME_BINDING_TYPE", "地理マップ",
    },
    {
      "ADF_FACES_THEMATIC_MAP_BINDING_TYPE", "テーマ・マップ...",
    },
    {
      "ADF_FACES_THEMATIC_MAP_LAYER_BINDING_TYPE", "テーマ・マップ・レイヤー...",
    },
    {
      "ADF_FACES_SEARCHS_BINDING_TYPE", "検索...",
    },
    {
      "ADF_FACES_GANTT_BINDING_TYPE", "ガント",
    },
    {
      "ADF_FACES_GAUGE_BINDING_TYPE", "ゲージ...",
    },
    {
      "adf_faces_gantt", "プロジェクト",
    },
    {
      "adf_faces_scheduling_gantt", "スケジュール",
    },
    {
      "adf_faces_resource_utilization_gantt", "リソース使用率",
    },
    {
      "TRINIDAD_FACES_GAUGE_BINDING_TYPE", "トリニダード・ゲージ...",
    },
    {
      "TRINIDAD_FACES_GRAPH_BINDING_TYPE", "トリニダード・グラフ...",
    },
    {
      "adf_faces_graph", "詳細グラフ",
    },
    {
      "adf_faces_chart_bar_mixed_frequency", "棒(混合頻度)...",
    },
    {
      "adf_faces_chart_dual_y_bar", "棒(二重Y)...",
    },
    {
      "adf_faces_chart_horizontal_stacked_bar", "棒(積上げ横)...",
    },
    {
      "adf_faces_chart_stacked_bar", "棒(積上げ)...",
    },
    {
      "adf_faces_chart_dual_y_combo", "組合せ(二重Y)...",
    },
    {
      "adf_faces_chart_dual_y_line", "折れ線(二重Y)...",
    },
    {
      "adf_faces_chart_line_mixed_frequency", "折れ線(混合頻度)...",
    },
    {
      "adf_faces_pivot_table", "ADFピボット・テーブル...",
    },
    {
      "adf_faces_hv", "階層ビューア...",
    },
    {
      "adf_faces_thematic_map", "テーマ・マップ",
    },
    {
      "adf_faces_thematic_map_region_layer", "テーマ・マップ・リージョン・レイヤー",
    },
    {
      "adf_faces_thematic_map_point_layer", "テーマ・マップ・ポイント・レイヤー",
    },
    {
      "adf_faces_thematic_map_custom_layer", "テーマ・マップ・カスタム・レイヤー",
    },
    {
      "adf_faces_search", "検索",
    },
       {
      "ADF_FACES_MAP_THEME_BAR_GRAPH", "棒グラフ・テーマ...",
    },
      {
      "ADF_FACES_MAP_THEME_PIE_GRAPH", "円グラフ・テーマ...",
    },
         {
      "ADF_FACES_MAP_THEME_POINT", "点のテーマ...",
    },
         {
      "ADF_FACES_MAP_THEME_COLOR", "カラー・テーマ...",
    },
         {
      "ADF_FACES_MAP_AND_MAP_THEME_BAR_GRAPH", "マップおよび棒グラフのテーマ...",
    },
         {
      "ADF_FACES_MAP_AND_MAP_THEME_PIE_GRAPH", "マップおよび円グラフのテーマ...",
    },
               {
      "ADF_FACES_MAP_AND_MAP_THEME_POINT", "マップおよび点のテーマ...",
    },
                {
      "ADF_FACES_MAP_AND_MAP_THEME_COLOR", "マップおよびカラー・テーマ...",
    },
    {
      "adf_faces_chart_MasterKey", "グラフ・タイプ(&T):",
    },
    {
      "adf_faces_chart_detailMasterKey", "クイック・スタート・レイアウト(&Q):",
    },
    {
      "USA_name", "<html><center>USA_name</html>",
    },
     {
      "USA_name.help", "<html><center>USA_name_help</html>",
    },
    {
      "USA_STATE_name", "<html><center>USA_STATE_name</html>",
    },
    {
      "USA_STATE_name.help", "<html><center>USA_STATE_name_help</html>",
    },
    {
      "USA_COUNTY_name", "<html><center>USA_COUNTY_name</html>",
    },
    {
      "USA_COUNTY_name.help", "<html><center>USA_COUNTY_name_help</html>",
    },
    {
      "USA_CITY_name", "<html><center>USA_CITY_name</html>",
    },
     {
      "USA_CITY_name.help", "<html><center>USA_CITY_name_help</html>",
    },
    {
      "WORLD_name", "<html><center>WORLD_name</html>",
    },
    {
      "WORLD_name.help", "<html><center>WORLD_name_help</html>",
    },
    {
      "WORLD_COUNTRY_name", "<html><center>WORLD_COUNTRY_name</html>",
    },
     {
      "WORLD_COUNTRY_name.help", "<html><center>WORLD_COUNTRY_name_help</html>",
    },
     {
      "WORLD_ADMIN_name", "<html><center>WORLD_ADMIN_name</html>",
    },
      {
      "WORLD_ADMIN_name.help", "<html><center>WORLD_ADMIN_name_help</html>",
     },
      {
      "WORLD_CITY_name", "<html><center>WORLD_CITY_name</html>",
     },
      {
      "WORLD_CITY_name.help", "<html><center>WORLD_CITY_name_help</html>",
     },
    {
      "adf_faces_hv_MasterKey", "階層ビューア・タイプ(&T):",
    },
    {
      "adf_faces_hv_detailMasterKey", "クイック・スタート・レイアウト(&Q):",
    },
    {
      "hv_vtd", "<html><center>垂直方向<br>上から下</html>",
    },
    {
      "hv_vbu", "<html><center>垂直方向<br>下から上</html> ",
    },
    {
      "hv_hlr", "<html><center>水平方向<br>左から右</html>",
    },
    {
      "hv_hrl", "<html><center>水平方向<br>右から左</html>",
    },
    {
      "hv_t", "<html><center>ツリー</html>",
    },
    {
      "hv_r", "<html><center>放射</html>",
    },
    {
      "hv_basic", "<html><center>基本</html>",
    },
    {
      "hv_mz", "<html><center>マルチズーム</html>",
    },
    {
      "adf_faces_gauge_MasterKey", "ゲージ・タイプ(&T):",
    },
    {
      "adf_faces_gauge_dial", "ダイアル",
    },
    {
      "adf_faces_gauge_status_meter", "ステータス・メーター",
    },
    {
      "adf_faces_gauge_vertical_status_meter", "ステータス・メーター(垂直)",
    },
    {
      "adf_faces_gauge_led", "LED",
    },
    {
      "CREATE_MAP_TOOLBAR_TITLE", "マップ・ツールバーの作成",
    },
    {
      "adf_faces_chart_area", "面",
    },
    {
      "adf_faces_chart_bar", "棒",
    },
    {
      "adf_faces_chart_horizontal_bar", "棒(横)",
    },
    {
      "adf_faces_chart_bubble", "バブル",
    },
    {
      "adf_faces_chart_combo", "組合せ",
    },
    {
      "adf_faces_chart_funnel", "ファンネル",
    },
    {
      "adf_faces_gauge", "ゲージ",
    },
    {
      "adf_faces_chart_line", "折れ線",
    },
    {
      "adf_faces_chart_pareto", "パレート",
    },
    {
      "adf_faces_chart_pie", "円",
    },
    {
      "adf_faces_chart_radar", "レーダー",
    },
    {
      "adf_faces_chart_scatter", "散布図/極",
    },
    {
      "adf_faces_chart_stock_candle", "株価",
    },
    {
      "adf_faces_sparkchart", "スパーク・チャート",
    },
    {
      "trinidad_faces_chart_area", "面",
    },
    {
      "trinidad_faces_chart_bar", "棒",
    },
    {
      "trinidad_faces_chart_horizontal_bar", "棒(横)",
    },
    {
      "trinidad_faces_chart_bubble", "バブル",
    },
    {
      "trinidad_faces_chart_combo", "組合せ",
    },
    {
      "trinidad_faces_chart_funnel", "ファンネル",
    },
    {
      "trinidad_faces_chart_line", "折れ線",
    },
    {
      "trinidad_faces_chart_pareto", "パレート",
    },
    {
      "trinidad_faces_chart_pie", "円",
    },
    {
      "trinidad_faces_chart_radar", "レーダー",
    },
    {
      "trinidad_faces_chart_scatter", "散布図/極",
    },
    {
      "trinidad_faces_chart_stock_candle", "株価",
    },
    {
      "trinidad_faces_gauge", "ゲージ",
    },
    {
      "trinidad_faces_gauge_dial", "ダイアル",
    },
    {
      "trinidad_faces_gauge_status_meter", "ステータス・メーター",
    },
    {
      "trinidad_faces_gauge_vertical_status_meter", "ステータス・メーター(垂直)",
    },
    {
      "trinidad_faces_gauge_led", "LED",
    },
    {
      "CREATE_GRAPH_TITLE", "{0}グラフの作成",
    },
    {
      "EDIT_GRAPH_TITLE", "{0}グラフの編集",
    },
    {
      "CREATE_ADVANCED_GRAPH_TITLE", "グラフの作成",
    },
    {
      "EDIT_ADVANCED_GRAPH_TITLE", "グラフの編集",
    },
    {
      "CREATE_GAUGE_TITLE", "{0}ゲージの作成",
    },
    {
      "EDIT_GAUGE_TITLE", "{0}ゲージの編集",
    },
    {
      "CREATE_SPARKCHART_TITLE", "{0}スパークチャートの作成",
    },
    {
      "EDIT_SPARKCHART_TITLE", "{0}スパークチャートの編集",
    },
    {
      "AREA_VERT_ABS_name", "<html><center>面</html>",
    },
    {
      "AREA_VERT_ABS_SPLIT2Y_name", "<html><center>分割二重-Y<br>面</html>",
    },
    {
      "AREA_VERT_PERCENT_name", "<html><center>パーセンテージ面</html>",
    },
    {
      "AREA_VERT_STACK_name", "<html><center>積上げ面</html>",
    },
    {
      "AREA_VERT_STACK_SPLIT2Y_name", "<html><center>分割二重-Y<br>積上げ面</html>",
    },
    {
      "BAR_VERT_CLUST_name", "<html><center>棒</html>",
    },
    {
      "BAR_VERT_CLUST2Y_name", "<html><center>二重-Y棒</html>",
    },
    {
      "BAR_VERT_CLUST_SPLIT2Y_name", "<html><center>分割二重-Y<br>棒</html>",
    },
    {
      "BAR_VERT_PERCENT_name", "<html><center>パーセンテージ</html>",
    },
    {
      "BAR_VERT_STACK_name", "<html><center>積上げ棒</html>",
    },
    {
      "BAR_VERT_STACK2Y_name", "<html><center>二重-Y<br>積上げ棒</html>",
    },
    {
      "BAR_VERT_STACK_SPLIT2Y_name", "<html><center>分割二重-Y<br>積上げ棒</html>",
    },
    {
      "BAR_VERT_FLOAT_STACK_name", "<html><center>フローティング<br>積上げ棒</html>",
    },
    {
      "BAR_HORIZ_CLUST_name", "<html><center>棒</html>",
    },
    {
      "BAR_HORIZ_CLUST_2Y_name", "<html><center>二重-Y棒</html>",
    },
    {
      "BAR_HORIZ_CLUST_SPLIT2Y_name", "<html><center>分割二重-Y<br>棒</html>",
    },
    {
      "BAR_HORIZ_PERCENT_name", "<html><center>パーセンテージ</html>",
    },
    {
      "BAR_HORIZ_STACK_name", "<html><center>積上げ棒</html>",
    },
    {
      "BAR_HORIZ_STACK_2Y_name", "<html><center>二重-Y<br>積上げ棒</html>",
    },
    {
      "BAR_HORIZ_STACK_SPLIT2Y_name", "<html><center>分割二重-Y<br>積上げ棒</html>",
    },
    {
      "LINE_VERT_ABS_name", "<html><center>折れ線</html>",
    },
    {
      "LINE_VERT_ABS_2Y_name", "<html><center>二重-Y折れ線</html>",
    },
    {
      "LINE_VERT_ABS_SPLIT2Y_name", "<html><center>分割二重-Y<br>折れ線</html>",
    },
    {
      "LINE_VERT_PERCENT_name", "<html><center>パーセンテージ折れ線</html>",
    },
    {
      "LINE_VERT_STACK_name", "<html><center>積上げ折れ線</html>",
    },
    {
      "LINE_VERT_STACK_2Y_name", "<html><center>二重-Y<br>積上げ折れ線</html>",
    },
    {
      "LINE_VERT_STACK_SPLIT2Y_name", "<html><center>分割二重-Y<br>積上げ折れ線</html>",
    },
    {
      "LINE_MIXED_FREQUENCY_name", "<html><center>混合頻度<br>折れ線</html>",
    },
    {
      "COMBINATION_VERT_ABS_name", "<html><center>組合せ</html>",
    },
    {
      "COMBINATION_VERT_ABS_2Y_name", "<html><center>二重-Y<br>組合せ</html>",
    },
    {
      "PARETO_name", "<html><center>パレート</html>",
    },
    {
      "PIE_name", "<html><center>円</html>",
    },
    {
      "PIE_MULTI_name", "<html><center>複数円</html>",
    },
    {
      "PIE_BAR_name", "<html><center>円-棒</html>",
    },
    {
      "RING_name", "<html><center>ドーナツ</html>",
    },
    {
      "RING_MULTI_name", "<html><center>複数ドーナツ</html>",
    },
    {
      "RING_BAR_name", "<html><center>ドーナツ-棒</html>",
    },
    {
      "POLAR_name", "<html><center>極</html>",
    },
    {
      "RADAR_LINE_name", "<html><center>レーダー</html>",
    },
    {
      "SCATTER_name", "<html><center>散布図</html>",
    },
    {
      "SCATTER_2Y_name", "<html><center>二重-Y散布図</html>",
    },
    {
      "BUBBLE_name", "<html><center>バブル</html>",
    },
    {
      "BUBBLE_2Y_name", "<html><center>二重-Yバブル</html>",
    },
    {
      "STOCK_HILO_CLOSE_name", "<html><center>高値 - 安値 - 終値</html>",
    },
    {
      "STOCK_HILO_CLOSE_VOLUME_name", "<html><center>出来高と<br>高値 - 安値 - 終値</html>",
    },
    {
      "STOCK_OHLC_CANDLE_name", "<html><center>始値 - 高値 - 安値 - 終値<br>のローソク足</html>",
    },
    {
      "STOCK_OHLC_CANDLE_VOLUME_name", "<html><center>出来高と始値 - 高値 - 安値 - 終値<br>のローソク足</html>",
    },
    {
      "STOCK_CANDLE_name", "<html><center>始値 - 終値のローソク足</html>",
    },
    {
      "STOCK_CANDLE_VOLUME_name", "<html><center>出来高と始値 - 終値<br>のローソク足</html>",
    },
    {
      "STOCK_OPEN_HILO_CLOSE_name", "<html><center>始値 - 高値 - 安値 - 終値</html>",
    },
    {
      "STOCK_VOLUME_name", "<html><center>出来高と<br>始値 - 高値 - 安値 - 終値</html>",
    },
    {
      "FUNNEL_name", "<html><center>ファンネル</html>",
    },
    {
      "DIAL_name", "<html><center>ダイアル</html>",
    },
    {
      "DIAL_THRESHOLDS_name", "<html><center>しきい値ありの<br>ダイアル</html>",
    },
    {
      "DIAL_SET_name", "<html><center>ダイアル・セット</html>",
    },
    {
      "STATUSMETER_name", "<html><center>水平<br>ステータス・メーター</html>",
    },
    {
      "STATUSMETER_THRESHOLDS_name", "<html><center>水平<br>ステータス・メーター<br>(しきい値あり)</html>",
    },
    {
      "STATUSMETER_SET_name", "<html><center>水平<br>ステータス・メーター・セット</html>",
    },
    {
      "VERTICALSTATUSMETER_name", "<html><center>垂直<br>ステータス・メーター</html>",
    },
    {
      "VERTICALSTATUSMETER_THRESHOLDS_name", "<html><center>垂直<br>ステータス・メーター<br>(しきい値あり)</html>",
    },
    {
      "VERTICALSTATUSMETER_SET_name", "<html><center>垂直<br>ステータス・メーター・セット</html>",
    },
    {
      "LED_name", "<html><center>LED</html>",
    },
    {
      "LED_ARROW_name", "<html><center>矢印LED</html>",
    },
    {
      "LED_RECTANGLE_name", "<html><center>長方形LED</html>",
    },
    {
      "LED_TRIANGLE_name", "<html><center>三角形LED</html>",
    },
    {
      "LED_SET_name", "<html><center>LEDセット</html>",
    },
    {
      "hv_vtd.help", "<html>垂直方向(上から下)レイアウトの<br>階層ビューアです。</html>",
    },
    {
      "hv_vbu.help", "<html>垂直方向(下から上)レイアウトの<br>階層ビューアです。</html>",
    },
    {
      "hv_hlr.help", "<html>水平方向(左から右)レイアウトの<br>階層ビューアです。</html>",
    },
    {
      "hv_hrl.help", "<html>水平方向(右から左)レイアウトの<br>階層ビューアです。</html>",
    },
    {
      "hv_t.help", "<html>ツリー・レイアウトの階層ビューアです。</html>",
    },
    {
      "hv_r.help", "<html>放射レイアウトの階層ビューアです。</html>",
    },
    {
      "AREA_VERT_ABS_name.help", "<html>重なっている面は値を示しています。データのスパイクを表示する際に使用します。</html>",
    },
    {
      "AREA_VERT_ABS_SPLIT2Y_name.help", "<html>重なっている面は値を示しています。Y軸ごとに異なるスケールを使用できます。</html>",
    },
    {
      "AREA_VERT_PERCENT_name.help", "<html>面は合計のパーセンテージを示しています。時間によるパーセンテージの変化を表示するために使用します。</html>",
    },
    {
      "AREA_VERT_STACK_name.help", "<html>面は上に積み上げられて、それぞれのグループの累計を示しています。</html>",
    },
    {
      "AREA_VERT_STACK_SPLIT2Y_name.help", "<html>積上げ面は累積値を示しています。Y軸ごとに異なるスケールを使用できます。</html>",
    },
    {
      "BAR_VERT_CLUST_name.help", "<html>それぞれの棒は値を示しています。傾向を表示するため、または値を比較するために使用します。</html>",
    },
    {
      "BAR_VERT_CLUST2Y_name.help", "<html>棒のグループは値を示しています。Y軸ごとに異なるスケールを使用できます。</html>",
    },
    {
      "BAR_VERT_CLUST_SPLIT2Y_name.help", "<html>棒のグループは値を示しています。Y軸ごとに異なるスケールを使用できます。</html>",
    },
    {
      "BAR_VERT_PERCENT_name.help", "<html>棒は累積のパーセンテージを示しています。時間によるパーセンテージの変化を表示するために使用します。</html>",
    },
    {
      "BAR_VERT_STACK_name.help", "<html>積上げ棒は、累計を示しています。同一時点における傾向と相互関係を表示するために使用します。</html>",
    },
    {
      "BAR_VERT_STACK2Y_name.help", "<html>積上げ棒は、累計を示しています。Y軸ごとに異なるスケールを使用できます。</html>",
    },
    {
      "BAR_VERT_STACK_SPLIT2Y_name.help", "<html>積上げ棒は、累計を示しています。Y軸ごとに異なるスケールを使用できます。</html>",
    },
    {
      "BAR_VERT_FLOAT_STACK_name.help", "<html>縦棒はベースラインより上または下に記載されます。トレンドのプラスおよびマイナスのフローをデータに表示する場合に使用します。</html>",
    },
    {
      "BAR_HORIZ_CLUST_name.help", "<html>それぞれの棒は値を示しています。傾向を表示するため、または値を比較するために使用します。</html>",
    },
    {
      "BAR_HORIZ_CLUST_2Y_name.help", "<html>棒のグループは値を示しています。Y軸ごとに異なるスケールを使用できます。</html>",
    },
    {
      "BAR_HORIZ_CLUST_SPLIT2Y_name.help", "<html>棒のグループは値を示しています。Y軸ごとに異なるスケールを使用できます。</html>",
    },
    {
      "BAR_HORIZ_PERCENT_name.help", "<html>棒は累積のパーセンテージを示しています。時間によるパーセンテージの変化を表示するために使用します。</html>",
    },
    {
      "BAR_HORIZ_STACK_name.help", "<html>積上げ棒は、累計を示しています。同一時点における傾向と相互関係を表示するために使用します。</html>",
    },
    {
      "BAR_HORIZ_STACK_2Y_name.help", "<html>積上げ棒は、累計を示しています。Y軸ごとに異なるスケールを使用できます。</html>",
    },
    {
      "BAR_HORIZ_STACK_SPLIT2Y_name.help", "<html>積上げ棒は、累計を示しています。Y軸ごとに異なるスケールを使用できます。</html>",
    },
    {
      "LINE_VERT_ABS_name.help", "<html>線は値を示しています。傾向を表示するため、または値を比較するために使用します。</html>",
    },
    {
      "LINE_VERT_ABS_2Y_name.help", "<html>線は値を示しています。Y軸ごとに異なるスケールを使用できます。</html>",
    },
    {
      "LINE_VERT_ABS_SPLIT2Y_name.help", "<html>線は値を示しています。Y軸ごとに異なるスケールを使用できます。</html>",
    },
    {
      "LINE_VERT_PERCENT_name.help", "<html>線は累積のパーセンテージを示しています。時間によるパーセンテージの変化を表示するために使用します。</html>",
    },
    {
      "LINE_VERT_STACK_name.help", "<html>線は累計を示しています。同一時点における傾向と相互関係を表示するために使用します。</html>",
    },
    {
      "LINE_VERT_STACK_2Y_name.help", "<html>線は累計を示しています。Y軸ごとに異なるスケールを使用できます。</html>",
    },
    {
      "LINE_VERT_STACK_SPLIT2Y_name.help", "<html>線は累計を示しています。Y軸ごとに異なるスケールを使用できます。</html>",
    },
    {
      "LINE_MIXED_FREQUENCY_name.help", "<html>線は、水平時間軸に沿った場所が可変の値を示しています。異なる線の時間の場所は同期化されません。</html>",
    },
    {
      "COMBINATION_VERT_ABS_name.help", "<html>棒と線、棒と面、線と面、または3つすべてを組み合せます。</html>",
    },
    {
      "COMBINATION_VERT_ABS_2Y_name.help", "<html>棒と線、棒と面、線と面、または3つすべてを組み合せて値を表示します。Y軸ごとに異なるスケールを使用できます。</html>",
    },
    {
      "PARETO_name.help", "<html>棒は全体を構成する値を表示します。線は、棒がそれまで構成している全体の累積率を表示します。弱点の原因を特定するのに使用してください。</html>",
    },
    {
      "PIE_name.help", "<html>合計に対するパーセンテージを示すために使用します。</html>",
    },
    {
      "PIE_MULTI_name.help", "<html>複数の合計に対するパーセンテージを示すために使用します。</html>",
    },
    {
      "PIE_BAR_name.help", "<html>1区分について特別に詳細を表示した円グラフ。詳細はその区分に付随した、積上げ棒グラフで表されます。</html>",
    },
    {
      "RING_name.help", "<html>合計に対するパーセンテージを示すために使用します。円グラフの値の合計は、中央の円の中に表示されます。</html>",
    },
    {
      "RING_MULTI_name.help", "<html>複数の合計に対するパーセンテージを示すために使用します。</html>",
    },
    {
      "RING_BAR_name.help", "<html>1区分について特別に詳細を表示したドーナツグラフ。詳細はその区分に付随した、積上げ棒グラフで表されます。</html>",
    },
    {
      "POLAR_name.help", "<html>循環散布図。方向性を持つデータを示すために使用します。</html>",
    },
    {
      "RADAR_LINE_name.help", "<html>循環折れ線グラフ。過去3年間の月別売上のように循環するパターンを示すために使用します。</html>",
    },
    {
      "SCATTER_name.help", "<html>それぞれのデータの点の位置は2つの値を示しています。データが複数の値を持つ2つの値を比較するために使用します。</html>",
    },
    {
      "SCATTER_2Y_name.help", "<html>それぞれのデータの点の位置は2つの値を示しています。データが複数の値を持つ2つの値を比較するために使用します。Y軸ごとに異なるスケールを使用できます。</html>",
    },
    {
      "BUBBLE_name.help", "<html>それぞれのバブルの位置とバブルの大きさで3つの値を示しています。多数のデータ値を比較するために使用します。</html>",
    },
    {
      "BUBBLE_2Y_name.help", "<html>それぞれのバブルの位置とバブルの大きさで2つの値を示しています。多数のデータ値を比較するために使用します。Y軸ごとに異なるスケールを使用できます。</html>",
    },
    {
      "STOCK_HILO_CLOSE_name.help", "<html>高値、安値および終値を示す株価チャート。</html>",
    },
    {
      "STOCK_HILO_CLOSE_VOLUME_name.help", "<html>出来高とともに高値、安値および終値を示す株価チャート。</html>",
    },
    {
      "STOCK_OPEN_HILO_CLOSE_name.help", "<html>始値、高値、安値および終値を示す株価チャート。</html>",
    },
    {
      "STOCK_VOLUME_name.help", "<html>出来高とともに始値、高値、安値および終値を示す株価チャート。</html>",
    },
    {
      "STOCK_CANDLE_name.help", "<html>始値および終値を示すローソク足の株価チャート。</html>",
    },
    {
      "STOCK_CANDLE_VOLUME_name.help", "<html>出来高とともに始値および終値を示すローソク足の株価チャート。</html>",
    },
    {
      "STOCK_OHLC_CANDLE_name.help", "<html>始値、高値、安値および終値を示すローソク足の株価チャート。</html>",
    },
    {
      "STOCK_OHLC_CANDLE_VOLUME_name.help", "<html>出来高とともに始値、高値、安値および終値を示すローソク足の株価チャート。</html>",
    },
    {
      "FUNNEL_name.help", "<html>ファンネル・チャート。</html>",
    },
    {
      "DIAL_name.help", "<html>円弧に沿ってメトリック値を示すゲージを作成します。このタイプのゲージには、一般にゲージが描画している値をポイントする線または矢印の形状のインジケータが付いています。</html>",
    },
    {
      "DIAL_THRESHOLDS_name.help", "<html>しきい値ありのダイアル・ゲージ。</html>",
    },
    {
      "DIAL_SET_name.help", "<html>ダイアル・ゲージ・セット</html>",
    },
    {
      "STATUSMETER_name.help", "<html>水平の長方形の棒に沿ってタスクの進捗またはなんらかの測定値のレベルを示すゲージを作成します。内部の長方形は、外部の長方形にマークされた範囲に対する現在の測定値のレベルを示します。</html>",
    },
    {
      "STATUSMETER_THRESHOLDS_name.help", "<html>しきい値ありの水平ステータス・メーター・ゲージ。</html>",
    },
    {
      "STATUSMETER_SET_name.help", "<html>水平ステータス・メーター・ゲージ・セット。</html>",
    },
    {
      "VERTICALSTATUSMETER_name.help", "<html>水平の長方形の棒に沿ってタスクの進捗またはなんらかの測定値のレベルを示すゲージを作成します。</html>",
    },
    {
      "VERTICALSTATUSMETER_THRESHOLDS_name.help", "<html>しきい値ありの垂直ステータス・メーター・ゲージ。</html>",
    },
    {
      "VERTICALSTATUSMETER_SET_name.help", "<html>垂直ステータス・メーター・ゲージ・セット。</html>",
    },
    {
      "LED_name.help", "<html>キー・パフォーマンス・インディケータ(KPI)など、測定値をグラフィカルに表すゲージを作成します。LEDゲージには、よい(上矢印)、普通(左または右矢印)、悪い(下矢印)を示す矢印など様々なスタイルのグラフィックを使用できます。</html>",
    },
    {
      "LED_ARROW_name.help", "<html>矢印形のLEDゲージ。</html>",
    },
    {
      "LED_RECTANGLE_name.help", "<html>長方形のLEDゲージ。</html>",
    },
    {
      "LED_TRIANGLE_name.help", "<html>三角形のLEDゲージ。</html>",
    },
    {
      "LED_SET_name.help", "<html>LEDゲージ・セット。</html>",
    },
    {
      "AREA_VERT_ABS_title", "面",
    },
    {
      "AREA_VERT_ABS_SPLIT2Y_title", "分割二重-Y面",
    },
    {
      "AREA_VERT_PERCENT_title", "パーセンテージ面",
    },
    {
      "AREA_VERT_STACK_title", "積上げ面",
    },
    {
      "AREA_VERT_STACK_SPLIT2Y_title", "分割二重-Y積上げ面",
    },
    {
      "BAR_VERT_CLUST_title", "棒",
    },
    {
      "BAR_VERT_CLUST2Y_title", "二重-Y棒",
    },
    {
      "BAR_VERT_CLUST_SPLIT2Y_title", "分割二重-Y棒",
    },
    {
      "BAR_VERT_PERCENT_title", "パーセンテージ",
    },
    {
      "BAR_VERT_STACK_title", "積上げ棒",
    },
    {
      "BAR_VERT_STACK2Y_title", "二重-Y積上げ棒",
    },
    {
      "BAR_VERT_STACK_SPLIT2Y_title", "分割二重-Y積上げ棒",
    },
    {
      "BAR_VERT_FLOAT_STACK_title", "フローティング積上げ棒",
    },
    {
      "BAR_HORIZ_CLUST_title", "横棒",
    },
    {
      "BAR_HORIZ_CLUST_2Y_title", "横二重-Y棒",
    },
    {
      "BAR_HORIZ_CLUST_SPLIT2Y_title", "横分割二重-Y棒",
    },
    {
      "BAR_HORIZ_PERCENT_title", "横パーセント",
    },
    {
      "BAR_HORIZ_STACK_title", "積上げ横棒",
    },
    {
      "BAR_HORIZ_STACK_2Y_title", "縦二重-Y積上げ棒",
    },
    {
      "BAR_HORIZ_STACK_SPLIT2Y_title", "縦分割二重-Y積上げ棒",
    },
    {
      "LINE_VERT_ABS_title", "折れ線",
    },
    {
      "LINE_VERT_ABS_2Y_title", "二重-Y折れ線",
    },
    {
      "LINE_VERT_ABS_SPLIT2Y_title", "分割二重-Y折れ線",
    },
    {
      "LINE_VERT_PERCENT_title", "パーセンテージ折れ線",
    },
    {
      "LINE_VERT_STACK_title", "積上げ折れ線",
    },
    {
      "LINE_VERT_STACK_2Y_title", "二重-Y積上げ折れ線",
    },
    {
      "LINE_VERT_STACK_SPLIT2Y_title", "分割二重-Y積上げ折れ線",
    },
    {
      "LINE_MIXED_FREQUENCY_title", "混合頻度折れ線",
    },
    {
      "COMBINATION_VERT_ABS_title", "組合せ",
    },
    {
      "COMBINATION_VERT_ABS_2Y_title", "二重-Y組合せ",
    },
    {
      "PARETO_title", "パレート",
    },
    {
      "PIE_title", "円",
    },
    {
      "PIE_MULTI_title", "複数円",
    },
    {
      "PIE_BAR_title", "円-棒",
    },
    {
      "RING_title", "ドーナツ",
    },
    {
      "RING_MULTI_title", "複数ドーナツ",
    },
    {
      "RING_BAR_title", "ドーナツ-棒",
    },
    {
      "POLAR_title", "極",
    },
    {
      "RADAR_LINE_title", "レーダー",
    },
    {
      "SCATTER_title", "散布図",
    },
    {
      "SCATTER_2Y_title", "二重-Y散布図",
    },
    {
      "BUBBLE_title", "バブル",
    },
    {
      "BUBBLE_2Y_title", "二重-Yバブル",
    },
    {
      "STOCK_HILO_CLOSE_title", "高値 - 安値 - 終値",
    },
    {
      "STOCK_HILO_CLOSE_VOLUME_title", "出来高と高値 - 安値 - 終値",
    },
    {
      "STOCK_OHLC_CANDLE_title", "始値 -高値 - 安値 -  終値ローソク",
    },
    {
      "STOCK_OHLC_CANDLE_VOLUME_title", "出来高と始値 - 高値 - 安値 - 終値のローソク足",
    },
    {
      "STOCK_CANDLE_title", "始値 - 終値のローソク足",
    },
    {
      "STOCK_CANDLE_VOLUME_title", "出来高と始値 - 終値のローソク足",
    },
    {
      "STOCK_OPEN_HILO_CLOSE_title", "始値 - 高値 - 安値 - 終値",
    },
    {
      "STOCK_VOLUME_title", "出来高と始値 - 高値 - 安値 - 終値",
    },
    {
      "FUNNEL_title", "ファンネル",
    },
    {
      "DIAL_title", "ダイアル",
    },
    {
      "DIAL_THRESHOLDS_title", "しきい値ありのダイアル",
    },
    {
      "DIAL_SET_title", "ダイアル・セット",
    },
    {
      "STATUSMETER_title", "水平ステータス・メーター",
    },
    {
      "STATUSMETER_THRESHOLDS_title", "しきい値ありの水平ステータス・メーター",
    },
    {
      "STATUSMETER_SET_title", "水平ステータス・メーター・セット",
    },
    {
      "VERTICALSTATUSMETER_title", "垂直ステータス・メーター",
    },
    {
      "VERTICALSTATUSMETER_THRESHOLDS_title", "しきい値ありの垂直ステータス・メーター",
    },
    {
      "VERTICALSTATUSMETER_SET_title", "垂直ステータス・メーター・セット",
    },
    {
      "LED_title", "LED",
    },
    {
      "LED_ARROW_title", "矢印LED",
    },
    {
      "LED_RECTANGLE_title", "長方形LED",
    },
    {
      "LED_TRIANGLE_title", "三角形LED",
    },
    {
      "LED_SET_title", "LEDセット",
    },
    {
      "GAUGE_TOP_LABEL", "上位ラベル",
    },
    {
      "GAUGE_BOTTOM_LABEL", "下位ラベル",
    },
    {
      "GAUGE_LOW_THRESHOLD", "低",
    },
    {
      "GAUGE_MEDIUM_THRESHOLD", "標準",
    },
    {
      "GAUGE_HIGH_THRESHOLD", "高",
    },
    {
      "GAUGE_LEGEND_TITLE", "凡例タイトル",
    },
    {
      "title", "タイトル",
    },
    {
      "subtitle", "サブタイトル",
    },
    {
      "footnote", "脚注",
    },
    {
      "legend", "凡例",
    },
    {
      "legendtitle", "凡例タイトル",
    },
    {
      "markertext", "マーカー・テキスト",
    },
    {
      "horizgridline", "水平グリッド線",
    },
    {
      "y2horizgridline", "Y2水平グリッド線",
    },
    {
      "vertgridline", "垂直グリッド線",
    },
    {
      "refobject", "参照オブジェクトの追加",
    },
    {
      "annotation", "注釈の追加",
    },
    {
      "alert", "アラートの追加",
    },
    {
      "xaxis", "X軸",
    },
    {
      "xaxis_title", "X軸タイトル",
    },
    {
      "o1axis", "順序軸",
    },
    {
      "o1axis_title", "順序軸タイトル",
    },
    {
      "y1axis", "Y1軸",
    },
    {
      "y1axis_title", "Y1軸タイトル",
    },
    {
      "y1axis_baseline", "Y1軸ベースライン",
    },
    {
      "y2axis", "Y2軸",
    },
    {
      "y2axis_title", "Y2軸タイトル",
    },
    {
      "y2axis_baseline", "Y2軸ベースライン",
    },
    {
      "special_Effects", "特殊塗りつぶし効果の構成",
    },
    {
      "configure_Font", "フォントの構成",
    },
    {
      "axis_Title", "軸タイトル",
    },
    {
      "configure_Tick_Label", "ティック・ラベルの構成",
    },
    {
      "grid_Line", "グリッド線",
    },
    {
      "configure_Legend_Text", "凡例テキストの構成",
    },
    {
      "configure_Legend", "凡例の構成",
    },
    {
      "configure_X_Format", "Xフォーマットの構成",
    },
    {
      "configure_Y1_Format", "Yフォーマットの構成",
    },
    {
      "configure_Y2_Format", "Y2フォーマットの構成",
    },
    {
      "configure_Stock_Volume_Format", "株価ボリューム・フォーマットの構成",
    },
    {
      "show_gradient", "グラデーション効果",
    },
    {
      "show_3deffect", "3D効果",
    },
    {
      "configure_axis", "{0}軸の構成",
    },
    {
      "configure_marker", "マーカーの構成",
    },
    {
      "configure_gradient", "グラデーション終了の構成",
    },
    {
      "text", "テキスト",
    },
    {
      "special_effects", "特殊効果",
    },
    {
      "value_Labels", "値ラベル",
    },
    {
      "number_Values", "数値",
    },
    {
      "baseline", "ベースライン",
    },
    {
      "font", "フォント",
    },
    {
      "marker_x1format", "X1フォーマット",
    },
    {
      "marker_y1format", "Y1フォーマット",
    },
    {
      "marker_y2format", "Y2フォーマット",
    },
    {
      "marker_stockvalueformat", "株価ボリューム・フォーマット",
    },
    {
      "number_format", "数値書式",
    },
    {
      "configure_number_format", "数値書式の構成",
    },
    {
      "show_gridlines", "グリッド線の表示",
    },
    {
      "show_hide_toolbar", "グラフ・ツールバー",
    },
    {
      "slice_label", "区分ラベルの構成",
    },
    {
      "tooltip", "クリックして{0}を選択",
    },
    {
      "background", "背景の構成",
    },
  };
}
