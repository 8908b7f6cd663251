/*
 * Builds the Swing binding panel for a graph's rowset binding. It gets or creates the data map and
 * two of its edges, "series" and "groups". It then lays out two sections in one GridBagLayout
 * column: a data-points section that switches between typed attributes and name/value pairs, and a
 * group-by section that shows group values as labels or in the legend. Radio buttons either swap
 * the XML elements behind the two edges or switch the data-points table between fixed and dynamic
 * rows. Combo selections write "qualifier" and "value" into the data-points edge's data item. When
 * the iterator binding changes, the panel clears the binding's children and rebuilds itself
 * through initialize, with m_bInIteratorBindingChanged set so listeners ignore the events that
 * rebuild fires.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ComboColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollectionSummaryPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ValueListCellRenderer;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.ide.Ide;
import oracle.ide.net.URLFactory;
import oracle.ide.webbrowser.BrowserRunner;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.RichHintLabel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Adds row table to a basic rowset binding panel
 */
public class RowsetBindPanel extends BaseRowsetBindPanel
    implements ActionListener, ItemListener
{
    /**
     * Builds no components itself; the edges and the layout are created in initialize.
     */
    public RowsetBindPanel(ControlBinding controlBinding)
    {
        super(controlBinding);
    }

    /**
     * Keeps the base width but enforces a minimum height of 430: a base size of 600x300 becomes
     * 600x430, while 600x500 is returned unchanged.
     */
    @Override
    public Dimension getPreferredSize()
    {
        Dimension dim = super.getPreferredSize();
        if (dim.height < 430)
        {
            dim.height = 430;
        }
        return dim;
    }


    /**
     * Creates or loads the model objects first, then the components, because several components
     * read the orientation flag and the edges set up here.
     */
    @Override
    public void initialize()
    {
        // isEdit is true only in PAGEDEF_EDIT mode, and it only changes the insets.
        boolean isEdit = false;
        // Both "new" modes always create and append a fresh default data map; edit mode reuses the
        // existing one and creates one only when it is absent. Any other mode leaves the dataMap
        // field as it was.
        if (getInvokeMode() == DvtEditor.INVOKE_MODE_DND_NEW ||
            getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_NEW)
        {
            dataMap = getCtrlCubicHier().createDefaultDatamap();
            getCtrlCubicHier().appendChild(dataMap);
        }
        else if (getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_EDIT)
        {
            dataMap = getCtrlCubicHier().getDataMap();
            if (null == dataMap)
            {
                dataMap = getCtrlCubicHier().createDefaultDatamap();
                getCtrlCubicHier().appendChild(dataMap);
            }
            isEdit = true;
        }

        // The root element's local name decides isPie and isFunnel. If there is no "RootNode",
        // _localName keeps its previous value, and both checks fail while it is null.
        Element root = (Element)getBindingUiContext().get("RootNode");
        if (root != null)
        {
            _localName = root.getLocalName();
        }

        // Sets the default orientation: pie and funnel graphs start with data points off the
        // vertical axis, all other graphs on it.
        if (isPie() || isFunnel())
        {
            setDataPointOnVerticalAxis(false);
        }
        else
        {
            setDataPointOnVerticalAxis(true);
        }

        // An existing "groups" edge that already has a data item overrides that default. This must
        // run before appendEdge, which chooses "series" or "groups" from the flag.
        if (dataMap != null)
        {
            Edge groups = dataMap.getEdge("groups");
            if (groups != null)
            {
                DataItem dataItem = groups.getDataItem();
                if (dataItem != null)
                {
                    setDataPointOnVerticalAxis(false);
                }
            }

        }

        // The flag picks the edge name. For a pie graph the flag is false, so appendEdge(true, …)
        // takes its else branch and returns the "groups" edge.
        _dataPointsEdge = appendEdge(true, dataMap);

        // The data-points edge must always have a data item: the new modes always create one, and
        // edit mode creates one only when none exists.
        if (getInvokeMode() == DvtEditor.INVOKE_MODE_DND_NEW ||
            getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_NEW)
        {
            _dataPointsEdge.setDataItem(_dataPointsEdge.createDefaultDataItem());
        }
        else if (getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_EDIT)
        {
            if (null == _dataPointsEdge.getDataItem())
            {
                _dataPointsEdge.setDataItem(_dataPointsEdge.createDefaultDataItem());
            }
        }

        // One shared constraints object lays out a single column. Each add uses REMAINDER width,
        // and every helper increments c.gridy, so the order of the calls sets the vertical order
        // of the rows.
        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        // Edit mode uses narrower side insets (1 and 3) than creation mode (10 and 10).
        if(isEdit)
        {
            c.insets = new Insets(3,1,3,3);
        }
        else
        {
            c.insets = new Insets(3,10,3,10);
        }
        c.ipadx = 0;
        c.ipady = 0;
        c.weightx = 0;
        c.weighty = 0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridx = 0;
        c.gridy = 0;

        JLabel desc = new JLabel();
        desc.setText(DvtBindingResources.getResource("GRAPH_CREATE_BINDING_DESC1"));
        desc.setForeground(Colors.HINT_TEXT);
        add(desc, c);

        RichHintLabel instrText = new RichHintLabel();
        instrText.setHtmlText(DvtBindingResources.getResource("GRAPH_CREATE_BINDING_DESC2"));
        instrText.setForeground(Colors.HINT_TEXT);
        c.gridy++;
        header = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        header.add(instrText);
        add(header, c);

        // Clicking the "configuring_graph_types" link in the hint text opens the local HTML
        // document in a browser. Any Throwable from building the URL or launching the browser is
        // caught, so the click never propagates an exception.
        instrText.registerAction("configuring_graph_types", new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    URL configuringGraphTypesUrl = getConfiguringGraphTypesDocumentUrl();
                    if(configuringGraphTypesUrl != null)
                    {
                        BrowserRunner browserRunner =
                            BrowserRunner.getBrowserRunner();
                        browserRunner.runBrowserOnURL(configuringGraphTypesUrl,
                                                      null, null);
                    }
                }
                catch (Throwable t)
                {
                    // do nothing.
                }
            }
        });

        // Must come before _initNoDataPointsAxis: it creates _dataPointsTable, which is resized
        // below, and its rows must sit above the group-by rows.
        _initDataPointsAxis(c);

        _initNoDataPointsAxis(c);

        // Fixes the hint header at 600x16 so the HTML hint cannot dictate the width of the grid.
        Dimension dim = header.getPreferredSize();
        dim.width = 600;
        dim.height = 16;
        header.setPreferredSize(dim);
        header.setMinimumSize(dim);

        // Gives the data-points table the same fixed preferred height of 108 that the group table
        // gets.
        Dimension dim2 = _dataPointsTable.getPreferredSize();
        dim2.height = 108;
        _dataPointsTable.setPreferredSize(dim2);

        // These buttons are recreated by every initialize call, so each rebuild registers this
        // panel once on the new instances.
        _asLabels.addActionListener(this);
        _inLegend.addActionListener(this);

        // Without an iterator binding the whole panel is disabled; iteratorBindingChanged enables
        // it again once a binding exists.
        IteratorBinding iterator = getControlBinding().getIteratorBinding();
        if (null == iterator)
            oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils.setEnabled(this, false);

        setInitialized(true);
    }
    
    /**
     * Builds a file URL for the IDE home directory followed by dvt, doc and
     * configuring_graph_types.html. For a home directory H, the result is H, a separator, then
     * dvt, doc and the file name, each joined by the platform separator.
     */
    protected URL getConfiguringGraphTypesDocumentUrl()
    {
        /**
         * HTML File 'configuring_graph_types' is located under: <JDEV_HOME>/dvt/doc/configuring_graph_types.html
         */
        StringBuffer strUrl = new StringBuffer(Ide.getOracleHomeDirectory());
        // Adds a separator only when the home path lacks a trailing one, so the path never gets a
        // doubled separator.
        if(!strUrl.toString().endsWith(File.separator))
            strUrl = strUrl.append(File.separator);
        strUrl = strUrl.append("dvt");
        strUrl = strUrl.append(File.separator);
        strUrl = strUrl.append("doc");
        strUrl = strUrl.append(File.separator);
        strUrl = strUrl.append("configuring_graph_types.html");
        
        return URLFactory.newFileURL(strUrl.toString());
    }

    /**
     * Builds the group-by section: a header, a description chosen by graph type, the labels/legend
     * radio pair, and a two-column table bound to the edge that does not hold the data points.
     */
    private void _initNoDataPointsAxis(GridBagConstraints c)
    {
        // horizontal axis
        JLabel noDataPointsHeader = new JLabel(DvtBindingResources.getResource("GRAPH_BIND_GROUP_BY"));
        JPanel horzAxisPanel = GuiUtils.createDottedLine(noDataPointsHeader);
        c.gridx = 0;
        c.gridy++;
        add(horzAxisPanel, c);

        String instructionText;
        String strAsLabels;
        String strInLegend;

        // Pie graphs use slice-specific wording; instructionText holds a resource key that is
        // resolved further down.
        if (isPie())
        {
            instructionText = "GRAPH_BIND_PIE_GROUP_BY_DESC";
            strAsLabels = DvtBindingResources.getResource("GRAPH_BIND_AS_PIE_LABELS");
            strInLegend = DvtBindingResources.getResource("GRAPH_BIND_IN_LEGEND_SLICES");
        }
        else
        {
            instructionText = "GRAPH_BIND_GROUP_BY_DESC";
            strAsLabels = DvtBindingResources.getResource("GRAPH_BIND_AS_AXIS_LABELS");
            strInLegend = DvtBindingResources.getResource("GRAPH_BIND_IN_LEGEND");
        }

        JLabel desc = new JLabel();
        desc.setText(DvtBindingResources.getResource(instructionText));
        desc.setForeground(Colors.HINT_TEXT);
        desc.setHorizontalAlignment(JLabel.LEFT);
        c.gridy++;
        add(desc, c);

        JPanel displayDataPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        JLabel showLabel = GuiUtils.createLabelFor("GRAPH_BIND_SHOW_GROUP_VALUES", displayDataPanel);
        _asLabels = new JRadioButton();
        GuiUtils.initializeButton(_asLabels, strAsLabels);
        _inLegend = new JRadioButton();
        GuiUtils.initializeButton(_inLegend, strInLegend);
        ButtonGroup group = new ButtonGroup();
        group.add(_asLabels);
        group.add(_inLegend);
        displayDataPanel.add(showLabel);
        displayDataPanel.add(Box.createHorizontalStrut(10));
        displayDataPanel.add(_asLabels);
        displayDataPanel.add(Box.createHorizontalStrut(8));
        displayDataPanel.add(_inLegend);

        // The initial selection mirrors the orientation: "as labels" is selected when data points
        // are on the vertical axis.
        _asLabels.setSelected(isDataPointOnVerticalAxis());
        _inLegend.setSelected(!isDataPointOnVerticalAxis());

        c.gridy++;
        add(displayDataPanel, c);


        // The "value" column lists the plain attribute definitions. The "label" column adds an
        // empty slot and defaults to RowsetRow.USE_ATTRIBUTE_VALUE.
        List<ColumnDefinition> columns = new ArrayList<ColumnDefinition>();
        ColumnDefinition groupby = new ComboColumnDefinition(getComboModel(), getAttributeDefinitions());
        groupby.setColumnName(DvtBindingResources.getResource("GROUP_ATTRIBUTE"));
        groupby.setAttributeName("value");
        columns.add(groupby);
        ColumnDefinition groupLabelAttrib = new ComboColumnDefinition(getGroupByComboModel(),
                                                                      getAttributeDefinitionsWithEmptySlot());
        groupLabelAttrib.setColumnName(DvtBindingResources.getResource("GROUP_LABEL_ATTRIBUTE"));
        groupLabelAttrib.setAttributeName("label");
        groupLabelAttrib.setDefaultValue(RowsetRow.USE_ATTRIBUTE_VALUE);
        columns.add(groupLabelAttrib);
        // The orientation flag is unchanged since the data-points call, so appendEdge(false, …)
        // returns the other edge name: "groups" if the data points got "series", and "series"
        // otherwise.
        _noDataPointsEdge = appendEdge(false,dataMap);
        _noDataPointsCollection = new RowsetCollection(columns, _noDataPointsEdge);
        DvtTableDecorator decor = new DvtTableDecorator(columns);
        DvtCollectionSummaryPanel panel = new DvtCollectionSummaryPanel(_noDataPointsCollection, decor);
        c.gridy++;
        add(panel, c);
        // Fixed height of 108, matching the data-points table.
        Dimension dim2 = panel.getPreferredSize();
        dim2.height = 108;
        panel.setPreferredSize(dim2);
    }

    /**
     * Builds the data-points section: a header, a description, the typed/name-value radio pair,
     * the name/value combo panel, and the EdgePanel table, with the initial mode read from the
     * existing data item.
     */
    private void _initDataPointsAxis(GridBagConstraints c)
    {
        // dependent axis (such as graphs)
        JLabel dataPointsHeader = new JLabel(DvtBindingResources.getResource("GRAPH_BIND_SERIES"));
        JPanel labelPanel = GuiUtils.createDottedLine(dataPointsHeader);
        c.gridx = 0;
        c.gridy++;
        add(labelPanel, c);

        JPanel descPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0 , 0));
        JLabel desc = new JLabel();
        desc.setText(DvtBindingResources.getResource("TYPED_ATTRS_OR_NAME_VALUE_PAIRS_DESC"));
        desc.setForeground(Colors.HINT_TEXT);
        desc.setHorizontalAlignment(JLabel.LEFT);
        descPanel.add(desc);
        c.gridy++;
        add(descPanel, c);

        JPanel switchPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        _typedAttribute = new JRadioButton();
        String strTypedAttrs = DvtBindingResources.getResource("TYPED_ATTRS");
        GuiUtils.initializeButton(_typedAttribute, strTypedAttrs);
        _nameValuePair = new JRadioButton();
        String strNameValuePairs = DvtBindingResources.getResource("NAME_VALUE_PAIRS");
        GuiUtils.initializeButton(_nameValuePair, strNameValuePairs);
        ButtonGroup group = new ButtonGroup();
        group.add(_typedAttribute);
        group.add(_nameValuePair);
        switchPanel.add(_typedAttribute);
        switchPanel.add(Box.createHorizontalStrut(8));
        switchPanel.add(_nameValuePair);
        c.gridy++;
        add(switchPanel, c);


        c.gridy++;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = GridBagConstraints.REMAINDER;
        // Creates _valueTypeCombo and _valueCombo, which the data-item check below needs. Their
        // item listeners are already attached, so the selections made below can echo the same
        // values back into the data item through itemStateChanged.
        _valuePanel = _initValuePanel();
        add(_valuePanel, c);

        // A data item carrying a "value" attribute means the name/value-pair (dynamic) mode. In
        // that case both combos are preselected from the stored "qualifier" and "value".
        Object valueAttribute = null;
        boolean dynamic = false;
        DataItem dataItem = _dataPointsEdge.getDataItem();
        if (dataItem != null)
        {
            valueAttribute = dataItem.getAttribute("value");
            if (valueAttribute != null)
            {
                dynamic = true;
                _valueTypeCombo.setSelectedItem(dataItem.getAttribute("qualifier"));
                _valueCombo.setSelectedItem(valueAttribute);
            }
        }

        // The dynamic flag is passed on so the table starts in the matching mode.
        _dataPointsTable = new EdgePanel(_dataPointsEdge, getComboModel(), this, dynamic);
        c.gridy++;
        add(_dataPointsTable, c);

        // The radio buttons, the value panel's visibility and the fixed-rowset flag all come from
        // the one dynamic flag; actionPerformed later detects a mode change by comparing against
        // isRowsetFixed.
        _typedAttribute.setSelected(!dynamic);
        _nameValuePair.setSelected(dynamic);
        _valuePanel.setVisible(dynamic);
        _dataPointsTable.setRowsetFixed(!dynamic);
        _typedAttribute.addActionListener(this);
        _nameValuePair.addActionListener(this);
    }

    /**
     * Handles the two radio pairs. Each branch acts only when the new selection differs from the
     * current model state, so clicking an already selected button changes nothing.
     */
    public void actionPerformed(ActionEvent e)
    {
        // Events fired while iteratorBindingChanged rebuilds the panel must not change the model.
        if(m_bInIteratorBindingChanged)
            return;
        
        Object source = e.getSource();
        if (source == _asLabels || source == _inLegend)
        {
            // Swaps which XML element each Edge object wraps. Each edge's children are captured
            // through copyEdgeNodes before removeChildNodes, because removal would lose them. Each
            // edge is then reinitialized from the other's element, and its own former children are
            // appended back. For example, if data points were on "series" with child S and groups
            // had child G, choosing the legend leaves _dataPointsEdge on the "groups" element
            // holding S and _noDataPointsEdge on "series" holding G.
            boolean asLabelClicked = _asLabels.isSelected();
            if (asLabelClicked != isDataPointOnVerticalAxis())
            {
                setDataPointOnVerticalAxis(asLabelClicked);
                List<Node> noDataTempNodes = copyEdgeNodes(_noDataPointsEdge);
                _noDataPointsEdge.removeChildNodes();
                Element noDataElement = _noDataPointsEdge.getElement();
                List<Node> dataTempNodes = copyEdgeNodes(_dataPointsEdge);
                _dataPointsEdge.removeChildNodes();
                Element dataElement = _dataPointsEdge.getElement();
                _dataPointsEdge.initializeFromElement(_dataPointsEdge.getTransactionManager(), noDataElement);
                _noDataPointsEdge.initializeFromElement(_noDataPointsEdge.getTransactionManager(), dataElement);
                for (Node node : noDataTempNodes)
                {
                    _noDataPointsEdge.appendChild(node);
                }
                for (Node node : dataTempNodes)
                {
                    _dataPointsEdge.appendChild(node);
                }
            }

        }
        else if (source == _typedAttribute || source == _nameValuePair)
        {
            // dynamic equal to isRowsetFixed means a mismatch: a fixed (typed) table with
            // name/value pairs now selected gives true == true. The switch then toggles the value
            // panel and table mode and discards the existing data-point items.
            boolean dynamic = _nameValuePair.isSelected();
            if (dynamic == _dataPointsTable.isRowsetFixed())
            {
                _valuePanel.setVisible(dynamic);
                _dataPointsTable.setRowsetFixed(!dynamic);
                clearDataPointItems();
            }
        }
    }

    /**
     * Reacts only to SELECTED events and copies String selections into the data-points edge's data
     * item, "qualifier" from the type combo and "value" from the value combo. Non-String items are
     * ignored.
     */
    public void itemStateChanged(ItemEvent e)
    {
        if(m_bInIteratorBindingChanged)
            return;
        
        Object source = e.getSource();
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
            if (source == _valueTypeCombo)
            {
                Object item = _valueTypeCombo.getSelectedItem();
                if (item instanceof String)
                {
                    DataItem curDataItem = _dataPointsEdge.getDataItem();
                    curDataItem.setAttribute("qualifier", (String)item);
                }

            }
            else if (source == _valueCombo)
            {
                Object item = _valueCombo.getSelectedItem();
                if (item instanceof String)
                {
                    DataItem curDataItem = _dataPointsEdge.getDataItem();
                    curDataItem.setAttribute("value", (String)item);
                }
            } 
        }
    }

    /**
     * Rebuilds the panel for a new iterator binding. The guard flag is set after the super call
     * and covers the teardown, initialize and table clearing, then is reset at the end.
     */
    public void iteratorBindingChanged(PropertyChangeEvent dataSourceChangeEvent)
    {
        super.iteratorBindingChanged(dataSourceChangeEvent);
        
        m_bInIteratorBindingChanged = true;
        
        // enable all:
        if(getControlBinding().getIteratorBinding() != null)
            GuiUtils.setEnabled(this, true);
        
        // remove the old edge:
        getControlBinding().removeChildNodes();
        
        // remove the old combo model and combos:
        _comboModel = null;
        // The old combos are dropped here; initialize creates new ones through _initValuePanel,
        // after removeAll has detached the old components.
        _valueTypeCombo = null;
        _valueCombo = null;

        // rebuild the panel:
        this.removeAll();
        initialize();

        // clear all items in all tables:
        _noDataPointsCollection.removeAllItems();
        // Runs after initialize, so it empties the tables that the rebuild just created.
        _dataPointsTable.removeAllItems();
        
        validate();
        
        m_bInIteratorBindingChanged = false;
    }

    /**
     * Creates the name/value combo pair over separate models filled from the same member list.
     * Index -1 leaves each combo empty until the caller or the user selects a value, and this
     * panel listens to both combos.
     */
    private JPanel _initValuePanel()
    {
        JPanel subpanel = new JPanel();
        subpanel.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 0));
        _valueTypeModel = new DefaultComboBoxModel(getMembers());
        _valueTypeCombo = new JComboBox(_valueTypeModel);
        _valueTypeCombo.setRenderer(new ValueListCellRenderer(getAttributeDefinitions()));
        _valueTypeCombo.setSelectedIndex(-1);
        subpanel.add(GuiUtils.createLabelFor("HIER_DATA_VALUES_NVP_NAME_ATTRIBUTE", 
                                             _valueTypeCombo));
        subpanel.add(_valueTypeCombo);
        _valueModel = new DefaultComboBoxModel(getMembers());
        _valueCombo = new JComboBox(_valueModel);
        _valueCombo.setRenderer(new ValueListCellRenderer(getAttributeDefinitions()));
        _valueCombo.setSelectedIndex(-1);
        subpanel.add(Box.createRigidArea(new Dimension(5,0)));
        subpanel.add(GuiUtils.createLabelFor("HIER_DATA_VALUES_NVP_VALUE_ATTRIBUTE", 
                                             _valueCombo));
        subpanel.add(_valueCombo);
        _valueTypeCombo.addItemListener(this);
        _valueCombo.addItemListener(this);
        return subpanel;
    }

    /**
     * Chooses "series" when the edge role matches the orientation (data points on the vertical
     * axis, or non-data points off it), and "groups" otherwise. The new modes always create a
     * default edge; edit mode reuses an existing one and creates it only when missing. The edge is
     * appended to the data map in every case.
     */
    protected Edge appendEdge(boolean dataPointEdge, DataMap dataMap)
    {
        Edge theEdge = null;
        if (dataPointEdge && isDataPointOnVerticalAxis()
            || !dataPointEdge && !isDataPointOnVerticalAxis())
        {
            if (getInvokeMode() == DvtEditor.INVOKE_MODE_DND_NEW ||
                getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_NEW)
            {
                theEdge = dataMap.createDefaultEdge("series");
            }
            else if (getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_EDIT)
            {
                theEdge = dataMap.getEdge("series");
                if (null == theEdge)
                {
                    theEdge = dataMap.createDefaultEdge("series");
                }
            }
        }
        else
        {
            if (getInvokeMode() == DvtEditor.INVOKE_MODE_DND_NEW ||
                getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_NEW)
            {
                theEdge = dataMap.createDefaultEdge("groups");
            }
            else if (getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_EDIT)
            {
                theEdge = dataMap.getEdge("groups");
                if (null == theEdge)
                {
                    theEdge = dataMap.createDefaultEdge("groups");
                }
            }
        }
        dataMap.appendChild(theEdge);
        return theEdge;
    }

    protected boolean isDataPointOnVerticalAxis()
    {
        return _onVerticalAxis;
    }

    protected void setDataPointOnVerticalAxis(boolean yesno)
    {
        _onVerticalAxis = yesno;
    }

    /**
     * Graph type is taken from the root element's local name captured in initialize.
     */
    private boolean isPie()
    {
        return "pieGraph".equals(_localName);
    }

    private boolean isFunnel()
    {
        return "funnelGraph".equals(_localName);
    }

    /**
     * Returns a resource key rather than the message text itself.
     */
    @Override
    protected String getGroupAttributeNotNullErrorMessage()
    {
        return "GROUP_ATTRIBUTE_CANNOT_EMPTY";
    }
        
    @Override 
    protected String getEnterGroupValueErrorMessage()
    {
        return "ENTER_VALUES_FOR_TYPED_ATTRIBUTES";
    }

    /**
     * Shown only in name/value-pair mode.
     */
    private JPanel _valuePanel;
    private JRadioButton _asLabels;
    private JRadioButton _inLegend;
    /**
     * True, the default, means data points map to the "series" edge and group values appear as
     * axis labels; false swaps both.
     */
    private boolean _onVerticalAxis = true;
    private String _localName;
    /**
     * Assigned in initialize according to the invoke mode, and shared with appendEdge for both
     * edges.
     */
    private DataMap dataMap;
    /**
     * Wraps the HTML hint text; initialize pins it to 600x16.
     */
    JPanel header;
}
