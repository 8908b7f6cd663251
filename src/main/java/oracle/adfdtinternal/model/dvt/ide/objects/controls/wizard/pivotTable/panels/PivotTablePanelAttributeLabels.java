package oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.dvt.objects.ItemContainerUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BaseEdgePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.PivotTableEdgePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.PivotTableRowsetPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.ItemContext;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.DvtAttributeList;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.nicetable.DvtNiceTable;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.nicetable.DvtNiceTableModel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.AttributeLabelTable;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.EdgeCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.PivotTableWizard;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.binding.meta.AttributeDefinition;
import oracle.javatools.ui.RichHintLabel;

/**
 * 
 * Wizard page showing the data values and categories panels of the
 * pivot table rowset panel, used for mapping attributes to their labels.
 *
 */
public class PivotTablePanelAttributeLabels extends PivotTablePanel {

    private JLabel m_jLabelDataValues = null;
    private JLabel m_jLabelCategories = null;

    private AttributeLabelTable m_attributeLabelTable = null;
  
    /**
     * PivotTablePanelAttributeLabels constructor used for getting the panel created.
     * 
     * Specific attribute information is not initialized at this time.
     * 
     */
    public PivotTablePanelAttributeLabels() {
        super();
    }

    /**
     * PivotTablePanelAttributeLabels constructor hosting the given content panel.
     * 
     * @param jPanelContent
     */
    public PivotTablePanelAttributeLabels(JPanel jPanelContent) {
        super();

        setContentPanel(jPanelContent);
    }

    /**
     * PivotTablePanelAttributeLabels constructor used for when invoked
     * from the PivotTableWizard to create and initialize the underlying
     * panel as well as the controls and layout/associations and the
     * various controls for values, categories, and their associated values.
     * 
     * @param pivotTableRowsetPanel
     * @param pivotTableWizard
     */
    public PivotTablePanelAttributeLabels(PivotTableRowsetPanel pivotTableRowsetPanel,
                                          PivotTableWizard pivotTableWizard) {
   
        // The rowset panel must be set before building the content, because
        // makePivotTablePanelAttributeLabels reads it directly.
        super(pivotTableRowsetPanel, pivotTableWizard);

        // builds out the user interface panel with new child components such as
        // the various labels, buttons, etc...
        //
        setContentPanel(makePivotTablePanelAttributeLabels());
    }
    

    public void initialize() {
        super.initialize();
  
        // The layout is set during initialize, so the content panel is added only after the base
        // setup and wizard registration.
        setLayout(new BorderLayout());

        // Unlike the display-attributes page, there is no null check here; a page built without a
        // content panel fails at this point.
        add(getContentPanel(),BorderLayout.CENTER);
    }
  
    /**
     * Populates  the initial panel for PivotTableComponent.
     * 
     * The panel includes the description and the 2 table structures.
     * 
     * @return Will return panel used to store and represent the attribute labels that 
     * are going to be mapped in the PivotTable component. 
     */
    public JPanel makePivotTablePanelAttributeLabels() {
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new GridBagLayout());

        // These are this class's own defaults, with weightx 0.5 and 2-pixel insets, which hide the
        // base class version for calls made here.
        GridBagConstraints gridBagConstraints = getDefaultConstraints();
  
        // The button must be stored before makeDescriptionPanel reads it back through
        // getButtonPreview.
        setButtonPreview(new JButton());
        
        // Panel for Rich Hint Label
        //
        String strDescription = 
               DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ATTRIBUTES_LABEL_DESC");

        // initializes rich hint label for use in space above the data tables
        //
        RichHintLabel richHintLabel = makeRichHintLabel(strDescription);

        // add the description panel to the panel
        //
        jPanel.add(makeDescriptionPanel(richHintLabel, getButtonPreview()), gridBagConstraints);

        // This label is created but never added to the panel.
        setLabelDataValues(new JLabel());
  
        // data values panel consists of a table listing each attribute
        // and its associated display label.
        //
        // this component is taken from pivotTableRowsetPanel
        //
        gridBagConstraints.gridy++;
        // The data values and categories panels each get half of the vertical space and fill their
        // cells in both directions.
        gridBagConstraints.weighty = .5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // The component is taken from the rowset panel and reparented here, so it leaves whatever
        // container held it before.
        jPanel.add(getPivotTableRowsetPanel().getDataPanel(), gridBagConstraints);
        
