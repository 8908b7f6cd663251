package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.dvt.objects.ItemContainerUtils;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollection;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Table model that wraps each XML item of either a list of edges or a single base element in a
 * RowsetRow; edits made through delete, move and loadFromLayerList are written back to the XML as
 * well as to the row list.
 */
public class RowsetCollection extends DvtCollection {
    protected DvtBaseElementObject m_baseElem;
    protected List<Edge> m_listEdges = null;

    private boolean m_bUseWizard = false;

    /** The load option which indicates to load data items only.*/
    public static int LOAD_DATA_ITEMS = 1;

    /** The load option which indicates to load attribute items only.*/
    public static int LOAD_ITEMS = 2;

    /** The load option which indicates to load attribute and data items.*/
    public static int LOAD_ITEMS_AND_DATA_ITEMS = 3;

    /**
     * Stored for callers, but no method in this class reads it when loading items.
     */
    protected int m_nLoadOption = LOAD_ITEMS_AND_DATA_ITEMS;


    /**
     * Creates a RowsetCollection from the given columns and edges.
     * @param columns The input list of <code>ColumnDefinition</code> objects.
     * @param listEdges The input list of <code>Edge</code> objects.
     * @param nLoadOption The load option to be used during the load process.
     * @param bUseWizard The wizard flag to indicate that a wizard is used.
     */
    public RowsetCollection(List<ColumnDefinition> columns,
                            List<Edge> listEdges,
                            int nLoadOption,
                            boolean bUseWizard) {
        super( columns );

        this.setUseWizard(bUseWizard);

        this.setLoadOption(nLoadOption);

        // Edges must be set before loadExistingItems runs, since that method reads them to decide
        // whether to load from the edges or from the base element.
        this.setEdges(listEdges);

        setItems(loadExistingItems());
    }


    /**
     * Creates a RowsetCollection from the given columns and base element.
     * @param columns The input list of <code>ColumnDefinition</code> objects.
     * @param baseElem The input base element.
     * @param nLoadOption The load option to be used during the load process.
     * @param bUseWizard The current wizard flag to indicate that a wizard is used.
     */
    public RowsetCollection(List<ColumnDefinition> columns,
                            DvtBaseElementObject baseElem,
                            int nLoadOption,
                            boolean bUseWizard) {
        super( columns );

        this.setUseWizard(bUseWizard);

        this.setLoadOption(nLoadOption);

        // The base element must be assigned before loadExistingItems, which reads it through
        // getBaseElement; an override such as the Gantt one dereferences it.
        m_baseElem = baseElem;

        setItems(loadExistingItems());
    }


    /**
     * Creates a RowsetCollection from the given columns and edges.
     * The default load option will be used.
     * @param columns The input list of <code>ColumnDefinition</code> objects.
     * @param listEdges The input list of <code>Edge</code> objects.
     * @param bUseWizard The wizard flag to indicate that a wizard is used.
     */
    public RowsetCollection(List<ColumnDefinition> columns,
                            List<Edge> listEdges,
                            boolean bUseWizard) {
        this(columns, listEdges, LOAD_ITEMS_AND_DATA_ITEMS, bUseWizard);
    }

    /**
     * Creates a RowsetCollection from the given columns and base element.
     * The default load option will be used.
     * @param columns The input list of <code>ColumnDefinition</code> objects.
     * @param baseElem The input base element.
     * @param bUseWizard The wizard flag to indicate that a wizard is used.
     */

    public RowsetCollection(List<ColumnDefinition> columns,
                            DvtBaseElementObject baseElem,
                            boolean bUseWizard) {
        this( columns, baseElem, LOAD_ITEMS_AND_DATA_ITEMS, bUseWizard);
    }

    /**
     * Creates a RowsetCollection from the given columns and base element.
     * The default load option will be used.
     * @param columns The input list of <code>ColumnDefinition</code> objects.
     * @param baseElem The input base element.
     */
    public RowsetCollection(List<ColumnDefinition> columns,
                            DvtBaseElementObject baseElem) {
        this( columns, baseElem, LOAD_ITEMS_AND_DATA_ITEMS, false);
    }


