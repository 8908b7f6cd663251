package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.dvt.objects.Pages;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.view.ui.collection.Collection;
import oracle.adfdt.view.ui.collection.CollectionPanelDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.BindingDataDirectorListener;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ComboColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollectionSummaryPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.TextColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.PivotTableEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.ControlBar;
import org.w3c.dom.Node;

public class PivotTableRowsetPanel extends BaseRowsetBindPanel implements ItemListener, ActionListener, BindingDataDirectorListener {

    // Strings for aggregate functions
    public static final String FUNCTION_AVERAGE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_AVERAGE");
    public static final String FUNCTION_COUNT = DvtBindingResources.getResource("PIVOT_TABLE_AGG_COUNT");
    public static final String FUNCTION_MAX = DvtBindingResources.getResource("PIVOT_TABLE_AGG_MAX");
    public static final String FUNCTION_MIN = DvtBindingResources.getResource("PIVOT_TABLE_AGG_MIN");
    public static final String FUNCTION_STDDEV = DvtBindingResources.getResource("PIVOT_TABLE_AGG_STDDEV");
    public static final String FUNCTION_SUM = DvtBindingResources.getResource("PIVOT_TABLE_AGG_SUM");
    public static final String FUNCTION_VARIANCE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_VARIANCE");

    private Edge _aggregateEdge;
    private RowsetCollection _aggregateCollection;
    private DvtCollectionSummaryPanel _aggregatePanel;
    private AggregateTableDecorator _aggregateDecor;
    
    private JButton m_aggregateAll;
    
    private static final String LOCATION_AFTER = DvtBindingResources.getResource("PIVOT_TABLE_AGG_AFTER");
    private static final String LOCATION_BEFORE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_BEFORE");
    private static final String LOCATION_REPLACE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_REPLACE");

    // The toolbar we are using for the aggr list previews
    protected ControlBar m_toolbar;

    protected boolean inRedisplayPanel = false;
    
    class AggregateSummaryPanel extends DvtCollectionSummaryPanel {
        public AggregateSummaryPanel(Collection collection, CollectionPanelDecorator decorator)
        {
          super(collection, decorator);
        }

        protected void addToButtonBar(Container buttonBar)
        {
          
          // Keeps the toolbar that is handed to the summary panel so the "aggregate all" button
          // can be added to it later. This runs from inside the superclass constructor, before any
          // field initialisers of this inner class.
          m_toolbar = (ControlBar)buttonBar;
                                             
          super.addToButtonBar(buttonBar);
        }
    }

    protected enum RemoveAggregateActionType
    {
        REMOVE,
        PIVOT,
        VALIDATE
    }
    
    
    
