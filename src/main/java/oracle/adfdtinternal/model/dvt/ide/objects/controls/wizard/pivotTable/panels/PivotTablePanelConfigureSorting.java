package oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import oracle.adfdt.model.dvt.objects.CategorySort;
import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.dvt.objects.SliceSort;
import oracle.adfdt.model.dvt.objects.Sorts;
import oracle.adfdtinternal.dvt.datapresdt.binding.transform.Utils;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.PivotTableRowsetPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.LayoutDataSource;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.nicetable.DvtNiceTable;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.PivotTableWizard;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.ide.help.HelpSystem;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.RichHintLabel;

/**
 * This is the panel that configures sorting for the PivotTable.
 *
 * This panel is used to configure the following:
 * 
 * (a) Only for categoryLayerSort element
 * - sliceSort.itemNames
 * - sliceSort.direction
 *
 * (b) Only for dataSort element
 * - sort.direction
 * - sort.nullFirst
 * - sort.itemName.layerAttribute
 *               .value
 */
public class PivotTablePanelConfigureSorting extends PivotTablePanel {

    private static String SEQUENCE_NULLS_FIRST = 
        DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SEQUENCE_NULLS_FIRST");

    private static String SEQUENCE_NULLS_LAST = 
        DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SEQUENCE_NULLS_LAST");

    private static String INITIAL_SORT_ORDER_ASCENDING = 
        DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_ASCENDING");

    private static String INITIAL_SORT_ORDER_DESCENDING = 
        DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_DESCENDING");

    private static String ADD_SORT = 
        DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_ADD_SORT");

    private static String DELETE_SORT = 
        DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_DELETE_SORT");

    private static String USE_ATTRIBUTE_VALUE = 
        DvtBindingResources.getResource("GROUPBY_ATTRIBUTE_DEFAULT_LABEL");

    //members
    private JComboBox m_jComboBoxAttribute = null;

    private JButton m_jButtonAdd = null;

    private JButton m_jButtonDelete = null;

    // if true, the XML element structure is dumped before and after the panels are saved
    private static boolean DEBUG_NODES = true;
    public static final String HELP_ACTION_SEE_EXAMPLES = "f1_dvt_pt_sorting_html";
    public static final String HELP_ID_SEE_EXAMPLES = "f1_dvt_pt_sorting_html#examples";

    // TabbedPane index member variables
    private static final int TABBED_INDEX_CATEGORY_SORT = 0;
    private static final int TABBED_INDEX_DATA_SORT = 1;

    //members
    protected JPanel             m_jPanelCategorySort = null;
    protected JPanel             m_jPanelDataSort = null;
    private DvtNiceTableCategorySort   m_dvtNiceTableCategorySort = null;
    private DvtNiceTableDataSort       m_dvtNiceTableDataSort = null;
    private JLabel               m_jLabelCategorySort = null;
    private JLabel               m_jLabelDataSort = null;
    private JLabel               m_jLabelInitialSortOrder = null;
    private JLabel               m_jLabelSequenceNulls = null;
    private JComboBox            m_jComboBoxInitialSortOrder = null;
    private JComboBox            m_jComboBoxSequenceNulls = null;
    private PanelDataSortButtons m_panelDataSortButtons = null;
    private JTabbedPane          m_jTabbedPane = null;

    public PivotTablePanelConfigureSorting() {
    }

    public PivotTablePanelConfigureSorting(JPanel jPanelContent) {
        setContentPanel(jPanelContent);
    }

    /**
     * Constructor
     *
     * @param pivotTableRowsetPanel The PivotTableRowsetPanel to derive parameters from.
     * @param pivotTableWizard The PivotTableWizard this panel belongs to.
     */
    public PivotTablePanelConfigureSorting(PivotTableRowsetPanel pivotTableRowsetPanel, 
                                           PivotTableWizard pivotTableWizard) {

        super(pivotTableRowsetPanel, pivotTableWizard);
        
        setContentPanel(makePivotTablePanelConfigureSorting());
    }
      
    /**
     * Initialize the panel. 
     *
     * This method is called when this panel is activated. 
     */
    @Override
    public void initialize() {

        super.initialize();

        //set the layout of this panel
        this.setLayout(new BorderLayout());
        
        //add content panel to this panel
        this.add(getContentPanel(), BorderLayout.CENTER);
    
        // Data sort controls start disabled to match the default "No Data Sorting" radio button.
        // updatePanelsfromXML enables them again when a slice sort exists. This call requires
        // makePanelDataSort to have created the labels, combo boxes and table; otherwise it throws
        // a NullPointerException.
        enableSortColumns(false);
    }

    /**
     * Invoked when this panel needs to update it's data.
     * 
     * This method moves data from the xml into the UI or vice versa.
     * 
     * @param bUpdateUI If true, update the UI. Else, update the XML.
     * 
     * @return True.
     */
    @Override
    public boolean updateData(boolean bUpdateUI) {
        
        if (bUpdateUI) {

            // update data in UI from XML
            updatePanelsfromXML();

            // update button state
            updateButtonState();
            
        } else {
        
            // if the Wizard was canceled, we don't need to update
            if (!this.isWizardCanceled()) {

                // update data in XML from UI to XML
                updateXMLfromPanels();
            }
        }
        
        //see if the data sort is valid and update the state of the wizards Next button
        setCanAdvance(isDataSortValid());
     
        return true;
    }

    /**
     * Update the panels from the xml
     *
     * @return true
     */
    protected boolean updatePanelsfromXML() {
    
        // initialize sort nodes if they don't exist
        initSorts();
    
        // update category sort panel
        updatePanelsCategorySortfromXML();
        
        // update data sort panel
        updatePanelsDataSortfromXML();

        return true;
    }

    //
    // ControlBar Buttons
    //

    /**
     * Get button "Add".
     *
     * @return button "Add"
     */
    protected JButton getButtonAdd() {
        return m_jButtonAdd;
    }

    /**
     * Set button "Add".
     *
     * @param jButtonAdd button "Add"
     */
    protected void setButtonAdd(JButton jButtonAdd) {
        m_jButtonAdd = jButtonAdd;
    }

    /**
     * Get button "Delete".
     *
     * @return button "Delete"
     */
    protected JButton getButtonDelete() {
        return m_jButtonDelete;
    }

    /**
     * Set button "Delete".
     *
     * @param jButtonDelete button "Delete"
     */
    protected void setButtonDelete(JButton jButtonDelete) {
        m_jButtonDelete = jButtonDelete;
    }

    /**
     * Get combo box "Attribute".
     *
     * @return combo box "Attribute"
     */
    protected JComboBox getComboBoxAttribute() {
        return m_jComboBoxAttribute;
    }

    /**
     * Set combo box "Attribute".
     *
     * @param jComboBoxAttribute combo box "Attribute"
     */
    protected void setComboBoxAttribute(JComboBox jComboBoxAttribute) {
        m_jComboBoxAttribute = jComboBoxAttribute;
    }

    /**
     * Checks if all item values (categoryLayerAttributes) are used
     * or selected in the category sort table view.
     *
     * @return true if all item values are used in category sort panel.
     */
    protected boolean allItemValuesUsed() {
        // initialize
        boolean bAllItemValuesUsed = true;
  
        // get available item values (categoryLayerAttributes)
        Vector<String> vstrAvailableItemValues = getItemValues(getAllNoDataItems());

        // get added item values
        List<String> listStrAddedItemValues = getAddedItemValues();

        // bail if invalid
        if (vstrAvailableItemValues == null  ||  vstrAvailableItemValues.isEmpty() ||
            listStrAddedItemValues == null) {
            return bAllItemValuesUsed;
        }

        // initialize
        Iterator<String> iteratorAvailable = vstrAvailableItemValues.iterator();
        Iterator<String> iteratorAdded = listStrAddedItemValues.iterator();
        String strAvailableItemValue = null;
        String strAddedItemValue = null;
        boolean bFound = false;

        // bail if invalid
        if (iteratorAvailable == null  ||  iteratorAdded == null) {
            return bAllItemValuesUsed;
        }

        // compare item values (layerAttributes) in category sort panel
        while (iteratorAvailable.hasNext()) {
            // get available item value
            bFound = false;
            strAvailableItemValue = iteratorAvailable.next();

            // find out if available item value was added
            while (iteratorAdded.hasNext()) {
                // look for match
                strAddedItemValue = iteratorAdded.next();
                if (strAvailableItemValue.equals(strAddedItemValue)) {
                    //indicate match
                    bFound = true;
                    break;
                }
            }

            // item value (layerAttribute) was never found
            if (!bFound) {
                bAllItemValuesUsed = false;
                break;
            }

            // reset iterator to beginning
            iteratorAdded = listStrAddedItemValues.iterator();
        }
        
        return bAllItemValuesUsed;
    }

    /**
     * Checks if item values are selected in the category sort table.
     *
     * @return true if item values are selected, false otherwise.
     */
    protected boolean areItemsSelected() {
        // initialize
        boolean bAreItemSelected = false;
        
        // bail if invalid
        DvtNiceTableCategorySort dvtNiceTableCategorySort = getTableCategorySort();
        if (dvtNiceTableCategorySort != null) {            
            bAreItemSelected = dvtNiceTableCategorySort.areItemsSelected();
        }
        
        return bAreItemSelected;
    }

    /**
     * Identifies if there are no item values available in category sort.
     *
     * @return true if there are "NO" available item values
     */
    protected boolean isNoAvailableItemValues() {

        // initialize
        boolean bNoAvailableItemValues = true;

        // get all available item values (categoryLayerAttributes)
        Vector<String> vstrAvailableItemValues = getItemValues(getAllNoDataItems());

        // bail if item values exist
        if (vstrAvailableItemValues != null  &&
            !vstrAvailableItemValues.isEmpty()) {

            bNoAvailableItemValues = false;
        }

        return bNoAvailableItemValues;
    }

    /**
     * Updates the buttons in the CategorySort Panel.
     */
    protected void updateButtonState() {

        JButton jButtonAdd = getButtonAdd();
        JButton jButtonDelete = getButtonDelete();

        // if no available items, disable both buttons and bail
        if (isNoAvailableItemValues()) {

            if (jButtonAdd != null) {
                jButtonAdd.setEnabled(false);
            }

            if (jButtonDelete != null) {
                jButtonDelete.setEnabled(false);
            }

            return;

        } else { // else, available items exist

            // find out if all available item values (categoryLayerAttributes) have been used
            boolean bAllItemsUsed = allItemValuesUsed();


            // enable/disable Add button
            if (jButtonAdd != null) {

                // enable "Add" only when there is an
                // item value that has not been selected
                jButtonAdd.setEnabled(!bAllItemsUsed);
            }

            // enable/disable Delete button
            if (jButtonDelete != null) {
                // enable "Delete" only when there is a row selected
                jButtonDelete.setEnabled(areItemsSelected());
            }
        }
    }

    /**
     * Identifies if the category sort panel has been set with any category sort values.
     *
     * @return true if category sort panel has been set with category sort values
     */
    protected boolean hasCategorySort() {

        // initialize
        boolean bHasCategorySort = false;

        // get Sorts for <categoryLayerSort>
        Sorts sorts = getSorts(false);
        if (sorts != null) {

            // get sliceSort
            // bail if invalid
            SliceSort sliceSort = sorts.getSliceSort(false);
            if (sliceSort != null) {
                
                // get item names
                bHasCategorySort = isFoundNoDataItem(sliceSort.getItemNames());
            }
        }

        return bHasCategorySort;
    }