    /**
     * Sets the wizard flag to indicatet that a wizard is used.
     * @param bUseWizard The wizard flag.
     */
    public void setUseWizard(boolean bUseWizard) {
        m_bUseWizard = bUseWizard;
    }

    /**
     * Returns the wizard flag.
     * @return The wizard flag.
     */
    public boolean isUseWizard() {
        return m_bUseWizard;
    }

    /**
     * Sets the load option.
     * @param nLoadOption The load option.
     */
    public void setLoadOption(int nLoadOption) {
        m_nLoadOption = nLoadOption;
    }

    /**
     * Returns the load option.
     * @return The load option.
     */
    public int getLoadOption() {
        return m_nLoadOption;
    }


    /**
     * Returns a list of <code>RowsetRow</code> objects that wrap the <code>Item</code>
     * objects from the input list; this is also the list to be set into the table control.
     * @param listItems The input list of <code>Item</code> objects.
     * @return A list of <code>RowsetRow</code> objects.
     */
    protected List<RowsetRow> loadExistingItems(List listItems) {

        List<RowsetRow> listRowsetRow = new ArrayList<RowsetRow>();

        if (listItems != null) {

            RowsetRow rowsetRow = null;
            Item item = null;

            for (int i = 0; i < listItems.size(); i++) {
                item = (Item)listItems.get(i);

                rowsetRow = createRowsetRow(this.getColumnDefinitions(), getBaseElement(), item);

                listRowsetRow.add(rowsetRow);
            }
        }

        return listRowsetRow;
    }


    /**
     * Loads the existing items from the edges, or from the base element if there
     * are no edges, and wraps each of them in a <code>RowsetRow</code>.
     * @return A list of <code>RowsetRow</code> objects.
     */
    protected List loadExistingItems() {
        List<RowsetRow> listRowsetRow = new ArrayList<RowsetRow>();

        List<Edge> listEdges = getEdges();

        // When edges are present, their rows are concatenated in edge order and the base element
        // is ignored; a null or empty edge list falls back to the base element.
        if ((listEdges != null) && (!listEdges.isEmpty())) {

            Iterator<Edge> iterator = listEdges.iterator();
            DvtBaseElementObject dvtBaseElementObject = null;
            List itemList = null;

            if (iterator != null) {

                while (iterator.hasNext()) {

                    dvtBaseElementObject = iterator.next();

                    itemList = ItemContainerUtils.getItems(dvtBaseElementObject);

                    listRowsetRow.addAll(loadExistingItems(itemList));
                }
            }
        }
        else {
            List itemList = ItemContainerUtils.getItems( getBaseElement());

            listRowsetRow.addAll(loadExistingItems(itemList));
        }

        return listRowsetRow;
    }


    /**
     * Returns the "Edge" that matches the given element name.
     * @param strElementName The given element name.
     * @return The "Edge".
     */
    protected Edge getEdge(String strElementName) {

        Edge edgeFound = null;

        if (strElementName != null) {

            List<Edge> listEdges = getEdges();

            if ((listEdges != null) && (!listEdges.isEmpty())) {

                Iterator<Edge> iterator = listEdges.iterator();
                Edge edge = null;

                while (iterator.hasNext()) {

                    edge = iterator.next();

                    if (edge != null) {

                        if (strElementName.equals(edge.getXMLElementTag())) {
                            edgeFound = edge;

                            break;
                        }
                    }
                }
            }
        }

        return edgeFound;
    }


