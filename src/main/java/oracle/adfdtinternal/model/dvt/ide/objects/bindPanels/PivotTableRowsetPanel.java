package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SpringLayout;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.Drills;
import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Hierarchies;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.dvt.objects.Pages;
import oracle.adfdt.model.dvt.objects.PivotFilterBar;
import oracle.adfdt.model.dvt.objects.Sorts;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.view.ui.collection.Collection;
import oracle.adfdt.view.ui.collection.CollectionPanelDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.DvtRichHintLabel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.dialog.ChangeDataShapeDialog;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.BindingDataDirectorListener;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.DvtAttributeList;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.LayoutDataSource;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.PivotTableLayout;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.EdgeCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ComboColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollectionSummaryPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.TextColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ValueListCellRenderer;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels.PivotTablePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.PivotTableEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.scrolling.ArrowBox;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.util.StringUtils;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.StructureDefinition;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.PollingRequiredEvent;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.gui.layout.DataPointGrid;
import oracle.dss.util.gui.layout.Layout;
import oracle.dss.util.gui.layout.LayoutPagingComponent;
import oracle.ide.help.HelpSystem;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.RichHintLabel;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <code>PivotTableRowsetPanel</code> is the pivot table rowset panel for DVT.
 */
public class PivotTableRowsetPanel extends BaseRowsetBindPanel implements ItemListener, ActionListener, BindingDataDirectorListener {

  //
  // aggregate function labels
  //
  public static final String FUNCTION_AVERAGE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_AVERAGE");
  /**
   * These localized labels are what the aggregate tables show in the function column.
   * AggregateTableDecorator maps each one to and from a model token such as "SUM" or "AVERAGE", so
   * the XML always holds the token while the user sees the label. FUNCTION_NONE has no token
   * mapping in the decorator.
   */
  public static final String FUNCTION_COUNT = DvtBindingResources.getResource("PIVOT_TABLE_AGG_COUNT");
  public static final String FUNCTION_MAX = DvtBindingResources.getResource("PIVOT_TABLE_AGG_MAX");
  public static final String FUNCTION_MIN = DvtBindingResources.getResource("PIVOT_TABLE_AGG_MIN");
  public static final String FUNCTION_STDDEV = DvtBindingResources.getResource("PIVOT_TABLE_AGG_STDDEV");
  public static final String FUNCTION_SUM = DvtBindingResources.getResource("PIVOT_TABLE_AGG_SUM");
  public static final String FUNCTION_VARIANCE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_VARIANCE");
  public static final String FUNCTION_NONE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_NONE");

  /**
   * Localized labels for where an aggregate value appears. AggregateTableDecorator converts them
   * to the tokens "AFTER", "BEFORE", "REPLACE" and "NODISPLAY" when a cell is set, and back again
   * when a cell is displayed.
   */
  private static final String LOCATION_AFTER = DvtBindingResources.getResource("PIVOT_TABLE_AGG_AFTER");
  private static final String LOCATION_BEFORE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_BEFORE");
  private static final String LOCATION_REPLACE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_REPLACE");
  private static final String LOCATION_NOT_DISPLAYED = DvtBindingResources.getResource("PIVOT_TABLE_AGG_NOT_DISPLAYED");

  /**
   * Column positions in an aggregate row: 0 attribute, 1 function, 2 display location, 3 label.
   * The decorator and the createRowsetRow overrides use the same positions as literal numbers, so
   * reordering the column definitions means changing those numbers too.
   */
  protected static final int INDEX_ATTRIBUTE = 0;
  protected static final int INDEX_FUNCTION = 1;
  protected static final int INDEX_AGGREGATE_VALUE_DISPLAY = 2;
  protected static final int INDEX_AGGREGATE_VALUE_LABEL = 3;

  /**
   * Selects the extra paragraph that removeAggregateValues appends to its confirmation text.
   * REMOVE is used when all aggregates or named attributes are dropped, PIVOT when pivotOK sees an
   * aggregated attribute leave the layout, and VALIDATE when validateEditPanel finds aggregates on
   * attributes that are not on rows or columns.
   */
  protected enum RemoveAggregateActionType {

    REMOVE, PIVOT, VALIDATE
  }

  ;

  private JPanel m_jPanelCategory = null;
  private JPanel m_jPanelData = null;
  private JPanel m_jPanelAggregate = null;

  private JPanel m_jPanelDataNameValuePanel = null;
  private JPanel m_jPanelPageEdge = null;

  private JCheckBox m_jCheckBoxCreatePivotFilterBar = null;

  /**
   * Holds the "show this warning in future" choice from ChangeDataShapeDialog and is handed back
   * to the next dialog, so the choice persists across openings. It stays -1 until the dialog has
   * been confirmed once.
   */
  private int m_nShowWarningDialogInFuture = -1;

  /**
   * Filled by initEdgeLayout: slot 0 columns edge, slot 1 rows edge, slot 2 pages edge. Slots 3
   * and 4 are never set, and getDataSourceLayout reads only slots 0 to 2.
   */
  private Edge[] m_edgeLayout = null;

  /**
   * Lazy caches behind getAttributeDefinitions and getMembers. iteratorBindingChanged sets both to
   * null so they are read again from the new iterator's structure definition.
   */
  private Object[] m_attributeDefinitions = null;
  private String[] m_attributeMembers = null;
  /**
   * Data-points table placed on the Data tab of the tabbed layout panel; makeDataNameValuePanel
   * creates it in name/value mode.
   */
  private PivotTableEdgePanel _dataPointsTableNameValue = null;


  //
  // mouse and key listeners of this panel
  //
  private PivotTableRowsetPanelKeyListener m_pivotTableRowsetPanelKeyListener = 
    new PivotTableRowsetPanelKeyListener();
  /**
   * Both listeners are created with the panel so initializeListeners can attach them to the
   * attribute list at the end of every initialize. Each opens the layout popup for the list's
   * selected attribute, one on Shift+F10 and one on the platform popup trigger.
   */
  private PivotTableRowsetPanelMouseListener m_pivotTableRowsetPanelMouseListener = 
    new PivotTableRowsetPanelMouseListener();

  // panel at the top used for viewing and switching the data provider
  private BasePanel m_dataSourcePickerPanel = null;


  private static final boolean DEBUG_NODES = true;

  //
  // Constants for constructing panel xml objects
  //
  private static final String PIVOT_FILTER_BAR = "pivotFilterBar";
  private static final String PIVOT_FILTER_BAR_MODEL = "pivotFilterBarModel";
  private static final String PIVOT_TABLE = "pivotTable";
  private static final String PIVOT_TABLE_MODEL = "Model";

  private static final char PIVOT_TABLE_PERIOD = '.';
  private static final char PIVOT_TABLE_RIGHT_BRACKET = '}';

  /**
   * Help topic IDs; HELP_ID_PAGE_EDGE appends the "#page_edge" anchor to the attributes-display
   * topic. The learn-more action in _initLayoutPanelNew and makeChangeDataShapePanel pass the same
   * strings as literals.
   */
  public static final String HELP_ACTION_PAGE_EDGE = "f1_dvt_pt_attributes_display_html";
  public static final String HELP_ID_PAGE_EDGE = HELP_ACTION_PAGE_EDGE+"#page_edge";
  public static final String HELP_TOPIC_ID_CHANGE_DATA_SHAPE = "f1_dvt_change_pt_data_shape_html";

  // i18n dependent XML node values
  private String ROW_DETAILS;
  /**
   * These tab titles are read from resources in initialize. They may contain mnemonic markers,
   * which StringUtils strips for the title and turns into a key code for setMnemonicAt.
   */
  private String COLUMN_DETAILS;
  private String DATA_AGGREGATION;

  /**
   * m_bUseWizard selects the wizard layout (_initLayoutPanelNew and initPanelsNew) over the tabbed
   * one (_initLayoutPanelOld and initPanelsOld) and must be set before initialize; only the
   * two-argument constructor sets it. m_bIncludePageEdge adds the page edge row and the pivot
   * filter bar checkbox to the wizard layout.
   */
  private boolean m_bUseWizard = false;
  private boolean m_bIncludePageEdge = true;

  //
  // UI panels
  //
  private JPanel m_jPanelLayout = null;
  private JPanel m_jPanelLayoutTabbed = null;
  private JButton m_jButtonChangeDataShape = null;
  private JButton m_jButtonPreview = null;
  private JLabel m_jLabelRowAndColumnEdges = null;

  // whether the binding is being inserted rather than edited
  protected boolean m_bIsNewBinding = true;

  // class variables
  private DataMap m_dataMap;
  private JPanel _valuePanel;
  /**
   * Row/column choice for the data labels, created only by _initLayoutPanelOld; in wizard mode
   * both stay null, which is why redrawLayoutPanel checks them before use.
   */
  private JRadioButton _inRowEdgeRB;
  private JRadioButton _inColumnEdgeRB;
  /**
   * Tab indexes are fixed by _initTabbedPane: 0 column details, 1 row details, 2 data aggregation.
   * toggleEdgeDetails and actionPerformed rely on that order.
   */
  protected JTabbedPane _tabbedPane;
  /**
   * The single layout model shared by both pivot layouts, the attribute list and the tables. Its
   * layer lists are indexed 0 columns, 1 rows, 2 pages, 4 available attributes and -1 data body.
   */
  protected LayoutDataSource m_dataSource = new LayoutDataSource();

  // for pivot table layout
  private PivotTableLayout m_pivotTableLayout;
  /**
   * Second layout shown on the first tab of the tabbed layout panel; makePivotTableLayout seeds it
   * from the same m_dataSource as the main layout.
   */
  private PivotTableLayout m_pivotTableLayoutTabbed;
  private DataDirector m_dataDirector;
  /**
   * Which edge holds the data item: 0 columns, 1 rows, 2 pages. initialize resets it to 0 on every
   * run, and getDataPointEdge can set it to -1, in which case all three isDataPointOn checks are
   * false.
   */
  private int _edgeHasDataPoints = 0;

  private JPanel m_listPanel;
  /**
   * List of available attributes, fed from data source layer 4; createAttributePanel creates a new
   * one each time the layout panel is built.
   */
  private DvtAttributeList m_dvtAttributeList;

  /**
   * Cached sections of the data map, null when the data map has none. The remove methods clear
   * these caches alongside the XML so the getX(true) methods will create fresh sections.
   */
  private Hierarchies m_hierarchies;
  private Drills m_drills;
  private Sorts m_sorts;

  /**
   * The "aggregatedItems" child of the data map whose items are the rows of the aggregate tables.
   * saveToDef detaches it and sets this field to null when it holds no items.
   */
  private Edge _aggregateEdge;
  private Pages m_pages;

  /**
   * Collection built by _initInsertDrillTotalsAggregatePanel; it wraps the same aggregatedItems
   * edge as _aggregateCollection.
   */
  private RowsetCollection m_rowsetCollectionInsertDrillTotals;

  /**
   * Shared by pivotOK, validateEditPanel, showAggregationMessage and the aggregate-all button. It
   * stays null until one of the aggregate panel builders runs; pivotOK and validateEditPanel check
   * for null, but showAggregationMessage and removeAggregateValueIfOK read it directly.
   */
  private RowsetCollection _aggregateCollection;
  private DvtCollectionSummaryPanel _aggregatePanel;

  private AggregateTableDecorator _aggregateDecor;

  /**
   * Adds one aggregate row per column and row layer. It is enabled only while the aggregatedItems
   * edge has no items, and createRowsetRow disables it as soon as any row exists.
   */
  private JButton m_aggregateAll;

  // The toolbar we are using for the aggr list previews
  protected ControlBar m_toolbar;

  // set while the panel is being redisplayed
  /**
   * When this is set to true, no viewDataChanged processing is done.
   */
  protected boolean inRedisplayPanel = false;


  /**
   * Records wizard mode before anything else reads it; the single-argument constructor leaves
   * m_bUseWizard false, giving the tabbed layout.
   */
  public PivotTableRowsetPanel(ControlBinding controlBinding, boolean bUseWizard) {
    super(controlBinding);
    setUseWizard(bUseWizard);
  }

  public PivotTableRowsetPanel(ControlBinding controlBinding) {
    super(controlBinding);
  }

  /**
   * creates visual form
   */
  @Override
  public void initialize() {

    // reset the data point edge on every initialize
    setDataPointOnEdge(0);

    // In both "new" invoke modes a default data map is created and appended to the binding
    // returned by getCtrlCubicHier, and the binding counts as new. That makes appendEdge,
    // getAggregateEdge and getEdge(DataMap, String) create default edges instead of reading
    // existing ones.
    if ((getInvokeMode() == DvtEditor.INVOKE_MODE_DND_NEW) || (getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_NEW)) {
      //
      // In an insert case, create a default data map on the ControlCubicHier adf binding
      // associated with this control/binding pair.
      //
      setDataMap(getCtrlCubicHier().createDefaultDatamap());
      getCtrlCubicHier().appendChild(getDataMap());
      setIsNewBinding(true);
    }
    else if (getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_EDIT) {
      // Edit mode reuses the binding's data map and only creates one when it is missing. It then
      // records which edge already holds a data item (rows before columns before pages), so
      // initEdgeLayout can keep the data points where they were saved.
      setDataMap(getCtrlCubicHier().getDataMap());
      if (null == getDataMap()) {
        setDataMap(getCtrlCubicHier().createDefaultDatamap());
        getCtrlCubicHier().appendChild(getDataMap());
      }
      setIsNewBinding(false);
      setDataPointOnEdge(getDataPointEdge(getDataMap()));
    }

    // Read before any panel is built, because the tab builders and toggleEdgeDetails use these
    // titles.
    ROW_DETAILS = DvtBindingResources.getResource("PIVOT_TABLE_ROW_DETAILS");
    COLUMN_DETAILS = DvtBindingResources.getResource("PIVOT_TABLE_COLUMN_DETAILS");
    DATA_AGGREGATION = DvtBindingResources.getResource("PIVOT_TABLE_AGG_DATA_AGGREGATION");

    // Hierarchies must be cached before the layout panel is built: getDataSourceLayout calls
    // getExistingLayers, which uses getHierarchiesChild to pull each item's hierarchy child into
    // the same layer.
    initHierarchies();
    initDrills();
    initPages();

    // Must run before _initLayoutPanel, because getDataSourceLayout reads the edge array stored
    // here, and before the panels, which use the data points edge and category list it fills.
    setEdgeLayout(initEdgeLayout(getDataMap()));

    // The aggregatedItems edge is fetched or created now and appended to the data map, so every
    // aggregate panel builder, addAggregateAllButton and saveToDef find the same edge.
    _aggregateEdge = getAggregateEdge(getDataMap());

    // everything will be on the panel
    this.setLayout(new BorderLayout());

    // build the layout panel
    setPanelLayout(_initLayoutPanel(null));

    // Panels are built after the layout panel because in wizard mode makeLayoutPanel creates the
    // value combos, through makeLayoutTabbedPanel and makeDataNameValuePanel, that
    // _initDataPointsEdgeNew preselects and listens to. In tabbed mode _initDataPointsEdge creates
    // its own combos.
    if (!isUseWizard())
      initPanelsOld();
    else
      initPanelsNew();

    // add the layout panel in the center
    this.add(getPanelLayout(), BorderLayout.CENTER);

    // use the data director of the layout and listen to it
    setDataDirector(getPivotTableLayout().getDataDirector());
    // Registered only after the layout exists; viewDataChanged and viewDataAvailable arrive
    // through this director. Only the main layout's director is listened to, not the tabbed
    // layout's.
    getDataDirector().addDataDirectorListener(this);

    //
    // disable the panel when the binding has no iterator
    //
    IteratorBinding iterator = getControlBinding().getIteratorBinding();
    // Without an iterator no attribute definitions are available, so the whole panel is disabled;
    // iteratorBindingChanged enables it again once an iterator is set.
    if (null == iterator) {
      GuiUtils.setEnabled(this, false);
    }

    //
    // if there is a picker panel, add it to the panel
    //
    if (this.getDataSourcePickerPanel() != null) {
      // The optional data source picker goes at the top, above the layout panel in the center.
      this.add(getDataSourcePickerPanel(), BorderLayout.NORTH);
    }

    // register the listeners of this panel
    initializeListeners();
    
    // Marked initialized only after listeners are attached, so the attribute list already reacts
    // to popup keys and clicks.
    setInitialized(true);

    getDataMap().dumpElementStructure("PivotTableRowsetPanel: initialize()");
  }// initialize

  public DataDirector getDataDirector() {
    return m_dataDirector;
  }

  protected void setDataDirector(DataDirector dataDirector) {
    m_dataDirector = dataDirector;
  }

  @Override
  public BasePanel getDataSourcePickerPanel() {
    return m_dataSourcePickerPanel;
  }

  @Override
  public void setDataSourcePickerPanel(BasePanel dataSourcePickerPanel) {
    m_dataSourcePickerPanel = dataSourcePickerPanel;
  }

  /**
   * Returns the index of the first edge holding a data item, checked in the order rows (1),
   * columns (0), pages (2), or -1 when the data map is null or no edge has one. For example, if
   * both rows and columns held a data item the result would be 1, because rows are checked first.
   */
  protected int getDataPointEdge(DataMap dataMap) {

    int nEdge = -1;
    DataItem dataItem = null;
    Edge edge = null;
    if (dataMap != null) {
      edge=dataMap.getEdge("rows");
      dataItem=(edge != null) ? edge.getDataItem() : null;

      
      if (dataItem!=null) {
            nEdge=1;
        } else {
          edge=dataMap.getEdge("columns");
          dataItem=(edge!=null) ? edge.getDataItem() : null;
            if (dataItem!=null) {
                nEdge=0;
            } else {
              edge=dataMap.getEdge("pages");
              dataItem=(edge!=null) ? edge.getDataItem() : null;
                if (dataItem!=null) {
                  nEdge=2;
                }
            }
        }
    }
    return nEdge;
  }  

  /**
   * Fetches or creates the columns, rows and pages edges, stores them in slots 0 to 2, and splits
   * them into the data points edge and the category edge list. The list from getCategoryEdges is
   * cleared in place, so it must already exist and anyone holding it sees the new contents.
   */
  protected Edge[] initEdgeLayout(DataMap dataMap) {
    Edge[] edgeLayout = new Edge[5];
    Edge edgeColumn,edgeRow,edgePage;
    DataItem dataItem;
    List<Edge> listCategoryEdges = getCategoryEdges();
    listCategoryEdges.clear();

    if(dataMap != null) {

      dataItem=null;

      // appendEdge attaches each edge to the data map; for a new binding each call creates a fresh
      // default edge rather than looking up an existing one.
      edgeColumn = appendEdge(dataMap, 0);
      edgeRow = appendEdge(dataMap, 1);
      edgePage = appendEdge(dataMap, 2);

      // An edge holding a data item becomes the data points edge;
      // the other edges are category edges.
      //
      if (edgeColumn != null) {
        // The preset flag chooses the data points edge first, and a data item found on any edge
        // overrides that choice. Edges are examined columns, rows, pages, so the last edge with a
        // data item wins. Trace for a saved map with a data item on rows: the flag is 1, columns
        // go to the category list, rows become the data points edge, and pages go to the category
        // list.
        if(isDataPointOnColumnEdge()) {
          setDataPointsEdge(edgeColumn);
        }

        edgeLayout[0] = edgeColumn;

        dataItem=(edgeColumn != null) ? edgeColumn.getDataItem() : null;

        if (dataItem!=null) {
          setDataPointOnEdge(0);
          setDataPointsEdge(edgeColumn);
        } else {
          // An edge without a data item is listed as a category edge, even when the flag above
          // just chose it as the data points edge.
          listCategoryEdges.add(edgeColumn);
        }
      }

      if (edgeRow != null) {
        edgeLayout[1] = edgeRow;
        if(isDataPointOnRowEdge()) {
          setDataPointsEdge(edgeRow);
        }

        dataItem=(edgeRow != null) ? edgeRow.getDataItem() : null;

        if (dataItem!=null) {

            setDataPointOnEdge(1);
            setDataPointsEdge(edgeRow);
        } else {
            listCategoryEdges.add(edgeRow);
        }
    }

      if (edgePage != null) {

          edgeLayout[2] = edgePage;

          if(isDataPointOnPageEdge()) {
            setDataPointsEdge(edgePage);
          }

          dataItem=(edgePage != null) ? edgePage.getDataItem() : null;

          if (dataItem!=null) {
            setDataPointOnEdge(2);
            setDataPointsEdge(edgePage);
          } else {
            listCategoryEdges.add(edgePage);
          }
    } 

 }

    // A new binding always gets a fresh default data item on its data points edge, replacing any
    // existing one; an existing binding gets one only when its data points edge has none. In both
    // cases the data points edge holds a data item afterwards.
    if (getDataPointsEdge() != null) {
      //
      // Case 1
      // new binding: create default dataItem
      //
      if (isNewBinding()) {
        getDataPointsEdge().setDataItem(getDataPointsEdge().createDefaultDataItem(true));
      }
      //
      // Case 2
      // existing binding without a dataItem
      //
      else {
        if(null == getDataPointsEdge().getDataItem()) {
          getDataPointsEdge().setDataItem(getDataPointsEdge().createDefaultDataItem(true));
        }
      }
    }

    return edgeLayout;

  }


  /**
   * Same edge split as initEdgeLayout, except that when the base class has no category list yet it
   * creates one and stores it, instead of clearing an existing list.
   */
  protected Edge[] initEdgeLayoutOld(DataMap dataMap) {
    Edge[] edgeLayout = new Edge[5];
    Edge edgeColumn,edgeRow,edgePage;
    DataItem dataItem;
    List<Edge> listCategoryEdges = getCategoryEdges();
    if (listCategoryEdges != null) {
      listCategoryEdges.clear();
    } else {
      listCategoryEdges = new ArrayList<>();
      setCategoryEdges(listCategoryEdges);
    }

    if(dataMap != null) {

      dataItem=null;

      edgeColumn = appendEdge(dataMap, 0);
      edgeRow = appendEdge(dataMap, 1);
      edgePage = appendEdge(dataMap, 2);

      // An edge holding a data item becomes the data points edge;
      // the other edges are category edges.
      //
      if (edgeColumn != null) {
        if(isDataPointOnColumnEdge()) {
          setDataPointsEdge(edgeColumn);
        }

        edgeLayout[0] = edgeColumn;

        dataItem=(edgeColumn != null) ? edgeColumn.getDataItem() : null;

        if (dataItem!=null) {
          setDataPointOnEdge(0);
          setDataPointsEdge(edgeColumn);
        } else {
          listCategoryEdges.add(edgeColumn);
        }
      }

      if (edgeRow != null) {
        edgeLayout[1] = edgeRow;
        if(isDataPointOnRowEdge()) {
          setDataPointsEdge(edgeRow);
        }

        dataItem=(edgeRow != null) ? edgeRow.getDataItem() : null;

        if (dataItem!=null) {

            setDataPointOnEdge(1);
            setDataPointsEdge(edgeRow);
        } else {
            listCategoryEdges.add(edgeRow);
        }
    }

      if (edgePage != null) {

          edgeLayout[2] = edgePage;

          if(isDataPointOnPageEdge()) {
            setDataPointsEdge(edgePage);
          }

          dataItem=(edgePage != null) ? edgePage.getDataItem() : null;

          if (dataItem!=null) {
            setDataPointOnEdge(2);
            setDataPointsEdge(edgePage);
          } else {
            listCategoryEdges.add(edgePage);
          }
    }

 }

    if (getDataPointsEdge() != null) {
      //
      // Case 1
      // new binding: create default dataItem
      //
      if (isNewBinding()) {
        getDataPointsEdge().setDataItem(getDataPointsEdge().createDefaultDataItem(true));
      }
      //
      // Case 2
      // existing binding without a dataItem
      //
      else {
        if(null == getDataPointsEdge().getDataItem()) {
          getDataPointsEdge().setDataItem(getDataPointsEdge().createDefaultDataItem(true));
        }
      }
    }

    return edgeLayout;

  }

  //
  // removes the children of the edge whose "value" attribute is in the list
  //
  protected void removeItems(Edge edge, List<String> listStrItems) {
    // Nothing is removed when the edge is null or the name list is null or empty.
    if((edge != null) && (listStrItems != null) && (!listStrItems.isEmpty())) {
      NodeList nodeListChildren = edge.getChildNodes();
      if(nodeListChildren != null) {
        Node nodeChild;
        boolean bRemove;
        String strLayerName;
        int nCount = nodeListChildren.getLength();
        int nCountListStrItems = listStrItems.size();
        nodeChild = null;
        bRemove = false;
        strLayerName = null;
        // Walks the children backwards because removing a node from the live NodeList shifts later
        // nodes down by one; a forward walk would skip the node that follows each removal.
        for(int nIndex = nCount-1; nIndex >= 0; nIndex--) {
          nodeChild = nodeListChildren.item(nIndex);
          bRemove = false;
          // Each child is read as an Element and matched by its "value" attribute against every
          // name in the list; the first match removes it.
          strLayerName = ((Element)nodeChild).getAttributeNS(null,"value");
          if(strLayerName != null) {
              for(int nIndexItems = 0; nIndexItems < nCountListStrItems; nIndexItems++) {
                if(strLayerName.equals(listStrItems.get(nIndexItems))) {
                    bRemove = true;
                    break;
                }
            }
            if(bRemove) {
                edge.removeChild (nodeChild);
            }
          }
        }
      }
    }
  }

  /**
   * Removes the hierarchy children from the edges and the empty aggregation,
   * hierarchy and sort elements from the data map.
   * @return always true
   */
  public boolean validateXML() {

    boolean bValid = true;

    // Items named as hierarchy children are removed from both the data points edge and the other
    // edge. When the layout is rebuilt, getExistingLayers adds those children back after their
    // parent item through getHierarchiesChild, so they don't need to be stored on the edges.
    if(getHierarchies() != null) {
      List<String> listChildren = getHierarchies().getChildren();
      //
      // remove the hierarchy children from the data points edge and the other edge
      //
      removeItems(getDataPointsEdge(),listChildren);
      removeItems(getNoDataPointsEdge(),listChildren);
    }

    // Each of the three sections is dropped only when it is empty, so populated aggregations,
    // hierarchies and sorts are kept.
    removeEmptyAggregationXML();
    removeEmptyHierarchyXML();
    removeEmptySortXML();

    return bValid;
  }