    /**
     * Get <dataItem> object.
     *
     * @return <dataItem> object
     */
    protected DataItem getDataItem() {
        // initialize
        DataItem dataItem = null;

        // bail if invalid
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
        if (pivotTableRowsetPanel == null) {
            return dataItem;
        }

        // get <edge role="dataPoints"
        Edge edgeDataPoints = pivotTableRowsetPanel.getDataPointsEdge();
        if (edgeDataPoints != null) {
         
            // get <dataItem>
            dataItem = edgeDataPoints.getDataItem();
        }

        return dataItem;
    }

    /**
     * Get item names from specified item list.
     *
     * @param listItems custom list of items to search for item names
     *
     * @return item names list
     */
    protected List<String> getItemNames(List listItems) {
        // initialize
        List<String> listStrNames = new ArrayList<String>();

        // bail if invalid
        if (listItems == null  ||
            listItems.isEmpty()) {

            return listStrNames;
        }

        // iterate through items, starting at beginning
        Iterator<Item> iterator = listItems.iterator();
        Item item = null;
        String strName = null;
        while (iterator.hasNext()) {
            // next item
            item = iterator.next();
            if (item != null) {

                // get item name
                strName = item.getName();
                // Null items and items without a name are skipped, so the result can be shorter
                // than the input.
                if (strName != null) {
                    
                    // add name to list
                    listStrNames.add(strName);
                }
            }
        }

        return listStrNames;
    }

    /**
     * Get all noData items from all items found in model edge(s).
     *
     * @return all noData item(s) found
     */
    protected List<Item> getAllNoDataItems() {
        // initialize
        List listAllItems = new ArrayList();

        // get no data items
        List listNoDataItems = getNoDataItems();
        if (listNoDataItems != null  &&
            !listNoDataItems.isEmpty()) {
            
            // add them to the list
            listAllItems.addAll(listNoDataItems);
        }

        return listAllItems;
    }

    /**
     * Get all items from all model edges.
     *
     * @return all item(s) found
     */
    protected List<Item> getAllItems() {
        // initialize
        List listAllItems = new ArrayList();

        // get no data items
        List listNoDataItems = getNoDataItems();
        if (listNoDataItems != null  &&
             !listNoDataItems.isEmpty()) {

            // add them to the list
            listAllItems.addAll(listNoDataItems);
        }

        // get data items
        List listDataItems = getDataItems();
        if (listDataItems != null  &&
            !listDataItems.isEmpty()) {

            // add them to the list
            listAllItems.addAll(listDataItems);
        }

        return listAllItems;
    }

    
    /**
     * Builds and returns a list of values extracted
     * from specified list of <code>Item</code>.
     * Items are not sorted.
     *
     * @param listItems list of <code>Item</code> objects
     *
     * @return item values
     */
    protected Vector<String> getItemValues(List<Item> listItems) {
        // initialize
        Vector vstrItemValues = new Vector();

        // bail if invalid
        if (listItems == null  ||
            listItems.isEmpty())
        {
            return vstrItemValues;
        }

        // iterate through items, starting at beginning
        Iterator<Item> iterator = listItems.iterator();
        Item item = null;

        if (iterator == null) {
            return vstrItemValues;
        }

        // find all item value attributes
        while (iterator.hasNext()) {

            // next item
            item = iterator.next();
            if (item != null) {

                // add value to vector
                vstrItemValues.add(item.getValue());
            }
        }

        return vstrItemValues;
    }

    /**
     * Find data <code>Item</code>s.
     *
     * @return data item list
     */
    protected List getDataItems() {

        // bail if invalid
        List listItems = null;
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
        if (pivotTableRowsetPanel == null) {
            return listItems;
        }

        // find edge role="dataPoints"
        Edge edgeDataPoints = pivotTableRowsetPanel.getDataPointsEdge();
        if (edgeDataPoints == null) {
            return listItems;
        }


        // get items
        listItems = edgeDataPoints.getItems();

        return listItems;
    }

    /**
     * Find noData <code>Item</code>s from column or row edges.
     *
     * @return noData item list
     */
    protected List getNoDataItems() {
        // initialize
        List listItems = null;

        // bail if invalid
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
        if (pivotTableRowsetPanel == null) {
            return listItems;
        }

        // find column or row edge role="categoryLayerAttribute" and get items
        Edge edgeNoDataPoints = pivotTableRowsetPanel.getNoDataPointsEdge();
        if (edgeNoDataPoints != null) {
            listItems = edgeNoDataPoints.getItems();
        } else {
            List<Edge> listEdges = pivotTableRowsetPanel.getCategoryEdges();
            Edge edge = null;
            
            // add all items from column or row edges
            if (listEdges != null  &&
                !listEdges.isEmpty()) {
            
                // search edges for categoryLayerAttribute
                Iterator<Edge> iterator = listEdges.iterator();
                if (iterator != null) {
                    // initialize
                    listItems = new ArrayList();
    
                    // search for attributes
                    while (iterator.hasNext()) {
                        // next edge (column or row)
                        edge = iterator.next();
                        // verify edge has items
                        if (edge != null  &&
                            edge.getItems() != null) {

                            // add item list to existing listItems
                            listItems.addAll(edge.getItems());
                        }
                    }
                }
            }
        }
        
        // add data points to no data points if found
        Edge edgeDataPoints = pivotTableRowsetPanel.getDataPointsEdge();
        if (edgeDataPoints != null) {

            // get items
            List<Item> listDataItems = edgeDataPoints.getItems();
            if (listDataItems != null  &&
                !listDataItems.isEmpty()) {

                // verify items exist
                if (listItems != null) {
                    // add to current list
                    listItems.addAll(listDataItems);
                } else {
                    // first item list encountered
                    listItems = listDataItems;
                }
            }
        }
        
        // sort items alphabetically by value
        if (listItems != null  &&
            !listItems.isEmpty()) {

            // The items are copied into an array and sorted by item value. Arrays.asList then
            // returns a fixed-size list. A caller that tries addAll or add on the returned list
            // gets UnsupportedOperationException.
            Object[] objItems = listItems.toArray();
            Arrays.sort(objItems, new AlphabeticComparator());
            listItems = Arrays.asList(objItems);
        }

        return listItems;
    }

    /**
     * Find all noData <code>Item</code> values from column or row edges.
     *
     * @return noData item values list
     */
    protected List getNoDataItemValues() {
        // initialize
        List listItems = null;

        // bail if invalid
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
        if (pivotTableRowsetPanel == null) {
            return listItems;
        }

        // find column or row edge role="categoryLayerAttribute" and get items
        Edge edgeNoDataPoints = pivotTableRowsetPanel.getNoDataPointsEdge();
        if (edgeNoDataPoints != null) {
            // get items
            listItems = getItemValues(edgeNoDataPoints.getItems());
        }

        return listItems;
    }

    /**
     * Find data <code>Item</code> values.
     *
     * @return data item value list
     */
    protected List getDataItemNames() {
        // initialize
        List listItems = null;

        // bail if invalid
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
        if (pivotTableRowsetPanel == null) {
            return listItems;
        }

        // find edge role="dataPoints"
        Edge edgeDataPoints = pivotTableRowsetPanel.getDataPointsEdge();
        if (edgeDataPoints == null) {
            return listItems;
        }

        // get items
        listItems = getItemValues(edgeDataPoints.getItems());

        return listItems;
    }

    /**
     * Find item by value.
     *
     * This method finds said row (item) based on the "item value" it represents.
     * From this, relevant data can be obtained and/or set.
     * 
     * @param strValue item value
     *
     * @return <code>Item</code> found from specified value
     */
    protected Item findItemByValue(String strValue) {
        // initialize
        Item itemFound = null;

        // bail if invalid
        if (strValue == null) {
            return itemFound;
        }

        // get all items
        List<Item> listItems = getAllItems();
        if (listItems == null  ||
            listItems.isEmpty()) {

            return itemFound;
        }

        // iterate through items, starting at beginning
        Iterator<Item> iterator = listItems.iterator();
        Item item = null;

        if (iterator == null) {
            return itemFound;
        }

        // find item with specified value    
        while (iterator.hasNext()) {

            // next item
            item = iterator.next();
            if (item != null) {

                // found a match?
                if (strValue.equals(item.getValue())) {
                    itemFound = item;
                    break;
                }
            }
        }

        return itemFound;
    }

    /**
     * Check if dataItem exists in list of strings
     *
     * @param listItemsToFind list of items to find
     *
     * @return is data item found in specified list
     */
    protected boolean isFoundDataItem(List listItemsToFind) {

        // call to check for existence of items
        return isFound(listItemsToFind, getDataItemNames());
    }
    
    /**
     * Check if noDataItem exists in list of strings
     *
     * @param listItemsToFind list of items to find
     *
     * @return is noData item found in specified list
     */
    protected boolean isFoundNoDataItem(List listItemsToFind) {

        // call to check for existence of items
        return isFound(listItemsToFind, getNoDataItemValues());
    }

    /**
     * Check if itemToFind exists in list of strings
     *
     * @param listItemsToFind list of items to find
     * @param listItemsToSearch list of items to search
     *
     * @return is data item found in specified list
     */
    protected boolean isFound(List listItemsToFind, List listItemsToSearch) {

        // initialize
        boolean bIsFound = false;

        // bail if invalid
        if (listItemsToFind == null  ||
            listItemsToSearch == null) {

            return bIsFound;
        }

        // itemToFind(s)
        Iterator iteratorToFind = listItemsToFind.iterator();

        // itemToSearch(s)
        Iterator iteratorToSearch = listItemsToSearch.iterator();

        // current items
        String strItemToFind = null;
        String strItemToSearch = null;

        // This returns true on the first element of listItemsToFind that also occurs in
        // listItemsToSearch, compared by toString. It does not require all elements to match.
        while (iteratorToFind.hasNext()) {

            // item to find
            strItemToFind = iteratorToFind.next().toString();

            while (iteratorToSearch.hasNext()) {

                // item to search
                strItemToSearch = iteratorToSearch.next().toString();

                // found a match
                if (strItemToFind.equals(strItemToSearch)) {
                    bIsFound = true;
                    break;
                }
            }

            // found a match, return
            if (bIsFound) {
                break;
            }

            // reset iterator to beginning
            iteratorToSearch = listItemsToSearch.iterator();
        }

        return bIsFound;
    }

    /**
     * Update panels used in category.
     *
     * This method parses and extracts data from xml into ui.
     *
     * @return true
     */
    protected boolean updatePanelsCategorySortfromXML() {

        // initialize CategorySort table
         if (getTableCategorySort() != null) {
             getTableCategorySort().initialize();
        }

        return true;
    }

