/*
 * Supplies the English texts for the data-binding dialogs of graphs, gauges, Gantt charts, pivot
 * tables, geographic maps, spark charts and the hierarchy viewer as a single Java
 * ListResourceBundle. ResourceBundle calls getContents, which hands back the static resources
 * table of key and text pairs, and getString or getObject then answer by key. The public String
 * constants give callers compile-time names for some of the keys. Each constant holds key text, so
 * it works only while its value matches a first-column entry of resources character for character.
 * Many texts put '&' in front of a letter, which the _WITHOUT_MNEMONIC keys leave out; others
 * carry {0}-style placeholders or HTML tags.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its fully qualified name used as the base name. A
 * class in the same package whose name adds a locale suffix would be found first for that locale
 * and fall back to this table for keys it does not define. A key that is found in neither place
 * makes getString throw MissingResourceException. The same exception results when a constant's
 * value no longer matches a key in resources. When renaming a key, change the table entry and the
 * constant's string together.
 */
public class DvtBindingResourceBundle extends ListResourceBundle
{   
    /**
     * Like most constants below, the value repeats the field name, so getString(NO_LABEL) resolves
     * to the table pair whose text is "<No Label>". The angle brackets are part of the displayed
     * text. NO_GAUGE_LABEL is a separate key whose text is "<No label>", with a lowercase l, so
     * the two must be edited separately.
     */
    public static final String NO_LABEL =
        "NO_LABEL";
    /**
     * Resolves to the hint telling the user to drag attributes there from the Available list; the
     * text has no '&' and no placeholder.
     */
    public static final String BASE_GRAPH_PANEL_INSTRUCTION_TEXT =
        "BASE_GRAPH_PANEL_INSTRUCTION_TEXT";
    /**
     * Resolves to the message that numeric data-point attributes and text attributes cannot be
     * intermingled. It is distinct from the _EDGES key that follows, which differs only by the
     * final S.
     */
    public static final String BASE_GRAPH_PANEL_ERROR_SPLIT_EDGE =
        "BASE_GRAPH_PANEL_ERROR_SPLIT_EDGE";
    /**
     * Resolves to the message that numeric data-point attributes cannot be split. Only the
     * trailing S separates this key from the _EDGE key above, so a wrong constant still finds a
     * text and shows the other message without any exception.
     */
    public static final String BASE_GRAPH_PANEL_ERROR_SPLIT_EDGES =
        "BASE_GRAPH_PANEL_ERROR_SPLIT_EDGES";
    /**
     * The text has one placeholder inside literal angle brackets, "The <{0}> value can only be
     * used once.", so a caller that formats it passes one argument, the repeated value.
     */
    public static final String BASE_GRAPH_PANEL_ERROR_DUPLICATE =
        "BASE_GRAPH_PANEL_ERROR_DUPLICATE";
    /**
     * Resolves to the instruction about clicking the Add icon next to a list. Two longer keys
     * start with the same name: NAME_VALUE_ATTRIBUTES_PANEL_INSTRUCTION_SPARK_FLOATINGBAR,
     * declared further down, and ..._PIE_RING, which has no constant here and whose text takes one
     * {0} argument.
     */
    public static final String NAME_VALUE_ATTRIBUTES_PANEL_INSTRUCTION =
        "NAME_VALUE_ATTRIBUTES_PANEL_INSTRUCTION";
    /**
     * Resolves to "Add Attribute". This and the PICK_VALUES_ROW_PANEL_MENU_DELETE, _TREAT_AS_TEXT,
     * _MOVE_LEFT and _MOVE_RIGHT texts carry no '&' letter.
     */
    public static final String PICK_VALUES_ROW_PANEL_ADD =
        "PICK_VALUES_ROW_PANEL_ADD";
    /**
     * Resolves to "Delete". Two pivot wizard keys, the aggregation and sorting delete buttons,
     * also resolve to "Delete" but are separate entries.
     */
    public static final String PICK_VALUES_ROW_PANEL_MENU_DELETE =
        "PICK_VALUES_ROW_PANEL_MENU_DELETE";
    /**
     * Resolves to "Treat as Text".
     */
    public static final String PICK_VALUES_ROW_PANEL_MENU_TREAT_AS_TEXT =
        "PICK_VALUES_ROW_PANEL_MENU_TREAT_AS_TEXT";
    /**
     * Resolves to "Move Left"; its counterpart below resolves to "Move Right".
     */
    public static final String PICK_VALUES_ROW_PANEL_MENU_MOVE_LEFT =
        "PICK_VALUES_ROW_PANEL_MENU_MOVE_LEFT";
    /**
     * Resolves to "Move Right".
     */
    public static final String PICK_VALUES_ROW_PANEL_MENU_MOVE_RIGHT =
        "PICK_VALUES_ROW_PANEL_MENU_MOVE_RIGHT";
    /**
     * Resolves to "Data Value..."; the trailing three dots are part of the text.
     */
    public static final String PICK_VALUES_ROW_PANEL_MENU_GRAPH_ADD_ATTR_MENU_DATA =
        "PICK_VALUES_ROW_PANEL_MENU_GRAPH_ADD_ATTR_MENU_DATA";
    /**
     * Resolves to the single word "Attribute", which several other keys in the table also use for
     * column headers.
     */
    public static final String PICK_VALUES_ROW_PANEL_MENU_GRAPH_ADD_ATTR_MENU_ATTR =
        "PICK_VALUES_ROW_PANEL_MENU_GRAPH_ADD_ATTR_MENU_ATTR";
    /**
     * Resolves to the dialog title "Edit Data Value". The dialog's prompt text is under
     * GRAPH_EDT_DATA_VALUE_DLG_MSG, which has no constant, takes one {0} argument for the
     * attribute name, and is followed by GRAPH_EDT_DATA_VALUE_DLG_LBL, "Value:".
     */
    public static final String PICK_VALUES_ROW_PANEL_MENU_GRAPH_EDT_DATA_VALUE_DLG_TITLE =
        "PICK_VALUES_ROW_PANEL_MENU_GRAPH_EDT_DATA_VALUE_DLG_TITLE";
    /**
     * Resolves to the menu text "Edit Data Value...". It differs from the dialog title above only
     * by the trailing dots.
     */
    public static final String PICK_VALUES_ROW_PANEL_MENU_GRAPH_EDT_DATA_VALUE_MENU =
        "PICK_VALUES_ROW_PANEL_MENU_GRAPH_EDT_DATA_VALUE_MENU";
    /**
     * Resolves to "Markers". The SCATTER_POLAR_GRAPH_PANEL_ constants are declared in a different
     * order from their table rows; lookups go by key, so the order of rows has no effect.
     */
    public static final String SCATTER_POLAR_GRAPH_PANEL_MARKERS_TITLE =
        "SCATTER_POLAR_GRAPH_PANEL_MARKERS_TITLE";
    /**
     * Resolves to "Marker T&ype:", with the '&' before the y rather than the first letter.
     */
    public static final String SCATTER_POLAR_GRAPH_PANEL_MARKER_TYPE =
        "SCATTER_POLAR_GRAPH_PANEL_MARKER_TYPE";
    /**
     * Resolves to "Marker &Tooltip:".
     */
    public static final String SCATTER_POLAR_GRAPH_PANEL_MARKER_TOOLTIP =
        "SCATTER_POLAR_GRAPH_PANEL_MARKER_TOOLTIP";
    /**
     * Resolves to "Marker &Shape:".
     */
    public static final String SCATTER_POLAR_GRAPH_PANEL_MARKER_SHAPE =
        "SCATTER_POLAR_GRAPH_PANEL_MARKER_SHAPE";
    /**
     * Resolves to "Marker &Color:".
     */
    public static final String SCATTER_POLAR_GRAPH_PANEL_MARKER_COLOR =
        "SCATTER_POLAR_GRAPH_PANEL_MARKER_COLOR";
    /**
     * Resolves to "Assign Colors and Shapes:", which has no '&' letter. It is paired with the two
     * choices below, marked on A and M.
     */
    public static final String SCATTER_POLAR_GRAPH_PANEL_ASSIGN_COLORS_AND_SHAPES =
        "SCATTER_POLAR_GRAPH_PANEL_ASSIGN_COLORS_AND_SHAPES";
    /**
     * Resolves to "&Automatically".
     */
    public static final String SCATTER_POLAR_GRAPH_PANEL_AUTOMATICALLY =
        "SCATTER_POLAR_GRAPH_PANEL_AUTOMATICALLY";
    /**
     * Resolves to "&Manually". Choosing this option is what the confirmation texts below refer to.
     */
    public static final String SCATTER_POLAR_GRAPH_PANEL_MANUALLY =
        "SCATTER_POLAR_GRAPH_PANEL_MANUALLY";
    /**
     * Resolves to "&X Axis Value:". The _X_AXIS_DATAPOINT text also starts with "&X".
     */
    public static final String SCATTER_POLAR_GRAPH_PANEL_X_AXIS_VALUE =
        "SCATTER_POLAR_GRAPH_PANEL_X_AXIS_VALUE";
    /**
     * Resolves to "&Y Axis Value:". The _Y_AXIS_DATAPOINT text also starts with "&Y".
     */
    public static final String SCATTER_POLAR_GRAPH_PANEL_Y_AXIS_VALUE =
        "SCATTER_POLAR_GRAPH_PANEL_Y_AXIS_VALUE";
    /**
     * Resolves to "&X Axis Data Point:".
     */
    public static final String SCATTER_POLAR_GRAPH_PANEL_X_AXIS_DATAPOINT =
        "SCATTER_POLAR_GRAPH_PANEL_X_AXIS_DATAPOINT";
    /**
     * Resolves to "&Y Axis Data Point:".
     */
    public static final String SCATTER_POLAR_GRAPH_PANEL_Y_AXIS_DATAPOINT =
        "SCATTER_POLAR_GRAPH_PANEL_Y_AXIS_DATAPOINT";
    /**
     * Resolves to the confirmation title about manual color and shape specification. Its body is
     * the _MSG key below.
     */
    public static final String SCATTER_POLAR_GRAPH_PANEL_CHANGE_MT_WARNING_DLG_TITLE =
        "SCATTER_POLAR_GRAPH_PANEL_CHANGE_MT_WARNING_DLG_TITLE";
    /**
     * Resolves to the question stating that manual color and shape specification allows only two
     * attributes and asking whether to change anyway. The text has two spaces after the first
     * sentence and no placeholder.
     */
    public static final String SCATTER_POLAR_GRAPH_PANEL_CHANGE_MT_WARNING_DLG_MSG =
        "SCATTER_POLAR_GRAPH_PANEL_CHANGE_MT_WARNING_DLG_MSG";
    /**
     * Resolves to the note that each unique combination of the chosen attributes gets a
     * system-generated color or shape until one has to repeat.
     */
    public static final String SCATTER_POLAR_GRAPH_PANEL_MARKER_TYPE_INSTRUCTION =
        "SCATTER_POLAR_GRAPH_PANEL_MARKER_TYPE_INSTRUCTION";
    /**
     * Resolves to the error requiring a value for both the X and Y Axis Data Points.
     */
    public static final String SCATTER_POLAR_GRAPH_PANEL_ERROR_X_Y_AXIS =
        "SCATTER_POLAR_GRAPH_PANEL_ERROR_X_Y_AXIS";
    /**
     * Resolves to the error requiring a non-numeric value for either Marker Type or Marker
     * Tooltip.
     */
    public static final String SCATTER_POLAR_GRAPH_PANEL_ERROR_MARKER =
        "SCATTER_POLAR_GRAPH_PANEL_ERROR_MARKER";
    /**
     * Resolves to the error requiring a non-numeric value for either Bubble Colors or Bubble
     * Tooltips. This is the bubble counterpart of the marker rule above.
     */
    public static final String SCATTER_POLAR_GRAPH_PANEL_ERROR_BUBBLE =
        "SCATTER_POLAR_GRAPH_PANEL_ERROR_BUBBLE";
    /**
     * Resolves to the error requiring a value for both Marker Color and Marker Shape.
     */
    public static final String SCATTER_POLAR_GRAPH_PANEL_ERROR_SHAPE_COLOR =
        "SCATTER_POLAR_GRAPH_PANEL_ERROR_SHAPE_COLOR";
    /**
     * Resolves to the error requiring a value for the Bubble Size Data Point. The label for that
     * field is GRAPH_BUBBLE_SIZE, "Bubble &Size:", which has no constant.
     */
    public static final String BUBBLE_GRAPH_PANEL_ERROR_SIZE =
        "BUBBLE_GRAPH_PANEL_ERROR_SIZE";
    /**
     * Resolves to "S&wap Bars with X Axis", with fixed wording. The separate
     * GRAPH_SWAP_WITH_X_AXIS key takes the series name as {0} instead.
     */
    public static final String ATTRIBUTES_PANEL_SWAP =
        "ATTRIBUTES_PANEL_SWAP";
    /**
     * Resolves to "Chan&ge Data Shape...", with the mnemonic on g. The pivot wizard's
     * PIVOT_TABLE_WIZARD_CHANGE_DATA_SHAPE resolves to "Change Data &Shape...", with the mnemonic
     * on S.
     */
    public static final String ATTRIBUTES_PANEL_DATASHAPE =
        "ATTRIBUTES_PANEL_DATASHAPE";
    /**
     * Resolves to "Data &Points".
     */
    public static final String COMBINATION_GRAPH_PANEL_DATAPOINTS =
        "COMBINATION_GRAPH_PANEL_DATAPOINTS";
    /**
     * Resolves to "Swap Data Points with X Axis", with no '&' letter.
     */
    public static final String COMBINATION_GRAPH_PANEL_SWAP =
        "COMBINATION_GRAPH_PANEL_SWAP";
    /**
     * The six PIVOT_TABLE_WIZARD_TITLE_ keys resolve to sentence-style page headings, for example
     * "Select display attributes". Each pairs with a _NAV_ key holding the short name of the same
     * page, here "Display Attributes".
     */
    public static final String PIVOT_TABLE_WIZARD_TITLE_DISPLAY_ATTR =
        "PIVOT_TABLE_WIZARD_TITLE_DISPLAY_ATTR";
    /**
     * Resolves to "Specify attribute labels"; the matching _NAV_ text is "Attribute Labels".
     */
    public static final String PIVOT_TABLE_WIZARD_TITLE_ATTR_LABELS =
        "PIVOT_TABLE_WIZARD_TITLE_ATTR_LABELS";
    /**
     * Resolves to "Configure drilling"; the matching _NAV_ text is "Drilling".
     */
    public static final String PIVOT_TABLE_WIZARD_TITLE_CONFIGURE_DRILLING =
        "PIVOT_TABLE_WIZARD_TITLE_CONFIGURE_DRILLING";
    /**
     * Resolves to "Configure aggregation"; the matching _NAV_ text is "Aggregation".
     */
    public static final String PIVOT_TABLE_WIZARD_TITLE_CONFIGURE_AGGREGATION =
        "PIVOT_TABLE_WIZARD_TITLE_CONFIGURE_AGGREGATION";
    /**
     * Resolves to "Configure sorting"; the matching _NAV_ text is "Sorting".
     */
    public static final String PIVOT_TABLE_WIZARD_TITLE_CONFIGURE_SORTING =
        "PIVOT_TABLE_WIZARD_TITLE_CONFIGURE_SORTING";
    /**
     * Resolves to "Preview your pivot table"; the matching _NAV_ text is "Preview".
     */
    public static final String PIVOT_TABLE_WIZARD_TITLE_PREVIEW =
        "PIVOT_TABLE_WIZARD_TITLE_PREVIEW";
    /**
     * Resolves to "Display Attributes", the short form of the TITLE_DISPLAY_ATTR heading.
     */
    public static final String PIVOT_TABLE_WIZARD_NAV_DISPLAY_ATTR =
        "PIVOT_TABLE_WIZARD_NAV_DISPLAY_ATTR";
    /**
     * Resolves to "Attribute Labels".
     */
    public static final String PIVOT_TABLE_WIZARD_NAV_ATTR_LABELS =
        "PIVOT_TABLE_WIZARD_NAV_ATTR_LABELS";
    /**
     * Resolves to "Drilling".
     */
    public static final String PIVOT_TABLE_WIZARD_NAV_CONFIGURE_DRILLING =
        "PIVOT_TABLE_WIZARD_NAV_CONFIGURE_DRILLING";
    /**
     * Resolves to "Aggregation".
     */
    public static final String PIVOT_TABLE_WIZARD_NAV_CONFIGURE_AGGREGATION =
        "PIVOT_TABLE_WIZARD_NAV_CONFIGURE_AGGREGATION";
    /**
     * Resolves to "Sorting".
     */
    public static final String PIVOT_TABLE_WIZARD_NAV_CONFIGURE_SORTING =
        "PIVOT_TABLE_WIZARD_NAV_CONFIGURE_SORTING";
    /**
     * Resolves to "Preview".
     */
    public static final String PIVOT_TABLE_WIZARD_NAV_PREVIEW =
        "PIVOT_TABLE_WIZARD_NAV_PREVIEW";
    /**
     * Resolves to "Row and Column Edges:", with a colon. The _TAB_ROW_COL_EDGES key below holds
     * the same words without the colon.
     */
    public static final String PIVOT_TABLE_WIZARD_ROW_COL_EDGES =
        "PIVOT_TABLE_WIZARD_ROW_COL_EDGES";
    /**
     * Resolves to "Change Data &Shape...". Compare ATTRIBUTES_PANEL_DATASHAPE, where the mnemonic
     * falls on g.
     */
    public static final String PIVOT_TABLE_WIZARD_CHANGE_DATA_SHAPE =
        "PIVOT_TABLE_WIZARD_CHANGE_DATA_SHAPE";
    /**
     * Resolves to "&Page Edge:".
     */
    public static final String PIVOT_TABLE_WIZARD_PAGE_EDGE =
        "PIVOT_TABLE_WIZARD_PAGE_EDGE";
    /**
     * Resolves to "Create Pivot &Filter Bar".
     */
    public static final String PIVOT_TABLE_WIZARD_CREATE_PIVOT_FILTER_BAR =
        "PIVOT_TABLE_WIZARD_CREATE_PIVOT_FILTER_BAR";
    /**
     * The text embeds an HTML anchor around the words "page edge", so the value contains double
     * quotes, escaped in the Java literal, and tags as well as prose.
     */
    public static final String PIVOT_TABLE_WIZARD_PAGE_EDGE_DESC =
        "PIVOT_TABLE_WIZARD_PAGE_EDGE_DESC";
    /**
     * Resolves to "Row and Column Edges", the tab caption without a colon.
     */
    public static final String PIVOT_TABLE_WIZARD_TAB_ROW_COL_EDGES =
        "PIVOT_TABLE_WIZARD_TAB_ROW_COL_EDGES";
    /**
     * Resolves to "Data". The DATA_SHAPE_DATABODY text refers to this tab by name.
     */
    public static final String PIVOT_TABLE_WIZARD_TAB_DATA =
        "PIVOT_TABLE_WIZARD_TAB_DATA";
    /**
     * Resolves to the plain instruction to specify header labels for the selected data and
     * category (edge) attributes; unlike its neighbours it has no HTML.
     */
    public static final String PIVOT_TABLE_WIZARD_ATTRIBUTES_LABEL_DESC =
        "PIVOT_TABLE_WIZARD_ATTRIBUTES_LABEL_DESC";
    /**
     * The text contains an HTML anchor around "insert or filter drilling" and two spaces between
     * its sentences.
     */
    public static final String PIVOT_TABLE_WIZARD_DRILLING_DESC =
        "PIVOT_TABLE_WIZARD_DRILLING_DESC";
    /**
     * The whole visible text apart from its trailing sentence is an HTML anchor reading "See
     * examples". The _SORTING_DESC key below follows the same pattern.
     */
    public static final String PIVOT_TABLE_WIZARD_AGGREGATION_DESC =
        "PIVOT_TABLE_WIZARD_AGGREGATION_DESC";
    /**
     * Resolves to the same anchor-plus-sentence pattern as the aggregation description, worded for
     * sorting options.
     */
    public static final String PIVOT_TABLE_WIZARD_SORTING_DESC =
        "PIVOT_TABLE_WIZARD_SORTING_DESC";
    /**
     * Resolves to the dialog title "Change Pivot Table Data Shape". The graph version of this
     * dialog uses GRAPH_CHANGE_DS_DLG_TITLE, whose text is "Change Chart Data Shape".
     */
    public static final String PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_DATA_SHAPE_TITLE =
        "PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_DATA_SHAPE_TITLE";
    /**
     * Resolves to the question of whether the values are stored in typed attributes or in
     * name-value pairs. The choices themselves come from keys such as TYPED_ATTRS and
     * NAME_VALUE_PAIRS, which have no constants here.
     */
    public static final String PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_DATA_SHAPE =
        "PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_DATA_SHAPE";
    /**
     * Resolves to "Select the Data tab to enter data values", which points at the tab whose
     * caption is PIVOT_TABLE_WIZARD_TAB_DATA.
     */
    public static final String PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_DATA_SHAPE_DATABODY =
        "PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_DATA_SHAPE_DATABODY";
    /**
     * The four ADD_*_EDGE texts put their mnemonics on different letters: R, C, P and D, for Row,
     * Column, Page and Data.
     */
    public static final String PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_ADD_ROW_EDGE =
        "PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_ADD_ROW_EDGE";
    /**
     * Resolves to "Add to &Column Edge".
     */
    public static final String PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_ADD_COLUMN_EDGE =
        "PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_ADD_COLUMN_EDGE";
    /**
     * Resolves to "Add to &Page Edge".
     */
    public static final String PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_ADD_PAGE_EDGE =
        "PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_ADD_PAGE_EDGE";
    /**
     * Resolves to "Add to &Data", without the word Edge, unlike the other three.
     */
    public static final String PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_ADD_DATA_EDGE =
        "PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_ADD_DATA_EDGE";
    /**
     * Resolves to "&Data Values".
     */
    public static final String PIVOT_TABLE_WIZARD_ATTRIBUTES_DATA_VALUES =
        "PIVOT_TABLE_WIZARD_ATTRIBUTES_DATA_VALUES";
    /**
     * The value is not the field name: it lacks the underscore between DATA and VALUES. It matches
     * the table key "PIVOT_TABLE_WIZARD_ATTRIBUTES_DATAVALUES_ATTRIBUTE", whose text is
     * "Attribute". Code must look this key up through the constant, since the field name itself is
     * not a key.
     */
    public static final String PIVOT_TABLE_WIZARD_ATTRIBUTES_DATA_VALUES_ATTRIBUTE =
        "PIVOT_TABLE_WIZARD_ATTRIBUTES_DATAVALUES_ATTRIBUTE";
    /**
     * As with the constant above, the value drops the underscore in DATAVALUES to match the table
     * key. It resolves to "Label".
     */
    public static final String PIVOT_TABLE_WIZARD_ATTRIBUTES_DATA_VALUES_LABEL =
        "PIVOT_TABLE_WIZARD_ATTRIBUTES_DATAVALUES_LABEL";
    /**
     * Resolves to "&Categories".
     */
    public static final String PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES =
        "PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES";
    /**
     * Resolves to "Attribute".
     */
    public static final String PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES_ATTRIBUTE =
        "PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES_ATTRIBUTE";
    /**
     * Resolves to "Attribute Display Name".
     */
    public static final String PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES_ATTRIBUTE_DISPLAY_NAME =
        "PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES_ATTRIBUTE_DISPLAY_NAME";
    /**
     * Resolves to "Attribute Display Value".
     */
    public static final String PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES_ATTRIBUTE_DISPLAY_VALUE =
        "PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES_ATTRIBUTE_DISPLAY_VALUE";
    /**
     * The three drilling choices mark N, D and F: "&No Drilling", "Insert &Drilling" and "&Filter
     * Drilling".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_NO_DRILLING =
        "PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_NO_DRILLING";
    /**
     * Resolves to "Insert &Drilling".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_INSERT_DRILLING =
        "PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_INSERT_DRILLING";
    /**
     * Resolves to "&Filter Drilling".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_FILTER_DRILLING =
        "PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_FILTER_DRILLING";
    /**
     * Resolves to "Insert Parent &Row:". The BEFORE_CHILDREN and AFTER_CHILDREN texts below read
     * as the values offered for it.
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_INSERT_PARENT =
        "PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_INSERT_PARENT";
    /**
     * Resolves to "Before Children".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_BEFORE_CHILDREN =
        "PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_BEFORE_CHILDREN";
    /**
     * Resolves to "After Children".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_AFTER_CHILDREN =
        "PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_AFTER_CHILDREN";
    /**
     * Resolves to "Default Expansion &State...", with trailing dots.
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_EXPANSION_STATE =
        "PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_EXPANSION_STATE";
    /**
     * Resolves to "Drill &Paths:".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_DRILL_PATHS =
        "PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_DRILL_PATHS";
    /**
     * Resolves to "Enable".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_ENABLE =
        "PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_ENABLE";
    /**
     * Resolves to "Path".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_PATH =
        "PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_PATH";
    /**
     * The text is " to ", with a space on each side. Text placed on either side of it needs no
     * spaces of its own, and trimming the value would run the words together.
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_TO =
        "PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_TO";
    /**
     * Resolves to "Data Aggregation". The section headings CATEGORY_TOTALS and GRAND_TOTALS that
     * follow carry no '&' letter.
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_DATA_AGGREGATION =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_DATA_AGGREGATION";
    /**
     * Resolves to "Category Totals".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS";
    /**
     * Resolves to "Grand Totals".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_GRAND_TOTALS =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_GRAND_TOTALS";
    /**
     * Resolves to "&Default Function:".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_DEFAULT_FUNCTION =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_DEFAULT_FUNCTION";
    /**
     * Resolves to "New", the same text as the sorting page's ADD_SORT key, kept as a separate
     * entry.
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ADD_ATTRIBUTE =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ADD_ATTRIBUTE";
    /**
     * Resolves to "Delete".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_DELETE_ATTRIBUTE =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_DELETE_ATTRIBUTE";
    /**
     * Resolves to "Attribute-Level Overrides:".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_DATA_AGGREGATION_OVERRIDES =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_DATA_AGGREGATION_OVERRIDES";
    /**
     * Resolves to "Categories:", without '&'. The sorting page's CATEGORIES key resolves to
     * "&Categories:".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS_CATEGORIES =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS_CATEGORIES";
    /**
     * Resolves to "Insert Total".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS_INSERT_TOTAL =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS_INSERT_TOTAL";
    /**
     * Resolves to "Total Label".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS_TOTAL_LABEL =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS_TOTAL_LABEL";
    /**
     * Resolves to "<Insert Drill Total>", with literal angle brackets and no plural. This differs
     * from the next two keys, whose names differ only by an S or a _TITLE suffix.
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_INSERT_DRILL_TOTAL =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_INSERT_DRILL_TOTAL";
    /**
     * Resolves to "Insert Drill totals", with a lowercase t.
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_INSERT_DRILL_TOTALS =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_INSERT_DRILL_TOTALS";
    /**
     * Resolves to the sentence saying the listed category totals are defined automatically once
     * insert drilling is enabled.
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_INSERT_DRILL_TOTALS_TITLE =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_INSERT_DRILL_TOTALS_TITLE";
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_COLUMN_GRAND_TOTAL =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_COLUMN_GRAND_TOTAL";
    /**
     * Resolves to "&Function:".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_COLUMN_FUNCTION =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_COLUMN_FUNCTION";
    /**
     * Resolves to "&Label:".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_COLUMN_LABEL =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_COLUMN_LABEL";
    /**
     * Despite the _TABLE ending in the key, it resolves to "Insert &Total:".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_COLUMN_INSERT_TABLE =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_COLUMN_INSERT_TABLE";
    /**
     * Resolves to "&Row Grand Total:".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ROW_GRAND_TOTAL =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ROW_GRAND_TOTAL";
    /**
     * Resolves to "F&unction:", with the mnemonic on u, unlike the column group's "&Function:".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ROW_FUNCTION =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ROW_FUNCTION";
    /**
     * Resolves to "La&bel:".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ROW_LABEL =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ROW_LABEL";
    /**
     * Resolves to "&Insert Total:".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ROW_INSERT_TABLE =
        "PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ROW_INSERT_TABLE";
    /**
     * Resolves to "Category Sort"; the next key resolves to "Data Sort".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_CATEGORY_SORT =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_CATEGORY_SORT";
    /**
     * Resolves to "Data Sort".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_DATA_SORT =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_DATA_SORT";
    /**
     * Resolves to "&Categories:".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_CATEGORIES =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_CATEGORIES";
    /**
     * Resolves to "Initial Sort &Column:", which marks C, as does the SORT_COLUMNS text "Sort by
     * &Columns".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_INITIAL_SORT_COLUMN =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_INITIAL_SORT_COLUMN";
    /**
     * The three data-sort choices read "&No Data Sorting", "Sort by &Grand Totals" and "Sort by
     * &Columns".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_NO_DATA_SORTING =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_NO_DATA_SORTING";
    /**
     * Resolves to "Sort by &Grand Totals".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SORT_GRAND_TOTALS =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SORT_GRAND_TOTALS";
    /**
     * Resolves to "Sort by &Columns".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SORT_COLUMNS =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SORT_COLUMNS";
    /**
     * Resolves to "Initial Sort &Order:". The ASCENDING and DESCENDING texts below read as its
     * values.
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_INITIAL_ORDER =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_INITIAL_ORDER";
    /**
     * Resolves to "Se&quence Nulls:", with the mnemonic on q. The _FIRST and _LAST texts, "First"
     * and "Last", read as its values.
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SEQUENCE_NULLS =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SEQUENCE_NULLS";
    /**
     * Resolves to "First".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SEQUENCE_NULLS_FIRST =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SEQUENCE_NULLS_FIRST";
    /**
     * Resolves to "Last".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SEQUENCE_NULLS_LAST =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SEQUENCE_NULLS_LAST";
    /**
     * Resolves to "Ascending".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_ASCENDING =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_ASCENDING";
    /**
     * Resolves to "Descending".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_DESCENDING =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_DESCENDING";
    /**
     * Resolves to "New".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_ADD_SORT =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_ADD_SORT";
    /**
     * Resolves to "Delete".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_DELETE_SORT =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_DELETE_SORT";
    /**
     * Resolves to "Attribute".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_ATTRIBUTE =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_ATTRIBUTE";
    /**
     * Resolves to "Sort Attribute".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SORT_ATTRIBUTE =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SORT_ATTRIBUTE";
    /**
     * The name and value are spelled INIITIAL, and the table key is spelled the same way, so the
     * lookup matches and resolves to "Initial Sort Order". Correcting the spelling in only one of
     * the two places would make getString throw MissingResourceException.
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_INIITIAL_SORT_ORDER =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_INIITIAL_SORT_ORDER";
    /**
     * Resolves to "Layer Attribute", the same text as the table's PIVOT_TABLE_LAYER_ATTRIBUTE key.
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_LAYER_ATTRIBUTE =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_LAYER_ATTRIBUTE";
    /**
     * Resolves to "Value".
     */
    public static final String PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_VALUE =
        "PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_VALUE";
    /**
     * Resolves to "Please enter at least one numeric Data Point.", which has no placeholder,
     * unlike the two _EDGE variants that follow.
     */
    public static final String ENTER_NUMERIC_DATA_POINTS =
        "ENTER_NUMERIC_DATA_POINTS";
    /**
     * The text takes one argument, the edge name, in "<{0}>". For example, formatting it with
     * "Row" gives "Please enter at least one numeric Data Point on the <Row> edge."
     */
    public static final String ENTER_NUMERIC_DATA_POINT_EDGE =
        "ENTER_NUMERIC_DATA_POINT_EDGE";
    /**
     * The text takes two arguments in order: {0} is the minimum count and {1} is the edge name.
     * Formatting it with 2 and "Column" gives "Please enter at least <2> numeric Data Points on
     * the <Column> edge."
     */
    public static final String ENTER_NUMERIC_DATA_POINTS_EDGE =
        "ENTER_NUMERIC_DATA_POINTS_EDGE";
    /**
     * The text takes one argument, the edge name, for the message "Please enter at least one
     * attribute on the <{0}> edge."
     */
    public static final String ENTER_ATTRIBUTE =
        "ENTER_ATTRIBUTE";
    /**
     * The table holds this key twice, first as "Pie Slices:" and later as "S&lices:". The JDK's
     * ListResourceBundle copies pairs into a map in array order, so the later text is the one
     * returned, and editing the earlier row changes nothing that is shown. The _PIE and _PIES keys
     * below, and PIE_BAR_GRAPH_BAR_SEGMENTS, which has no constant, are also listed twice.
     */
    public static final String PIE_RING_GRAPH_PANEL_PIE_SLICES =
        "PIE_RING_GRAPH_PANEL_PIE_SLICES";
    /**
     * This key is listed twice; the later row wins, so it resolves to "&Pie:" rather than "Pie:".
     */
    public static final String PIE_RING_GRAPH_PANEL_PIE =
        "PIE_RING_GRAPH_PANEL_PIE";
    /**
     * This key is listed twice; the later row wins, so it resolves to "Pie&s:" rather than
     * "Pies:". The ring counterparts, PIE_RING_GRAPH_PANEL_RING and _RINGS, have no constants.
     */
    public static final String PIE_RING_GRAPH_PANEL_PIES =
        "PIE_RING_GRAPH_PANEL_PIES";
    /**
     * Resolves to the message that the selected value is already in use and another must be
     * picked.
     */
    public static final String MEMBERS_COMBO_VALIDATION_MSG =
        "MEMBERS_COMBO_VALIDATION_MSG";
    /**
     * Resolves to "Chart Values:". The individual stock category labels, such as "Open" and
     * "Close", sit under GRAPH_STOCK_ keys that have no constants.
     */
    public static final String GRAPH_STOCK_CHART_VALUES =
        "GRAPH_STOCK_CHART_VALUES";
    /**
     * Resolves to the error requiring a value for all stock categories.
     */
    public static final String GRAPH_STOCK_VALIDATION_ERROR =
        "GRAPH_STOCK_VALIDATION_ERROR";
    /**
     * Resolves to "<Select your attribute>", with literal angle brackets. The field name has two
     * spaces after String, which does not affect the constant.
     */
    public static final String  PICK_ATTRIBUTE_VALUE =
        "PICK_ATTRIBUTE_VALUE";
    /**
     * Resolves to "<Type your attribute>".
     */
    public static final String TYPE_ATTRIBUTE_VALUE =
        "TYPE_ATTRIBUTE_VALUE";
    /**
     * Resolves to "<Select or type a label>".
     */
    public static final String DEFAULT_GAUGE_LABEL = 
        "DEFAULT_GAUGE_LABEL";
    /**
     * Resolves to "<Type a threshold label>".
     */
    public static final String DEFAULT_GAUGE_THRESHOLD_LABEL = 
        "DEFAULT_GAUGE_THRESHOLD_LABEL";
    /**
     * Resolves to "Color".
     */
    public static final String GAUGE_THRESHOLD_COLOR_LABEL = 
        "GAUGE_THRESHOLD_COLOR_LABEL";
    /**
     * Resolves to "<No label>". It is a separate entry from NO_LABEL's "<No Label>".
     */
    public static final String NO_GAUGE_LABEL = 
        "NO_GAUGE_LABEL";
    /**
     * The LOW, MEDIUM, HIGH and MAXIMUM keys resolve to "Low", "Medium", "High" and "Maximum". The
     * table lists MAXIMUM before THRESHOLD_NUMBER, the reverse of the order here, which has no
     * effect on lookup.
     */
    public static final String GAUGE_DEFAULT_THRESHOLD_LABEL_LOW =
        "GAUGE_DEFAULT_THRESHOLD_LABEL_LOW";
    /**
     * Resolves to "Medium".
     */
    public static final String GAUGE_DEFAULT_THRESHOLD_LABEL_MEDIUM =
        "GAUGE_DEFAULT_THRESHOLD_LABEL_MEDIUM";
     /**
      * Resolves to "High".
      */
     public static final String GAUGE_DEFAULT_THRESHOLD_LABEL_HIGH =
        "GAUGE_DEFAULT_THRESHOLD_LABEL_HIGH";
     /**
      * Resolves to "Threshold #". The text ends in a literal '#' with no placeholder, so any
      * number is appended by the caller rather than substituted.
      */
     public static final String GAUGE_THRESHOLD_NUMBER =
        "GAUGE_THRESHOLD_NUMBER";
     /**
      * Resolves to "Maximum", the same text as the pivot table's PIVOT_TABLE_AGG_MAX key.
      */
     public static final String GAUGE_DEFAULT_THRESHOLD_LABEL_MAXIMUM =
    		 "GAUGE_DEFAULT_THRESHOLD_LABEL_MAXIMUM";
    /**
     * Resolves to "I&mage:".
     */
    public static final String HV_IMAGE_LABEL =
        "HV_IMAGE_LABEL";
    /**
     * Resolves to a prompt in literal angle brackets to select a source attribute or type in a
     * custom EL. The text has a space after the opening bracket.
     */
    public static final String HV_IMAGE_SELECT =
        "HV_IMAGE_SELECT";
    /**
     * Resolves to the instruction to check the collections to include in the hierarchy and
     * configure their node data bindings.
     */
    public static final String HV_COLLECTION_SELECT_INS =
        "HV_COLLECTION_SELECT_INS";
    /**
     * Resolves to "Hierar&chy:", with the mnemonic on c.
     */
    public static final String HV_HIERARCHY =
        "HV_HIERARCHY";
    /**
     * Resolves to "Quick Start Layout:".
     */
    public static final String HV_QSL =
        "HV_QSL";
    /**
     * The value is "HV_SAHRE_INS", not the field name, and it matches the table key spelled that
     * way. Look it up through this constant. The text takes two arguments, {0} and {1}, for the
     * two nodes sharing a collection, and contains a <br> tag and an HTML anchor.
     */
    public static final String HV_SHARE_INS =
        "HV_SAHRE_INS";
    /**
     * Resolves to the instruction to check the selected hierarchy to configure its data bindings.
     */
    public static final String HV_CLICK_SHARE_INS =
        "HV_CLICK_SHARE_INS";
    /**
     * Resolves to "Add &Zoom Level".
     */
    public static final String HV_ADD_ZOOM_LEVEL =
        "HV_ADD_ZOOM_LEVEL";
    /**
     * The text starts with a newline escape and a space before the message about the node having
     * descendants included in the hierarchy, so a formatted display shows it on its own line below
     * whatever precedes it.
     */
    public static final String HV_ERROR_MSG1 =
        "HV_ERROR_MSG1";
    /**
     * Resolves to "Hierarchy Viewer Binding Panel".
     */
    public static final String HV_TITLE =
        "HV_TITLE";
    /**
     * The four zoom keys resolve to "Zoom 100%", "Zoom 75%", "Zoom 50%" and "Zoom 25%". The
     * percent sign is literal text, not a format code.
     */
    public static final String HV_ZOOM100 =
        "HV_ZOOM100";
    /**
     * Resolves to "Zoom 75%".
     */
    public static final String HV_ZOOM75 =
        "HV_ZOOM75";
    /**
     * Resolves to "Zoom 50%".
     */
    public static final String HV_ZOOM50 =
        "HV_ZOOM50";
    /**
     * Resolves to "Zoom 25%".
     */
    public static final String HV_ZOOM25 =
        "HV_ZOOM25";
    /**
     * Resolves to "Node Attributes:".
     */
    public static final String NODE_ATTR =
        "NODE_ATTR";
    /**
     * Resolves to the instruction to select the attributes to display in the Search Results Panel.
     */
    public static final String SEARCH_STAMP_INSTRUCTION =
        "SEARCH_STAMP_INSTRUCTION";
    /**
     * Resolves to "Search Results".
     */
    public static final String SEARCH_SEARCH_RESULTS =
        "SEARCH_SEARCH_RESULTS";
    /**
     * Resolves to "Hierarchy Synchronization".
     */
    public static final String SEARCH_HIERARCHY_SYNCHRONIZATION =
        "SEARCH_HIERARCHY_SYNCHRONIZATION";
    /**
     * Resolves to the instruction to choose the hierarchy root collection operation to call on
     * selecting a search result and to map its parameters to results attributes.
     */
    public static final String SEARCH_ANCHOR_INSTRUCTION =
        "SEARCH_ANCHOR_INSTRUCTION";
    /**
     * Resolves to "&Operation".
     */
    public static final String SEARCH_OPERATION =
        "SEARCH_OPERATION";
    /**
     * Resolves to "Parameter Mapping". The two keys below read as its column headers, "Hierarchy
     * Parameter" and "Results Attribute".
     */
    public static final String SEARCH_PARAMETER_MAPPING =
        "SEARCH_PARAMETER_MAPPING";
    /**
     * Resolves to "Hierarchy Parameter".
     */
    public static final String SEARCH_HIERARCHY_PARAMETER =
        "SEARCH_HIERARCHY_PARAMETER";
    /**
     * Resolves to "Results Attribute".
     */
    public static final String SEARCH_RESULTS_ATTRIBUTE =
        "SEARCH_RESULTS_ATTRIBUTE";
    /**
     * The map wizard keys come in _INDICATOR and _TITLE pairs: a short step name, here "Base Map",
     * and a heading, here "Choose a Base Map".
     */
    public static final String BASEMAP_INDICATOR =
        "BASEMAP_INDICATOR";
    /**
     * Resolves to "Choose a Base Map".
     */
    public static final String BASEMAP_TITLE =
        "BASEMAP_TITLE";
    /**
     * Resolves to "Data Layer Type"; its title is "Configure Data Layer Type".
     */
    public static final String DATA_LAYER_TYPE_INDICATOR =
        "DATA_LAYER_TYPE_INDICATOR";
    /**
     * Resolves to "Configure Data Layer Type".
     */
    public static final String DATA_LAYER_TYPE_TITLE =
        "DATA_LAYER_TYPE_TITLE";
    /**
     * Resolves to "Region Data Layer"; its title is "Configure Region Data Layer".
     */
    public static final String REGION_DATA_LAYER_INDICATOR =
        "REGION_DATA_LAYER_INDICATOR";
    /**
     * Resolves to "Configure Region Data Layer".
     */
    public static final String REGION_DATA_LAYER_TITLE =
        "REGION_DATA_LAYER_TITLE";
    /**
     * Resolves to "Point Data Layer"; its title is "Configure Point Data Layer".
     */
    public static final String POINT_DATA_LAYER_INDICATOR =
        "POINT_DATA_LAYER_INDICATOR";
    /**
     * Resolves to "Configure Point Data Layer".
     */
    public static final String POINT_DATA_LAYER_TITLE =
        "POINT_DATA_LAYER_TITLE";
    /**
     * Resolves to "Custom Data Layer"; its title is "Configure Custom Data Layer".
     */
    public static final String CUSTOM_DATA_LAYER_INDICATOR =
        "CUSTOM_DATA_LAYER_INDICATOR";
    /**
     * Resolves to "Configure Custom Data Layer".
     */
    public static final String CUSTOM_DATA_LAYER_TITLE =
        "CUSTOM_DATA_LAYER_TITLE";
    /**
     * Resolves to "&Base Maps: ", which ends in a space. Several map labels below, such as the
     * regions, city and coordinate labels, also keep a trailing space inside the value.
     */
    public static final String BASEMAP =
        "BASEMAP";
    /**
     * Resolves to "&Data Layer Types:", without a trailing space.
     */
    public static final String DATA_LAYER_TYPE_INSTRUCTION =
        "DATA_LAYER_TYPE_INSTRUCTION";
    /**
     * Resolves to the instruction to associate the data collection with the base map regions to
     * use.
     */
    public static final String REGION_DATA_LAYER_INSTRUCTION =
        "REGION_DATA_LAYER_INSTRUCTION";
    /**
     * Resolves to "&Regions: ", with a trailing space.
     */
    public static final String REGION_DATA_LAYER_REGIONS =
        "REGION_DATA_LAYER_REGIONS";
    /**
     * Resolves to "Region".
     */
    public static final String REGION_DATA_LAYER_REGION =
        "REGION_DATA_LAYER_REGION";
    /**
     * Resolves to "&values", in lowercase.
     */
    public static final String REGION_DATA_LAYER_VALUES =
        "REGION_DATA_LAYER_VALUES";
    /**
     * Resolves to "Cit&y", with the mnemonic on y. The next key, "&Coordinate", marks C.
     */
    public static final String POINT_DATA_LAYER_CITY =
        "POINT_DATA_LAYER_CITY";
    /**
     * Resolves to "&Coordinate".
     */
    public static final String POINT_DATA_LAYER_COORDINATE =
        "POINT_DATA_LAYER_COORDINATE";
    /**
     * Resolves to "&Base map City Layer: ". It marks B, as does BASEMAP's "&Base Maps: ".
     */
    public static final String POINT_DATA_LAYER_CITY_LAYER =
        "POINT_DATA_LAYER_CITY_LAYER";
    /**
     * Resolves to "City &Values: ".
     */
    public static final String POINT_DATA_LAYER_CITY_VALUES =
        "POINT_DATA_LAYER_CITY_VALUES";
    /**
     * Resolves to "City Data &Format: ".
     */
    public static final String POINT_DATA_LAYER_CITY_DATA_FORMAT =
        "POINT_DATA_LAYER_CITY_DATA_FORMAT";
    /**
     * Resolves to "L&ongitude: ". The latitude label marks a, so the two do not both sit on L.
     */
    public static final String POINT_DATA_LAYER_LONGITUDE =
        "POINT_DATA_LAYER_LONGITUDE";
    /**
     * Resolves to "L&atitude: ".
     */
    public static final String POINT_DATA_LAYER_LATITUDE =
        "POINT_DATA_LAYER_LATITUDE";    
    /**
     * Resolves to the spark chart instruction for the line and x-axis values; it has no HTML,
     * unlike the GRAPH_*_DIALOG_DESC texts.
     */
    public static final String SPARKCHART_LINE_VERT_ABS_DIALOG_DESC =
       "SPARKCHART_LINE_VERT_ABS_DIALOG_DESC";
    /**
     * Resolves to the spark chart instruction for the bars and x axis. The FLOAT_STACK key below
     * resolves to the same words, but they are separate entries.
     */
    public static final String SPARKCHART_BAR_VERT_CLUST_DIALOG_DESC =
       "SPARKCHART_BAR_VERT_CLUST_DIALOG_DESC";
    /**
     * Resolves to the same text as the clustered bar key above.
     */
    public static final String SPARKCHART_BAR_VERT_FLOAT_STACK_DIALOG_DESC =
       "SPARKCHART_BAR_VERT_FLOAT_STACK_DIALOG_DESC";
    /**
     * Resolves to the spark chart instruction for the areas and x axis.
     */
    public static final String SPARKCHART_AREA_VERT_ABS_DIALOG_DESC =
       "SPARKCHART_AREA_VERT_ABS_DIALOG_DESC";
    /**
     * Resolves to "Distance between axis and floating bar."
     */
    public static final String NAME_VALUE_ATTRIBUTES_PANEL_INSTRUCTION_SPARK_FLOATINGBAR = 
       "NAME_VALUE_ATTRIBUTES_PANEL_INSTRUCTION_SPARK_FLOATINGBAR";
    /**
     * Resolves to "L&ine:". BAR and AREA below mark a and r, so the three labels use different
     * letters.
     */
    public static final String LINE_GRAPH_LABEL = 
       "LINE_GRAPH_LABEL";
    /**
     * Resolves to "B&ar:".
     */
    public static final String BAR_GRAPH_LABEL = 
       "BAR_GRAPH_LABEL";
    /**
     * Resolves to "A&rea:".
     */
    public static final String AREA_GRAPH_LABEL = 
       "AREA_GRAPH_LABEL";
    /**
     * Resolves to "Bar &Height:".
     */
    public static final String FLOATING_BAR_GRAPH_LABEL_HEIGHT = 
       "FLOATING_BAR_GRAPH_LABEL_HEIGHT";
    /**
     * Resolves to "Bar &Float:".
     */
    public static final String FLOATING_BAR_GRAPH_LABEL_FLOAT = 
       "FLOATING_BAR_GRAPH_LABEL_FLOAT";
    /**
     * The text takes one argument, the data point name, with no angle brackets around {0}. For
     * example, formatting it with "Height" gives "A value must be specified for the Height Data
     * Point."
     */
    public static final String SPARKCHART_BINDINGPANEL_VALIDATION_ERROR =
       "SPARKCHART_BINDINGPANEL_VALIDATION_ERROR";
    /**
     * Resolves to the prompt to press the Preview button to preview the data.
     */
    public static final String DEFAULT_PREVIEW_MSG =
       "DEFAULT_PREVIEW_MSG";
    /**
     * Resolves to "No data is available."
     */
    public static final String DEFAULT_PREVIEW_MSG_NODATA =
       "DEFAULT_PREVIEW_MSG_NODATA";
    /**
     * Resolves to "Set current row for master-detail".
     */
    public static final String GRAPH_MASTER_DETAIL =
		"GRAPH_MASTER_DETAIL";
    
