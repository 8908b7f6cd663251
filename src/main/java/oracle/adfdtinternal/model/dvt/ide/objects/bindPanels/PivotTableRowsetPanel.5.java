package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.BindingDataDirectorListener;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.LayoutDataSource;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.EdgeCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ValueListCellRenderer;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.PollingRequiredEvent;
import oracle.dss.util.WaitDataAvailableEvent;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Pivot table rowset binding panel.
 */
public class PivotTableRowsetPanel extends BaseRowsetBindPanel
    implements ItemListener, ActionListener, BindingDataDirectorListener {

  // gui stuff
  private JPanel _valuePanel;
  private JRadioButton _inRowEdgeRB;
  private JRadioButton _inColumnEdgeRB;
  protected JTabbedPane _tabbedPane;

  private int _edgeHasDataPoints = 0;

  private String ROW_DETAILS;

  private String COLUMN_DETAILS;

  private String DATA_AGGREGATION;

  protected String m_dataLabel;

  private RowsetCollection _aggregateCollection;

  /**
   * When this is set to true, no viewDataChanged processing is done.
   */
  protected boolean inRedisplayPanel = false;

 
  /**
   * Implementation of ActionListener.actionPerformed(ActionEvent).
   */
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    if ((source == _typedAttribute) || (source == _nameValuePair)) {
      boolean dynamic = _nameValuePair.isSelected();
      // The typed attribute choice means a fixed rowset, so a change only takes effect when the
      // new mode differs from the table's current fixed state.
      if (dynamic == _dataPointsTable.isRowsetFixed()) {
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
      boolean rowRBSelected = _inRowEdgeRB.isSelected();
      // Only an actual change of edge swaps the edges; choosing the edge that already holds data
      // points just brings its tab to the front.
      if (rowRBSelected != isDataPointOnRowEdge()) {
        // Edge index convention used throughout: 0 columns, 1 rows, 2 pages.
        setDataPointOnEdge(rowRBSelected? 1 : 0);
        toggleEdgeDetails();
        redrawLayoutPanel();
      }
      else {
        // The rows button maps to tab index 1 and the columns button to tab index 0, the same as
        // in toggleEdgeDetails().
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
          // A qualifier needs a companion value attribute, so a single space is used when none is
          // set yet.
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

      // The redraw is skipped only when both qualifier and value are null; with no data item, the
      // panel is still redrawn but nothing is stored.
      if ((strQualifier != null) || (strValue != null)) {
        if (dataItem != null) {
          // Both attributes are cleared before they are reset, so a null qualifier or value from
          // the combos removes the old setting rather than leaving it behind.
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
    super.iteratorBindingChanged(dataSourceChangeEvent);

    // The flag is raised after the super call, so itemStateChanged and viewDataChanged ignore the
    // events fired while the panel is being rebuilt and cleared.
    m_bInIteratorBindingChanged = true;

    if (getControlBinding().getIteratorBinding() != null) {
      GuiUtils.setEnabled(this, true);
    }

    // Remove binding nodes.
    getControlBinding().removeChildNodes();

    // Clear items.
    _comboModel = null;
    // The combos are dropped before initialize() so that the rebuilt panel creates new ones bound
    // to the new iterator.
    _valueTypeCombo = null;
    _valueCombo = null;

    // Remove all the objects.
    removeAll();
    
    // Now actually reconstruct the panel.
    initialize();

    // remove all stale and now invalid data
    _noDataPointsCollection.removeAllItems();
    _dataPointsTable.removeAllItems();

    if (_aggregateCollection != null) {
      _aggregateCollection.removeAllItems();
    }

    validate();

    // The flag is cleared only on a normal return; an exception thrown earlier would leave event
    // handling suppressed.
    m_bInIteratorBindingChanged = false;
  }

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

      // -1 means the data labels are not in the target edge's layer list; a value of 0 means they
      // lead that edge.
      int nDataLabelIndex = -1;

      // Retrieve the existing to-layout
      List<String> listAttributes = getDataSource().getEdgeLayerData(nEdgeTo);
      if (listAttributes != null) {
        nDataLabelIndex = listAttributes.indexOf(getDataLabels());
      }

      // set the new dataItem
      Node nodeFirst = edgeTo.getFirstChild();
      // If the data labels come first on the target edge, the saved node is placed in front of the
      // existing first child so that document order matches the layout. Otherwise setDataItem
      // decides where it goes.
      if ((nDataLabelIndex == 0) && (nodeFirst != null)) {
        if (nodeData != null) {
          edgeTo.insertBefore(nodeData, nodeFirst);
        }
      }
      else if (dataItem != null) {
        edgeTo.setDataItem(dataItem);
      }

      // The panel's record of the data points edge is updated even if no data item was moved.
      setDataPointsEdge(edgeTo);
      setDataPointOnEdge(nEdgeTo);
    }
  }

  protected void toggleEdgeDetails() {
    if (_tabbedPane != null) {
      Component columnPanel = _tabbedPane.getComponentAt(0);
      Component rowPanel = _tabbedPane.getComponentAt(1);
      Component aggregatePanel = _tabbedPane.getComponentAt(2);
      // Capture all three tab components before removeAll(), since getComponentAt no longer works
      // once the tabs are gone; the method assumes exactly three tabs exist.
      _tabbedPane.removeAll();
      // The column-details title is re-added over the former row panel and the row-details title
      // over the former column panel, so the titles stay in place while the two panels trade
      // positions.
      _tabbedPane.addTab(StringUtils.stripMnemonic(COLUMN_DETAILS), rowPanel);
      _tabbedPane.setMnemonicAt(0, StringUtils.getMnemonicKeyCode(COLUMN_DETAILS));
      _tabbedPane.addTab(StringUtils.stripMnemonic(ROW_DETAILS), columnPanel);
      _tabbedPane.setMnemonicAt(1, StringUtils.getMnemonicKeyCode(ROW_DETAILS));
      _tabbedPane.addTab(StringUtils.stripMnemonic(DATA_AGGREGATION), aggregatePanel);
      _tabbedPane.setMnemonicAt(2, StringUtils.getMnemonicKeyCode(DATA_AGGREGATION));
    }

    // This method assumes both getDataPointsEdge() and getNoDataPointsEdge() are non-null, because
    // they are dereferenced here with no check.
    getDataPointsEdge().dumpElementStructure("Before: toggleEdgeDetails() [DataPointsEdge]");
    getNoDataPointsEdge().dumpElementStructure("Before: toggleEdgeDetails() [NoDataPointsEdge]");

    // swap DataPoints & NoDataPoints
    List<Node> noDataTempNodes = copyEdgeNodes(getNoDataPointsEdge());
    getNoDataPointsEdge().removeChildNodes();
    Element noDataElement = getNoDataPointsEdge().getElement();


    List<Node> dataTempNodes = copyEdgeNodes(getDataPointsEdge());
    getDataPointsEdge().removeChildNodes();
    Element dataElement = getDataPointsEdge().getElement();

    // Each edge is re-initialized from the other edge's element, so the data points edge and the
    // no-data-points edge exchange their underlying DOM elements.
    getDataPointsEdge().initializeFromElement(getDataPointsEdge().getTransactionManager(), noDataElement);
    getNoDataPointsEdge().initializeFromElement(getNoDataPointsEdge().getTransactionManager(), dataElement);

    // The no-data-points edge gets its own old children back, now under what used to be the data
    // edge's element, and the data edge likewise.
    for (Node node : noDataTempNodes) {
      getNoDataPointsEdge().appendChild(node);
    }

    for (Node node : dataTempNodes) {
      getDataPointsEdge().appendChild(node);
    }

    getDataPointsEdge().dumpElementStructure("After: toggleEdgeDetails() [DataPointsEdge]");
    getNoDataPointsEdge().dumpElementStructure("After: toggleEdgeDetails() [NoDataPointsEdge]");

    if (_tabbedPane != null) {
      // Select the tab that now shows the data points edge: index 1 when data points are on rows,
      // index 0 otherwise.
      _tabbedPane.setSelectedIndex(isDataPointOnRowEdge() ? 1 : 0);
    }
  }


  
  private JPanel _initValuePanel() {
    JPanel subpanel = new JPanel();
    subpanel.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 0));

    // qualifier combo
    _valueTypeModel = new DefaultComboBoxModel<String>((getMembers()));
    _valueTypeCombo = new JComboBox<String>(_valueTypeModel);
    _valueTypeCombo.setRenderer(
      new ValueListCellRenderer(getAttributeDefinitions()));
    // An index of -1 leaves the combo with no selection, so no qualifier is applied until the user
    // chooses one.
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
    Edge theEdge = null;
    // The data points edge and the category edge are always opposite each other: data points use
    // "rows" exactly when isDataPointOnRowEdge(), and categories use "rows" otherwise.
    if ((dataPointEdge && isDataPointOnRowEdge())
        || (!dataPointEdge && !isDataPointOnRowEdge())) {
      // A new binding always gets a freshly created default edge; an existing binding reuses its
      // edge and creates one only if it is missing.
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

    // The edge is appended even if it was fetched from the map and is already there.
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
      // Any index other than 0 to 2 yields null; callers must handle that case.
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
      
      // Indices outside 0 to 2 return null and append nothing.
      if (edge != null) {
        dataMap.appendChild(edge);
      }
    }
    return edge;
  }
  
  protected boolean isDataPointOnRowEdge() {
    // _edgeHasDataPoints holds an edge index: 0 columns (the default), 1 rows, 2 pages.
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

  protected void setDataPointOnRowEdge(boolean onRow) {
    _edgeHasDataPoints = onRow? 1 : 0;
  }

  public String getDataLabels() {
    if (m_dataLabel == null) {
      // The data label string is cached when first requested and never refreshed afterward.
      m_dataLabel = this.getDataSource().getDataLabels();
    }
    return m_dataLabel;
  }

  public String[] getLayerList(DataAccess dataAccess, int edge) {
    List list = getDataSource().getEdgeLayerData(edge);
    // This assumes getEdgeLayerData returns non-null for the given edge; the dataAccess argument
    // is not used.
    return (String[])list.toArray(new String[list.size()]);
  }

  protected EdgeCollection getDataPointsCollection() {
    return _dataPointsTable.getCollection();
  }

  protected int getDataPointsEdgeValue() {
    return _edgeHasDataPoints;
  }

  protected int getCategoryPointsEdgeValue() {
    // Categories sit on the edge opposite the data points. If data points are on pages (2), this
    // still returns 1.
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

  protected void reloadDataPointEdge(boolean bUpdateXML) {
    List<String> dimList = this.getDataSource().getEdgeLayerData(getDataPointsEdgeValue());
    // Edge index -1 is passed here to fetch the data layer list, separate from the dimension
    // edges.
    List<String> dataList = getDataSource().getEdgeLayerData(-1);
    List listDataItems = (getDataItem() != null) ? getDataItem().getItems() : null;
    getDataPointsCollection().setBaseElement(getDataPointsEdge());
    getDataPointsCollection().loadFromLayerList(dimList, dataList, getDataLabels(), bUpdateXML, listDataItems);
  }

  protected void reloadCategoryPointEdge() {
    if (getDataSource() != null) {
      int nEdgeCount = getDataSource().getEdgeCount();
      List<String> listEdge = null;
      List<RowsetRow> listRowSetRow = new ArrayList<RowsetRow>();
      for (int nEdge = 0; nEdge < nEdgeCount; nEdge++) {
        // Edge index 4 is the hidden edge; it is also the index passed to getLayerList for the
        // hidden attribute list.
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

      // The collection is replaced with the rows gathered from every non-empty visible edge, so
      // edges with no layers contribute nothing.
      _noDataPointsCollection.setItems(listRowSetRow);

    }

  }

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

    public void viewDataChanged(DataChangedEvent dataChangedEvent) {
      // no data processing while in the middle of a pivot switch
      // or in the middle of an iterator binding change
      if ((inRedisplayPanel) || (m_bInIteratorBindingChanged)) {
        return;
      }

      getDataMap().dumpElementStructure("PivotTableRowsetPanel: [before] viewDataChanged(DataChangedEvent)");
      
      // A page change that comes along with row, column or hidden changes is handled fully here.
      // It uses reloadDataPointEdge(false) so that the XML of the data change edge is kept, then
      // returns early and skips validate().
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
          // A layer list is assumed to be present for the category edge; a null list would throw
          // here.
          List<String> dimList = this.getDataSource().getEdgeLayerData(getCategoryPointsEdgeValue());
          int dataLabelIndex = dimList.indexOf(getDataLabels());
          
          // When data labels are not on the category edge, both edges simply reload.
          if (dataLabelIndex == -1) { // Data Labels are not on the Category Edge
            reloadDataPointEdge();
            reloadCategoryPointEdge();
          
          } else {
          
            // figure out if the DataLabels have been swapped or not
            int nEdgeDataLabels = getDataPointsEdgeValue();  // from UI
            int nEdgeDataLabelsLayout = findDataLabelsEdgeLayout(); // from DataMap
  
            // When the UI's data points edge differs from where the data map's layout now puts the
            // data labels, the labels are moved to match the layout.
            boolean bIsDataLabelsSwapped = (nEdgeDataLabelsLayout != nEdgeDataLabels);
            if (bIsDataLabelsSwapped) {
              swapDataLabels(nEdgeDataLabels, nEdgeDataLabelsLayout);
              
              // update Categories panel but don't zap data change Edge nodes
              updateCategoriesPanel(getDataSource());
  
              reloadDataPointEdge();
              reloadCategoryPointEdge();
            }
  
            // Once an existing layout has been reconciled, later edge lookups reuse the data map's
            // edges rather than creating default ones.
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

        if (dataChangedEvent.isHiddenDirty()) {
          getDvtAttributeList().updateListModel(getLayerList(
              dataChangedEvent.getDataAccess(),4));
        }
        
        // This branch is reached only without row, column or hidden changes, because those
        // combinations with a page change already returned early.
        if (dataChangedEvent.isPageDirty()) {
          reloadCategoryPointEdge();          
        }

      validate();
      getDataMap().dumpElementStructure("PivotTableRowsetPanel: [after] viewDataChanged(DataChangedEvent)");
    }

    protected void clearCategoriesPanel() {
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
                  // Only item nodes are removed, so the edges and the collection stay in place for
                  // reuse.
                  edge.removeItemNodes();
                }
              }
            }
          }
        }
      }
    }
    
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
    
    protected List<Edge> getCategoryEdges(LayoutDataSource layoutDataSource) {
      List<Edge> listEdges = new ArrayList<Edge>();
      if (layoutDataSource != null && getDataMap() != null) {
          List<String> listAttributes = null;
          int nDataLabelsIndex = -1;
          // pages edge
          listAttributes = layoutDataSource.getEdgeLayerData(2);
          if (listAttributes != null && !listAttributes.isEmpty()) {
            nDataLabelsIndex = listAttributes.indexOf(getDataLabels());
            // An edge counts as a category edge unless its only layer is the data labels; an edge
            // that holds data labels along with other layers is still included.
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
  
}