    /**
     * Update panels used in data.
     *
     * This method parses and extracts data from xml into ui.
     *
     * @return true
     */
    protected boolean updatePanelsDataSortfromXML() {

        // get <sorts>
        Sorts sorts = getSorts(false);
        if (sorts != null) {

            // get <sliceSort>
            SliceSort sliceSort = sorts.getSliceSort(false);
            // The presence of a <sliceSort> is taken to mean that "Sort by Columns" was chosen.
            // The radio button, the enabled state of the controls and the combo boxes are restored
            // from it. Without a sliceSort, the controls keep their current state.
            if (sliceSort != null) {
                
                // select "Sort by Columns" radio button and enable columns
                JRadioButton jRadioButtonSortByColumns = getButtonSortByColumns();
                if (jRadioButtonSortByColumns != null) {
                    jRadioButtonSortByColumns.setSelected(true);
                    enableSortColumns(true);
                }
                
                // select initial sort order from direction
                JComboBox jComboBoxInitialSortOrder = getComboBoxInitialSortOrder();
                if (jComboBoxInitialSortOrder != null) {
                    String strDirection = sliceSort.getDirection();
                    // Any direction other than "DESCENDING", including null, shows as ascending.
                    if ("DESCENDING".equals(strDirection)) {
                        jComboBoxInitialSortOrder.setSelectedItem(INITIAL_SORT_ORDER_DESCENDING);
                    } else {
                        jComboBoxInitialSortOrder.setSelectedItem(INITIAL_SORT_ORDER_ASCENDING);
                    }
                }
                
                // get comboBox item index isNullsFirst == true as "Nulls First"
                // else                                           == false as "Nulls Last".
                JComboBox jComboBoxSequenceNulls = getComboBoxSequenceNulls();
                if (jComboBoxSequenceNulls != null) {
                    boolean bIsNullsFirst = sliceSort.isNullsFirst();
                    if (bIsNullsFirst) {
                        jComboBoxSequenceNulls.setSelectedItem(SEQUENCE_NULLS_FIRST);
                    } else {
                        jComboBoxSequenceNulls.setSelectedItem(SEQUENCE_NULLS_LAST);
                    }
                }
            }
        }

        // initialize DataSort table
        if (getTableDataSort() != null) {
            getTableDataSort().initialize();
        }

        return true;
    }

    /**
     * Update xml from panels.
     *
     * This method parses and extracts data from ui into xml.
     *
     * @return true
     */
    protected boolean updateXMLfromPanels() {

        // When DEBUG_NODES is on, the XML element structure is dumped before and after the save.
        // This brackets the removal and rewrite of the sort nodes.
        if (DEBUG_NODES) {
            getDataMap().dumpElementStructure("PivotTablePanelConfigureSorting: [start] updateXMLfromPanel()");
        }

        // remove sorts
        removeSorts();

        // transfer data from CategorySort panel to xml
        updateXMLfromCategorySortPanel();

        // transfer data from DataSort panel to xml
        updateXMLfromDataSortPanel();

        if (DEBUG_NODES) {
            getDataMap().dumpElementStructure("PivotTablePanelConfigureSorting: [end] updateXMLfromPanel()");
        }

        return true;
    }

    /**
     * Update xml from category sort panel.
     *
     * This method parses and extracts data from CategorySort table into xml.
     *
     */
    protected void updateXMLfromCategorySortPanel() {
        
        // bail if invalid
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
        if (pivotTableRowsetPanel == null) {
            return;
        }
        
        // get CategorySort table
        DvtNiceTableCategorySort dvtNiceTableCategorySort = getTableCategorySort();
        if (dvtNiceTableCategorySort != null) {
            
            // get CategorySort table model
            DvtNiceTableModelCategorySort dvtNiceTableModelCategorySort = 
                (DvtNiceTableModelCategorySort) dvtNiceTableCategorySort.getModel();
            
            // bail if invalid
            if (dvtNiceTableModelCategorySort != null) {
                
                // find row count
                int nRowCount = dvtNiceTableModelCategorySort.getRowCount();
                // With zero rows, no <sorts> node is created. Combined with removeSorts, an empty
                // table leaves the XML without category sorts.
                if (nRowCount > 0) {
                    
                    // get existing <sorts> or create one
                    Sorts sorts = getSorts(true);
                    setSorts(sorts);
                    if (sorts == null) {
                        return;
                    }
                    
                    // update <sliceSort>
                    String strAttribute = null;
                    String strSortAttribute = null;
                    String strInitialSortOrder = null;
                    for (int nIndex = 0; 
                         nIndex < nRowCount; 
                         nIndex++) {
                        
                        // get column values
                        strAttribute = 
                            (String) dvtNiceTableModelCategorySort.getValueAt(nIndex, DvtNiceTableModelCategorySort.COLUMN_ATTRIBUTE);
                        strSortAttribute = 
                            (String) dvtNiceTableModelCategorySort.getValueAt(nIndex, DvtNiceTableModelCategorySort.COLUMN_SORT_ATTRIBUTE);
                        strInitialSortOrder = 
                            (String) dvtNiceTableModelCategorySort.getValueAt(nIndex, DvtNiceTableModelCategorySort.COLUMN_INITIAL_SORT_ORDER);
                            
                        // validate values
                        if (strAttribute != null  &&
                            strSortAttribute != null  &&
                            strInitialSortOrder != null) {
                            
                            // map sort order
                            String strSortOrder = null;
                            // Any display string other than the ascending label maps to
                            // "DESCENDING". The combo box only offers the two localized labels, so
                            // the localized text, not the XML token, is what gets compared here.
                            if (strInitialSortOrder.equals(INITIAL_SORT_ORDER_ASCENDING)) {
                                strSortOrder = "ASCENDING";
                            } else {
                                strSortOrder = "DESCENDING";
                            }
                            
                            // add <categorySort>
                            // NOTE: Even though a <categorySort> element has a few attributes,
                            //       this dialog currently only populates: item and direction attributes
                            sorts.addCategorySort(strAttribute, strSortOrder);
                            
                            // update <item>
                            Item item = findItemByValue(strAttribute);
                            if (item != null) {
                                String strItemValue = item.getValue();
                                // A sort attribute equal to the default label or to the item's own
                                // value means "sort by the value itself". In that case
                                // @sortAttribute is removed instead of being written redundantly.
                                // updateTable reverses this mapping when reading, so a round trip
                                // keeps the table unchanged.
                                if (USE_ATTRIBUTE_VALUE.equals(strSortAttribute)  ||
                                    strSortAttribute.equals(strItemValue)) {

                                    // remove @sortAttribute attr
                                    item.setSortAttribute(null);

                                } else {
                                    // update item with @sortAttribute
                                    item.setSortAttribute(strSortAttribute);
                                }
                            }
                            
                        } // else, incomplete row
                    }
                }
            }
        }
    }

    /**
     * Get all item values already mapped (used) in category sort panel.
     *
     * @return category sort panel added item value (layer attribute) list
     */
    protected List<String> getAddedItemValues() {
        // initialize
        List<String> listItemValues = new ArrayList<String>();

        // bail if invalid
        DvtNiceTableCategorySort dvtNiceTableCategorySort = getTableCategorySort();
        if (dvtNiceTableCategorySort == null) {
            return listItemValues;
        }

        // get CategorySort table model
        DvtNiceTableModelCategorySort dvtNiceTableModelCategorySort =
            (DvtNiceTableModelCategorySort) dvtNiceTableCategorySort.getModel();

        // bail if invalid
        if (dvtNiceTableModelCategorySort == null) {
            return listItemValues;
        }

        // find row count
        int nRowCount = dvtNiceTableModelCategorySort.getRowCount();
        // A table with no rows gives an empty list, never null.
        if (nRowCount > 0) {

            String strAttribute = null;
            
            // iterate and add item values        
            for (int nIndex = 0;
                 nIndex < nRowCount;
                 nIndex++) {

                // get attribute column value (item value made from layerAttribute)
                strAttribute =
                    (String) dvtNiceTableModelCategorySort.getValueAt(nIndex, DvtNiceTableModelCategorySort.COLUMN_ATTRIBUTE);

                // found value?
                if (strAttribute != null) {

                    // add value
                    listItemValues.add(strAttribute);
                }
            }
        }

        return listItemValues;
    }

    /**
     * Update and return layer data labels.
     *
     * This method does NOT update UI. This method (explicitly) is only intended to
     * update <sort> elements.
     *
     * @param strItemValue item value
     *
     * @return new item value
     */
    protected String updateDataLabels(String strItemValue) {

        // set default value
        String strItemValueUpdated = strItemValue;

        // find dataLabels
        String strDataLabels = getDataLabels();
        if (strDataLabels != null) {

            // check if layer data label needs to be updated
            if (strDataLabels.equals(strItemValue)) {

                // update layer data attribute
                strItemValueUpdated = "DataLayer";
            }
        }

        return strItemValueUpdated;
    }
    
    /**
     * Get dataLabels from model.
     *
     * @return dataLabels attribute
     */
    protected String getDataLabels() {

        String strDataLabels = null;

        // find dataLabels
        strDataLabels = 
            (getPivotTableRowsetPanel() != null) ? getPivotTableRowsetPanel().getDataLabels() : null;
        
        return strDataLabels;
    }
    
    /**
     * Initialize sorts.
     *
     * @return true
     */
    protected boolean initSorts() {

        // initialize sorts
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
        if (pivotTableRowsetPanel != null) {
            pivotTableRowsetPanel.initSorts();
        }

        return true;
    }

    /**
     * Get button "Sort by Columns"
     *
     * @return button "Sort by Columns"
     */
    protected JRadioButton getButtonSortByColumns() {
        // initialize
        JRadioButton jRadioButtonSortByColumns = null;
        
        // bail if invalid
        PanelDataSortButtons panelDataSortButtons = getPanelDataSortButtons();
        if (panelDataSortButtons == null) {
            return jRadioButtonSortByColumns;
        }
        
        // get button
        jRadioButtonSortByColumns = panelDataSortButtons.getButtonSortByColumns();
        
        return jRadioButtonSortByColumns;
    }

    /**
     * Checks if button "Sort by Columns" is selected.
     *
     * @return true if selected
     */
    protected boolean isSortByColumnsSelected() {
        
        // initialize
        boolean bIsSortByColumnsSelected = false;
        
        // bail if invalid
        PanelDataSortButtons panelDataSortButtons = getPanelDataSortButtons();
        if (panelDataSortButtons == null) {
            return bIsSortByColumnsSelected;
        }
        
        // find out if the "Sort by Columns" button is selected
        if (panelDataSortButtons.getButtonSortByColumns() != null  &&
            panelDataSortButtons.getButtonSortByColumns().isSelected()) {

            // user has selected "Sort by Columns" button
            bIsSortByColumnsSelected = true;
        }
        
        return bIsSortByColumnsSelected;
    }

    /**
     * Get the initialSortOrder value from the ComboBoxInitialSortOrder
     *
     * @return the initialSortOrder value as String <code>ASCENDING</code> or <code>DESCENDING</code>
     */
    protected String getInitialSortOrderfromPanel() {
        // initialize
        String strSortOrder = null;
        
        // bail if invalid
        JComboBox jComboBoxInitialSortOrder = getComboBoxInitialSortOrder();
        if (jComboBoxInitialSortOrder == null) {
            return strSortOrder;
        }
        
        // get initialSortOrder
        if (jComboBoxInitialSortOrder.getSelectedItem().equals(INITIAL_SORT_ORDER_ASCENDING)) {
            strSortOrder = "ASCENDING";
        } else {
            strSortOrder = "DESCENDING";
        }
        
        return strSortOrder;
    }