    /**
     * Returns the "Edge" that matches the given index.
     * @param nEdge the edge index.
     * @return The "Edge".
     */
    public Edge getEdge(int nEdge) {

        Edge edge = null;

        // Index 0 maps to the "columns" edge, 1 to "rows" and 2 to "pages"; any other index, or a
        // tag that no edge has, yields null.
        switch (nEdge) {
            case 0:
                edge = getEdge("columns");
                break;

            case 1:
                edge = getEdge("rows");
                break;

            case 2:
                edge = getEdge("pages");
                break;

            default:
                break;
        }

        return edge;
    }


    /**
     * Builds the list of rowset rows for the given attribute names on the given edge;
     * each item is wrapped in a RowsetRow so the rows can be placed into the table control.
     * @param listAttributeNames The list of attribute names.
     * @param nEdge The "index" of the <code>Edge</code>.
     * @param strDataLabel The label for "data" used as a key to indicate measures.
     * @return A list of <code>RowsetRow</code> objects.
     */
    public List<RowsetRow> loadFromLayerList(List<String> listAttributeNames, int nEdge, String strDataLabel) {
        return loadFromLayerList(listAttributeNames, nEdge, strDataLabel, false);
    }


    /**
     * Builds the list of rowset rows for the given attribute names on the given edge;
     * each item is wrapped in a RowsetRow so the rows can be placed into the table control.
     * @param listAttributeNames The list of attribute names.
     * @param nEdge The "index" of the <code>Edge</code>.
     * @param strDataLabel The label for "data" used as a key to indicate measures.
     * @param bIgnoreData Flag that indicates to ignore the data.
     * @return A list of <code>RowsetRow</code> objects.
     */
    public List<RowsetRow> loadFromLayerList(List<String> listAttributeNames,
                                             int nEdge,
                                             String strDataLabel,
                                             boolean bIgnoreData) {

        return loadFromLayerList(listAttributeNames, nEdge, strDataLabel, bIgnoreData, null);
    }

    /**
     * Builds the list of rowset rows for the given attribute names on the given edge;
     * each item is wrapped in a RowsetRow so the rows can be placed into the table control.
     * @param listAttributeNames The list of attribute names.
     * @param nEdge The "index" of the <code>Edge</code>.
     * @param strDataLabel The label for "data" used as a key to indicate measures.
     * @param bIgnoreData Flag that indicates to ignore the data.
     * @param listAttributeRemove The list of attributes to remove.
     * @return A list of <code>RowsetRow</code> objects.
     */
    public List<RowsetRow> loadFromLayerList(List<String> listAttributeNames,
                                             int nEdge,
                                             String strDataLabel,
                                             boolean bIgnoreData,
                                             List<String> listAttributeRemove) {

        List<RowsetRow> listRowsetRow = new ArrayList<RowsetRow>();

        // The current rows are captured before the edge is cleared, so existing rows can be
        // matched by name and their items re-appended instead of being recreated.
        List listItems = this.getItems();

        Edge edge = getEdge(nEdge);

        this.removeChildNodes(edge, bIgnoreData);

        if ((listAttributeNames != null) && (!listAttributeNames.isEmpty())) {

            String strAttributeName = null;
            RowsetRow rowsetRow = null;

            for (int nIndex = 0; nIndex < listAttributeNames.size(); nIndex++) {
                strAttributeName = listAttributeNames.get(nIndex);

                // The data label stands for the data frame rather than an attribute, so no row is
                // built for it; a null name in the list throws here.
                if (!strAttributeName.equals(strDataLabel)) {

                    rowsetRow = findElement(listItems, 0, strAttributeName);

                    if (rowsetRow == null) {

                        if (edge != null) {
                            // When the edge is null, no row can be created and a null entry is
                            // added to the result.
                            rowsetRow = (RowsetRow)createRowObject(edge, strAttributeName);

                            rowsetRow.setValue(0, strAttributeName);
                        }
                    } else {

                        if (edge != null) {
                            edge.appendChild(rowsetRow.getItem());
                        }
                    }

                    listRowsetRow.add(rowsetRow);


                    // Runs once per attribute, reordering the whole edge after each append; only
                    // the final pass determines the resulting order.
                    this.sortEdge(listAttributeNames, strDataLabel, edge, listAttributeRemove);
                }
            }
        }

        return listRowsetRow;
    }