  /**
   * Removes the aggregatedItems section only when the data map reports it empty; always returns
   * true.
   */
  protected boolean removeEmptyAggregationXML()
  {
    getDataMap().dumpElementStructure("PivotTableRowsetPanel: [start] removeEmptyAggregationXML()");
    DataMap dataMap = getDataMap();
    if(dataMap != null)
    {
     if(dataMap.isEmptyAggregatedItems())
      dataMap.removeAggregatedItems();
    }
    getDataMap().dumpElementStructure("PivotTableRowsetPanel: [end] removeEmptyAggregationXML()");
    return true;
  }

  /**
   * Removes the Hierarchies section only when it is empty; the cached m_hierarchies reference is
   * left as it is. Always returns true.
   */
  protected boolean removeEmptyHierarchyXML()
  {
    getDataMap().dumpElementStructure("PivotTableRowsetPanel: [start] removeEmptyHierarchyXML()");
    DataMap dataMap = getDataMap();
    if(dataMap != null)
    {
      if(dataMap.isEmptyHierarchies()) { 
        dataMap.removeHierarchies();
      }
    }
    getDataMap().dumpElementStructure("PivotTableRowsetPanel: [end] removeEmptyHierarchyXML()");
    return true;
  }

  /**
   * Removes both the Hierarchies and Drills sections whether or not they are empty, and clears
   * both caches so getHierarchies(true) and getDrills(true) will create new ones. Always returns
   * true.
   */
  protected boolean removeEmptyDrillXML()
  {
    getDataMap().dumpElementStructure("PivotTableRowsetPanel: [start] removeHierarchiesAndDrillsFromXML()");
    DataMap dataMap = getDataMap();
    if(dataMap != null)
    {
      
      dataMap.removeHierarchies();
      dataMap.removeDrills();
      setHierarchies(null);
      setDrills(null);
    }
    getDataMap().dumpElementStructure("PivotTableRowsetPanel: [end] removeHierarchiesAndDrillsFromXML()");
    return true;
  }

  /**
   * Removes the Sorts section only when it is empty; the cached m_sorts reference is not cleared.
   * Always returns true.
   */
  protected boolean removeEmptySortXML()
  {
    getDataMap().dumpElementStructure("PivotTableRowsetPanel: [start] removeEmptySortXML()");
    DataMap dataMap = getDataMap();
    if(dataMap != null)
    {
      if(dataMap.isEmptySorts()) { 
        dataMap.removeSorts();
      }
    }
    getDataMap().dumpElementStructure("PivotTableRowsetPanel: [end] removeEmptySortXML()");
    return true;
  }


  /**
   * Checks whether the page, column and row edges (without the data labels)
   * and the data points of the layout data source are all empty.
   * @return boolean - true iff the layout data source holds no data
   */
  public boolean isLayoutDataSourceEmpty() {
    // A layer list that is null or has no entries counts as empty, and the data labels entry is
    // filtered out of columns and rows first. So columns holding only the data labels entry, with
    // everything else empty, still gives true.
    boolean bIsEmpty = true;
    LayoutDataSource layoutDataSource = this.getDataSource();

    if(layoutDataSource != null)
    {
      List listEdgePage=null,listData,listEdgeColumn,listEdgeRow;

      // Layer 4 is consulted only when the page edge panel reports content; otherwise that list
      // stays null and counts as empty.
      if (!isPageEdgeEmpty()) {
          listEdgePage=layoutDataSource.getEdgeLayerData(4);
        }

      listData=layoutDataSource.getEdgeLayerData(-1);
      listEdgeColumn=layoutDataSource.getEdgeLayerData(0);
      listEdgeColumn=removeDataLabels(listEdgeColumn);
      listEdgeRow=layoutDataSource.getEdgeLayerData(1);
      listEdgeRow=removeDataLabels(listEdgeRow);
      bIsEmpty = (((listEdgePage == null) || (listEdgePage.size() == 0)) && (((listEdgeColumn == null) || (listEdgeColumn.size() == 0))
          && ((listEdgeRow == null) || (listEdgeRow.size() == 0))  && ((listData == null) || (listData.size() == 0)))); 
    }
    return bIsEmpty;
  }

  // returns a copy of the list without the data labels entries
  public List<String> removeDataLabels(List<String> listEdge)
  {

    // The result is a new list, never null: it is empty for null input, and every entry equal to
    // the data labels string is dropped, not just the first.
    List<String> listEdgeNew = new ArrayList<>();
    if (listEdge != null)
    {
      String strDataLabels = getDataLabels();
      int nSize = listEdge.size();
      for (int nIndex = 0; nIndex < nSize; nIndex++)
      {
        if (strDataLabels.equals(listEdge.get(nIndex)) == false) {
            listEdgeNew.add(listEdge.get(nIndex));
        }
      }
    }
    return listEdgeNew;
  }

  /**
   * Removes the Sorts section unconditionally and clears the cache, so the next getSorts(true)
   * creates a fresh section.
   */
  public void removeSortsFromXML() {
    getDataMap().dumpElementStructure("PivotTableRowsetPanel: [start] removeSortsFromXML()");
    DataMap dataMap = getDataMap();
    if(dataMap != null) {
      dataMap.removeSorts();
      setSorts(null);
    }
    getDataMap().dumpElementStructure("PivotTableRowsetPanel: [end] removeSortsFromXML()");
  }

  /**
   * Removes hierarchies and drills unconditionally and clears both caches; the result is the same
   * as removeEmptyDrillXML.
   */
  public void removeHierarchiesAndDrillsFromXML() {
    getDataMap().dumpElementStructure("PivotTableRowsetPanel: [start] removeHierarchiesAndDrillsFromXML()");
    DataMap dataMap = getDataMap();
    if(dataMap != null) {
      dataMap.removeHierarchies();
      dataMap.removeDrills();
      setHierarchies(null);
      setDrills(null);
    }
    getDataMap().dumpElementStructure("PivotTableRowsetPanel: [end] removeHierarchiesAndDrillsFromXML()");
  }

  protected void setDvtAttributeList(DvtAttributeList dvtAttributeList) {
    m_dvtAttributeList = dvtAttributeList;
  }

  public DvtAttributeList getDvtAttributeList() {
    return m_dvtAttributeList;
  }

  @Override
  protected int getIndent() {
    return m_indent;
  }

  @Override
  public void setIndent(int indent) {
    m_indent = indent;
  }

  protected javax.swing.JCheckBox getCheckBoxCreatePivotFilterBar() {
    return m_jCheckBoxCreatePivotFilterBar;
  }

  public void setCheckBoxCreatePivotFilterBar(javax.swing.JCheckBox jCheckBoxCreatePivotFilterBar) {
    m_jCheckBoxCreatePivotFilterBar = jCheckBoxCreatePivotFilterBar;
  }
 
    public void setPanelLayout(JPanel newVal) 
    {
        m_jPanelLayout = newVal;
    }

    public JPanel getPanelLayout() 
    {
        return m_jPanelLayout;
    }

    public void setUseWizard(boolean newVal)
    {
        m_bUseWizard = newVal;
    }

    public boolean isUseWizard()
    {
      return m_bUseWizard;
    }

    public void setIncludePageEdge(boolean newVal)
    {
        m_bIncludePageEdge = newVal;
    }

    public boolean isIncludePageEdge()
    {
      return m_bIncludePageEdge;
    }

    public JButton getButtonChangeDataShape() 
    {
        return m_jButtonChangeDataShape;
    }

    protected void setButtonChangeDataShape(JButton newVal) 
    {
        m_jButtonChangeDataShape = newVal;
    }

    public JButton getButtonPreview() 
    {
        return m_jButtonPreview;
    }

    protected void setButtonPreview(JButton newVal) 
    {
        m_jButtonPreview = newVal;
    }

    public JLabel getLabelRowAndColumnEdges() 
    {
        return m_jLabelRowAndColumnEdges;
    }

    protected void setLabelRowAndColumnEdges(JLabel newVal) 
    {
        m_jLabelRowAndColumnEdges = newVal;
    }

    public JPanel getLayoutTabbedPanel() 
    {
        return m_jPanelLayoutTabbed;
    }

    protected void setLayoutTabbedPanel(JPanel newVal) 
    {
        m_jPanelLayoutTabbed = newVal;
    }


    public PivotTableLayout getPivotTableLayout() 
    {
        return m_pivotTableLayout;
    }

    /**
     * Each main layout gets its own DvtErrorHandler, so errors reported by the layout are logged
     * through java.util.logging at INFO. setPivotTableLayoutTabbed does not install a handler.
     */
    protected void setPivotTableLayout(PivotTableLayout newVal) 
    {
        m_pivotTableLayout = newVal;

        if (newVal != null)
        {
          DvtErrorHandler errorHandler = new DvtErrorHandler();
          newVal.setErrorHandler(errorHandler);
        }
    }

    public PivotTableLayout getPivotTableLayoutTabbed() 
    {
        return m_pivotTableLayoutTabbed;
    }

    protected void setPivotTableLayoutTabbed(PivotTableLayout newVal) 
    {
        m_pivotTableLayoutTabbed = newVal;
    }

    public JPanel getDataNameValuePanel() 
    {
        return m_jPanelDataNameValuePanel;
    }

    protected void setDataNameValuePanel(JPanel newVal) 
    {
        m_jPanelDataNameValuePanel = newVal;
    }