    /**
     * Get the sequenceNulls value from the ComboBoxSequenceNulls
     *
     * @return the sequenceNulls flag true == "Nulls First", false == "Nulls Last"
     */
    protected boolean getSequenceNullsfromPanel() {
        // This defaults to nulls first. Only an explicit "Nulls Last" selection turns the flag
        // off.
        boolean bSequenceNullsFirst = true;
        
        // bail if invalid
        JComboBox jComboBoxSequenceNulls = getComboBoxSequenceNulls();
        if (jComboBoxSequenceNulls != null) {
            
            // get sequenceNulls
            if (jComboBoxSequenceNulls.getSelectedItem().equals(SEQUENCE_NULLS_LAST)) {
                bSequenceNullsFirst = false;
            }
        }
        
        return bSequenceNullsFirst;
    }
    
    /**
     * Update xml from data sort panel.
     *
     * This method parses and extracts data from DataSort table into xml.
     *
     */
    protected void updateXMLfromDataSortPanel() {
    
        // bail if invalid
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
        if (pivotTableRowsetPanel == null) {
            return;
        }
    
        // get DataSort table
        DvtNiceTableDataSort dvtNiceTableDataSort = getTableDataSort();
        // Data sorts are written only when "Sort by Columns" is selected. With any other radio
        // button, the table contents are discarded on save, because removeSorts already ran.
        if (dvtNiceTableDataSort == null  ||
            !isSortByColumnsSelected()) {

            return;
        }
        
        // get DataSort table model
        DvtNiceTableModelDataSort dvtNiceTableModelDataSort = 
            (DvtNiceTableModelDataSort) dvtNiceTableDataSort.getModel();
        
        // bail if invalid
        if (dvtNiceTableModelDataSort == null) {
            return;
        }

        String strSortOrder = getInitialSortOrderfromPanel();
    
        // get sequenceNulls value as true == first or false == last
        boolean bSequenceNullsFirst = getSequenceNullsfromPanel();
    
        // find row count
        int nRowCount = dvtNiceTableDataSort.getRowCount();
        if (nRowCount > 0) {
            
            // get existing <sorts> or create one
            Sorts sorts = getSorts(true);
            setSorts(sorts);
    
            String strLayerAttribute = null;
            String strValue = null;
    
            for (int nIndex = 0;
                 nIndex < nRowCount;
                 nIndex++) {
    
                // get column values
                strLayerAttribute =
                    (String) dvtNiceTableModelDataSort.getValueAt(nIndex, DvtNiceTableModelDataSort.COLUMN_LAYER_ATTRIBUTE);
                strValue =
                    (String) dvtNiceTableModelDataSort.getValueAt(nIndex, DvtNiceTableModelDataSort.COLUMN_VALUE);
    
                // validate values
                if (strLayerAttribute != null  &&
                    strValue != null) {
    
                    // update layer data labels
                    strLayerAttribute = updateDataLabels(strLayerAttribute);
    
                    // add complete <sort> using the sort order, sequence nulls and placement
                    sorts.addSort(strSortOrder, "rows", bSequenceNullsFirst, true, strLayerAttribute, strValue);
                    
                } // else, incomplete row
            }
        }
    }

    //
    // XML
    //
    
    /**
     * Get <sorts> from XML
     *
     * @param bCreate true if create, false otherwise
     *
     * @return <sorts>
     */
    protected Sorts getSorts(boolean bCreate) {
        return (getPivotTableRowsetPanel() != null) ? getPivotTableRowsetPanel().getSorts(bCreate) : null;
    }

    /**
     * Set <sorts> to PivotTableRowsetPanel
     *
     * @param sorts <sorts> object
     */
    protected void setSorts(Sorts sorts) {
        if (getPivotTableRowsetPanel() != null) {
            getPivotTableRowsetPanel().setSorts(sorts);
        }
    }

    /**
     * Remove <sorts> from xml.
     */
    protected void removeSorts() {
        
        // remove xml <sort> nodes
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
        if (pivotTableRowsetPanel != null) {
            pivotTableRowsetPanel.removeSortsFromXML();

            // remove <item> @sortAttribute attrs
            removeSortAttributes();
        }
    }

    /**
     * Remove <item> @sortAttribute
     */
    protected void removeSortAttributes() {

        // get all items
        List<Item> listItems = getAllItems();
        if (listItems == null  ||
            listItems.isEmpty()) {

            return;
        }

        // remove attributes    
        Iterator<Item> iterator = listItems.iterator();
        Item item = null;
        while (iterator.hasNext()) {
            item = iterator.next();
            if (item != null) {
                item.setSortAttribute(null);
            }
        }
    }

    // DvtNiceTableCategorySort
    
    /**
     * Set table DvtNiceTableCategorySort panel.
     *
     * @param dvtNiceTableCategorySort a dvtNiceTableCategorySort panel
     */
    protected void setTableCategorySort(
                                DvtNiceTableCategorySort dvtNiceTableCategorySort) {
                                            
        m_dvtNiceTableCategorySort = dvtNiceTableCategorySort;
    }

    /**
     * Get table CategorySort panel.
     *
     * @return table CategorySort panel
     */
    public DvtNiceTableCategorySort getTableCategorySort() {
        return m_dvtNiceTableCategorySort;
    }

    //DvtNiceTableDataSort

    /**
     * Set table DvtNiceTableDataSort panel.
     *
     * @param dvtNiceTableDataSort a dvtNiceTableDataSort panel
     */
    protected void setTableDataSort(DvtNiceTableDataSort dvtNiceTableDataSort) {
        
        m_dvtNiceTableDataSort = dvtNiceTableDataSort;
    }

    /**
     * Get table DataSort panel.
     *
     * @return table DataSort panel
     */
    public DvtNiceTableDataSort getTableDataSort() {
        return m_dvtNiceTableDataSort;
    }

    /**
     * Set PanelDataSortButtons panel.
     *
     * @param panelDataSortButtons a panelDataSortButtons panel
     */
    protected void setPanelDataSortButtons(
                    PanelDataSortButtons panelDataSortButtons) {
                        
        m_panelDataSortButtons = panelDataSortButtons;
    }

    /**
    * Get PanelDataSortButtons panel.
    *
    * @return PanelDataSortButtons panel
    */
    public PanelDataSortButtons getPanelDataSortButtons() {
        return m_panelDataSortButtons;
    }
    
    /**
     * Make the PivotTable configure sorting's content panel.
     *
     * @return PivotTable configure sorting's content panel
     */
    public JPanel makePivotTablePanelConfigureSorting() {
      
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new GridBagLayout());
        
        GridBagConstraints gridBagConstraints = getDefaultConstraints();
        
        // create button, not used
        setButtonPreview(new JButton());

        //create RichHintLabel

        //get description text
        String strDescription = 
            DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_SORTING_DESC");
        
        RichHintLabel richHintLabel = makeRichHintLabel(strDescription);
        if (richHintLabel != null) {
            richHintLabel.registerAction(HELP_ACTION_SEE_EXAMPLES, new AbstractAction() {
                public void actionPerformed(ActionEvent actionEvent) {
                    // Any failure to open help is swallowed, so the wizard keeps working when no
                    // help system is available.
                    try{
                        HelpSystem helpSystem = HelpSystem.getHelpSystem();
                        if (helpSystem != null) {
                            helpSystem.goTo(HELP_ID_SEE_EXAMPLES);
                        }
                    } catch (Throwable t) {
                        // ignore, just don't invoke the help
                    }
                }
            });            
        }

        //add description panel
        jPanel.add(makeDescriptionPanel(richHintLabel, getButtonPreview()), gridBagConstraints);

        //go on next row
        gridBagConstraints.gridy++;
        
        // set weighty to 0.5, to allow tabbed panel to grow
        gridBagConstraints.weighty = 0.5;
        
        // set fill to 1 (GridBagConstraints.BOTH)
        gridBagConstraints.fill = GridBagConstraints.BOTH; 

        //add tabbed content panel
        jPanel.add(makeTabbedPanel(), gridBagConstraints);