    public void loadFromLayerList(List<String> layerNameList, String dataLabel) {
        DvtBaseElementObject parentElem = this.getBaseElement();

        List itemList = this.getItems();
        // All children are removed first; matched rows re-append their existing items and
        // unmatched names create new ones, so the XML ends up in layer order.
        parentElem.removeChildNodes();
        List list = new ArrayList();
        if(layerNameList != null) {
            for(int i = 0;i < layerNameList.size();i++) {
                String curLayer = layerNameList.get(i);
                if(curLayer.equals(dataLabel)) {
                    continue;
                }
                RowsetRow row = findElement(itemList, 0, curLayer);
                if(null == row) {
                    row = (RowsetRow)createRowObject();
                    row.setValue(0, curLayer);
                } else {
                    // A newly created row is already appended inside createRowObject, so only
                    // reused rows need appending here.
                    parentElem.appendChild(row.getItem());
                }
                list.add(row);
            }
        }

        setItems(list);
    }


    /**
     * Sets the list of <code>Edge</code> elements - used for data passing.
     * @param listEdges The input list of <code>Edge</code> elements.
     */
    public void setEdges(List<Edge> listEdges) {
        m_listEdges = listEdges;
    }

    /**
     * Returns the list of <code>Edge</code> elements.
     * @return The list of <code>Edge</code> elements.
     */
    public List<Edge> getEdges() {
        return m_listEdges;
    }

    /**
     * Returns the base element associated with the collection.
     * @return The base element.
     */
    public DvtBaseElementObject getBaseElement() {
        return m_baseElem;
    }


    /** Sets the current base element.
     *@param baseElem The current base element.**/
    public void setBaseElement(DvtBaseElementObject baseElem) {
        m_baseElem = baseElem;

        // Replacing the base element reloads every row from it, and any unsaved row objects are
        // discarded.
        this.setItems(loadExistingItems());
    }

    /**
     * Sorts the given <code>Edge</code> based upon the given ordered list of item/attribute names.
     * @param listStrItemValues The ordered list of item/attribute names.
     * @param strDataLabel The label used to identify data frame.
     * @param edge The edge to be sorted.
     */
    public void sortEdge(List<String> listStrItemValues,
                         String strDataLabel,
                         Edge edge) {
        sortEdge(listStrItemValues, strDataLabel, edge, null);
    }


    /**
     * Sorts the given <code>Edge</code> based upon the given ordered list of item/attribute names.
     * @param listStrItemValues The ordered list of item/attribute names.
     * @param strDataLabel The label used to identify data frame.
     * @param edge The edge to be sorted.
     * @param listStrItemValuesRemove The list of item/attribute names to be removed.
     */
    public void sortEdge(List<String> listStrItemValues,
                         String strDataLabel,
                         Edge edge,
                         List<String> listStrItemValuesRemove) {

        List<BaseElementObject> listItems = getSortedEdge(listStrItemValues, strDataLabel, edge, listStrItemValuesRemove);

        if ((edge != null)
            && (listItems != null)) {

            // The edge is emptied even when the sorted list is empty, so any child not named in
            // the value list, or named in the remove list, is dropped.
            edge.removeChildNodes();

            Iterator<BaseElementObject> iteratorItems = listItems.iterator();
            BaseElementObject baseElementObject = null;

            if (iteratorItems != null) {

                while (iteratorItems.hasNext()) {

                    baseElementObject = iteratorItems.next();

                    if (baseElementObject != null) {
                        edge.appendChild(baseElementObject);
                    }
                }
            }
        }
    }


