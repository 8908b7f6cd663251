package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SpringLayout;
import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Hierarchies;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.dvt.objects.Pages;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.BindingDataDirectorListener;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.LayoutDataSource;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.PivotTableLayout;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ValueListCellRenderer;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.javatools.ui.Colors;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PivotTableRowsetPanel extends BaseRowsetBindPanel
  implements ItemListener, ActionListener, BindingDataDirectorListener 
{
    private boolean m_bUseWizard = false;
    private boolean m_bIncludePageEdge = true;
    private JPanel m_jPanelLayout = null;
    private JPanel m_jPanelLayoutTabbed = null;
    private JButton m_jButtonChangeDataShape  = null;
    private JButton m_jButtonPreview = null;
    private JLabel m_jLabelRowAndColumnEdges = null;
    private JRadioButton _inRowEdgeRB;
    private JRadioButton _inColumnEdgeRB;

    protected LayoutDataSource m_dataSource = new LayoutDataSource();
    private PivotTableLayout m_pivotTableLayout;
    private PivotTableLayout m_pivotTableLayoutTabbed;
    private JPanel m_listPanel;
    private JPanel m_jPanelDataNameValuePanel = null;
    private Edge[] m_edgeLayout = null;
    private PivotTableEdgePanel _dataPointsTableNameValue = null;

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
     * Every layout set here gets a new error handler; a null layout is stored without one.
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

    protected JPanel makeDataNameValuePanel() 
    {
        JPanel panelData = new JPanel();

        panelData.setLayout(new BoxLayout(panelData, BoxLayout.Y_AXIS));


        JPanel panelName = new JPanel();

        panelName.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 0));

        _valueTypeModel = new DefaultComboBoxModel<>(getMembers());
        _valueTypeCombo = new JComboBox<>(_valueTypeModel);
            
        _valueTypeCombo.setRenderer(new ValueListCellRenderer(getAttributeDefinitions()));
        // Starts with no selection, so no attribute is chosen until the user picks one.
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
        // The edge panel is built from the wizard flag as it stands at this moment, so
        // setUseWizard has to be called before this panel is made.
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

    protected boolean inRedisplayPanel = false;

    public void redrawLayoutPanel()
    {
      // Guards against re-entry, since refreshing the radio buttons and the layout can fire
      // listeners that call back into this method. The flag is cleared in finally so that a
      // failure cannot leave redraws blocked for good.
      if (inRedisplayPanel)
      {
        return;
      }

      getDataMap().dumpElementStructure("PivotTableRowsetPanel: redrawLayoutPanel()");

      try
      {
          inRedisplayPanel = true;

          setIsNewBinding(false);

          if (_inRowEdgeRB != null)
            _inRowEdgeRB.setSelected(isDataPointOnRowEdge());

          if (_inColumnEdgeRB != null)
            _inColumnEdgeRB.setSelected( ! isDataPointOnRowEdge());

          // A failure while building the layout is swallowed on purpose; the data source then
          // keeps its previous layout, and the redraw goes on with that.
          try
          {
            getDataSource().setLayout(getDataSourceLayout());
          }
          catch (Exception e)
          {
          }

          getPivotTableLayout().setLayoutContext(getDataSource());

          // Slot 4 holds the attributes not yet placed on any edge, and it feeds the available
          // attribute list.
          java.util.List list = getDataSource().getEdgeLayerData(4);

          getDvtAttributeList().updateListModel((String[])list.toArray(new String[list.size()]));

          validate();
          repaint();
      }
      finally
      {
          inRedisplayPanel = false;
      }
    }

    /**
     * Builds the five-slot layout handed to the data source: 0 columns, 1 rows, 2 pages, 4 the
     * attributes still available. Slot 3 is never filled here. As a side effect it also sets the
     * measures on the data source.
     */
    protected String[][] getDataSourceLayout(Edge[] edgeLayout) 
    {
        // columns = 0
        // rows = 1
        // pages = 2
        // dvt list = 4      
        String[][] strAttrLayout = (String[][])(new String[5][]);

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

        // The edges are read in a fixed order, column then row then page, and each call removes
        // the members it places, so a member already on an earlier edge is not placed again by a
        // later one. Slots 0, 1 and 2 stay null when an edge is empty or absent.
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
            
            // When the data item carries both a qualifier and a value attribute, those names take
            // the measure slots and are removed from the available list. A value that is blank
            // after trimming leaves only the qualifier as a single measure.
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
        
        // Once a qualifier attribute was read, the measures come from the item values of
        // getDataItem() rather than from dataList, so dataList only counts when no qualifier
        // attribute is present.
        if (strNameAttr != null) 
        {
            getDataSource().setMeasures(getItems(getDataItem()));
        }
        else 
        {
            getDataSource().setMeasures(dataList);
        }
        
        strAttrLayout[4] = (String[])listAvailAttrs.toArray((String[])new String[listAvailAttrs.size()]);

        return strAttrLayout; 
    }

    /**
     * Returns a list of Item values present in the Data Item element.
     * @param dataItem The element from which Item values should be extracted.
     * @return a list of Item values.
     */    
    protected String[] getItems(DataItem dataItem) 
    {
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
                        item = (Item)iteratorItems.next();
                        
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
            strItems = (String[])listStrItems.toArray((String[]) new String[listStrItems.size()]);
        }
        
        return strItems;
    }

    protected String[][] getDataSourceLayout()
    {
        return getDataSourceLayout(getEdgeLayout());
    }

    /**
     * Unlike the edge-based version, this places the data-points edge on rows or columns according
     * to isDataPointOnRowEdge, and it always passes dataList as the measures. The getEdgeLayout()
     * call discards its result. getDataPointsEdge() is dereferenced without a null check here.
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
        String[] pageList = getExistingLayers(availAttrs, getPages());

        attrLayout[2] = pageList;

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

        attrLayout[4] = (String[])availAttrs.toArray((String[])new String[availAttrs.size()]);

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
       * Returns the child value of the first hierarchy item whose value equals strItem, skipping
       * matches that have no node. Returns null when there are no hierarchies, when strItem is
       * null, or when nothing matches.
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
       * Returns the page item values and removes them from availAttrs. Returns null, not an empty
       * array, when pages is null or has no items.
       */
      protected String[] getExistingLayers(java.util.List<String> availAttrs, Pages pages)
      {
        String[] strPages = null;
        if (pages != null) 
        {
            java.util.List<String> listPages = pages.getItemValueList();
            if ((listPages != null) && (!listPages.isEmpty())) 
            {
                strPages = listPages.toArray((String[]) new String[listPages.size()]);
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
     * Collects the layer names under parentElem in document order and removes each from
     * availAttrs, so callers depend on the order of calls. A "data" child adds dataLabels once
     * only, and only when it is not null. Each "item" adds its value followed by its hierarchy
     * child, if it has one. Returns an empty array, never null, when nothing matches.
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
                                strLayerName = (String)list.get(nIndex);
                              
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
      return (String[])list.toArray((String[])new String[list.size()]);        
    }


    private JPanel _initLayoutPanelOld (JPanel panel)
    {
        final MultiLineLabel desc = new MultiLineLabel();
        desc.setTextWrapper(WordWrapper.getTextWrapper());
        desc.setText(DvtBindingResources.getResource("PIVOT_TABLE_CREATE_BINDING_DESC"));
        desc.setForeground(Colors.HINT_TEXT);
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

        _inRowEdgeRB.setSelected(isDataPointOnRowEdge());
        _inColumnEdgeRB.setSelected(! isDataPointOnRowEdge());

        // The group makes row and column mutually exclusive, so exactly one reflects where the
        // data labels sit.
        ButtonGroup group = new ButtonGroup();
        group.add(_inRowEdgeRB);
        group.add(_inColumnEdgeRB);

        JPanel switchPanel = new JPanel(new SpringLayout());

        JLabel switchLabel = new JLabel(DvtBindingResources.getResource("PIVOT_TABLE_DISPLAY_DATA_LABELS"), JLabel.LEFT);
        switchPanel.add(switchLabel);
        switchPanel.add(_inRowEdgeRB);
        switchPanel.add(_inColumnEdgeRB);
        
        // One row of three cells: the label and the two edge radio buttons, with a 5 pixel
        // horizontal gap.
        GuiUtils.makeCompactGrid(switchPanel, 1, 3, 0, 0, 5, 0);
        
        setPivotTableLayout(new PivotTableLayout(true));
        getPivotTableLayout().setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        String[][] attrLayout;

        // A new binding begins with every member available and the data labels alone on the column
        // edge; an existing binding rebuilds its layout from the stored edges.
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

      // The data source has to hold its layout before it is handed to the pivot table layout as
      // context.
      getDataSource().setLayout(attrLayout);

      getPivotTableLayout().setLayoutContext(getDataSource());

      getPivotTableLayout().setDescriptionText("");

      m_listPanel = createAttributePanel(getPivotTableLayout());

        GuiUtils.initializeLabel(availLabel, strLabel, getDvtAttributeList());

        JPanel layoutPanel = new JPanel(new SpringLayout());
        
        layoutPanel.add(availLabel);
        layoutPanel.add(Box.createRigidArea(new Dimension(10, 5)));
        layoutPanel.add(switchPanel);
        layoutPanel.add(m_listPanel);
        layoutPanel.add(Box.createHorizontalStrut(10));
        layoutPanel.add(getPivotTableLayout());

        // Two rows of three cells: the caption, a spacer and the switch on top, then the attribute
        // list, a strut and the layout below.
        GuiUtils.makeCompactGrid(layoutPanel, 2, 3, 0, 5, 0, 5);

        panel.add(layoutPanel);

        return panel;
    }

}