        // categories panel consists of a table listing each attribute
        // and its associated display name/value combination.
        //
        // this component is taken from pivotTableRowsetPanel
        //
        gridBagConstraints.gridy++;
        gridBagConstraints.weighty = .5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel.add(getPivotTableRowsetPanel().getCategoriesPanel(), gridBagConstraints);
        
        return jPanel;
    }
    
    /**
     * Sets the attribute label table for use in embellishing a pivot table
     * with information related to how data is rendered when looking at the 
     * pivot table's attributes.
     * 
     * @param attributeLabelTable used to associate attribute names with
     * display name and value information for pivot table generation.
     */
    public void setAttributeLabelTable(AttributeLabelTable attributeLabelTable) {
        m_attributeLabelTable = attributeLabelTable;
    }

    /**
     * Returns the attribute label table associated with this panel.
     * 
     * @return attribute label table
     */
    public AttributeLabelTable getAttributeLabelTable() {
        return m_attributeLabelTable;
    }
    
    protected void setLabelDataValues(JLabel jLabelDataValues) {
        m_jLabelDataValues = jLabelDataValues;
    }
    
    /**
     * Returns the label representing the data values table.
     * 
     * @return the data values label
     */
    public JLabel getLabelDataValues() {
        return m_jLabelDataValues;
    }
    
    protected void setLabelCategories(JLabel jLabelCategories) {
        m_jLabelCategories = jLabelCategories;
    }
    
    /**
     * Returns the label representing the categories table.
     * 
     * @return the categories label
     */
    public JLabel getLabelCategories() {
        return m_jLabelCategories;
    }

    /**
     * Table used for displaying the attributes and their associated labels.
     */
    private DvtNiceTableDataValues m_dvtNiceTableDataValues = null;
  
    protected void setDvtNiceTableDataValues(DvtNiceTableDataValues dvtNiceTableDataValues) {
        m_dvtNiceTableDataValues = dvtNiceTableDataValues;
    }
  
    /**
     * Gets the instance of DvtNiceTableDataValues
     * 
     * @return the instance of DvtNiceTableDataValues
     */
    public DvtNiceTableDataValues getDvtNiceTableDataValues() {
        return m_dvtNiceTableDataValues;
    }
    
    
    /**
     * Table used for displaying the categories -- attributes and their
     * associated display name and value fields.
     */
    private DvtNiceTableCategories m_dvtNiceTableCategories = null;
    
    protected void setDvtNiceTableCategories(DvtNiceTableCategories dvtNiceTableCategories) {
        m_dvtNiceTableCategories = dvtNiceTableCategories;
    }

    /**
     * Gets the instance of DvtNiceTableCategories
     * @return the instance of DvtNiceTableCategories
     */
    public DvtNiceTableCategories getDvtNiceTableCategories() {
        return m_dvtNiceTableCategories;
    }

    /**
     * Updates the UI panel given a boolean update flag, or updates the internal
     * data storage values based upon the contents and state of the UI panel.
     * 
     * @param bUpdateUI if true, then update the panel from XML, else update XML from
     * the panel.
     * 
     * @return true if the update was successful.
     */
    @Override
    public boolean updateData(boolean bUpdateUI) {
        if (bUpdateUI) {
            updatePanelsfromXML();
        } else {
            // When the wizard is canceled, nothing is written back to the model.
            if (!isWizardCanceled()) {
                updateXMLfromPanels();  
            }
        }
        
        // Always reports success, so this page never blocks navigation through updateData.
        return true;
    }

    protected boolean updatePanelsfromXML() {
    	
        PivotTableEdgePanel pivotTableEdgePanel = getDataValuesTable();
      
        if (pivotTableEdgePanel != null) {
            // Only the data values edge panel is reloaded from the model; the categories panel is
            // left as it is.
            pivotTableEdgePanel.update(EdgeCollection.LOAD_DATA_ITEMS);
        }
        
        return true;
    }

    protected boolean updateXMLfromPanels() {

        return true;
    }
    
    protected PivotTableEdgePanel getDataValuesTable() {
        PivotTableEdgePanel pivotTableEdgePanel = null;
        // Throws NullPointerException if no rowset panel was set.
        BaseEdgePanel baseEdgePanel = getPivotTableRowsetPanel().getDataPointsTable();
      
        if (baseEdgePanel instanceof PivotTableEdgePanel) {
            pivotTableEdgePanel = (PivotTableEdgePanel)baseEdgePanel;
        }
      
        return pivotTableEdgePanel;
    }

    /**
     * Returns the default grid bag constraints used for positioning elements in
     * wizard page panels.
     * 
     * @return the most commonly used default constraints when positioning elements in a panel.
     */
    protected static GridBagConstraints getDefaultConstraints() {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = .5;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);

        return gridBagConstraints;
    }

    /**
     * Populates the table of attributes and their associated labels.
     * 
     * @param attributeLabelTable the table to populate; if null, the table stored
     * with this panel is used.
     */
    protected void updateAttributeTable(AttributeLabelTable attributeLabelTable) {
        // Collected before the null check, so getAllItems runs even when there is no table to
        // fill.
        List<ItemContext> allItems = getAllItems();
        
        if (attributeLabelTable == null) {
            // reference the attribute label table stored
            //
            attributeLabelTable = getAttributeLabelTable();
        }
        
        if (attributeLabelTable != null) {
            // populates the attributes from the combined lists
            //
            attributeLabelTable.setContext(allItems, 
                                           getPivotTableRowsetPanel().getAttributeDefinitions());
        }
    }

    /**
     * Returns a combined list of all of the series and group items
     * 
     * @return the list of all of the series and group items
     */
    protected List<ItemContext> getAllItems(){
        // Series items come first, then group items; both lists must already be set or this throws
        // NullPointerException.
        List<ItemContext> allItems = new ArrayList<ItemContext>(getSeriesItems());
        allItems.addAll(getGroupItems());       
        return allItems;
    }

    /**
     * Adds an item context for each item of the attribute list of the
     * pivot table rowset panel.
     * 
     * @param list receives the item contexts
     * @param edge is the Edge that is associated with the currently selected series
     */
    protected void addExistingItems(List<ItemContext> list, Edge edge){

        // A null list is ignored. The edge argument is not used; every attribute in the list is
        // added.
        if (list == null) {
            return;
        }

        DvtAttributeList dvtAttributeList = 
            getPivotTableRowsetPanel().getDvtAttributeList();
           
        if (dvtAttributeList != null) {
            String[] strItems = dvtAttributeList.getItems();
                
            ItemContext itemContext = null;
        
            for (int i = 0; i < strItems.length; i++) {
                // Entries built from attribute names alone have no item, parent or attribute
                // definition, and both flags are false.
                itemContext = new ItemContext(strItems[i], 
                                              null, 
                                              null, 
                                              null,
                                              false,
                                              false);
                                     
                list.add(itemContext);
            }
        }
    }

    
    /**
     * Adds an item context to the list for each child item of the
     * given parent element.
     * 
     * @param list stores the item contexts
     * @param parentElem element whose child items are added
     * @param treatAsText whether the items are treated as text
     * @param isDataPoint whether the items are data points
     *
     */
    protected void addItems(List<ItemContext> list, 
                            DvtBaseElementObject parentElem, 
                            boolean treatAsText, boolean isDataPoint) {
        
        // if list or parent is null, return
        if (list == null || parentElem == null) {
            return;
        }

        // The raw list is cast per element, so every child returned must be an Item.
        List itemList= ItemContainerUtils.getChildItems(parentElem);
        
        if (itemList != null) {
        
            for (int i = 0; i < itemList.size(); i++) {
                Item item=(Item)itemList.get(i);
                String itemName = item.getValue();
                
                AttributeDefinition attrDef = findAttributeDefinition(itemName);
                
                ItemContext itemContext = new ItemContext(itemName, 
                                                          item,
                                                          parentElem, 
                                                          attrDef,
                                                          treatAsText,
                                                          isDataPoint);
                
                // items without an attribute definition are treated as numeric
                // 
                if (attrDef == null) {
                    // No matching attribute definition means the item is assumed numeric.
                    itemContext.setNumeric(true);
                }
                
                list.add(itemContext);
            }
        }
    }
    
    public AttributeDefinition findAttributeDefinition(String itemName) {
        
        if (itemName != null) {
            // Assumes a rowset panel is set and that every entry is an AttributeDefinition; the
            // first name match wins.
            Object[] attrDefs = getPivotTableRowsetPanel().getAttributeDefinitions();
            AttributeDefinition attrDef = null;        

            for (int i = 0; i < attrDefs.length; i++) {
                attrDef = (AttributeDefinition)attrDefs[i];

                if (itemName.equals(attrDef.getName())) {
                    return attrDef;
                }
            }
        }
        
        // Null when the name is null or no definition matches it.
        return null;
    }

    /**
     * @param listSeriesItems the set of ItemContexts that are stored to reference
     * the current page's series attributes.
     */
    protected void setSeriesItems(List<ItemContext> listSeriesItems) {
        _seriesItems = listSeriesItems;
    }

    /**
     * @return is a list of ItemContexts that is used for loading the series items.
     */
    protected List<ItemContext> getSeriesItems() {
        return _seriesItems;
    }

    /**
     * @param listGroupItems the set of ItemContexts that are stored to reference
     * the current page's group attributes.
     */
    protected void setGroupItems(List<ItemContext> listGroupItems) {
        _groupItems = listGroupItems;
    }

    /**
     * @return is a list of ItemContexts that is used for loading the group items.
     */
    protected List<ItemContext> getGroupItems() {
        return _groupItems;
    }

    /**
     * Sets the Series Edge.
     * 
     * @param edgeSeries is the Edge that is associated to the currently selected Series.
     */
    protected void setSeriesEdge(Edge edgeSeries){
        _series=edgeSeries;
    }
    
    /**
     * Gets the current Series Edge handler.
     * 
     * @return Edge object.
     */
    protected Edge getSeriesEdge(){
        return _series;
    }
    
    /**
     * Sets the Group Edge.
     * 
     * @param edgeGroup is the edge that is associated to the currently selected Group.
     */
    protected void setGroupEdge(Edge edgeGroup){
        _group=edgeGroup;
    }
    
    /**
     * Gets the current Group Edge handler.
     * 
     * @return Edge object.
     */
    protected Edge getGroupEdge(){
        return _group;
    }

    private Edge _series;
    private Edge _group;
    
    //local items for the series and group attributes.
    //
    private List<ItemContext> _seriesItems;
    private List<ItemContext> _groupItems;