    /**
     * Returns the elements of the given <code>Edge</code> ordered by the given list of item/attribute names.
     * @param listStrItemValues The ordered list of item/attribute names.
     * @param strDataLabel The label used to identify data frame.
     * @param edge The edge to be sorted.
     * @param listStrItemValuesRemove The list of item/attribute names to be left out.
     * @return The ordered list of elements.
     */
    public List<BaseElementObject> getSortedEdge(List<String> listStrItemValues,
                                                 String strDataLabel,
                                                 Edge edge,
                                                 List<String> listStrItemValuesRemove) {

        List<BaseElementObject> listItems = new ArrayList<BaseElementObject>();

        if ((listStrItemValues != null)
            && (edge != null)) {

            Iterator<String> iterator = listStrItemValues.iterator();
            String strItemValue = null;

            boolean bRemoveItem = false;

            if (iterator != null) {
                Item item = null;

                while (iterator.hasNext()) {
                    strItemValue = iterator.next();

                    // The data label places the edge's DataItem at that position, and the remove
                    // list is never consulted for it.
                    if (strItemValue.equals(strDataLabel)) {

                        DataItem dataItem = edge.getDataItem();

                        if (dataItem != null) {
                            listItems.add(dataItem);
                        }
                    }
                    else {
                        bRemoveItem = false;

                        if ((listStrItemValuesRemove != null)
                            && (!listStrItemValuesRemove.isEmpty())) {

                            bRemoveItem = listStrItemValuesRemove.contains(strItemValue);
                        }

                        if (!bRemoveItem) {

                            item = findItem(edge, strItemValue);

                            if (item != null) {
                                listItems.add(item);
                            }
                        }
                    }
                }
            }
        }

        return listItems;
    }


    /**
     * Returns the <code>Item</code> that matches the given item/attribute value
     * from a list.
     * @param listItems The input list.
     * @param strItemValue The given value.
     * @return The matching <code>Item</code>.
     */
    protected Item findItem(List<Item> listItems, String strItemValue) {

        Item itemFound = null;

        if ((listItems != null) && (!listItems.isEmpty())) {

            Iterator<Item> iteratorItems = listItems.iterator();
            Item item = null;

            while (iteratorItems.hasNext()) {

                item = iteratorItems.next();

                if (item != null) {

                    // Items are matched by value; the first match wins, so duplicate values hide
                    // every later item.
                    if (strItemValue.equals(item.getValue())) {

                        itemFound = item;
                        break;
                    }
                }
            }
        }

        return itemFound;
    }


    /**
     * Returns the <code>Item</code> object that matches the given item/attribute value
     * from a list contained within the <code>Edge</code>.
     * @param edge The <code>Edge</code> that contains the list.
     * @param strItemValue The given value.
     * @return The <code>Item</code> object.
     */
    protected Item findItem(Edge edge, String strItemValue) {

        Item itemFound = null;

        if ((edge != null)
            && (strItemValue != null)) {

            itemFound = findItem(edge.getItems(), strItemValue);
        }

        return itemFound;
    }


    /**
     * Removes the child nodes from the given <code>Edge</code> based upon the indicator
     * that also tells whether or not to keep the data frame.
     * @param edge The given <code>Edge</code>.
     * @param bIgnoreData Indicator that tells whether or not to keep the data frame.
     */
    protected void removeChildNodes(Edge edge, boolean bIgnoreData) {

        if (edge != null) {

            if (bIgnoreData) {

                NodeList nodeList = edge.getChildNodes();
                Node node = null;

                if (nodeList != null) {

                    // Iterates backwards because removing a node shifts the indexes of a live
                    // NodeList; only children named "data" are kept.
                    for (int nIndex = (nodeList.getLength() - 1); nIndex >= 0; nIndex--) {
                        node = nodeList.item(nIndex);

                        if (!"data".equals(node.getNodeName())) {
                            edge.removeChild(node);
                        }
                    }
                }
            }
            else {
                edge.removeChildNodes();
            }
        }
    }


