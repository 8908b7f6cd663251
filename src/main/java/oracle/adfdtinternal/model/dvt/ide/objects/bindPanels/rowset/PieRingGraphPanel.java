/*
 * Builds and checks the binding editor for pie and ring graphs by adapting the bar graph panel to
 * six graph types. initDataPointEdge stores the first item of the data point edge in
 * m_pieRingItem. addPanelContent then adds a data point combo and a text field to the name/value
 * attributes panel and pre-fills the text field from that stored item. initPanelContent loads the
 * combos afterwards. showHideComponents decides which controls are visible from the graph type and
 * from whether the data shape is name/value, and it runs again whenever the attributes panel
 * reports a data shape change. validateEditPanel checks the required selections for the same cases
 * and shows the first missing one in an error dialog. addPanelContent must run before
 * showHideComponents, resetPieRing or getPieBarInstructionLabel, because those read the panels and
 * the instruction label it sets up.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset;

import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.MembersCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.AttributesPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.AttributesPanelEventAdapter;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.EditValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.NameValueAttributesPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickNameValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelItem;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DataShapeChangePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.binding.meta.AttributeDefinition;
import oracle.javatools.ui.Colors;

/// Binding panel for pie/ring graphs (single, multi and pie/ring bar).
///
/// Graph types: 55 single pie, 56 single ring, 57 multi pie, 58 multi ring,
/// 93 pie bar, 94 ring bar.
public class PieRingGraphPanel extends BarGraphPanel {

        /// Constructs a PieRingGraphPanel.
        ///
        /// @param controlBinding The ControlBinding to edit.
        public PieRingGraphPanel(ControlBinding controlBinding) {
                super(controlBinding);
        }

        /// Validate edit panel.
        public void validateEditPanel(CubicHierEditor hierEditor) throws PropertyVetoException {
                // strError stays null until a check fails, and every later check is guarded by
                // strError == null, so only the first failure is reported. The two locals are
                // reused for each row panel that gets checked.
                String strError = null;
                PickValuesRowPanel edgePanel = null;
                List edgeItems = null;

                // NAME/VALUE PAIR
                if (isNameValuePair()) {
                        // In name/value mode the inherited name/value combo check runs first, and
                        // any error it returns skips all other checks.
                        strError = validateNameValueCombos();

                        if (strError == null) {
                                // SINGLE_PIE_RING or PIE_RING_BAR NAME VALUE
                                if (!isMultiPieRing()) {
                                        // Data point panel
                                        String data = m_panelPieRingEdit.getTextField().getText();

                                        // The single graphs and the bar variants take their data
                                        // point from the text field, so null and empty text both
                                        // count as missing. Whitespace-only text passes this
                                        // check.
                                        if (data == null || data.length() == 0)
                                                strError =
                                                getNumericDataPointValidationText(m_panelPieRingEdit.getLabel().getText());

                                        if (strError == null) {
                                                // Pie/Ring slices
                                                edgePanel =
                                                        getNameValueAttributesPanel().getAttributesPanel().getPickValuesRowPanel(0);
                                                // The first row panel needs at least one picked
                                                // item. Its label text is put into the "enter
                                                // attribute" message.
                                                edgeItems = edgePanel.getPickValuesRowPanelItems();

                                                if (edgeItems.size() == 0)
                                                        strError =
                                                                getAttributeValidationText(edgePanel.getLabel().getText());
                                        }

                                        if (strError == null) {
                                                // Group
                                                edgePanel =
                                                        getNameValueAttributesPanel().getAttributesPanel().getPickValuesRowPanel(1);

                                                // The second row panel is checked only while it is
                                                // visible. showHideComponents hides it for 55 and 56
                                                // in this mode, so in practice only 93 and 94 must
                                                // pick group items here.
                                                if (edgePanel.isVisible()) {
                                                        edgeItems = edgePanel.getPickValuesRowPanelItems();

                                                        if (edgeItems.size() == 0)
                                                                strError =
                                                                        getAttributeValidationText(edgePanel.getLabel().getText());
                                                }
                                        }
                                }
                                // MULTI_PIE_RING NAME VALUE
                                else {
                                        // Data points
                                        strError = getDataPointEdgeError();

                                        if (strError == null) {
                                                // Pie/Ring slices
                                                edgePanel =
                                                        getNameValueAttributesPanel().getAttributesPanel().getPickValuesRowPanel(0);
                                                edgeItems = edgePanel.getPickValuesRowPanelItems();

                                                if (edgeItems.size() == 0)
                                                        strError =
                                                                getAttributeValidationText(edgePanel.getLabel().getText());
                                        }
                                }
                        }
                }
                // NON-NAME/VALUE PAIR
                else {
                        // SINGLE_PIE_RING or PIE_RING_BAR NON-NAME VALUE
                        if (!isMultiPieRing()) {
                                // Data point panel
                                if (m_panelPieRingCombo.getComboBox().getSelectedItem() == null)
                                        strError =
                                                getNumericDataPointValidationText(m_panelPieRingCombo.getLabel().getText());

                                if (strError == null) {
                                        // Pie/ring slices
                                        edgePanel =
                                                getNameValueAttributesPanel().getAttributesPanel().getPickValuesRowPanel(0);
                                        edgeItems = edgePanel.getPickValuesRowPanelItems();

                                        if (edgeItems.size() == 0)
                                                strError = getAttributeValidationText(edgePanel.getLabel().getText());

                                        if (strError == null) {
                                                // Group
                                                switch (getGraphType()) {
                                                    case 93:
                                                    case 94:
                                                        edgePanel = getDataPointEdgePanel();
                                                        edgeItems = edgePanel.getPickValuesRowPanelItems();

                                                        if (edgeItems.size() == 0)
                                                                strError =
                                                                        getAttributeValidationText(edgePanel.getLabel().getText());
                                                        break;
                                                }
                                        }
                                }
                        }
                        // MULTI_PIE_RING NON-NAME VALUE
                        else {
                                // Data points
                                strError = getDataPointEdgeError();

                                if (strError == null) {
                                        // Pie/ring slices
                                        edgePanel =
                                                getNameValueAttributesPanel().getAttributesPanel().getPickValuesRowPanel(0);
                                        edgeItems = edgePanel.getPickValuesRowPanelItems();

                                        if (edgeItems.size() == 0)
                                                strError = getAttributeValidationText(edgePanel.getLabel().getText());
                                }
                        }
                }

                // Display error message
                if (strError != null)
                        DvtBindingUtils.showErrorDialog(hierEditor, strError);
        }

        /// Initializes data point edge.
        protected void initDataPointEdge() {

                // The flag is cleared first, so it ends up true only when the series edge
                // currently carries a data item, and false otherwise.
                setDataPointOnSeries(false);

                if (getSeriesEdge().getDataItem() != null)
                        setDataPointOnSeries(true);

                // getEdgeItemList is called only for its effect on the edge's item list. Its
                // return value is not kept here.
                Edge edge = getDataPointEdge();

                getEdgeItemList(edge);

                int firstDataIndex = -1;
                List<Item> dataItemList = null;
                DataItem dataItem = edge.getDataItem();

                // Only the first item of the data point edge's data item is stored. For items [a,
                // b], m_pieRingItem becomes a. With no data item or an empty list, m_pieRingItem
                // keeps its earlier value.
                if (dataItem != null) {
                        dataItemList = dataItem.getItems();
                        if (dataItemList != null && dataItemList.size() >= 1)
                                firstDataIndex = 0;
                        // firstDataIndex can only be -1 or 0 at this point, so this amounts to
                        // "the list has at least one item".
                        if (firstDataIndex != - 1)
                                m_pieRingItem = dataItemList.get(firstDataIndex);
                        
                }
        }

        /// Add panel content.
        protected void addPanelContent(GridBagConstraints gridBagConstraints) {
                // Multi pie and multi ring use row panel order 1 and every other type uses 0. The
                // order is set before super.addPanelContent runs.
                if (isMultiPieRing())
                        setPickValuesRowPanelsOrder(1);
                else
                        setPickValuesRowPanelsOrder(0);

                super.addPanelContent(gridBagConstraints);

                NameValueAttributesPanel nameValueAttributesPanel = getNameValueAttributesPanel();

                if (nameValueAttributesPanel != null) {
                        // The original instruction text is kept so getPieBarInstructionLabel can
                        // switch between it (multi graphs) and the pie/ring-specific text (all
                        // other types) on the same label object.
                        m_instructionLabel = nameValueAttributesPanel.getInstructionLabel();
                        m_oldInstructionText = m_instructionLabel.getText();
                        // The resource pattern gets the pie or ring word from getPieRingLabel as
                        // its only argument.
                        m_newInstructionText =
                                MessageFormat.format(DvtBindingResources.getResource("NAME_VALUE_ATTRIBUTES_PANEL_INSTRUCTION_PIE_RING"),
                                                                 new String[] { getPieRingLabel() });

                        JButton jButtonSwap = nameValueAttributesPanel.getButtonSwap();
                        if (jButtonSwap != null) {
                                // The swap button stays visible only for 57 and 58. These are also
                                // the only types for which getSwapButtonLabel supplies
                                // pie/ring-specific wording.
                                if (!isMultiPieRing()) {
                                        jButtonSwap.setVisible(false);
                                }
                        }
                }

                // This line is reached even when the name/value attributes panel is null, so
                // super.addPanelContent must have created that panel.
                AttributesPanel _attrPanel = nameValueAttributesPanel.getAttributesPanel();
                // The listener clears the pie/ring selections and recomputes visibility each time
                // the attributes panel reports a data shape change.
                ChangeDataShapeListener _changeDSListener = new ChangeDataShapeListener();
                _attrPanel.addAttributesPanelListener(_changeDSListener);

                // addPieRingPanel must run before showHideComponents, because showHideComponents
                // toggles m_panelPieRingCombo and m_panelPieRingEdit without null checks.
                addPieRingPanel();

                showHideComponents();
        }

        /// Initializes the values of the control panel combos.
        protected void initPanelContent() {
                updateInitialComboValues();
        }


        protected void updateInitialComboValues() {
                PickNameValuePanel pickNameValuePanel = getNameValuePanel();

                // If there is no name/value panel, neither the data point combo nor the name/value
                // combos are initialized.
                if (pickNameValuePanel == null) {
                        return;
                }

                PickValuePanel pickValuePanelName = pickNameValuePanel.getPickValuePanel(0);
                PickValuePanel pickValuePanelValue = pickNameValuePanel.getPickValuePanel(1);

                // In non-name/value mode, the data point combo is bound to the stored item and
                // selects that item's value. With no stored item the combo keeps whatever state
                // addPieRingPanel left.
                if (!isNameValuePair()) {
                        if (m_panelPieRingCombo != null) {

                                MembersCombo pieCombo = (MembersCombo)m_panelPieRingCombo.getComboBox();
                                    
                                if (m_pieRingItem != null) {
                                        pieCombo.setItem(m_pieRingItem);
                                        String value = m_pieRingItem.getValue();
                                        pieCombo.setSelectedItem(value);
                                }
                        }
                }
                // name/value combos
                else {
                        MembersCombo nameCombo = (MembersCombo)pickValuePanelName.getComboBox();
                        MembersCombo valueCombo = (MembersCombo)pickValuePanelValue.getComboBox();

                        Edge edge = getDataPointEdge();
                        // Both combos are bound to the data point edge's data item, and each
                        // selection is cleared before an attribute is applied. A missing
                        // "qualifier" or "value" attribute therefore leaves its combo empty
                        // instead of showing a stale choice.
                        nameCombo.setItem(edge.getDataItem());
                        String qualifier = edge.getDataItem().getAttribute("qualifier");
                        nameCombo.setSelectedIndex(-1);
                        if (qualifier != null) {
                                nameCombo.setSelectedItem(qualifier);
                        }

                        valueCombo.setItem(edge.getDataItem());
                        String value = edge.getDataItem().getAttribute("value");
                        valueCombo.setSelectedIndex(-1);
                        if (value != null) {
                                valueCombo.setSelectedItem(value);
                        }
               }
        }

        /// Gets the series edge label.
        protected String getSeriesEdgeLabel() {
                // Every pie and ring type uses the same slices label for the series edge.
                return DvtBindingResources.getResource("PIE_RING_GRAPH_PANEL_PIE_SLICES");
        }

        /// Gets the group edge label.
        protected String getGroupEdgeLabel() {
                // Types 55 and 56 match no case and keep the default pie label. 57 gives pies, 58
                // gives rings, and 93 and 94 give bar segments.
                String strRetVal = DvtBindingResources.getResource("PIE_RING_GRAPH_PANEL_PIE");

                switch (getGraphType()) {
                        case 57:
                                strRetVal = DvtBindingResources.getResource("PIE_RING_GRAPH_PANEL_PIES");
                                break;
                        case 58:
                                strRetVal = DvtBindingResources.getResource("PIE_RING_GRAPH_PANEL_RINGS");
                                break;
                        case 93:
                        case 94:
                                strRetVal = DvtBindingResources.getResource("PIE_BAR_GRAPH_BAR_SEGMENTS");
                                break;
                }

                return strRetVal;
        }

        /// Gets the swap button label.
        protected String getSwapButtonLabel() {
                // Multi graphs pick pie or ring wording through isPieGraph. Single graphs and bar
                // variants fall back to the bar graph label.
                if (isMultiPieRing())
                        return isPieGraph() ?
                                DvtBindingResources.getResource("GRAPH_SWAP_PIES_WITH_SLICES") :
                                DvtBindingResources.getResource("GRAPH_SWAP_RINGS_WITH_SLICES");
                else
                        return super.getSwapButtonLabel();
        }

        /// Gets the label used for the instruction prompt.
        protected String getInstructionText() {
                // Each known type maps to a pie, ring, pie bar or ring bar description. Any other
                // type falls back to the inherited text.
                switch (getGraphType()) {
                        case 55:
                        case 57:
                                return DvtBindingResources.getResource("GRAPH_PIE_DIALOG_DESC");
                        case 56:
                        case 58:
                                return DvtBindingResources.getResource("GRAPH_RING_DIALOG_DESC");
                        case 93:
                                return DvtBindingResources.getResource("GRAPH_PIE_BAR_DIALOG_DESC");
                        case 94:
                                return DvtBindingResources.getResource("GRAPH_RING_BAR_DIALOG_DESC");
                }
                return super.getInstructionText();
        }

        /// Adds a pie ring panel (for data point) to the panel.
        private void addPieRingPanel() {
                NameValueAttributesPanel nameValueAttributesPanel = getNameValueAttributesPanel();

                if (nameValueAttributesPanel != null) {
                        String strPieRingLabelText = getPieRingLabel();

                        // The list has capacity 1 because only the text-field panel is registered
                        // as a data item panel below.
                        List<EditValuePanel> editPanels = new ArrayList<EditValuePanel>(1);
                        // The two holder panels are created once and then reused. The combo,
                        // however, is rebuilt and replaces the previous one each time this method
                        // runs.
                        if (m_panelPieRingCombo == null)
                                m_panelPieRingCombo = new PickValuePanel();

                        MembersCombo combo = createDataCombo(null, "value", false, false );
                        m_panelPieRingCombo.setComboBox(combo);
                        GuiUtils.initializeLabel(m_panelPieRingCombo.getLabel(), strPieRingLabelText, combo);
                        m_panelPieRingCombo.initialize();
                        // Selection changes in the new combo reach this panel's itemStateChanged,
                        // which passes them on to BarGraphPanel.
                        combo.addItemListener(this);

                        if (m_panelPieRingEdit == null)
                                m_panelPieRingEdit = new EditValuePanel();

                        GuiUtils.initializeLabel(m_panelPieRingEdit.getLabel(), strPieRingLabelText, m_panelPieRingEdit.getTextField());

                        // The text field is pre-filled only if initDataPointEdge stored an item
                        // before this point.
                        if (m_pieRingItem != null)
                                m_panelPieRingEdit.getTextField().setText(m_pieRingItem.getValue());

                        m_panelPieRingEdit.initialize();
                        editPanels.add(m_panelPieRingEdit);

                        // Only the text-field panel is registered as a data item panel; the combo
                        // is handled through its own item listener.
                        setDataItemItemsPanels(editPanels);

                        GridBagConstraints gridBagConstraints = nameValueAttributesPanel.getDefaultConstraints();
                        // Both controls are inserted at positions 2 and 3 of the attributes panel,
                        // and showHideComponents later decides which one, if any, is visible.
                        nameValueAttributesPanel.add(m_panelPieRingCombo, gridBagConstraints, 2);
                        nameValueAttributesPanel.add(m_panelPieRingEdit, gridBagConstraints, 3);
                }
        }

        /// Process the delete event.
        ///
        /// @param objSource The object which triggered the delete.
        /// @param rowPanel The panel for which rows are being deleted.
        /// @param rowPanelItem The item to be deleted from the model and from the panel.
        public void handleDelete(Object objSource,
                                 PickValuesRowPanel rowPanel,
                                 PickValuesRowPanelItem rowPanelItem) {
                // Do not delete data point
                if (objSource instanceof JComboBox)
                        return;

                super.handleDelete(objSource, rowPanel, rowPanelItem);
        }

        /// Process the new item event.
        ///
        /// @param objSource Object which triggered the addition.
        /// @param attrDef The definition of the attribute from which the item is added.
        public ItemContext handleNewItem(Object objSource,
                                         PickValuesRowPanel rowPanel,
                                         int index,
                                         AttributeDefinition attrDef) {
                // The data point flag, the text flag and the numeric flag set below apply only to
                // the combo branch. Other sources get their context from super.
                boolean isDataPoint = true;
                ItemContext itemContext = null;
                String itemName = attrDef.getName();
                boolean treatAsText = false;

                // For the combo, the item at index 0 of the panel's data item is created if
                // missing and renamed. It is then wrapped in a context whose parent is the data
                // point edge's data item and marked numeric.
                if (objSource instanceof JComboBox) {
                        Edge edge = getDataPointEdge();
                        DvtBaseElementObject parent = edge.getDataItem();
                        Item item = createOrUpdateItem(0, itemName);
                        itemContext = new ItemContext(itemName, item, parent, attrDef, treatAsText, isDataPoint);
                        itemContext.setNumeric(true);
                }
                else
                        itemContext = super.handleNewItem(objSource, rowPanel, index, attrDef);

                return itemContext;
        }

        /// Adds a new item, forcing items of the data point edge of pie/ring bar graphs
        /// to be treated as text.
        ///
        /// @param listItems The list to which the method will add new item.
        /// @param bReplace True if the existing items should be replaced.
        /// @param bAddItemList True if new rows in the panel should be added for new items.
        /// @param bForceTreatAsText Overrides default logic for treating items as text.
        /// @return New added item.
        protected ItemContext handleNewItem(Object objSource,
                                            Edge edge,
                                            int index,
                                            AttributeDefinition attrDef,
                                            String itemName,
                                            boolean isItemNumeric,
                                            List listItems,
                                            boolean bReplace,
                                            boolean bAddItemList,
                                            boolean bForceTreatAsText) {
                // Only for 93 and 94, and only when the given edge is the same object as the data
                // point edge, is text treatment forced on. In every other case the caller's
                // bForceTreatAsText is passed through unchanged.
                switch (getGraphType()) {
                        // For pie/ring bar graphs, treat data point items as text
                        case 93:
                        case 94:
                                if (getDataPointEdge() == edge)
                                        bForceTreatAsText = true;
                                break;
                }

                return super.handleNewItem(objSource, edge, index, attrDef, itemName, isItemNumeric,
                                           listItems, bReplace, bAddItemList, bForceTreatAsText);
        }

        /// Creates or updates an item from the data point combos.
        ///
        /// @param index Index of the item in the edge's list of items.
        /// @param itemName Name of the item.
        /// @return The item that was created.
        protected Item createOrUpdateItem(int index, String itemName) {
                Item item = null;
                // When the data item has no children, one item is created first so that index 0
                // exists. Example: zero children, createItem adds one, get(0) returns it, and its
                // "value" becomes itemName. index must be smaller than the resulting item count,
                // or get throws.
                DvtBaseElementObject parent = getDataItem();
                int nrOfDataItems = parent.getChildNodes().getLength();

                if (nrOfDataItems == 0) {
                        item = createItem(parent, itemName, null);
                        nrOfDataItems =  parent.getChildNodes().getLength();           
                }

                // now we are sure that we have at least one item
                List<Item> dataItemList = getDataItem().getItems();
                item = dataItemList.get(index);
                // Any existing "value" attribute on the item is overwritten with the item name.
                item.setAttribute("value", itemName);

                return item;
        }

        /// Initializes a pie/ring/pie-bar row panel.
        ///
        /// @param index Index of the rows panel (0-based)
        /// @param edge Edge object represented by the panel.
        /// @param itemList List of this edge's panel items.
        /// @param label Label of the panel.
        /// @return The edge's initialized PickValuesRowPanel.
        protected PickValuesRowPanel initRowPanel(AttributesPanel parent,
                                                  int index,
                                                  Edge edge,
                                                  List<ItemContext> itemList,
                                                  String label) {
                // The bar variants use the overload with the extra false argument. All other types
                // use the inherited five-argument initializer.
                switch (getGraphType()) {
                        // For pie/ring bar graphs, use the initializer with the extra flag off
                        case 93:
                        case 94:
                                return initRowPanel(parent, index, edge, itemList, label, false);
                }

                return super.initRowPanel(parent, index, edge, itemList, label);
        }

        public void itemStateChanged(ItemEvent e){
                // Combo selection events registered in addPieRingPanel arrive here and are handled
                // entirely by BarGraphPanel.
                super.itemStateChanged(e);
        }

        /// Gets the pie or ring label (pie/ring pie bar options).
        private String getPieRingLabel() {
                // Only 56 and 94 switch to the ring word. Every other type, 58 included, keeps the
                // pie word, which also feeds the data point labels and the instruction text.
                String strRetVal = DvtBindingResources.getResource("PIE_RING_GRAPH_PANEL_PIE");

                switch (getGraphType()) {
                    case 56:
                    case 94:
                        strRetVal = DvtBindingResources.getResource("PIE_RING_GRAPH_PANEL_RING");
                        break;
                }

                return strRetVal;
        }

        /// Checks if the graph type is the multi pie or multi ring.
        private boolean isMultiPieRing() {
                // True only for 57 and 58. This result chooses row panel order, swap button
                // visibility, the validation path and the labels to align.
                boolean bRetVal = false;

                switch (getGraphType()) {
                    case 57:
                    case 58:
                        bRetVal = true;
                        break;
                }

                return bRetVal;
        }

        /// Checks if the graph type is pie bar or ring bar.
        private boolean isPieRingBar() {
                // True only for 93 and 94. It is used only in getLabelList to decide whether the
                // group label is aligned.
                boolean bRetVal = false;

                switch (getGraphType()) {
                        case 93:
                        case 94:
                        bRetVal = true;
                        break;
                }

                return bRetVal;
        }

        /// Displays/hides control panel elements based on the current model settings.
        protected void showHideComponents() {
                // Show all panels
                getNameValueAttributesPanel().getAttributesPanel().getPickValuesRowPanel(0).setVisible(true);
                // Both row panels are made visible first so each call starts from the same state,
                // and the branches below only hide what a type does not need. This lets the method
                // be re-run after a shape change.
                getNameValueAttributesPanel().getAttributesPanel().getPickValuesRowPanel(1).setVisible(true);

                if (isNameValuePair()) {
                        // The instruction label is always the same object; only its text changes,
                        // set by getPieBarInstructionLabel for single, bar or multi graphs.
                        getNameValueAttributesPanel().setInstructionLabel(
                            getPieBarInstructionLabel(true));

                        getNameValueAttributesPanel().getPickNameValuePanel().setVisible(true);
                        getNameValueAttributesPanel().getInstructionLabel().setVisible(true);
                        // In name/value mode the data point combo is never shown. Single graphs
                        // and bar variants enter the data point in the text field instead, and
                        // multi graphs show neither.
                        m_panelPieRingCombo.setVisible(false);

                        if (!isMultiPieRing()) {
                                m_panelPieRingEdit.setVisible(true);
                                // Allow only one item in the pie slices
                            
                                PickValuesRowPanel series =
                                        getNameValueAttributesPanel().getAttributesPanel().getPickValuesRowPanel(0);
                                series.setDataValueAllowed(false);
                        }
                        else {
                                m_panelPieRingEdit.setVisible(false);
                                // Allow more items in the pie slices
                                PickValuesRowPanel series =
                                        getNameValueAttributesPanel().getAttributesPanel().getPickValuesRowPanel(0);
                                series.setDataValueAllowed(true);
                        }

                        switch (getGraphType()) {
                                case 55:
                                case 56:
                                        // Hide the group panel
                                        getNameValueAttributesPanel().getAttributesPanel().getPickValuesRowPanel(1).setVisible(false);
                                        break;
                        }
                }
                else {
                        // In non-name/value mode the name/value picker, the instruction label and
                        // the text field are all hidden. The combo is shown for 55, 56, 93 and 94
                        // and hidden for 57 and 58.
                        getNameValueAttributesPanel().getPickNameValuePanel().setVisible(false);
                        getNameValueAttributesPanel().getInstructionLabel().setVisible(false);
                        m_panelPieRingEdit.setVisible(false);

                        switch (getGraphType()) {
                        case 55:
                        case 56:
                                // For 55 and 56 the combo is shown and the group panel is hidden
                                // before the break. The bar variants keep the group panel visible.
                                m_panelPieRingCombo.setVisible(true);

                        // Hide the group panel
                        getNameValueAttributesPanel().getAttributesPanel().getPickValuesRowPanel(1).setVisible(false);
                        break;
                        case 57:
                        case 58:
                                m_panelPieRingCombo.setVisible(false);
                                break;
                        case 93:
                        case 94:
                                m_panelPieRingCombo.setVisible(true);
                                break;
                        }
                }

                // Alignment runs last so label widths are updated for the controls in their final
                // visibility state.
                alignComponents();
        }

    
        
        /// Aligns components.
        protected void alignComponents() {
                // Which labels are collected depends on the mode and graph type. After the width
                // update, revalidate and repaint let the layout apply the new widths.
                List labelList = getLabelList(isNameValuePair());
                GuiUtils.updateComponentWidth(labelList);
                getNameValueAttributesPanel().revalidate();
                getNameValueAttributesPanel().repaint();
        }
        
        protected List getLabelList(boolean isNameValuePair){
                List labelList = new ArrayList();
                PickNameValuePanel pickNameValuePanel = getNameValuePanel();
                
                if (isNameValuePair) {
                        if (!isMultiPieRing()) {
                                // For single graphs and bar variants in name/value mode, labels
                                // are appended in this order: name/value labels, data point text
                                // label, group label (bar variants only), series label. For
                                // example, 93 adds all four kinds.
                                labelList = pickNameValuePanel.getLabels();
                                labelList.add(m_panelPieRingEdit.getLabel());
                                if (isPieRingBar()){
                                        labelList.add(getGroupEdgePanel().getLabel());
                                }
                                labelList.add(getSeriesEdgePanel().getLabel());
                        }
                        else {
                                labelList = pickNameValuePanel.getLabels();
                        }
                }
                else {
                        // In non-name/value mode the group label is added for bar and multi types.
                        // The series label always follows, and then the combo label for non-multi
                        // types. For 55 that gives series and combo, and for 57 it gives group and
                        // series.
                        if (isPieRingBar() || isMultiPieRing()){
                                labelList.add(getGroupEdgePanel().getLabel());
                        }
                        labelList.add(getSeriesEdgePanel().getLabel());
                        if (!isMultiPieRing()) {
                                if (m_panelPieRingCombo != null) {
                                        labelList.add(m_panelPieRingCombo.getLabel());
                                }
                        }
                }
                return labelList;
        }

        /// Gets the error message when a numeric data point is not assigned.
        ///
        /// @param label The label of the panel where one or more required items were not
        /// specified.
        private String getNumericDataPointValidationText(String label) {
                // A null label gives a null message. validateEditPanel would then treat the check
                // as passed and go on to the next one.
                String strEdgeLabel = label;
                String strError = null;

                if (strEdgeLabel != null) {
                        strError = DvtBindingResources.getResource("ENTER_NUMERIC_DATA_POINT_EDGE");
                        strError = MessageFormat.format(strError, new String[] { strEdgeLabel });
                }

                return strError;
        }

        /// Gets the error message when an attribute is not assigned.
        ///
        /// @param label The label of the panel where one or more required items were not
        /// specified.
        private String getAttributeValidationText(String label) {
                // Same null handling as the numeric message: no label means no error text, so
                // validation keeps going.
                String strEdgeLabel = label;
                String strError = null;

                if (strEdgeLabel != null) {
                        strError = DvtBindingResources.getResource("ENTER_ATTRIBUTE");
                        strError = MessageFormat.format(strError, new String[] { strEdgeLabel });
                }

                return strError;
        }

        /// Gets the label that shows the instruction while picking pie slices with
        /// name-value pairs.
        private JLabel getPieBarInstructionLabel(boolean isNameValuePair) {
                // The stored label object is changed in place and shown in the hint colour. The
                // false branch returns null, but the only caller in this class passes true.
                if (isNameValuePair) {
                        if (!isMultiPieRing()) {
                                m_instructionLabel.setText(m_newInstructionText);
                        }
                        else {
                                m_instructionLabel.setText(m_oldInstructionText);
                        }

                        m_instructionLabel.setForeground(Colors.HINT_TEXT);

                        return m_instructionLabel;
                }

                return null;
        }
        

        /// Clears the pie/ring name, value and data point selections.
        protected void resetPieRing(){
                // Both name/value combos, the data point text field and the data point combo are
                // cleared, so no selection from the previous data shape remains. The data point
                // controls must already exist, so addPanelContent must have run.
                PickNameValuePanel pickNameValuePanel = getNameValuePanel();
                if (pickNameValuePanel == null) {
                        return;
                }
            
                PickValuePanel pickValuePanelName = pickNameValuePanel.getPickValuePanel(0);
                PickValuePanel pickValuePanelValue = pickNameValuePanel.getPickValuePanel(1);
                
                MembersCombo name = (MembersCombo)pickValuePanelName.getComboBox();
                MembersCombo value= (MembersCombo)pickValuePanelValue.getComboBox();
                                      
                name.setSelectedIndex(-1); 
                value.setSelectedIndex(-1);
                                           
                m_panelPieRingEdit.getTextField().setText(null);
                m_panelPieRingCombo.getComboBox().setSelectedIndex(-1);            
        }

        /**
         * Instruction label taken from the name/value attributes panel in addPanelContent,
         * together with the original text and the pie/ring-specific text it switches between.
         */
        private JLabel m_instructionLabel;
        private String m_oldInstructionText;
        private String m_newInstructionText;
        /**
         * First item of the data point edge, set by initDataPointEdge and read when the text field
         * and the combo are filled.
         */
        private Item m_pieRingItem = null;  

        /**
         * Data point combo, shown only in non-name/value mode for 55, 56, 93 and 94.
         */
        private PickValuePanel m_panelPieRingCombo;
        /**
         * Data point text field, shown only in name/value mode for non-multi types and checked for
         * empty text in validateEditPanel.
         */
        private EditValuePanel m_panelPieRingEdit;
        
        /**
         * Inner listener, so it calls this panel's resetPieRing and showHideComponents directly.
         */
        class ChangeDataShapeListener extends AttributesPanelEventAdapter {
            public void dataShapeChangePerformed(DataShapeChangePerformedEvent dataShapeChangePerformedEvent) {
                Object _object = dataShapeChangePerformedEvent.getSource();
                // Only events whose source is an AttributesPanel are acted on; any other source is
                // ignored.
                if( _object != null && _object instanceof AttributesPanel ){
                    AttributesPanel _attrPanel = (AttributesPanel)_object;
                    int _shape = _attrPanel.getAttributesPanelModel().getDataShape();
                    boolean isNameValuePair = (_shape == 1);
                    // Selections are cleared before visibility is recomputed, so switching shapes
                    // never leaves values from the previous shape in hidden or newly shown
                    // controls.
                    resetPieRing();
                    showHideComponents();
                }
            }
        }   
}