    /**
     * ListResourceBundle calls this to obtain the key and text pairs; it is protected and is not a
     * lookup method for callers, who use getString or getObject. In the JDK implementation it is
     * read on the first lookup of a bundle instance, and the pairs are copied into a map from
     * which later lookups are answered.
     */
    protected Object[][] getContents()
    {
        // The static array itself is returned on every call, so all instances of this bundle read
        // the one shared table.
        return resources;    
    }
    
    /**
     * Each row is a key String followed by its text. Row order matters only for repeated keys,
     * where the later row wins. The JDK throws NullPointerException on loading if any key or text
     * is null. Rows without a constant, such as TYPED_ATTRS, are found only by their literal key.
     * The HIER_MODEL_VALIDATION_ERROR_CANNOT_BIND_SELECTED_DC_CHANGED text uses a doubled
     * backslash, so it holds a backslash and an n rather than the line break that \n gives
     * elsewhere. A text split across '+' is joined at compile time with nothing in between, so any
     * space must sit inside a literal.
     */
    static final Object[][] resources = {
           {"TYPED_ATTRS_OR_NAME_VALUE_PAIRS_DESC" , 
            "Indicate whether your data is stored in individual typed attributes or a series of name-value pairs." }, 
           {"TYPED_ATTRS" , "&Typed Attributes" }, 
           {"NAME_VALUE_PAIRS" , "Name-Value &Pairs" },
           {"TYPED_ATTRS_WITHOUT_MNEMONIC" , "Typed Attributes" }, 
           {"NAME_VALUE_PAIRS_WITHOUT_MNEMONIC" , "Name-Value Pairs" },
           {"ALWAYS_SHOW_DIALOG" , "Always show this dialog"},
           {"LABEL_ATTR" , "&Label Attribute:"}, 
           {"HIER_SELECT_DATA_ACCESSOR_TITLE", "Select Data Accessor"}, 
           {"DATA_CATEGORY", "Data Category"},
           {"NUMERIC_VALUE", "Numeric Value"},
           {"DATA_VALUE", "Data Value"},
           {"SERIES_ATTRIBUTE_DEFAULT_LABEL", "<Use Series Attribute Name>"},
           {"PIE_SLICE_ATTRIBUTE_DEFAULT_LABEL", "<Use Pie Slices Attribute Name>"},
           {"DATA_ATTRIBUTE_DEFAULT_LABEL", "<Use Data Category Attribute>"},
           {"NUMERIC_VALUE_DEFAULT_LABEL", "<Use Data Attribute Name>"},
           {"GROUPBY_ATTRIBUTE_DEFAULT_LABEL", "<Use Attribute Value>"},
           {"NO_LABEL", "<No Label>"},
           {"NAME_VALUE_PAIRS_DEFAULT_LABEL", "<Use Name>"},
           {"USAGE", "Usage"},
           {"LABEL", "Label"},
           {"DATA_ATTRIBUTE", "Data Attribute"},
           {"DATA_GROUP_ATTRIBUTE", "Name"},
           {"GROUP_ATTRIBUTE", "Group Attribute"},
           {"GROUP_LABEL_ATTRIBUTE", "Group Label Attribute"},
           {"GRAPH_CREATE_BINDING_TITLE", "Create Graph Binding"},
           {"GRAPH_EDIT_BINDING_TITLE", "Edit Graph Binding"},
           {"GRAPH_CREATE_BINDING_DESC1", "Specify the numeric data you want to graph in the Data Points table, and then axis or legend grouping."},
           {"GRAPH_CREATE_BINDING_DESC2", "See <a href=\"http:configuring_graph_types\">Configuring Graph Types</a> for examples."},
           {"GRAPH_BIND_GROUP_BY_DESC", "Decide what data you want to display as axis labels, or in the graph legend."},
           {"GRAPH_BIND_PIE_GROUP_BY_DESC", "Decide what data you want to display as pie labels or in the Slices."},
           {"GRAPH_SELECT_BINDING_TYPE_TITLE", "Choose Graph Binding Type"},
           {"GRAPH_SELECT_BINDING_TYPE_DESC", "Indicate whether you want to create a binding intended for use only with mixed frequency graphs, or a general-purpose binding that can be used with all of the graph types."},
           {"GRAPH_SELECT_ALL_TYPES_BINDING", "All Graph Types"},
           {"GRAPH_SELECT_MIXED_FREQUENCY_BINDING", "Mixed Frequency Only"},
           {"GRAPH_DATA_VALUES", "Data Values:"},
           {"GRAPH_HORIZONTAL_AXIS", "Horizontal Axis"},
           {"GRAPH_VERTICAL_AXIS", "Vertical Axis"},
           {"GRAPH_BIND_SHOW_GROUP_VALUES", "Di&splay Group Values:"},
           {"GRAPH_BIND_AS_AXIS_LABELS", "As Axis La&bels"},
           {"GRAPH_BIND_IN_LEGEND", "I&n Legend"},
           {"GRAPH_BIND_AS_PIE_LABELS", "As Pie La&bel(s)"},
           {"GRAPH_BIND_IN_LEGEND_SLICES", "In &Legend (Slices)"},
           {"GRAPH_BIND_GROUP_BY", "Group By"},
           {"GRAPH_BIND_SERIES", "Data Points"},
           {"GRAPH_MF_CREATE_BINDING_TITLE", "Create Mixed Frequency Binding"},
           {"GRAPH_MF_EDIT_BINDING_TITLE","Edit Mixed Frequency Binding"},
           {"GRAPH_MF_TIME_ATTR","&Time Attribute:"},
           {"GRAPH_SELECT_DATA_ACCESSOR_DESC", "Select the accessor that contains the graph data attributes. This determines the tree path from the root collection."},
           {"GRAPH_INCLUDE_CHILD_ACCESSORS_DESC", "Choose Include Child Accessors if you want to create a hierarchical graph for the selected collection."},
           {"GRAPH_INCLUDE_CHILD_ACCESSORS", "&Include Child Accessors (Hierarchical Graph)"},
           {"GAUGE_CREATE_BINDING_TITLE", "Create Gauge Binding"},
           {"GAUGE_EDIT_BINDING_TITLE", "Edit Gauge Binding"},
           {"GAUGE_CREATE_BINDING_DESC", "Select the gauge metric attribute and optionally configure a data range, labels and thresholds."},
           {"GAUGE_CONFIGURATION", "Gauge Configuration"},
           {"GAUGE_METRIC_ATTR", "&Metric:"},
           {"GAUGE_MINIMUM_ATTR", "M&inimum:"},
           {"GAUGE_MAXIMUM_ATTR", "Ma&ximum:"},
           {"GAUGE_TOP_LABEL_ATTR", "&Top Label:"},
           {"GAUGE_BOTTOM_LABEL_ATTR", "&Bottom Label:"},
           {"GAUGE_THRESHOLD_ATTR_LABEL", "Threshold Attributes:"},
           {"GAUGE_THRESHOLD", "Threshold"},
           {"GAUGE_TYPE", "Gauge &Type"},
           
           {"GANTT_CREATE_BINDING_DESC", "Select attributes for the required properties below.  Optionally define Subtasks, Dependent Tasks, Split Tasks and Recurring Tasks."},
           {"GANTT_SCHEDULING_CREATE_BINDING_DESC", "Select attributes for the required properties below.  Optionally define Subtasks, Dependent Tasks, Split Tasks, Recurring Tasks and Subresources."},
           {"GANTT_RESOURCE_UTILIZATION_CREATE_BINDING_DESC", "Select attributes for the required properties below.  Optionally define Subresources."},
           {"GANTT_CREATE_UI_FIRST", "Decide whether you want to bind your Gantt to a data source now, or create it with unbound columns."},
           {"GANTT_CREATE_BINDING_FIRST", "Select the task data source and select attributes for the required properties below.  Optionally define Subtasks, Dependent Tasks, Split Tasks and Recurring Tasks."},
           {"GANTT_SCHEDULING_CREATE_BINDING_FIRST", "Select the resource data source and select attributes for the required properties below.  Optionally define Subtasks, Dependent Tasks, Split Tasks, Recurring Tasks and Subresources."},
           {"GANTT_RESOURCE_UTILIZATION_CREATE_BINDING_FIRST", "Select the resource data source and select attributes for the required properties below.  Optionally define Subresources."},
           {"GANTT_test", "Gauge Data Source:"},
           {"GANTT_TABLE_COLUMNS_ATTR_LABEL", "Bucket &Metrics:"},
           {"GANTT_TASKS_ATTR", "&Tasks:"},
           {"GANTT_TASK_ID", "Task &Id:*"},
           {"GANTT_TASK_TYPE", "Task T&ype:"},
           {"GANTT_START_TIME", "&Start Time:*"},
           {"GANTT_END_TIME", "E&nd Time:*"},
           {"GANTT_SUBTASK_ID","SubTask &Id:"},
           {"GANTT_SUBTASK_TYPE","SubTask T&ype:"},
           {"GANTT_SPLITTASK_ID","Split Task &Id:"},
           {"GANTT_DEPENDENCY_TYPE","Dependency T&ype:"},
           {"GANTT_FROM_TASK_ID","&From Task Id:"},
           {"GANTT_TO_TASK_ID","To Ta&sk Id:"},
           {"GANTT_RESOURCE_ID","Res&ource Id:*"},
           {"GANTT_SUBRESOURCE_ID","Resource &Id:"},
           {"GANTT_RECURRINGTASK_ID","Recurring Task &Id:"},
           {"GANTT_SUBTYPE","T&ype:"},
           {"GANTT_BUCKET_DATE","&Bucket Date:*"},
           {"GANTT_SHOW_MORE","Show More >>"},
           {"GANTT_SHOW_LESS","Show Fewer <<"},
           {"GANTT_INDICATED_REQUIRED_VALUE","* Indicated required value"},
           {"GANTT_TABLE_COLUMNS","Table Columns"},
           {"GANTT_SUBTASKS_ACCESSOR","Subtasks A&ccessor:"},
           {"GANTT_SPLITTASKS_ACCESSOR","Split Task A&ccessor:"},
           {"GANTT_DEPENDENTTASKS_ACCESSOR","Dependent Task A&ccessor:"},
           {"GANTT_TASKS_ACCESSOR","Tasks A&ccessor:*"},
           {"GANTT_SUBRESOURCES_ACCESSOR","Subresources A&ccessor:"},
           {"GANTT_RECURRINGTASKS_ACCESSOR","Recurring Task A&ccessor:"},
           {"GANTT_BUCKET_ACCESSOR","Bucket &Accessor:*"},
           {"GANTT_TASKS_TITLE","Tasks"},
           {"GANTT_SUBTASKS_TITLE","Subtasks"},
           {"GANTT_SPLITTASKS_TITLE","Split Tasks"},
           {"GANTT_DEPENDENTTASKS_TITLE","Dependent Tasks"},
           {"GANTT_SCHEDULING_TASKS_TITLE","Tasks"},
           {"GANTT_SUBRESOURCES_TITLE","Subresources"},
           {"GANTT_RECURRINGTASKS_TITLE","Recurring Tasks"},
           {"GANTT_TIME_BUCKETS_TITLE","Time Buckets"},
           {"GANTT_APPEARANCE_TITLE","Appearance"},
           {"GANTT_TASKS_TITLE_NO_MNEMONIC","Tasks"},
           {"GANTT_SUBTASKS_TITLE_NO_MNEMONIC","Subtasks"},
           {"GANTT_SPLITTASKS_TITLE_NO_MNEMONIC","Split Tasks"},
           {"GANTT_DEPENDENTTASKS_TITLE_NO_MNEMONIC","Dependent Tasks"},
           {"GANTT_SUBRESOURCES_TITLE_NO_MNEMONIC","Subresources"},
           {"GANTT_RECURRINGTASKS_TITLE_NO_MNEMONIC","Recurring Tasks"},
           {"GANTT_TIME_BUCKETS_TITLE_NOMNEMONIC","Time Buckets"},
           {"GANTT_BUCKETS_METRICS", "Bucket &Metrics"},
           {"GANTT_RUG_EMPTY_RESOURCE_ID", "Resource Id, Bucket Accessor, and Bucket Date cannot be empty."},
           {"GANTT_EMPTY_ATTRIBUTES", "Task Id, Start Date, and End Date cannot be empty."},
           {"GANTT_SCHEDULING_VALIDATION", "Resource Id, Task Accessor, Task Id, Start Date, and End Date cannot be empty."},
           {"GANTT_LABEL","L&abel:"},
           {"GANTT_ICON1","Icon &1:"},
           {"GANTT_ICON2","Icon &2:"},
           {"GANTT_ICON3","Icon &3:"},
           {"GANTT_ACTUAL_START_TIME","&Actual Start:"},
           {"GANTT_ACTUAL_END_TIME","Act&ual End:"},
           {"GANTT_PERCENT_COMPLETE","% Co&mplete"},
           {"GANTT_COMPLETED_THROUGH","C&ompleted Through:"},
           {"GANTT_CRITICAL","Cri&tical"},
           {"GANTT_IS_CONTAINER","Is Container"},
           {"GANTT_STARTUP_TIME","Start&up Time"},
           {"GANTT_SHUTDOWN_TIME","Shutdown Time"},
           {"GANTT_WORKING_START_TIME","Working Start &Time"},
           {"GANTT_WORKING_END_TIME","Wor&king End Time"},
           {"GANTT_WORKING_DAYS_OF_THE_WEEK","Workin&g Days of Week"},
           {"GANTT_PROJECT_DATA_COLLECTION","Pro&ject Data Collection:"},
           
           {"PIVOT_TABLE_CREATE_BINDING_TITLE", "Create Pivot Table Binding"},
           {"PIVOT_TABLE_EDIT_BINDING_TITLE", "Edit Pivot Table Binding"},
           {"PIVOT_TABLE_CREATE_BINDING_DESC", "Drag attributes from the Available list to the table row and column edge where you want them to display."},
           {"PIVOT_TABLE_ROW_EDGE", "&Row Edge"},
           {"PIVOT_TABLE_COLUMN_EDGE", "&Column Edge"},
           {"PIVOT_TABLE_CONFIGURATION", "Pivot Table Configuration"},
           {"PIVOT_TABLE_AVAILABLE_ATTRIBUTES", "Availa&ble Attributes:"},
           {"PIVOT_TABLE_AVAILABLE_ATTRIBUTES_EDGE", "Available Attributes"},
           {"PIVOT_TABLE_AVAILABLE_ATTRIBUTES_DATA_BODY", "Data Body"},
           {"PIVOT_TABLE_ROW_DETAILS", "R&ow Details"},
           {"PIVOT_TABLE_COLUMN_DETAILS", "Colu&mn Details"},
           {"PIVOT_TABLE_LAYER_ATTRIBUTE", "Layer Attribute"},
           {"PIVOT_TABLE_LAYER_LABEL_ATTRIBUTE", "Layer Label Attribute"},
           {"PIVOT_TABLE_DISPLAY_DATA_LABELS", "Display Data Labels:"},
           {"PIVOT_TABLE_DATA_LABELS", "Data Labels"},
           {"PIVOTTABLE_COLUMNS_DISPLAY_LABEL", "Columns"},
           {"PIVOTTABLE_ROWS_DISPLAY_LABEL", "Rows"},
           {"PIVOTTABLE_DATA_DETAILS", "Data Detai&ls"},
           {"PIVOTTABLE_HIERARCHY_DETAILS", "Hierarch&y Details"},
           {"PIVOTTABLE_DRAG_COLLECTIONS", "Drag collections from the Available list to the table row and column edge"},
           {"PIVOT_TABLE_AVAILABLE_COLLECTIONS", "Availa&ble Collections:"},
           {"PIVOT_TABLE_DATABODY_BACKGROUND_TEXT", "Drop attributes here for Pivot Table body."},
           {"PIVOT_TABLE_AGG_DATA_AGGREGATION", "&Data Aggregation"},
           {"PIVOT_TABLE_AGG_ATTRIBUTE", "Attribute"},
           {"PIVOT_TABLE_AGG_FUNCTION", "Function"},
           {"PIVOT_TABLE_AGG_AGGREGATE_VALUE_DISPLAY","Aggregate Value Display"},
           {"PIVOT_TABLE_AGG_AGGREGATE_VALUE_LABEL", "Aggregate Value Label"},
           {"PIVOT_TABLE_AGG_AGGREGATE_ALL", "Aggregate All"},
           {"PIVOT_TABLE_AGG_AGGREGATE_ALL_TOOLTIP","Select to quickly add aggregates for all attributes in the pivot table."},
           {"PIVOT_TABLE_AGG_AGGREGATE_DESC", "Select the attributes whose data you want to aggregate. Choose the function decide where to display the aggregate value in relation to the data you're aggregating, and specify a label for the aggregate value."},
           {"PIVOT_TABLE_AGG_AVERAGE", "Average"},
           {"PIVOT_TABLE_AGG_COUNT", "Count"},
           {"PIVOT_TABLE_AGG_MAX", "Maximum"},
           {"PIVOT_TABLE_AGG_MIN", "Minimum"},
           {"PIVOT_TABLE_AGG_STDDEV", "Standard Deviation"},
           {"PIVOT_TABLE_AGG_SUM", "Sum"},
           {"PIVOT_TABLE_AGG_VARIANCE", "Variance"},
           {"PIVOT_TABLE_AGG_NONE", "None"},
           {"PIVOT_TABLE_AGG_AFTER", "After"},
           {"PIVOT_TABLE_AGG_BEFORE", "Before"},
           {"PIVOT_TABLE_AGG_REPLACE", "Replace"},
           {"PIVOT_TABLE_AGG_NOT_DISPLAYED", "Not Displayed"},
           {"PIVOT_TABLE_AGG_REMOVE_AGGREGATE_TITLE", "Confirm Remove Aggregate Value"},
           {"PIVOT_TABLE_ENABLE_DUPLICATE_ROW_AGGREGATION", "E&nable duplicate row aggregation"},
           {"PIVOT_TABLE_SELECT_DATA_ACCESSOR_DESC", "Select the accessor that contains the pivot table data attributes. This determines the tree path from the root collection."},
           {"PIVOT_TABLE_INCLUDE_CHILD_ACCESSORS_DESC", "Choose Include Child Accessors if you want to create a hierarchical pivot table for the selected collection."},
           {"PIVOT_TABLE_INCLUDE_CHILD_ACCESSORS", "&Include Child Accessors (Hierarchical Pivot Table)"},
           
           {"MAP_CREATE_TITLE", "Create Geographic Map"},
           {"MAP_CREATE_COMP_PALETTE_NEW_BINDING_DESC", "Specify the configuration to use for the base map data, and enter the base map name. Optionally add one or more themes (you can always add more later)."},
           {"MAP_CREATE_BINDING_DESC", "Since a Geographic Map component must be created before you can add a theme, specify the configuration to use for the base map data, and enter the base map name."},
           {"MAP_THEME_DEFAULT_EDIT_TITLE", "Edit Map Theme"},
           {"MAP_THEME_SELECT_DATA_COLLECTION_TITLE", "Select Map Theme Data Collection"},
           {"MAP_THEME_SELECT_BINDING_TYPE_TITLE", "Choose Map Theme Binding Type"},
           {"THEME_SELECT_BINDING_TYPE_DESC", "Choose the type of map theme binding you want to create."},
           {"THEME_SELECT_BAR_THEME_BINDING", "Bar Graph Map Theme"},
           {"THEME_SELECT_COLOR_THEME_BINDING", "Color Map Theme"},
           {"THEME_SELECT_PIE_THEME_BINDING", "Pie Graph Map Theme"},
           {"THEME_SELECT_POINT_THEME_BINDING", "Point Map Theme"},
           {"MAP_TABBEDPANE_MAPS_TITLE", "Maps"},
           {"MAP_TABBEDPANE_THEMES_TITLE", "Themes"},
           {"MAP_THEME_NAME_COLUMN", "Name"},
           {"MAP_BASE_MAP_THEME_COLUMN", "Map Theme"},
           {"MAP_THEME_TYPE_COLUMN", "Type"},
           {"MAP_THEME_DATA_COLLECTION_COLUMN", "Theme Data Collection"},
           {"MAP_TYPE_BAR_THEME_TOOL", "&Bar Graph Theme"},
           {"MAP_TYPE_COLOR_THEME_TOOL", "&Color Theme"},
           {"MAP_TYPE_PIE_THEME_TOOL", "&Pie Graph Theme"},
           {"MAP_TYPE_POINT_THEME_TOOL", "P&oint Theme"},
           {"MAP_TYPE_PREDEFINED_THEME_TOOL", "P&redefined Theme"},
           {"MAP_THEME_ID", "The&me Id:"},
           {"MAP_THEME_DATA_COLLECTION", "Data Collection:"},
           {"MAP_THEME_BASE_MAP_THEME", "Base Map Theme"},
           {"MAP_THEME_NAME", "&Name:"},
           {"MAP_THEME_LOCATION_COLUMN", "Loca&tion Column:"},
           {"MAP_THEME_LOCATION", "&Location:"},
           {"MAP_THEME_LOCATION_LABEL", "L&ocation Label:"},
           {"MAP_THEME_ROW_SELECTION", "Enable Row Selection"},
           {"MAP_BAR_THEME_CREATE_BINDING_TITLE", "Create Bar Graph Map Theme Binding"},
           {"MAP_BAR_THEME_EDIT_BINDING_TITLE", "Edit Bar Graph Map Theme Binding"},
           {"MAP_BAR_THEME_BINDING_DESC", "Display bar graphs at designated location using the selected data values."},
           {"MAP_SERIES_ATTR_COLUMN", "Series Attribute"},
           {"MAP_PIE_SLICE_ATTR_COLUMN", "Pie Slices Attribute"},
           {"MAP_LABEL_COLUMN", "Label"},
           {"MAP_PIE_THEME_CREATE_BINDING_TITLE", "Create Pie Graph Map Theme Binding"},
           {"MAP_PIE_THEME_EDIT_BINDING_TITLE", "Edit Pie Graph  Map Theme Binding"},
           {"MAP_PIE_THEME_BINDING_DESC", "Display pie graphs at designated location using the selected data values."},           
           {"MAP_COLOR_THEME_CREATE_BINDING_TITLE", "Create Color Map Theme Binding"},
           {"MAP_COLOR_THEME_EDIT_BINDING_TITLE", "Edit Color Map Theme Binding"},
           {"MAP_COLOR_THEME_BINDING_DESC", "Highlight specific geographic locations with color based on the selected data values."},           
           {"MAP_COLOR_DATA_LABEL", "Data L&abel:"},
           {"MAP_COLOR_DATA_VALUE", "&Data Value:"},
           {"MAP_POINT_THEME_CREATE_BINDING_TITLE", "Create Point Map Theme Binding"},
           {"MAP_POINT_THEME_EDIT_BINDING_TITLE", "Edit Point Map Theme Binding"},
           {"MAP_POINT_THEME_BINDING_DESC", "Indicate whether the point location is specified as an x && y pair (longitude and latitude) or an address, and then select the appropriate data source attributes."},           
           {"MAP_POINT_LOCATION", "Location"},
           {"MAP_POINT_ADDRESS_RB", "Addr&ess"},
           {"MAP_POINT_LATITUDE_LONGITUDE_RB", "&X && Y (Longitude && Latitude)"},
           {"MAP_POINT_ADDRESS_TYPE", "Address &Type:"},
           {"MAP_POINT_ADDRESS_TYPE_US_FORM_1", "US address in two lines"},
           {"MAP_POINT_ADDRESS_TYPE_US_FORM_2", "US (street, city, state, zip)"},
           {"MAP_POINT_ADDRESS_TYPE_GEN_FORM_2", "International address (street, city, region, country, postal code)"},
           {"MAP_POINT_ADDRESS_TYPE_GDF_FORM_2", "International address in GDF Format (street, builtup area, country, postal code)"},
           {"MAP_POINT_ADDRESS_TYPE_UNFORMATTED", "Free form address (one line with country)"},
           {"MAP_POINT_STREET", "&Street:"},
           {"MAP_POINT_INTERSECTSTREET", "&Intersecting Street:"},
           {"MAP_POINT_LASTLINE", "Last Li&ne:"},
           {"MAP_POINT_SUBAREA", "Subare&a:"},
           {"MAP_POINT_CITY", "Cit&y:"},
           {"MAP_POINT_STATE", "St&ate:"},
           {"MAP_POINT_ZIPCODE", "&Zip Code:"},
           {"MAP_POINT_REGION", "&Region:"},
           {"MAP_POINT_BUILDUPAREA", "Build Up &Area:"},
           {"MAP_POINT_ORDER8AREA", "Order &8 Area:"},
           {"MAP_POINT_ORDER2AREA", "Order &2 Area:"},
           {"MAP_POINT_ORDERAREA", "&Order Area:"},
           {"MAP_POINT_ADDRESS", "&Address:"},
           {"MAP_POINT_COUNTRY", "&Country:"},
           {"MAP_POINT_POSTALCODE", "&Postal Code:"},
           {"MAP_POINT_ADDONCODE", "Postal Addo&n Code:"},
           {"MAP_POINT_VALUE", "La&bel:"},
           {"MAP_POINT_LABEL", "La&bel:"},
           {"MAP_POINT_DATA", "&Data"},
           {"MAP_POINT_LATITUDE", "&Y (Latitude):"},
           {"MAP_POINT_LONGITUDE", "&X (Longitude):"},
           {"MAP_POINT_POINT_DATA", "Point Data"},
           {"MAP_POINT_POINT_LABEL", "&Label:"},
           {"MAP_POINT_CATEGORY", "Cate&gory:"},
           {"MAP_PREDEFINED_THEME_CREATE_BINDING_TITLE", "Create Predefined Map Theme Binding"},
           {"MAP_PREDEFINED_THEME_EDIT_BINDING_TITLE", "Edit Predefined Map Theme Binding"},
           {"MAP_PREDEFINED_THEME_BINDING_DESC", "Select a pre-defined theme for your map."},           
           
           // Hierarchy Binding Panel         
           {"HIER_BINDING_PANEL_LAYOUT_DESC", "Layout:"},
           {"HIER_BINDING_PANEL_LAYOUT_SET_TREE_PATH_DIALOG_TITLE", "Set Tree Path"},
           {"HIER_BINDING_PANEL_LAYOUT_SET_TREE_PATH_BUTTON_TEXT", "Set Tree Path..."},
           {"HIER_BINDING_PANEL_LAYOUT_SET_TREE_PATH_DESC", "Select the accessor that contains the chart data attributes and click OK. This determines the tree path from the root collection."},
           {"HIER_LAYOUT_COLUMN_ACCESSOR", "Accessor"},
           {"HIER_LAYOUT_COLUMN_LAYOUT_LOCATION", "Layout Location"},
           {"HIER_LAYOUT_COLUMN_ID_ATTRIBUTE", "Id Attribute"},
           {"HIER_LAYOUT_COLUMN_LABEL_ATTRIBUTE", "Label Attribute"},
           {"HIER_DATA_VALUES_DESC", "Data Values:"},
           {"HIER_DATA_VALUES_COLUMN_DATA_VALUE", "Data Value Attribute"},
           {"HIER_DATA_VALUES_COLUMN_LEGEND_LABEL", "Label"},
           {"HIER_DATA_VALUES_NVP_NAME_ATTRIBUTE", "Name Attrib&ute:"},
           {"HIER_DATA_VALUES_NVP_VALUE_ATTRIBUTE", "&Value Attribute:"},
           
           //Graph Hierarchy Binding
           {"GRAPH_HIER_BINDING_PANEL_DESC","If your hierarchy includes multiple accessors at one or more levels, click Set Tree Path to select the path from the root collection to the end data collection. Decide how to position the hierarchy's accessors within your graph, and then configure the data values."},
          
           {"GRAPH_COLUMNS_DISPLAY_LABEL", "Axis Labels"},
           {"GRAPH_ROWS_DISPLAY_LABEL", "Legend"},
           {"PIE_GRAPH_COLUMNS_DISPLAY_LABEL", "Pie Labels"},
           {"PIE_GRAPH_ROWS_DISPLAY_LABEL", "Slices"},
           {"ATTRIBUTE_LABELS", "Attribute Labe&ls:"},
           {"ATTRIBUTE_LABEL_TABLE_ATTRIBUTE", "Attribute"},
           {"ATTRIBUTE_LABEL_TABLE_LABEL", "Label"},
           {"GRAPH_BARS", "B&ars:"},
           {"GRAPH_LINES", "L&ines:"},
           {"GRAPH_AREAS", "A&reas:"},
           {"GRAPH_RADARS", "Ra&dar Lines:"},
           {"GRAPH_X_AXIS", "&X Axis:"},
           {"GRAPH_Y_AXIS", "&Y Axis:"},
           {"GRAPH_TIME_X_AXIS", "&Time (X Axis):"},
           {"GRAPH_SWAP_WITH_X_AXIS","Swap {0} with X Axis"},
           {"GRAPH_SWAP_WITH_Y_AXIS", "Swap Bars with Y Axis"},
           {"USE_ATTRIBUTE_NAME", "<Use Attribute Name>"},
           
           {"GRAPH_BAR_CREATE_BINDING_DESC1", "Specify the data values you want to display for the bars and on the x axis of your graph, and then configure their labels."},
           {"GRAPH_BAR_CREATE_BINDING_DESC2", "See <a href=\"http:configuring_graph_types\">Configuring Bar Graphs</a> for examples."},
           {"GRAPH_STOCK_STOCK", "Stock"},
           {"GRAPH_STOCK_TIME", "Time"},
           {"GRAPH_STOCK_OPEN", "Open"},
           {"GRAPH_STOCK_CLOSE", "Close"},
           {"GRAPH_STOCK_VOLUME", "Volume"},
           {"GRAPH_STOCK_HI", "Hi"},
           {"GRAPH_STOCK_LOW", "Low"},
           {"GRAPH_BUBBLE_SIZE", "Bubble &Size:"},
           {"GRAPH_BUBBLE_COLORS", "Bubble &Colors:"},
           {"GRAPH_BUBBLE_TOOLTIPS", "Bubble &Tooltips:"},
           
           {"VALUE_MUST_BE_NUMERIC", "Data type of <{0}> is not numeric."},
           {"ENTER_NAME_VALUE_PAIR_ATTRIBUTES", "Please specify Name and Value Attribute(s)."},
           {"DATA_ATTRIBUTE_MUST_BE_NUMERIC", "Data type of the Data Attribute <{0}> is not numeric."},
           {"VALUE_ATTRIBUTE_MUST_BE_NUMERIC", "Data type of the Value Attribute <{0}> is not numeric."},
           {"ENTER_VALUES_FOR_TYPED_ATTRIBUTES", "Please enter at least one numeric Data Point and one Group Attribute."},
           {"DATA_ATTRIBUTE_CANNOT_EMPTY", "Data Attribute(s) on row(s) <{0}> cannot be empty."},
           {"GROUP_ATTRIBUTE_CANNOT_EMPTY", "Group Attribute(s) on row(s) <{0}> cannot be empty."},
           {"NAME_ATTRIBUTE_CANNOT_EMPTY", "Name on row(s) <{0}> cannot be empty."},
           {"DUPLICATE_ATTRIBUTE_NAME", "Attribute Name <{0}> has been used more than once. Remove the duplicate instances."},
           {"ENTER_NUMERIC_DATA_POINTS", "Please enter at least one numeric Data Point."},
           {"ENTER_NUMERIC_DATA_POINT_EDGE", "Please enter at least one numeric Data Point on the <{0}> edge."},
           {"ENTER_NUMERIC_DATA_POINTS_EDGE", "Please enter at least <{0}> numeric Data Points on the <{1}> edge."},
           {"ENTER_ATTRIBUTE", "Please enter at least one attribute on the <{0}> edge."},
           {"ENTER_A_DATA_POINTS", "Please enter at least one Data Point."},
           {"ENTER_VALUES_FOR_MIXED_FREQUENCY_ATTRIBUTES", "Please enter a Time Attribute and at least one numeric Data Point."},           
           {"VALUE_MUST_BE_DATETIME", "Data type of Time Attribute must be a date or a time."},
           {"GRAPH_MISSING_LAYOUT_INFO_MESSAGE", "Specify Id Attribute for all accessors included in layout.\n\nAccessors with no attributes cannot be displayed in graph."},
           {"GRAPH_CHANGE_DS_DLG_MSG", "Indicate whether the data values you want to graph are stored in typed attributes or a series of name-value pairs."},
           {"GRAPH_CHANGE_DS_DLG_TITLE", "Change Chart Data Shape"},
           {"GRAPH_CHANGE_DS_DLG_TYPED_ATTR", "Typed Attributes"},    
           {"GRAPH_CHANGE_DS_DLG_NAME_VALUE_PAIRS", "Name-Value Pairs"},
           {"GRAPH_CHANGE_DS_WARNING_DLG_TITLE", "Confirm Change Data Shape"},
           {"GRAPH_CHANGE_DS_WARNING_DLG_MSG", "Changing the data shape will clear your current binding configuration. Do you still want to make this change?"},
           {"GRAPH_CHANGE_DS_WARNING_DLG_ASK", "Do not ask me again" },
           {"GRAPH_CHANGE_DS_WARNING_DLG_YES", "Yes" },    
           {"GRAPH_CHANGE_DS_WARNING_DLG_NO", "No" },
           {"GRAPH_EDT_DATA_VALUE_DLG_MSG", "Enter a value for the <{0}> attribute."},
           {"GRAPH_EDT_DATA_VALUE_DLG_LBL", "Value:"},
           {"FUNNEL_TARGET_VALUE", "T&arget Value:"},
           {"FUNNEL_ACTUAL_VALUE", "A&ctual Value:"},
           {"FUNNEL_SECTION", "Funnel &Section:"},
           {"FUNNEL_ACTUAL_CANNOT_EMPTY", "Actual Value Attribute cannot be empty."},
           {"FUNNEL_TARGET_CANNOT_EMPTY", "Target Value Attribute cannot be empty."},
           {"FUNNEL_SELECTIONS_CANNOT_EMPTY", "Funnel Sections Attribute cannot be empty."},
           {"GRAPH_NAME_ATTR", "Name Attribute:"},
           {"GRAPH_VALUE_ATTR", "Value Attribute:"},
           {"GRAPH_AVAILABLE_ATTRIBUTES", "A&vailable:"},
           {"GRAPH_MASTER_DETAIL", "Set current row for master-detail"},
           {"GAUGE_METRIC_CANNOT_EMPTY", "Metric Attribute cannot be empty."},
           {"GAUGE_THRESHOLD_CANNOT_EMPTY", "Threshold Attribute(s) on row(s) <{0}> cannot be empty."},
           {"GAUGE_THRESHOLDS_MISSING", "Threshold Attributes are missing."},
           {"LAYER_ATTRIBUTE_CANNOT_EMPTY","For the Data Point Edge, Layer Attribute(s) on row(s) <{0}> cannot be empty."},
           {"LAYER_ATTRIBUTE_CANNOT_EMPTY_FOR_ROW","For the Row Edge, Layer Attribute(s) on row(s) <{0}> cannot be empty."},
           {"LAYER_ATTRIBUTE_CANNOT_EMPTY_FOR_COLUMN","For the Column Edge, Layer Attribute(s) on row(s) <{0}> cannot be empty."},
           {"PIVOTTABLE_ENTER_VALUES_FOR_ROW", "Please enter at least one Data Point and one Layer Attribute on the Row Edge."}, 
           {"PIVOTTABLE_ENTER_VALUES_FOR_COLUMN", "Please enter at least one Data Point and one Layer Attribute on the Column Edge."},
           {"PIVOT_TABLE_AGG_REMOVE_AGGREGATE_VALUE", "Do you want to remove the aggregate value from the pivot table for <{0}>?"},
           {"PIVOT_TABLE_AGG_REMOVE_AGGREGATE_MESSAGE", "You have opted to remove an attribute from the pivot table display for which an aggregate value calculation is defined. Aggregate value calculations can only be specified for attributes that are displayed on the row or column edges of the pivot table."},
           {"PIVOT_TABLE_AGG_PIVOT_AGGREGATE_MESSAGE", "You have opted to pivot an attribute for which an aggregate value calculation is defined. Aggregate value calculations can only be specified for attributes that are displayed on the row or column edges of the pivot table."},
           {"PIVOT_TABLE_AGG_VALIDATE_AGGREGATE_MESSAGE", "Aggregate value calculations can only be specified for attributes that are displayed on the row or column edges of the pivot table."},
           {"PIVOT_TABLE_MISSING_LAYOUT_INFO_MESSAGE","Specify Id Attribute for all accessors included in layout.\n\nAccessors with no attributes cannot be displayed in pivot table."},
           {"PIVOT_TABLE_HIER_BINDING_PANEL_DESC","If your hierarchy includes multiple accessors at one or more levels, click Set Tree Path to select the path from the root collection to the end data collection. Decide how to position the hierarchy's accessors within your pivot table, and then configure the data values."},
           
           // Hierarchy model validation messages
           {"HIER_MODEL_VALIDATION_ERROR_CHOOSE_ANOTHER_ACCESSOR","Cannot bind to selected datasource. Select an accessor two levels below the ADF Data Control."},
           {"HIER_MODEL_VALIDATION_ERROR_CANNOT_BIND_SELECTED_DC_CHANGED", "Cannot bind to selected datasource since the ADF Data Control has changed.\\n\\n Select another datasource."},
           {"HIER_MODEL_VALIDATION_ERROR_LAYOUT_HAS_NO_ACCESSORS","Verify that layout contains at least one accessor. Choose Set Tree Path to specify the accessor hierarchy."},
           {"HIER_MODEL_VALIDATION_ERROR_ID_AND_LABEL_MATCH_DATA_VALUES_ATTRIBUTE","Id or Label attribute specified for layout accessors matches one or more of the Data Value attributes." +
                                                                                   "Choose different attributes for Id, Label and Data Value attributes."},
           {"HIER_MODEL_VALIDATION_ERROR_REQUIRE_AT_LEAST_ONE_DATA_VALUE","You must specify at least one Data Value."},
           {"HIER_MODEL_VALIDATION_ERROR_DATA_VALUE_ROW_NOT_AN_ATTRIBUTE","One or more Data Value rows does not refer to an attribute. Specify the attribute or remove the row."},
           {"HIER_MODEL_VALIDATION_ERROR_MULTIPLE_DATA_VALUE_ROW_HAVE_SAME_ATTRIBUTE","Multiple Data Value rows refer to the same attribute. Remove the duplicate instances."},
           {"HIER_MODEL_VALIDATION_ERROR_SPECIFY_NAME_ATTRIBUTE_AND_VALUE","You must specify Name Attribute and Value Attribute."},
           {"HIER_MODEL_VALIDATION_ERROR_SPECIFY_NON_STRING_TYPE_VALUE_ATTRIBUTE","Choose a Value Attribute that does not have data type String."},
           {"HIER_MODEL_VALIDATION_ERROR_INVALID_LAYOUT","Detected invalid layout for accessors included in layout.\n\nFor example, if the first accessor is placed in {0} and the second accessor is placed in {1}, then all following child accessors must be placed in {2}."},
           {"HIER_MODEL_VALIDATON_ERROR_CHANGED_DATACONTROL_EQUALS_INVALID_BINDING","The ADF Data Control your component was bound to has updated. Your component binding is not valid.\nSpecify a new binding or cancel the dialog to rebind the component to another ADF Data Control."},
           {"HIER_MODEL_VALIDATION_ERROR_CHANGED_DATACONTROL_EQUALS_DEFAULT_BINDING","The ADF Data Control your component was bound to has updated. Your component binding is not valid and a default component binding will be displayed.\n\nYou can make changes or cancel the dialog to rebind the component to another ADF Data Control."},
           {"HIER_MODEL_VALIDATION_ERROR_GENERAL_ERROR","Error rendering component. Refresh the DataControl palette and try again."},
           {"MAP_THEMES_PANEL_ATTR_NOT_REQUIRED", "<Not Required>"},           
          
           {"BASE_GRAPH_PANEL_INSTRUCTION_TEXT", "Drag attributes here from the Available list"},
           {"BASE_GRAPH_PANEL_ERROR_SPLIT_EDGE", "Numeric attributes (data points) and text attributes cannot be intermingled."},
           {"BASE_GRAPH_PANEL_ERROR_SPLIT_EDGES", "Numeric attributes (data points) cannot be split."},
           {"BASE_GRAPH_PANEL_ERROR_DUPLICATE", "The <{0}> value can only be used once."},
           {"NAME_VALUE_ATTRIBUTES_PANEL_INSTRUCTION", "Click the Add icon next to the appropriate list to specify values for the Value Attribute."},
           {"PICK_VALUES_ROW_PANEL_ADD", "Add Attribute"},
           {"PICK_VALUES_ROW_PANEL_MENU_DELETE", "Delete"},
           {"PICK_VALUES_ROW_PANEL_MENU_TREAT_AS_TEXT", "Treat as Text"},
           {"PICK_VALUES_ROW_PANEL_MENU_MOVE_LEFT", "Move Left"},
           {"PICK_VALUES_ROW_PANEL_MENU_MOVE_RIGHT", "Move Right"},
           {"PICK_VALUES_ROW_PANEL_MENU_GRAPH_ADD_ATTR_MENU_DATA", "Data Value..."},
           {"PICK_VALUES_ROW_PANEL_MENU_GRAPH_ADD_ATTR_MENU_ATTR", "Attribute"},
           {"PICK_VALUES_ROW_PANEL_MENU_GRAPH_EDT_DATA_VALUE_DLG_TITLE", "Edit Data Value"},
           {"PICK_VALUES_ROW_PANEL_MENU_GRAPH_EDT_DATA_VALUE_MENU", "Edit Data Value..."},
           {"SCATTER_POLAR_GRAPH_PANEL_MARKERS_TITLE", "Markers"},
           {"SCATTER_POLAR_GRAPH_PANEL_MARKER_TYPE", "Marker T&ype:"},
           {"SCATTER_POLAR_GRAPH_PANEL_MARKER_TOOLTIP", "Marker &Tooltip:"},
           {"SCATTER_POLAR_GRAPH_PANEL_X_AXIS_VALUE", "&X Axis Value:"},
           {"SCATTER_POLAR_GRAPH_PANEL_Y_AXIS_VALUE", "&Y Axis Value:"},
           {"SCATTER_POLAR_GRAPH_PANEL_X_AXIS_DATAPOINT", "&X Axis Data Point:"},
           {"SCATTER_POLAR_GRAPH_PANEL_Y_AXIS_DATAPOINT", "&Y Axis Data Point:"},
           {"SCATTER_POLAR_GRAPH_PANEL_MARKER_SHAPE", "Marker &Shape:"},
           {"SCATTER_POLAR_GRAPH_PANEL_MARKER_COLOR", "Marker &Color:"},
           {"SCATTER_POLAR_GRAPH_PANEL_ASSIGN_COLORS_AND_SHAPES", "Assign Colors and Shapes:"},
           {"SCATTER_POLAR_GRAPH_PANEL_AUTOMATICALLY", "&Automatically"},
           {"SCATTER_POLAR_GRAPH_PANEL_MANUALLY", "&Manually"},
           {"SCATTER_POLAR_GRAPH_PANEL_CHANGE_MT_WARNING_DLG_TITLE", "Confirm Manual Color and Shape Specification"},
           {"SCATTER_POLAR_GRAPH_PANEL_CHANGE_MT_WARNING_DLG_MSG", "Manual color and shape specification allows for only two attributes to be specified.  Change anyway?"},
           {"SCATTER_POLAR_GRAPH_PANEL_MARKER_TYPE_INSTRUCTION", "Every unique combination of attributes you specify will be assigned a system-generated color/shape until it becomes necessary to repeat."},
           {"SCATTER_POLAR_GRAPH_PANEL_ERROR_X_Y_AXIS", "A value must be specified for both X and Y Axis Data Points."},
           {"SCATTER_POLAR_GRAPH_PANEL_ERROR_MARKER","A non-numeric value must be specified for either Marker Type or Marker Tooltip."},
           {"SCATTER_POLAR_GRAPH_PANEL_ERROR_BUBBLE","A non-numeric value must be specified for either Bubble Colors or Bubble Tooltips."},
           {"SCATTER_POLAR_GRAPH_PANEL_ERROR_SHAPE_COLOR", "A value must be specified for both Marker Color and Marker Shape."},
           {"BUBBLE_GRAPH_PANEL_ERROR_SIZE", "A value must be specified for the Bubble Size Data Point."},
           {"ATTRIBUTES_PANEL_SWAP", "S&wap Bars with X Axis"},
           {"ATTRIBUTES_PANEL_DATASHAPE", "Chan&ge Data Shape..."},
           {"COMBINATION_GRAPH_PANEL_DATAPOINTS", "Data &Points"},
           {"COMBINATION_GRAPH_PANEL_SWAP", "Swap Data Points with X Axis"},
           {"PIE_RING_GRAPH_PANEL_PIE_SLICES", "Pie Slices:"},
           {"PIE_RING_GRAPH_PANEL_PIE", "Pie:"},
           {"PIE_RING_GRAPH_PANEL_PIES", "Pies:"},
           {"PIE_BAR_GRAPH_BAR_SEGMENTS", "Bar Segments:"},
           {"GRAPH_SWAP_PIES_WITH_SLICES", "Swap Pies with Slices"},
           {"GRAPH_SWAP_RINGS_WITH_SLICES", "Swap Rings with Slices"},
           {"PIVOT_TABLE_WIZARD_NAV_DISPLAY_ATTR", "Display Attributes"},
           {"PIVOT_TABLE_WIZARD_NAV_ATTR_LABELS", "Attribute Labels"},
           {"PIVOT_TABLE_WIZARD_NAV_CONFIGURE_DRILLING", "Drilling"},
           {"PIVOT_TABLE_WIZARD_NAV_CONFIGURE_AGGREGATION", "Aggregation"},
           {"PIVOT_TABLE_WIZARD_NAV_CONFIGURE_SORTING", "Sorting"},
           {"PIVOT_TABLE_WIZARD_NAV_PREVIEW", "Preview"},
           {"PIVOT_TABLE_WIZARD_TITLE_DISPLAY_ATTR", "Select display attributes"},
           {"PIVOT_TABLE_WIZARD_TITLE_ATTR_LABELS", "Specify attribute labels"},
           {"PIVOT_TABLE_WIZARD_TITLE_CONFIGURE_DRILLING", "Configure drilling"},
           {"PIVOT_TABLE_WIZARD_TITLE_CONFIGURE_AGGREGATION", "Configure aggregation"},
           {"PIVOT_TABLE_WIZARD_TITLE_CONFIGURE_SORTING", "Configure sorting"},
           {"PIVOT_TABLE_WIZARD_TITLE_PREVIEW", "Preview your pivot table"},
           {"PIVOT_TABLE_WIZARD_ROW_COL_EDGES", "Row and Column Edges:"},
           {"PIVOT_TABLE_WIZARD_CHANGE_DATA_SHAPE", "Change Data &Shape..."},
           {"PIVOT_TABLE_WIZARD_PAGE_EDGE", "&Page Edge:"},
           {"PIVOT_TABLE_WIZARD_CREATE_PIVOT_FILTER_BAR", "Create Pivot &Filter Bar"},
           {"PIVOT_TABLE_WIZARD_PAGE_EDGE_DESC", "Drag attributes from the Available list to the table's row, column or <a href=\"http:f1_dvt_pt_attributes_display_html#page_edge\"> page edge</a> where you want them to display."},
           {"PIVOT_TABLE_WIZARD_TAB_ROW_COL_EDGES", "Row and Column Edges"},
           {"PIVOT_TABLE_WIZARD_TAB_DATA", "Data"},
           {"PIVOT_TABLE_WIZARD_ATTRIBUTES_LABEL_DESC", "Specify header labels for the data and category (edge) attributes you selected."},
           {"PIVOT_TABLE_WIZARD_DRILLING_DESC", "Optionally enable <a href=\"http:f1_dvt_pt_drilling_html#define_drill\">insert or filter drilling</a> for selected drill paths.  Available paths are determined by your Display Attribute configuration."},
           {"PIVOT_TABLE_WIZARD_AGGREGATION_DESC", "<a href=\"http:f1_dvt_pt_aggregation_html#examples\">See examples</a> of the different aggregation options and how they relate to one another."},
           {"PIVOT_TABLE_WIZARD_SORTING_DESC", "<a href=\"http:f1_dvt_pt_sorting_html#examples\">See examples</a> of the different sorting options and how they relate to one another."},
           {"PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_DATA_SHAPE_TITLE", "Change Pivot Table Data Shape"},
           {"PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_DATA_SHAPE", "Indicate whether the data values you want to display are stored in typed attributes or a series of name-value pairs."},
           {"PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_DATA_SHAPE_DATABODY", "Select the Data tab to enter data values"},
           {"PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_ADD_ROW_EDGE", "Add to &Row Edge"},
           {"PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_ADD_COLUMN_EDGE", "Add to &Column Edge"},
           {"PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_ADD_PAGE_EDGE", "Add to &Page Edge"},
           {"PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_ADD_DATA_EDGE", "Add to &Data"},
           {"PIVOT_TABLE_WIZARD_ATTRIBUTES_DATA_VALUES", "&Data Values"},
           {"PIVOT_TABLE_WIZARD_ATTRIBUTES_DATAVALUES_ATTRIBUTE", "Attribute"},
           {"PIVOT_TABLE_WIZARD_ATTRIBUTES_DATAVALUES_LABEL", "Label"},
           {"PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES", "&Categories"},
           {"PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES_ATTRIBUTE", "Attribute"},
           {"PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES_ATTRIBUTE_DISPLAY_NAME", "Attribute Display Name"},
           {"PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES_ATTRIBUTE_DISPLAY_VALUE", "Attribute Display Value"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_NO_DRILLING", "&No Drilling"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_INSERT_DRILLING", "Insert &Drilling"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_FILTER_DRILLING", "&Filter Drilling"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_INSERT_PARENT", "Insert Parent &Row:"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_BEFORE_CHILDREN", "Before Children"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_AFTER_CHILDREN", "After Children"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_EXPANSION_STATE", "Default Expansion &State..."},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_DRILL_PATHS", "Drill &Paths:"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_ENABLE", "Enable"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_PATH", "Path"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_TO", " to "},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_DATA_AGGREGATION", "Data Aggregation"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS", "Category Totals"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_GRAND_TOTALS", "Grand Totals"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_DEFAULT_FUNCTION", "&Default Function:"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ADD_ATTRIBUTE", "New"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_DELETE_ATTRIBUTE", "Delete"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_DATA_AGGREGATION_OVERRIDES", "Attribute-Level Overrides:"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS_CATEGORIES", "Categories:"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS_INSERT_TOTAL", "Insert Total"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS_TOTAL_LABEL", "Total Label"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_INSERT_DRILL_TOTAL", "<Insert Drill Total>"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_INSERT_DRILL_TOTALS", "Insert Drill totals"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_INSERT_DRILL_TOTALS_TITLE", "The following category totals are automatically defined as a consequence of enabling insert drilling."},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_COLUMN_GRAND_TOTAL", "&Column Grand Total:"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_COLUMN_FUNCTION", "&Function:"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_COLUMN_LABEL", "&Label:"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_COLUMN_INSERT_TABLE", "Insert &Total:"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ROW_GRAND_TOTAL", "&Row Grand Total:"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ROW_FUNCTION", "F&unction:"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ROW_LABEL", "La&bel:"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ROW_INSERT_TABLE", "&Insert Total:"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_CATEGORY_SORT", "Category Sort"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_DATA_SORT", "Data Sort"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_CATEGORIES", "&Categories:"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_INITIAL_SORT_COLUMN", "Initial Sort &Column:"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_NO_DATA_SORTING", "&No Data Sorting"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SORT_GRAND_TOTALS", "Sort by &Grand Totals"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SORT_COLUMNS", "Sort by &Columns"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_INITIAL_ORDER", "Initial Sort &Order:"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SEQUENCE_NULLS", "Se&quence Nulls:"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SEQUENCE_NULLS_FIRST", "First"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SEQUENCE_NULLS_LAST", "Last"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_ASCENDING", "Ascending"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_DESCENDING", "Descending"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_ADD_SORT", "New"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_DELETE_SORT", "Delete"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_ATTRIBUTE", "Attribute"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SORT_ATTRIBUTE", "Sort Attribute"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_INIITIAL_SORT_ORDER", "Initial Sort Order"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_LAYER_ATTRIBUTE", "Layer Attribute"},
           {"PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_VALUE", "Value"},
           {"GRAPH_BAR_DIALOG_DESC", "Select the data values you want to display for the bars and the x axis of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Bar Graphs</a> for examples."},
           {"GRAPH_HORZ_BAR_DIALOG_DESC", "Select the data values you want to display for the bars and the y axis of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Bar Graphs</a> for examples."},
           {"GRAPH_LINE_DIALOG_DESC", "Select the data values you want to display for the lines and the x axis of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Line Graphs</a> for examples."},
           {"GRAPH_AREA_DIALOG_DESC", "Select the data values you want to display for the areas and the x axis of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Area Graphs</a> for examples."},
           {"GRAPH_RADAR_DIALOG_DESC", "Select the data values you want to display for the radar lines and the x axis of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Radar Graphs</a> for examples."},
           {"GRAPH_COMBO_DIALOG_DESC", "Select the data values you want to display for the data points and the x axis of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Combination Graphs</a> for examples."},
           {"GRAPH_PIE_DIALOG_DESC", "Select the data values you want to display for the pie(s) and the slices of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Pie Graphs</a> for examples."},
           {"GRAPH_PIE_BAR_DIALOG_DESC", "Select the data values you want to display for the pie, slices and bar segments of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Pie Bar Graphs</a> for examples."},
           {"GRAPH_RING_DIALOG_DESC", "Select the data values you want to display for the ring(s) and the ring slices of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Ring Graphs</a> for examples."},
           {"GRAPH_RING_BAR_DIALOG_DESC", "Select the data values you want to display for the ring, slices and bar segments of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Ring Bar Graphs</a> for examples."},
           {"GRAPH_SCATTER_DIALOG_DESC", "Select the data values you want to display for the x axis and y axis data points, the marker types and markers of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Scatter Graphs</a> for examples."},
           {"GRAPH_POLAR_DIALOG_DESC", "Select the data values you want to display for the x axis and y axis data points, the marker types and markers of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Polar Graphs</a> for examples."},
           {"GRAPH_BUBBLE_DIALOG_DESC", "Select the data values you want to display for the x axis and y axis data points, bubble size, bubble colors and bubbles of your graph, and then configure their labels.  See <a href=\"http:configuring_graph\">Configuring Bubble Graphs</a> for examples."},
           {"GRAPH_MIXED_FREQ_LINE_DIALOG_DESC", "Select the data values you want to display for the time axis and the lines of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Mixed Frequency Line Graphs</a> for examples."},
           {"GRAPH_STOCK_CANDLE_DIALOG_DESC", "Select the data values you want to display for the stock, time, open and close of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Stock Graphs</a> for examples."},
           {"GRAPH_STOCK_CANDLE_VOLUME_DIALOG_DESC", "Select the data values you want to display for the stock, time, open, close and volume of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Stock Graphs</a> for examples."},
           {"GRAPH_STOCK_OPEN_HILO_CLOSE_DIALOG_DESC", "Select the data values you want to display for the stock, time, open, high, low and close of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Stock Graphs</a> for examples."},
           {"GRAPH_STOCK_HILO_CLOSE_DIALOG_DESC", "Select the data values you want to display for the stock, time, high, low and close of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Stock Graphs</a> for examples."},
           {"GRAPH_STOCK_HILO_CLOSE_VOLUME_DIALOG_DESC", "Select the data values you want to display for the stock, time, high, low, close and volume of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Stock Graphs</a> for examples."},
           {"GRAPH_STOCK_DIALOG_DESC", "Select the data values you want to display for the stock, time, high, low, open, close and volume of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Stock Graphs</a> for examples."},
           {"GRAPH_FUNNEL_DIALOG_DESC", "Select the data values you want to display for the actual value, target value and funnel sections of your graph, and then configure their labels.<br>See <a href=\"http:configuring_graph\">Configuring Funnel Graphs</a> for examples."},
           
           {"SPARKCHART_LINE_VERT_ABS_DIALOG_DESC", "Select the data values you want to display for the line and on the x axis of your spark chart."},
           {"SPARKCHART_BAR_VERT_CLUST_DIALOG_DESC", "Select the data values you want to display for the bars and on the x axis of your spark chart."},
           {"SPARKCHART_BAR_VERT_FLOAT_STACK_DIALOG_DESC", "Select the data values you want to display for the bars and on the x axis of your spark chart."},
           {"SPARKCHART_AREA_VERT_ABS_DIALOG_DESC", "Select the data values you want to display for the areas and on the x axis of your spark chart."},
           {"NAME_VALUE_ATTRIBUTES_PANEL_INSTRUCTION_SPARK_FLOATINGBAR", "Distance between axis and floating bar."},
           {"LINE_GRAPH_LABEL", "L&ine:"},
           {"BAR_GRAPH_LABEL", "B&ar:"},
           {"AREA_GRAPH_LABEL", "A&rea:"},
           {"FLOATING_BAR_GRAPH_LABEL_HEIGHT", "Bar &Height:"},
           {"FLOATING_BAR_GRAPH_LABEL_FLOAT", "Bar &Float:"},
           {"SPARKCHART_BINDINGPANEL_VALIDATION_ERROR", "A value must be specified for the {0} Data Point."},
           {"DEFAULT_PREVIEW_MSG", "Press the Preview button to preview your data"},
           {"DEFAULT_PREVIEW_MSG_NODATA", "No data is available."},
           
           {"GRAPH_CREATE_HIER_BINDING_DESC", "Decide how to position the hierarchy's accessors within your graph, and then configure the data labels and graph data.<br>See <a href=\"http:configuring_graph\">Configuring Graph Types</a> for examples."},
           {"PIE_RING_GRAPH_PANEL_PIE_SLICES", "S&lices:"},
           {"PIE_RING_GRAPH_PANEL_PIE", "&Pie:"},
           {"PIE_RING_GRAPH_PANEL_PIES", "Pie&s:"},
           {"PIE_RING_GRAPH_PANEL_RING", "&Ring:"},
           {"PIE_RING_GRAPH_PANEL_RINGS", "Ring&s:"},
           {"PIE_BAR_GRAPH_BAR_SEGMENTS", "&Bar Segments:"},
           {"PIE_RING_GRAPH_SEGMENTS", "&Ring Segments:"},
           
           {"NAME_VALUE_ATTRIBUTES_PANEL_INSTRUCTION_PIE_RING", "Specify a value for the Value Attribute in the {0} field."},
           {"MEMBERS_COMBO_VALIDATION_MSG", "The selected value is already in use. Pick another value."},
           {"GRAPH_STOCK_CHART_VALUES","Chart Values:"},
           {"GRAPH_STOCK_VALIDATION_ERROR", "You must specify a value for all stock categories."},
           {"PICK_ATTRIBUTE_VALUE", "<Select your attribute>"},
           {"TYPE_ATTRIBUTE_VALUE", "<Type your attribute>"},
           {"DEFAULT_GAUGE_LABEL", "<Select or type a label>"},
           {"DEFAULT_GAUGE_THRESHOLD_LABEL", "<Type a threshold label>"},
           {"GAUGE_THRESHOLD_COLOR_LABEL", "Color"},   
           {"NO_GAUGE_LABEL", "<No label>"},
           {"GAUGE_DEFAULT_THRESHOLD_LABEL_LOW", "Low"},
           {"GAUGE_DEFAULT_THRESHOLD_LABEL_MEDIUM", "Medium"},
           {"GAUGE_DEFAULT_THRESHOLD_LABEL_HIGH", "High"},
           {"GAUGE_DEFAULT_THRESHOLD_LABEL_MAXIMUM", "Maximum"},
           {"GAUGE_THRESHOLD_NUMBER", "Threshold #"},
           {"PV_GAUGE_DISCLAIMER_TEXT", "Note: Preview for a work-in-progress gauge shows only the data.  It does not reflect your current gauge configuration."},
           {"HV_IMAGE_LABEL", "I&mage:"},
           {"HV_IMAGE_SELECT","< Select a Source Attribute or type in a custom EL>"},
           {"HV_COLLECTION_SELECT_INS","Check on the collections you want to include in the hierarchy and configure the associated node data bindings, you can always change the hierarchy structure and node configurations later."},
           {"HV_HIERARCHY", "Hierar&chy:"},
           {"HV_QSL", "Quick Start Layout:"},
           {"HV_SAHRE_INS", "{0} and {1} access the same collection and share <br>  the same  <a href=\"http:gotoNode\">node configuration</a>."},
           {"HV_CLICK_SHARE_INS","Check the selected hiearchy to configure its data bindings."},
           {"HV_ADD_ZOOM_LEVEL","Add &Zoom Level"},
           {"HV_ERROR_MSG1","\n This node must be included in the hierarchy because it has one or more descendant nodes included in the hierarchy.  If you don't want to include it, uncheck its descendants first."},
           {"HV_TITLE","Hierarchy Viewer Binding Panel"},
           {"HV_ZOOM100","Zoom 100%"},
           {"HV_ZOOM75","Zoom 75%"},
           {"HV_ZOOM50","Zoom 50%"},
           {"HV_ZOOM25","Zoom 25%"},
           {"NODE_ATTR","Node Attributes:"},
           {"BASEMAP_INDICATOR","Base Map"},
           {"BASEMAP_TITLE","Choose a Base Map"},
           {"DATA_LAYER_TYPE_INDICATOR","Data Layer Type"},
           {"DATA_LAYER_TYPE_TITLE","Configure Data Layer Type"},
           {"REGION_DATA_LAYER_INDICATOR","Region Data Layer"},
           {"REGION_DATA_LAYER_TITLE","Configure Region Data Layer"},
           {"POINT_DATA_LAYER_INDICATOR","Point Data Layer"},
           {"POINT_DATA_LAYER_TITLE","Configure Point Data Layer"},
           {"CUSTOM_DATA_LAYER_INDICATOR","Custom Data Layer"},
           {"CUSTOM_DATA_LAYER_TITLE","Configure Custom Data Layer"},
           {"BASEMAP","&Base Maps: "},
           {"DATA_LAYER_TYPE_INSTRUCTION","&Data Layer Types:"},
           {"REGION_DATA_LAYER_INSTRUCTION","Associate your data collection with the base map regions you want to use."},
           {"REGION_DATA_LAYER_REGIONS","&Regions: "},
           {"REGION_DATA_LAYER_REGION","Region"},
           {"REGION_DATA_LAYER_VALUES","&values"},
           {"POINT_DATA_LAYER_CITY","Cit&y"},
           {"POINT_DATA_LAYER_COORDINATE","&Coordinate"},
           {"POINT_DATA_LAYER_CITY_LAYER","&Base map City Layer: "},
           {"POINT_DATA_LAYER_CITY_VALUES","City &Values: "},
           {"POINT_DATA_LAYER_CITY_DATA_FORMAT","City Data &Format: "},
           {"POINT_DATA_LAYER_LONGITUDE","L&ongitude: "},
           {"POINT_DATA_LAYER_LATITUDE","L&atitude: "},
           {"USA_BASE_MAP_NAME","USA Map"},
           {"USA_BASE_MAP_DESCRIPTION","The map of the US that includes states and counties"},
           {"WORLD_BASE_MAP_NAME","World Map"},
           {"WORLD_BASE_MAP_DESCRIPTION","The map of the world that includes continents and countries "},
           {"COUNTRY_LAYER_NAME","Country Layer"},
           {"COUNTRY_LAYER_DESCRIPTION","The entirety of the US Map"},
           {"STATES_LAYER_NAME","States Layer"},
           {"STATES_LAYER_DESCRIPTION","The regions of all 50 states in the US"},
           {"COUNTIES_LAYER_NAME","Counties Layer"},
           {"COUNTIES_LAYER_DESCRIPTION","The counties in the US"},
           {"CONTINENTS_LAYER_NAME","Continents Layer"},
           {"CONTINENTS_LAYER_DESCRIPTION","5 continents in the world"},
           {"COUNTRIES_LAYER_NAME","Countries Layer"},
           {"COUNTRIES_LAYER_DESCRIPTION","The countries in the world"},
           {"SEARCH_STAMP_INSTRUCTION","Select the attributes you want to display in the Search Results Panel"},
           {"SEARCH_SEARCH_RESULTS","Search Results"},
           {"SEARCH_HIERARCHY_SYNCHRONIZATION","Hierarchy Synchronization"},
           {"SEARCH_ANCHOR_INSTRUCTION","Select the hierarchy root data collection operation to call when the user selects a search result, and map its parameters to the corresponding results collection attributes"},
           {"SEARCH_OPERATION","&Operation"},
           {"SEARCH_PARAMETER_MAPPING","Parameter Mapping"},
           {"SEARCH_HIERARCHY_PARAMETER","Hierarchy Parameter"},
           {"SEARCH_RESULTS_ATTRIBUTE","Results Attribute"},
    };
}
