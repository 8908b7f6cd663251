package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.dvt.objects.ItemContainerUtils;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * EdgeCollection class Represents a collection of DT item rows objects
 */
public class EdgeCollection extends RowsetCollection {
    
    /** This is used as the name of "fixed" data attribute for graphs. */
    public static String GRAPH_FIXED_DATA_COLUMN_NAME = DvtBindingResources.getResource("DATA_ATTRIBUTE");

    /** This is used as the name of "fixed" data attribute for pivot tables. */
    public static String PIVOT_TABLE_FIXED_DATA_COLUMN_NAME = DvtBindingResources.getResource("PIVOT_TABLE_LAYER_ATTRIBUTE");
    /**
     * Display label shown for the pivot table's fixed data column; getFixedDataAttributeColumnName
     * and setRowsetFixed use this label, not PIVOT_TABLE_FIXED_DATA_COLUMN_NAME, when the wizard
     * is in use.
     */
    public static String PIVOT_TABLE_FIXED_DATA_COLUMN_NAME_LABEL = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ATTRIBUTES_DATAVALUES_LABEL");
    public static String PIVOT_TABLE_FIXED_DATA_COLUMN_NAME_ATTRIBUTE = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ATTRIBUTES_DATAVALUES_ATTRIBUTE");

    /** This is used as the name of the data attribute column of a dynamic graph rowset. */
    public static String DYNAMIC_ROWSET_DATA_COLUMN_NAME = DvtBindingResources.getResource("DATA_GROUP_ATTRIBUTE");
    
    /**
   * Creates EdgeCollection instance
   */
    public EdgeCollection(List<ColumnDefinition> columns, Edge edge, int nLoadOption, boolean bUseWizard) {
        super(columns, edge, nLoadOption, bUseWizard);
    }


    /**
   * Creates EdgeCollection instance from a multiple edges.
   */
    public EdgeCollection(List<ColumnDefinition> columns, List<Edge> listEdges, boolean bUseWizard) {
        super(columns, listEdges, bUseWizard);
    }

    /**
   * Creates EdgeCollection instance
   */
    public EdgeCollection(List<ColumnDefinition> columns, Edge edge, boolean bUseWizard) {
        super(columns, edge, bUseWizard);
    }

    /**
   * Creates EdgeCollection instance
   */
    public EdgeCollection(List<ColumnDefinition> columns, Edge edge) {
        this(columns, edge, false);
    }

    /**
     * Load the rows based on the item elements.
     * @param list
     */
    protected void loadItems(List list, List<Edge> listEdges) {

        // Rows from every edge go into the same list, in the order the edges are listed; a null
        // list or null edge list adds nothing.
        if (list != null && listEdges != null) {
            Iterator<Edge> iterator = listEdges.iterator();

            Edge edge = null;

            if (iterator != null) {
                while (iterator.hasNext()) {
                    edge = iterator.next();
                    loadItems(list, edge);
                }
            }
        }
    }

    /**
     * Load the rows based on the item elements.
     * @param list
     */
    protected void loadItems(List list, Edge edge) {

        if (edge != null) {
            // Rows are built from the child items of the edge; an edge with no items adds no rows.
            List itemList = ItemContainerUtils.getChildItems(edge);

            // An item whose value equals the localized data category label is skipped, so that
            // placeholder never becomes an editable row.
            String strDataLabels = DvtBindingResources.getResource("DATA_CATEGORY");
            if (itemList != null) {
                EdgeRow edgeRow = null;
                for (int i = 0; i < itemList.size(); i++) {
                    Item item = (Item)itemList.get(i);
                    if (item != null && !strDataLabels.equals(item.getValue())) {
                        // Each row is parented to the edge that holds its item.
                        edgeRow =
                                new EdgeRow(getColumnDefinitions(), edge, item,
                                            false, this, isUseWizard());
                        list.add(edgeRow);
                    }
                }
            }
        }
    }

    /**
     * Load the rows based on the item elements.
     * @param list
     */
    protected void loadItems(List list) {

        if (getEdges() != null) {
            loadItems(list, getEdges());
        } else {
            loadItems(list, getEdge());
        }
    }