    /* Find the edge layouts dataLabels list exists on */
    protected int findDataLabelsEdgeLayout()
    {
      // Returns 2, 1 or 0 for the first edge whose layer list holds the data labels, searched in
      // that order, or -1 if none holds them or there is no data source. For example, labels found
      // on both edges 1 and 0 give 1.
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
      if (dataChangedEvent != null)
      {
        DataItem dataItem = null;
        // The page edge's DataItem is read before removePages, because removal discards it and it
        // may hold pivot information that must be restored.
        Edge edgePage = getEdge (getDataMap(), 2);
        if (edgePage != null)
        {
          // Save the dataItem off. This may be pivot info for pages... 
          dataItem = edgePage.getDataItem();
        }
        
        // Set some flags to check for data labels swapping
        int nEdgeDataLabels = getDataPointsEdgeValue();
        int nEdgeDataLabelsLayout = findDataLabelsEdgeLayout();
        // Compares the edge recorded for the data labels with where the layout actually put them;
        // a mismatch means the user pivoted the labels.
        boolean bIsDataLabelsSwapped = nEdgeDataLabelsLayout != nEdgeDataLabels;
        
        // Remove all the old page children and attributes
        getDataMap().dumpElementStructure("updatePages (DataChangedEvent): Before Pages removal.");
        // Pages are rebuilt from scratch. If the new layer list for edge 2 is null or empty, no
        // Pages element is recreated.
        getDataMap().removePages();
        setPages(null);
        getDataMap().dumpElementStructure("updatePages (DataChangedEvent): After Pages removal.");
    
        // Refresh the pages items
        String[] strItemValues = getLayerList(dataChangedEvent.getDataAccess(), 2);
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
          // When the data labels are the first layer on the edge, the node is inserted as the
          // first child rather than set, so existing pivot info elements stay in place. With no
          // children, or labels elsewhere, setDataItem is used instead.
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
        getDvtAttributeList().updateListModel(getLayerList(e.getDataAccess(), 4));
    }
    
    /**
     * Called from the rowset layout editor to allow being notified of pivots.
     */
    public boolean pivotOK (int fromEdge, int toEdge, String fromLayerName, String toLayerName)
    {
      boolean pivotOK = true;
      if (fromEdge != toEdge && _aggregateCollection != null)
      {
          // A pivot between edges 0 and 1 (columns and rows) never touches aggregates and is
          // always allowed. Only moves to or from edge 4 or -1 can drop aggregated attributes.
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
              // If fromRow is null here, null is added to the list; removeAggregateValues does not
              // skip nulls.
              if (toEdge == 4 || toEdge == -1)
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

    protected void setReloadItems(boolean flag)
    {
        // The flag is inverted: a reload in progress means the panel is not being redisplayed.
        inRedisplayPanel = !flag;
    }
    
    protected String getGroupAttributeNotNullErrorMessage()
    {
      String messageKey = null;
      // The messages name the edge opposite to the data points edge: column when data points are
      // on rows, row otherwise.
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
        getDataMap().dumpElementStructure("PivotTableRowsetPanel: validateEditPanel(CubicHierEditor)");
        List<String> invalidAttrs =  new ArrayList<String>();
        
        if (_aggregateCollection != null)
        {
            // check the aggregate attribute
            List aggregateList = _aggregateCollection.getItems();            
            // Rows with an empty attribute are deleted without asking. Rows whose attribute is on
            // neither the row nor the column edge need user confirmation.
            List<DvtRow> aggNoAttrList =  new ArrayList<DvtRow>();

            List<String> attrsInLayout =  new ArrayList<String>();
            
            // This assumes the data map always has "columns" and "rows" edges; only their item
            // lists may be null.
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
                   // Passing Item[] makes the deletion go through the collection override, which
                   // also refreshes the "aggregate all" button.
                   _aggregateCollection.delete((oracle.adfdt.view.ui.collection.Item[])aggNoAttrList.toArray(new oracle.adfdt.view.ui.collection.Item[aggNoAttrList.size()]));
                }
            }
        }
        
        if (invalidAttrs.size() > 0)
        {
            // If the user declines removal, the veto stops the edit. The exception message is
            // null.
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
        super.saveToDef(editor, false);
        getDataMap().dumpElementStructure("PivotTableRowsetPanel: saveToDef (CubicHierEditor)");
        // check to see if there are any aggregations 
        if (editor != null && !editor.isCalledFromPreview())
        {
          // This runs only for a real save, not a preview. It assumes _aggregateEdge is still set,
          // and clearing it means a second save would fail here.
          List aggregateList = _aggregateEdge.getItems();
          if (isAggregateListEmpty(aggregateList))
          {
              // remove empty aggregate edge
              _aggregateEdge.removeFromParent(); 
              // The edge is detached from the data map and the field cleared, so an empty
              // aggregate edge is never persisted.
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
        
        // An empty list skips the dialog and returns true, so callers treat "nothing to remove" as
        // confirmed.
        int count = argList.size();
        if ( count > 0)
        {
            StringBuffer buffer = new StringBuffer();
            for( int i=0;i<count;i++)
            {
              String value = (String)((DvtRow)argList.get(i)).getValue(0);
              // Builds a comma separated attribute list, for example "Sales, Cost", which is
              // placed into the base warning text.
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
            // The action-specific explanation is appended after a blank line. An unknown type
            // gives only the base warning.
            if (messageKey != null)
                warningMessage += "\n\n"+DvtBindingResources.getResource(messageKey);
            
            String title = DvtBindingResources.getResource("PIVOT_TABLE_AGG_REMOVE_AGGREGATE_TITLE");
            
            // This assumes the owning editor is a PivotTableEditor. Rows are deleted only if the
            // user confirms.
            confirmation = ((PivotTableEditor)getEditor()).displayWarningDialog(title, warningMessage);
            if (confirmation)
            {
                _aggregateCollection.delete((oracle.adfdt.view.ui.collection.Item[])argList.toArray(new oracle.adfdt.view.ui.collection.Item[argList.size()]));
            }
        }       

        return confirmation;
    }
    
    protected boolean showAggregationMessage()
    {
        boolean confirmation = true;
        
        // All existing aggregate rows are offered for removal together; this assumes
        // _aggregateCollection has been initialised.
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
        return removeAggregateValueIfOK(attrList, RemoveAggregateActionType.REMOVE);
    }
    /**
     * Remove the aggregate values when a pivot value is removed.
     * @param List of attributes to be removed from the aggregate values.
     * @return true if ok to remove the aggregate values, false otherwise.
     */
    protected boolean removeAggregateValueIfOK(List<String> attrList, RemoveAggregateActionType type)
    {
        boolean confirmation = true;
        
        List aggregateList = _aggregateCollection.getItems();
        // When the aggregate list is empty nothing is asked and true is returned. Attributes with
        // no aggregate row are skipped silently.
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
      
        List<ColumnDefinition> columns =  new ArrayList<ColumnDefinition>();
        
        // The attribute choices come from the current members. The column attribute names
        // ("value", "aggregateType", "aggregateLocation", "aggregateLabel") are the element
        // attributes each cell is read from and written to.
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
            // Any row creation disables the "aggregate all" button, including rows built while the
            // collection loads existing items; the delete override below re-evaluates it.
            if(m_aggregateAll != null)
            {
              m_aggregateAll.setEnabled(false);
            }
          
            RowsetRow row =  new RowsetRow(columns, parentElement, curItem);
            
            // A new row gets default location "BEFORE" and function "SUM" only when the stored
            // attribute is null or empty; stored values are kept. Columns 1 and 2 are the function
            // and location columns, in the order they are added to the column list.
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
            // The button is updated only after the rows are gone, so it sees the collection
            // without the deleted items.
            super.delete(items);
            updateAggregateAllButton();
                               
          }
          
        };
        
        _aggregateDecor = new AggregateTableDecorator(columns);

        // The AggregateSummaryPanel constructor sets m_toolbar through addToButtonBar, so this
        // must run before the toolbar is used below; otherwise addAggregateAllButton receives a
        // stale or null toolbar.
        _aggregatePanel = new AggregateSummaryPanel(_aggregateCollection, _aggregateDecor);
        
        // add "aggregate all" button
        addAggregateAllButton(m_toolbar);       

        MultiLineLabel desc = new MultiLineLabel();
        desc.setTextWrapper(WordWrapper.getTextWrapper());
        desc.setText(DvtBindingResources.getResource("PIVOT_TABLE_AGG_AGGREGATE_DESC"));
        desc.setForeground(Colors.HINT_TEXT);
        // A fixed height of two rows keeps the description from resizing with its text.
        int rows = 2;
        desc.setPreferredRows(rows);
        desc.setMinimumRows(rows);
        desc.setMaximumRows(rows);
        
        // check duplicates
        boolean checkBoxSelected = true;
        // Duplicate aggregation defaults to on when the data points edge has no DataItem yet.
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
               // The DataItem is looked up again on each click, since it may have been replaced
               // after the panel was built. If none exists, the click is not stored.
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
}