    /**
     * Returns the row whose value in the given column matches the given value.
     * @param itemList list (array) representing the rowset model
     * @param column the column index
     * @param value the val to look for
     * @return The matching row, or <code>null</code> if none is found
     */
    protected  RowsetRow findElement(List itemList, int column, String value) {
        if (itemList != null) {
            for (int i = 0; i < itemList.size(); i++) {
                RowsetRow curRow = (RowsetRow)itemList.get(i);

                String curValue = (String)curRow.getValue(column);

                // A null search value never matches, so null is returned.
                if (value != null) {
                    if (value.equals(curValue)) {
                        return curRow;
                    }
                }
            }
        }

        return null;
    }


    /**
    * Creates a RowsetRow object based on the given parameters.
    * May be overriden to customize row objects.
    * @param columns The list of ColumnDefinition objects.
    * @param parentElement The parent element.
    * @param curItem The item wrapped by the row.
    */
    protected RowsetRow createRowsetRow(List<ColumnDefinition> columns, BaseElementObject parentElement, Item curItem) {
        return new RowsetRow(columns, parentElement, curItem) {

            /**
             * Determines the null display value for the given column index.
             * Column 1 shows USE_ATTRIBUTE_VALUE; other columns return NULL for the default.
             * @return The null display value.
             */
            protected String getNullDisplayValue(int column) {
                if ( column == 1 ) {
                    return this.USE_ATTRIBUTE_VALUE;
                }
                return null;
            }
        };
    }


    protected Object createRowObject(Edge edge) {
        return createRowObject(edge, null);
    }


    protected Object createRowObject(Edge edge, String strItemValue) {

        RowsetRow rowsetRowNew = null;

        if (edge != null) {

            Item itemNew = edge.createDefaultItem();

            // The row is built before the item gets its value; the item is appended to the edge
            // before newRowAdded runs.
            rowsetRowNew = new EdgeRow(getColumnDefinitions(), edge, itemNew, null, isUseWizard());

            if (itemNew != null) {
                itemNew.setValue(strItemValue);
            }

            edge.appendChild(itemNew);

            newRowAdded(itemNew);
        }

        return rowsetRowNew;
    }


    protected Object createRowObject() {
        Item newItem = getBaseElement().createDefaultItem();

        RowsetRow newRow =  createRowsetRow(getColumnDefinitions(), getBaseElement(), newItem);

        getBaseElement().appendChild(newItem);

        newRowAdded(newItem);

        return newRow;
    }


    /**
    * Allows additional attribute values to be set when a new item is added.
    * @param newItem Attribute item object.
    */
    protected void newRowAdded(Item newItem) {

    }


    /**
    * Attempts to remove the given element from the given parent. If the element is successfuly removed from the parent,
    * <code>true</code> is returned; <code>false</code> otherwise.
    */
    protected boolean tryDelete(DvtBaseElementObject parent, Element child) {
        // Any exception, for example when the child is not under this parent, is swallowed and
        // reported only as false.
        try {
          parent.removeChild(child);
          return true;
        } catch(Exception e) { }
        return false;
    }


    /**
    * Overwrite the super class to delete the rows from the XML DOM.
    */
    public void delete(oracle.adfdt.view.ui.collection.Item items[]) {
        // XML is removed before the super call changes the row list, because deleteXML reads each
        // row's item.
        deleteXML(items);
        super.delete(items);
    }


    /**
    * Delete the given rows from the model's XML DOM.
    */
    protected void deleteXML(oracle.adfdt.view.ui.collection.Item items[]) {
        for(oracle.adfdt.view.ui.collection.Item curItem: items) {
            if(curItem instanceof RowsetRow) {
                RowsetRow row = (RowsetRow)curItem;
                Element element = row.getItem().getElement();
                // Rows are removed from the base element, or else from whichever edge holds them.
                if(!tryDelete(this.getBaseElement(), element) && getEdges() != null) {
                    for(Edge edge : getEdges()) {
                        if(tryDelete(edge, element)) {
                            break;
                        }
                    }
                }
            }
        }
    }


