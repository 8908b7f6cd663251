/*
 * Extends BasePanel for rowset-style bindings whose data map has a data-points edge, an optional
 * no-data-points edge and a list of category edges. Subclasses supply all of these through the
 * protected setters. Validation and saving are delegated to the BaseEdgePanel in _dataPointsTable,
 * which subclasses must assign before those calls. clearDataPointItems swaps the data-points
 * edge's children and table items with a saved pair, and iteratorBindingChanged discards that
 * pair.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;

import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class BaseRowsetBindPanel extends BasePanel {
    public BaseRowsetBindPanel(ControlBinding controlBinding) {
        super(controlBinding);
    }

    /**
     * Returns null when no control binding is set.
     */
    protected Document getDocument() {
        Document document = null;
        ControlBinding controlBinding = getControlBinding();
        if (controlBinding != null)
            document = controlBinding.getDocument();
        return document;
    }

    protected Element getRootDocument() {
        return (Element)getDocument().getOwnerDocument();
    }
    /**
     * Reads the element stored under the RootNode key of the binding UI context, so a context must
     * be set.
     */
    protected Element getRootJspx() {
        return (Element)getBindingUiContext().get("RootNode");
    }
    
    protected Element getRootPageDef() {
        return (Element)getControlBinding().getElement();
    }
    protected PageDefinition getPageDefinition() {
        PageDefinition pageDefinition = null;
        ControlBinding controlBinding = getControlBinding();
        if (controlBinding != null)
            pageDefinition = controlBinding.getBindingContainer();
        return pageDefinition;
    }

    /**
     * Same snapshot as in BasePanel; clearDataPointItems relies on it surviving removeChildNodes.
     */
    protected List<Node> copyEdgeNodes(Edge edge) {
        if (edge == null)
            return null;

        NodeList list = edge.getChildNodes();
        List<Node> nodeList = new ArrayList<Node>(list.getLength());
        for (int i = 0; i < list.getLength(); i++)
            nodeList.add(list.item(i));
        return nodeList;
    }

    protected void clearDataPointItems() {
        // m_saveNodeList stores all child nodes of the datapoint Edge node,
        // m_saveItemList stores all data Items of the DPT.
        // The current contents are swapped with the previously saved ones,
        // so switching back restores the earlier node list and item list.

        List<Node> dataNodes = copyEdgeNodes(_dataPointsEdge);

        // The snapshot above must come before this removal, since the edge has no children
        // afterwards.
        _dataPointsEdge.removeChildNodes();

        // The item list is captured before removeAllItems so it can be saved at the end.
        RowsetCollection collection = _dataPointsTable.getCollection();
        List itemList = collection.getItems();

        _dataPointsTable.removeAllItems(); // items are detached

        if (m_saveNodeList != null) {
            // element is detached when model items are removed, reset the node
            Element dataElement = _dataPointsEdge.getElement();
            _dataPointsEdge.initializeFromElement(_dataPointsEdge.getTransactionManager(), dataElement);

            for (Node node : m_saveNodeList)
                _dataPointsEdge.appendChild(node);

            collection.setItems(m_saveItemList);
        } else
            _dataPointsEdge.setDataItem(_dataPointsEdge.createDefaultDataItem());

        // Example: the first call finds nothing saved, so it gives the edge a fresh default data
        // item and saves the original nodes and items. A second call restores those and saves the
        // default ones in their place.
        m_saveNodeList = dataNodes;
        m_saveItemList = itemList;
    }

    /**
     * Built once from getMembers and then reused; later calls return the same model even after the
     * member cache is cleared.
     */
    protected ComboBoxModel getComboModel() {
        if (_comboModel == null) {
            _comboModel = new DefaultComboBoxModel(getMembers());
        }
        return _comboModel;
    }
    public void cleanUp() {
    }

    /**
     * Removes every child of the binding element, dropping the whole data map.
     */
    public void reset() {
        getCtrlCubicHier().removeChildNodes();
    }

    protected CtrlCubicHier getCtrlCubicHier() {
        return (CtrlCubicHier)getControlBinding();
    }


    /**
     * The saved node and item lists belong to the previous data source, so they are discarded and
     * the next clearDataPointItems starts over with a default data item.
     */
    public void iteratorBindingChanged(PropertyChangeEvent dataSourceChangeEvent) {
        super.iteratorBindingChanged(dataSourceChangeEvent);

        m_saveNodeList = null;
        m_saveItemList = null;
    }

    protected abstract String getGroupAttributeNotNullErrorMessage();

    protected abstract String getEnterGroupValueErrorMessage();

    /**
     * Group items come from the category edges, falling back to the no-data-points edge when none
     * are set. The data-points table is validated first and fills attrList with the attributes it
     * uses. Group items are then checked for blanks and for reuse of those names, but only when
     * the data-points edge has a data item.
     */
    public void validateEditPanel(CubicHierEditor editor) throws
            PropertyVetoException {
        StructureDefinition sDef = getDefinition(getControlBinding().getIteratorBinding());
        StringBuffer errorFld = new StringBuffer();
        List groupItems = null;

        List<Edge> listEdges = getCategoryEdges();
        if (listEdges != null && !listEdges.isEmpty()) {
            groupItems = getItems(listEdges);
        } else {
            Edge noDataPointsEdge = getNoDataPointsEdge();
            if (noDataPointsEdge != null)
                groupItems = noDataPointsEdge.getItems();
        }


        DataItem dataItem = null;
        Edge dataPointsEdge = getDataPointsEdge();
        if (dataPointsEdge != null) {
            dataItem = dataPointsEdge.getDataItem();
        }

        List<String> attrList = new ArrayList<String>();
        
        // Name-value pair mode counts as off when that radio button is absent.
        boolean bNameValuePairSelected = _nameValuePair != null ? _nameValuePair.isSelected() : false;
        _dataPointsTable.validateEditPanel(editor, sDef, attrList, bNameValuePairSelected);

        if (groupItems != null && groupItems.size() != 0 && dataItem != null) {
            // Group attributes must be set and must not repeat attributes already in use
            validateItemValues(editor, groupItems,
                               getGroupAttributeNotNullErrorMessage(), attrList);
        }
    }

    /**
     * bAllowDataItemSwap goes straight to the table; the one-argument overload below passes true.
     */
    public void saveToDef(CubicHierEditor editor, boolean bAllowDataItemSwap) {
        _dataPointsTable.saveToDef(editor, bAllowDataItemSwap);
    }

    public void saveToDef(CubicHierEditor editor) {
        _dataPointsTable.saveToDef(editor, true);
    }

    protected void setNoDataPointsEdge(Edge noDataPointsEdge) {
        _noDataPointsEdge = noDataPointsEdge;
    }

    public Edge getNoDataPointsEdge() {
        return _noDataPointsEdge;
    }

    protected void setDataPointsEdge(Edge dataPointsEdge) {
        _dataPointsEdge = dataPointsEdge;
    }

    public Edge getDataPointsEdge() {
        return _dataPointsEdge;
    }

    protected void setCategoryEdges(List<Edge> categoryEdges) {
        m_categoryEdges = categoryEdges;
    }

    public List<Edge> getCategoryEdges() {
        return m_categoryEdges;
    }

    /**
     * Concatenates the items of each edge in list order, skipping null edges and edges without
     * items; a null or empty list gives an empty result, never null.
     */
    protected List<Item> getItems(List<Edge> listEdges) {

        List<Item> listItems = new ArrayList<Item>();

        if (listEdges != null && !listEdges.isEmpty()) {
            Iterator<Edge> iteratorEdge = listEdges.iterator();
            if (iteratorEdge != null) {
                List listItemsEdge = null;
                Edge edge = null;
                while (iteratorEdge.hasNext()) {
                    edge = iteratorEdge.next();
                    if (edge != null) {
                        listItemsEdge = edge.getItems();
                        if (listItemsEdge != null && !listItemsEdge.isEmpty())
                            listItems.addAll(listItemsEdge);
                    }
                }
            }
        }
        return listItems;
    }

    public BaseEdgePanel getDataPointsTable() {
        return _dataPointsTable;
    }

    boolean m_bInIteratorBindingChanged = false;

    /**
     * Nodes and items saved by the last clearDataPointItems call and restored by the next one;
     * both stay null until the first call.
     */
    private List<Node> m_saveNodeList = null;

    private List m_saveItemList;

    protected RowsetCollection _noDataPointsCollection;

    protected BaseEdgePanel _dataPointsTable;

    protected JRadioButton _typedAttribute;

    protected JRadioButton _nameValuePair;

    protected JComboBox _valueTypeCombo;

    protected JComboBox _valueCombo;

    /**
     * Starts as an empty list, so validateEditPanel uses the no-data-points edge until a subclass
     * supplies category edges.
     */
    private List<Edge> m_categoryEdges = new ArrayList<Edge>();

    protected Edge _noDataPointsEdge;

    protected Edge _dataPointsEdge;

    protected DefaultComboBoxModel _comboModel;

    protected DefaultComboBoxModel _valueTypeModel;

    protected DefaultComboBoxModel _valueModel;
}
