/*
 * Backs a rowset table for a resource utilization Gantt chart whose rows are the base element's
 * "Item" children tagged type=metric. The inherited constructor calls the overridden
 * loadExistingItems, so the rows are filtered as soon as the collection is built. Static helpers
 * turn the raw "Item" child elements into AttrItem objects for that load. New rows come from
 * createRowObject, which creates a default item, tags it as a metric through newRowAdded and
 * appends it to the base element.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.model.dvt.objects.AttrItem;
import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ResourceUtilizationGanttCollection extends RowsetCollection {

    public static final String METRIC_ATTR_TYPE = "metric";

    public ResourceUtilizationGanttCollection(List<ColumnDefinition> columns, DvtBaseElementObject baseObj) {
        super( columns, baseObj );
    }

    protected void newRowAdded(Item newItem) {
        // Every added row is tagged so that the type=metric filter in loadExistingItems picks it
        // up again on the next load; Value starts as a single space rather than empty.
        newItem.setAttribute("type", METRIC_ATTR_TYPE);
        newItem.setAttribute("Value", " ");
    }

    /** strip all items that don't have type=metric */
    protected List loadExistingItems() {
        List list = new ArrayList();

        // getAttrItems returns null when the base element has no "Item" children, and the null
        // check below turns that into an empty row list. Loaded rows are plain RowsetRow objects,
        // without the column 1 null display value that createRowsetRow adds.
        List itemList = this.getAttrItems(getBaseElement());

        if (itemList != null) {
            for (int i = 0; i < itemList.size(); i++) {
                Item item = (Item) itemList.get(i);
                if (METRIC_ATTR_TYPE.equals(item.getAttribute("type")) ) {
                    RowsetRow row = new RowsetRow(getColumnDefinitions(), getBaseElement(), item);
                    list.add(row);
                }
            }
        }
        return list;
    }


    /**
    * Returns the attribute items built from the "Item" child elements of the given parent element.
    * An empty list is returned for a <code>null</code> parent, <code>null</code> if there are no items.
    */
    public static ArrayList getAttrItems(DvtBaseElementObject parentElem) {
        if(null == parentElem) {
            return new ArrayList();
        }
        ArrayList arItemNodes = getAttrItemElements(parentElem);
        if(null == arItemNodes) {
            return null;
        }
        ArrayList arItems = new ArrayList(0);
        for(int i = 0;i < arItemNodes.size();i++) {
            Node node = (Node)arItemNodes.get(i);
            AttrItem curItem = new AttrItem();
            curItem.setControlBinding(parentElem.getControlBinding());
            // Each wrapper shares the parent's control binding and transaction manager and reads
            // its state from its own DOM element.
            curItem.initializeFromElement(parentElem.getTransactionManager(), (Element)node);
            arItems.add(curItem);
        }

        // Callers get an empty list only for a null parent; a parent with zero "Item" children
        // gives null.
        return (0 == arItems.size()) ? null : arItems;
    }

    /**
    * Returns a list of xml item elements.
    * @param parentElem The parent element who's item list will be retrieved.
    * @return An ArrayList containing one or more nodes. <code>null</code> will be returned
    * if there are no item elements.
    */
    public static ArrayList getAttrItemElements(DvtBaseElementObject parentElem) {
        NodeList list = parentElem.getChildNodes();
        if(null == list || 0 == list.getLength()) {
            return null;
        }
        ArrayList arItems = new ArrayList(2);
        for(int i = 0;i < list.getLength();i++) {
            Node node = list.item(i);
            // Only direct element children count; text nodes, comments and elements nested below
            // them are skipped.
            if(null == node || node.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            String strCurNodeName = node.getNodeName();
            if(null != strCurNodeName &&
            "Item".equals(strCurNodeName)) {
                arItems.add(node);
            }
        }
        return (0 == arItems.size()) ? null : arItems;
    }

    protected Object createRowObject() {
        AttrItem newItem = (AttrItem)(getBaseElement().createDefaultItem());

        // Since newItem is typed AttrItem, this call resolves to the AttrItem overload below
        // rather than the inherited Item version.
        RowsetRow newRow = createRowsetRow(getColumnDefinitions(), getBaseElement(), newItem);

        newRowAdded(newItem);

        getBaseElement().appendChild(newItem);

        return newRow;
    }


    protected RowsetRow createRowsetRow(List<ColumnDefinition> columns, BaseElementObject parentElement, AttrItem curItem) {
        return new RowsetRow(columns, parentElement, curItem) {
            protected String getNullDisplayValue(int column) {
                // A null value in column 1 displays as USE_ATTRIBUTE_VALUE; every other column
                // keeps the default null.
                if ( column == 1 ) {
                    return USE_ATTRIBUTE_VALUE;
                }
                return null;
            }
        };
    }

}