    /**
     * Builds the Data tab of the tabbed layout panel: a qualifier combo, a value combo and a
     * data-points table in name/value mode. Both combos are stored in the shared _valueTypeCombo
     * and _valueCombo fields, which _initDataPointsEdgeNew later preselects from the data item and
     * attaches listeners to. Each combo gets its own DefaultComboBoxModel built from the member
     * names, so selecting in one does not affect the other.
     */
    protected JPanel makeDataNameValuePanel() 
    {
        JPanel panelData = new JPanel();

        panelData.setLayout(new BoxLayout(panelData, BoxLayout.Y_AXIS));


        JPanel panelName = new JPanel();

        panelName.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 0));

        _valueTypeModel = new DefaultComboBoxModel<>(getMembers());
        _valueTypeCombo = new JComboBox<>(_valueTypeModel);
            
        _valueTypeCombo.setRenderer(new ValueListCellRenderer(getAttributeDefinitions()));
        // Index -1 leaves the combo without a selection until _initDataPointsEdgeNew applies the
        // data item's qualifier.
        _valueTypeCombo.setSelectedIndex(-1);

        JLabel labelValueType = GuiUtils.createLabelFor("HIER_DATA_VALUES_NVP_NAME_ATTRIBUTE", _valueTypeCombo);

        panelName.add(labelValueType);

        panelName.add(_valueTypeCombo);


        JPanel panelValue = new JPanel();

        panelValue.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 0));

        _valueModel = new DefaultComboBoxModel<>(getMembers());
        _valueCombo = new JComboBox<>(_valueModel);
            
        _valueCombo.setRenderer(new ValueListCellRenderer(getAttributeDefinitions()));
        _valueCombo.setSelectedIndex(-1);

        JLabel labelValue = GuiUtils.createLabelFor("HIER_DATA_VALUES_NVP_VALUE_ATTRIBUTE", _valueCombo);

        panelValue.add(labelValue);

        panelValue.add(_valueCombo);


        final boolean dynamic = true;
        // This table is always built in name/value mode and reads the current data points edge, so
        // getDataPointsEdge must already be set by initEdgeLayout.
        _dataPointsTableNameValue = new PivotTableEdgePanel(getDataPointsEdge(),
                                                            getComboModel(), this, dynamic, getControlBinding().getIteratorBinding(), isUseWizard(), true);

        panelData.add(Box.createRigidArea(new Dimension(0,5)));
        panelData.add(panelName);
        panelData.add(Box.createRigidArea(new Dimension(0,5)));
        panelData.add(panelValue);
        panelData.add(Box.createRigidArea(new Dimension(0,5)));
        panelData.add(_dataPointsTableNameValue);
 
        return panelData;
    }


    public LayoutDataSource getDataSource()
    {
        return m_dataSource;
    }
    protected void setDataSource(LayoutDataSource dataSource) 
    {
        m_dataSource = dataSource;
    }

    /**
     * Rebuilds the layout from the data map and refreshes the radio buttons and attribute list.
     */
    public void redrawLayoutPanel()
    {
      // A call that arrives during a redraw returns at once. viewDataChanged also returns early
      // while the flag is set, so changes made to the layout below do not cause table reloads.
      if (inRedisplayPanel)
      {
        return;
      }

      getDataMap().dumpElementStructure("PivotTableRowsetPanel: redrawLayoutPanel()");

      try
      {
          inRedisplayPanel = true;

          // After a redraw the binding counts as existing, so later edge lookups read the edges
          // now in the data map instead of creating defaults.
          setIsNewBinding(false);

          // The row button is selected only when the data labels are on the row edge; the column
          // button is selected in every other case, including pages.
          if (_inRowEdgeRB != null)
            _inRowEdgeRB.setSelected(isDataPointOnRowEdge());

          if (_inColumnEdgeRB != null)
            _inColumnEdgeRB.setSelected( ! isDataPointOnRowEdge());

          // Any exception while building the layout from the data map is ignored, and the redraw
          // goes on with whatever layout the data source holds.
          try
          {
            getDataSource().setLayout(getDataSourceLayout());
          }
          catch (Exception e)
          {
          }

          getPivotTableLayout().setLayoutContext(getDataSource());

          // Layer 4 is the available-attributes layer; whatever is not placed on an edge or in the
          // data body shows up in the list.
          java.util.List list = getDataSource().getEdgeLayerData(4);

          getDvtAttributeList().updateListModel((String[])list.toArray(new String[list.size()]));

          validate();
          repaint();
      }
      finally
      {
          // Reset in finally so a failure during the redraw does not leave viewDataChanged
          // permanently muted.
          inRedisplayPanel = false;
      }
    }

    /**
     * Builds the five-slot layout for the data source: slots 0, 1 and 2 hold the column, row and
     * page layers read from the edge array, slot 3 stays null and slot 4 holds the attributes not
     * used anywhere. It also sets the data source's measures as a side effect. Example: members
     * [A, B, C, D], columns with item A, rows with item B, and a typed data item with item C give
     * slot 0 [A], slot 1 [B] and measures [C], leaving slot 4 [D].
     */
    protected String[][] getDataSourceLayout(Edge[] edgeLayout) 
    {
        // columns = 0
        // rows = 1
        // pages = 2
        // dvt list = 4      
        String[][] strAttrLayout = new String[5][];

        // Builds a separate list so removals below don't alter the cached member array.
        String[] strMembers = getMembers();        
        java.util.List<String> listAvailAttrs = new ArrayList<String>();
        
        for (int i = 0; i < strMembers.length; i++) 
        {
            // Create new list to keep original members list intact.
            listAvailAttrs.add(strMembers[i]);
        }
        
        String[] strColumnList = null;
        String[] strRowList = null;
        String[] strPageList = null;

        if (edgeLayout != null) 
        {
            // NOTE: The following method removes the list elements from 
            //       listAvailAttrs by each invocation.
            strColumnList = getExistingLayers(listAvailAttrs, edgeLayout[0], getDataLabels());

            if (strColumnList!= null && strColumnList.length > 0) 
            {
                strAttrLayout[0]= strColumnList;
            }

            strRowList = getExistingLayers(listAvailAttrs, edgeLayout[1], getDataLabels());
        
            if (strRowList != null && strRowList.length > 0) 
            {
                strAttrLayout[1] = strRowList;
            }
    
            // NOTE: The following method removes the list elements from 
            //       listAvailAttrs by each invocation.
            strPageList = getExistingLayers(listAvailAttrs, edgeLayout[2], getDataLabels());

            if (strPageList != null && strPageList.length > 0) 
            {
                strAttrLayout[2] = strPageList;
            }
        }

        // Use the correct value depending on the shape of the Data Item.
        // In case the Data Item has sub-items defined in it then extract those.
        // Otherwise, follow the normal way to extract an existing layout.
        DataItem dataItem = (getDataPointsEdge() != null) ? (getDataPointsEdge().getDataItem()) : null;
        String[] dataList = null;
        
        String strNameAttr = null;
        String strValueAttr = null;
        
        if (dataItem != null) 
        {
            strNameAttr = dataItem.getAttribute("qualifier");
            strValueAttr = dataItem.getAttribute("value");
            
            if ((strValueAttr != null) && (strNameAttr != null)) 
            {
                if (strValueAttr.trim().length() > 0) 
                {
                    dataList = new String[2];
                    dataList[0] = strNameAttr;
                    dataList[1] = strValueAttr;
    
                    // Removing Data Labels from the attribute list upon receiving them
                    // from either Name or Value attribute.
                    listAvailAttrs.remove(strNameAttr);
                    listAvailAttrs.remove(strValueAttr);
                }
                else 
                {
                    dataList = new String[1];
                    dataList[0] = strNameAttr;
                    
                    // Removing Data Labels from the attribute list.
                    listAvailAttrs.remove(strNameAttr);
                }           
            }
            else 
            {
                // NOTE: listAvailAttrs is modified.
                dataList = getExistingLayers(listAvailAttrs, dataItem, null);
            }
        }
        else 
        {
            // NOTE: listAvailAttrs is modified.
            dataList = getExistingLayers(listAvailAttrs, dataItem, null);        
        }
        
        // In name/value mode the measures are the data item's item values rather than the
        // qualifier/value pair. With qualifier Q, value V and items [X, Y], the measures are [X,
        // Y] while Q and V are only removed from the available list.
        if (strNameAttr != null) 
        {
            getDataSource().setMeasures(getItems(getDataItem()));
        }
        else 
        {
            getDataSource().setMeasures(dataList);
        }
        
        // Whatever was not claimed by an edge, the data item or the name/value attributes becomes
        // the available-attributes slot.
        strAttrLayout[4] = listAvailAttrs.toArray(new String[listAvailAttrs.size()]);

        return strAttrLayout; 
    }

    /**
     * Returns a list of Item values present in the Data Item element.
     * @param dataItem The element from which Item values should be extracted.
     * @return a list of Item values.
     */    
    protected String[] getItems(DataItem dataItem) 
    {
        // Collects the non-null values of the data item's items in order. Returns null, not an
        // empty array, when there is no data item, no items or no non-null value.
        String[] strItems = null;     
        java.util.List<String> listStrItems = new ArrayList<String>();
                
        if (dataItem != null) 
        {
            java.util.List<Item> listItems = dataItem.getItems();
            
            if ((listItems != null) && (!listItems.isEmpty())) 
            {
                Iterator<Item> iteratorItems = listItems.iterator();
                Item item = null;
                String strItem = null;
                
                if (iteratorItems != null) 
                {            
                    while (iteratorItems.hasNext()) 
                    {
                        item = iteratorItems.next();
                        
                        if (item != null) 
                        {
                            strItem = item.getValue();
                            
                            if (strItem != null) 
                            {
                                listStrItems.add(strItem);
                            }
                        }
                    }
                }
            }
        }
        
        if ((listStrItems != null) && (!listStrItems.isEmpty())) 
        {
            strItems = listStrItems.toArray(new String[listStrItems.size()]);
        }
        
        return strItems;
    }

    /**
     * Uses the edge array cached by initEdgeLayout, so it reflects the edges as they were at the
     * last initialize.
     */
    protected String[][] getDataSourceLayout()
    {
        return getDataSourceLayout(getEdgeLayout());
    }

    /**
     * Alternative layout builder that places the data points edge and the other edge by the
     * row/column flag instead of reading fixed edge slots. Its pages come from the Pages element
     * rather than the pages edge. Measures are always the data list, and the data points edge must
     * be set.
     */
    protected String[][] getDataSourceLayoutOld()
    {
        String[][] attrLayout = new String[5][];

        getEdgeLayout();

        String[] members = getMembers();
        List<String> availAttrs = new ArrayList<String>();

        for (int i = 0; i < members.length; i++)
        {
            availAttrs.add(members[i]);
        }

        String[] dataPointsList = getExistingLayers(availAttrs, getDataPointsEdge(), getDataLabels());
        String[] noDataPointsList = getExistingLayers(availAttrs, getNoDataPointsEdge(), null);
        // Pages element values become slot 2 and are removed from the available list.
        String[] pageList = getExistingLayers(availAttrs, getPages());

        attrLayout[2] = pageList;

        // With data points on rows, the data points layers go to slot 1 and the other edge to slot
        // 0; otherwise they are swapped.
        if (isDataPointOnRowEdge())
        {
            attrLayout[1] = dataPointsList;
            attrLayout[0] = noDataPointsList;
        }
        else
        {
            attrLayout[0] = dataPointsList;
            attrLayout[1] = noDataPointsList;
        }

        DataItem dataItem = getDataPointsEdge().getDataItem();
        String[] dataList = null;

        if (dataItem != null)
        {
            String nameAttr = dataItem.getAttribute("qualifier");
            String valueAttr = dataItem.getAttribute("value");

            if ((valueAttr != null) && (nameAttr != null))
            {
                if (valueAttr.trim().length() > 0)
                {
                    dataList = new String[2];
                    dataList[0] = nameAttr;
                    dataList[1] = valueAttr;

                    availAttrs.remove(nameAttr);
                    availAttrs.remove(valueAttr);
                }
                else
                {
                    dataList = new String[1];
                    dataList[0] = nameAttr;

                    availAttrs.remove(nameAttr);
                }
            }
            else
            {
                // NOTE: availAttrs is modified.
                dataList = getExistingLayers(availAttrs, dataItem, null);
            }
        }
        else
        {
            // NOTE: availAttrs is modified.
            dataList = getExistingLayers(availAttrs, dataItem, null);
        }

        getDataSource().setMeasures(dataList);

        attrLayout[4] = availAttrs.toArray(new String[availAttrs.size()]);

        return attrLayout;
    }

    protected Edge[] getEdgeLayout()
    {
        return m_edgeLayout;
    }

    protected void setEdgeLayout(Edge[] edgeLayout)
    {
        m_edgeLayout = edgeLayout;
    }

      /**
       * Returns the hierarchy child value of the first hierarchy item whose value equals strItem.
       * Returns null when there are no hierarchies, strItem is null, or no item matches.
       */
      protected String getHierarchiesChild (String strItem)
      {
        String strChildValue = null;
        Hierarchies hierarchies = getHierarchies();
          
        if (hierarchies != null && strItem != null) {
            java.util.List<String> listHierarchies = hierarchies.getItemValueList();
            int nSize = listHierarchies.size();
            String strItemValue = null;
            Node nodeItem = null;

            for (int nIndex = 0; nIndex < nSize; nIndex++) {
                strItemValue = listHierarchies.get(nIndex);
                if (strItem.equals(strItemValue)) {
                    nodeItem = hierarchies.getItemNode(strItemValue);
                    if (nodeItem != null) {
                        strChildValue = Item.getChildValue(nodeItem);
                        break;
                    }
                }
            }
        }
        return strChildValue;
      }

      /**
       * Returns the Pages item values and removes each from availAttrs. Returns null when there
       * are no pages or no values.
       */
      protected String[] getExistingLayers(java.util.List<String> availAttrs, Pages pages)
      {
        String[] strPages = null;
        if (pages != null) 
        {
            java.util.List<String> listPages = pages.getItemValueList();
            if ((listPages != null) && (!listPages.isEmpty())) 
            {
                strPages = listPages.toArray(new String[listPages.size()]);
                // Remove Page Layers' members from the available members list.
                for (int nIndex = 0; nIndex < strPages.length; nIndex++) 
                {
                    // NOTE: This modifies availAttrs.
                    availAttrs.remove(strPages[nIndex]);
                }
            }
        }
        return strPages;
      }

    /**
     * Reads the parent's element children in document order: a "data" child adds the data labels
     * string once, and an "item" child adds its "value" followed by its hierarchy child, if any.
     * Every name added is removed from availAttrs. The result is never null; it is an empty array
     * when the parent is null or has no matching children.
     */
    protected String[] getExistingLayers(java.util.List<String> availAttrs, DvtBaseElementObject parentElem, String dataLabels) 
    {
      java.util.List<String> list = new ArrayList<String>();
      if (parentElem != null) 
      {
        NodeList children = parentElem.getChildNodes();
        String strChildValue = null;
        if (children != null) 
        {
            int count = children.getLength();
            for (int i = 0; i < count; i++) 
            {
                Node node = children.item(i);
                if (null != node) 
                {
                    if ((node.getNodeType() == Node.ELEMENT_NODE)) 
                    {
                            // Once the data labels are added the argument is set to null, so a
                            // second "data" child adds nothing; passing null from the caller
                            // disables this branch entirely.
                            if (dataLabels != null && "data".equals(node.getNodeName())) 
                            {
                                list.add(dataLabels);
                                // Only one data labels allowed.
                                dataLabels = null;
                            }
                            else if ("item".equals(node.getNodeName())) 
                            {
                                String layerName = ((Element)node).getAttributeNS(null, "value");
                                if (layerName != null) 
                                {
                                  list.add(layerName);
                                     // Remove Layer members from the available members list.
                                     availAttrs.remove(layerName);
                                     // The hierarchy child is placed right after its parent. For
                                     // example, item Year with child Quarter gives [..., Year,
                                     // Quarter].
                                     strChildValue = getHierarchiesChild(layerName);
                                     if (strChildValue != null) 
                                        {
                                         list.add(strChildValue);
                                         // Remove Layer members from the available members list.
                                         availAttrs.remove(strChildValue);
                                     }
                                }
                            }
                        // Look for child item value for each item that is present in the list.
                        if (list != null) 
                        {
                            int nListSize = list.size();
                            String strLayerName = null;
                            
                            for (int nIndex = 0; nIndex < nListSize; nIndex++) 
                            {
                                strLayerName = list.get(nIndex);
                              
                                  strChildValue = getHierarchiesChild(strLayerName);
                              
                                  if ((strChildValue != null) && (!list.contains(strChildValue))) 
                                     {
                                    // Add child item value to the list.
                                    list.add(strChildValue);
                                      // Remove Layer members from the available members list.
                                      availAttrs.remove(strChildValue);
                                     }
                            }
                         }
                    }
                }
            }
        }
      }
      return list.toArray(new String[list.size()]);        
    }


    /**
     * Tabbed-mode layout: a two-row hint, then a grid with the available label, a spacer and the
     * data-labels switch above the attribute list, a strut and the pivot layout. Both radio
     * buttons go into one ButtonGroup so exactly one stays selected.
     */
    private JPanel _initLayoutPanelOld (JPanel panel)
    {
        final MultiLineLabel desc = new MultiLineLabel();
        desc.setTextWrapper(WordWrapper.getTextWrapper());
        desc.setText(DvtBindingResources.getResource("PIVOT_TABLE_CREATE_BINDING_DESC"));
        desc.setForeground(Colors.HINT_TEXT);
        // The hint is fixed at two rows, so its height does not change with the text length.
        final int rows = 2;
        desc.setPreferredRows(rows);
        desc.setMinimumRows(rows);
        desc.setMaximumRows(rows);
        panel.add(desc);

        final String strLabel = DvtBindingResources.getResource("PIVOT_TABLE_AVAILABLE_ATTRIBUTES");
        final JLabel availLabel = new JLabel();
        availLabel.setAlignmentX(2.0F);

        _inRowEdgeRB = new JRadioButton();
        final String strRow = DvtBindingResources.getResource("PIVOT_TABLE_ROW_EDGE");
        GuiUtils.initializeButton(_inRowEdgeRB, strRow);

        _inColumnEdgeRB = new JRadioButton();
        final String strColumn = DvtBindingResources.getResource("PIVOT_TABLE_COLUMN_EDGE");
        GuiUtils.initializeButton(_inColumnEdgeRB, strColumn);

        // Pages are never offered here; a data points edge on pages shows as the column choice
        // because only the row edge is tested.
        _inRowEdgeRB.setSelected(isDataPointOnRowEdge());
        _inColumnEdgeRB.setSelected(! isDataPointOnRowEdge());

        ButtonGroup group = new ButtonGroup();
        group.add(_inRowEdgeRB);
        group.add(_inColumnEdgeRB);

        JPanel switchPanel = new JPanel(new SpringLayout());

        JLabel switchLabel = new JLabel(DvtBindingResources.getResource("PIVOT_TABLE_DISPLAY_DATA_LABELS"), JLabel.LEFT);
        switchPanel.add(switchLabel);
        switchPanel.add(_inRowEdgeRB);
        switchPanel.add(_inColumnEdgeRB);
        
        GuiUtils.makeCompactGrid(switchPanel, 1, 3, 0, 0, 5, 0);
        
        setPivotTableLayout(new PivotTableLayout(true));
        getPivotTableLayout().setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        String[][] attrLayout;

        // A new binding starts with every member available and only the data labels entry on the
        // column edge. An existing binding is rebuilt from the data map.
        if (isNewBinding())
        {
            attrLayout = new String[5][];
            attrLayout[4] = getMembers();

            attrLayout[0] = new String[] 
            {
                getDataLabels()
            };
        }
        else
        {
          attrLayout = getDataSourceLayout();
        }

      getDataSource().setLayout(attrLayout);

      getPivotTableLayout().setLayoutContext(getDataSource());

      getPivotTableLayout().setDescriptionText("");

      // createAttributePanel also stores the new attribute list, which initializeLabel needs right
      // after it, so these two calls must stay in this order.
      m_listPanel = createAttributePanel(getPivotTableLayout());

        GuiUtils.initializeLabel(availLabel, strLabel, getDvtAttributeList());

        JPanel layoutPanel = new JPanel(new SpringLayout());
        
        layoutPanel.add(availLabel);
        layoutPanel.add(Box.createRigidArea(new Dimension(10, 5)));
        layoutPanel.add(switchPanel);
        layoutPanel.add(m_listPanel);
        layoutPanel.add(Box.createHorizontalStrut(10));
        layoutPanel.add(getPivotTableLayout());

        GuiUtils.makeCompactGrid(layoutPanel, 2, 3, 0, 5, 0, 5);

        panel.add(layoutPanel);

        return panel;
    }

    /**
     * Builds the pivot table panel: description, layout panel and change data shape panel.
     */
    private JPanel _initLayoutPanelNew(final JPanel jLayoutPanel) {
        // Wizard layout in three GridBag rows: the description with a preview button, the layout
        // panel taking the spare vertical space (weighty 0.5, fill BOTH), and the
        // change-data-shape button row, which gets no extra height.
        JPanel jPanelPivotTable = new JPanel();
        jPanelPivotTable.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = getDefaultConstraints();
        //
        setButtonPreview(new JButton());
        String strDescription = null;
        // With a page edge the description explains the page edge and carries a learn-more link;
        // otherwise the plain binding description is used.
        if (isIncludePageEdge())
            strDescription = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_PAGE_EDGE_DESC");
        else
            strDescription = DvtBindingResources.getResource("PIVOT_TABLE_CREATE_BINDING_DESC");

        DvtRichHintLabel dvtRichHintLabel = new DvtRichHintLabel();
        RichHintLabel richHintLabel = dvtRichHintLabel.makeRichHintLabel(strDescription);
        // makeRichHintLabel may return null, in which case the description panel gets no
        // learn-more action. Any failure from the help system is ignored so a missing help set
        // cannot break the panel.
        if (richHintLabel != null)
            {
            AbstractAction actionLearnMore =
                new AbstractAction() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            HelpSystem help = HelpSystem.getHelpSystem();
                             if ( help != null)
                                help.goTo("f1_dvt_pt_attributes_display_html#page_edge");
                        } catch (Throwable throwable) {
                        }
                    }
                };
              richHintLabel.registerAction("f1_dvt_pt_attributes_display_html", actionLearnMore);
            }
        //
        JPanel jPanelDescription = PivotTablePanel.makeDescriptionPanel(richHintLabel, getButtonPreview());
        jPanelPivotTable.add(jPanelDescription, gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanelPivotTable.add(makeLayoutPanel(), gridBagConstraints);
        gridBagConstraints.gridy++;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanelPivotTable.add(makeChangeDataShapePanel(), gridBagConstraints);
        //
        getButtonChangeDataShape().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JPanel panel = getPanelLayout();
                if (panel != null) {
                    Dialog dialog = GuiUtils.getDialogForActionEvent(e);
                    final int nInitialDataShape = getDataShape();
                    int nShowWarningDialogInFuture = getShowWarningDialogInFuture();
                    ChangeDataShapeDialog changeDataShapeDialog = 
                        new ChangeDataShapeDialog(dialog, DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_DATA_SHAPE_TITLE"), nInitialDataShape, DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_DATA_SHAPE"));
                    changeDataShapeDialog.setShowWarningDialogInFuture(nShowWarningDialogInFuture);
                    boolean flag = changeDataShapeDialog.runDialog();
                    if (flag) {
                        setShowWarningDialogInFuture(changeDataShapeDialog.getShowWarningDialogInFuture());
                        if (nInitialDataShape != changeDataShapeDialog.getDataShape()) {
                            // Clearing happens in this order: rows and columns lose their items,
                            // pages, aggregates, sorts, hierarchies and drills are dropped,
                            // category edges without a data item are emptied, and the data point
                            // items are cleared. Only after that are the layouts swapped and the
                            // layout redrawn from the emptied data map.
                            clearDataMap();
                            clearEdgeLayout();
                            clearDataPointItems();
                            // Trace from shape 0: the tabbed panel is hidden, so
                            // updateLayout(true) shows it and hides the pivot layout, and the
                            // table then becomes free (setRowsetFixed(false)) because the
                            // visibility is read again after the swap.
                            updateLayout(!getLayoutTabbedPanel().isVisible());
                            _dataPointsTable.setRowsetFixed(!getLayoutTabbedPanel().isVisible());
                            redrawLayoutPanel();
                            clearCategoriesPanel();
                        }
                    }
                }
            }
        });
        return jPanelPivotTable;
    }

    /**
     * Empties every edge that holds no data item; the edge carrying the data item keeps all its
     * children.
     */
    protected void clearEdgeLayout() {
        Edge[] edges = getEdgeLayout();
        if (edges != null) {
            Edge edge = null;
            for (int nEdge = 0; nEdge < edges.length; nEdge++) {
                edge = edges[nEdge];
                if ((edge != null) && (edge.getDataItem() == null))
                    edge.removeChildNodes();
            }
        }
    }

    /**
     * Item nodes are removed from the rows and columns edges, while the whole Pages,
     * aggregatedItems, Sorts, Hierarchies and Drills sections are removed, with their caches
     * cleared so they are re-created on demand.
     */
    protected void clearDataMap() {
        DataMap dataMap = getDataMap();
        if (dataMap != null) {
            Edge edge = dataMap.getEdge("rows");
            if (edge != null)
                edge.removeItemNodes();
            edge = dataMap.getEdge("columns");
            if (edge != null)
                edge.removeItemNodes();
            dataMap.removePages();
            setPages(null);
            dataMap.removeAggregatedItems();
            dataMap.removeSorts();
            setSorts(null);
            dataMap.removeHierarchies();
            setHierarchies(null);
            dataMap.removeDrills();
            setDrills(null);
        }
    }

    /**
     * @param bNameValueVisible true to show the layout tabbed panel instead of the pivot table layout
     */
    protected void updateLayout(boolean bNameValueVisible) {
        // Each component is null-checked because the edges label and tabbed panel exist only in
        // the wizard layout; the pivot layout is shown exactly when the tabbed panel is hidden.
        if (getLabelRowAndColumnEdges() != null)
            getLabelRowAndColumnEdges().setVisible(!bNameValueVisible);
        if (getPivotTableLayout() != null)
            getPivotTableLayout().setVisible(!bNameValueVisible);
        if (getLayoutTabbedPanel() != null)
            getLayoutTabbedPanel().setVisible(bNameValueVisible);
    }

    /**
     * @return 1 when the layout tabbed panel is shown, otherwise 0.
     */
    public int getDataShape() {
        // The shape is not stored anywhere; it is read from which layout is visible, so it always
        // matches what the user sees.
        return (getLayoutTabbedPanel().isVisible() ? 1 : 0);
    }

    public int getShowWarningDialogInFuture() {
        return m_nShowWarningDialogInFuture;
    }

    public void setShowWarningDialogInFuture(int nShowWarningDialogInFuture) {
        m_nShowWarningDialogInFuture = nShowWarningDialogInFuture;
    }

    /**
     * Seeds a new layout the same way _initLayoutPanelOld does and points it at the shared
     * m_dataSource. Because the main and tabbed layouts both call this, the second call resets the
     * same data source layout, and both layouts then show one model.
     */
    private PivotTableLayout makePivotTableLayout() {
        PivotTableLayout pivotTableLayout = new PivotTableLayout(true);
        pivotTableLayout.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        String attrLayout[][];
        if (isNewBinding()) {
            attrLayout = new String[5][];
            attrLayout[4] = getMembers();
            attrLayout[0] = new String[] { getDataLabels() };

        } else
            attrLayout = getDataSourceLayout();

        getDataSource().setLayout(attrLayout);
        pivotTableLayout.setLayoutContext(getDataSource());
        pivotTableLayout.setDescriptionText("");
        return pivotTableLayout;
    }

    /**
     * NONE fill with zero weights; makeLayoutPanel overrides them cell by cell.
     */
    protected GridBagConstraints getDefaultConstraintsLayoutPanel() {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        return gridBagConstraints;
    }

    /**
     * Column 0 holds the available label and, spanning five rows, the attribute list. Column 1
     * holds the page-edge rows when enabled (label at row 0, paging component at row 1, filter bar
     * checkbox at row 2), then the edges label at row 4 and the layout at row 5; without a page
     * edge they sit at rows 0 and 2. The pivot layout and the tabbed panel share one cell, and
     * updateLayout shows one of them.
     */
    public JPanel makeLayoutPanel() {
        JPanel jPanelLayout = new JPanel(new GridBagLayout());
        GridBagConstraints gridBagConstraints = getDefaultConstraintsLayoutPanel();
        //
        setPivotTableLayout(makePivotTableLayout());
        // The attribute list is bound to the layout passed in, so it must be created after
        // setPivotTableLayout.
        m_listPanel = createAttributePanel(getPivotTableLayout());
        //
        JLabel jLabelAvailable = new JLabel();
        String strLabel = DvtBindingResources.getResource("PIVOT_TABLE_AVAILABLE_ATTRIBUTES");
        jLabelAvailable.setAlignmentX(2.0F);
        GuiUtils.initializeLabel(jLabelAvailable, strLabel, getDvtAttributeList());
        setLabelRowAndColumnEdges(new JLabel());
        strLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ROW_COL_EDGES");
        getLabelRowAndColumnEdges().setAlignmentX(2.0F);
        GuiUtils.initializeLabel(getLabelRowAndColumnEdges(), strLabel, m_listPanel);
        //
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        jPanelLayout.add(jLabelAvailable, gridBagConstraints);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weighty = 1;
        gridBagConstraints.gridheight = 5;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        jPanelLayout.add(m_listPanel, gridBagConstraints);
        gridBagConstraints.weighty = 0;
        gridBagConstraints.fill = GridBagConstraints.NONE;

        gridBagConstraints.weightx = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        if (isIncludePageEdge()) {
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            strLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_PAGE_EDGE");
            JLabel jLabel = new JLabel();
            jLabel.setAlignmentX(2.0F);
            LayoutPagingComponent layoutPagingComponent = getPivotTableLayout().getLayoutPagingComponent();
            GuiUtils.initializeLabel(jLabel, strLabel, layoutPagingComponent);
            jPanelLayout.add(jLabel, gridBagConstraints);

            layoutPagingComponent.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
            ArrowBox arrowBox = new ArrowBox(layoutPagingComponent);
            // The paging component's minimum size is pinned to its preferred size so the GridBag
            // cannot shrink it below what it needs.
            Dimension dimensionMinimum = new Dimension((int)layoutPagingComponent.getPreferredSize().getWidth(), (int)layoutPagingComponent.getPreferredSize().getHeight());
            layoutPagingComponent.setMinimumSize(dimensionMinimum);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 1;
            // REMAINDER lets the paging row take the rest of the row; gridwidth is set back to 1
            // before the checkbox is added.
            gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
            jPanelLayout.add(arrowBox, gridBagConstraints);

            String strLabelCreatePivotFilterBar = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CREATE_PIVOT_FILTER_BAR");
            setCheckBoxCreatePivotFilterBar(new JCheckBox(StringUtils.stripMnemonic(strLabelCreatePivotFilterBar), false));
            getCheckBoxCreatePivotFilterBar().setMnemonic(StringUtils.getMnemonicKeyCode(strLabelCreatePivotFilterBar));
            getCheckBoxCreatePivotFilterBar().addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent actionEvent) { 
                    updatePivotFilterBar(actionEvent);
                }
            });
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.insets = new Insets(5, 10, 5, 0);
            jPanelLayout.add(getCheckBoxCreatePivotFilterBar(), gridBagConstraints);
            
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 3;
            gridBagConstraints.insets = new Insets(2, 10, 2, 2);
        }
        gridBagConstraints.gridx = 1;
        if (isIncludePageEdge())
            gridBagConstraints.gridy = 4;
        else
            gridBagConstraints.gridy = 0;
        jPanelLayout.add(getLabelRowAndColumnEdges(), gridBagConstraints);
        gridBagConstraints.gridx = 1;
        if (isIncludePageEdge())
            gridBagConstraints.gridy = 5;
        else
            gridBagConstraints.gridy = 2;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanelLayout.add(getPivotTableLayout(), gridBagConstraints);

        // The tabbed panel starts hidden; _initDataPointsEdgeNew calls updateLayout later to show
        // it when the data item is in name/value mode.
        setLayoutTabbedPanel(makeLayoutTabbedPanel());
        getLayoutTabbedPanel().setVisible(false);
        jPanelLayout.add(getLayoutTabbedPanel(), gridBagConstraints);
        //
        if (!isNewBinding())
            getCheckBoxCreatePivotFilterBar().setVisible(false);

        return jPanelLayout;
    }

    /**
     * @param actionEvent
     */
    protected void updatePivotFilterBar(ActionEvent actionEvent) { 
        // Reads the selection from the button that fired the event and adds or removes the filter
        // bar to match.
        if  (actionEvent != null) { 
            AbstractButton abstractButton = (AbstractButton)actionEvent.getSource();
            if  (abstractButton != null)
                updatePivotFilterBar(abstractButton.getModel().isSelected());
        }
    }

    /**
     * The checkbox mirrors whether a pivotFilterBar whose modelName equals this pivot table's
     * modelName already sits under the form. When the pivot table has no modelName,
     * findPivotFilterBar returns null and the box starts unchecked.
     */
    protected void initPivotFilterBar() { 
        if  (getCheckBoxCreatePivotFilterBar() != null) {
            /**
             * If pivotFilterBar node exists, check create pivot filter bar
             * check box; otherwise don't create one by default.
             */
            String strModelName = getPivotTableModelName(getRootJspx());
            Node node = findPivotFilterBar(getElementParentForm(), strModelName);
            getCheckBoxCreatePivotFilterBar().setSelected(node != null);
        } 
    }
    /**
     * PivotFilterBar methods:
     */

    /**
     * @param bAdd
     */
    protected void updatePivotFilterBar(boolean bAdd) { 
        // Any existing matching bar is always removed first, and a new one is added only when bAdd
        // is true. Checking the box therefore replaces an existing bar, and unchecking removes it.
        String strModelName = getPivotTableModelName(getRootJspx());
        Node node = findPivotFilterBar(getElementParentForm(), strModelName);
        if  (node != null) {
            /**
             * If pivotTableFilterBar exists, remove it.
             */
            DvtBaseElementObject.logMessageDebug("af:form", getElementParentForm());
            getElementParentForm().removeChild(node);
        }
        if  (bAdd) { 
            // else add pivotTableFilterBar for pivot table node
            addPivotFilterBar();
        } 
    }

    /**
     * Creates an unattached pivotFilterBar element in the root's document and namespace.
     */
    protected Element makePivotFilterBar() { 
        Element elementPivotFilterBar = null;
        Element elementRootJspx = getRootJspx();
        if  (elementRootJspx != null)
            elementPivotFilterBar = elementRootJspx.getOwnerDocument().createElementNS(elementRootJspx.getNamespaceURI(), "pivotFilterBar");
        return elementPivotFilterBar;
    }

    /**
     * Builds the bar's id and value from the pivot table element. A pivot table without modelName
     * gets one, so the bar's modelName always matches and findPivotFilterBar can locate it later.
     * The bar is inserted as the pivot table's preceding sibling, and the page definition's
     * ChangeEventPolicy is set to "ppr".
     */
    protected void addPivotFilterBar() {
        if  (getRootJspx() != null) {
            String strPivotFilterBarID = makePivotFilterBarID(getRootJspx());
            String strPivotFilterBarValue = makePivotFilterBarValue(getRootJspx());
            PivotFilterBar pivotFilterBar = getDataMap().createDefaultPivotFilterBar(getRootJspx());
            pivotFilterBar.setID(strPivotFilterBarID);
            pivotFilterBar.setValue(strPivotFilterBarValue);
            // in case no modelName present for pivot table, create one:
            String strPivotTableModelName = getPivotTableModelName(getRootJspx());
            if  (strPivotTableModelName == null) { 
                strPivotTableModelName = makePivotTableModelName(getRootJspx());
                getRootJspx().setAttribute("modelName", strPivotTableModelName);
            }
            pivotFilterBar.setModelName(strPivotTableModelName);
            if  (pivotFilterBar != null) { 
                getRootJspx().getParentNode().insertBefore(pivotFilterBar.getElement(), getRootJspx());
                getRootPageDef().setAttribute("ChangeEventPolicy", "ppr");
            }
        }
    } 

    /**
     * @return Form element that is parent of jspx root node.
     */
    protected Element getElementParentForm() { 
        // The form is taken as the root's direct parent; null when there is no root.
        Element elementParentForm = getRootJspx() != null ? ((Element)getRootJspx().getParentNode()) : null;
        return elementParentForm;
    }

    /**
     * @param node
     * @return Model name based on the node id.
     */
    public String makePivotTableModelName(Node node) { 
        // Appends "Model" to the node's id, so "pt1" gives "pt1Model". Without an id, a unique id
        // based on "pivotTable" is generated from the design-time context.
        String strModelName = null;
        String strID = getID(node);
        if  (strID == null) {
            ADFDesignTimeContext adfDesignTimeContext = getBindingUiContext().getADFDesignTimeContext();
            if  (adfDesignTimeContext != null)
                strID = adfDesignTimeContext.generateUniqueIdForView("pivotTable");
        }
        strModelName = strID = strID + "Model";
        return strModelName;
    }

    /**
     * @param node
     * @return Pivot filter bar id based on the node id.
     */
    public String makePivotFilterBarID(Node node) { 
        // Appends "pivotFilterBar" to the node's id, so "pt1" gives "pt1pivotFilterBar". Without
        // an id, a unique id based on "pivotFilterBar" is generated.
        String strPivotFilterBarID = null;
        String strID = getID(node);
        if  (strID == null) {
            ADFDesignTimeContext adfDesignTimeContext = getBindingUiContext().getADFDesignTimeContext();
            if  (adfDesignTimeContext != null)
                strID = adfDesignTimeContext.generateUniqueIdForView("pivotFilterBar");
        }
        strPivotFilterBarID = strID = strID + "pivotFilterBar";
        return strPivotFilterBarID;
    }

    /**
     * @param node
     * @return Binding expression to pivotFilterBarModel in bindings.
     */
    public String makePivotFilterBarValue(Node node) {
        // Cuts the pivot table's value expression at its last '.' and appends
        // ".pivotFilterBarModel}". For example, "#{bindings.pt.pivotTableModel}" gives
        // "#{bindings.pt.pivotFilterBarModel}". A node without a value attribute gives null.
        String strPivotFilterBarValue = null;
        String strValue = getValue(node);
        if  (strValue != null) { 
            int nLastIndex = strValue.lastIndexOf('.');
            if  (nLastIndex != -1)
                strPivotFilterBarValue = strValue.substring(0, nLastIndex);
            strPivotFilterBarValue = strPivotFilterBarValue + ".pivotFilterBarModel}";
        }
        return strPivotFilterBarValue;
    }

    /**
     * @param node
     * @return Pivot filter bar model name based on the node id.
     */
    public String makePivotFilterBarModelName(Node node) { 
        // Produces the same string as makePivotFilterBarID: the node's id followed by
        // "pivotFilterBar".
        String strPivotFilterBarModelName = null;
        String strID = getID(node);
        if  (strID == null) {
            ADFDesignTimeContext adfDesignTimeContext = getBindingUiContext().getADFDesignTimeContext();
            if  (adfDesignTimeContext != null)
                strID = adfDesignTimeContext.generateUniqueIdForView("pivotFilterBar");
        }
        strPivotFilterBarModelName = strID = strID + "pivotFilterBar";
        return strPivotFilterBarModelName;
    }
    
    /**
     * @param node
     * @return ID of input node.
     */
    public String getID(Node node) {
        // Scans every attribute without stopping, so if several attributes are named "id" the last
        // one wins. Attributes are matched by full node name, so a prefixed name does not match.
        String strID = null;
        if  (node != null) { 
            NamedNodeMap namedNodeMap = node.getAttributes();
            int nLength = namedNodeMap.getLength();
            for  (int nIndex = 0; nIndex < nLength; nIndex++){
                node = namedNodeMap.item(nIndex);
                DvtBaseElementObject.logMessageDebug(node);
                if  ("id".equals(node.getNodeName()))
                    strID = node.getNodeValue();
            }
        }
        return strID;
    }

    /**
     * @param node
     * @return Value attribute of input node.
     */
    public String getValue(Node node) {
        // Same scan as getID for the "value" attribute; the last match wins and a null node gives
        // null.
        String strValue = null;
        if  (node != null) { 
            NamedNodeMap namedNodeMap = node.getAttributes();
            int nLength = namedNodeMap.getLength();
            for  (int nIndex = 0; nIndex < nLength; nIndex++){
                node = namedNodeMap.item(nIndex);
                DvtBaseElementObject.logMessageDebug(node);
                if  ("value".equals(node.getNodeName()))
                    strValue = node.getNodeValue();
            }
        }
        return strValue;
    }

    /**
     * @param nodePivotTable
     * @return model name for pivot table.
     */
    public String getPivotTableModelName(Node nodePivotTable) {
        // Unlike getID, this stops at the first "modelName" attribute.
        String strModelName = null;
        if  (nodePivotTable != null) { 
            NamedNodeMap namedNodeMap = nodePivotTable.getAttributes();
            int nLength = namedNodeMap.getLength();
            for  (int nIndex = 0; nIndex < nLength; nIndex++){
                nodePivotTable = namedNodeMap.item(nIndex);
                DvtBaseElementObject.logMessageDebug(nodePivotTable);
                if  ("modelName".equals(nodePivotTable.getNodeName())) { 
                    strModelName = nodePivotTable.getNodeValue();
                    break;
                }
            }
        }
        return strModelName;
    }


  /**
   * Looks only at direct children of elementParent, matching local name "pivotFilterBar" and a
   * "modelName" equal to strModelName. Once a match is found the remaining children are skipped,
   * so the first match is returned. Returns null for a null parent or model name.
   */
  public Node findPivotFilterBar(Node elementParent, String strModelName)
  {
    Node nodeFound = null;
    DvtBaseElementObject.logMessageDebug ("\nfindPivotFilterBar");

    if (elementParent != null && strModelName != null)
    {
      DvtBaseElementObject.logMessageDebug ("Parent: " + elementParent.getNodeName ());
      NodeList childNodes = elementParent.getChildNodes ();
      Node nodeChild = null;
      if (childNodes != null)
      {
        for (int i = 0; i < childNodes.getLength ();i++)
        {
          if (nodeFound == null)
          {
            nodeChild = childNodes.item (i);
            DvtBaseElementObject.logMessageDebug ("Child: " + nodeChild.getNodeName ());
            if (nodeChild != null && "pivotFilterBar".equals (nodeChild.getLocalName ()))
            {
              // look at the attributes
              NamedNodeMap namedNodeMap = nodeChild.getAttributes ();
              int nLength = namedNodeMap.getLength ();
              Node node = null;
              for (int nIndex = 0; nIndex < nLength;nIndex++)
              {
                node = namedNodeMap.item (nIndex);
                DvtBaseElementObject.logMessageDebug (node);
                if ("modelName".equals (node.getNodeName ()) && 
                    (strModelName.equals (node.getNodeValue ())))
                {
                  nodeFound = nodeChild;
                  break;
                }
              }
            }
          }
        }
      }
    }
    
    return nodeFound;
    
  }

  
  
  protected void setPageEdgePanel(JPanel jPanelPageEdge)
  {
    m_jPanelPageEdge = jPanelPageEdge;
  }

  public JPanel getPageEdgePanel()
  {
    return m_jPanelPageEdge;
  }
  
  /**
   * True when the page edge is turned off or no page panel exists; otherwise the page panel
   * decides.
   */
  public boolean isPageEdgeEmpty()
  {
    boolean bIsPageEdgeEmpty = true;
    
    if (isIncludePageEdge())
    {
      PickValuesRowPanel pickValuesRowPanel = (PickValuesRowPanel)(Object)getPageEdgePanel ();
      
      if (pickValuesRowPanel != null)
        bIsPageEdgeEmpty = pickValuesRowPanel.isEmpty ();
    }

    return bIsPageEdgeEmpty;
  }
  
  /**
   * The button is right-aligned, and its help topic is registered only when a help system is
   * available.
   */
  public JPanel makeChangeDataShapePanel()
  {
    JPanel jPanel = new JPanel();
    jPanel.setLayout (new FlowLayout(FlowLayout.TRAILING));

    String strLabel = DvtBindingResources.getResource ("PIVOT_TABLE_WIZARD_CHANGE_DATA_SHAPE");


    setButtonChangeDataShape(new JButton());
    GuiUtils.initializeButton(getButtonChangeDataShape(), strLabel);
    
    if (HelpSystem.getHelpSystem () != null)
      HelpSystem.getHelpSystem ().registerTopic(getButtonChangeDataShape(), "f1_dvt_change_pt_data_shape_html");
      
    
    jPanel.add(getButtonChangeDataShape ());
    
    return jPanel;
  }
  
  
  /**
   * Builds a vertical panel holding the page-edge label, initialized with a new PickValuesRowPanel
   * as its target.
   */
  protected JPanel makePageEdgePanel()
  {
    JPanel jPanel = new JPanel();
    jPanel.setLayout (new BoxLayout(jPanel, BoxLayout.Y_AXIS));
    
    String strLabel = DvtBindingResources.getResource ("PIVOT_TABLE_WIZARD_PAGE_EDGE");
    
    JLabel jLabel = new JLabel();
    jLabel.setAlignmentX (JLabel.LEFT);
    
    PickValuesRowPanel pickValuesRowPanel = new PickValuesRowPanel();
    
    GuiUtils.initializeLabel(jLabel, strLabel, pickValuesRowPanel);
    
    jPanel.add(jLabel);

    return jPanel;
  }
  
  
  
  
  
  private JPanel makeOldLayoutPanel ()
  {
    JPanel jPanel = new JPanel ();
    jPanel.setLayout (new BoxLayout (jPanel, BoxLayout.Y_AXIS));
    return jPanel;
  }

  /**
   * Tabbed mode needs a container and falls back to makeOldLayoutPanel's vertical BoxLayout;
   * wizard mode ignores the argument and builds its own panel.
   */
  private JPanel _initLayoutPanel (JPanel panel)
  {
    JPanel jPanelLayout = panel;
    
    if (!isUseWizard ())
      jPanelLayout = _initLayoutPanelOld (panel != null ? panel : makeOldLayoutPanel ());
    else
      jPanelLayout = _initLayoutPanelNew (panel);
    
    return jPanelLayout;
  }
  
  /**
   * Horizontal fill, half the extra width and a 2-pixel inset on each side; _initLayoutPanelNew
   * changes gridy, weighty and fill between rows.
   */
  protected GridBagConstraints getDefaultConstraints()
  {
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new Insets(2, 2, 2, 2);
    return gridBagConstraints;
  }
  
  
  
  /**
   * The definitions are cached, but a null or empty cache is read again on every call. If the
   * utility returns null, the field stays null and so does the result.
   */
  @Override 
  public Object[] getAttributeDefinitions ()
  {
    if (m_attributeDefinitions == null ||m_attributeDefinitions.length == 0)
    {
      StructureDefinition sDef = getDefinition (getControlBinding().getIteratorBinding());

      List<AttributeDefinition> _attrDef = ADFmUtils.getAttributeDefinitions(sDef,true);
      if (_attrDef != null)
        m_attributeDefinitions =  _attrDef.toArray() ;
    }
    return m_attributeDefinitions;
}

  /**
   * Returns sorted member names and never null: an empty array when there is no structure
   * definition. An empty cache is retried on every call, so members appear once the iterator has a
   * structure.
   */
  @Override
  public String[] getMembers() 
  {
    if (m_attributeMembers == null || m_attributeMembers.length == 0)
    {
      StructureDefinition sDef = getDefinition(getControlBinding().getIteratorBinding());
      if (sDef != null)
      {
        m_attributeMembers = ADFmUtils.getSortedMembers(sDef);
      }

      if (m_attributeMembers == null)
      {
        m_attributeMembers = new String[]{};
      }
    }
    return m_attributeMembers;
  }
  

  /**
   * The panel's width is the pixel width of the longest member name, with a floor of 150, and
   * minimum and maximum sizes equal the preferred size, so layouts neither stretch nor squeeze the
   * list. Names measuring 90 and 210 pixels give 210; names all under 150 give 150. The width is
   * measured again on each layout pass with the current font.
   */
  private JPanel createAttributePanel (final PivotTableLayout layout)
  {
    JPanel panel = new JPanel ()
    {
      public Dimension getPreferredSize ()
      {
        int maxWidth = 150;
        String[] members = getMembers(); 
        
        for (int i= 0; i < members.length; i++)
        {
          int newLength = getToolkit ().getFontMetrics (getFont ()).
                                 stringWidth (members[i]);
          
          if (newLength > maxWidth)
          {
            maxWidth = newLength;
          }
          
          
        }
        
        Dimension dim = super.getPreferredSize ();

        dim.width = maxWidth;
        return dim;
      }

      public Dimension getMaximumSize ()
      {
        return getPreferredSize ();
      }

      public Dimension getMinimumSize ()
      {
        return getPreferredSize ();
      }
    };
    
    panel.setLayout (new BorderLayout());

      
    DvtAttributeList dvtAttributeList =  new DvtAttributeList (layout);
    if (dvtAttributeList != null)
    {
      dvtAttributeList.setCellRenderer (new ValueListCellRenderer (getAttributeDefinitions ()));
    }
    // The list is stored before being wrapped in a scroll pane, so the label setup and
    // initializeListeners that follow can find it.
    setDvtAttributeList (dvtAttributeList);

    JScrollPane scrollPane = new JScrollPane (getDvtAttributeList());
    panel.add (scrollPane, BorderLayout.CENTER);
    
    return panel;

  }
  
  
  /**
   * In wizard mode the category panel is a CategoriesPanel; in tabbed mode it is a plain JPanel
   * and this returns null.
   */
  public CategoriesPanel getCategoriesPanel()
  {
    return getCategoryPanel () instanceof CategoriesPanel ? 
             (CategoriesPanel)getCategoryPanel () : null;
  }
 
  protected void setCategoryPanel(JPanel jPanelCategory)
  {
    m_jPanelCategory = jPanelCategory;
  }

  public JPanel getCategoryPanel()
  {
    return m_jPanelCategory;
  }

  protected void setDataPanel(JPanel jPanelData)
  {
    m_jPanelData = jPanelData;
  }

  public JPanel getDataPanel()
  {
    return m_jPanelData;
  }

  protected void setAggregatePanel(JPanel jPanelAggregate)
  {
    m_jPanelAggregate = jPanelAggregate;
  }

  public JPanel getAggregatePanel()
  {
    return m_jPanelAggregate;
  }

  public PivotTableEdgePanel getDataPointsTableNameValue()
  {
    return _dataPointsTableNameValue;
  }

  /**
   * Builds the tabbed-mode category, data and aggregate panels. The data panel creates its own
   * value combos, and the aggregate panel adds the aggregate-all button only if m_toolbar is
   * already set.
   */
  protected void initPanelsOld()
  {
    setCategoryPanel (_initCategoryPointsEdge ());  
    setDataPanel (_initDataPointsEdge ()); 
    setAggregatePanel (_initAggregatePanel ());

  }


  
  protected void initPanelsNew()
  {

    // The data points edge is appended to the category edge list so the wizard's category table
    // covers it too. initEdgeLayout clears the list on each initialize, so it is added once per
    // rebuild.
    List<Edge> listEdges = getCategoryEdges ();

    if (listEdges != null && getDataPointsEdge () != null)
    {
      listEdges.add (getDataPointsEdge ());
    }
    
    CategoriesPanel categoriesPanel = new CategoriesPanel (listEdges);
    categoriesPanel.initialize();
    if (categoriesPanel != null)
    {
      // The categories table's collection becomes _noDataPointsCollection, which getRowIndex and
      // reloadCategoryPointEdge use.
      _noDataPointsCollection = categoriesPanel.getRowsetCollection ();
    }
    
    setCategoryPanel (categoriesPanel);
    // The data panel must exist before reloadDataPointEdge, which reads its table's collection.
    setDataPanel (_initDataPointsEdgeNew ());
    
    initPivotFilterBar ();
    
    // First time load
    reloadDataPointEdge ();
    reloadCategoryPointEdge ();
    
  }
    
  /**
   * Tab 0 always has the column-details title and tab 1 the row-details title; the data panel goes
   * on the tab of the edge that holds the data points. With data points on rows, tab 1 shows the
   * data panel and tab 0 the categories; tab 2 is always aggregation.
   */
  protected void _initTabbedPane ()
  {
    initPanelsOld ();
    
    if (isDataPointOnRowEdge ())
    {
      _tabbedPane.addTab (StringUtils.stripMnemonic (COLUMN_DETAILS), getCategoryPanel ());
      _tabbedPane.setMnemonicAt (0, StringUtils.getMnemonicKeyCode(COLUMN_DETAILS));
      _tabbedPane.addTab (StringUtils.stripMnemonic (ROW_DETAILS), getDataPanel ());
      _tabbedPane.setMnemonicAt (1, StringUtils.getMnemonicKeyCode(ROW_DETAILS));
    }
    else
    {
      _tabbedPane.addTab (StringUtils.stripMnemonic (COLUMN_DETAILS), getDataPanel ());
      _tabbedPane.setMnemonicAt (0, StringUtils.getMnemonicKeyCode(COLUMN_DETAILS));
      
      _tabbedPane.addTab (StringUtils.stripMnemonic (ROW_DETAILS), getCategoryPanel ());
      _tabbedPane.setMnemonicAt (1, StringUtils.getMnemonicKeyCode(ROW_DETAILS));
    }
    
    _tabbedPane.addTab (StringUtils.stripMnemonic (DATA_AGGREGATION), getAggregatePanel ());
    _tabbedPane.setMnemonicAt (2, StringUtils.getMnemonicKeyCode(DATA_AGGREGATION));
  }

  
  /**
   * Position of the row in the category collection, or -1 when it is absent; used as the target
   * layer index when pivoting.
   */
  protected int  getRowIndex(DvtRow row)
  {

    return _noDataPointsCollection.getItems().indexOf(row);

  }
  
    
  protected PivotTableRowsetPanel getPivotTableRowsetPanel ()
  {
      return this;
  }

  ////////////////////////////////////////////////////////////////////////////////////////
  //
  // Category Points
  //
  ////////////////////////////////////////////////////////////////////////////////////////
  private JPanel _initCategoryPointsEdge ()
  {
    

    // The category table has two columns: the layer attribute, stored in "value", and the layer
    // label attribute, stored in "label" and defaulting to using the attribute value. The
    // collection wraps the edge that has no data points.
    List<ColumnDefinition> columns = new ArrayList<ColumnDefinition> ();
    ColumnDefinition layerAttr = 
      new ComboColumnDefinition (getComboModel (),
            getAttributeDefinitions ());
  
    layerAttr.setColumnName (DvtBindingResources.getResource ("PIVOT_TABLE_LAYER_ATTRIBUTE"));
    layerAttr.setAttributeName ("value");
    columns.add (layerAttr);
    
    ColumnDefinition layerLabelAttr = 
        new ComboColumnDefinition (getGroupByComboModel (),
             getAttributeDefinitionsWithEmptySlot (),
                getControlBinding ().getIteratorBinding ());
    layerLabelAttr.setColumnName (DvtBindingResources.getResource ("PIVOT_TABLE_LAYER_LABEL_ATTRIBUTE"));
    layerLabelAttr.setAttributeName ("label");
    layerLabelAttr.setDefaultValue (RowsetRow.USE_ATTRIBUTE_VALUE);
    columns.add (layerLabelAttr);

    // move redraws the layout after reordering. delete first reports each removed layer to pivotOK
    // as leaving for edge 4, so aggregates on it can be dropped, then deletes and redraws.
    _noDataPointsCollection = new RowsetCollection (columns, getNoDataPointsEdge ()) 
    {
      /**
       * Move data points in the category points table and update the layout elements
       * @param toMove
       * @param type
       */
      public void move (oracle.adfdt.view.ui.collection.Item[] toMove, int type)
      {
          super.move (toMove, type);
          
          PivotTableRowsetPanel.this.redrawLayoutPanel ();
      }
      
      /**
       * Delete data points in the category points table and update the layout elements
       * @param items
       */
      public void delete (oracle.adfdt.view.ui.collection.Item[] items)
      {
        // find the current location for the category points
        int fromEdge = PivotTableRowsetPanel.this.getCategoryPointsEdgeValue ();
        
        
        for (oracle.adfdt.view.ui.collection.Item item : items)
        {
          if (item instanceof RowsetRow)
          {
            RowsetRow row = (RowsetRow)item;
            String layerName = (String)row.getValue (0);
            PivotTableRowsetPanel.this.pivotOK (fromEdge,
                                                4, 
                                                layerName, null);
          }
        }
        super.delete (items);

        PivotTableRowsetPanel.this.redrawLayoutPanel ();
        
      }
    };
    
    DvtTableDecorator decor =
      new DvtTableDecorator (columns)
      {
        /**
         * Sets the data in the current cell of the 
         * layout elements table in the layout pick components panel
         * 
         * @param column The column being set
         * @param aValue The value that is being set
         */
        protected void setRowValue (DvtRow row, int column, Object aValue)
        {
          // Changing a row's attribute first moves the old attribute to the page edge with
          // inRedisplayPanel set, so that change does not reload the tables mid-edit. The new
          // attribute is then pivoted into this row's position without the guard, so
          // viewDataChanged reloads. Example: with rows as categories, changing row 1 from Region
          // to Product sends Region to pages and puts Product at layer 1 of rows.
          if (column == 0)
          {
            // save the current value for the layer name
            String olayerName = (String)row.getValue (column);
            
            super.setRowValue (row, column, aValue);

            int toEdge = PivotTableRowsetPanel.this.getCategoryPointsEdgeValue ();
            int toLayer = PivotTableRowsetPanel.this.getRowIndex (row);
            
            // use the original layer name not the changed one.
            if (olayerName != null && olayerName.length () > 0)
            {
              try {
                PivotTableRowsetPanel.this.inRedisplayPanel = true;
                PivotTableRowsetPanel.this.getDataSource ().pivotToPageEdge (olayerName);
              }
              finally
              {
                PivotTableRowsetPanel.this.inRedisplayPanel = false;
              }
            }
            
                              
            // move the layer without updating any elements
            PivotTableRowsetPanel.this.getDataSource ().pivot(aValue.toString (), 
                                                               toEdge, toLayer);

            
          }
          else  
          {
            super.setRowValue (row, column, aValue);
          }
        }

      };
    
      DvtCollectionSummaryPanel dvtCollectionSummaryPanel = 
          new DvtCollectionSummaryPanel (_noDataPointsCollection, decor);

    
    // ...........  render the panel.
    JPanel npanel = new JPanel(new BorderLayout(10, 0));
    npanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 6));
    npanel.add(dvtCollectionSummaryPanel, BorderLayout.CENTER);


    return npanel;
  }

  


  
  ////////////////////////////////////////////////////////////////////////////////////////
  //
  // Data Points
  //
  ////////////////////////////////////////////////////////////////////////////////////////


  
  private JPanel _initDataPointsEdgeNew ()
  {


    // A data item whose "value" attribute exists puts the table in name/value mode, and its
    // qualifier and value are preselected in the combos created earlier by makeDataNameValuePanel.
    // Those combos and the data points edge must already exist.
    JPanel cpanel = new JPanel(new BorderLayout(0, 5));


    Object valueAttribute = null;
    boolean dynamic = false;
    DataItem dataItem = getDataPointsEdge().getDataItem();
    if (dataItem != null)
    {
      // Determine which mode is used
      valueAttribute = dataItem.getAttribute("value");
      if (valueAttribute != null)
      {
        dynamic = true;
        // Unparse the attributes
        _valueTypeCombo.setSelectedItem(dataItem.getAttribute("qualifier"));
        _valueCombo.setSelectedItem(valueAttribute);
      }
    }

    _dataPointsTable =
        new PivotTableEdgePanel(getDataPointsEdge(), getComboModel(), this, dynamic,
                                getControlBinding().getIteratorBinding(), isUseWizard ());


    String strLabelDataValues = 
      DvtBindingResources.getResource ("PIVOT_TABLE_WIZARD_ATTRIBUTES_DATA_VALUES");

    JLabel jLabelDataValues = new JLabel (strLabelDataValues);

    GuiUtils.initializeLabel(jLabelDataValues, strLabelDataValues, _dataPointsTable);
    
    // Titles the table's summary panel with the data values label and refreshes it.
    updateSummaryPanel (_dataPointsTable, jLabelDataValues);
    
    cpanel.add(_dataPointsTable, BorderLayout.CENTER);

 
    // The rowset is fixed in typed mode and free in name/value mode.
    _dataPointsTable.setRowsetFixed(!dynamic);

        
    // Listeners are added only after the preselection above, so applying the saved qualifier and
    // value does not fire itemStateChanged and rewrite the data item.
    _valueTypeCombo.addItemListener(this);
    _valueCombo.addItemListener(this);
    
    // Shows the tabbed name/value panel in name/value mode and the plain pivot layout otherwise.
    updateLayout (dynamic);
    
    return cpanel;
  

  }

  private void updateSummaryPanel(BaseEdgePanel baseEdgePanel, JLabel jLabel, 
                                         boolean bShowControlBar, 
                                         boolean bShowButtonBar)
  {
    if (baseEdgePanel != null)
    {
      baseEdgePanel.getDvtCollectionSummaryPanel ().setLabelComponentWithTitleBar(jLabel);
    }
  }


   /**
    * Sets the title label and then refreshes the summary panel so the table shows its rows.
    */
   private void updateSummaryPanel(BaseEdgePanel baseEdgePanel, JLabel jLabel)
   {
     if (baseEdgePanel != null)
     {
       baseEdgePanel.getDvtCollectionSummaryPanel ().setLabelComponentWithTitleBar(jLabel);
       
       baseEdgePanel.getDvtCollectionSummaryPanel ().updateSummaryPanel();
   
     }
   }


  
  /**
   * Tabbed-mode data panel: a hint, a typed/name-value radio switch, the value combos and the
   * data-points table. The radio buttons, value panel and table are set to the data item's mode
   * before any listener is added, so the setup does not trigger actionPerformed or
   * itemStateChanged.
   */
  private JPanel _initDataPointsEdge ()
  {
    MultiLineLabel desc = new MultiLineLabel();
    desc.setTextWrapper(WordWrapper.getTextWrapper());
    desc.setText(DvtBindingResources.getResource("TYPED_ATTRS_OR_NAME_VALUE_PAIRS_DESC"));
    desc.setForeground(Colors.HINT_TEXT);
    desc.setPreferredRows(1);
    desc.setMinimumRows(1);
    desc.setMaximumRows(2);


    JPanel switchPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    _typedAttribute = new JRadioButton();
    String strTypedAttrs = DvtBindingResources.getResource ("TYPED_ATTRS");
    GuiUtils.initializeButton(_typedAttribute, strTypedAttrs);

    _nameValuePair = new JRadioButton();
    String strNameValuePairs = DvtBindingResources.getResource ("NAME_VALUE_PAIRS");
    GuiUtils.initializeButton(_nameValuePair, strNameValuePairs);

    ButtonGroup group = new ButtonGroup();
    group.add(_typedAttribute);
    group.add(_nameValuePair);

    switchPanel.add(_typedAttribute);
    switchPanel.add(Box.createHorizontalStrut(8));
    switchPanel.add(_nameValuePair);

    JPanel npanel = new JPanel(new BorderLayout(0, 3));
    npanel.add(desc, BorderLayout.NORTH);
    npanel.add(switchPanel, BorderLayout.CENTER);

    JPanel cpanel = new JPanel(new BorderLayout(0, 5));

    _valuePanel = _initValuePanel();
    cpanel.add(_valuePanel, BorderLayout.NORTH);

    Object valueAttribute = null;
    boolean dynamic = false;
    DataItem dataItem = getDataPointsEdge().getDataItem();
    if (dataItem != null)
    {
      // Determine which mode is used
      valueAttribute = dataItem.getAttribute("value");
      if (valueAttribute != null)
      {
        dynamic = true;
        // Unparse the attributes
        _valueTypeCombo.setSelectedItem(dataItem.getAttribute("qualifier"));
        _valueCombo.setSelectedItem(valueAttribute);
      }
    }

    _dataPointsTable =
        new PivotTableEdgePanel(getDataPointsEdge(), getComboModel(), this, dynamic,
                                getControlBinding().getIteratorBinding());

    cpanel.add(_dataPointsTable, BorderLayout.CENTER);

    JPanel dpanel = new JPanel(new BorderLayout(0, 4));
    dpanel.setBorder(BorderFactory.createEmptyBorder(7, 10, 10, 5));

    dpanel.add(npanel, BorderLayout.NORTH);
    dpanel.add(Box.createHorizontalStrut(15), BorderLayout.WEST);
    dpanel.add(cpanel, BorderLayout.CENTER);

    // Exactly one radio is selected, and the value combos are visible only in name/value mode.
    _typedAttribute.setSelected(!dynamic);
    _nameValuePair.setSelected(dynamic);
    _valuePanel.setVisible(dynamic);
    _dataPointsTable.setRowsetFixed(!dynamic);
  
    _typedAttribute.addActionListener(this);
    _nameValuePair.addActionListener(this);
    _valueTypeCombo.addItemListener(this);
    _valueCombo.addItemListener(this);

    return dpanel;
  }

  
  /**
   * Requires a data points edge; returns its data item, which may be null.
   */
  public DataItem getDataItem()
  {
    DataItem dataItem = getDataPointsEdge().getDataItem();
    return dataItem;
  }

    
  /**
   * Cached by getDataLabels on first use and not refreshed afterwards.
   */
  protected String m_dataLabel;

  /**
   * Implementation of ActionListener.actionPerformed(ActionEvent).
   */
  public void actionPerformed(ActionEvent e) {
    // Handles the typed/name-value switch and the row/column data labels switch.
    Object source = e.getSource();
    if ((source == _typedAttribute) || (source == _nameValuePair)) {
      // A fixed rowset means typed mode, so dynamic equal to isRowsetFixed means the chosen mode
      // differs from the current one. For example, typed (fixed) and the user picks name/value
      // (dynamic) gives true == true, so the switch proceeds.
      boolean dynamic = _nameValuePair.isSelected();
      if (dynamic == _dataPointsTable.isRowsetFixed()) {
        // Switching to name/value requires the user to agree to drop all existing aggregates; if
        // they refuse, the typed radio is selected again and nothing changes.
        if (!dynamic ||
            ((dynamic) && showAggregationMessage())) {
          _valuePanel.setVisible(dynamic);
          _dataPointsTable.setRowsetFixed(!dynamic);
          clearDataPointItems();
          redrawLayoutPanel();
        }
        else if (dynamic) {
          // undo static data points selection
          _typedAttribute.setSelected(true);
        }
      }
    }
    else if ((source == _inRowEdgeRB) || (source == _inColumnEdgeRB)) {
      // When the choice differs, the data points move edge, the detail tabs swap contents and the
      // layout is redrawn. Otherwise only the matching tab is selected: 1 for rows, 0 for columns.
      boolean rowRBSelected = _inRowEdgeRB.isSelected();
      if (rowRBSelected != isDataPointOnRowEdge()) {
        setDataPointOnEdge(rowRBSelected? 1 : 0);
        toggleEdgeDetails();
        redrawLayoutPanel();
      }
      else {
        _tabbedPane.setSelectedIndex(source == _inRowEdgeRB? 1 : 0);
      }
    }
  }

  /*
   * For the static Data points, sets the attribute (qualifier= and value=).
   */
  public void itemStateChanged(ItemEvent e) {
    // Do nothing while the iterator binding is changing
    if (m_bInIteratorBindingChanged)
      return;
    
    // Only SELECTED events are handled, so the deselection event of the previous item is ignored.
    // The data item's current qualifier and value are the starting point, so picking in one combo
    // keeps the other's value.
    Object source = e.getSource();
    if (e.getStateChange() == ItemEvent.SELECTED) {
      DataItem dataItem =
        (getDataPointsEdge() != null)?
          getDataPointsEdge().getDataItem() : null;
      String strQualifier =
        (dataItem != null)? dataItem.getAttribute("qualifier") : null;
      String strValue =
        (dataItem != null)? dataItem.getAttribute("value") : null;
      if (source == _valueTypeCombo) {
        Object item = _valueTypeCombo.getSelectedItem();
        if (item instanceof String) {
          strQualifier = ((String) item);
          // Choosing a qualifier before any value stores " " as the value, so the data item
          // already counts as name/value mode. getDataSourceLayout then treats the blank value as
          // absent and uses the qualifier alone.
          if (strValue == null) {
            strValue = " ";
          }
        }
      }
      else if (source == _valueCombo) {
        Object item = _valueCombo.getSelectedItem();
        if (item instanceof String) {
          strValue = ((String) item);
        }
      }

      // Even without a data item to update, a selection still triggers a redraw.
      if ((strQualifier != null) || (strValue != null)) {
        if (dataItem != null) {
          dataItem.setAttribute("qualifier", null);
          dataItem.setAttribute("value", null);
          dataItem.setAttribute("qualifier", strQualifier);
          dataItem.setAttribute("value", strValue);
        }

        // update panel
        redrawLayoutPanel();
      }
    }
  }



  /**
   * Extends the original RowsetPanel to call our initialize here
   * rather than part of the constructor.
   */
  public void iteratorBindingChanged(PropertyChangeEvent dataSourceChangeEvent) {
    // The flag makes itemStateChanged and viewDataChanged ignore events fired while the panel is
    // torn down and rebuilt.
    super.iteratorBindingChanged(dataSourceChangeEvent);

    m_bInIteratorBindingChanged = true;

    if (getControlBinding().getIteratorBinding() != null) {
      GuiUtils.setEnabled(this, true);
    }

    // Remove binding nodes.
    getControlBinding().removeChildNodes();

    // Clear items.
    _comboModel = null;
    // Cleared so getMembers and getAttributeDefinitions read the new iterator's structure, and so
    // initialize creates new combos instead of reusing the old ones.
    m_attributeDefinitions = null;
    m_attributeMembers = null;
    _valueTypeCombo = null;
    _valueCombo = null;

    // Remove all the objects.
    removeAll();
    
    // Now actually reconstruct the panel.
    initialize();

    // remove all stale and now invalid data
    _noDataPointsCollection.removeAllItems();
    // Both tables are emptied after the rebuild so no rows from the previous iterator survive;
    // initialize must have set both collections.
    _dataPointsTable.removeAllItems();

    if (_aggregateCollection != null) {
      _aggregateCollection.removeAllItems();
    }

    validate();

    m_bInIteratorBindingChanged = false;
  }

  /**
   * Moves the data item element from edge nEdgeFrom to edge nEdgeTo and records nEdgeTo as the
   * data points edge. Edges come from getEdge(DataMap, int), which never creates them, so nothing
   * happens when either edge is missing.
   */
  protected void swapDataLabels(int nEdgeFrom, int nEdgeTo) {
    Edge edgeFrom = getEdge(getDataMap(), nEdgeFrom);
    Edge edgeTo = getEdge(getDataMap(), nEdgeTo);
    if ((edgeFrom != null) && (edgeTo != null)) {
      Node nodeData = null;

      // save the dataItem from the original edge
      DataItem dataItem = edgeFrom.getDataItem();
      if (dataItem != null) {
        nodeData = dataItem.getElement();
        if (nodeData != null) {
          edgeFrom.removeChild(nodeData);
        }
      }

      int nDataLabelIndex = -1;

      // Retrieve the existing to-layout
      List<String> listAttributes = getDataSource().getEdgeLayerData(nEdgeTo);
      if (listAttributes != null) {
        nDataLabelIndex = listAttributes.indexOf(getDataLabels());
      }

      // set the new dataItem
      Node nodeFirst = edgeTo.getFirstChild();
      // When the data labels are the first layer of the target edge in the data source and that
      // edge has children, the element is inserted as its first child, so the XML order follows
      // the layout order. Otherwise the data item is set on the edge. Example: moving to columns
      // whose layers are [data labels, Year] puts the data element before Year's item.
      if ((nDataLabelIndex == 0) && (nodeFirst != null)) {
        if (nodeData != null) {
          edgeTo.insertBefore(nodeData, nodeFirst);
        }
      }
      else if (dataItem != null) {
        edgeTo.setDataItem(dataItem);
      }

      setDataPointsEdge(edgeTo);
      setDataPointOnEdge(nEdgeTo);
    }
  }

  /**
   * Swaps the data points edge and the other edge in both the UI and the XML; callers flip the
   * data points flag first.
   */
  protected void toggleEdgeDetails() {
    if (_tabbedPane != null) {
      // The first three tabs' components are taken and re-added with tabs 0 and 1 swapped, while
      // the titles stay in place, so _tabbedPane must hold those three tabs.
      Component columnPanel = _tabbedPane.getComponentAt(0);
      Component rowPanel = _tabbedPane.getComponentAt(1);
      Component aggregatePanel = _tabbedPane.getComponentAt(2);
      _tabbedPane.removeAll();
      _tabbedPane.addTab(StringUtils.stripMnemonic(COLUMN_DETAILS), rowPanel);
      _tabbedPane.setMnemonicAt(0, StringUtils.getMnemonicKeyCode(COLUMN_DETAILS));
      _tabbedPane.addTab(StringUtils.stripMnemonic(ROW_DETAILS), columnPanel);
      _tabbedPane.setMnemonicAt(1, StringUtils.getMnemonicKeyCode(ROW_DETAILS));
      _tabbedPane.addTab(StringUtils.stripMnemonic(DATA_AGGREGATION), aggregatePanel);
      _tabbedPane.setMnemonicAt(2, StringUtils.getMnemonicKeyCode(DATA_AGGREGATION));
    }

    getDataPointsEdge().dumpElementStructure("Before: toggleEdgeDetails() [DataPointsEdge]");
    getNoDataPointsEdge().dumpElementStructure("Before: toggleEdgeDetails() [NoDataPointsEdge]");

    // swap DataPoints & NoDataPoints
    List<Node> noDataTempNodes = copyEdgeNodes(getNoDataPointsEdge());
    getNoDataPointsEdge().removeChildNodes();
    Element noDataElement = getNoDataPointsEdge().getElement();


    List<Node> dataTempNodes = copyEdgeNodes(getDataPointsEdge());
    getDataPointsEdge().removeChildNodes();
    Element dataElement = getDataPointsEdge().getElement();

    getDataPointsEdge().initializeFromElement(getDataPointsEdge().getTransactionManager(), noDataElement);
    getNoDataPointsEdge().initializeFromElement(getNoDataPointsEdge().getTransactionManager(), dataElement);

    for (Node node : noDataTempNodes) {
      getNoDataPointsEdge().appendChild(node);
    }

    for (Node node : dataTempNodes) {
      getDataPointsEdge().appendChild(node);
    }

    getDataPointsEdge().dumpElementStructure("After: toggleEdgeDetails() [DataPointsEdge]");
    getNoDataPointsEdge().dumpElementStructure("After: toggleEdgeDetails() [NoDataPointsEdge]");

    // Selects the tab that now holds the data points: 1 for rows, 0 otherwise.
    if (_tabbedPane != null) {
      _tabbedPane.setSelectedIndex(isDataPointOnRowEdge() ? 1 : 0);
    }
  }


  
  /**
   * Horizontal version of the qualifier and value combos for tabbed mode. It overwrites the shared
   * combo fields, which _initDataPointsEdge then preselects and listens to.
   */
  private JPanel _initValuePanel() {
    JPanel subpanel = new JPanel();
    subpanel.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 0));

    // qualifier combo
    _valueTypeModel = new DefaultComboBoxModel<String>((getMembers()));
    _valueTypeCombo = new JComboBox<String>(_valueTypeModel);
    _valueTypeCombo.setRenderer(
      new ValueListCellRenderer(getAttributeDefinitions()));
    _valueTypeCombo.setSelectedIndex(-1);

    subpanel.add(GuiUtils.createLabelFor(
                   "HIER_DATA_VALUES_NVP_NAME_ATTRIBUTE", 
                   _valueTypeCombo));
    subpanel.add(_valueTypeCombo);

    // value combo
    _valueModel = new DefaultComboBoxModel<String>((getMembers()));
    _valueCombo = new JComboBox<String>(_valueModel);
    _valueCombo.setRenderer(
      new ValueListCellRenderer(getAttributeDefinitions()));
    _valueCombo.setSelectedIndex(-1);
    
    subpanel.add(Box.createRigidArea(new Dimension(5, 0))); //separate

    subpanel.add(GuiUtils.createLabelFor(
                   "HIER_DATA_VALUES_NVP_VALUE_ATTRIBUTE", 
                   _valueCombo));
    subpanel.add(_valueCombo);

    return subpanel;
  }

  /*
   * Return a handle to the new (or existing) Edge corresponding to the
   * "current" edge. This will contain either data points or categories
   * depending upon the toggle button status (isDataPointOnRowEdge).
   * The newEdge is appended onto the dataMap.
   *
   * @param dataPointEdge true/false indicating if the data point edge is being requested
   * @param dataMap the binding's DataMap container
   */
  protected Edge appendEdge(boolean dataPointEdge, DataMap dataMap) {
    // A data points request maps to "rows" when the data points are on rows and to "columns"
    // otherwise, and a category request maps to the opposite edge; "pages" is never returned. The
    // edge is always appended to the data map, and for a new binding it is always a fresh default
    // edge.
    Edge theEdge = null;
    if ((dataPointEdge && isDataPointOnRowEdge())
        || (!dataPointEdge && !isDataPointOnRowEdge())) {
      if (isNewBinding()) {
        theEdge = dataMap.createDefaultEdge("rows");
      }
      else {
        theEdge = dataMap.getEdge("rows");
        if ( null == theEdge ) {
          theEdge = dataMap.createDefaultEdge("rows");
        }
      } 
    }
    else {
      if (isNewBinding()) {
        theEdge = dataMap.createDefaultEdge("columns");
      }
      else {
        theEdge = dataMap.getEdge("columns");
        if ( null == theEdge ) {
          theEdge = dataMap.createDefaultEdge("columns");
        }
      } 
    }

    dataMap.appendChild(theEdge);
    return theEdge;
  }


  /*
   * Return a handle to the existing Edge corresponding to nEdge.
   *
   * @param dataMap the binding's DataMap container
   * @param nEdge the target edge index: 0 columns, 1 rows, 2 pages
   */
  protected Edge getEdge(DataMap dataMap, int nEdge) {
    // Returns null for any index other than 0, 1 or 2, and when that edge is absent; unlike
    // appendEdge it never creates one.
    Edge edge = null;
    String strEdgeName = null;
    switch (nEdge) {
      case 0:
        strEdgeName = "columns";
        break;
      case 1:
        strEdgeName = "rows";
        break;
      case 2:
        strEdgeName = "pages";
        break;
      default:
        break;
    }
    if (strEdgeName != null) {
      edge = dataMap.getEdge(strEdgeName);
    }
    return edge;
    
  }

  /*
   * Return a handle to the new (or existing) Edge corresponding to nEdge.
   *
   * @param dataMap the binding's DataMap container
   * @param nEdge the target edge index: 0 columns, 1 rows, 2 pages
   */
  protected Edge appendEdge(DataMap dataMap, int nEdge) {
    // A new binding always gets a fresh default edge; an existing one reuses the named edge or
    // creates it if absent. Indexes other than 0, 1 and 2 return null without touching the data
    // map.
    Edge edge = null;
    String strEdgeName = null;
    switch (nEdge) {
      case 0:
        strEdgeName = "columns";
        break;
      case 1:
        strEdgeName = "rows";
        break;
      case 2:
        strEdgeName = "pages";
        break;
      default:
        break;
    }
    if (strEdgeName != null) {
      if (isNewBinding()) {
        edge = dataMap.createDefaultEdge(strEdgeName);
      }
      else {
        edge = dataMap.getEdge(strEdgeName);
        if ( null == edge ) {
          edge = dataMap.createDefaultEdge(strEdgeName);
        }
      } 
      
      if (edge != null) {
        dataMap.appendChild(edge);
      }
    }
    return edge;
  }
  
  /**
   * Each check compares the stored edge index; -1 or any other value makes all three false.
   */
  protected boolean isDataPointOnRowEdge() {
    return (_edgeHasDataPoints == 1);
  }

  protected boolean isDataPointOnColumnEdge() {
    return (_edgeHasDataPoints == 0);
  }

  protected boolean isDataPointOnPageEdge() {
    return (_edgeHasDataPoints == 2);
  }

  protected void setDataPointOnEdge(int nEdge) {
    _edgeHasDataPoints = nEdge;
  }

  /**
   * Can only choose rows (1) or columns (0); pages can be set only through setDataPointOnEdge.
   */
  protected void setDataPointOnRowEdge(boolean onRow) {
    _edgeHasDataPoints = onRow? 1 : 0;
  }

  public String getDataLabels() {
    // Fetched from the data source once and cached; replacing the data source later does not
    // refresh it.
    if (m_dataLabel == null) {
      m_dataLabel = this.getDataSource().getDataLabels();
    }
    return m_dataLabel;
  }

  /**
   * Reads the layer from the panel's own data source and returns it as an array.
   */
  public String[] getLayerList(DataAccess dataAccess, int edge) {
    List list = getDataSource().getEdgeLayerData(edge);
    return (String[])list.toArray(new String[list.size()]);
  }

  protected EdgeCollection getDataPointsCollection() {
    return _dataPointsTable.getCollection();
  }

  protected int getDataPointsEdgeValue() {
    return _edgeHasDataPoints;
  }

  /**
   * The category edge is 0 when the data points are on rows and 1 in every other case. With data
   * points on pages (2), for example, the categories are taken to be on rows.
   */
  protected int getCategoryPointsEdgeValue() {
    if (_edgeHasDataPoints == 1) {
      return 0;
    }
    else {
      return 1;
    }
  }


  protected void reloadDataPointEdge() {
    reloadDataPointEdge(true);
  }

  /**
   * Rebinds the data points table to the current data points edge before loading, because
   * toggleEdgeDetails and swapDataLabels can change which edge that is. It loads from that edge's
   * layers, the data body layer (-1), the data labels string and the data item's items.
   * viewDataChanged passes false for a page update so the edge nodes are left as they are.
   */
  protected void reloadDataPointEdge(boolean bUpdateXML) {
    List<String> dimList = this.getDataSource().getEdgeLayerData(getDataPointsEdgeValue());
    List<String> dataList = getDataSource().getEdgeLayerData(-1);
    List listDataItems = (getDataItem() != null) ? getDataItem().getItems() : null;
    getDataPointsCollection().setBaseElement(getDataPointsEdge());
    getDataPointsCollection().loadFromLayerList(dimList, dataList, getDataLabels(), bUpdateXML, listDataItems);
  }

  /**
   * Builds rows for every non-empty layer except layer 4, the available list, including the data
   * points edge's layer, each with that edge's hierarchy children. The collection's items are then
   * replaced all at once.
   */
  protected void reloadCategoryPointEdge() {
    if (getDataSource() != null) {
      int nEdgeCount = getDataSource().getEdgeCount();
      List<String> listEdge = null;
      List<RowsetRow> listRowSetRow = new ArrayList<RowsetRow>();
      for (int nEdge = 0; nEdge < nEdgeCount; nEdge++) {
        if (nEdge != 4) { // filter out hidden edge
          listEdge = getDataSource().getEdgeLayerData(nEdge);
          if ((listEdge != null) && (!listEdge.isEmpty())) {
            Edge edge = _noDataPointsCollection.getEdge(nEdge);
            List<String> listDrillChildren = getDrillChildren(edge);
            listRowSetRow.addAll(_noDataPointsCollection.loadFromLayerList(listEdge,
                                                                           nEdge,
                                                                           getDataLabels(),
                                                                           true,
                                                                           listDrillChildren));


          }
        }
      }

      _noDataPointsCollection.setItems(listRowSetRow);

    }

  }

  /**
   * Returns the hierarchy child values of the edge's items in item order; the list is empty, never
   * null, for a null edge or no matches.
   */
  protected List<String> getDrillChildren(Edge edge) {
    List<String> listItemChildren = new ArrayList<String>();
    if (edge != null) {
      List<Item> listItems = edge.getItems();
      if (listItems != null && !listItems.isEmpty()) {
        Iterator<Item> iteratorItems = listItems.iterator();
        Item item = null;
        String strHierarchyChild = null;
        while (iteratorItems.hasNext()) {
          item = iteratorItems.next();
          if (item != null) {
            strHierarchyChild = getHierarchiesChild(item.getValue());
            if (strHierarchyChild != null) {
              listItemChildren.add(strHierarchyChild);
            }
          }
        }
      }
    }

    return listItemChildren;

  }

  /**
   * Implementation of the WaitDataAvailableListener interface.
   */
  public void waitDataAvailable(WaitDataAvailableEvent e) {
  }

  /**
   * Implementation of the PollingRequiredListener interface.
   */
  public void pollingRequired(PollingRequiredEvent e) {
  }

    /**
     * Maps each change from the layout back into the data map and the tables. Events are ignored
     * while a redraw or an iterator change is in progress, because both rebuild the tables
     * themselves.
     */
    public void viewDataChanged(DataChangedEvent dataChangedEvent) {
      // no data processing while in the middle of a pivot switch
      // or in the middle of an iterator binding change
      if ((inRedisplayPanel) || (m_bInIteratorBindingChanged)) {
        return;
      }

      getDataMap().dumpElementStructure("PivotTableRowsetPanel: [before] viewDataChanged(DataChangedEvent)");
      
      // A page change together with a row, column or hidden change rewrites the Pages element,
      // rebinds the category edges and reloads both tables without rewriting the data points
      // edge's XML, then returns before the other branches.
      if (dataChangedEvent.isPageDirty() &&
          (dataChangedEvent.isRowDirty() ||
           dataChangedEvent.isColumnDirty() ||
           dataChangedEvent.isHiddenDirty())) 
      {
        updatePages(dataChangedEvent);
        
        // update Categories panel but don't zap data change Edge nodes
        updateCategoriesPanel(getDataSource());

        reloadDataPointEdge(false);
        reloadCategoryPointEdge();
        getDataMap().dumpElementStructure("PivotTableRowsetPanel: [after] viewDataChanged(DataChangedEvent)");
       
        if (dataChangedEvent.isHiddenDirty()) {
          getDvtAttributeList().updateListModel(getLayerList(
              dataChangedEvent.getDataAccess(),4));
        }

        return;
      }
        
        // Data Label swapping when inserted or removed
        if (dataChangedEvent.isRowDirty() && dataChangedEvent.isColumnDirty()) {
          List<String> dimList = this.getDataSource().getEdgeLayerData(getCategoryPointsEdgeValue());
          int dataLabelIndex = dimList.indexOf(getDataLabels());
          
          if (dataLabelIndex == -1) { // Data Labels are not on the Category Edge
            reloadDataPointEdge();
            reloadCategoryPointEdge();
          
          } else {
          
            // figure out if the DataLabels have been swapped or not
            int nEdgeDataLabels = getDataPointsEdgeValue();  // from UI
            int nEdgeDataLabelsLayout = findDataLabelsEdgeLayout(); // from DataMap
  
            // Example: the UI has the data points on rows (1) but the data source finds the data
            // labels on columns (0), so the data item moves from rows to columns.
            boolean bIsDataLabelsSwapped = (nEdgeDataLabelsLayout != nEdgeDataLabels);
            if (bIsDataLabelsSwapped) {
              swapDataLabels(nEdgeDataLabels, nEdgeDataLabelsLayout);
              
              // update Categories panel but don't zap data change Edge nodes
              updateCategoriesPanel(getDataSource());
  
              reloadDataPointEdge();
              reloadCategoryPointEdge();
            }
  
            setIsNewBinding(false);
          }
        }
        // move/copy/paste of a field across edges
        else if (dataChangedEvent.isDataDirty() &&
          (dataChangedEvent.isColumnDirty() || dataChangedEvent.isRowDirty()))
        {
          // verify with the data point/s
          reloadDataPointEdge();
          reloadCategoryPointEdge();
        }
        else if (dataChangedEvent.isRowDirty()) {
          updateCategoriesPanel(getDataSource());

          // When only rows changed, the data points table is reloaded only if the data points are
          // on rows; the category table is reloaded either way.
          if (isDataPointOnRowEdge()) {
            reloadDataPointEdge();
            reloadCategoryPointEdge();
          }
          else {
            // not data points edge so it's categories
            reloadCategoryPointEdge();
          }
        } else if (dataChangedEvent.isColumnDirty()) {
          updateCategoriesPanel(getDataSource());

          if (isDataPointOnRowEdge()) {
            // categories edge
            reloadCategoryPointEdge();
          }
          else {
            // original data points edge
            reloadDataPointEdge();
            reloadCategoryPointEdge();
          }       
        }
        else { // this is the default case
          updateCategoriesPanel(getDataSource());

          reloadDataPointEdge();
          reloadCategoryPointEdge();
        }

        // Layer 4 changed, so the available-attributes list is refreshed.
        if (dataChangedEvent.isHiddenDirty()) {
          getDvtAttributeList().updateListModel(getLayerList(
              dataChangedEvent.getDataAccess(),4));
        }
        
        // Reached only for a page change that came without a row, column or hidden change, since
        // that combination returned above.
        if (dataChangedEvent.isPageDirty()) {
          reloadCategoryPointEdge();          
        }

      validate();
      getDataMap().dumpElementStructure("PivotTableRowsetPanel: [after] viewDataChanged(DataChangedEvent)");
    }

    protected void clearCategoriesPanel() {
      // Removes the item nodes from every category edge in the XML, without rebuilding the panel
      // or its table.
      CategoriesPanel cp = getCategoriesPanel();
      if (cp != null) {
        RowsetCollection rowsetCollection = cp.getRowsetCollection();
        if ( rowsetCollection != null ) {
          // clear the panel
          // but just clear it not destroy the entire panel
          List<Edge> listEdges = getCategoryEdges();
          Edge edge = null;
          if ((listEdges != null) && (!listEdges.isEmpty())) {
            Iterator<Edge> iterator = listEdges.iterator();
            if (iterator != null) {
              while (iterator.hasNext()) {
                edge = iterator.next();
                if (edge != null) {
                  edge.removeItemNodes();
                }
              }
            }
          }
        }
      }
    }
    
    /**
     * Recomputes which edges count as category edges from the data source and hands the new list
     * to the categories table, so later loads read and write the right edges.
     */
    protected void updateCategoriesPanel(LayoutDataSource layoutDataSource) {
      if (layoutDataSource != null) {
        CategoriesPanel cp = getCategoriesPanel();
        if (cp != null) {
          RowsetCollection rowsetCollection = cp.getRowsetCollection();
          if ( rowsetCollection != null ) {
            setCategoryEdges(getCategoryEdges(layoutDataSource));
            rowsetCollection.setEdges(this.getCategoryEdges());
          }
        }
      }
    }
    
    /**
     * An edge counts as a category edge when its layer list is non-empty and holds something
     * besides the data labels entry alone. Pages are checked first, then rows, then columns. For
     * example, rows [data labels] are excluded, rows [data labels, Year] are included, and empty
     * pages are excluded.
     */
    protected List<Edge> getCategoryEdges(LayoutDataSource layoutDataSource) {
      List<Edge> listEdges = new ArrayList<Edge>();
      if (layoutDataSource != null && getDataMap() != null) {
          List<String> listAttributes = null;
          int nDataLabelsIndex = -1;
          // pages edge
          listAttributes = layoutDataSource.getEdgeLayerData(2);
          if (listAttributes != null && !listAttributes.isEmpty()) {
            nDataLabelsIndex = listAttributes.indexOf(getDataLabels());
            if (nDataLabelsIndex == -1 ||
                listAttributes.size() > 1) {
              listEdges.add(getEdge(getDataMap(), 2));
            }
            
          }

          // rows edge
          listAttributes = layoutDataSource.getEdgeLayerData(1);
          if (listAttributes != null && !listAttributes.isEmpty()) {
            nDataLabelsIndex = listAttributes.indexOf(getDataLabels());
            if (nDataLabelsIndex == -1 ||
                listAttributes.size() > 1) {
              listEdges.add(getEdge(getDataMap(), 1));
            }
          }

          // columns edge
          listAttributes = layoutDataSource.getEdgeLayerData(0);
          if (listAttributes != null && !listAttributes.isEmpty()) {
            nDataLabelsIndex = listAttributes.indexOf(getDataLabels());
            if (nDataLabelsIndex == -1 ||
                listAttributes.size() > 1) {
              listEdges.add(getEdge(getDataMap(), 0));
            }
          }
      }
      return listEdges;
    }
  
    /* Find the edge layouts dataLabels list exists on */
    protected int findDataLabelsEdgeLayout()
    {
      // Looks for the data labels entry on pages first, then rows, then columns, and returns that
      // edge index, or -1 when it is on none of them or there is no data source.
      int nEdge = -1;
      if (getDataSource() != null)
      {
        int nDataLabelsIndex = -1;
      
        List<String> listAttributes = getDataSource().getEdgeLayerData(2);
        if (listAttributes != null)
        {
          // Check to see if the data labels are on the data points edge
          nDataLabelsIndex = listAttributes.indexOf(getDataLabels());
          if (nDataLabelsIndex != -1)
          {
            nEdge = 2;
          }
        }
        
        // If the data labels was not on the datapoints edge, then check the rows edge
        if (nEdge == -1)
        {
          listAttributes = getDataSource().getEdgeLayerData(1);
          if (listAttributes != null)
          {
            // Check to see if the data labels are on the rows edge
            nDataLabelsIndex = listAttributes.indexOf(getDataLabels());
            if (nDataLabelsIndex != -1)
            {
              nEdge = 1;
            }
          }
        }
        
        // If the data labels was not in the data points map or rows map, then check the columns map
        if (nEdge == -1)
        {
          listAttributes = getDataSource().getEdgeLayerData(0);
          if (listAttributes != null)
          {
            // Check for the data labels in the columns layout list
            nDataLabelsIndex = listAttributes.indexOf(getDataLabels());
            if (nDataLabelsIndex != -1)
            {
              nEdge = 0;
            }
          }
          
        }
      }
      
      return nEdge;
    }  
    
    /**
     * Update the pages in the data map based on the changed data in the view panel
     * @param dataChangedEvent This is the data changed event for if the data labels change
     */
    protected void updatePages (DataChangedEvent dataChangedEvent)
    {
      // The page edge's data item and the data labels comparison are captured before the Pages
      // element is removed, because the rebuild below loses both.
      if (dataChangedEvent != null)
      {
        DataItem dataItem = null;
        Edge edgePage = getEdge (getDataMap(), 2);
        if (edgePage != null)
        {
          // Save the dataItem off. This may be pivot info for pages... 
          dataItem = edgePage.getDataItem();
        }
        
        // Set some flags to check for data labels swapping
        int nEdgeDataLabels = getDataPointsEdgeValue();
        int nEdgeDataLabelsLayout = findDataLabelsEdgeLayout();
        boolean bIsDataLabelsSwapped = nEdgeDataLabelsLayout != nEdgeDataLabels;
        
        // Remove all the old page children and attributes
        getDataMap().dumpElementStructure("updatePages (DataChangedEvent): Before Pages removal.");
        getDataMap().removePages();
        setPages(null);
        getDataMap().dumpElementStructure("updatePages (DataChangedEvent): After Pages removal.");
    
        // Refresh the pages items
        String[] strItemValues = getLayerList(dataChangedEvent.getDataAccess(), 2);
        // The Pages element is rebuilt from layer 2 without the data labels entry: layer 2
        // [Region, data labels] gives a Pages item for Region only. An empty layer leaves no Pages
        // element and a null cache.
        if ((strItemValues != null) && (strItemValues.length > 0))
        {
          Pages pages = getPages(true);
          setPages(pages);
          
          // Set the items into the pages
          if (pages != null)
          {
            String strDataLabels = getDataLabels();
            String strItemValue = null;
            for (int nIndex = 0; nIndex < strItemValues.length; nIndex++)
            {
              strItemValue = strItemValues[nIndex];
              // Make sure the item value is not the data labels
              if (!strDataLabels.equals(strItemValue))
              {
                pages.addItemValue(strItemValue);
              }
            }
          }
        }
        
        // if the dataLabels Edge attribute does not equal the dataLabels Edge layout data, swap data labels
        // to correct the discrepency
        if (bIsDataLabelsSwapped)
        {
          // Swap the data labels to their proper location
          swapDataLabels(nEdgeDataLabels, nEdgeDataLabelsLayout);
        }
        else
        {
          // Add the cached dataItem back.
          addDataItem(2, dataItem);
        }
        getDataMap().dumpElementStructure("updatePages (DataChangedEvent): After Pages added.");
      }
    }
    
    /**
     * Add a data item back to a ddm edge
     * @param nEdge The edge to add the item to
     * @param dataItem the pivot data infor for an edge
     */
    protected void addDataItem(int nEdge, DataItem dataItem)
    {
      // Puts a saved data item back on an edge using the same rule as swapDataLabels: it becomes
      // the first child when the data labels lead that edge's layers and the edge has children,
      // otherwise it is set on the edge. A null data item or missing edge does nothing.
      if (dataItem != null)
      {
        Edge edge = getEdge (getDataMap(), nEdge);
        Node nodeData = dataItem.getElement();

        if (nodeData != null && edge != null)
        {
          int nDataLabelIndex = -1;
          List<String> listAttributes = getDataSource().getEdgeLayerData(nEdge);
          if (listAttributes != null)
          {
            nDataLabelIndex = listAttributes.indexOf(getDataLabels());
          }
          
          Node nodeFirst = edge.getFirstChild();
          if ((nDataLabelIndex == 0) && (nodeFirst != null))
          {
            // If a data label is the first child on the edge.
            // add the new node before the first.  This protects
            // against other pivot data info elements that might
            // exist.
            if (nodeData != null)
            {
              edge.insertBefore(nodeData, nodeFirst);
            }
          }
          else if (dataItem != null)
          {
            // The dataLabel is not first; set the data item on the edge
            edge.setDataItem(dataItem);
          }
        }
      }
    }
    
    /** handle live preview
     * Process the data from the dvt attribute list; live preview
     */
    public void viewDataAvailable(DataAvailableEvent e) {
        // Live preview: whenever the layout reports data available, the attribute list is
        // refreshed from layer 4.
        getDvtAttributeList().updateListModel(getLayerList(e.getDataAccess(), 4));
    }
    
    /**
     * Called from the rowset layout editor to allow being notified of pivots.
     */
    public boolean pivotOK (int fromEdge, int toEdge, String fromLayerName, String toLayerName)
    {
      // Always returns true, so the pivot itself is never refused. Its only effect is to offer
      // removal of aggregate rows whose attribute leaves the layout. Moves between rows and
      // columns, moves within one edge, and calls made before an aggregate collection exists skip
      // the check.
      boolean pivotOK = true;
      if (fromEdge != toEdge && _aggregateCollection != null)
      {
          if ((fromEdge == 0 && toEdge == 1) || (toEdge == 0 && fromEdge == 1))
          {
              // pivoting between rows and columns is fine
              return pivotOK;
          }
          List<DvtRow> aggregateList = (List<DvtRow>) _aggregateCollection.getItems();
          // Check if the from attribute is in the aggregate
          DvtRow fromRow = isInAggregateList(aggregateList, fromLayerName);
          // Check if the to attribute is in the aggregate
          DvtRow toRow = isInAggregateList(aggregateList, toLayerName);
          if (fromRow != null || toRow != null)
          {
              List<DvtRow> list = new ArrayList<DvtRow>();
              // A row is queued only when its attribute leaves the layout (moves to edge 4 or -1).
              // A from attribute with no aggregate row is not queued.
              if (fromRow != null && (toEdge == 4 || toEdge == -1))
              {
                  list.add(fromRow);
              }
              if (toRow != null && (fromEdge == 4 || fromEdge == -1))
              {
                  list.add(toRow);
              }
              
              // remove the affected aggregate values after confirmation
              removeAggregateValues(list, RemoveAggregateActionType.PIVOT);
          }
      }
      return pivotOK;
    }

    /**
     * Inverse flag: passing false sets inRedisplayPanel, which silences viewDataChanged and
     * redrawLayoutPanel until true is passed again.
     */
    protected void setReloadItems(boolean flag)
    {
        inRedisplayPanel = !flag;
    }
    
    protected String getGroupAttributeNotNullErrorMessage()
    {
      // The categories are on columns when the data points are on rows, so the message names the
      // opposite edge of the data points.
      String messageKey = null;
      if (isDataPointOnRowEdge())
      {
        messageKey = "LAYER_ATTRIBUTE_CANNOT_EMPTY_FOR_COLUMN";
      }
      else
      {
        messageKey = "LAYER_ATTRIBUTE_CANNOT_EMPTY_FOR_ROW";
      }
      return messageKey;
    }
    
    protected String getEnterGroupValueErrorMessage()
    {
      String messageKey = null;
      if (isDataPointOnRowEdge())
      {
        messageKey = "PIVOTTABLE_ENTER_VALUES_FOR_COLUMN";
      }
      else
      {
        messageKey = "PIVOTTABLE_ENTER_VALUES_FOR_ROW";
      }
      return messageKey;
    }    
    
    public void validateEditPanel(CubicHierEditor editor) throws PropertyVetoException
    {
        // Collects the values of all column and row edge items, then checks each aggregate row
        // against them; page items are not counted, so an aggregate on an attribute on the page
        // edge is reported. Requires both the columns and rows edges to exist.
        getDataMap().dumpElementStructure("PivotTableRowsetPanel: validateEditPanel(CubicHierEditor)");
        List<String> invalidAttrs =  new ArrayList<String>();
        
        if (_aggregateCollection != null)
        {
            // check the aggregate attribute
            List aggregateList = _aggregateCollection.getItems();            
            List<DvtRow> aggNoAttrList =  new ArrayList<DvtRow>();

            List<String> attrsInLayout =  new ArrayList<String>();
            
            List columns = getDataMap().getEdge("columns").getItems();
            if (columns != null)
            {
               
               
               for( int i=0;i< columns.size();i++)
               {
                  attrsInLayout.add(((Item)columns.get(i)).getValue());
                }
            }
    
            List rows = getDataMap().getEdge("rows").getItems();
            if (rows != null)
            {
               
               
               for( int i=0;i< rows.size();i++)
               {
                  attrsInLayout.add(((Item)rows.get(i)).getValue());                  
                }
            }
            
            
            int cnt = aggregateList.size();
            if ( cnt > 0)
            {
                for( int i=0;i< cnt;i++)
                {
                    DvtRow aRow = (DvtRow)aggregateList.get(i);
                    if (aRow != null)
                    {
                       String avalue = (String)aRow.getValue(0);
                       // Rows with no attribute are deleted without asking; rows whose attribute
                       // is on neither rows nor columns are collected for confirmation.
                       if (avalue == null || avalue.length() == 0)
                       {
                         aggNoAttrList.add(aRow);
                       }
                       else if (!attrsInLayout.contains(avalue))
                       {
                         invalidAttrs.add(avalue);  
                       }
       
                    }
                }
                
                if(!aggNoAttrList.isEmpty())
                {
                   _aggregateCollection.delete(aggNoAttrList.toArray(new oracle.adfdt.view.ui.collection.Item[aggNoAttrList.size()]));
                }
            }
        }
        
        if (invalidAttrs.size() > 0)
        {
            // If the user refuses to remove the listed aggregates, the edit is vetoed with a
            // PropertyVetoException carrying no message.
            boolean removed = removeAggregateValueIfOK(invalidAttrs, RemoveAggregateActionType.VALIDATE);
            if (!removed)
            {
              String errorMsg =null;
              throw new PropertyVetoException(errorMsg, null);
            }
        }     
        
        
    }
  
    public void saveToDef(CubicHierEditor editor) 
    {
        // The base save runs first. Outside preview, an aggregatedItems edge with no items is then
        // detached from the data map and the field set to null, so an empty section is never
        // saved.
        super.saveToDef(editor, false);
        getDataMap().dumpElementStructure("PivotTableRowsetPanel: saveToDef (CubicHierEditor)");
        // check to see if there are any aggregations 
        if (editor != null && !editor.isCalledFromPreview())
        {
          List aggregateList = _aggregateEdge.getItems();
          if (isAggregateListEmpty(aggregateList))
          {
              // remove empty aggregate edge
              _aggregateEdge.removeFromParent(); 
              _aggregateEdge = null;
          }
        }
        
    }
    
    /**
     * Remove the aggregate values when a pivot value is removed.
     * @param List of attributes to be removed from the aggregate values.
     * @return true if ok to remove the aggregate values, false otherwise.
     */
    private boolean removeAggregateValues(List<DvtRow> argList, RemoveAggregateActionType type)
    {
        // confirm with user
        boolean confirmation = true;
        
        // Joins the rows' attributes as "Year, Region", formats them into the removal warning,
        // appends the paragraph for the action type, and asks through the editor's warning dialog.
        // Only on confirmation are the rows deleted from _aggregateCollection. An empty list shows
        // no dialog and returns true. The editor must be a PivotTableEditor.
        int count = argList.size();
        if ( count > 0)
        {
            StringBuffer buffer = new StringBuffer();
            for( int i=0;i<count;i++)
            {
              String value = (String)argList.get(i).getValue(0);
              if (i== 0)
                buffer.append(value);
              else
                buffer.append(", " + value);
            }
            
            String messageKey = null;
            if ( type == RemoveAggregateActionType.REMOVE) 
            {
                messageKey = "PIVOT_TABLE_AGG_REMOVE_AGGREGATE_MESSAGE";
            }
            else if( type == RemoveAggregateActionType.PIVOT)
            {
                messageKey = "PIVOT_TABLE_AGG_PIVOT_AGGREGATE_MESSAGE";
            }
            else if ( type == RemoveAggregateActionType.VALIDATE)
            {
                 messageKey = "PIVOT_TABLE_AGG_VALIDATE_AGGREGATE_MESSAGE";
            }
            
            String warningMessage = MessageFormat.format(
                DvtBindingResources.getResource("PIVOT_TABLE_AGG_REMOVE_AGGREGATE_VALUE"), 
                new String[] {buffer.toString()});
            if (messageKey != null)
                warningMessage += "\n\n"+DvtBindingResources.getResource(messageKey);
            
            String title = DvtBindingResources.getResource("PIVOT_TABLE_AGG_REMOVE_AGGREGATE_TITLE");
            
            confirmation = ((PivotTableEditor)getEditor()).displayWarningDialog(title, warningMessage);
            if (confirmation)
            {
                _aggregateCollection.delete(argList.toArray(new oracle.adfdt.view.ui.collection.Item[argList.size()]));
            }
        }       

        return confirmation;
    }
    
    protected boolean showAggregationMessage()
    {
        // Asks to remove every aggregate row; returns true when there are none or the user agrees.
        // Requires _aggregateCollection to exist.
        boolean confirmation = true;
        
        List aggregateList = _aggregateCollection.getItems();
        int count = aggregateList.size();
        if ( count > 0)
        {
            List<DvtRow> argList =  new ArrayList<DvtRow>();
            for( int i=0;i<count;i++)
            {
              argList.add( (DvtRow)aggregateList.get(i));
            }
            confirmation = removeAggregateValues(argList, RemoveAggregateActionType.REMOVE);
        }
        return confirmation;
    }
    
    protected boolean removeAggregateValueIfOK(List<String> attrList)
    {
        // Uses the general REMOVE message.
        return removeAggregateValueIfOK(attrList, RemoveAggregateActionType.REMOVE);
    }
    /**
     * Remove the aggregate values when a pivot value is removed.
     * @param List of attributes to be removed from the aggregate values.
     * @return true if ok to remove the aggregate values, false otherwise.
     */
    protected boolean removeAggregateValueIfOK(List<String> attrList, RemoveAggregateActionType type)
    {
        // Only names that have an aggregate row are offered for removal. If none match,
        // removeAggregateValues receives an empty list and returns true without a dialog; an empty
        // aggregate list also returns true.
        boolean confirmation = true;
        
        List aggregateList = _aggregateCollection.getItems();
        if (!isAggregateListEmpty(aggregateList))
        {
            List<DvtRow> argList = new ArrayList<DvtRow>();
            for (int i = 0; i < attrList.size(); i++) 
            {
                DvtRow aRow = isInAggregateList(aggregateList, attrList.get(i));
                if(aRow != null)
                {
                    argList.add(aRow);
                }
            }
            confirmation = removeAggregateValues(argList, type);
        }       
        return confirmation;
    }
    
    /**
     * Create and add the aggregate panel to the dialog
     * @return The aggregate panel
     */
    public JPanel _initAggregatePanel()
    {
      
        // Four columns matching the INDEX constants: attribute in "value", function in
        // "aggregateType", display location in "aggregateLocation" and label in "aggregateLabel".
        // The function and location combos list the localized labels, which the decorator converts
        // to tokens.
        List<ColumnDefinition> columns =  new ArrayList<ColumnDefinition>();
        
        DefaultComboBoxModel aggModel = new DefaultComboBoxModel(getMembers());
        ColumnDefinition attribute = new ComboColumnDefinition(aggModel,getAttributeDefinitions());
        attribute.setColumnName( 
            DvtBindingResources.getResource("PIVOT_TABLE_AGG_ATTRIBUTE"));
        attribute.setAttributeName("value");
        columns.add(attribute);
        
        ColumnDefinition function = new ComboColumnDefinition(
          new String[] {FUNCTION_SUM, FUNCTION_AVERAGE, FUNCTION_COUNT, FUNCTION_MAX, FUNCTION_MIN, FUNCTION_STDDEV, FUNCTION_VARIANCE});
        function.setColumnName(
            DvtBindingResources.getResource("PIVOT_TABLE_AGG_FUNCTION"));
        function.setAttributeName("aggregateType");
        columns.add(function);
        ColumnDefinition location = new ComboColumnDefinition(
          new String[] {LOCATION_BEFORE, LOCATION_AFTER, LOCATION_REPLACE});
        location.setColumnName(
            DvtBindingResources.getResource("PIVOT_TABLE_AGG_AGGREGATE_VALUE_DISPLAY"));
        location.setAttributeName("aggregateLocation");
        columns.add(location);
        ColumnDefinition labelCol = new TextColumnDefinition();
        labelCol.setColumnName(  
            DvtBindingResources.getResource("PIVOT_TABLE_AGG_AGGREGATE_VALUE_LABEL"));
        labelCol.setAttributeName("aggregateLabel");
        columns.add(labelCol);
        
        _aggregateCollection = new RowsetCollection(columns, _aggregateEdge)
        {
          // disable "aggregate all" button when a row is created
          protected RowsetRow createRowsetRow(List<ColumnDefinition> columns, BaseElementObject parentElement,
                                              Item curItem)
          {
            // Any row being created disables the aggregate-all button, and missing location and
            // function attributes default to the tokens "BEFORE" and "SUM", so a new row shows the
            // before location and the sum function.
            if(m_aggregateAll != null)
            {
              m_aggregateAll.setEnabled(false);
            }
          
            RowsetRow row =  new RowsetRow(columns, parentElement, curItem);
            
            String attrVal = curItem.getAttribute("aggregateLocation");   
        
            if (attrVal == null || attrVal.length() == 0)
            {
              row.setValue(2,"BEFORE");
            }

            attrVal = curItem.getAttribute("aggregateType");   

            if (attrVal == null || attrVal.length() == 0)
            {
              row.setValue(1,"SUM");
            }
            
            return row; 
            
          }

          // update "aggregate all" button if any row is deleted
          public void delete(oracle.adfdt.view.ui.collection.Item[] items) {
            // After a delete, the button is enabled again if the aggregatedItems edge has no items
            // left.
            super.delete(items);
            updateAggregateAllButton();
                               
          }
          
        };
        
        _aggregateDecor = new AggregateTableDecorator(columns);

        _aggregatePanel = new AggregateSummaryPanel(_aggregateCollection, _aggregateDecor);
        
        // add "aggregate all" button
        addAggregateAllButton(m_toolbar);       

        MultiLineLabel desc = new MultiLineLabel();
        desc.setTextWrapper(WordWrapper.getTextWrapper());
        desc.setText(DvtBindingResources.getResource("PIVOT_TABLE_AGG_AGGREGATE_DESC"));
        desc.setForeground(Colors.HINT_TEXT);
        int rows = 2;
        desc.setPreferredRows(rows);
        desc.setMinimumRows(rows);
        desc.setMaximumRows(rows);
        
        // check duplicates
        boolean checkBoxSelected = true;
        // The duplicates checkbox starts from the data item's aggregateDuplicates flag and is
        // checked when there is no data item; each click writes the new state to the data item at
        // once.
        DataItem dataItem = getDataPointsEdge().getDataItem();
        if (dataItem != null)
        {
            checkBoxSelected = dataItem.getAggregateDuplicates();            
        }

        String checkboxLabel =  
          DvtBindingResources.getResource("PIVOT_TABLE_ENABLE_DUPLICATE_ROW_AGGREGATION");
        final JCheckBox aggDuplicateCheckBox = 
          new JCheckBox(StringUtils.stripMnemonic(checkboxLabel), checkBoxSelected);
        aggDuplicateCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(checkboxLabel));

        aggDuplicateCheckBox.addActionListener(new ActionListener()
        {
             public void actionPerformed(final ActionEvent e)
             {
               DataItem dataItem = getDataPointsEdge().getDataItem(); 
               if (dataItem != null)
               {
                   dataItem.setAggregateDuplicates(aggDuplicateCheckBox.isSelected());
               }
             }
        });
        
        JPanel topPanel = new JPanel(new BorderLayout(0, 7));
        topPanel.add(aggDuplicateCheckBox, BorderLayout.NORTH);
        topPanel.add(desc, BorderLayout.CENTER);
        JPanel dpanel =  new JPanel(new BorderLayout(0,7));
        dpanel.setBorder(BorderFactory.createEmptyBorder(7, 10,10,6));
        dpanel.add(topPanel,BorderLayout.NORTH);
        dpanel.add(_aggregatePanel,BorderLayout.CENTER);

        return dpanel;
    }  

    /**
     * UI component for setting up data aggregation.
     * @return JPanel the Data Aggregation step.
     */
    public JPanel makeDataAggregationPanel() {
        // Two-column aggregation table storing "Attribute" and "Function", titled for data
        // aggregation overrides, with its button bar hidden and no aggregate-all button added. It
        // replaces _aggregateCollection, _aggregateDecor and _aggregatePanel.
        List<ColumnDefinition> listColumnDefinition = new ArrayList<ColumnDefinition>();

        DefaultComboBoxModel defaultComboBoxModelAggregation = new DefaultComboBoxModel(getMembers());
        ColumnDefinition columnDefinitionAttribute = new ComboColumnDefinition(defaultComboBoxModelAggregation, getAttributeDefinitions());

        columnDefinitionAttribute.setColumnName(DvtBindingResources.getResource("PIVOT_TABLE_AGG_ATTRIBUTE"));
        columnDefinitionAttribute.setAttributeName("Attribute");
        listColumnDefinition.add(columnDefinitionAttribute);

        ColumnDefinition columnDefinitionFunction = new ComboColumnDefinition(new String[]{
                                                                                           FUNCTION_SUM,
                                                                                           FUNCTION_AVERAGE,
                                                                                           FUNCTION_COUNT,
                                                                                           FUNCTION_MAX,
                                                                                           FUNCTION_MIN,
                                                                                           FUNCTION_STDDEV,
                                                                                           FUNCTION_VARIANCE
        });
        columnDefinitionFunction.setColumnName(DvtBindingResources.getResource("PIVOT_TABLE_AGG_FUNCTION"));
        columnDefinitionFunction.setAttributeName("Function");
        listColumnDefinition.add(columnDefinitionFunction);

        _aggregateCollection =
            new RowsetCollection(listColumnDefinition, _aggregateEdge) {
            protected RowsetRow createRowsetRow(List<ColumnDefinition> columns, 
                                                BaseElementObject parentElement, 
                                                Item curItem) {
                if (m_aggregateAll != null) {
                    m_aggregateAll.setEnabled(false);
                }

                RowsetRow row = new RowsetRow(columns, parentElement, curItem);

                String attrVal = curItem.getAttribute("aggregateLocation");
                if (attrVal == null || attrVal.length() == 0) {
                    row.setValue(2, "BEFORE");
                }

                attrVal = curItem.getAttribute("aggregateType");
                if (attrVal == null || attrVal.length() == 0) {
                    row.setValue(1, "SUM");
                }

                return row;
            }

                @Override
                public void delete(oracle.adfdt.view.ui.collection.Item[] items) {
                    super.delete(items);

                    updateAggregateAllButton();
                }
        };

        _aggregateDecor = new AggregateTableDecorator(listColumnDefinition);
        _aggregatePanel = 
                new AggregateSummaryPanel(_aggregateCollection, _aggregateDecor);
        
        ComponentWithTitlebar componentWithTitlebar = 
            _aggregatePanel.getComponentWithTitlebar();

        if (componentWithTitlebar != null) {
            // Title
            String strLabelAttributeLevelOverrides =
                DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_DATA_AGGREGATION_OVERRIDES");
            JLabel jLabel = new JLabel();
            jLabel.setText(strLabelAttributeLevelOverrides);
            componentWithTitlebar.setLabel(jLabel);

            // Hide the button bar
            ButtonBar buttonBar = _aggregatePanel.getButtonBar();

            if (buttonBar != null) {
                buttonBar.setVisible(false);
            }
        }
        JPanel jPanel = new JPanel(new BorderLayout(0, 7));

        jPanel.setBorder(BorderFactory.createEmptyBorder(7, 10, 10, 6));
        jPanel.add(_aggregatePanel, BorderLayout.CENTER);

        return jPanel;
    }
    /**
     * UI component for setting up data aggregation.
     * @return JPanel the Data Aggregation step.
     */
    public JPanel _initAggregatePanelNew1() {

        // Same four columns and defaults as _initAggregatePanel, with the wizard's category totals
        // titles. The button bar is hidden, and the aggregate-all button is added only when
        // m_toolbar is set.
        List<ColumnDefinition> columns = new ArrayList<ColumnDefinition>();

        DefaultComboBoxModel aggModel = new DefaultComboBoxModel(getMembers());
        ColumnDefinition attribute = new ComboColumnDefinition(aggModel, getAttributeDefinitions());
        attribute.setColumnName(DvtBindingResources.getResource("PIVOT_TABLE_AGG_ATTRIBUTE"));
        attribute.setAttributeName("value");
        columns.add(attribute);

        ColumnDefinition function = new ComboColumnDefinition(new String[]{
                                                                            FUNCTION_SUM, 
                                                                            FUNCTION_AVERAGE, 
                                                                            FUNCTION_COUNT, 
                                                                            FUNCTION_MAX, 
                                                                            FUNCTION_MIN, 
                                                                            FUNCTION_STDDEV, 
                                                                            FUNCTION_VARIANCE
        });
        function.setColumnName(DvtBindingResources.getResource("PIVOT_TABLE_AGG_FUNCTION"));
        function.setAttributeName("aggregateType");
        columns.add(function);

        ColumnDefinition location = 
            new ComboColumnDefinition(new String[] { LOCATION_BEFORE, LOCATION_AFTER, LOCATION_REPLACE });
        String strColumnName =
            DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS_INSERT_TOTAL");
        location.setColumnName(strColumnName);
        location.setAttributeName("aggregateLocation");
        columns.add(location);

        ColumnDefinition labelCol = new TextColumnDefinition();
        strColumnName =
                DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS_TOTAL_LABEL");
        labelCol.setColumnName(strColumnName);
        labelCol.setAttributeName("aggregateLabel");
        columns.add(labelCol);

        _aggregateCollection = new RowsetCollection(columns, _aggregateEdge) {
            protected RowsetRow createRowsetRow(List<ColumnDefinition> columns, 
                                                BaseElementObject parentElement, 
                                                Item curItem) {
                if (m_aggregateAll != null) {
                    m_aggregateAll.setEnabled(false);
                }

                RowsetRow row = new RowsetRow(columns, parentElement, curItem);

                String attrVal = curItem.getAttribute("aggregateLocation");
                if (attrVal == null || attrVal.length() == 0) {
                    row.setValue(2, "BEFORE");
                }

                attrVal = curItem.getAttribute("aggregateType");
                if (attrVal == null || attrVal.length() == 0) {
                    row.setValue(1, "SUM");
                }

                return row;
            }

            @Override
            public void delete(oracle.adfdt.view.ui.collection.Item[] items) {
                super.delete(items);

                updateAggregateAllButton();
            }
        };

        _aggregateDecor = new AggregateTableDecorator(columns);
       //create the collection panel
            _aggregatePanel = new AggregateSummaryPanel(_aggregateCollection, _aggregateDecor);

        addAggregateAllButton(m_toolbar);
        
        ComponentWithTitlebar componentWithTitlebar = 
            _aggregatePanel.getComponentWithTitlebar();

        if (componentWithTitlebar != null) {
            String strLabelAttributeLevelOverrides =
                DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS_CATEGORIES");
            JLabel jLabel = new JLabel();
            jLabel.setText(strLabelAttributeLevelOverrides);
            componentWithTitlebar.setLabel(jLabel);

            // Hide the button bar
            ButtonBar buttonBar = _aggregatePanel.getButtonBar();

            if (buttonBar != null) {
                buttonBar.setVisible(false);
            }
        }

        // aggregate duplicates checkbox (not added to the panel)
        boolean checkBoxSelected = true;
        DataItem dataItem = getDataPointsEdge().getDataItem();
        if (dataItem != null) {
            checkBoxSelected = dataItem.getAggregateDuplicates();
        }
        String checkboxLabel = 
            DvtBindingResources.getResource("PIVOT_TABLE_ENABLE_DUPLICATE_ROW_AGGREGATION");
        final JCheckBox aggDuplicateCheckBox =
            new JCheckBox(StringUtils.stripMnemonic(checkboxLabel), 
                          checkBoxSelected);
        aggDuplicateCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(checkboxLabel));
        aggDuplicateCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DataItem dataItem = getDataPointsEdge().getDataItem();
                if (dataItem != null) {
                    dataItem.setAggregateDuplicates(aggDuplicateCheckBox.isSelected());
                }
            }
        });
        
        JPanel topPanel = new JPanel(new BorderLayout(0, 7));
        
        // parent panel
       JPanel dpanel = new JPanel(new BorderLayout(0, 7));

        dpanel.setBorder(BorderFactory.createEmptyBorder(7, 10, 10, 6));
        dpanel.add(topPanel, BorderLayout.NORTH);
        dpanel.add(_aggregatePanel, BorderLayout.CENTER);
    
        return dpanel;
    }

    
    protected void setRowsetCollectionInsertDrillTotals(RowsetCollection rowsetCollectionInsertDrillTotals) {
        this.m_rowsetCollectionInsertDrillTotals = rowsetCollectionInsertDrillTotals;
    }

    public RowsetCollection getRowsetCollectionInsertDrillTotals() {
        return this.m_rowsetCollectionInsertDrillTotals;
    }

    /**
     * UI component for setting up the insert drill totals aggregation.
     * @return JPanel the aggregation panel.
     */
    public JPanel _initInsertDrillTotalsAggregatePanel() {
        // Builds a separate collection over the same aggregatedItems edge and stores it through
        // setRowsetCollectionInsertDrillTotals, leaving _aggregateCollection unchanged.
        // _aggregateDecor and _aggregatePanel are replaced, so setAggregateValueDisplay repaints
        // this panel afterwards.
        List<ColumnDefinition> columns = new ArrayList<ColumnDefinition>();
        DefaultComboBoxModel aggModel = new DefaultComboBoxModel(getMembers());
        ColumnDefinition attribute = new ComboColumnDefinition(aggModel, getAttributeDefinitions());
        attribute.setColumnName(DvtBindingResources.getResource("PIVOT_TABLE_AGG_ATTRIBUTE"));
        attribute.setAttributeName("value");
        columns.add(attribute);
        ColumnDefinition function = new ComboColumnDefinition(new String[]{
                                                                            FUNCTION_SUM, 
                                                                            FUNCTION_AVERAGE, 
                                                                            FUNCTION_COUNT, 
                                                                            FUNCTION_MAX, 
                                                                            FUNCTION_MIN, 
                                                                            FUNCTION_STDDEV, 
                                                                            FUNCTION_VARIANCE
        });
        function.setColumnName(DvtBindingResources.getResource("PIVOT_TABLE_AGG_FUNCTION"));
        function.setAttributeName("aggregateType");
        columns.add(function);
        ColumnDefinition location = 
            new ComboColumnDefinition(new String[] { LOCATION_BEFORE, LOCATION_AFTER, LOCATION_REPLACE });
        String strColumnName =
            DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS_INSERT_TOTAL");
        location.setColumnName(strColumnName);
        location.setAttributeName("aggregateLocation");
        columns.add(location);
        ColumnDefinition labelCol = new TextColumnDefinition();
        strColumnName =
                DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS_TOTAL_LABEL");
        labelCol.setColumnName(strColumnName);
        labelCol.setAttributeName("aggregateLabel");
        columns.add(labelCol);

        RowsetCollection rowsetCollection = new RowsetCollection(columns, _aggregateEdge) {
            protected RowsetRow createRowsetRow(List<ColumnDefinition> columns, 
                                                BaseElementObject parentElement, 
                                                Item curItem) {
                if (m_aggregateAll != null) {
                    m_aggregateAll.setEnabled(false);
                }

                RowsetRow row = new RowsetRow(columns, parentElement, curItem);

                String attrVal = curItem.getAttribute("aggregateLocation");
                if (attrVal == null || attrVal.length() == 0) {
                    row.setValue(2, "BEFORE");
                }

                attrVal = curItem.getAttribute("aggregateType");
                if (attrVal == null || attrVal.length() == 0) {
                    row.setValue(1, "SUM");
                }

                return row;
            }

            @Override
            public void delete(oracle.adfdt.view.ui.collection.Item[] items) {
                super.delete(items);

                updateAggregateAllButton();
            }
        };

        setRowsetCollectionInsertDrillTotals(rowsetCollection);

        _aggregateDecor = new AggregateTableDecorator(columns);
       
       //create the collection panel
            _aggregatePanel = new AggregateSummaryPanel(rowsetCollection, _aggregateDecor);
            addAggregateAllButton(m_toolbar);
       

        ComponentWithTitlebar componentWithTitlebar = 
            _aggregatePanel.getComponentWithTitlebar();

        if (componentWithTitlebar != null) {
            // Both the title bar's control bar and the button bar are hidden for this table.
            ControlBar controlBar = componentWithTitlebar.getControlBar();
            if (controlBar != null) {
                controlBar.setVisible(false);
            }

            // Hide the button bar
            ButtonBar buttonBar = _aggregatePanel.getButtonBar();

            if (buttonBar != null) {
                buttonBar.setVisible(false);
            }
        }

        // aggregate duplicates checkbox (not added to the panel)
        boolean checkBoxSelected = true;
        DataItem dataItem = getDataPointsEdge().getDataItem();
        if (dataItem != null) {
            checkBoxSelected = dataItem.getAggregateDuplicates();
        }
        String checkboxLabel = 
            DvtBindingResources.getResource("PIVOT_TABLE_ENABLE_DUPLICATE_ROW_AGGREGATION");
        final JCheckBox aggDuplicateCheckBox =
            new JCheckBox(StringUtils.stripMnemonic(checkboxLabel), 
                          checkBoxSelected);
        aggDuplicateCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(checkboxLabel));
        aggDuplicateCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DataItem dataItem = getDataPointsEdge().getDataItem();
                if (dataItem != null) {
                    dataItem.setAggregateDuplicates(aggDuplicateCheckBox.isSelected());
                }
            }
        });

        JPanel topPanel = new JPanel(new BorderLayout(0, 7));

        // parent panel
        
        JPanel dpanel = new JPanel(new BorderLayout(0, 7));

        dpanel.setBorder(BorderFactory.createEmptyBorder(7, 10, 10, 6));
        dpanel.add(topPanel, BorderLayout.NORTH);
        dpanel.add(_aggregatePanel, BorderLayout.CENTER);
    
        return dpanel;
    }

    /**
     * The button adds one aggregate row per column layer and then per row layer, skipping the data
     * labels entry, each with location "BEFORE". Columns [data labels, Year] and rows [Region]
     * give rows for Year and Region. It starts enabled only when the aggregatedItems edge has no
     * items.
     */
    protected void addAggregateAllButton(ControlBar toolbar) {

        if (toolbar != null) {
            String aggLabel = DvtBindingResources.getResource("PIVOT_TABLE_AGG_AGGREGATE_ALL");

            m_aggregateAll = new JButton(aggLabel);
            m_aggregateAll.setMnemonic(StringUtils.getMnemonicKeyCode(aggLabel));
            m_aggregateAll.setToolTipText(DvtBindingResources.getResource("PIVOT_TABLE_AGG_AGGREGATE_ALL_TOOLTIP"));
            m_aggregateAll.setBorder(BorderFactory.createLineBorder(Color.lightGray));
            m_aggregateAll.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        List<String> columnList = getDataSource().getEdgeLayerData(0);
                        addAttributesToAggregateList(columnList, "BEFORE");

                        List<String> rowList = getDataSource().getEdgeLayerData(1);
                        addAttributesToAggregateList(rowList, "BEFORE");
                    }
                });
            List aggregateList = _aggregateEdge.getItems();
            m_aggregateAll.setEnabled(isAggregateListEmpty(aggregateList));

            toolbar.add(m_aggregateAll);
        }
    }

    /**
     * Same create-or-reuse rule as the other edges, using "aggregatedItems"; the edge is always
     * appended to the data map.
     */
    private Edge getAggregateEdge(DataMap dataMap) {
        Edge theEdge = null;
        
        if (isNewBinding()) {
            theEdge = dataMap.createDefaultEdge("aggregatedItems");
        } else {
            theEdge = dataMap.getEdge("aggregatedItems");

            // No existing edge: create a default one
            if (null == theEdge) {
                theEdge = dataMap.createDefaultEdge("aggregatedItems");
            }
        }
        
        dataMap.appendChild(theEdge);
        
        return theEdge;
    }

    protected void addAttributesToAggregateList(List<String> list, 
                                                String display) {
        // Each new row is created in _aggregateCollection, so that collection must exist.
        String dataLabels = getDataLabels();
        for (int i = 0; i < list.size(); i++) {
            if (!dataLabels.equals(list.get(i))) {
                DvtRow aRow = (DvtRow)_aggregateCollection.createItem();
                aRow.setValue(0, list.get(i));
                aRow.setValue(2, display);
            }
        }
    }

    /**
     * Checks the column layer first, then the row layer, in the data source.
     */
    private boolean isInColumnOrRowEdge(String attribute) {
        List<String> columnList = getDataSource().getEdgeLayerData(0);
        if (columnList.contains(attribute)) {
            return true;
        }

        List<String> rowList = getDataSource().getEdgeLayerData(1);
        return rowList.contains(attribute);
    }

    /**
     * True when the attribute is a measure in the data body layer (-1).
     */
    private boolean isInDataBody(String attribute) {
        List<String> dataList = getDataSource().getEdgeLayerData(-1);
        return dataList.contains(attribute);
    }

    /**
     * Returns the first row whose attribute column equals the name, or null for a null or empty
     * name or when none matches.
     */
    private DvtRow isInAggregateList(List<DvtRow> aggregateList, 
                                     String attribute) {
        if (attribute != null && attribute.length() > 0) {
            for (int i = 0; i < aggregateList.size(); i++) {
                DvtRow aRow = aggregateList.get(i);
                if (aRow != null && attribute.equals(aRow.getValue(0))) {
                    return aRow;
                }
            }
        }

        return null;
    }

    private boolean isAggregateListEmpty(List aggregateList) {
        return aggregateList == null || aggregateList.isEmpty();
    }

    /**
     * The button is enabled when the edge has no items, and also when the edge is null, as after
     * saveToDef detached an empty one.
     */
    private void updateAggregateAllButton() {
        boolean enabled = true;
        if (_aggregateEdge != null) {
            enabled = isAggregateListEmpty(_aggregateEdge.getItems());
        }
        if (m_aggregateAll != null) {
            m_aggregateAll.setEnabled(enabled);
        }
    }

    protected void setDataMap(DataMap dataMap) {
        this.m_dataMap = dataMap;
    }

    public DataMap getDataMap() {
        return m_dataMap;
    }

    protected void setIsNewBinding(boolean bIsNewBinding) {
        this.m_bIsNewBinding = bIsNewBinding;
    }

    protected boolean isNewBinding() {
        return m_bIsNewBinding;
    }
    
  /**
   * Returns the cached Sorts, creating and attaching a new section only when none is cached and
   * bCreate is true.
   */
  public Sorts getSorts(boolean bCreate)
  {
    Sorts sorts = getSorts();

    if (sorts == null && bCreate)
    {
      sorts = makeSorts();
    }

    return sorts;
  }
  public void initSorts()
  {
    setSorts(getSorts(getDataMap()));
  }

  public void setSorts(Sorts sorts)
  {
    m_sorts = sorts;
  }

  public Sorts getSorts()
  {
    return m_sorts;
  }

  /**
   * Reads the data map's Sorts and appends it again so the cached section is attached to this data
   * map.
   */
  protected Sorts getSorts(DataMap dataMap)
  {
    Sorts sorts = null;

    if (dataMap != null)
    {
      sorts = dataMap.getSorts();

      if (sorts != null)
      {
        // Make sure we're attached
        dataMap.appendChild(sorts);
      }
    }

    return sorts;
  }

  public Sorts makeSorts()
  {
    Sorts sorts = null;

    if (getDataMap() != null)
    {
      sorts = getDataMap().createDefaultSorts();
      getDataMap().appendChild(sorts);
    }

    return sorts;
  }
  /**
   * Same lazy pattern as getSorts(boolean): hierarchies are created only on request.
   */
  public Hierarchies getHierarchies(boolean bCreate)
  {
    Hierarchies hierarchies = getHierarchies();

    if (hierarchies == null && bCreate)
    {
      hierarchies = makeHierarchies();
    }

    return hierarchies;
  }
  public void initHierarchies()
  {
    setHierarchies(getHierarchies(getDataMap()));
  }

  public void setHierarchies(Hierarchies hierarchies)
  {
    m_hierarchies = hierarchies;
  }

  public Hierarchies getHierarchies()
  {
    return m_hierarchies;
  }

  protected Hierarchies getHierarchies(DataMap dataMap)
  {
    Hierarchies hierarchies = null;

    if (dataMap != null)
    {
      hierarchies = dataMap.getHierarchies();

      if (hierarchies != null)
      {
        // Make sure we're attached
        dataMap.appendChild(hierarchies);
      }
    }

    return hierarchies;
  }

  public Hierarchies makeHierarchies()
  {
    Hierarchies hierarchies = null;

    if (getDataMap() != null)
    {
      hierarchies = getDataMap().createDefaultHierarchies();
      getDataMap().appendChild(hierarchies);
    }

    return hierarchies;
  }
  /**
   * Same lazy pattern for drills.
   */
  public Drills getDrills(boolean bCreate)
  {
    Drills drills = getDrills();

    if (drills == null && bCreate)
    {
      drills = makeDrills();
    }

    return drills;
  }
  public void initDrills()
  {
    setDrills(getDrills(getDataMap()));
  }

  public void setDrills(Drills drills)
  {
    m_drills = drills;
  }

  public Drills getDrills()
  {
    return m_drills;
  }

  protected Drills getDrills(DataMap dataMap)
  {
    Drills drills = null;

    if (dataMap != null)
    {
      drills = dataMap.getDrills();

      if (drills != null)
      {
        // Make sure we're attached
        dataMap.appendChild(drills);
      }
    }

    return drills;
  }

  public Drills makeDrills()
  {
    Drills drills = null;

    if (getDataMap() != null)
    {
      drills = getDataMap().createDefaultDrills();
      getDataMap().appendChild(drills);
    }

    return drills;
  }

  /**
   * Same lazy pattern for pages; updatePages uses it to rebuild the Pages element.
   */
  public Pages getPages(boolean bCreate)
  {
    Pages pages = getPages();

    if (pages == null && bCreate)
    {
      pages = makePages();
    }
    return pages;
  }

  public Pages makePages()
  {
    Pages pages = null;

    if (getDataMap() != null)
    {
      pages = getDataMap().createDefaultPages();
      getDataMap().appendChild(pages);
    }
    return pages;

  }

  public void initPages()
  {
    setPages(getPages(getDataMap()));
  }

  public void setPages(Pages pages)
  {
    m_pages = pages;
  }

  public Pages getPages()
  {
    return m_pages;
  }

  protected Pages getPages(DataMap dataMap)
  {
    Pages pages = null;

    if (dataMap != null)
    {
      pages = dataMap.getPages();

      if (pages != null)
      {
        // Make sure we're attached
        dataMap.appendChild(pages);
      }
    }

    return pages;
  }

  protected Edge getEdge(DataMap dataMap, String strEdgeName)
  {
    Edge edge = null;

    if ((dataMap != null) && (strEdgeName != null))
    {
      if (isNewBinding())
      {
        edge = dataMap.createDefaultEdge(strEdgeName);
      }
      else
      {
        edge = dataMap.getEdge(strEdgeName);

        // Create the edge if it does not exist yet
        if (null == edge)
        {
          edge = dataMap.createDefaultEdge(strEdgeName);
        }
      }

      dataMap.appendChild(edge);
    }

    return edge;
  }

  /**
   * Sets the <code>PivotTableRowsetPanelKeyListener</code> for this panel to <code>pivotTableRowsetPanelKeyListener</code>.
   * @param pivotTableRowsetPanelKeyListener the <code>PivotTableRowsetPanelKeyListener</code> to use for this panel.
   */
  protected void setPivotTableRowsetPanelKeyListener(PivotTableRowsetPanelKeyListener pivotTableRowsetPanelKeyListener)
  {
    m_pivotTableRowsetPanelKeyListener = pivotTableRowsetPanelKeyListener;
  }

  /**
   * Returns the <code>PivotTableRowsetPanelKeyListener</code> for this panel.
   * @return PivotTableRowsetPanelKeyListener for this panel.
   */
  protected PivotTableRowsetPanelKeyListener getPivotTableRowsetPanelKeyListener()
  {
    return m_pivotTableRowsetPanelKeyListener;
  }

  /**
   * Sets the <code>PivotTableRowsetPanelMouseListener</code> for this panel to <code>pivotTableRowsetPanelMouseListener</code>.
   * @param pivotTableRowsetPanelMouseListener the <code>PivotTableRowsetPanelMouseListener</code> to use for this panel.
   */
  protected void setPivotTableRowsetPanelMouseListener(PivotTableRowsetPanelMouseListener pivotTableRowsetPanelMouseListener)
  {
    m_pivotTableRowsetPanelMouseListener = pivotTableRowsetPanelMouseListener;
  }

  /**
   * Returns the <code>PivotTableRowsetPanelMouseListener</code> for this panel.
   * @return PivotTableRowsetPanelMouseListener for this panel.
   */
  protected PivotTableRowsetPanelMouseListener getPivotTableRowsetPanelMouseListener()
  {
    return m_pivotTableRowsetPanelMouseListener;
  }

  /**
   * Method to initialize all listeners for this panel.
   */
  protected void initializeListeners()
  {
    // The listeners go only on the attribute list. initialize builds a new list each time, so they
    // are not attached twice to the same list.
    PivotTableRowsetPanelKeyListener pivotTableRowsetPanelKeyListener = getPivotTableRowsetPanelKeyListener();
    PivotTableRowsetPanelMouseListener pivotTableRowsetPanelMouseListener = getPivotTableRowsetPanelMouseListener();

    DvtAttributeList dvtAttributeList = getDvtAttributeList();

    if (getDvtAttributeList() != null)
    {
      // Listen to key events
      if (pivotTableRowsetPanelKeyListener != null)
      {
        dvtAttributeList.addKeyListener(pivotTableRowsetPanelKeyListener);
      }

      // Listen to mouse events      
      if (pivotTableRowsetPanelMouseListener != null)
      {
        dvtAttributeList.addMouseListener(pivotTableRowsetPanelMouseListener);
      }
    }
  }

  /**
   * <code>AggregateTableDecorator</code> is a custom decorator since the aggregates may not be editable.
   */
  class AggregateTableDecorator extends DvtTableDecorator
  {
    /**
     * Decorator for aggregate rows that converts between localized labels and stored tokens, and
     * locks the location and label cells of a row whose location is "NODISPLAY".
     */
    public AggregateTableDecorator(List<ColumnDefinition> columns)
    {
      super(columns);
    }

    // Aggregation editing is not supported.
    public boolean isEditSupported()
    {
      // Returns false for every aggregate table.
      return false;
    }

    @Override
    public boolean isCellEditable(oracle.adfdt.view.ui.collection.Item item, int column)
    {
      // With location "NODISPLAY" in column 2, both the location and the label column are
      // read-only; other cells follow the base rule.
      if (item instanceof DvtRow)
      {
        DvtRow aRow = (DvtRow)item;

        String display = (String)aRow.getValue(2);

        if (column==3 && "NODISPLAY".equals(display))
        {
          return false;
        }
        // the display location is not editable while the aggregate is not displayed
        if (column==2 && "NODISPLAY".equals(display))
        {
          return false;
        }
      }

      return super.isCellEditable(item, column);
    }

    /**
     * A null display hides the aggregate. A non-null display is applied only to a currently hidden
     * row: the before label becomes "BEFORE" and any other value is stored as given, so a row
     * showing "AFTER" keeps it. setRowValue calls this with the before label whenever an attribute
     * is chosen.
     */
    public void setAggregateValueDisplay(DvtRow row, String display)
    {
      if (display == null)
      {
        row.setValue(2, "NODISPLAY");
      }
      else
      {
        if ("NODISPLAY".equals(row.getValue(2)))
        {
          if (LOCATION_BEFORE.equals(display))
          {
            row.setValue(2, "BEFORE");
          }
          else
          {
            row.setValue(2, display);
          }
        }
      }

      _aggregatePanel.revalidate();

      _aggregatePanel.repaint();
    }

    /**
     * Columns 1 and 2 map stored tokens to localized labels; unknown tokens and all other columns
     * pass through unchanged, and items that are not RowsetRow show nothing.
     */
    @Override
    public Object getDisplayValue(oracle.adfdt.view.ui.collection.Item item, int column)
    {
      if (!(item instanceof RowsetRow))
      {
        return null;
      }

      Object value = ((RowsetRow)item).getValue(column);

      switch (column)
      {
      case 1:
        if ("AVERAGE".equals(value))
        {
          return FUNCTION_AVERAGE;
        }
        else if ("COUNT".equals(value))
        {
          return FUNCTION_COUNT;
        }
        else if ("MAX".equals(value))
        {
          return FUNCTION_MAX;
        }
        else if ("MIN".equals(value))
        {
          return FUNCTION_MIN;
        }
        else if ("STDDEV".equals(value))
        {
          return FUNCTION_STDDEV;
        }
        else if ("SUM".equals(value))
        {
          return FUNCTION_SUM;
        }
        else if ("VARIANCE".equals(value))
        {
          return FUNCTION_VARIANCE;
        }
        break;
      case 2:
        if ("AFTER".equals(value))
        {
          return LOCATION_AFTER;
        }
        else if ("BEFORE".equals(value))
        {
          return LOCATION_BEFORE;
        }
        else if ("REPLACE".equals(value))
        {
          return LOCATION_REPLACE;
        }
        else if ("NODISPLAY".equals(value))
        {
          return LOCATION_NOT_DISPLAYED;
        }
        break;
      }

      return value;
    }

    /**
     * Reverses getDisplayValue: labels in columns 1 and 2 are stored as tokens, and text matching
     * no label is stored as given. Choosing an attribute in column 0 also brings a hidden row back
     * to "BEFORE".
     */
    @Override
    protected void setRowValue(DvtRow row, int column, Object aValue)
    {
      String sValue;
      switch (column)
      {
      case 0:
        super.setRowValue(row, column, aValue);
        // Set default value to display.
        setAggregateValueDisplay(row, LOCATION_BEFORE);
        break;
      case 1:
        sValue = (String)aValue;

        if (FUNCTION_AVERAGE.equals(sValue))
        {
          aValue = "AVERAGE";
        }
        else if (FUNCTION_COUNT.equals(sValue))
        {
          aValue = "COUNT";
        }
        else if (FUNCTION_MAX.equals(sValue))
        {
          aValue = "MAX";
        }
        else if (FUNCTION_MIN.equals(sValue))
        {
          aValue = "MIN";
        }
        else if (FUNCTION_STDDEV.equals(sValue))
        {
          aValue = "STDDEV";
        }
        else if (FUNCTION_SUM.equals(sValue))
        {
          aValue = "SUM";
        }
        else if (FUNCTION_VARIANCE.equals(sValue))
        {
          aValue = "VARIANCE";
        }

        super.setRowValue(row, column, aValue);
        break;
      case 2:
        sValue = (String)aValue;
        // Convert the displayed location to its model value.
        if (LOCATION_AFTER.equals(sValue))
        {
          aValue = "AFTER";
        }
        else if (LOCATION_BEFORE.equals(sValue))
        {
          aValue = "BEFORE";
        }
        else if (LOCATION_REPLACE.equals(sValue))
        {
          aValue = "REPLACE";
        }
        else if (LOCATION_NOT_DISPLAYED.equals(sValue))
        {
          aValue = "NODISPLAY";
        }

        super.setRowValue(row, column, aValue);
        break;
      default:
        super.setRowValue(row, column, aValue);
      }
    }
  }

  /**
   * <code>AggregateSummaryPanel</code> is a custom SummaryPanel
   * for the aggregate panel.
   */
  class AggregateSummaryPanel extends DvtCollectionSummaryPanel
  {
    /**
     * Stores the button bar container in m_toolbar when the base panel fills it, so
     * addAggregateAllButton can place its button beside the table's own buttons. The container is
     * cast to ControlBar.
     */
    public AggregateSummaryPanel(Collection collection, CollectionPanelDecorator decorator)
    {
      super(collection, decorator);
    }

    @Override
    protected void addToButtonBar(Container buttonBar)
    {
      m_toolbar = (ControlBar)(Object)buttonBar;
      super.addToButtonBar(buttonBar);
    }
  }

  /**
   *
   * JTabbedPaneMnemonic is a subclass of JTabbedPane to enable added Mnemonics for the tabs.
   *
   */
  class JTabbedPaneMnemonic extends JTabbedPane 
  {
    /**
     * <code>MnemonicActionListener</code> enables a mnemonic to change the tab.
     */
    class MnemonicActionListener implements ActionListener
    {
      /**
       * m_nIndex stores the tab that the mnemonic is associated with.
       */
      int m_nIndex;
      /**
       *  
       * @param nIndex - integer to indicate the index in the tabbedPane to be selected as the result of the Mnemonic.
       */
      public MnemonicActionListener(int nIndex)
      {
        setIndex(nIndex);
      }
      /**
       *  
       * actionPerformed - responds to the Mnemonic by changing the selection of the tab
       */
      public void actionPerformed(ActionEvent actionEvent)
      {
        // Selects the stored tab index and requests focus when the event comes from a tabbed pane.
        if (actionEvent.getSource() instanceof JTabbedPane)
        {
          JTabbedPane jTabbedPane = (JTabbedPane)actionEvent.getSource();
          jTabbedPane.setSelectedIndex(getIndex());
          jTabbedPane.requestFocus();    
        }
      }
      /**
       *  
       * @param nIndex - integer to indicate the index in the tabbedPane to be selected as the result of the Mnemonic.
       */
      protected void setIndex(int nIndex)
      {
        m_nIndex = nIndex;
      }
      /**
       *  
       * Returns - index in the tabbedPane to be selected as the result of the Mnemonic.
       */
      protected int getIndex()
      {
        return(m_nIndex);
      }
    }
    /**
     * 
     * @param index - tab index of the tab to receive the Mononic assignment.
     * @param mnemonic - letter to use for the MNEMONIC.
     */
    public void setMnemonicAt(int index, int mnemonic)
    {
      // Besides the standard tab mnemonic, registers Alt plus the mnemonic key for the whole
      // focused window. Setting index 2 with key D, for example, makes Alt+D select tab 2 even
      // when focus is outside the tabbed pane.
      super.setMnemonicAt(index, mnemonic);
      
      MnemonicActionListener mnemonicActionListener = new MnemonicActionListener(index);
      KeyStroke keyStroke = KeyStroke.getKeyStroke(mnemonic, InputEvent.ALT_MASK);
      registerKeyboardAction(mnemonicActionListener, keyStroke,
          WHEN_IN_FOCUSED_WINDOW);  
    }
  }

  /**
   * Returns the tabbed layout <code>JPanel</code> for this panel.
   * @return JPanel tabbed layout.
   */
  protected JPanel makeLayoutTabbedPanel()
  {
    // Tab 0 holds a second pivot layout whose data point grid is disabled and which shows the data
    // body hint text; tab 1 holds the name/value data panel. It must be built after the main
    // layout, because makePivotTableLayout resets the shared data source and
    // makeDataNameValuePanel reads the data points edge.
    JPanel jPanel = new JPanel();

    jPanel.setLayout(new BoxLayout(jPanel, BoxLayout.Y_AXIS));

    JTabbedPane jTabbedPane = new JTabbedPane();

    setPivotTableLayoutTabbed(makePivotTableLayout());

    PivotTableLayout pivotTableLayout = getPivotTableLayoutTabbed();

    if (pivotTableLayout != null)
    {
      // Set the initial data body text.
      String strBackgroundText = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_DATA_SHAPE_DATABODY");

      pivotTableLayout.setBackgroundText(strBackgroundText);

      pivotTableLayout.showBackgroundText(true);

      DataPointGrid dataPointGrid = pivotTableLayout.getDataPointGrid();

      if (dataPointGrid != null)
      {
        dataPointGrid.setEnabled(false);
      }
    }

    String strLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TAB_ROW_COL_EDGES");

    jTabbedPane.addTab(StringUtils.stripMnemonic(strLabel), getPivotTableLayoutTabbed());
    jTabbedPane.setMnemonicAt(0, StringUtils.getMnemonicKeyCode(strLabel));

    strLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TAB_DATA");

    setDataNameValuePanel(makeDataNameValuePanel());

    jTabbedPane.addTab(StringUtils.stripMnemonic(strLabel), getDataNameValuePanel());
    jTabbedPane.setMnemonicAt(1, StringUtils.getMnemonicKeyCode(strLabel));

    jPanel.add(jTabbedPane);

    return jPanel;
  }

    /**
     * panel used to manage the Category
     * table data buttons.
     */
    public class CategoriesPanel extends JPanel
    {
        /**
         * the column numbers
         */
        public static final int COLUMN_ATTRIBUTE = 0;
        /**
         * Column positions match makeColumnDefinitions: 0 attribute ("value"), 1 display name
         * ("itemLabel"), 2 display value ("label").
         */
        public static final int COLUMN_ATTRIBUTE_DISPLAY_NAME = 1;
        public static final int COLUMN_ATTRIBUTE_DISPLAY_VALUE = 2;

        /**
         * The available column definitions. There is one for each column.
         */
        List<ColumnDefinition> m_listColumnDefinitions = null;
        /**
         * model for data in the table
         */
        RowsetCollection m_rowsetCollection = null;

        /**
         * decorator for control specific requirements for the jdmTable
         */
        DvtTableDecorator m_dvtTableDecorator = null;

        /**
         * CategoriesPanel Constructor
         */
        public CategoriesPanel(List<Edge> listEdges)
        {
            // The collection and the decorator receive the same column definition list, so both
            // agree on the column order. initialize must still be called to add the table.
            List<ColumnDefinition> listColumnDefinitions = makeColumnDefinitions();
            RowsetCollection rowsetCollection = makeRowsetCollection(listColumnDefinitions, listEdges);
            DvtTableDecorator dvtTableDecorator = makeDvtTableDecorator(listColumnDefinitions);

            setColumnDefinitions(listColumnDefinitions);
            setRowsetCollection(rowsetCollection);
            setDvtTableDecorator(dvtTableDecorator);
        }

        /**
         * CategoriesPanel Constructor
         */
        public CategoriesPanel(Edge edge)
        {
            List<ColumnDefinition> listColumnDefinitions = makeColumnDefinitions();
            RowsetCollection rowsetCollection = makeRowsetCollection(listColumnDefinitions, edge);
            DvtTableDecorator dvtTableDecorator = makeDvtTableDecorator(listColumnDefinitions);

            setColumnDefinitions(listColumnDefinitions);
            setRowsetCollection(rowsetCollection);
            setDvtTableDecorator(dvtTableDecorator);
        }

        /**
         * put the summary panel on the
         * panel
         */
        public void initialize()
        {
            // Adds the summary panel, which populates its table in its constructor.
            setLayout(new BorderLayout());

            DvtCollectionSummaryPanel dvtCollectionSummaryPanel = makeDvtCollectionSummaryPanel();
            if (dvtCollectionSummaryPanel != null)
            {
                add(dvtCollectionSummaryPanel, BorderLayout.CENTER);
            }
        }

        /**
         * make the table panel
         */
        public DvtCollectionSummaryPanel makeDvtCollectionSummaryPanel()
        {
            PivotTableDvtCollectionSummaryPanel pivotTableDvtCollectionSummaryPanel =
                    new PivotTableDvtCollectionSummaryPanel(getRowsetCollection(), 
                                                            getDvtTableDecorator());
            return pivotTableDvtCollectionSummaryPanel;
        }

        /**
         * return the column definition
         */
        public ColumnDefinition getColumnDefinition(int nIndex)
        {
            // A missing list gives null; an index outside the list throws
            // IndexOutOfBoundsException.
            ColumnDefinition columnDefinition = null;

            List<ColumnDefinition> listColumnDefinitions = getColumnDefinitions();
            if (listColumnDefinitions != null)
            {
                columnDefinition = listColumnDefinitions.get(nIndex);
            }
            return columnDefinition;
        }


        /**
         * This method builds the column definitions.
         */
        public List<ColumnDefinition> makeColumnDefinitions()
        {
            /**
             * building a list of column definitions
             */
            List<ColumnDefinition> listColumnDefinitions = new ArrayList<ColumnDefinition>();

            /**
             * attribute column
             */
            ColumnDefinition columnDefinitionAttribute = new ComboColumnDefinition(PivotTableRowsetPanel.this.getComboModel(),
                                                                                   PivotTableRowsetPanel.this.getAttributeDefinitions())
            {
                /**
                 * not editable by a combo box througth an editor
                 */
                @Override
                public TableCellEditor getTableCellEditor()
                {
                    // The attribute column supplies no cell editor, unlike the display name
                    // column.
                    return null;
                }
            };
            columnDefinitionAttribute
                .setColumnName(DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES_ATTRIBUTE"));
            columnDefinitionAttribute.setAttributeName("value");
            listColumnDefinitions.add(columnDefinitionAttribute);

            /**
             * attribute display name column
             */
            ColumnDefinition columnDefinitionAttributeDisplayName =
                new ColumnDefinition()
            {
                /**
                 * combo box model for editor
                 */
                protected ComboBoxModel makeComboBoxModelAttributeDisplayName()
                {
                    // The display name editor offers a single entry, the use-attribute-name text,
                    // which is also recorded as the column default; the combo is editable so a
                    // custom name can be typed.
                    DefaultComboBoxModel comboBoxModel = new DefaultComboBoxModel();

                    /**
                     * use attribute name
                     */
                    final String strUseAttributeName =
                        DvtBindingResources.getResource("USE_ATTRIBUTE_NAME");
                    comboBoxModel.addElement(DvtBindingResources.getResource("USE_ATTRIBUTE_NAME"));
                    setDefaultValue(strUseAttributeName);

                    return comboBoxModel;
                }

                /**
                 * Combo box for editor. Override if needed.
                 */
                protected JComboBox makeComboBoxAttributeDisplayName()
                {
                    JComboBox jComboBox = new JComboBox();
                    jComboBox.setEditable(true);
                    ComboBoxModel comboBoxModel = makeComboBoxModelAttributeDisplayName();
                    if (comboBoxModel != null)
                    {
                        jComboBox.setModel(comboBoxModel);
                    }
                    return jComboBox;
                }

            /**
                 * editor, so its editable
                 */
                @Override
                public TableCellEditor getTableCellEditor()
                {
                    // A fresh editable combo is built for each editor request.
                    return new DefaultCellEditor(makeComboBoxAttributeDisplayName());
                }

            /**
                 * no renderer for backend value
                 */
                @Override
                public TableCellRenderer getTableCellRenderer()
                {
                    // Supplies no renderer of its own.
                    return null;
                }
            };
            columnDefinitionAttributeDisplayName.setColumnName(DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES_ATTRIBUTE_DISPLAY_NAME"));
            columnDefinitionAttributeDisplayName.setAttributeName("itemLabel");
            listColumnDefinitions.add(columnDefinitionAttributeDisplayName);

            /**
             * attribute display label column
             */
            ColumnDefinition columnDefinitionAttributeDisplayValue =
                new ComboColumnDefinition(PivotTableRowsetPanel.this.getGroupByComboModel(), PivotTableRowsetPanel.this.getAttributeDefinitionsWithEmptySlot(), PivotTableRowsetPanel.this.getControlBinding().getIteratorBinding());
            columnDefinitionAttributeDisplayValue
                .setColumnName(DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES_ATTRIBUTE_DISPLAY_VALUE"));
            columnDefinitionAttributeDisplayValue.setAttributeName("label");
            columnDefinitionAttributeDisplayValue.setDefaultValue(RowsetRow.USE_ATTRIBUTE_VALUE);
            listColumnDefinitions.add(columnDefinitionAttributeDisplayValue);

            return listColumnDefinitions;
        }

        /**
         * This method builds the rowset collection. May need to override.
         */
        protected RowsetCollection makeRowsetCollection(List<ColumnDefinition> listColumnDefinitions,
                                                        List<Edge> listEdges)
        {
            // Multi-edge category collection: move and delete behave like the tabbed category
            // table, reporting each deleted layer to pivotOK as leaving for edge 4 before deleting
            // and redrawing.
            RowsetCollection rowsetCollection =
                new EdgeCollection(listColumnDefinitions, listEdges, PivotTableRowsetPanel.this.isUseWizard())
            {
                /**
                 * move the selected items in the Rowset Collection
                 */
                @Override
                public void move(oracle.adfdt.view.ui.collection.Item[] toMove, int type)
                {
                    super.move(toMove, type);
                    
                    PivotTableRowsetPanel.this.redrawLayoutPanel();
                }
                
                /**
                 * delete the selected items in the Rowset Collection
                 */
                @Override
                public void delete(oracle.adfdt.view.ui.collection.Item[] items)
                {
                    int fromEdge = PivotTableRowsetPanel.this.getCategoryPointsEdgeValue();

                    for (oracle.adfdt.view.ui.collection.Item item: items)
                    {
                        if (item instanceof RowsetRow)
                        {
                            RowsetRow row = (RowsetRow)item;
                            
                            String layerName = (String)row.getValue(COLUMN_ATTRIBUTE);
                            
                            PivotTableRowsetPanel.this.pivotOK(fromEdge, 4, layerName, null);
                        }
                    }
                    
                    super.delete(items);

                    PivotTableRowsetPanel.this.redrawLayoutPanel();
                }
            };
            
            return rowsetCollection;
        }
        
        /**
         * This method builds the rowset collection. May need to override.
         */
        protected RowsetCollection makeRowsetCollection(List<ColumnDefinition> listColumnDefinitions, Edge edge)
        {
            // Single-edge variant with the same move and delete handling.
            RowsetCollection rowsetCollection =
                new EdgeCollection(listColumnDefinitions, edge, PivotTableRowsetPanel.this.isUseWizard())
            {
                /**
                 * move the selected items in the Rowset Collection
                 */
                @Override
                public void move(oracle.adfdt.view.ui.collection.Item[] toMove, int type)
                {
                    super.move(toMove, type);
                    
                    PivotTableRowsetPanel.this.redrawLayoutPanel();
                }
                
                /**
                 * delete the selected items in the Rowset Collection
                 */
                @Override
                public void delete(oracle.adfdt.view.ui.collection.Item[] items)
                {
                    int fromEdge = PivotTableRowsetPanel.this.getCategoryPointsEdgeValue();

                    for (oracle.adfdt.view.ui.collection.Item item: items)
                    {
                        if (item instanceof RowsetRow)
                        {
                            RowsetRow row = (RowsetRow)item;
                            
                            String layerName = (String)row.getValue(COLUMN_ATTRIBUTE);
                            
                            PivotTableRowsetPanel.this.pivotOK(fromEdge, 4, layerName, null);
                        }
                    }
                    
                    super.delete(items);

                    PivotTableRowsetPanel.this.redrawLayoutPanel();
                }
            };
            
            return rowsetCollection;
        }

        /**
         * build the table decorator
         */
        protected DvtTableDecorator makeDvtTableDecorator(List<ColumnDefinition> listColumnDefinitions)
        {
            // Same attribute change handling as the tabbed category table: the old attribute goes
            // to the page edge with events suppressed, then the new one is pivoted into this row's
            // position on the category edge.
            DvtTableDecorator dvtTableDecorator = 
                new DvtTableDecorator(listColumnDefinitions)
                {
                    /**
                     * Set the table value in the row.
                     */
                    @Override
                    protected void setRowValue(DvtRow row, int column, Object aValue)
                    {
                        if (column == COLUMN_ATTRIBUTE)
                        {
                            String olayerName = (String)row.getValue(column);

                            super.setRowValue(row, column, aValue);
                        
                            int toEdge = PivotTableRowsetPanel.this.getCategoryPointsEdgeValue();
                            int toLayer = PivotTableRowsetPanel.this.getRowIndex(row);
                        
                            if (olayerName != null && olayerName.length() > 0)
                            {
                                // Move the replaced layer to the page edge.
                                try
                                {
                                    PivotTableRowsetPanel.this.inRedisplayPanel = true;
                                    PivotTableRowsetPanel.this.getDataSource().pivotToPageEdge(olayerName);
                                }
                                finally
                                {
                                    PivotTableRowsetPanel.this.inRedisplayPanel = false;
                                }
                            }
                        
                            PivotTableRowsetPanel.this.getDataSource().pivot(aValue.toString(), toEdge, toLayer);
                        }
                        else
                        {
                            super.setRowValue(row, column, aValue);
                        }
                    }
                };

            return dvtTableDecorator;
        }

        /**
         * set the associated column definition
         */
        protected void setColumnDefinitions(List<ColumnDefinition> listColumnDefinitions)
        {
            this.m_listColumnDefinitions = listColumnDefinitions;
        }


        /**
         * return the column definitions
         */
        public List<ColumnDefinition> getColumnDefinitions()
        {
            return m_listColumnDefinitions;
        }

        /**
         * set the table model
         */
        protected void setRowsetCollection(RowsetCollection rowsetCollection)
        {
            m_rowsetCollection = rowsetCollection;
        }


        /**
         * return the table model
         */
        public RowsetCollection getRowsetCollection()
        {
            return m_rowsetCollection;
        }

        /**
         * set the table decorator
         */
        protected void setDvtTableDecorator(DvtTableDecorator dvtTableDecorator)
        {
            m_dvtTableDecorator = dvtTableDecorator;
        }


        /**
         * return the table decorator
         */
        public DvtTableDecorator getDvtTableDecorator()
        {
            return m_dvtTableDecorator;
        }
    }

    /**
     * DvtCollectionSummaryPanel titled with
     * the categories label.
     */
    public class PivotTableDvtCollectionSummaryPanel extends DvtCollectionSummaryPanel
    {

        /**
         * PivotTableDvtCollectionSummaryPanel constructor.
         * @param rowsetCollection those things that the table and table model are built from
         * @param dvtTableDecorator renders the various elements
         */
        public PivotTableDvtCollectionSummaryPanel(RowsetCollection rowsetCollection,
                                                   DvtTableDecorator dvtTableDecorator)
        {
            // Titles the table with the categories label and fills the table right away.
            super(rowsetCollection, dvtTableDecorator);

            final String strLabelCategories =
                DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES");
            JLabel jLabelCategories = new JLabel(strLabelCategories);
            GuiUtils.initializeLabel(jLabelCategories, strLabelCategories, this);
            setLabelComponentWithTitleBar(jLabelCategories);

            /**
             * have table actually populated.
             */
            updateSummaryPanel();
        }
    }

    /**
     * Logger errors/info messages.
     * For right now, just display the messages with logging.
     */
    public class DvtErrorHandler implements ErrorHandler
    {
        /**
         * Message prefixes
         */
        private String DVT_ERROR = "[DVT Pivot Table DT] Error : ";
        /**
         * Every message is logged at INFO under this class's logger, prefixed with its kind;
         * errors also carry the throwable.
         */
        private String DVT_LOG   = "[DVT Pivot Table DT] Log : ";
        private String DVT_TRACE = "[DVT Pivot Table DT] Trace : ";


        /**
         * Handle an exception. The message is provided, along with the
         * className and routine in which the error occurred.
         */
        public void error(Throwable throwable, String strClass, String strRoutine)
        {
            Logger.getLogger(PivotTableRowsetPanel.class.getName()).log(Level.INFO, DVT_ERROR + strClass + " : " +
                                                                 strRoutine, throwable);
        }

        /**
         * Log the message, along with the className and routine.
         */
        public void log(String strMessage, String strClass, String strRoutine)
        {
            Logger.getLogger(PivotTableRowsetPanel.class.getName()).log(Level.INFO, DVT_LOG + strMessage +
                                                                 " : " + strClass + " : " + strRoutine);
        }

        /**
         * Log a message with the type specified.
         */
        public void log(String strType, String strMessage, String strClass, String strRoutine)
        {
            Logger.getLogger(PivotTableRowsetPanel.class.getName()).log(Level.INFO, DVT_LOG + strType +
                                                                 " : " + strMessage + " : " +
                                                                 strClass + " : " + strRoutine);
        }

        /**
         * Handle information about the call stack
         */
        public void trace(String message,  String strClass, String strRoutine)
        {
            Logger.getLogger(PivotTableRowsetPanel.class.getName()).log(Level.INFO, DVT_TRACE + message +
                                                                 " : " + strClass + " : " + strRoutine);
        }

    }


    /**
     * Opens the layout popup for the attribute list's selection on Shift+F10 and consumes the key
     * so the list doesn't act on it too.
     */
    public class PivotTableRowsetPanelKeyListener extends KeyAdapter
    {
        @Override
        public void keyPressed(KeyEvent keyEvent)
        {
            showPopup(keyEvent);
        }

        /**
         * Only Shift together with F10 counts; F10 alone is ignored.
         */
        private boolean isMenuSelected(KeyEvent keyEvent)
        {
            boolean bIsMenuSelected = false;

            /**
             * Shift + F10 is the popup menu combination.
             */
            if (keyEvent != null)
            {
                if (keyEvent.isShiftDown())
                {
                    if (keyEvent.getKeyCode() == KeyEvent.VK_F10)
                    {
                        bIsMenuSelected = true;
                    }
                }
            }

            return bIsMenuSelected;
        }

        private void showPopup(KeyEvent keyEvent)
        {
            if (isMenuSelected(keyEvent))
            {
                keyEvent.consume();

                Object objSource = keyEvent.getComponent();
                if (objSource instanceof DvtAttributeList)
                {
                    PivotTableRowsetPanel pivotTableRowsetPanel = PivotTableRowsetPanel.this.getPivotTableRowsetPanel();
                    if (pivotTableRowsetPanel != null)
                    {
                        pivotTableRowsetPanel.showPopup((DvtAttributeList)objSource);
                    }
                }
            }
        }
    }

    /**
     * The popup is checked on both press and release because platforms differ in which mouse event
     * reports the popup trigger.
     */
    public class PivotTableRowsetPanelMouseListener extends MouseAdapter
    {
        @Override
        public void mousePressed(MouseEvent mouseEvent)
        {
            showPopup(mouseEvent);
        }

        @Override
        public void mouseReleased(MouseEvent mouseEvent)
        {
            showPopup(mouseEvent);
        }

        private boolean isMenuSelected(MouseEvent mouseEvent)
        {
            boolean bIsMenuSelected = false;

            if (mouseEvent != null)
            {
                bIsMenuSelected = mouseEvent.isPopupTrigger();
            }

            return bIsMenuSelected;
        }

        private void showPopup(MouseEvent mouseEvent)
        {
            if (isMenuSelected(mouseEvent))
            {
                Object objSource = mouseEvent.getComponent();
                if (objSource instanceof DvtAttributeList)
                {
                    PivotTableRowsetPanel pivotTableRowsetPanel = PivotTableRowsetPanel.this.getPivotTableRowsetPanel();
                    if (pivotTableRowsetPanel != null)
                    {
                        pivotTableRowsetPanel.showPopup((DvtAttributeList)objSource);
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a selection. The popup is anchored a third of the way into the selected
     * cell and just below it: a cell at (0, 40) sized 150×20 gives (50, 60).
     */
    private void showPopup(DvtAttributeList dvtAttributeList)
    {
        if (dvtAttributeList != null)
        {
            String strSelectedItem = null;
            Point point = null;

            int nSelectedIndex = dvtAttributeList.getSelectedIndex();
            if (nSelectedIndex != -1)
            {
                strSelectedItem = (String)dvtAttributeList.getSelectedValue();
                point = dvtAttributeList.indexToLocation(dvtAttributeList.getSelectedIndex());
                if (point != null)
                {
                    // place the popup below the selected cell, a third of its width in
                    Rectangle rectangle = dvtAttributeList.getCellBounds(nSelectedIndex, nSelectedIndex);
                    int nWidth = (int)rectangle.getWidth() / 3;
                    int nX = (int)point.getX() + nWidth;
                    rectangle = dvtAttributeList.getCellBounds(nSelectedIndex, nSelectedIndex);
                    int nHeight = (int)rectangle.getHeight();
                    int nY = (int)point.getY() + nHeight;
                    point.setLocation(nX, nY);
                }

                PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
                if (pivotTableRowsetPanel != null)
                {
                    pivotTableRowsetPanel.showPopup(dvtAttributeList, strSelectedItem, point);
                }
            }
        }
    }

    /**
     * Names the data body and available-attributes targets in the main layout's popup menu, makes
     * the attribute list the hidden layout component and allows the data point grid before the
     * popup is created.
     */
    private void showPopup(DvtAttributeList dvtAttributeList,
                                String strSelectedItem,
                                Point point)
    {
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();

        if (pivotTableRowsetPanel != null &&
            dvtAttributeList != null)
        {
            PivotTableLayout pivotTableLayout = pivotTableRowsetPanel.getPivotTableLayout();
            if (pivotTableLayout != null)
            {
                pivotTableLayout.getPopupManager().setMeasureName(DvtBindingResources.getResource("PIVOT_TABLE_AVAILABLE_ATTRIBUTES_DATA_BODY"));
                pivotTableLayout.getPopupManager().setHiddenName(DvtBindingResources.getResource("PIVOT_TABLE_AVAILABLE_ATTRIBUTES_EDGE"));
                pivotTableLayout.getPopupManager().setHiddenLayoutComponent(getDvtAttributeList());

                pivotTableLayout.setAllowDataPointGrid(true);
                Layout.PopupManager popupManager = pivotTableLayout.getPopupManager();
                if (popupManager != null)
                {
                    popupManager.createPopup(dvtAttributeList, strSelectedItem, dvtAttributeList, point);
                }
            }
        }
    }

} // PivotTableRowsetPanel