// simple table model, not intended for generic use
//
public class DvtNiceTableModelDataValues extends DvtNiceTableModel {
    /**
     * Column indexes match the order of the names returned by initColumnNames.
     */
    public final int COLUMN_ATTRIBUTE = 0;
    public final int COLUMN_LABEL = 1;
  
    protected String[] initColumnNames() {
        String []strColumnNames = new String[2];
    
        String strAttribute = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ATTRIBUTES_DATAVALUES_ATTRIBUTE");
        String strLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ATTRIBUTES_DATAVALUES_LABEL");
  
        strColumnNames[COLUMN_ATTRIBUTE] = strAttribute;
        strColumnNames[COLUMN_LABEL] = strLabel;
  
        return strColumnNames;
    }
}
  
// simple table model, not intended for generic use
//
public class DvtNiceTableModelCategories extends DvtNiceTableModel {
    public final int COLUMN_ATTRIBUTE = 0;
    public final int COLUMN_ATTRIBUTE_DISPLAY_NAME = 1;
    public final int COLUMN_ATTRIBUTE_DISPLAY_VALUE = 2;
  
    protected String[] initColumnNames() {
        String [] strColumnNames = new String[3];
    
        String strAttribute = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES_ATTRIBUTE");
        String strAttributeDisplayName = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES_ATTRIBUTE_DISPLAY_NAME");
        String strAttributeDisplayValue = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ATTRIBUTES_CATEGORIES_ATTRIBUTE_DISPLAY_VALUE");
  
        strColumnNames[COLUMN_ATTRIBUTE] = strAttribute;
        strColumnNames[COLUMN_ATTRIBUTE_DISPLAY_NAME] = strAttributeDisplayName;
        strColumnNames[COLUMN_ATTRIBUTE_DISPLAY_VALUE] = strAttributeDisplayValue;

        return strColumnNames;
    }
}

/**
 * Table of attributes and their labels.
 * 
 */
public class DvtNiceTableDataValues extends DvtNiceTable {
    public DvtNiceTableDataValues() {
        // Each no-argument constructor creates its own fresh model.
        this(new DvtNiceTableModelDataValues());
    }
    
    public DvtNiceTableDataValues(DvtNiceTableModelDataValues dvtNiceTableModelDataValues) {
        super(dvtNiceTableModelDataValues);
    
        // Column sizes are set after super installs the model, because they depend on its columns.
        initColumnSizes(this);
    }
}

/**
 * Table of attributes and their display names and values.
 * 
 */
public class DvtNiceTableCategories extends DvtNiceTable {
    public DvtNiceTableCategories() {
        this(new DvtNiceTableModelCategories());
    }
    
    public DvtNiceTableCategories(DvtNiceTableModelCategories dvtNiceTableModelCategories) {
        super(dvtNiceTableModelCategories);
    
        initColumnSizes(this);
    }
}

}