    /**
     * Populates the DataItem rows.
     * @param list
     * 
     */
    protected void loadDataItems(List list) {
        // getEdge() may be null when the base element is not an Edge or the edge list is empty;
        // this line then throws.
        DataItem dataItem = getEdge().getDataItem();
        if (dataItem != null) {
            List itemList = ItemContainerUtils.getChildItems(dataItem);

            if (itemList != null) {
                for (int i = 0; i < itemList.size(); i++) {
                    // Data items are not filtered, unlike edge items, so every child of the
                    // DataItem yields a row marked as data only.
                    Item item = (Item)itemList.get(i);
                    EdgeRow row = new EdgeRow(getColumnDefinitions(), dataItem, item, this, isUseWizard());
                    list.add(row);
                }
            }
        }
    }

    /**
     * Creates a list of rows for the existing items and data items.
     */
    @Override
    public List loadExistingItems() {
        return loadExistingItems(LOAD_ITEMS_AND_DATA_ITEMS);
    }

    /**
     * Loads either the items, data items or both.
     * @param nLoadOption
     */
    public List loadExistingItems(int nLoadOption) {
        List list = new ArrayList();

        // Row order follows the order in the XML: when data items come first in the edge, their
        // rows are loaded first, so the table order matches the document order.
        if (ItemContainerUtils.isDataItemsFirst(getEdge())) {
            // nLoadOption is a bit mask; for example, LOAD_ITEMS_AND_DATA_ITEMS sets both bits and
            // loads both kinds of row.
            if ((nLoadOption & LOAD_DATA_ITEMS) != 0)
                loadDataItems(list);
            if ((nLoadOption & LOAD_ITEMS) != 0)
                loadItems(list);
        } else {
            if ((nLoadOption & LOAD_ITEMS) != 0)
                loadItems(list);
            if ((nLoadOption & LOAD_DATA_ITEMS) != 0)
                loadDataItems(list);
        }
        return list;
    }

    /**
     * Does nothing in this collection.
     */
    public void loadFromLayerList(List<String> layerNameList, List<String> dataLabelList, String dataLabel) {

    }

    /**
     * Does nothing in this collection.
     */
    public void loadFromLayerList(List<String> layerNameList, List<String> dataLabelList, String dataLabel,
                                  boolean bUpdateXML) {
        
    }

    /**
     * Does nothing in this collection.
     */
    public void loadFromLayerList(List<String> layerNameList, List<String> dataLabelList, String dataLabel,
                                  boolean bUpdateXML,
                                  List listItems) {

    }

    /**
     * Does nothing in this collection.
     */
    public void loadFromLayerList(List<String> dataLabelList) {
        

    }

    public Edge getEdge() {
        Edge edge = null;
        // With several edges, the first edge stands for the whole collection; an empty list or a
        // non-Edge first entry gives null.
        if (getEdges() != null) {
            if (!getEdges().isEmpty()) {
                edge = getEdges().get(0) instanceof Edge ? getEdges().get(0) : null;
            }
        } else {
            edge = getBaseElement() instanceof Edge ? (Edge)getBaseElement() : null;
        }
        return edge;
    }

    public String getFixedDataAttributeColumnName() {
        // Graphs, which do not use the wizard, name the fixed column with the graph label; pivot
        // tables use the display label.
        return !isUseWizard() ? GRAPH_FIXED_DATA_COLUMN_NAME :  PIVOT_TABLE_FIXED_DATA_COLUMN_NAME_LABEL;
    }
    
    private ColumnDefinition getDataAttributeColumn() {
        ColumnDefinition columnDefinition = null;
        List<ColumnDefinition> listColumnDefinition = getColumnDefinitions();
        // The data attribute column is the second column definition; with fewer than two columns
        // there is none and null is returned.
        if (listColumnDefinition != null && 1 < listColumnDefinition.size()) {
            columnDefinition = listColumnDefinition.get(1);
        }
        return columnDefinition;
    }

    protected boolean isRowsetFixed() {
        ColumnDefinition dataAttrCol = getDataAttributeColumn();
        // Throws when there is no second column, because getDataAttributeColumn then returns null.
        return getFixedDataAttributeColumnName().equals(dataAttrCol.getColumnName());
    }

    public void setRowsetFixed(boolean fixed) {
        ColumnDefinition dataAttrCol = getDataAttributeColumn();
        if (dataAttrCol != null) {
            if (fixed) {
                dataAttrCol.setColumnName(getFixedDataAttributeColumnName());
            } else {
                // When the rowset is not fixed, graphs switch to the dynamic data group name, but
                // pivot tables keep the same label, so for pivot tables the column name does not
                // change either way.
                if (!isUseWizard()) {
                    dataAttrCol.setColumnName(DYNAMIC_ROWSET_DATA_COLUMN_NAME);
                } else {
                    dataAttrCol.setColumnName(PIVOT_TABLE_FIXED_DATA_COLUMN_NAME_LABEL);
                }
            }
        }
    } 
    
