package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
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
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.util.StringUtils;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;

public class PivotTableRowsetPanel extends BaseRowsetBindPanel implements ItemListener, ActionListener,
                                                                          BindingDataDirectorListener {
    public static final String FUNCTION_AVERAGE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_AVERAGE");
    public static final String FUNCTION_COUNT = DvtBindingResources.getResource("PIVOT_TABLE_AGG_COUNT");
    public static final String FUNCTION_MAX = DvtBindingResources.getResource("PIVOT_TABLE_AGG_MAX");
    public static final String FUNCTION_MIN = DvtBindingResources.getResource("PIVOT_TABLE_AGG_MIN");
    public static final String FUNCTION_STDDEV = DvtBindingResources.getResource("PIVOT_TABLE_AGG_STDDEV");
    public static final String FUNCTION_SUM = DvtBindingResources.getResource("PIVOT_TABLE_AGG_SUM");
    public static final String FUNCTION_VARIANCE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_VARIANCE");
    private static final String LOCATION_AFTER = DvtBindingResources.getResource("PIVOT_TABLE_AGG_AFTER");
    private static final String LOCATION_BEFORE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_BEFORE");
    private static final String LOCATION_REPLACE = DvtBindingResources.getResource("PIVOT_TABLE_AGG_REPLACE");

    /**
     * Starts out true, so getAggregateEdge creates a fresh edge unless setIsNewBinding(false) is
     * called first.
     */
    protected boolean m_bIsNewBinding = true;

    private DataMap m_dataMap;
    private Edge _aggregateEdge;
    private RowsetCollection m_rowsetCollectionInsertDrillTotals;
    private RowsetCollection _aggregateCollection;
    private DvtCollectionSummaryPanel _aggregatePanel;
    private AggregateTableDecorator _aggregateDecor;
    private JButton m_aggregateAll;
    protected ControlBar m_toolbar;

    /**
     * UI component for setting up data aggregation.
     * @return JPanel the Data Aggregation step.
     */
    public JPanel makeDataAggregationPanel() {
        List<ColumnDefinition> listColumnDefinition = new ArrayList<ColumnDefinition>();

        // The attribute choices come from getMembers at the time the panel is built; they are not
        // refreshed later.
        DefaultComboBoxModel defaultComboBoxModelAggregation = new DefaultComboBoxModel(getMembers());
        ColumnDefinition columnDefinitionAttribute = new ComboColumnDefinition(defaultComboBoxModelAggregation, getAttributeDefinitions());

        columnDefinitionAttribute.setColumnName(DvtBindingResources.getResource("PIVOT_TABLE_AGG_ATTRIBUTE"));
        // This collection stores its columns under the names Attribute and Function, while the
        // other two panels use value and aggregateType. The defaults in createRowsetRow, however,
        // read aggregateLocation and aggregateType, and write to index 2 even though this
        // collection has only two columns.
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
                // Any row being created means the aggregate list is no longer empty, so Aggregate
                // All is turned off. It is turned back on only by updateAggregateAllButton after a
                // delete.
                if (m_aggregateAll != null) {
                    m_aggregateAll.setEnabled(false);
                }

                RowsetRow row = new RowsetRow(columns, parentElement, curItem);

                // Column indexes follow the order of the column list: 0 is the attribute, 1 the
                // function, 2 the location. A missing or empty stored value gets the defaults
                // BEFORE and SUM. Changing the column order means changing these indexes as well.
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
                    // The button state is worked out again only after the superclass has removed
                    // the items, so that emptiness is checked against the edge's current item
                    // list.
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

        List<ColumnDefinition> columns = new ArrayList<ColumnDefinition>();

        DefaultComboBoxModel aggModel = new DefaultComboBoxModel(getMembers());
        ColumnDefinition attribute = new ComboColumnDefinition(aggModel, getAttributeDefinitions());
        attribute.setColumnName(DvtBindingResources.getResource("PIVOT_TABLE_AGG_ATTRIBUTE"));
        // The attribute column is stored under the name value; isInAggregateList compares against
        // column 0, which is this column.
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
                // Same rule as the other collections: creating a row disables Aggregate All, and
                // the defaults fill the location (index 2) and function (index 1) columns when the
                // item has no value.
                if (m_aggregateAll != null) {
                    m_aggregateAll.setEnabled(false);
                }

                RowsetRow row = new RowsetRow(columns, parentElement, curItem);

                // Index 2 is the aggregateLocation column and index 1 the aggregateType column, so
                // these indexes must stay in step with the order in which the columns are added
                // above.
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
                // Removes the rows first, then turns Aggregate All back on only if the aggregate
                // edge now holds no items.
                super.delete(items);

                updateAggregateAllButton();
            }
        };

        _aggregateDecor = new AggregateTableDecorator(columns);
       //create the collection panel
            _aggregatePanel = new AggregateSummaryPanel(_aggregateCollection, _aggregateDecor);

        // Must come after the AggregateSummaryPanel is built, because m_toolbar is only filled in
        // during that construction; called earlier, it gets null and no Aggregate All button is
        // added.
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
        // The checkbox starts out selected when there is no data item, and otherwise shows that
        // item's stored setting.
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
                // The data item is looked up again on every click rather than captured up front,
                // so the current item is the one updated; if there is none, the click changes
                // nothing.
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
                // Creating a row disables Aggregate All. The defaults below use index 2 for the
                // location column and index 1 for the function column, matching the column order
                // built above.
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
                // Runs the superclass delete before updating the button, so the emptiness check
                // sees the list after the removal.
                super.delete(items);

                updateAggregateAllButton();
            }
        };

        setRowsetCollectionInsertDrillTotals(rowsetCollection);

        _aggregateDecor = new AggregateTableDecorator(columns);
       
       //create the collection panel
            _aggregatePanel = new AggregateSummaryPanel(_aggregateCollection, _aggregateDecor);
            // Relies on m_toolbar, which was set by the panel constructor just above; if the
            // toolbar is null, no button is created and m_aggregateAll stays as it was.
            addAggregateAllButton(m_toolbar);
       

        ComponentWithTitlebar componentWithTitlebar = 
            _aggregatePanel.getComponentWithTitlebar();

        if (componentWithTitlebar != null) {
            ControlBar controlBar = componentWithTitlebar.getControlBar();
            // Unlike the other panels, this one hides the title bar's control bar and sets no
            // title label.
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
        // Defaults to selected when the data points edge has no data item yet.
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
                // The data item is fetched again on each click, and nothing is written when there
                // is none.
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

    protected void addAggregateAllButton(ControlBar toolbar) {

        if (toolbar != null) {
            String aggLabel = DvtBindingResources.getResource("PIVOT_TABLE_AGG_AGGREGATE_ALL");

            m_aggregateAll = new JButton(aggLabel);
            m_aggregateAll.setMnemonic(StringUtils.getMnemonicKeyCode(aggLabel));
            m_aggregateAll.setToolTipText(DvtBindingResources.getResource("PIVOT_TABLE_AGG_AGGREGATE_ALL_TOOLTIP"));
            m_aggregateAll.setBorder(BorderFactory.createLineBorder(Color.lightGray));
            m_aggregateAll.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Layer 0 feeds the column edge and layer 1 the row edge. One row with
                        // location BEFORE is added for each attribute, skipping the data labels
                        // entry.
                        List<String> columnList = getDataSource().getEdgeLayerData(0);
                        addAttributesToAggregateList(columnList, "BEFORE");

                        List<String> rowList = getDataSource().getEdgeLayerData(1);
                        addAttributesToAggregateList(rowList, "BEFORE");
                    }
                });
            // The button starts enabled only while the aggregate edge has no items (null counts as
            // empty). This reads _aggregateEdge directly, so that edge must already be set when
            // this is called.
            List aggregateList = _aggregateEdge.getItems();
            m_aggregateAll.setEnabled(isAggregateListEmpty(aggregateList));

            toolbar.add(m_aggregateAll);
        }
    }

    private Edge getAggregateEdge(DataMap dataMap) {
        Edge theEdge = null;
        
        // A new binding always gets a fresh default edge. An existing binding reuses its
        // aggregatedItems edge and only creates one when none is found. In both cases the edge is
        // then appended to the map.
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
        // Every attribute except the data labels entry gets a new row, with the attribute in
        // column 0 and the given location in column 2; the function column is left to the
        // createRowsetRow default. An empty list adds nothing. Entries already present are not
        // checked for, so calling this twice adds rows twice.
        String dataLabels = getDataLabels();
        for (int i = 0; i < list.size(); i++) {
            // Comparing with dataLabels.equals means getDataLabels must not return null, or this
            // throws.
            if (!dataLabels.equals(list.get(i))) {
                DvtRow aRow = (DvtRow)_aggregateCollection.createItem();
                aRow.setValue(0, list.get(i));
                aRow.setValue(2, display);
            }
        }
    }

    private boolean isInColumnOrRowEdge(String attribute) {
        List<String> columnList = getDataSource().getEdgeLayerData(0);
        if (columnList.contains(attribute)) {
            return true;
        }

        List<String> rowList = getDataSource().getEdgeLayerData(1);
        return rowList.contains(attribute);
    }

    private boolean isInDataBody(String attribute) {
        // Layer index -1 is used here for the data body, as opposed to 0 for columns and 1 for
        // rows.
        List<String> dataList = getDataSource().getEdgeLayerData(-1);
        return dataList.contains(attribute);
    }

    private DvtRow isInAggregateList(List<DvtRow> aggregateList, 
                                     String attribute) {
        // A null or empty attribute never matches. Otherwise this returns the first row whose
        // column 0 equals the attribute, skipping null rows, and returns null when there is no
        // match.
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

    private void updateAggregateAllButton() {
        boolean enabled = true;
        // With no aggregate edge the button is treated as enabled; otherwise it is enabled only
        // when the edge has no items.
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
    
    // Summary panel that keeps its button bar as the toolbar
    class AggregateSummaryPanel extends DvtCollectionSummaryPanel {
        public AggregateSummaryPanel(Collection collection,
                                     CollectionPanelDecorator decorator) {
            super(collection, decorator);
        }

        protected void addToButtonBar(Container buttonBar) {
            // Takes the container the superclass passes in as the toolbar. This runs while the
            // superclass is building the panel, so m_toolbar is only set after an
            // AggregateSummaryPanel has been constructed; anything that reads m_toolbar must run
            // after that, as addAggregateAllButton does here.
            m_toolbar = (ControlBar)buttonBar;
            super.addToButtonBar(buttonBar);
        }
    }

}