        return jPanel;
    }

    /**
     * Get default constraints
     *
     * @return GridBagConstraints object
     */
    protected static GridBagConstraints getDefaultConstraints() {

        // set up default constraints
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // These are the shared defaults: one column, horizontal fill, top-left anchor and 2-pixel
        // insets. Callers override fill and weighty where a component should stretch.
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.insets = new Insets(2,2,2,2);

        return gridBagConstraints;
    }

    /**
     * Set CategorySort panel.
     *
     * @param jPanelCategorySort a CategorySort panel
     */
    protected void setPanelCategorySort(JPanel jPanelCategorySort) {
        m_jPanelCategorySort = jPanelCategorySort;
    }

    /**
     * Get CategorySort panel.
     *
     * @return CategorySort panel
     */
    public JPanel getPanelCategorySort() {
        return m_jPanelCategorySort;
    }

    /**
     * Set DataSort panel.
     *
     * @param jPanelDataSort a DataSort panel
     */
    protected void setPanelDataSort(JPanel jPanelDataSort) {
        m_jPanelDataSort = jPanelDataSort;
    }

    /**
     * Get DataSort panel.
     *
     * @return DataSort panel
     */
    public JPanel getPanelDataSort() {
        return m_jPanelDataSort;
    }

    /**
     * Get LabelCategorySort.
     *
     * @return LabelCategorySort
     */
    public JLabel getLabelCategorySort() {
        return m_jLabelCategorySort;
    }

    /**
     * Set LabelCategorySort.
     *
     * @param jLabelCategorySort LabelCategorySort
     */
    protected void setLabelCategorySort(JLabel jLabelCategorySort) {
        m_jLabelCategorySort = jLabelCategorySort;
    }

    /**
     * Get LabelDataSort.
     *
     * @return LabelDataSort
     */
    public JLabel getLabelDataSort() {
        return m_jLabelDataSort;
    }

    /**
     * Set LabelDataSort.
     *
     * @param jLabelDataSort LabelDataSort
     */
    protected void setLabelDataSort(JLabel jLabelDataSort) {
        m_jLabelDataSort = jLabelDataSort;
    }

    /**
     * Get combo box label "Initial Sort Order".
     *
     * @return label "Initial Sort Order"
     */
    public JLabel getLabelInitialSortOrder() {
        return m_jLabelInitialSortOrder;
    }

    /**
     * Set combo box label "Initial Sort Order".
     *
     * @param jLabelInitialSortOrder combo box label "Initial Sort Order"
     */
    protected void setLabelInitialSortOrder(JLabel jLabelInitialSortOrder) {
        m_jLabelInitialSortOrder = jLabelInitialSortOrder;
    }


    /**
     * Get combo box "Initial Sort Order".
     *
     * @return combo box "Initial Sort Order"
     */
    public JComboBox getComboBoxInitialSortOrder() {
        return m_jComboBoxInitialSortOrder;
    }

    /**
     * Set combo box "Initial Sort Order".
     *
     * @param jComboBoxInitialSortOrder combo box "Initial Sort Order"
     */
    protected void setComboBoxInitialSortOrder(JComboBox jComboBoxInitialSortOrder) {
        m_jComboBoxInitialSortOrder = jComboBoxInitialSortOrder;
    }

    /**
     * Get combo box label "Sequence Nulls".
     *
     * @return label "Sequence Nulls"
     */
    public JLabel getLabelSequenceNulls() {
        return m_jLabelSequenceNulls;
    }

    /**
     * Set combo box label "Sequence Nulls".
     *
     * @param jLabelSequenceNulls combo box label "Sequence Nulls"
     */
    protected void setLabelSequenceNulls(JLabel jLabelSequenceNulls) {
        m_jLabelSequenceNulls = jLabelSequenceNulls;
    }

    /**
     * Get combo box "Sequence Nulls".
     *
     * @return combo box "Sequence Nulls"
     */
    public JComboBox getComboBoxSequenceNulls() {
        return m_jComboBoxSequenceNulls;
    }

    /**
     * Set combo box "Sequence Nulls".
     *
     * @param jComboBoxSequenceNulls combo box "Sequence Nulls"
     */
    protected void setComboBoxSequenceNulls(JComboBox jComboBoxSequenceNulls) {
        m_jComboBoxSequenceNulls = jComboBoxSequenceNulls;
    }

    /**
     * Checks if the data sort data is "valid" so the Next button to advance.
     *
     * @return true if data sort data is "valid" to calculate if user can advance thru panels via Next button
     */
    protected boolean isDataSortValid() {
        
        // initialize
        boolean bIsDataSortValid = true;
        
        // check if Sort By Columns radio button is selected
        boolean bIsSortByColumnsSelected = false;
        JRadioButton jRadioButtonSortByColumns = getButtonSortByColumns();
        if (jRadioButtonSortByColumns != null) {
            bIsSortByColumnsSelected = jRadioButtonSortByColumns.isSelected();
        }
        if (bIsSortByColumnsSelected) {
            
            // get DataSort table
            DvtNiceTableDataSort dvtNiceTableDataSort = getTableDataSort();
            TableModel tableModel = null;
            if (dvtNiceTableDataSort != null) {
                tableModel = dvtNiceTableDataSort.getModel();
            }
            
            // bail if invalid   
            if (tableModel != null) {
                
                // initialize
                boolean bCanAdvance = true;
                // Any null or "" cell in any row makes the data sort invalid, which disables Next.
                // Validity is only checked when "Sort by Columns" is selected; otherwise the data
                // sort is always valid.
                int nRowCount = tableModel.getRowCount();
                int nColumnCount = tableModel.getColumnCount();
                Object object = null;
                
                // iterate through table
                for (int nRow = 0; nRow < nRowCount; nRow++) {
                    for (int nColumn = 0; nColumn < nColumnCount; nColumn++) {
                        
                        // get object at nRow, nColumn
                        object = tableModel.getValueAt(nRow, nColumn);
                        
                        // can't advance, there's a null or missing value in nRow, nColumn
                        if (object == null  ||
                            "".equals(object)) {
                            bIsDataSortValid = false;
                            break;
                        }
                    }
                }
            }
        }
        
        return bIsDataSortValid;
    }

    /**
     * Get item value matching the passed value.
     *
     * This method loops through specified Item list and compares each item value
     * with the specified value.
     *
     * @param listItems list of items
     * @param strName value to look for
     *
     * @return item value found, or null
     */
    protected String getItemValueFromValue(List<Item> listItems, String strName) {
        // initialize
        String strItemName = null;

        // bail if invalid
        Item item = null;
        if (strName == null  ||
            listItems == null  ||
            listItems.isEmpty()) {

            return strItemName;
        }

        // iterate through items to find matching value, starting at beginning
        Iterator<Item> iterator = listItems.iterator();
        if (iterator == null) {

            return strItemName;
        }

        while (iterator.hasNext()) {

            // get attribute value from item
            item = iterator.next();
            if (item != null) {

                // check if value matches our item
                if (strName.equals(item.getValue())) {

                    // found requested item
                    strItemName = item.getValue();
                    break;
                }
            }
        }

        return strItemName;
    }

    /**
     * Get item value from item name.
     *
     * This method loops through specified Item list and finds the item
     * whose name matches the specified name. Its value is returned.
     *
     * @param listItems list of items
     * @param strName name of item
     *
     * @return item value of the matching item
     */
    protected String getItemValueFromName(List<Item> listItems, String strName) {
        // initialize
        String strItemValue = null;

        // bail if invalid
        Item item = null;
        if (strName == null  ||
            listItems == null  ||
            listItems.isEmpty()) {

            return strItemValue;
        }

        // account for "Data Layer" name or layer data labels
        strName = updateDataLabels(strName);

        // compare layer data labels
        String strDataLabels = getDataLabels();

        // iterate through items to find matching name, starting at beginning
        Iterator<Item> iterator = listItems.iterator();
        if (iterator == null) {
            return strItemValue;
        }

        while (iterator.hasNext()) {

            // get attribute value from item
            item = iterator.next();
            if (item != null) {
                
                // get specified name field, check if it matches our item
                if (strName.equals(item.getName())) {

                    // found requested item
                    strItemValue = item.getValue();
                    break;
                }
            }
        }

        return strItemValue;
    }

    /**
     * Make the combo box "Initial Sort Order" for category sort panel
     * in table column "parent row"
     *
     * @return table combo box "parent row" initial sort order
     */
    protected JComboBox makeComboBoxInsertSortOrderParentRow() {

        JComboBox jComboBox = new JComboBox();

        // set options
        DefaultComboBoxModel defaultComboBoxModel = new DefaultComboBoxModel();
        defaultComboBoxModel.addElement(INITIAL_SORT_ORDER_ASCENDING);
        defaultComboBoxModel.addElement(INITIAL_SORT_ORDER_DESCENDING);
        jComboBox.setModel(defaultComboBoxModel);

        // set icon renderer
        Map<Object, Icon> icons = new HashMap<Object, Icon>();

        // descending icon
        icons.put(INITIAL_SORT_ORDER_DESCENDING, OracleIcons.getIcon("sortdescending_ena.png"));
        // ascending icon
        icons.put(INITIAL_SORT_ORDER_ASCENDING, OracleIcons.getIcon("sortbyalpha.png"));

        jComboBox.setRenderer(new IconListRenderer(icons));

        return jComboBox;
    }

    /**
     * Make the combo box "Sequence Nulls" for data sort panel
     *
     * @return combo box "Sequence Nulls"
     */
    protected JComboBox makeComboBoxSequenceNulls() {

        JComboBox jComboBoxSequenceNulls = new JComboBox();

        // set options
        DefaultComboBoxModel defaultComboBoxModelSequenceNulls = new DefaultComboBoxModel();
        defaultComboBoxModelSequenceNulls.addElement(SEQUENCE_NULLS_FIRST);
        defaultComboBoxModelSequenceNulls.addElement(SEQUENCE_NULLS_LAST);
        jComboBoxSequenceNulls.setModel(defaultComboBoxModelSequenceNulls);

        return jComboBoxSequenceNulls;
    }

    /**
     * Add row to CategorySort table
     *
     * @param vValues value to add to CategorySort table
     */
    protected void addRow(Vector vValues) {

        DvtNiceTableCategorySort dvtNiceTableCategorySort = getTableCategorySort();
        if (dvtNiceTableCategorySort == null) {

            return;
        }

        DvtNiceTableModelCategorySort dvtNiceTableModelCategorySort =
           (DvtNiceTableModelCategorySort) dvtNiceTableCategorySort.getModel();

        if (dvtNiceTableCategorySort != null) {

            // add row
            dvtNiceTableModelCategorySort.addRow(vValues);
    
            // force editor to load
            int nNewRow = dvtNiceTableCategorySort.getRowCount();           
            Object object = dvtNiceTableCategorySort.getValueAt(nNewRow - 1, DvtNiceTableModelCategorySort.COLUMN_SORT_ATTRIBUTE);
            TableCellEditor tableCellEditor = dvtNiceTableCategorySort.getCellEditor(nNewRow - 1, DvtNiceTableModelCategorySort.COLUMN_SORT_ATTRIBUTE);
            if (tableCellEditor != null) {
                Object objectTableCellEditor = tableCellEditor.getCellEditorValue();
            }
        }
    }

    /**
     * Delete row or rows from CategorySort table
     */
    protected void deleteRows() {

        if (getTableCategorySort() != null) { 
            // stop editing only if a cell is being edited
            if (getTableCategorySort().getCellEditor() != null) {
                getTableCategorySort().getCellEditor().stopCellEditing();
            }
            getTableCategorySort().deleteRows();
        }
    }

    /**
     * Make ControlBar and associate listeners
     *
     * @param objOwner Object owner
     *
     * @return ControlBar with associated listeners 
     */
    public ControlBar makeControlBar(Object objOwner) {

        ControlBar controlBar = new ControlBar();
        
        // make default value buttons
        
        /*
         * Add button
         */
        setButtonAdd(new JButton(OracleIcons.getIcon("add.png")));
        getButtonAdd().setToolTipText(StringUtils.stripMnemonic(ADD_SORT));

        // handle user click
        getButtonAdd().addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent actionEvent) 
            {
                // initialize ComboBoxAttribute (first item)
                List<String> listAddedItemValues = getAddedItemValues();
                JComboBox jComboBoxAttribute = getComboBoxAttribute();
                if (jComboBoxAttribute != null) {

                    // Index 0 is selected first as a fallback. If every attribute is already
                    // added, the new row reuses the first attribute. The loop below then moves the
                    // selection to the first attribute not yet in the table.
                    jComboBoxAttribute.setSelectedIndex(0);

                    if (listAddedItemValues != null) {
                        
                        // look for first item value (layerAttribute) not yet added
                        DefaultComboBoxModel defaultComboBoxModel = (DefaultComboBoxModel) jComboBoxAttribute.getModel();
                        // This cast assumes the attribute combo holds the DefaultComboBoxModel
                        // built in makeComboBoxModelAttributes.
                        if (defaultComboBoxModel != null) {

                            String strItemValue = null;
                            boolean bFound = false;
                            int nSize = defaultComboBoxModel.getSize();

                            // iterate through combo model looking for non-added item value (layerAttribute)
                            for (int nIndex = 0; nIndex < nSize; nIndex++) {

                                // get item value (layerAttribute)
                                strItemValue = (String) defaultComboBoxModel.getElementAt(nIndex);

                                // iterate through all added item values to see if item value (layerAttribute) has been added
                                Iterator<String> iterator = listAddedItemValues.iterator();
                                if (iterator != null) {

                                    String strSelectedItemValue = null;
                                    bFound = false;
                                    while (iterator.hasNext()) {

                                        // get current added item value (layerAttribute)
                                        strSelectedItemValue = iterator.next();

                                        // found a match?
                                        if (strItemValue.equals(strSelectedItemValue)) {
                                            bFound = true;
                                            break;
                                        }
                                    }

                                    // if not found, we have the first non-added item value (layerAttribute)
                                    if (!bFound) {
                                        jComboBoxAttribute.setSelectedIndex(nIndex);
                                        break;
                                    }
                                }
                            } // for
                        }
                    }

                    // add a row with the current editor values of the CategorySort table
                    addRow(getPivotTablePanelConfigureSorting().getTableCategorySort().getValues());

                    // set button state
                    updateButtonState();
                }
            }
        });

        /*
         * Delete button
         */
        setButtonDelete(new JButton(OracleIcons.getIcon("delete.png")));
        getButtonDelete().setToolTipText(StringUtils.stripMnemonic(DELETE_SORT));
        
        // handle user click
        getButtonDelete().addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent actionEvent) 
            {
                deleteRows();

                // set button state
                updateButtonState();
            }
        });
        
        // add buttons
        controlBar.add(getButtonAdd());
        controlBar.add(getButtonDelete());
        
        return controlBar;      
    }
    
    /**
     * Make the CategorySort panel.
     *
     * @return CategorySort panel
     */
    protected JPanel makePanelCategorySort() {
        
        // create panel
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new GridBagLayout());
        
        // bail if invalid
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
        if (pivotTableRowsetPanel == null) {
            
            return jPanel;
        }
        
        // new category title
        String strTitle = 
            DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_CATEGORIES");
        
        // new label
        setLabelCategorySort(new JLabel());

        // set up default constraints
        GridBagConstraints gridBagConstraints = getDefaultConstraints();
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        
        // new CategorySort table
        setTableCategorySort(new DvtNiceTableCategorySort());
        JScrollPane jScrollPane = new JScrollPane(getTableCategorySort());
        
        // initialize the label
        GuiUtils.initializeLabel(getLabelCategorySort(), strTitle, jScrollPane);
        
        ComponentWithTitlebar componentWithTitlebar = 
            new ComponentWithTitlebar(jScrollPane, getLabelCategorySort(), makeControlBar(getTableCategorySort()));
        
        // add table
        jPanel.add(componentWithTitlebar, gridBagConstraints);
        
        return jPanel;
    }

    /**
     * Make the DataSort panel.
     *
     * @return DataSort panel
     */
    protected JPanel makePanelDataSort() {

        // create panel
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new GridBagLayout());

        // bail if invalid
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
        if (pivotTableRowsetPanel == null) {
            return jPanel;
        }
        
        // new panel of buttons to track state of data sort
        setPanelDataSortButtons(new PanelDataSortButtons());
        
        // new initial sort order title
        String strLabelInitialSortOrder = 
            DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_INITIAL_ORDER");
        
        // new initial sort label
        setLabelInitialSortOrder(new JLabel());
        getLabelInitialSortOrder().setAlignmentY(0.5f);
        
        // new initial sort order combo box
        setComboBoxInitialSortOrder(makeComboBoxInsertSortOrderParentRow());
        
        // initialize the label, data sort combo box for initial sort order
        GuiUtils.initializeLabel(getLabelInitialSortOrder(), strLabelInitialSortOrder, getComboBoxInitialSortOrder());

        // new sequence nulls title
        String strLabelSequenceNulls = 
            DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SEQUENCE_NULLS");
        
        // new sequence nulls label
        setLabelSequenceNulls(new JLabel());
        getLabelSequenceNulls().setAlignmentY(0.5f);

        // new sequence nulls combo box
        setComboBoxSequenceNulls(makeComboBoxSequenceNulls());
        
        // initialize the label, data sort combo box for sequence nulls
        GuiUtils.initializeLabel(getLabelSequenceNulls(), strLabelSequenceNulls, getComboBoxSequenceNulls());

        // new data sort title
        String strTitle = 
            DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_INITIAL_SORT_COLUMN");
        
        // new label
        setLabelDataSort(new JLabel());
        
        // new DataSort table
        setTableDataSort(new DvtNiceTableDataSort());
        JScrollPane jScrollPane = new JScrollPane(getTableDataSort());

        // initialize the label
        GuiUtils.initializeLabel(getLabelDataSort(), strTitle, jScrollPane);
        
        ComponentWithTitlebar componentWithTitlebar = new ComponentWithTitlebar(jScrollPane, getLabelDataSort(), null);
        

        // set up default constraints
        GridBagConstraints gridBagConstraints = getDefaultConstraints();


        // initialize buttons
        getPanelDataSortButtons().initialize();

        // add buttons
        jPanel.add(getPanelDataSortButtons(), gridBagConstraints);
                
        // add components for init sort order and sequence nulls comboboxes
        JPanel jPanelComboBoxes = new JPanel();
        jPanelComboBoxes.setLayout(new GridBagLayout());
        
        // set up default constraints
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2,2,2,2);
        // add sort order
        jPanelComboBoxes.add(getLabelInitialSortOrder(), gridBagConstraints);
        
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        jPanelComboBoxes.add(getComboBoxInitialSortOrder(), gridBagConstraints);
        
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // add sequence nulls
        jPanelComboBoxes.add(getLabelSequenceNulls(), gridBagConstraints);
        
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        jPanelComboBoxes.add(getComboBoxSequenceNulls(), gridBagConstraints);

        // This reuses the constraints object. Resetting gridx, gridy and fill places the combo box
        // panel in row 1 of the outer grid, with its natural size, below the radio buttons at row
        // 0.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        
        // add comboboxes panel
        jPanel.add(jPanelComboBoxes, gridBagConstraints);
        
        // go to next row
        gridBagConstraints.gridy = 2;        
        
        // set up default constraints
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // add table
        jPanel.add(componentWithTitlebar, gridBagConstraints);
        
        return jPanel;
    }
    
    protected PivotTablePanelConfigureSorting getPivotTablePanelConfigureSorting() {
        return this;
    }
    
    /**
     * Make the TabbedPanel.
     *
     * @return TabbedPanel
     */
    protected JPanel makeTabbedPanel() {
        
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new GridBagLayout());
        
        // add tabs
        setJTabbedPane(new JTabbedPane());

        //
        // CategorySort Panel
        //
        
        // new category sort title
        String strCategorySort = 
            DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_CATEGORY_SORT");
        
        // make the panel
        setPanelCategorySort(makePanelCategorySort());

        // add selection listeners to the table to keep the button state up to date
        SelectionListener selectionListener = new SelectionListener(getTableCategorySort());
        // The listener is registered on both the row and column selection models, so button state
        // follows any change in the selected cells.
        getTableCategorySort().getSelectionModel().addListSelectionListener(selectionListener);
        getTableCategorySort().getColumnModel().getSelectionModel().addListSelectionListener(selectionListener);

        // append tab
        getJTabbedPane().addTab(StringUtils.stripMnemonic(strCategorySort), getPanelCategorySort());
        // Tab titles have their mnemonic marker stripped, and the mnemonic is set separately by
        // tab index. The TABBED_INDEX constants must therefore match the order of the addTab
        // calls.
        getJTabbedPane().setMnemonicAt(TABBED_INDEX_CATEGORY_SORT, StringUtils.getMnemonicKeyCode(strCategorySort));

        //
        // DataSort Panel
        //
        
        // new data sort title
        String strDataSort = 
            DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_DATA_SORT");

        // make the panel
        setPanelDataSort(makePanelDataSort());
      
        // append tab
        getJTabbedPane().addTab(StringUtils.stripMnemonic(strDataSort), getPanelDataSort());
        getJTabbedPane().setMnemonicAt(TABBED_INDEX_DATA_SORT, StringUtils.getMnemonicKeyCode(strDataSort));
        
        // add change listener. Updates whether the wizard can advance for the selected tab.
        getJTabbedPane().addChangeListener(
            new ChangeListener() {
                public void stateChanged(ChangeEvent changeEvent) {
                    if (changeEvent != null) {
                        Object objSource = changeEvent.getSource();
                        if (objSource instanceof JTabbedPane) {
                            JTabbedPane jTabbedPane = (JTabbedPane) objSource;
                            int nIndex = jTabbedPane.getSelectedIndex();
                            switch(nIndex) {
                                // The category tab never blocks Next. The data tab re-evaluates
                                // validity every time it becomes the selected tab.
                                case TABBED_INDEX_CATEGORY_SORT:
                                
                                    // we can always advance when CategorySort table is displayed
                                    setCanAdvance(true);
                                    break;
                                    
                                case TABBED_INDEX_DATA_SORT:

                                    // see if the data sort is valid
                                    setCanAdvance(isDataSortValid());
                                    break;

                                default:
                                    break;
                            }
                        }
                    }
                }
            });
        
        // set up default constraints
        GridBagConstraints gridBagConstraints = getDefaultConstraints();
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        
        // add table panel
        jPanel.add(getJTabbedPane(), gridBagConstraints);
        
        return jPanel;
    }
    
    /**
     * Enables <code>Sort by Columns</code> portion of the DataSort panel.
     *
     * @param bEnableSortColumns boolean to enable/disable <code>Sort by Columns</code>
     */
    public void enableSortColumns(boolean bEnableSortColumns) {
        getLabelInitialSortOrder().setEnabled(bEnableSortColumns);
        getComboBoxInitialSortOrder().setEnabled(bEnableSortColumns);
        getLabelSequenceNulls().setEnabled(bEnableSortColumns);
        getComboBoxSequenceNulls().setEnabled(bEnableSortColumns);
        getTableDataSort().setEnabled(bEnableSortColumns);
    }
    
    /**
     * Returns a List of column(edge) attributes as displayed in the cube panel.
     *
     * @return List of all the column(edge) attributes
     */
    public List getColumnAttributes() {

        List list = null;
        
        // get the column attributes        
        if (getPivotTableRowsetPanel() != null) {
        
            LayoutDataSource layoutDataSource = getPivotTableRowsetPanel().getDataSource();
        
            if (layoutDataSource != null) {
                // Edge index 0 is taken as the column edge. The resulting names feed the first
                // column of the data sort table.
                list = layoutDataSource.getEdgeLayerData(0);
            }
        }
        
        return list;    
    }
    
   /**
    * Get the JTabbedPane.
    *
    * @return the JTabbedPane
    */
    protected JTabbedPane getJTabbedPane() {
        return m_jTabbedPane;
    }

    /**
     * Set the JtabbedPane.
     *
     * @param jTabbedPane the JTabbedPane
     */
    protected void setJTabbedPane(JTabbedPane jTabbedPane) {
        m_jTabbedPane = jTabbedPane;        
    }

    // 
    // DvtNiceTableCategorySortPanel
    // 

    /**
     * This class represents a DvtNiceTable
     * containing a DvtNiceTableModelCategorySort
     */
    public class DvtNiceTableCategorySort extends DvtNiceTable {

        /**
          * Constructor
          */
        public DvtNiceTableCategorySort() {
            // create the DvtNiceTableModelCategorySort
            this(new DvtNiceTableModelCategorySort());
        }

        /**
          * Constructor
          *
          * @param dvtNiceTableModelSort DvtNiceTableModelSort
          */
        public DvtNiceTableCategorySort(DvtNiceTableModelCategorySort dvtNiceTableModelSort) {
            super();
            setModel(dvtNiceTableModelSort);
        }

        /**
         *
         * Initialize table.
         *
         */
        public boolean initialize() {

            boolean bValuesAdded = false;

            // initialize editors
            initEditors();

            // clear all table row wrappers
            DefaultTableModel defaultTableModel = (DefaultTableModel) getModel();

            if (defaultTableModel != null) {

                // setRowCount(0) drops every existing row, so repeated activations do not
                // duplicate rows.
                defaultTableModel.setRowCount(0);

                bValuesAdded = updateTable(defaultTableModel);
            }

            return  bValuesAdded;
        }
        
        /**
         * Checks if any items in the CategorySort table are selected.
         *
         * @return true if any items are selected
         */
        public boolean areItemsSelected() {
            // This is true when at least one row is selected. It decides whether Delete is
            // enabled.
            return getSelectedRows().length > 0;
        }

        /**
         * Update the CategorySort Table from xml data
         *
         * @param defaultTableModel TableModel for the CategorySort table
         *
         * @return true if values were added
         */
        public boolean updateTable(DefaultTableModel defaultTableModel) {
            
            // initialize
            boolean bValuesAdded = false;
            List<CategorySort> listCategorySorts = null;
            
            // get <sorts>
            Sorts sorts = getSorts(false);
            if (sorts != null) {
                listCategorySorts = sorts.getCategorySorts();
            } else {
                // no category sorts, bail
                return bValuesAdded;
            }
            
            // validate list
            if (listCategorySorts == null  ||
                listCategorySorts.isEmpty()) {

                return bValuesAdded;
            }
            
            // validate model
            if (defaultTableModel == null) {

                return bValuesAdded;
            }
            
            // iterate through any category sorts
            Iterator<CategorySort> iterator = listCategorySorts.iterator();
            String strItem = null;
            CategorySort categorySort = null;
            
            if (iterator != null) {
                // populate the CategorySort table model
                while (iterator.hasNext()) {
                    
                    // get next object
                    categorySort = iterator.next();
                    if (categorySort != null) {
                        
                        // retrieve item attribute value
                        strItem = categorySort.getItem();
                        // Category sorts without an item are skipped, so they never appear as
                        // table rows.
                        if (strItem != null) {
                            
                            // add item value
                            Vector vValues = new Vector();
                            vValues.addElement(strItem);

                            // add sortAttribute value
                            String strSortAttribute = null;
                            
                            // retrieve sortAttribute value from item
                            Item item = findItemByValue(strItem);
                            if (item != null) {
                                strSortAttribute = item.getSortAttribute();

                                // a sort attribute equal to the item value is treated as no sort attribute
                                if (strSortAttribute != null) {

                                    // check against item value?
                                    if (strSortAttribute.equals(item.getValue())) {
                                        strSortAttribute = null;
                                    }
                                } // else, sortAttribute doesn't exist
                            }

                            if (strSortAttribute == null) {
                                strSortAttribute = USE_ATTRIBUTE_VALUE;
                            }

                            vValues.addElement(strSortAttribute);
            
                            // add sort order value
                            // map DESCENDING to different string for the table
                            String strDirection = categorySort.getDirection();
                            if ("DESCENDING".equals(strDirection)) {
                                strDirection = INITIAL_SORT_ORDER_DESCENDING;
                            } else {
                                // default value
                                strDirection = INITIAL_SORT_ORDER_ASCENDING;
                            }
                            vValues.addElement(strDirection);
                            
                            defaultTableModel.addRow(vValues);
                            
                            bValuesAdded = true;
                        }
                    }
                }
            }
            
            return bValuesAdded;
        }

        /**
         * See if wizard is in edit mode.
         *
         * @return true if wizard is in edit mode
         */
        protected boolean isEditMode() {
            boolean bIsEditMode = false;

            // get panel
            PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
            if (pivotTableRowsetPanel != null) {
                bIsEditMode = pivotTableRowsetPanel.isEditMode();
            }

            return bIsEditMode;
        }

        // renders column as appropriate class based on the values in the column
        // default JTable renderer and editors are used for the JTable
        public Class getColumnClass(final int column) {
            // The class of the value in row 0 decides the renderer and editor for the whole
            // column. This needs at least one row.
            return getValueAt(0, column).getClass();
        }

        // overrides isCellEditable to return true
        public boolean isCellEditable(final int row,final int column) {
            return true;
        }

        /**
         * Delete row or rows from category sort table
         */
        public void deleteRows() {
            int[] nSelectedRows = getSelectedRows();
            if (nSelectedRows != null) {
                DefaultTableModel defaultTableModel = (DefaultTableModel) getModel();
                if (defaultTableModel != null) {
                    // Removes rows from the highest selected index down. Removing a lower row
                    // first would shift the later selected rows up by one, so the wrong rows would
                    // go. For example, with rows 1 and 3 selected, row 3 is removed first and row
                    // 1 still points at the intended row.
                    for (int nIndex = nSelectedRows.length - 1; nIndex >= 0; nIndex--) {
                        defaultTableModel.removeRow(nSelectedRows[nIndex]);
                    }
                }
            }
        }

        /**
         * Returns a vector with the current editor values of the 3 columns.
         *
         * @return vector which represents values of the 3 columns
         */
        public Vector getValues() {
            
            Vector vValues = new Vector();
            TableColumn tableColumn = getColumnModel().getColumn(DvtNiceTableModelCategorySort.COLUMN_ATTRIBUTE);
            // The values come from each column's cell editor, not from the model. initEditors must
            // therefore have installed editors on all three columns before this is called.
            vValues.addElement(tableColumn.getCellEditor().getCellEditorValue());

            tableColumn = getColumnModel().getColumn(DvtNiceTableModelCategorySort.COLUMN_SORT_ATTRIBUTE);
            vValues.addElement(tableColumn.getCellEditor().getCellEditorValue());
            
            tableColumn = getColumnModel().getColumn(DvtNiceTableModelCategorySort.COLUMN_INITIAL_SORT_ORDER);
            vValues.addElement(tableColumn.getCellEditor().getCellEditorValue());
            
            return vValues;
        }        
                
        /**
         * Return a combo box model containing attribute values
         *
         * @return combo box model of attribute values
         */
        protected ComboBoxModel makeComboBoxModelAttributes() {

            ComboBoxModel comboBoxModel = null;

            if (getPivotTableRowsetPanel() != null) {

                // dataset/columns
                comboBoxModel = new DefaultComboBoxModel(getItemValues(getAllNoDataItems()));
            }

            return comboBoxModel;
        }

        /**
         * Return a JComboBox containing attribute names
         *
         * @return combo-box of attribute names
         */
        protected JComboBox makeComboBoxAttribute() {

            JComboBox jComboBox = new JComboBox();

            if (getPivotTableRowsetPanel() != null) {
                
                // make combo box model of attribute names
                ComboBoxModel comboBoxModel = makeComboBoxModelAttributes();

                // set model
                if (comboBoxModel != null) {
                    jComboBox.setModel(comboBoxModel);
                }
            }

            return jComboBox;
        }

        /**
         * Return a JComboBox containing sort attribute names
         *
         * @return combo-box of sort attribute names
         */
        protected JComboBox makeComboBoxSortAttribute() {

            JComboBox jComboBox = new JComboBox();

            if (getPivotTableRowsetPanel() != null) {

                // make combo box model of sort attribute names
                ComboBoxModel comboBoxModel = makeComboBoxModelSortAttributes();

                // set model
                if (comboBoxModel != null) {
                    jComboBox.setModel(comboBoxModel);
                }
            }

            return jComboBox;
        }

        /**
         * Return a combo box model containing sort attribute names
         *
         * @return combo box model of sort attribute names
         */
        protected ComboBoxModel makeComboBoxModelSortAttributes() {

            ComboBoxModel comboBoxModel = null;

            PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
            if (pivotTableRowsetPanel != null) {

                // dataset/columns
                comboBoxModel = pivotTableRowsetPanel.getGroupByComboModel();
            }

            return comboBoxModel;
        }

        /**
         * Make a JComboBox initial sort order selector
         * for sorting non-data point (parent) rows.
         */
        protected JComboBox makeComboBoxInitialSortOrder() {
            
            return makeComboBoxInsertSortOrderParentRow();
        }

        /**
         * Initialize table by applying a Editor to all columns.
         */
        protected void initEditors() {

            // initialize column editors

            // attribute
            TableColumn tableColumn = getColumnModel().getColumn(DvtNiceTableModelCategorySort.COLUMN_ATTRIBUTE);
            // The attribute combo box is kept on the outer panel, because the Add handler needs it
            // to pick the first unused attribute.
            setComboBoxAttribute(makeComboBoxAttribute());
            tableColumn.setCellEditor(new DefaultCellEditor(getComboBoxAttribute()));

            // sort attribute
            tableColumn = getColumnModel().getColumn(DvtNiceTableModelCategorySort.COLUMN_SORT_ATTRIBUTE);
            tableColumn.setCellEditor(new DefaultCellEditor(makeComboBoxSortAttribute()));

            // initial sort order
            tableColumn =
            getColumnModel().getColumn(DvtNiceTableModelCategorySort.COLUMN_INITIAL_SORT_ORDER);
            tableColumn.setCellEditor(new DefaultCellEditor(makeComboBoxInitialSortOrder()));
        }       
    }
    
    /**
     * Updates the button state when the selection in the CategorySort table changes.
     */
    class SelectionListener implements ListSelectionListener {
        
        DvtNiceTable m_dvtNiceTable = null;
        
        SelectionListener(DvtNiceTable dvtNiceTable) {
            super();
            m_dvtNiceTable = dvtNiceTable;
        }
        
        public void valueChanged(ListSelectionEvent listSelectionEvent)
        {
            // enable or disable buttons
            updateButtonState();
        }
    }


    // 
    // DvtNiceTableDataSortPanel
    // 

    /**
      * This class represents a DvtNiceTable
      * containing a DvtNiceTableModelDataSort
      */
    public class DvtNiceTableDataSort extends DvtNiceTable {

        /**
         * Constructor
         */
        public DvtNiceTableDataSort() {

            // create the DvtNiceTableModelDataSort
            this(new DvtNiceTableModelDataSort());
        }

        /**
         * Constructor
         *
         * @param dvtNiceTableModelSort DvtNiceTableModelSort
         */
        public DvtNiceTableDataSort(DvtNiceTableModelDataSort dvtNiceTableModelSort) {
            super();
            setModel(dvtNiceTableModelSort);
        }

        /**
         * Initialize table.
         *
         * @return bValuesAdded boolean indicating if added values
         */
        public boolean initialize() {

            //initialize
            boolean bValuesAdded = false;

            PivotTablePanelConfigureSorting pivotTablePanelConfigureSorting = getPivotTablePanelConfigureSorting();

            if (pivotTablePanelConfigureSorting != null) {

                // get column attribute values
                List listColumnAttributes = pivotTablePanelConfigureSorting.getColumnAttributes();

                if (listColumnAttributes != null) {

                    // clear DataSort table
                    DefaultTableModel defaultTableModel = (DefaultTableModel) getModel();
                     if (defaultTableModel != null) {
                        // The table is cleared only when column attributes are available. With a
                        // null list, the previous rows stay as they were.
                        defaultTableModel.setRowCount(0);

                        // populate DataSort table
                        bValuesAdded = updateTable(listColumnAttributes, defaultTableModel);
                    }
                }
            }
            return bValuesAdded;
        }

        /**
         *
         * Update the Table
         *
         * @param listColumnAttributes list of column attributes
         * @param defaultTableModel TableModel for the DataSort table
         *
         * @return true if values were added
         */
        public boolean updateTable(List listColumnAttributes, DefaultTableModel defaultTableModel) {

            //initialize
            boolean bValuesAdded = false;
            if (listColumnAttributes == null ||
                defaultTableModel == null) {

                return bValuesAdded;
            }

            List<Item> listItems = null;
            Sorts sorts = getSorts(false);
            if (sorts != null) {

                SliceSort sliceSort = sorts.getSliceSort(false);
                if (sliceSort != null) {

                    // get items
                    listItems = sliceSort.getItems();
                }
            }

            Vector vValues = null;
            String strItemName = null;
            String strItemValue = null;
            int nSize = listColumnAttributes.size();
            for (int nIndex = 0; nIndex < nSize; nIndex++) {

                // add column value
                vValues = new Vector();

                // get attribute name
                strItemName = (String) listColumnAttributes.get(nIndex);

                // add item name
                vValues.addElement(strItemName);

                // get item value
                strItemValue = getItemValueFromName(listItems, strItemName);

                // match?
                if (strItemValue != null) {

                    // add item value
                    vValues.addElement(strItemValue);

                    bValuesAdded = true;
                }

                // One row is added per column layer attribute, whether or not a stored value was
                // found. The table therefore always lists every column layer in edge order.
                defaultTableModel.addRow(vValues);
            }

            return bValuesAdded;
        }

        // dumps the cube results to standard output
        protected void dumpDataDirector() {
            PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
            if (pivotTableRowsetPanel != null) {
                DataDirector dataDirector = pivotTableRowsetPanel.getDataDirector();
                if (dataDirector != null) {
                    try {
                        DataAccess dataAccess = dataDirector.getDataAccess();
                        if (dataAccess != null) {
                            // The PrintWriter flushes automatically and writes to standard output.
                            // Exceptions from data access are ignored.
                            PrintWriter printWriter = new PrintWriter(System.out, true);
                            Utils utils = Utils.getInstance();
                            utils.dumpCubeResults(printWriter, dataAccess);
                        }
                    } catch (Exception exception) {
                        // ignore
                    }
                }
            }
        }
    }

    /**
     * This class represents the TableModel used by the DataSort table.
     *
     */
    public class DvtNiceTableModelDataSort extends DefaultTableModel {

        public static final int COLUMN_LAYER_ATTRIBUTE = 0;
        public static final int COLUMN_VALUE = 1;

        private String[] m_strColumnNames = null;

        /**
         * Constructor
         */
        public DvtNiceTableModelDataSort() {
            super();
            setColumnNames(initColumnNames());

            addTableModelListener(new TableModelListener() {
                public void tableChanged(TableModelEvent tableModelEvent) {
                    
                    boolean bIsDataSort = false;
                    
                    // get tabbed pane
                    JTabbedPane jTabbedPane = getJTabbedPane();

                    // is the data sort tab selected ?
                    if (jTabbedPane != null &&
                        jTabbedPane.getSelectedIndex() == TABBED_INDEX_DATA_SORT) {
                            
                        bIsDataSort = true;
                    }

                    // bail if not data sort
                    DvtNiceTableModelDataSort dvtNiceTableModelDataSort = getDvtNiceTableModelDataSort();
                    if (bIsDataSort && dvtNiceTableModelDataSort != null) {
                            
                        setCanAdvance(isDataSortValid());
                    }
                }
            });
        }

        /**
         * Set column names.
         *
         * @param strColumnNames String array of column names
         */
        public void setColumnNames(String[] strColumnNames) {
            m_strColumnNames = strColumnNames;
        }

        /**
         * Get column names.
         *
         * @return String array of column names
         */
        public String[] getColumnNames() {
            return m_strColumnNames;
        }

        // overrides isCellEditable to return false for the layer attribute column
        public boolean isCellEditable(final int row, final int col) {
            boolean bIsCellEditable = true;

            switch (col) {

                // The layer attribute column lists the fixed edge layers, so only the value column
                // can be edited.
                case COLUMN_LAYER_ATTRIBUTE:
                    bIsCellEditable = false;
                    break;

                case COLUMN_VALUE:
                    break;

                default:
                    break;
            }

            return bIsCellEditable;
        }

        protected DvtNiceTableModelDataSort getDvtNiceTableModelDataSort() {
            return this;
        }

        /**
         * Init table column names.
         *
         * @return string array of column names
         */
        protected String[] initColumnNames() {
            String[] strColumnNames = new String[2];

            String strLayerAttribute =
                DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_LAYER_ATTRIBUTE");
            String strValue =
                DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_VALUE");

            strColumnNames[COLUMN_LAYER_ATTRIBUTE] = strLayerAttribute;
            strColumnNames[COLUMN_VALUE] = strValue;

            // Columns are added to the model in the same order as the COLUMN_ constants, so each
            // constant doubles as the model column index.
            addColumn(strLayerAttribute);
            addColumn(strValue);

            return strColumnNames;
        }
    }    

    /**
     * This class represents the TableModel used by the CategorySort table.
     *
     */
    public class DvtNiceTableModelCategorySort extends DefaultTableModel {

        // column definitions
        public static final int COLUMN_ATTRIBUTE = 0;
        public static final int COLUMN_SORT_ATTRIBUTE = 1;
        public static final int COLUMN_INITIAL_SORT_ORDER = 2;

        private String[] m_strColumnNames = null;

        /**
         * Constructor
         */
        public DvtNiceTableModelCategorySort() {
            super();
            setColumnNames(initColumnNames());
        }

        /**
         * Set ColumnNames
         *
         * @param strColumnNames Array of String containing column names
         */
        public void setColumnNames(String[] strColumnNames) {
            m_strColumnNames = strColumnNames;
        }

        /**
         * Get ColumnNames
         *
         * @return Array of String containing column names
         */
        public String[] getColumnNames() {
            return m_strColumnNames;
        }

        /**
         * Init table column names.
         *
         * @return string array of column names
         */
        protected String[] initColumnNames() {
            String[] strColumnNames = new String[3];

            String strAttribute =
                DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_ATTRIBUTE");

            String strSortAttribute =
                DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SORT_ATTRIBUTE");

            String strInitialSortOrder =
                DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_INIITIAL_SORT_ORDER");


            strColumnNames[COLUMN_ATTRIBUTE] = strAttribute;
            strColumnNames[COLUMN_SORT_ATTRIBUTE] = strSortAttribute;
            strColumnNames[COLUMN_INITIAL_SORT_ORDER] = strInitialSortOrder;

            // The order of addColumn must follow COLUMN_ATTRIBUTE, COLUMN_SORT_ATTRIBUTE and
            // COLUMN_INITIAL_SORT_ORDER. getValueAt and the editors use those constants as
            // indexes.
            addColumn(strAttribute);
            addColumn(strSortAttribute);
            addColumn(strInitialSortOrder);

            return strColumnNames;
        }
    }

    /**
     * This is a simple comparator which returns the alphabetic comparison of
     * the values of two <code>Item</code> objects.
     *
     */
    protected static class AlphabeticComparator implements Comparator {
        
        /**
         * Return the alphabetic comparison of the item values.
         * Returns 0 if either object is not an Item or has no value.
         *
         * @param object1 obj1
         * @param object2 obj2
         */
        public int compare(Object object1, Object object2) {
            
            // initialize
            int nResult = 0;
            
            // verify they are instances of Item
            if ((object1 instanceof Item) && (object2 instanceof Item)) {
            
                // get item values
                String strItemValue1 = ((Item)object1).getValue();
                // Values are compared with String.compareTo, so ordering is case-sensitive in
                // UTF-16 code-unit order. For example, "Zone" sorts before "area". Non-Item
                // objects and null values compare as equal, which leaves their relative order to
                // the stable sort.
                String strItemValue2 = ((Item)object2).getValue();
                
                // compare
                if (strItemValue1 != null  &&
                    strItemValue2 != null) {
                    
                    nResult = strItemValue1.compareTo(strItemValue2);
                }
            }
            
            return nResult;
            
        }
    }     

    /**
     * This class represents the radio buttons used by the DataSortPanel
     * for determining the data sorting.
     *
     */
    public class PanelDataSortButtons extends JPanel {
        
        private JRadioButton m_jRadioButtonNoDataSorting = null;
        private JRadioButton m_jRadioButtonSortByGrandTotals = null;
        private JRadioButton m_jRadioButtonSortByColumns = null;
        
        protected void setButtonNoDataSorting(JRadioButton jRadioButtonNoDataSorting) {
            m_jRadioButtonNoDataSorting = jRadioButtonNoDataSorting;
        }
        
        public JRadioButton getButtonNoDataSorting() {
            return m_jRadioButtonNoDataSorting;
        }
        
        protected void setButtonSortByGrandTotals(JRadioButton jRadioButtonSortByGrandTotals) {
            m_jRadioButtonSortByGrandTotals = jRadioButtonSortByGrandTotals;
        }
        
        public JRadioButton getButtonSortByGrandTotals() {
            return m_jRadioButtonSortByGrandTotals;
        }
        
        protected void setButtonSortByColumns(JRadioButton jRadioButtonSortByColumns) {
            m_jRadioButtonSortByColumns = jRadioButtonSortByColumns;
        }
        
        public JRadioButton getButtonSortByColumns() {
            return m_jRadioButtonSortByColumns;
        }
        
        public void initialize() {
            
            // create the panel
            setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
            
            // new group of buttons
            ButtonGroup buttonGroup = new ButtonGroup();
            
            // new buttons
            setButtonNoDataSorting(new JRadioButton());
            setButtonSortByGrandTotals(new JRadioButton());
            setButtonSortByColumns(new JRadioButton());
            
            // initialize button titles
            String strNoDataSorting = 
                DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_NO_DATA_SORTING");            
            String strSortByGrandTotals = 
                DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SORT_GRAND_TOTALS");
            String strSortByColumns = 
                DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_SORTING_SORT_COLUMNS");
            
            // initialize the buttons
            GuiUtils.initializeButton(getButtonNoDataSorting(), strNoDataSorting);     
            GuiUtils.initializeButton(getButtonSortByGrandTotals(), strSortByGrandTotals);
            GuiUtils.initializeButton(getButtonSortByColumns(), strSortByColumns);

            // Event handler for No Data Sorting button 
            getButtonNoDataSorting().addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent actionEvent) {
                        enableSortColumns(false);
                        
                        // update the wizard Next button state
                        setCanAdvance(isDataSortValid());
                    }
                });

            // Event handler for Sort by Grand Totals button
            getButtonSortByGrandTotals().addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent actionEvent) {
                        enableSortColumns(false);
                    }
                });

            // Event handler for Sort by Columns button
            getButtonSortByColumns().addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent actionEvent) {
                        enableSortColumns(true);
                        
                        // validate the data sort panel, wizard Next button can be set accordingly
                        setCanAdvance(isDataSortValid());
                    }
                });


            // add the buttons to this group
            buttonGroup.add(getButtonNoDataSorting());        
            buttonGroup.add(getButtonSortByColumns());
            
            // add buttons
            this.add(getButtonNoDataSorting());        
            this.add(getButtonSortByColumns());
            
            // select default button
            getButtonNoDataSorting().setSelected(true);
        }
    }
   
    /**
     * A renderer that draws an icon and text
     */
    public class IconListRenderer
        extends DefaultListCellRenderer
    {
        private Map<Object, Icon> icons = null;

        /**
         * Constructor 
         *
         * @param icons map of icons markers to objects
         */
        public IconListRenderer(Map<Object, Icon> icons)
        {
            super();
            this.icons = icons;
        }

        /**
         * Return JList renders component
         *
         * @param list             JList
         * @param value            value
         * @param index            index
         * @param isSelected       boolean to indicate if selected
         * @param cellHasFocus     boolean to indicate if cell has focus
         *
         * @return selected renderer component
         */
        public Component getListCellRendererComponent(JList list,
                                                      Object value,
                                                      int index,
                                                      boolean isSelected,
                                                      boolean cellHasFocus)
        {
            JLabel label =
                (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            // Values missing from the map get a null icon, so they render as text only.
            Icon icon = icons.get(value);
            label.setIcon(icon);
            return label;
        }
    }
    
} // PivotTablePanelConfigureSorting