    /**
     * Return a new RowsetRow base on the parent Element.
     */
    @Override
    protected Object createRowObject() {
        // Without the wizard a new row is data only, placed under the DataItem; with the wizard it
        // goes under the edge.
        return createRowObject(!isUseWizard());
    }

    /**
     * Creates a RowsetRow with a dataOnly flag to indicate whether the 
     * row is a dataOnly item.
     * @param dataOnly  indicates a dataOnly item.
     */
    protected Object createRowObject(boolean dataOnly) {
        return createRowObject(dataOnly, null);
    }

    /**
     * Creates a RowsetRow whose new Item gets the given value.
     */
    protected Object createRowObject(boolean dataOnly, String strItemValue) {
        return createRowObject(dataOnly, strItemValue, null);
    }

    /**
     * Creates a RowsetRow for a new Item and appends the Item to the edge,
     * or to the edge's DataItem when dataOnly is set.
     * When itemOld is given, the new Item is a clone of it; otherwise a default Item is created.
     * The Item value is set to strItemValue, or to the empty item value when that is null.
     * @param strItemValue
     * @param itemOld
     */
    protected Object createRowObject(boolean dataOnly, String strItemValue,
                                     Item itemOld)
    {
        Edge curEdge = getEdge();
        BaseElementObject parentElem = curEdge;

        // Initialize the parent item to the Edge object...
        if (dataOnly) {

            // If a dataItem is requested, add the item under the
            //  DataItem of the edge.
            parentElem = curEdge.getDataItem();
        }

        Item itemNew = null;

        if (itemOld != null) {
            itemNew = (Item)itemOld.clone();
        } else {
            itemNew = curEdge.createDefaultItem();
        }
        // The row is created before the value is set and before the item is appended, so it refers
        // to the same Item object that ends up in the XML.
        RowsetRow newRow = new EdgeRow(getColumnDefinitions(), parentElem, itemNew, dataOnly, this, isUseWizard());

        // Set the value of the new item.
        if (itemNew != null) {
            if (strItemValue == null) {
                itemNew.setValue(Item.EMPTY_ITEM_VALUE);
            } else {
                itemNew.setValue(strItemValue);
            }
        }

        // Appending may fail; the failure is only logged when a value was given.
        try {
            parentElem.appendChild(itemNew);
        } catch (Exception exception) {
            // A failed append is logged only when an explicit value was given; the row is still
            // returned even if its item was never attached.
            if (strItemValue != null) {
                Logger.getLogger(EdgeCollection.class.getName()).log(Level.INFO, exception.getMessage(),
                                                                     exception);
            }
        }
        return newRow;
    }

    /**
     * Delete the items from the XML structure
     * @param items
     */
    @Override
    protected void deleteXML(oracle.adfdt.view.ui.collection.Item[] items) {
        Edge edge = getEdge();
        DataItem dataItem = edge.getDataItem();

        for (oracle.adfdt.view.ui.collection.Item item : items) {
            if (item instanceof EdgeRow) {
                EdgeRow row = (EdgeRow)item;
                Element element = row.getItem().getElement();
                // check first in the edge, then in the dataitem
                boolean ok = tryDelete(edge, element);
                if (!ok)
                    ok = tryDelete(dataItem, element);
                // then in the other edges of a collection built from several edges
                if (!ok)
                    super.deleteXML(new oracle.adfdt.view.ui.collection.Item[] { item });
            }
        }
    }

