package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.Drills;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Hierarchies;
import oracle.adfdt.model.dvt.objects.Pages;
import oracle.adfdt.model.dvt.objects.Sorts;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.BindingDataDirectorListener;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.DvtAttributeList;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.LayoutDataSource;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.PivotTableLayout;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollectionSummaryPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.dss.util.DataDirector;
import oracle.javatools.ui.ControlBar;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PivotTableRowsetPanel extends BaseRowsetBindPanel implements ItemListener, ActionListener, BindingDataDirectorListener {

  //
  // aggregate function labels
  //
  public static final String FUNCTION_AVERAGE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_AVERAGE");
  public static final String FUNCTION_COUNT = DvtBindingResources.getResource("PIVOT_TABLE_AGG_COUNT");
  public static final String FUNCTION_MAX = DvtBindingResources.getResource("PIVOT_TABLE_AGG_MAX");
  public static final String FUNCTION_MIN = DvtBindingResources.getResource("PIVOT_TABLE_AGG_MIN");
  public static final String FUNCTION_STDDEV = DvtBindingResources.getResource("PIVOT_TABLE_AGG_STDDEV");
  public static final String FUNCTION_SUM = DvtBindingResources.getResource("PIVOT_TABLE_AGG_SUM");
  public static final String FUNCTION_VARIANCE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_VARIANCE");
  public static final String FUNCTION_NONE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_NONE");

  private static final String LOCATION_AFTER = DvtBindingResources.getResource("PIVOT_TABLE_AGG_AFTER");
  private static final String LOCATION_BEFORE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_BEFORE");
  private static final String LOCATION_REPLACE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_REPLACE");
  private static final String LOCATION_NOT_DISPLAYED = DvtBindingResources.getResource("PIVOT_TABLE_AGG_NOT_DISPLAYED");

  protected static final int INDEX_ATTRIBUTE = 0;
  protected static final int INDEX_FUNCTION = 1;
  protected static final int INDEX_AGGREGATE_VALUE_DISPLAY = 2;
  protected static final int INDEX_AGGREGATE_VALUE_LABEL = 3;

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

  private int m_nShowWarningDialogInFuture = -1;

  private Edge[] m_edgeLayout = null;

  private Object[] m_attributeDefinitions = null;
  private String[] m_attributeMembers = null;
  private PivotTableEdgePanel _dataPointsTableNameValue = null;


  //
  // mouse and key listeners of this panel
  //
  private PivotTableRowsetPanelKeyListener m_pivotTableRowsetPanelKeyListener = 
    new PivotTableRowsetPanelKeyListener();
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

  public static final String HELP_ACTION_PAGE_EDGE = "f1_dvt_pt_attributes_display_html";
  public static final String HELP_ID_PAGE_EDGE = HELP_ACTION_PAGE_EDGE+"#page_edge";
  public static final String HELP_TOPIC_ID_CHANGE_DATA_SHAPE = "f1_dvt_change_pt_data_shape_html";

  // i18n dependent XML node values
  private String ROW_DETAILS;
  private String COLUMN_DETAILS;
  private String DATA_AGGREGATION;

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
  private JRadioButton _inRowEdgeRB;
  private JRadioButton _inColumnEdgeRB;
  protected JTabbedPane _tabbedPane;
  protected LayoutDataSource m_dataSource = new LayoutDataSource();

  // for pivot table layout
  private PivotTableLayout m_pivotTableLayout;
  private PivotTableLayout m_pivotTableLayoutTabbed;
  private DataDirector m_dataDirector;
  private int _edgeHasDataPoints = 0;

  private JPanel m_listPanel;
  private DvtAttributeList m_dvtAttributeList;

  private Hierarchies m_hierarchies;
  private Drills m_drills;
  private Sorts m_sorts;

  private Edge _aggregateEdge;
  private Pages m_pages;

  private RowsetCollection m_rowsetCollectionInsertDrillTotals;

  private RowsetCollection _aggregateCollection;
  private DvtCollectionSummaryPanel _aggregatePanel;

  private AggregateTableDecorator _aggregateDecor;

  private JButton m_aggregateAll;

  protected ControlBar m_toolbar;

  // set while the panel is being redisplayed
  protected boolean inRedisplayPanel = false;


  /**
   * Sets the wizard flag right after the base constructor. The UI is built later, in initialize().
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

    // Invoke modes 1 and 2 always start from a fresh default data map appended to the binding.
    // Mode 3 reuses the binding's data map, creating one only when it has none. In any other mode
    // the data map is left as it was.
    if ((getInvokeMode() == 1) || (getInvokeMode() == 2)) {
      //
      // In an insert case, create a default data map on the ControlCubicHier adf binding
      // associated with this control/binding pair.
      //
      setDataMap(getCtrlCubicHier().createDefaultDatamap());
      getCtrlCubicHier().appendChild(getDataMap());
      setIsNewBinding(true);
    }
    else if (getInvokeMode() == 3) {
      setDataMap(getCtrlCubicHier().getDataMap());
      if (null == getDataMap()) {
        setDataMap(getCtrlCubicHier().createDefaultDatamap());
        getCtrlCubicHier().appendChild(getDataMap());
      }
      setIsNewBinding(false);
      // In mode 3 this can be -1 when no edge holds a data item, replacing the 0 set at the top of
      // initialize.
      setDataPointOnEdge(getDataPointEdge(getDataMap()));
    }

    // These labels are read here on each initialize rather than in static initializers, and they
    // are loaded before the layout panel is built.
    ROW_DETAILS = DvtBindingResources.getResource("PIVOT_TABLE_ROW_DETAILS");
    COLUMN_DETAILS = DvtBindingResources.getResource("PIVOT_TABLE_COLUMN_DETAILS");
    DATA_AGGREGATION = DvtBindingResources.getResource("PIVOT_TABLE_AGG_DATA_AGGREGATION");

    initHierarchies();
    initDrills();
    initPages();

    // The hierarchy, drill and page models are set up first, and the edge layout and aggregate
    // edge are read from the data map before any panel is built.
    setEdgeLayout(initEdgeLayout(getDataMap()));

    _aggregateEdge = getAggregateEdge(getDataMap());

    // everything will be on the panel
    this.setLayout(new BorderLayout());

    // build the layout panel
    setPanelLayout(_initLayoutPanel(null));

    initPanelsNew();

    // add the layout panel in the center
    this.add(getPanelLayout(), BorderLayout.CENTER);

    // use the data director of the layout and listen to it
    setDataDirector(getPivotTableLayout().getDataDirector());
    getDataDirector().addDataDirectorListener(this);

    //
    // disable the panel when the binding has no iterator
    //
    IteratorBinding iterator = getControlBinding().getIteratorBinding();
    if (null == iterator) {
      // Without an iterator the whole panel, children included, is disabled, but it is still fully
      // built.
      GuiUtils.setEnabled(this, false);
    }

    //
    // if there is a picker panel, add it to the panel
    //
    if (this.getDataSourcePickerPanel() != null) {
      this.add(getDataSourcePickerPanel(), BorderLayout.NORTH);
    }

    // register the listeners of this panel
    initializeListeners();
    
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
   * Finds the edge that carries the data item, checking rows first, then columns, then pages. The
   * codes do not follow that order: rows give 1, columns 0 and pages 2, matching the slots used by
   * initEdgeLayout. The result is -1 when there is no data map or no edge holds a data item.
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
   * Builds the edge array from the data map and sorts its edges into the data points edge and the
   * category edges. Only slots 0 (column), 1 (row) and 2 (page) are filled here; the other two
   * stay null. Edges are handled in column, row, page order, so when more than one edge holds a
   * data item, the last one handled wins. For example, a data item on both the column and page
   * edges leaves the page edge as the data points edge and sets the data point index to 2.
   */
  protected Edge[] initEdgeLayout(DataMap dataMap) {
    Edge[] edgeLayout = new Edge[5];
    Edge edgeColumn,edgeRow,edgePage;
    DataItem dataItem;
    List<Edge> listCategoryEdges = getCategoryEdges();
    // The category list is cleared and refilled on every call, so this depends on
    // getCategoryEdges() never returning null. initEdgeLayoutOld covers that case by creating the
    // list itself.
    listCategoryEdges.clear();

    if(dataMap != null) {

      dataItem=null;

      edgeColumn = appendEdge(dataMap, 0);
      edgeRow = appendEdge(dataMap, 1);
      edgePage = appendEdge(dataMap, 2);

      // An edge holding a data item becomes the data points edge;
      // the other edges are category edges.
      //
      if (edgeColumn != null) {
        // This first sets the data points edge from the current data point flag. A data item found
        // on the edge just below then overrides that choice.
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

    // After this step the data points edge always holds a data item. A new binding always gets a
    // fresh default item, even if one was already present. An existing binding gets a default item
    // only when it has none.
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
        // The loop walks backwards because removing a child shifts the later entries of the child
        // node list. Walking forwards would skip the node after each one removed.
        for(int nIndex = nCount-1; nIndex >= 0; nIndex--) {
          nodeChild = nodeListChildren.item(nIndex);
          bRemove = false;
          // Every child of the edge is cast to Element, so the edge must hold only element
          // children. A child is removed when its "value" attribute equals any entry of the list.
          // Duplicates in the list have no extra effect.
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

    if(getHierarchies() != null) {
      List<String> listChildren = getHierarchies().getChildren();
      //
      // remove the hierarchy children from the data points edge and the other edge
      //
      removeItems(getDataPointsEdge(),listChildren);
      removeItems(getNoDataPointsEdge(),listChildren);
    }

    removeEmptyAggregationXML();
    removeEmptyHierarchyXML();
    removeEmptySortXML();

    return bValid;
  }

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

  protected boolean removeEmptyDrillXML()
  {
    getDataMap().dumpElementStructure("PivotTableRowsetPanel: [start] removeHierarchiesAndDrillsFromXML()");
    DataMap dataMap = getDataMap();
    if(dataMap != null)
    {
      
      // Unlike the other removeEmpty methods, this one removes hierarchies and drills without
      // checking whether they are empty. The cached models are also set to null so the panel does
      // not keep pointing at removed elements.
      dataMap.removeHierarchies();
      dataMap.removeDrills();
      setHierarchies(null);
      setDrills(null);
    }
    getDataMap().dumpElementStructure("PivotTableRowsetPanel: [end] removeHierarchiesAndDrillsFromXML()");
    return true;
  }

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
    boolean bIsEmpty = true;
    LayoutDataSource layoutDataSource = this.getDataSource();

    if(layoutDataSource != null)
    {
      List listEdgePage=null,listData,listEdgeColumn,listEdgeRow;

      // Page entries are counted only when the page edge is not empty. Otherwise the page list
      // stays null and counts as empty.
      if (!isPageEdgeEmpty()) {
          listEdgePage=layoutDataSource.getEdgeLayerData(4);
        }

      // Index -1 returns the data points, 0 the column edge, 1 the row edge and 4 the page edge.
      listData=layoutDataSource.getEdgeLayerData(-1);
      listEdgeColumn=layoutDataSource.getEdgeLayerData(0);
      // The data labels entry is dropped before the size check, so an edge that holds only that
      // entry counts as empty. For example, a column list of just the data labels entry becomes a
      // list of size 0.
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

    // This always returns a new list and never null, even for null input. The input list is left
    // unchanged. For example, [A, labels, B] becomes [A, B].
    List<String> listEdgeNew = new ArrayList<>();
    if (listEdge != null)
    {
      String strDataLabels = getDataLabels();
      int nSize = listEdge.size();
      for (int nIndex = 0; nIndex < nSize; nIndex++)
      {
        // Comparing on strDataLabels means getDataLabels() must not return null when the list is
        // non-null.
        if (strDataLabels.equals(listEdge.get(nIndex)) == false) {
            listEdgeNew.add(listEdge.get(nIndex));
        }
      }
    }
    return listEdgeNew;
  }

  public void removeSortsFromXML() {
    getDataMap().dumpElementStructure("PivotTableRowsetPanel: [start] removeSortsFromXML()");
    DataMap dataMap = getDataMap();
    if(dataMap != null) {
      // Sorts are removed whether or not they are empty, and the cached model is cleared to match.
      dataMap.removeSorts();
      setSorts(null);
    }
    getDataMap().dumpElementStructure("PivotTableRowsetPanel: [end] removeSortsFromXML()");
  }

  public void removeHierarchiesAndDrillsFromXML() {
    getDataMap().dumpElementStructure("PivotTableRowsetPanel: [start] removeHierarchiesAndDrillsFromXML()");
    DataMap dataMap = getDataMap();
    if(dataMap != null) {
      // Hierarchies and drills are removed whether or not they are empty, and both cached models
      // are cleared to match.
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
 
} // PivotTableRowsetPanel
