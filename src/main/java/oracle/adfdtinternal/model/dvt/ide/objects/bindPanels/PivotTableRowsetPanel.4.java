package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.BindingDataDirectorListener;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.DvtAttributeList;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.PivotTableLayout;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ComboColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollectionSummaryPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ValueListCellRenderer;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.util.StringUtils;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.StructureDefinition;
import oracle.ide.help.HelpSystem;
import oracle.javatools.ui.Colors;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PivotTableRowsetPanel extends BaseRowsetBindPanel 
            implements ItemListener, ActionListener, BindingDataDirectorListener
{
  private JPanel         _valuePanel;
  

  protected JTabbedPane  _tabbedPane;
  
    
  
  private String         ROW_DETAILS;             

  private String         COLUMN_DETAILS;             

  private String         DATA_AGGREGATION;             

  
  protected boolean inRedisplayPanel = false;  
  
 
  /**
   * Returns the first direct child whose local name is pivotFilterBar and whose modelName
   * attribute equals strModelName, or null if there is none or either argument is null. Only
   * direct children are searched.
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
          // Once a match is found, later children are skipped but the loop still runs to the end.
          if (nodeFound == null)
          {
            nodeChild = childNodes.item (i);
            DvtBaseElementObject.logMessageDebug ("Child: " + nodeChild.getNodeName ());
            if (nodeChild != null && "pivotFilterBar".equals (nodeChild.getLocalName ()))
            {
              // look at the attributes
              NamedNodeMap namedNodeMap = nodeChild.getAttributes ();
              // The attribute map is assumed to be non-null because the node is an element matched
              // by its local name.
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

  
  
  private JPanel         m_jPanelCategory = null;
  private JPanel         m_jPanelData = null;
  private JPanel         m_jPanelAggregate = null;
  private JPanel         m_jPanelPageEdge = null;

  
  
    
  
  protected void setPageEdgePanel(JPanel jPanelPageEdge)
  {
    m_jPanelPageEdge = jPanelPageEdge;
  }

  public JPanel getPageEdgePanel()
  {
    return m_jPanelPageEdge;
  }
  
  public boolean isPageEdgeEmpty()
  {
    boolean bIsPageEdgeEmpty = true;
    
    if (isIncludePageEdge())
    {
      // The page-edge panel is cast to PickValuesRowPanel; it counts as empty when page edges are
      // excluded or no panel is set.
      PickValuesRowPanel pickValuesRowPanel = (PickValuesRowPanel)(Object)getPageEdgePanel ();
      
      if (pickValuesRowPanel != null)
        bIsPageEdgeEmpty = pickValuesRowPanel.isEmpty ();
    }

    return bIsPageEdgeEmpty;
  }
  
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
  
  
  
  
  
  private JPanel _initLayoutPanel (JPanel panel)
  {
    JPanel jPanelLayout = panel;
    
    // Chooses the old tabbed layout or the wizard layout depending on isUseWizard.
    if (!isUseWizard ())
      jPanelLayout = _initLayoutPanelOld (panel);
    else
      jPanelLayout = _initLayoutPanelNew (panel);
    
    return jPanelLayout;
  }
  
  protected GridBagConstraints getDefaultConstraints()
  {
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new Insets(2, 2, 2, 2);
    // Shared constraints: the first cell, filling horizontally, anchored to the top left, with a
    // 2-pixel inset on every side.
    return gridBagConstraints;
  }
  
  
  
  @Override 
  public Object[] getAttributeDefinitions ()
  {
    // Cached after the first non-empty lookup; a null or empty result is looked up again on the
    // next call.
    if (m_attributeDefinitions == null ||m_attributeDefinitions.length == 0)
    {
      StructureDefinition sDef = getDefinition (getControlBinding().getIteratorBinding());

      List<AttributeDefinition> _attrDef = ADFmUtils.getAttributeDefinitions(sDef,true);
      if (_attrDef != null)
        m_attributeDefinitions =  _attrDef.toArray() ;
    }
    return m_attributeDefinitions;
}

  private Object[]      m_attributeDefinitions = null;
  private String[]      m_attributeMembers= null;
  
  @Override
  public String[] getMembers() 
  {
    // Also cached; when no definition or members are found, an empty array is stored, so callers
    // never get null. Because the cache is empty, it is refreshed on the next call.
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
  

  private JPanel createAttributePanel (final PivotTableLayout layout)
  {
    JPanel panel = new JPanel ()
    {
      // The width is the widest member name measured in the panel font, with 150 pixels as the
      // minimum; the height comes from the layout. A member 220 pixels wide gives a width of 220.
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

      // Minimum and maximum both equal the preferred size, so layouts cannot stretch or shrink the
      // attribute list.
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
    setDvtAttributeList (dvtAttributeList);

    JScrollPane scrollPane = new JScrollPane (getDvtAttributeList());
    panel.add (scrollPane, BorderLayout.CENTER);
    
    return panel;

  }
  
  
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

  private PivotTableEdgePanel _dataPointsTableNameValue=null;
  public PivotTableEdgePanel getDataPointsTableNameValue()
  {
    return _dataPointsTableNameValue;
  }

  protected void initPanelsOld()
  {
    setCategoryPanel (_initCategoryPointsEdge ());  
    setDataPanel (_initDataPointsEdge ()); 
    setAggregatePanel (_initAggregatePanel ());

  }


  
  protected void initPanelsNew()
  {

    // The data-points edge is appended to the list returned by getCategoryEdges, so the categories
    // panel gets every non-page edge; if that list is shared, it is modified in place.
    List<Edge> listEdges = getCategoryEdges ();

    if (listEdges != null && getDataPointsEdge () != null)
    {
      listEdges.add (getDataPointsEdge ());
    }
    
    CategoriesPanel categoriesPanel = new CategoriesPanel (listEdges);
    categoriesPanel.initialize();
    if (categoriesPanel != null)
    {
      // The category collection now comes from the categories panel, so getRowIndex reads rows
      // from that panel's collection.
      _noDataPointsCollection = categoriesPanel.getRowsetCollection ();
    }
    
    setCategoryPanel (categoriesPanel);
    setDataPanel (_initDataPointsEdgeNew ());
    
    // The filter bar is set up before the first reload, and the data-point edge is reloaded before
    // the category edge.
    initPivotFilterBar ();
    
    // First time load
    reloadDataPointEdge ();
    reloadCategoryPointEdge ();
    
  }
    
  protected void _initTabbedPane ()
  {
    initPanelsOld ();
    
    // The tab order depends on where data points sit: on the row edge, the category panel takes
    // the column tab; otherwise the data panel does. The aggregation tab is always third, at
    // mnemonic index 2.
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

  
  protected int  getRowIndex(DvtRow row)
  {

    // Returns -1 if the row is not in the category collection; that index becomes the target layer
    // for pivots.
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
        
        
        // Each deleted row's layer name (column 0) is pivoted away from the category edge to edge
        // value 4 before the rows leave the collection, because the name can no longer be read
        // from the row once it is gone.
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
        // The rows are deleted only after every pivot call has run, and the layout panel is then
        // redrawn.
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
          // Only column 0, the layer attribute, triggers pivoting; the label column and any others
          // are stored as plain row values.
          if (column == 0)
          {
            // save the current value for the layer name
            String olayerName = (String)row.getValue (column);
            
            super.setRowValue (row, column, aValue);

            // The target edge and the row's position are read after the new value is stored, so
            // the new attribute is pivoted into the same slot the old one held.
            int toEdge = PivotTableRowsetPanel.this.getCategoryPointsEdgeValue ();
            int toLayer = PivotTableRowsetPanel.this.getRowIndex (row);
            
            // use the original layer name not the changed one.
            if (olayerName != null && olayerName.length () > 0)
            {
              // inRedisplayPanel stays true only while the old layer goes to the page edge, and
              // the finally block clears it even if the pivot throws.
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


    JPanel cpanel = new JPanel(new BorderLayout(0, 5));


    Object valueAttribute = null;
    boolean dynamic = false;
    // A "value" attribute on the data item means the name-value-pair (dynamic) mode; the qualifier
    // and value combos are then filled from it before the table is built.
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
    
    updateSummaryPanel (_dataPointsTable, jLabelDataValues);
    
    cpanel.add(_dataPointsTable, BorderLayout.CENTER);

 
    // In typed-attribute mode the rowset is fixed; it can be edited only in dynamic mode.
    _dataPointsTable.setRowsetFixed(!dynamic);

        
    // Listeners are added after the combos are filled, so filling them during setup does not fire
    // item events into this panel.
    _valueTypeCombo.addItemListener(this);
    _valueCombo.addItemListener(this);
    
    updateLayout (dynamic);
    
    return cpanel;
  

  }

  /**
   * The two boolean flags are ignored; unlike the two-argument version, this one does not refresh
   * the summary.
   */
  private void updateSummaryPanel(BaseEdgePanel baseEdgePanel, JLabel jLabel, 
                                         boolean bShowControlBar, 
                                         boolean bShowButtonBar)
  {
    if (baseEdgePanel != null)
    {
      baseEdgePanel.getDvtCollectionSummaryPanel ().setLabelComponentWithTitleBar(jLabel);
    }
  }


   private void updateSummaryPanel(BaseEdgePanel baseEdgePanel, JLabel jLabel)
   {
     if (baseEdgePanel != null)
     {
       baseEdgePanel.getDvtCollectionSummaryPanel ().setLabelComponentWithTitleBar(jLabel);
       
       baseEdgePanel.getDvtCollectionSummaryPanel ().updateSummaryPanel();
   
     }
   }


  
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

    // The radio buttons and value panel are set to match the mode found, before the action
    // listeners are attached, so setting them does not fire events.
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

  
  public DataItem getDataItem()
  {
    DataItem dataItem = getDataPointsEdge().getDataItem();
    return dataItem;
  }

    
}