    /**
     * Move the items within the XML structure.
     * @param toMove
     * @param type  0 = move before, 1 = move to top, 2 = move after, 3 = move to bottom
     */
    @Override
    protected void moveXML(oracle.adfdt.view.ui.collection.Item[] toMove, int type) {
        DataItem dataItem = getEdge().getDataItem();
        List items = getItems();
        
        Node firstDataGroupNode;
        Node firstDataOnlyNode;
        EdgeRow insertRow = null;

        switch (type) {
        case 0: // move before
            for (int i = 0; i < toMove.length; i++) {
                int index = items.indexOf(toMove[i]);
                // A row moves up only when the row above it has the same XML parent, the edge or
                // the data item that holds its item.
                if (index != 0 && toMove[i] instanceof EdgeRow && items.get(index - 1) instanceof EdgeRow) {
                    EdgeRow moveRow = (EdgeRow)toMove[i];
                    EdgeRow prevRow = (EdgeRow)items.get(index - 1);
                    if (moveRow.getParentElement().getElement() == prevRow.getParentElement().getElement()) {
                        // The first eligible row fixes the anchor; the following selected rows are
                        // inserted before that same anchor, so a run of selected rows stays
                        // together.
                        if (insertRow == null) {
                            insertRow = prevRow;
                        }
                        moveRow.getParentElement().removeChild(moveRow.getItem().getElement());
                        moveRow.getParentElement().insertBefore(insertRow.getItem(), moveRow.getItem());
                    } else {
                        // if the following moved row has another parent, reset insert index
                        insertRow = null;
                    }
                }
            }
            break;
        case 1: // move to top
            // find the node to use as start
            deleteXML(toMove);
            List remains = ItemContainerUtils.getItemElements(getEdge());
            firstDataGroupNode = null;
            if (remains != null && remains.size() > 0) {
                firstDataGroupNode = (Node)remains.get(0);
            }
            remains = ItemContainerUtils.getItemElements(dataItem);
            firstDataOnlyNode = null;
            if (remains != null && remains.size() > 0) {
                firstDataOnlyNode = (Node)remains.get(0);
            }
            // Rows are inserted in selection order before the same anchor, so their relative order
            // is kept.
            for (int i = 0; i < toMove.length; i++) {
                EdgeRow moveRow = (EdgeRow)toMove[i];
                if (moveRow.isDataGroup()) {
                    if (firstDataGroupNode != null) {
                        getEdge().insertBefore(moveRow.getItem().getElement(), firstDataGroupNode);
                    } else {
                        getEdge().appendChild(moveRow.getItem());
                    }
                } else {
                    if (firstDataOnlyNode != null) {
                        dataItem.insertBefore(moveRow.getItem().getElement(), firstDataOnlyNode);
                    } else {
                        dataItem.appendChild(moveRow.getItem());
                    }
                }
            }
            break;
        case 2: // move after
            boolean append = false;
            // The loop goes backwards and each row goes just before the row moved before it, so a
            // run of selected rows keeps its order when it is placed after the next row.
            for (int i = toMove.length - 1; i >= 0; i--) {
                int index = items.indexOf(toMove[i]);
                if (index != items.size() - 1 && toMove[i] instanceof EdgeRow && items.get(index + 1) instanceof EdgeRow) {
                    EdgeRow moveRow = (EdgeRow)toMove[i];
                    EdgeRow nextRow = (EdgeRow)items.get(index + 1);
                    if (moveRow.getParentElement().getElement() == nextRow.getParentElement().getElement()) {
                        if (insertRow == null && !append) {
                            // When the row two positions below is past the end of the list or has
                            // another parent, there is no anchor, so items are appended instead.
                            if ((index + 2) >= items.size()
                                || ((EdgeRow)items.get(index + 2)).getParentElement().getElement() != moveRow.getParentElement().getElement()) {
                                // we're at the end
                                append = true;
                            } else {
                                insertRow = (EdgeRow)items.get(index + 2);
                            }
                        }
                        moveRow.getParentElement().removeChild(moveRow.getItem().getElement());
                        if (append) {
                            moveRow.getParentElement().appendChild(moveRow.getItem());
                        } else {
                            moveRow.getParentElement().insertBefore(insertRow.getItem(), moveRow.getItem());
                        }
                        // the next row up the selection goes just before this one
                        insertRow = moveRow;
                        append = false;
                    } else {
                        // if the previous moved row has another parent, reset insert index
                        insertRow = null;
                        append = false;
                    }
                }
            }
            break;
        case 3: // move to bottom
            // Detaching first and then appending each row puts the moved rows at the end of their
            // parent in selection order.
            deleteXML(toMove);
            for (int i = 0; i < toMove.length; i++) {
                EdgeRow row = (EdgeRow)toMove[i];
                if (row.isDataGroup()) {
                    getEdge().appendChild(row.getItem());
                } else {
                    dataItem.appendChild(row.getItem());
                }
            }
            break;
        }
    }
}
