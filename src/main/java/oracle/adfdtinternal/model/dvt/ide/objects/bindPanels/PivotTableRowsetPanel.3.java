package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.PivotFilterBar;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.DvtRichHintLabel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.dialog.ChangeDataShapeDialog;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.BindingDataDirectorListener;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.PivotTableLayout;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels.PivotTablePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.ewt.scrolling.ArrowBox;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.util.gui.layout.LayoutPagingComponent;
import oracle.ide.help.HelpSystem;
import oracle.javatools.ui.RichHintLabel;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class PivotTableRowsetPanel extends BaseRowsetBindPanel implements ItemListener, ActionListener, 
        BindingDataDirectorListener {

    private JPanel m_listPanel;
    /**
     * -1 is the initial value until the change data shape dialog reports the user's choice.
     */
    private int m_nShowWarningDialogInFuture = -1;

    /**
     * Builds the pivot table panel: description, layout panel and change data shape panel.
     */
    private JPanel _initLayoutPanelNew(final JPanel jLayoutPanel) {
        JPanel jPanelPivotTable = new JPanel();
        jPanelPivotTable.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = getDefaultConstraints();
        //
        setButtonPreview(new JButton());
        String strDescription = null;
        if (isIncludePageEdge())
            strDescription = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_PAGE_EDGE_DESC");
        else
            strDescription = DvtBindingResources.getResource("PIVOT_TABLE_CREATE_BINDING_DESC");

        DvtRichHintLabel dvtRichHintLabel = new DvtRichHintLabel();
        RichHintLabel richHintLabel = dvtRichHintLabel.makeRichHintLabel(strDescription);
        if (richHintLabel != null)
            {
            AbstractAction actionLearnMore =
                new AbstractAction() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            HelpSystem help = HelpSystem.getHelpSystem();
                             if ( help != null)
                                help.goTo("f1_dvt_pt_attributes_display_html#page_edge");
                        } catch (Throwable throwable) {
                        }
                    }
                };
              richHintLabel.registerAction("f1_dvt_pt_attributes_display_html", actionLearnMore);
            }
        //
        JPanel jPanelDescription = PivotTablePanel.makeDescriptionPanel(richHintLabel, getButtonPreview());
        jPanelPivotTable.add(jPanelDescription, gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanelPivotTable.add(makeLayoutPanel(), gridBagConstraints);
        gridBagConstraints.gridy++;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanelPivotTable.add(makeChangeDataShapePanel(), gridBagConstraints);
        //
        getButtonChangeDataShape().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JPanel panel = getPanelLayout();
                if (panel != null) {
                    Dialog dialog = GuiUtils.getDialogForActionEvent(e);
                    // The shape is captured before the dialog runs, so a change is detected by
                    // comparing it with the dialog's result afterwards.
                    final int nInitialDataShape = getDataShape();
                    int nShowWarningDialogInFuture = getShowWarningDialogInFuture();
                    ChangeDataShapeDialog changeDataShapeDialog = 
                        new ChangeDataShapeDialog(dialog, DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_DATA_SHAPE_TITLE"), nInitialDataShape, DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_DISPLAY_ATTRIBUTES_DATA_SHAPE"));
                    changeDataShapeDialog.setShowWarningDialogInFuture(nShowWarningDialogInFuture);
                    boolean flag = changeDataShapeDialog.runDialog();
                    if (flag) {
                        // The "show warning in future" choice is kept only when the dialog is
                        // confirmed; a cancel leaves the stored value unchanged.
                        setShowWarningDialogInFuture(changeDataShapeDialog.getShowWarningDialogInFuture());
                        // Switching shape discards the data map, edge layout, data point items and
                        // categories, because bindings built for one shape do not carry over to
                        // the other. The order matters: data is cleared before the layout is
                        // toggled and redrawn.
                        if (nInitialDataShape != changeDataShapeDialog.getDataShape()) {
                            clearDataMap();
                            clearEdgeLayout();
                            clearDataPointItems();
                            // The shape is toggled here: the tabbed panel's current visibility is
                            // inverted, so each confirmed change flips between the two layouts.
                            updateLayout(!getLayoutTabbedPanel().isVisible());
                            // The rowset is fixed when the tabbed layout is now visible, which
                            // matches getDataShape returning 1.
                            _dataPointsTable.setRowsetFixed(!getLayoutTabbedPanel().isVisible());
                            redrawLayoutPanel();
                            clearCategoriesPanel();
                        }
                    }
                }
            }
        });
        return jPanelPivotTable;
    }

    protected void clearEdgeLayout() {
        Edge[] edges = getEdgeLayout();
        if (edges != null) {
            Edge edge = null;
            for (int nEdge = 0; nEdge < edges.length; nEdge++) {
                edge = edges[nEdge];
                // Only edges with no data item lose their children; edges that carry a data item
                // are kept.
                if ((edge != null) && (edge.getDataItem() == null))
                    edge.removeChildNodes();
            }
        }
    }

    protected void clearDataMap() {
        DataMap dataMap = getDataMap();
        if (dataMap != null) {
            Edge edge = dataMap.getEdge("rows");
            if (edge != null)
                edge.removeItemNodes();
            edge = dataMap.getEdge("columns");
            if (edge != null)
                edge.removeItemNodes();
            // Each removal on the data map is paired with clearing this panel's cached copy, so
            // the panel does not write stale pages, sorts, hierarchies or drills back.
            dataMap.removePages();
            setPages(null);
            dataMap.removeAggregatedItems();
            dataMap.removeSorts();
            setSorts(null);
            dataMap.removeHierarchies();
            setHierarchies(null);
            dataMap.removeDrills();
            setDrills(null);
        }
    }

    /**
     * @param bNameValueVisible true to show the layout tabbed panel instead of the pivot table layout
     */
    protected void updateLayout(boolean bNameValueVisible) {
        if (getLabelRowAndColumnEdges() != null)
            getLabelRowAndColumnEdges().setVisible(!bNameValueVisible);
        if (getPivotTableLayout() != null)
            getPivotTableLayout().setVisible(!bNameValueVisible);
        if (getLayoutTabbedPanel() != null)
            getLayoutTabbedPanel().setVisible(bNameValueVisible);
    }

    /**
     * @return 1 when the layout tabbed panel is shown, otherwise 0.
     */
    public int getDataShape() {
        // 0 means the pivot table layout and 1 means the name/value tabbed layout. This requires
        // the tabbed panel to be created first, which makeLayoutPanel does.
        return (getLayoutTabbedPanel().isVisible() ? 1 : 0);
    }

    public int getShowWarningDialogInFuture() {
        return m_nShowWarningDialogInFuture;
    }

    public void setShowWarningDialogInFuture(int nShowWarningDialogInFuture) {
        m_nShowWarningDialogInFuture = nShowWarningDialogInFuture;
    }

    private PivotTableLayout makePivotTableLayout() {
        PivotTableLayout pivotTableLayout = new PivotTableLayout(true);
        pivotTableLayout.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        String attrLayout[][];
        if (isNewBinding()) {
            // For a new binding, only slots 0 and 4 are filled, with the data labels and the
            // members; slots 1 to 3 stay null.
            attrLayout = new String[5][];
            attrLayout[4] = getMembers();
            attrLayout[0] = new String[] { getDataLabels() };

        } else
            attrLayout = getDataSourceLayout();

        getDataSource().setLayout(attrLayout);
        pivotTableLayout.setLayoutContext(getDataSource());
        pivotTableLayout.setDescriptionText("");
        return pivotTableLayout;
    }

    protected GridBagConstraints getDefaultConstraintsLayoutPanel() {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        return gridBagConstraints;
    }

    public JPanel makeLayoutPanel() {
        JPanel jPanelLayout = new JPanel(new GridBagLayout());
        GridBagConstraints gridBagConstraints = getDefaultConstraintsLayoutPanel();
        //
        setPivotTableLayout(makePivotTableLayout());
        m_listPanel = createAttributePanel(getPivotTableLayout());
        //
        JLabel jLabelAvailable = new JLabel();
        String strLabel = DvtBindingResources.getResource("PIVOT_TABLE_AVAILABLE_ATTRIBUTES");
        jLabelAvailable.setAlignmentX(2.0F);
        GuiUtils.initializeLabel(jLabelAvailable, strLabel, getDvtAttributeList());
        setLabelRowAndColumnEdges(new JLabel());
        strLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ROW_COL_EDGES");
        getLabelRowAndColumnEdges().setAlignmentX(2.0F);
        GuiUtils.initializeLabel(getLabelRowAndColumnEdges(), strLabel, m_listPanel);
        //
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        jPanelLayout.add(jLabelAvailable, gridBagConstraints);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weighty = 1;
        gridBagConstraints.gridheight = 5;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        jPanelLayout.add(m_listPanel, gridBagConstraints);
        gridBagConstraints.weighty = 0;
        gridBagConstraints.fill = GridBagConstraints.NONE;

        gridBagConstraints.weightx = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        // The page edge adds rows 0 to 3 in column 1: a label, the paging component, the filter
        // bar check box, and spacing. The row/column edge label and the layout move down to rows 4
        // and 5 to make room.
        if (isIncludePageEdge()) {
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            strLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_PAGE_EDGE");
            JLabel jLabel = new JLabel();
            jLabel.setAlignmentX(2.0F);
            LayoutPagingComponent layoutPagingComponent = getPivotTableLayout().getLayoutPagingComponent();
            GuiUtils.initializeLabel(jLabel, strLabel, layoutPagingComponent);
            jPanelLayout.add(jLabel, gridBagConstraints);

            layoutPagingComponent.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
            ArrowBox arrowBox = new ArrowBox(layoutPagingComponent);
            // The paging component's minimum size is fixed at its preferred size, so the arrow box
            // scrolls it instead of the grid squeezing it.
            Dimension dimensionMinimum = new Dimension((int)layoutPagingComponent.getPreferredSize().getWidth(), (int)layoutPagingComponent.getPreferredSize().getHeight());
            layoutPagingComponent.setMinimumSize(dimensionMinimum);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
            jPanelLayout.add(arrowBox, gridBagConstraints);

            String strLabelCreatePivotFilterBar = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CREATE_PIVOT_FILTER_BAR");
            setCheckBoxCreatePivotFilterBar(new JCheckBox(StringUtils.stripMnemonic(strLabelCreatePivotFilterBar), false));
            getCheckBoxCreatePivotFilterBar().setMnemonic(StringUtils.getMnemonicKeyCode(strLabelCreatePivotFilterBar));
            getCheckBoxCreatePivotFilterBar().addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent actionEvent) { 
                    updatePivotFilterBar(actionEvent);
                }
            });
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.insets = new Insets(5, 10, 5, 0);
            jPanelLayout.add(getCheckBoxCreatePivotFilterBar(), gridBagConstraints);
            
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 3;
            gridBagConstraints.insets = new Insets(2, 10, 2, 2);
        }
        gridBagConstraints.gridx = 1;
        if (isIncludePageEdge())
            gridBagConstraints.gridy = 4;
        else
            gridBagConstraints.gridy = 0;
        jPanelLayout.add(getLabelRowAndColumnEdges(), gridBagConstraints);
        gridBagConstraints.gridx = 1;
        if (isIncludePageEdge())
            gridBagConstraints.gridy = 5;
        else
            gridBagConstraints.gridy = 2;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanelLayout.add(getPivotTableLayout(), gridBagConstraints);

        setLayoutTabbedPanel(makeLayoutTabbedPanel());
        // The tabbed panel takes the same grid cell as the pivot table layout. Only one of the two
        // is visible at a time, and updateLayout switches between them.
        getLayoutTabbedPanel().setVisible(false);
        jPanelLayout.add(getLayoutTabbedPanel(), gridBagConstraints);
        //
        if (!isNewBinding())
            getCheckBoxCreatePivotFilterBar().setVisible(false);

        return jPanelLayout;
    }

    /**
     * @param actionEvent
     */
    protected void updatePivotFilterBar(ActionEvent actionEvent) { 
        if  (actionEvent != null) { 
            AbstractButton abstractButton = (AbstractButton)actionEvent.getSource();
            if  (abstractButton != null)
                updatePivotFilterBar(abstractButton.getModel().isSelected());
        }
    }

    protected void initPivotFilterBar() { 
        if  (getCheckBoxCreatePivotFilterBar() != null) {
            /**
             * If pivotFilterBar node exists, check create pivot filter bar
             * check box; otherwise don't create one by default.
             */
            String strModelName = getPivotTableModelName(getRootJspx());
            Node node = findPivotFilterBar(getElementParentForm(), strModelName);
            // The check box reflects the page: it is selected only when a filter bar for this
            // pivot table's model name already exists.
            getCheckBoxCreatePivotFilterBar().setSelected(node != null);
        } 
    }
    /**
     * PivotFilterBar methods:
     */

    /**
     * @param bAdd
     */
    protected void updatePivotFilterBar(boolean bAdd) { 
        // Any existing filter bar is removed first, so adding always leaves at most one bar for
        // this model, and clearing removes it.
        String strModelName = getPivotTableModelName(getRootJspx());
        Node node = findPivotFilterBar(getElementParentForm(), strModelName);
        if  (node != null) {
            /**
             * If pivotTableFilterBar exists, remove it.
             */
            DvtBaseElementObject.logMessageDebug("af:form", getElementParentForm());
            // This assumes the bar found is a direct child of the parent form; removeChild rejects
            // a node that is not its child.
            getElementParentForm().removeChild(node);
        }
        if  (bAdd) { 
            // else add pivotTableFilterBar for pivot table node
            addPivotFilterBar();
        } 
    }

    protected Element makePivotFilterBar() { 
        Element elementPivotFilterBar = null;
        Element elementRootJspx = getRootJspx();
        if  (elementRootJspx != null)
            elementPivotFilterBar = elementRootJspx.getOwnerDocument().createElementNS(elementRootJspx.getNamespaceURI(), "pivotFilterBar");
        return elementPivotFilterBar;
    }

    protected void addPivotFilterBar() {
        if  (getRootJspx() != null) {
            String strPivotFilterBarID = makePivotFilterBarID(getRootJspx());
            String strPivotFilterBarValue = makePivotFilterBarValue(getRootJspx());
            PivotFilterBar pivotFilterBar = getDataMap().createDefaultPivotFilterBar(getRootJspx());
            pivotFilterBar.setID(strPivotFilterBarID);
            pivotFilterBar.setValue(strPivotFilterBarValue);
            // in case no modelName present for pivot table, create one:
            String strPivotTableModelName = getPivotTableModelName(getRootJspx());
            // A filter bar is tied to its pivot table through modelName, so the pivot table is
            // given one before the bar refers to it.
            if  (strPivotTableModelName == null) { 
                strPivotTableModelName = makePivotTableModelName(getRootJspx());
                getRootJspx().setAttribute("modelName", strPivotTableModelName);
            }
            pivotFilterBar.setModelName(strPivotTableModelName);
            // The setters above already dereference pivotFilterBar, so this check is reached only
            // with a non-null bar.
            if  (pivotFilterBar != null) { 
                // The filter bar is inserted as the sibling immediately before the pivot table,
                // under the same parent form element that findPivotFilterBar searches.
                getRootJspx().getParentNode().insertBefore(pivotFilterBar.getElement(), getRootJspx());
                // The page definition is switched to partial page refresh whenever a filter bar is
                // added.
                getRootPageDef().setAttribute("ChangeEventPolicy", "ppr");
            }
        }
    } 

    /**
     * @return Form element that is parent of jspx root node.
     */
    protected Element getElementParentForm() { 
        Element elementParentForm = getRootJspx() != null ? ((Element)getRootJspx().getParentNode()) : null;
        return elementParentForm;
    }

    /**
     * @param node
     * @return Model name based on the node id.
     */
    public String makePivotTableModelName(Node node) { 
        String strModelName = null;
        String strID = getID(node);
        if  (strID == null) {
            ADFDesignTimeContext adfDesignTimeContext = getBindingUiContext().getADFDesignTimeContext();
            if  (adfDesignTimeContext != null)
                strID = adfDesignTimeContext.generateUniqueIdForView("pivotTable");
        }
        // When the node has no id and no design-time context is available, strID stays null and
        // the result is the literal "nullModel"; callers get a non-null name either way.
        strModelName = strID = strID + "Model";
        return strModelName;
    }

    /**
     * @param node
     * @return Pivot filter bar id based on the node id.
     */
    public String makePivotFilterBarID(Node node) { 
        String strPivotFilterBarID = null;
        String strID = getID(node);
        if  (strID == null) {
            ADFDesignTimeContext adfDesignTimeContext = getBindingUiContext().getADFDesignTimeContext();
            if  (adfDesignTimeContext != null)
                strID = adfDesignTimeContext.generateUniqueIdForView("pivotFilterBar");
        }
        // With an id of "pt1" this yields "pt1pivotFilterBar"; the id is used as a prefix with no
        // separator, unlike the generated fallback, which already starts with "pivotFilterBar".
        strPivotFilterBarID = strID = strID + "pivotFilterBar";
        return strPivotFilterBarID;
    }

    /**
     * @param node
     * @return Binding expression to pivotFilterBarModel in bindings.
     */
    public String makePivotFilterBarValue(Node node) {
        String strPivotFilterBarValue = null;
        String strValue = getValue(node);
        if  (strValue != null) { 
            // The last dot separates the final property from the binding path, so only that final
            // segment is replaced.
            int nLastIndex = strValue.lastIndexOf('.');
            if  (nLastIndex != -1)
                strPivotFilterBarValue = strValue.substring(0, nLastIndex);
            // With a value of "#{bindings.pt1.pivotTableModel}" this yields
            // "#{bindings.pt1.pivotFilterBarModel}". If the value has no '.', the prefix stays
            // null and the result begins with "null".
            strPivotFilterBarValue = strPivotFilterBarValue + ".pivotFilterBarModel}";
        }
        return strPivotFilterBarValue;
    }

    /**
     * @param node
     * @return Pivot filter bar model name based on the node id.
     */
    public String makePivotFilterBarModelName(Node node) { 
        String strPivotFilterBarModelName = null;
        String strID = getID(node);
        if  (strID == null) {
            ADFDesignTimeContext adfDesignTimeContext = getBindingUiContext().getADFDesignTimeContext();
            if  (adfDesignTimeContext != null)
                strID = adfDesignTimeContext.generateUniqueIdForView("pivotFilterBar");
        }
        strPivotFilterBarModelName = strID = strID + "pivotFilterBar";
        return strPivotFilterBarModelName;
    }
    
    /**
     * @param node
     * @return ID of input node.
     */
    public String getID(Node node) {
        String strID = null;
        if  (node != null) { 
            NamedNodeMap namedNodeMap = node.getAttributes();
            int nLength = namedNodeMap.getLength();
            // If several attributes share the name, the last match wins; this loop does not break,
            // unlike getPivotTableModelName.
            for  (int nIndex = 0; nIndex < nLength; nIndex++){
                node = namedNodeMap.item(nIndex);
                DvtBaseElementObject.logMessageDebug(node);
                if  ("id".equals(node.getNodeName()))
                    strID = node.getNodeValue();
            }
        }
        return strID;
    }

    /**
     * @param node
     * @return Value attribute of input node.
     */
    public String getValue(Node node) {
        String strValue = null;
        if  (node != null) { 
            NamedNodeMap namedNodeMap = node.getAttributes();
            int nLength = namedNodeMap.getLength();
            for  (int nIndex = 0; nIndex < nLength; nIndex++){
                node = namedNodeMap.item(nIndex);
                DvtBaseElementObject.logMessageDebug(node);
                if  ("value".equals(node.getNodeName()))
                    strValue = node.getNodeValue();
            }
        }
        return strValue;
    }

    /**
     * @param nodePivotTable
     * @return model name for pivot table.
     */
    public String getPivotTableModelName(Node nodePivotTable) {
        String strModelName = null;
        if  (nodePivotTable != null) { 
            NamedNodeMap namedNodeMap = nodePivotTable.getAttributes();
            int nLength = namedNodeMap.getLength();
            for  (int nIndex = 0; nIndex < nLength; nIndex++){
                nodePivotTable = namedNodeMap.item(nIndex);
                DvtBaseElementObject.logMessageDebug(nodePivotTable);
                if  ("modelName".equals(nodePivotTable.getNodeName())) { 
                    strModelName = nodePivotTable.getNodeValue();
                    break;
                }
            }
        }
        return strModelName;
    }


}