    /**
    * Overwrite the super class to move the rows in the XML dom.
    */
    public void move(oracle.adfdt.view.ui.collection.Item toMove[], int type) {
        // moveXML reads the row order as it was before the move, so it has to run before the super
        // class reorders the rows.
        moveXML(toMove, type);
        super.move(toMove, type);
    }


    /**
    * Move the items in the XML Dom.
    * @param toMove The <code>RowsetRow</code> objects to be moved.
    * @param type Type of move: 0 up, 1 top, 2 down, 3 bottom.
    */
    protected void moveXML(oracle.adfdt.view.ui.collection.Item toMove[], int type) {
        List items = getItems();
        RowsetRow insertRow = null;

        switch(type) {
        case 0:
            for(int i = 0;i < toMove.length;i++) {
                int index = items.indexOf(toMove[i]);
                if(index != 0 && (toMove[i] instanceof RowsetRow) && (items.get(index - 1) instanceof RowsetRow)) {
                    RowsetRow moveRow = (RowsetRow)toMove[i];
                    RowsetRow prevRow = (RowsetRow)items.get(index - 1);
                    // All rows are inserted before the row that preceded the first moved row, so a
                    // selection of several rows keeps its relative order. A row that is already at
                    // index 0 is left in place.
                    if(null == insertRow) {
                      insertRow = prevRow;
                    }
                    this.getBaseElement().removeChild(moveRow.getItem().getElement());
                    // The argument order here is reference item first and then the item being
                    // inserted, which is the reverse of the DOM's insertBefore.
                    this.getBaseElement().insertBefore(insertRow.getItem(), moveRow.getItem());
                }
            }
            break;
        case 1:
            // Rows are taken out first so that the first remaining row becomes the anchor; the
            // moved rows are inserted before it in their selected order, or appended if none
            // remain.
            deleteXML(toMove);
            List remains = this.getItems();
            RowsetRow firstRow = null;
            if(remains != null) {
              List moving = Arrays.asList(toMove);
              for(Object remain : remains) {
                if(!moving.contains(remain)) {
                  firstRow = (RowsetRow)remain;
                  break;
                }
              }
            }
            for(int i = 0;i < toMove.length;i++) {
                if(firstRow != null) {
                    this.getBaseElement().insertBefore(firstRow.getItem(), ((RowsetRow)toMove[i]).getItem());
                } else {
                    this.getBaseElement().appendChild(((RowsetRow)toMove[i]).getItem());
                }
            }
            break;
        case 2:
            boolean append = false;
            // Walks the selection backwards; the last moved row anchors on the row two places after
            // it (or is appended when no such row exists), and each earlier row is inserted before
            // the row moved just before it.
            for(int i = toMove.length - 1;i >= 0;i--) {
                int index = items.indexOf(toMove[i]);
                if(index != items.size() - 1 && (toMove[i] instanceof RowsetRow) && (items.get(index + 1) instanceof RowsetRow)) {
                    RowsetRow moveRow = (RowsetRow)toMove[i];
                    RowsetRow nextRow = (RowsetRow)items.get(index + 1);
                    if(null == insertRow && !append) {
                        if(index + 2 >= items.size()) {
                          append = true;
                        } else {
                          insertRow = (RowsetRow)items.get(index + 2);
                        }
                    }
                    this.getBaseElement().removeChild(moveRow.getItem().getElement());
                    if(append) {
                        this.getBaseElement().appendChild(moveRow.getItem());
                    } else {
                        this.getBaseElement().insertBefore(insertRow.getItem(), moveRow.getItem());
                    }
                    insertRow = moveRow;
                    append = false;
                }
            }
            break;
        case 3:
            deleteXML(toMove);
            for(int i = 0;i < toMove.length;i++) {
                this.getBaseElement().appendChild(((RowsetRow)toMove[i]).getItem());
            }
            break;
        default:
            break;
        }
    }
}
