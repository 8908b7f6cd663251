/*
 * Serves as the shared base for binding-editor panels that build and edit the data map of a
 * cubic-hierarchy control binding. A panel receives its control binding at construction and a
 * BindingUiContext later. Through isEditMode, the context's invoke mode decides whether the
 * find-or-create helpers reuse existing DataMap and Edge nodes or build fresh defaults. Member
 * names and attribute definitions read from the iterator's structure definition are cached in
 * private fields. iteratorBindingChanged and getMembers(true) clear those caches so the next read
 * fetches them again. Validation helpers report problems through error dialogs tied to the
 * CubicHierEditor.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.AttributeCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetRow;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.adfdtinternal.model.ide.objects.bindpanels.BindPanelsArb;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.StructureDefinition;
import oracle.ide.resource.IdeArb;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class BasePanel extends JPanel {
    /**
     * Returns the first direct child whose local name equals childName, or null when either
     * argument is null or no child matches. Matching uses getLocalName, so nodes created without
     * namespace support, whose local name is null, never match. Only one level is searched.
     */
    public Node findChildNode(Node parent, String childName) {
        if ((childName != null) && (parent != null)) {
            DvtBaseElementObject.logMessageDebug("Parent: " + parent.getNodeName());

            NodeList childNodes = parent.getChildNodes();
            if (childNodes != null) {
                for (int i = 0; i < childNodes.getLength(); i++) {
                    Node child = childNodes.item(i);

                    DvtBaseElementObject.logMessageDebug("Child: " + child.getNodeName());

                    if (child != null && childName.equals(child.getLocalName())) {
                        DvtBaseElementObject.logMessageDebug("\n");

                        return child;
                    }
                }
            }
        }

        DvtBaseElementObject.logMessageDebug("\n");

        return null;
    }

    public void setDataSourcePickerPanel(BasePanel dataSourcePickerPanel) {
        m_dataSourcePickerPanel = dataSourcePickerPanel;
    }

    public BasePanel getDataSourcePickerPanel() {
        return m_dataSourcePickerPanel;
    }

    /**
     * Stores the binding that every later data-map helper reads; the UI context, editor and invoke
     * mode are set afterwards through setters.
     */
    public BasePanel(ControlBinding controlBinding) {
        m_controlBinding = controlBinding;
    }

    /**
     * Maps the context's invoke mode to edit or new. Any mode not listed counts as new, including
     * the -1 returned when no BindingUiContext is set, so the create paths below run.
     */
    public boolean isEditMode() {
        switch (getInvokeMode()) {
        case DvtEditor.INVOKE_MODE_DND_NEW:
        case DvtEditor.INVOKE_MODE_PAGEDEF_NEW:
        case DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW:
            return false;

        case DvtEditor.INVOKE_MODE_PAGEDEF_EDIT:
        case DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_EDIT:
        case DvtEditor.INVOKE_MODE_PROPERTY_DRAWER:
        case DvtEditor.INVOKE_MODE_BINDING_PROPERTY_DRAWER:
            return true;
        }

        return false;
    }

    /**
     * In edit mode an existing data map is reused and one is created only if absent. In the new
     * modes a fresh default map is created and appended on every call, even when the binding
     * already has one. Returns null if no control binding is set; the cast expects the binding to
     * be a CtrlCubicHier.
     */
    public DataMap findOrCreateDataMap() {
        CtrlCubicHier bindingXml = (CtrlCubicHier)getControlBinding();
        if (bindingXml == null)
            return null;

        DataMap dataMap = null;
        if (isEditMode()) {
            dataMap = bindingXml.getDataMap();
            if (null == dataMap) {
                dataMap = bindingXml.createDefaultDatamap();
                bindingXml.appendChild(dataMap);
            }
        } else {
            dataMap = bindingXml.createDefaultDatamap();
            bindingXml.appendChild(dataMap);
        }

        return dataMap;
    }

    public Edge findEdge(DataMap dataMap, String edgeName) {
        if (dataMap == null)
            return null;

        Edge edge = null;
        edge = dataMap.getEdge(edgeName);
        return edge;
    }

    /**
     * Works like findOrCreateDataMap but is keyed by edge name: edit mode looks up the named edge
     * first, while new mode always creates one. In both cases the edge is then passed to
     * appendChild on the data map.
     */
    public Edge findOrCreateEdge(DataMap dataMap, String edgeName) {
        if (dataMap == null)
            return null;

        Edge edge = null;
        if (isEditMode()) {
            edge = dataMap.getEdge(edgeName);
            if (null == edge)
                edge = dataMap.createDefaultEdge(edgeName);
        } else
            edge = dataMap.createDefaultEdge(edgeName);

        dataMap.appendChild(edge);
        return edge;
    }

    /**
     * Reuses the edge's data item regardless of invoke mode; only a missing one is created and
     * appended.
     */
    public DataItem findOrCreateDataItem(Edge parent) {
        if (parent == null)
            return null;

        DataItem item = parent.getDataItem();
        if (null == item) {
            item = parent.createDefaultDataItem();
            parent.appendChild(item);
        }
        return item;
    }

    /**
     * Creates a default item under the parent with strItemName as its value. It goes before
     * elementBefore, or at the end when that is null. Returns null and adds nothing when the
     * parent is null.
     */
    public Item addItem(DvtBaseElementObject parentDvtBaseElementObject, String strItemName, Element elementBefore) {
        Item item = null;
        if (parentDvtBaseElementObject != null) {
            item = parentDvtBaseElementObject.createDefaultItem();
            item.setValue(strItemName);

            if (elementBefore == null)
                parentDvtBaseElementObject.appendChild(item);
            else
                parentDvtBaseElementObject.appendChildBefore(item, elementBefore);
        }

        return item;
    }

    /**
     * Item-based form of addItem: a null itemBefore appends at the end.
     */
    public Item createItem(DvtBaseElementObject parentDvtBaseElementObject, String strItemName, Item itemBefore) {
        Element elementBefore = ((itemBefore != null) ? itemBefore.getElement() : null);
        return addItem(parentDvtBaseElementObject, strItemName, elementBefore);
    }

    /**
     * Snapshots the edge's children into a separate list. A DOM NodeList is live, so copying first
     * keeps the nodes reachable after the edge's children are removed. Returns null for a null
     * edge.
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

    public abstract void initialize();

    public boolean isInitialized() {
        return m_bIsInitialized;
    }

    public void setInitialized(boolean bIsInitialized) {
        m_bIsInitialized = bIsInitialized;
    }

    public abstract void cleanUp();

    /**
     * Empty hooks for preview start and completion; subclasses override the ones they need.
     */
    public void previewStarted() {
        return;
    }

    public void previewCompleted(String message) {
        return;
    }

    public abstract void reset();

    public ControlBinding getControlBinding() {
        return m_controlBinding;
    }

    /**
     * Reads the iterator's structure definition. If the lookup throws a RuntimeException, an error
     * dialog shows the iterator id and the exception message, and null is returned. Callers such
     * as getMembers then treat the iterator as having no attributes.
     */
    public static StructureDefinition getDefinition(IteratorBinding iterBinding) {
        if (null == iterBinding)
            return null;

        StructureDefinition sDef = null;
        try {
            sDef = iterBinding.getDefinition();
        } catch (RuntimeException e) {
            showErrorDialog(BindPanelsArb.getString(224),
                            BindPanelsArb.getString(222) + " \"" +
                            iterBinding.getId() + "\"\n" +
                            BindPanelsArb.getString(223) + " " +
                            e.getMessage());
        }

        return sDef;
    }

    protected static void showErrorDialog(String title, String error) {
        JOptionPane.showMessageDialog(null, error, IdeArb.getString(236),
                      JOptionPane.ERROR_MESSAGE);
    }

    protected int getIndent() {
        return m_indent;
    }

    public void setIndent(int indent) {
        m_indent = indent;
    }

    /**
     * Invoke mode and binding type live in the shared BindingUiContext, not in the panel; without
     * a context the setters do nothing and the getters return -1.
     */
    public void setInvokeMode(int nInvokeMode) {
        if (null == m_hBindingUiContext)
            return;

        m_hBindingUiContext.setInvokeMode(nInvokeMode);
    }

    public int getInvokeMode() {
        if (null == m_hBindingUiContext)
            return -1;

        return m_hBindingUiContext.getInvokeMode();
    }

    public void setBindingType(int nBindingType) {
        if (null == m_hBindingUiContext)
            return;

        m_hBindingUiContext.setBindingType(nBindingType);
    }

    public int getBindingType() {
        if (null == m_hBindingUiContext)
            return -1;

        return m_hBindingUiContext.getBindingType();
    }


    public void setBindingUiContext(BindingUiContext hBindingUiContext) {
        m_hBindingUiContext = hBindingUiContext;
    }

    public BindingUiContext getBindingUiContext() {
        return m_hBindingUiContext;
    }

    public CubicHierEditor getEditor() {
        return m_editor;
    }

    public void setEditor(CubicHierEditor editor) {
        m_editor = editor;
    }

    public IteratorBinding getIteratorBinding() {
        if (m_controlBinding != null) {
            return m_controlBinding.getIteratorBinding();
        }
        return null;
    }

    public boolean iteratorBindingChanging(PropertyChangeEvent dataSourceChangeEvent) {
        return true;
    }

    /**
     * Points the binding at the new iterator name when the event carries one. It then drops all
     * four cached member and attribute arrays so the next getter reads them from the new
     * iterator's definition. A null event or null new value still clears the caches.
     */
    public void iteratorBindingChanged(PropertyChangeEvent dataSourceChangeEvent) {
        if (m_controlBinding != null) {
            if ((dataSourceChangeEvent != null) && (dataSourceChangeEvent.getNewValue() != null))
                m_controlBinding.setIterBindingName(dataSourceChangeEvent.getNewValue().toString());
        }
        m_members = null;
        m_attrDefs = null;
        m_attrDefsWithEmptySlot = null;
        m_allAttrDefsWithEmptySlot = null;
    }

    public void validateEditPanel(CubicHierEditor editor) throws PropertyVetoException {
    }

    public void saveToDef(CubicHierEditor editor) {
    }

    /**
     * Replaces the model's contents with values in order; a null values array just empties the
     * model, and a null model is ignored.
     */
    public static void populateComboModel(DefaultComboBoxModel model,
                                          String[] values) {
        if (model != null) {
            model.removeAllElements();
            if (values != null) {
                for (int i = 0; i < values.length; i++)
                    model.addElement(values[i]);
            }
        }
    }

    /**
     * Shows a localized error naming the value when ADFmUtils does not accept it as numeric for
     * the structure; a null value is skipped.
     */
    protected void validateNumericValue(CubicHierEditor editor,
                                        String value,
                                        StructureDefinition sDef) throws PropertyVetoException {
        if (value != null) {
            if (!ADFmUtils.isNumericAttribute(value, sDef)) {
                String error =
                    MessageFormat.format(DvtBindingResources.getResource("VALUE_MUST_BE_NUMERIC"),
                                         new String[] { value });
                DvtBindingUtils.showErrorDialog(editor, error);
            }
        }
    }

    /**
     * Checks that every Item in list has a non-empty value not already in inUsedAttrs, adding each
     * new name to that caller-owned list so later calls see it. Blank rows are reported together
     * by 1-based position; among duplicates only the last one found is reported. Example: values
     * a, empty, b, empty, a with an empty inUsedAttrs report positions 2, 4 and duplicate a,
     * leaving inUsedAttrs holding a and b.
     */
    public static void validateItemValues(CubicHierEditor editor, List list,
                                          String notEmptyErrorMsg,
                                          List inUsedAttrs) throws PropertyVetoException {
        if (list == null) {
            return;
        }

        String dup = null;
        StringBuffer errorFld = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {
            Item row = (Item)list.get(i);
            String attrName = row.getValue();

            // Blank rows are never added to inUsedAttrs, so several blanks are not taken as
            // duplicates of each other.
            if (attrName == null || attrName.length() == 0) {
                if (errorFld.length() == 0) {
                    errorFld.append(i + 1);
                } else { // not the first one
                    errorFld.append(", " + (i + 1));
                }
            } else {
                if (inUsedAttrs.contains(attrName)) {
                    dup = attrName;
                } else {
                    inUsedAttrs.add(attrName);
                }
            }
        }

        // if error found, report it
        if (errorFld.length() != 0) {
            String error =
                MessageFormat.format(DvtBindingResources.getResource(notEmptyErrorMsg),
                                     new String[] { errorFld.toString() });
            DvtBindingUtils.showErrorDialog(editor, error);
        }

        if (dup != null) {
            String error =
                MessageFormat.format(DvtBindingResources.getResource("DUPLICATE_ATTRIBUTE_NAME"),
                                     new String[] { dup });
            DvtBindingUtils.showErrorDialog(editor, error);
        }
    }

    /**
     * Lazily reads member names from the iterator's definition. A failed or empty lookup stores a
     * zero-length array. Because the check treats length zero like null, such a result is fetched
     * again on each call instead of being kept.
     */
    public String[] getMembers() {
        if (m_members == null || m_members.length == 0) {
            StructureDefinition sDef = getDefinition(getControlBinding().getIteratorBinding());
            if (sDef != null) {
                m_members = ADFmUtils.getMembers(sDef);
            }
            if (m_members == null) {
                m_members = new String[0];
            }
        }
        return m_members;
    }
    /**
     * Passing true clears all four caches first, forcing a fresh read.
     */
    protected String[] getMembers(boolean clear) {
        if (clear) {
            m_members = null;
            m_attrDefs = null;
            m_attrDefsWithEmptySlot = null;
            m_allAttrDefsWithEmptySlot = null;
        }
        return getMembers();
    }

    /**
     * Prepends defaultItem to the member names; for members A and B with default X the result is
     * X, A, B.
     */
    protected String[] getMembersWithDefault(String defaultItem) {
        String[] members = getMembers();
        String[] membersWithDefault = new String[members.length + 1];
        membersWithDefault[0] = defaultItem;

        for (int i = 0; i < members.length; i++)
            membersWithDefault[i + 1] = members[i];

        return membersWithDefault;
    }

    /**
     * The label and group-by combos both begin with a sentinel entry from RowsetRow ahead of the
     * attribute names; each call builds a new model.
     */
    public ComboBoxModel getLabelComboModel() {
        return new DefaultComboBoxModel(getMembersWithDefault(RowsetRow.USE_DATA_ATTRIBUTE));
    }

    public ComboBoxModel getGroupByComboModel() {
        return new DefaultComboBoxModel(getMembersWithDefault(RowsetRow.USE_ATTRIBUTE_VALUE));
    }

    /**
     * A combo counts as empty when it is null, has no selection, or its selection is blank after
     * trimming; the selected item is cast to String.
     */
    public static boolean isComboEmpty(JComboBox combo) {
        boolean empty = true;

        if (combo != null) {
            String selectedValue = (String)combo.getSelectedItem();

            if (selectedValue != null) {
                selectedValue = selectedValue.trim();

                if (selectedValue.length() != 0)
                    empty = false;
            }
        }

        return empty;
    }

    /**
     * Moves focus to the combo before the error dialog so the user lands on the field that needs a
     * value.
     */
    public static void validateRequiredComboField(CubicHierEditor editor,
                                                  JComboBox combo,
                                                  String errorMsg) throws PropertyVetoException {
        if (isComboEmpty(combo)) {             
            combo.requestFocus();
            DvtBindingUtils.showErrorDialog(editor, errorMsg);            
        }
    }

    /**
     * Cached the same way as getMembers. This method and the next differ only in the second
     * argument passed to ADFmUtils (0 here, 1 below), and each keeps its own cache.
     */
    public Object[] getAttributeDefinitions() {
        if (m_attrDefs == null || m_attrDefs.length == 0) {
            getDefinition(getControlBinding().getIteratorBinding());
            m_attrDefs =
                    ADFmUtils.getAttributeDefinitionsWithEmptySlots(getDefinition(getControlBinding().getIteratorBinding()),
                                                                    0);
        }
        return m_attrDefs;
    }

    public Object[] getAttributeDefinitionsWithEmptySlot() {
        if (m_attrDefsWithEmptySlot == null || m_attrDefsWithEmptySlot.length == 0) {
            getDefinition(getControlBinding().getIteratorBinding());
            m_attrDefsWithEmptySlot =
                    ADFmUtils.getAttributeDefinitionsWithEmptySlots(getDefinition(getControlBinding().getIteratorBinding()),
                                                                    1);
        }
        return m_attrDefsWithEmptySlot;
    }

    /**
     * A null accessor list falls back to the single iterator definition. The accessor path keeps
     * its own m_allAttrDefsWithEmptySlot cache, so its first result stays until
     * iteratorBindingChanged or getMembers(true) clears it.
     */
    public Object[] getAllAttributeDefinitionsWithEmptySlot(ArrayList<AccessorDefinition> accessorDefinitions) {
        if (null == accessorDefinitions)
            return getAttributeDefinitionsWithEmptySlot();

        if (m_allAttrDefsWithEmptySlot == null || m_allAttrDefsWithEmptySlot.length == 0) {
            ArrayList<StructureDefinition> sdefs = new ArrayList<StructureDefinition>();
            // Collects the structure of each accessor in list order;
            // GanttRowsetBindPanel.getAccessorFromList picks the entry at index i.
            for (int i = 0; i<accessorDefinitions.size();i++) {
                AccessorDefinition accessorDefinition = GanttRowsetBindPanel.getAccessorFromList(accessorDefinitions, i);
                StructureDefinition sdef = accessorDefinition.getStructure();
                sdefs.add(sdef);
            }
            ArrayList<Object[]> allAttrDefsWithEmptySlot = new ArrayList<Object[]>();
            for (int i = 0; i<sdefs.size();i++) {
                allAttrDefsWithEmptySlot.add(ADFmUtils.getAttributeDefinitionsWithEmptySlots(sdefs.get(i),1));
            }
            // only the first structure contributes its leading empty slot
            ArrayList attrDefsWithEmptySlot = new ArrayList();
            // Example: structures yielding [slot, a1, a2] and [slot, b1] merge into [slot, a1, a2,
            // b1].
            for (int i = 0; i<allAttrDefsWithEmptySlot.size();i++) {
                Object[] curAttrDefsWithEmptySlot = allAttrDefsWithEmptySlot.get(i);
                for (int j = 0; j<curAttrDefsWithEmptySlot.length;j++) {
                    if (0==j) {
                        if (0==i)
                            attrDefsWithEmptySlot.add(curAttrDefsWithEmptySlot[j]);
                    } else {
                        attrDefsWithEmptySlot.add(curAttrDefsWithEmptySlot[j]);
                    }
                }
            }
            m_allAttrDefsWithEmptySlot = attrDefsWithEmptySlot.toArray(new Object[attrDefsWithEmptySlot.size()]);
        }
        return m_allAttrDefsWithEmptySlot;

    }

    /**
     * Builds the combo from the member names and the empty-slot attribute definitions, both taken
     * from the cached lookups.
     */
    public AttributeCombo createAttributeCombo() {
        return new AttributeCombo(getMembers(), getAttributeDefinitionsWithEmptySlot());
    }

    /**
     * Set through setInitialized by callers; the shown methods only store and return it.
     */
    protected boolean m_bIsInitialized = false;

    protected ControlBinding m_controlBinding;

    /**
     * Indent defaults to 10 and is read by subclasses through getIndent.
     */
    protected int m_indent = 10;

    protected BindingUiContext m_hBindingUiContext = null;

    protected CubicHierEditor m_editor = null;

    /**
     * The four arrays below are filled lazily by their getters and cleared together by
     * iteratorBindingChanged and getMembers(true).
     */
    private String[] m_members = null;

    private Object[] m_attrDefs = null;

    private Object[] m_attrDefsWithEmptySlot = null;

    private Object[] m_allAttrDefsWithEmptySlot = null;

    /**
     * Panel linked as the data-source picker; this class only stores and returns it.
     */
    protected BasePanel m_dataSourcePickerPanel;
}
