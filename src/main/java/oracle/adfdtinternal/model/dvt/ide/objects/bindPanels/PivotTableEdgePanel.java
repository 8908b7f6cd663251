/*
 * Builds and runs the editing panel for one pivot-table edge, which lists the edge's layers as
 * table rows and keeps that list in step with the edge's XML children. initAll assembles the
 * column definitions, then hands the same list to a PivotTableEdgeCollection, which holds the
 * rows, and to a PivotTableDecorator, which handles cell edits. Both inner classes read the outer
 * panel's wizard, name-value and fixed-rowset flags. After edits, deletes and moves they ask the
 * main panel, cast to PivotTableRowsetPanel, to redraw its layout. The main panel must therefore
 * be a PivotTableRowsetPanel.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.dvt.objects.ItemContainerUtils;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.EdgeCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.EdgeDataCellEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.EdgeLabelCellEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.EdgeRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ComboColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.EdgeDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PivotTableEdgePanel extends BaseEdgePanel
{
    /**
     * Read when the label column's cell editor is created, not when the column is defined, so it
     * holds the value stored by the constructor.
     */
    protected IteratorBinding _iterBinding = null;
    
    /**
     * Defaults both the wizard flag and the name-value flag to false.
     */
    public PivotTableEdgePanel(Edge edge, ComboBoxModel m, BasePanel mainPanel, boolean dynamic, IteratorBinding bindings)
    {
        this(edge, m, mainPanel, dynamic, bindings, false);
    }
    
    /**
     * Defaults the name-value flag to false.
     */
    public PivotTableEdgePanel(Edge edge, ComboBoxModel m, BasePanel mainPanel, boolean dynamic,
                               IteratorBinding bindings, boolean bUseWizard)
    {
        this(edge, m, mainPanel, dynamic, bindings, bUseWizard, false);
    }

    /**
     * All constructors end here. The binding is stored before initAll runs, so the label editors
     * built later can see it.
     */
    public PivotTableEdgePanel(Edge         edge, 
                               ComboBoxModel m,
                               BasePanel     mainPanel, 
                               boolean       dynamic,
                               IteratorBinding  bindings,
                               boolean bUseWizard,
                               boolean bUseNameValue)
    {
        super(edge, m, mainPanel, dynamic, bUseWizard, bUseNameValue);
        _isGraph = false;
        _iterBinding = bindings;
        initAll();
    }
    
    /**
     * Rebuilds the row list from the edge using the given load option. Does nothing while no
     * collection exists.
     */
    public void update(int nLoadOption)
    {
        EdgeCollection edgeCollection = getCollection();
        if (edgeCollection != null)
        {
            edgeCollection.setItems(edgeCollection.loadExistingItems(nLoadOption));
        }
    }
    
    /**
     * Returns the panel itself, so PivotTableEdgeCollection.isRowsetFixed reads the outer panel's
     * flag through this method.
     */
    protected PivotTableEdgePanel getPivotTableEdgePanel()
    {
        return this;
    }

    @Override
    protected void initAll()
    {
        setLayout(new BorderLayout(0, 0));
        
        // Columns are added in order, so positions depend on the mode. Outside wizard mode, with
        // labels shown, they are usage (0), value (1) and label (2). In wizard mode they are value
        // (0) and label (1).
        List<ColumnDefinition> columns = new ArrayList<ColumnDefinition>();

        // do not show the usage column if in wizard mode
        if (!isUseWizard())
        {
            // Display-only combo limited to the data-value and data-group usages, defaulting to
            // data value.
            ColumnDefinition dataGroup = new ComboColumnDefinition(new String[] { EdgeRow.USAGE_DATA_VALUE, EdgeRow.USAGE_DATA_GROUP });
            dataGroup.setColumnName(DvtBindingResources.getResource("USAGE"));
            dataGroup.setAttributeName("Usage");
            dataGroup.setDisplayOnly(true);
            dataGroup.setDefaultValue(EdgeRow.USAGE_DATA_VALUE);
            columns.add(dataGroup);
        }

        // the column name depends on whether the rowset is fixed or not
        ColumnDefinition dataAttr = new ColumnDefinition()
        {
            @Override
            public TableCellEditor getTableCellEditor()
            {
                // Returns null in wizard mode unless name-value mode is also on. Otherwise each
                // call builds an EdgeDataCellEditor over the shared combo model and the attribute
                // list that includes an empty slot.
                TableCellEditor tableCellEditor = null;

                if (!PivotTableEdgePanel.this.isUseWizard() || PivotTableEdgePanel.this.isUseNameValue())
                {
                    tableCellEditor = new EdgeDataCellEditor(PivotTableEdgePanel.this, PivotTableEdgePanel.this._comboModel, PivotTableEdgePanel.this.getMainPanel().getAttributeDefinitionsWithEmptySlot());
                }

                return tableCellEditor;
            }

            @Override
            public TableCellRenderer getTableCellRenderer()
            {
                return null;
            }
            
        };

        // Fixed rowset outside the wizard uses PIVOT_TABLE_FIXED_DATA_COLUMN_NAME, and inside the
        // wizard uses the _ATTRIBUTE variant. A dynamic rowset uses the dynamic name in both
        // modes.
        if (isRowsetFixed())
        {
            if (!isUseWizard())
            {
                dataAttr.setColumnName(EdgeCollection.PIVOT_TABLE_FIXED_DATA_COLUMN_NAME);
            }
            else
            {
                dataAttr.setColumnName(EdgeCollection.PIVOT_TABLE_FIXED_DATA_COLUMN_NAME_ATTRIBUTE);
            }
        }
        else
        {
            dataAttr.setColumnName(EdgeCollection.DYNAMIC_ROWSET_DATA_COLUMN_NAME);
        }
        dataAttr.setAttributeName("value");
        columns.add(dataAttr);

        ColumnDefinition layerLabel = new ColumnDefinition()
        {
            @Override
            public TableCellEditor getTableCellEditor()
            {
                // Each call builds a fresh editor from the main panel's attribute definitions and
                // the stored iterator binding.
                EdgeLabelCellEditor edgeLabelCellEditor = new EdgeLabelCellEditor(PivotTableEdgePanel.this, PivotTableEdgePanel.this.getMainPanel(), PivotTableEdgePanel.this.getMainPanel().getAttributeDefinitions(), PivotTableEdgePanel.this._iterBinding);
                return edgeLabelCellEditor;
            }

            @Override
            public TableCellRenderer getTableCellRenderer()
            {
                return null;
            }
            
        };
        if (!isUseWizard())
        {        
            layerLabel.setColumnName(DvtBindingResources.getResource("PIVOT_TABLE_LAYER_LABEL_ATTRIBUTE"));
        }
        else
        {
            layerLabel.setColumnName(DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ATTRIBUTES_DATAVALUES_LABEL"));
        }
        layerLabel.setAttributeName("label");
        
        // In name-value mode the label column is configured but never added, so the collection and
        // decorator see one column fewer.
        if (!isUseNameValue())
        {
            columns.add(layerLabel);
        }

        // The collection gets the fixed-rowset flag after construction, so its constructor cannot
        // depend on it.
        _edgeCollection = new PivotTableEdgeCollection(columns, _edge, isUseWizard());
        _edgeCollection.setRowsetFixed(this.isRowsetFixed());

        DvtTableDecorator decor = new PivotTableDecorator(columns);

        addCollectionSummaryPanel(decor);
    }

    /**
     * Returns -1 when the row is not in the current item list.
     */
    protected int getRowIndex(DvtRow row)
    {
        return getCollection().getItems().indexOf(row);
    }

    /**
     * Maps the edge element's tag to an edge number: "rows" gives 1, and any other tag, such as
     * "columns", gives 0. The result is passed to pivotOK as the source edge when rows are
     * deleted.
     */
    protected int getEdgeIndex()
    {
        Element elem = getCollection().getEdge().getElement();

        int eIndex = -1;

        if ("rows".equals(elem.getTagName()))
        {
            eIndex = 1;
        }
        else
        {
            eIndex = 0;
        }

        return eIndex;
    }

    /**
     * Returns a fixed string in the same uppercase form as the keys passed to
     * DvtBindingResources.getResource.
     */
    @Override
    protected String getDataPointNotNullErrorMessage()
    {
        return "ENTER_A_DATA_POINTS";
    }

    @Override
    protected String getDataAttributeNotNullErrorMessage()
    {
        return "LAYER_ATTRIBUTE_CANNOT_EMPTY";    
    }
            
    /**
     * Applies cell edits, moving the row between the data and group parts of the edge before the
     * value is stored.
     */
    class PivotTableDecorator extends EdgeDecorator
    {
        public PivotTableDecorator(List<ColumnDefinition> columns)
        {
            super(columns);
        }

        @Override
        protected void setRowValue(DvtRow row, int column, Object aValue)
        {
            // In wizard mode only column 0 of a dynamic rowset triggers reparenting, and it always
            // passes USAGE_DATA_VALUE, ignoring the value typed. Outside the wizard every edit
            // reparents using the new value.
            if (PivotTableEdgePanel.this.isUseWizard())
            {
                if (column == 0 && !PivotTableEdgePanel.this.isRowsetFixed())
                {
                    PivotTableEdgePanel.this.reparentDataEdgeRowIfNeeded(row, column, EdgeRow.USAGE_DATA_VALUE);
                }
            }
            else
            {
                PivotTableEdgePanel.this.reparentDataEdgeRowIfNeeded(row, column, aValue);
            }
            
            // The base class stores the value after reparenting. Then the main panel's layout and
            // this panel are redrawn so the change is visible.
            super.setRowValue(row, column, aValue);
            ((PivotTableRowsetPanel) PivotTableEdgePanel.this.getMainPanel()).redrawLayoutPanel();
            PivotTableEdgePanel.this.repaint();
        }
    }

    class PivotTableEdgeCollection extends EdgeCollection
    {
        /**
         * Always loads with LOAD_DATA_ITEMS and takes the wizard flag from the panel.
         */
        public PivotTableEdgeCollection(List<ColumnDefinition> columns, Edge edge, boolean bUseWizard)
        {
            super(columns, edge, EdgeCollection.LOAD_DATA_ITEMS, bUseWizard);
        }

        public PivotTableEdgeCollection(List<ColumnDefinition> columns, Edge edge)
        {
            this(columns, edge, false);
        }
        
        @Override
        public String getFixedDataAttributeColumnName()
        {
            // Outside the wizard this returns PIVOT_TABLE_FIXED_DATA_COLUMN_NAME, and in wizard
            // mode the _LABEL variant.
            return (!isUseWizard()) ? PIVOT_TABLE_FIXED_DATA_COLUMN_NAME : PIVOT_TABLE_FIXED_DATA_COLUMN_NAME_LABEL;
        }

        @Override
        public void loadFromLayerList(List<String> layerNameList, List<String> dataLabelList, String dataLabel)
        {
            // Defaults to updating the XML.
            loadFromLayerList(layerNameList, dataLabelList, dataLabel, true);
        }

        @Override
        public void loadFromLayerList(List<String> layerNameList, List<String> dataLabelList, String dataLabel, boolean bUpdateXML)
        {
            // Defaults to having no list of earlier items, so data rows cannot reuse old items.
            loadFromLayerList(layerNameList, dataLabelList, dataLabel, bUpdateXML, null);
        }
        
        @Override
        public void loadFromLayerList(List<String> layerNameList, List<String> dataLabelList, String dataLabel, 
                                      boolean bUpdateXML, List listItemsOld)
        {
            // list collects the new rows in layer order. nodeList collects the matching XML nodes.
            // itemList is the live item list, which receives any newly created group rows.
            DvtBaseElementObject parentElem = this.getEdge();
            List list = new ArrayList();
            List itemList = this.getItems();
            List nodeList = new ArrayList();
            
            if (layerNameList != null)
            {
                int nLayers = layerNameList.size();
                if (nLayers > 0)
                {
                    for (int i = 0; i < nLayers; i++)
                    {
                        EdgeRow row;
                        
                        String curLayer = layerNameList.get(i);
    
                        // The layer named dataLabel stands for every data row. It adds all of them
                        // at this spot and puts the edge's single data item into the node order.
                        if (curLayer.equals(dataLabel))
                        {
                            addDataLabelList(list, dataLabelList, itemList, listItemsOld);
                            nodeList.add(getEdge().getDataItem());
                        }
                        else
                        {
                            // Other layers are group rows. An existing row is matched by its
                            // column-1 value. Otherwise a new group row is built, reusing any Item
                            // of that name already under the edge.
                            Item itemOld = findItem(getEdge(), curLayer);
                            row = (EdgeRow)findElement(itemList, 1, curLayer);
                            if (row == null)
                            {
                                row = (EdgeRow)createRowObject(false, curLayer, itemOld);
                                row.setValue(row.getIndex(1), curLayer);

                                itemList.add(row);
                            }
                            else
                            {
                                // sync the usage with the edge data
                                if (!isUseWizard() &&
                                    row.getValue(row.getIndex(0)) != EdgeRow.USAGE_DATA_GROUP)
                                {
                                    row.setValue(row.getIndex(0), EdgeRow.USAGE_DATA_GROUP);
                                }
                            }
    
                            // Group rows always reach the new item list, in layer order, next to
                            // the data rows.
                            list.add(row);
                            
                            nodeList.add(row.getItem());
                        }
                    }
                    // For layers ["Year", dataLabel, "Region"], the edge's children become the
                    // Year item, the data item and the Region item, in that order.
                    if (bUpdateXML)
                    {
                        // rebuild the edge's child nodes in layer order
                        parentElem.removeChildNodes();
                        for (int i = 0; i < nodeList.size(); i++)
                        {
                            parentElem.appendChild((BaseElementObject)nodeList.get(i));
                        }
                    }
                }
            }
    
            // A null or empty layer list, or one that yields no rows, leaves the current items
            // untouched. The summary panel is rebuilt in every case.
            if (list.size() != 0)
                setItems(list);

            PivotTableEdgePanel.this.addCollectionSummaryPanel(PivotTableEdgePanel.this._decorator);
        }
        
        @Override
        public boolean isRowsetFixed()
        {
            // Falls back to true (fixed) only if getPivotTableEdgePanel returns null.
            return (PivotTableEdgePanel.this.getPivotTableEdgePanel() != null)?PivotTableEdgePanel.this.getPivotTableEdgePanel().isRowsetFixed():true;
        }

        /**
         * Shorthand that passes no earlier items.
         */
        private void addDataLabelList(List list, List<String> dataLabelList, List itemList)
        {
            addDataLabelList(list, dataLabelList, itemList, null);
        }


        private void addDataLabelList(List list, List<String> dataLabelList, List itemList, List listItemOld)
        {
            // A dynamic rowset has no data rows, so nothing is added to the list.
            if (!isRowsetFixed())
            {
                // xml is in dynamic mode (rowset is empty)
                return;
            }

            Edge curEdge = this.getEdge();
            DvtBaseElementObject parentElem = curEdge.getDataItem();

            // With no data item and no labels, nothing is built. With labels, a default data item
            // is created and attached to the edge. An existing data item has its children cleared
            // and refilled in label order below.
            if (parentElem == null)
            {
                if (dataLabelList == null)
                {
                    return;
                }

                // create the data item if the edge has none yet
                parentElem = curEdge.createDefaultDataItem();
                curEdge.setDataItem((DataItem)parentElem);

            }
            else
            {
                parentElem.removeChildNodes();
            }

            Object objRow = null;
            Item item = null;

            for (int i = 0; i < dataLabelList.size(); i++)
            {
                EdgeRow row;

                String curLabel = dataLabelList.get(i);

                // Rows are matched by their column-1 value. Only matched rows have their existing
                // item re-appended under the data item here.
                row = (EdgeRow)findElement(itemList, 1, curLabel);
                if (row == null)
                {
                    Item itemOld = findItem(listItemOld, curLabel);
                    row = (EdgeRow)createRowObject(true, curLabel, itemOld);
                    row.setValue(row.getIndex(1), curLabel);
                    // carry over the label of the existing row at the same position
                    if (!isUseWizard())
                    {
                        if (itemList != null && itemList.size() > i)
                        {
                            objRow = itemList.get(i);
                            
                            if (objRow instanceof EdgeRow)
                            {
                                item = ((EdgeRow)objRow).getItem();
                                
                                if (item != null && item.getLabel() != null)
                                {
                                    row.setValue(row.getIndex(2), item.getLabel());
                                }
                            }
                        }
                    }
                }
                else
                {
                    parentElem.appendChild(row.getItem());

                    // sync the usage with the edge data
                    if (row.getValue(0) != EdgeRow.USAGE_DATA_VALUE)
                    {
                        row.setValue(0, EdgeRow.USAGE_DATA_VALUE);
                    }
                }
                list.add(row);
            }
        }

        /**
         * Keeps the XML order of data versus group nodes matching the first row. If the XML has
         * data items first but the first row is a group row, or the reverse, the edge's first
         * child is moved to the end. Does nothing when there are no rows.
         */
        private void swapItemsIfNeed()
        {
            DvtBaseElementObject parentElem = this.getEdge();
            boolean dataItemsFirst = ItemContainerUtils.isDataItemsFirst(parentElem);

            List items = this.getItems();
            if (items == null || items.size() == 0)
                return;
            EdgeRow firstItem = (EdgeRow)items.get(0);
            if (firstItem == null)
                return;
            boolean dataLayerFirst = !firstItem.isDataGroup();

            if (dataItemsFirst != dataLayerFirst)
            {
                Node first = parentElem.getFirstChild();
                parentElem.removeChild(first);
                parentElem.appendChild(first);
            }
        }

        @Override
        public void delete(oracle.adfdt.view.ui.collection.Item items[])
        {
            int fromEdge = PivotTableEdgePanel.this.getEdgeIndex();
            for (oracle.adfdt.view.ui.collection.Item item : items)
            {
                if (item instanceof DvtRow)
                {
                    DvtRow row = (DvtRow) item;
                    String layerName = (String)row.getValue(1);
                    ((PivotTableRowsetPanel)PivotTableEdgePanel.this.getMainPanel()).pivotOK(fromEdge, 2, layerName, null);
                }
            }
            // The child order and the layout are brought in line only after the rows are actually
            // removed.
            super.delete(items);
            
            swapItemsIfNeed();
            
            ((PivotTableRowsetPanel)PivotTableEdgePanel.this.getMainPanel()).redrawLayoutPanel();
        }

        @Override
        public void move(oracle.adfdt.view.ui.collection.Item[] toMove, int type)
        {
            // A move can change which kind of row comes first, so the XML child order is rechecked
            // and the layout redrawn afterwards.
            super.move(toMove, type);
            
            swapItemsIfNeed();
            
            ((PivotTableRowsetPanel)PivotTableEdgePanel.this.getMainPanel()).redrawLayoutPanel();
        }
    }
}
