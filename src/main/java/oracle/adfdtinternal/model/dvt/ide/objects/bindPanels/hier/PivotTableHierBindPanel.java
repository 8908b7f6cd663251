/*
 * Builds and runs a Swing panel that binds a pivot table to hierarchical data. The top part is a
 * drag-and-drop layout area, with an accessor tree beside a PivotTableLayout; below it are two
 * tabs, one for data details and one for hierarchy details. State lives in the shared
 * HierBindPanelModel, which the sub-panels also receive. The panel listens to the model's change
 * events and pushes accessors and measures into the HierLayoutDataSource behind the layout. Pivots
 * made in the layout come back as DataDirector events, which are written into the model as row or
 * column edges before the tabs are rebuilt. Two boolean guards stop these two listener paths from
 * re-triggering each other, and initialize must run before iterator changes arrive, since later
 * updates use the components it builds.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;

import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.view.ui.editor.DefinitionPicker;
import oracle.adfdt.view.ui.editor.DefinitionValidator;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.TreeExpandCollapseDisabledListener;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.HierAccessorTree;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.HierLayoutDataSource;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.PivotTableLayout;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtRow;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.util.StringUtils;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.NamedDefinition;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.PollingRequiredEvent;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.ControlBar;

/**
 * Acts as both the model's change listener, registered in initialize, and the layout's
 * DataDirector listener, registered at the end of _initLayoutPanel.
 */
public class PivotTableHierBindPanel extends BasePanel implements DataDirectorListener,
                                                             HierarchyBindPanelModelChangeListener
{
    // UI VARIABLES
    protected HierBindPanelModel m_panelModel;
    
    /**
     * Tree of available accessors, built over m_layout; updateLayoutPanel replaces its items.
     */
    protected HierAccessorTree           m_accessorTree;
    /**
     * Created lazily in updateLayoutPanel and then reused, so the same instance can be removed and
     * re-added around each refill of the tree.
     */
    protected TreeExpandCollapseDisabledListener m_hierAccessorsListener;
    /**
     * Holds the two binding-type radio buttons; it stays null until createDataDetailsPanel runs,
     * hence the null check in updatePanelStateForIteratorChanges.
     */
    protected JPanel                          m_hierTypePanel         = null;
    protected JPanel                          m_hierPanel     = null;
    /**
     * Rebuilt, together with m_hierPanel, on every call to _initTabbedPane.
     */
    protected JPanel                          m_dataPanel;
    /**
     * Shares one grid cell of the data tab with m_nameValuePairsPanel; only one of the two is
     * visible at a time, following the radio buttons.
     */
    protected JPanel                          m_typedAttributesPanel;
    protected JPanel                          m_nameValuePairsPanel;
    
    /**
     * Stands for data value type 1 in the model; btnNameValuePairs stands for type 2.
     */
    protected JRadioButton                    btnTypedAttrs;
    protected JRadioButton                    btnNameValuePairs;
    
    protected JTabbedPane         _tabbedPane;
    
    /**
     * Also the layout context of m_layout; hierarchyBindPanelModelChanged writes accessors and
     * measures into it, and handlePivot moves accessors within it.
     */
    protected HierLayoutDataSource m_dataSource = new HierLayoutDataSource();
    private PivotTableLayout       m_layout ;
    /**
     * Taken from m_layout in _initLayoutPanel, which also adds this panel as its listener.
     */
    private DataDirector  m_dataDirector;

    /**
     * Set while viewDataChanged runs, so an event raised by its own model updates is ignored
     * instead of being handled again.
     */
    private boolean _processingPivot = false; 
    /**
     * Set while hierarchyBindPanelModelChanged feeds the data source; that method and
     * viewDataChanged both return early while it is set, which breaks the model-to-layout-to-model
     * loop.
     */
    private boolean redrawLayoutPanel = false;

    /**
     * Display labels of the column and row edges; updateAccesssorEdges compares edge names from
     * the data source to these strings by text to choose where each layer goes.
     */
    protected static final String ACCESSOR_COLUMNS_DISPLAY =
        DvtBindingResources.getResource("PIVOTTABLE_COLUMNS_DISPLAY_LABEL");  
    protected static final String ACCESSOR_ROWS_DISPLAY =
        DvtBindingResources.getResource("PIVOTTABLE_ROWS_DISPLAY_LABEL");    

    private JButton m_editButton;

    /**
     * Splits the accessor tree panel (left) from m_layout (right); updateLayoutPanel resets its
     * divider.
     */
    protected JSplitPane m_splitPane;

    /**
     * Constructs a new PivotTableHierBindPanel using the specified ControlBinding.
     */
    public PivotTableHierBindPanel(ControlBinding controlBinding, HierBindPanelModel panelModel)
    {
        super(controlBinding);
        // May be null; in that case initialize builds a default model from the control binding and
        // the editor.
        m_panelModel = panelModel;
    }

    public void setDataSourcePickerPanel(BasePanel dataSourcePickerPanel)
    {
        m_panelModel.setDatasourcePickerPanel(dataSourcePickerPanel);
    }
    
    public void validateEditPanel(CubicHierEditor editor) throws PropertyVetoException
    {
        // Validation is left entirely to the model; a PropertyVetoException from it passes
        // straight back to the editor.
        m_panelModel.validateModel(editor);
    }
    
    public IteratorBinding getIteratorBinding()
    {
        return m_panelModel.getIteratorBinding();
    }

    public boolean iteratorBindingChanging(PropertyChangeEvent dataSourceChangeEvent)
    {
        // The model alone decides whether the data source change may go ahead.
        return m_panelModel.iteratorBindingChanging(dataSourceChangeEvent);
    }

    public void iteratorBindingChanged(PropertyChangeEvent dataSourceChangeEvent)
    {
        // The model is updated first, so the panel reset and the edit button check below see the
        // new iterator's accessors.
        m_panelModel.iteratorBindingChanged(dataSourceChangeEvent);
        updatePanelStateForIteratorChanges(getControlBinding()
        .getIteratorBinding());
        if (getControlBinding().getIteratorBinding() != null)
        {
            // A null iterator had disabled the whole panel; everything is re-enabled before the
            // edit button is narrowed again.
            GuiUtils.setEnabled(this, true);
            // Enable/disable the edit button
            m_editButton
            .setEnabled(ADFmUtils.hasMultipleHierarchies(m_panelModel.getStartAccessorDefinition()));
        }
        // Runs for a null iterator too, rebuilding the data source, the accessor tree and both
        // tabs.
        updateContentPanel();
    }

    /**
     * Rebuilds the layout data source from the model: hierarchy rows and columns come from
     * getAccessors, measures from the current data value type. The event is ignored, so callers
     * pass null.
     */
    public void hierarchyBindPanelModelChanged(HierarchyBindPanelModelChangeEvent event)
    {
        // Re-entry during a refresh is dropped, and viewDataChanged also ignores events while the
        // flag is set.
        if (redrawLayoutPanel)
        {
            return;
        }
        try
        {
        redrawLayoutPanel = true;
        m_dataSource.setHierarchy(getAccessors());
        String[] dataList = null;
        // 2 = name-value pairs
        if( m_panelModel.getHierDataValueType() == 2){
            String nameAttr = m_panelModel.getDataValueTypeAttribute();
            String valueAttr = m_panelModel.getDataValueAttribute();
            if( valueAttr == null || nameAttr == null ) {
                // skip
            }else if( valueAttr.trim().length() > 0) {
                dataList = new String[2];
                dataList[0] = nameAttr;
                dataList[1] = valueAttr;
            }else{
                dataList = new String[1];
                dataList[0] = nameAttr;
            }
        }else{
            // Typed attributes: each row of the collection gives one measure, taken from its first
            // column, in row order.
            DvtCollection collection = m_panelModel.getDataValueTypedAttributesCollection();
            java.util.List items = collection.getItems();
            dataList = new String[items.size()];
            for( int i = 0; i < items.size(); i++ ) {
                DvtRow row = (DvtRow)items.get(i);
                dataList[i] = (String) row.getValue(0);
            }
        }
        m_dataSource.setMeasures(dataList);
        } finally {
            // Cleared in finally, so an exception from the data source cannot leave the guard
            // stuck on.
            redrawLayoutPanel = false;
        }
    }

    /**
     * Builds the whole panel once. The model must be ready and listening before any component is
     * made, and _initLayoutPanel already calls hierarchyBindPanelModelChanged.
     */
    public void initialize()
    {
        if (null == m_panelModel)
        {
            m_panelModel = createDefaultPanelModel();
        }
        // The binding UI context is given to the model before the model's own initialize, which
        // may depend on it.
        m_panelModel.setBindingUiContext(getBindingUiContext());
        m_panelModel.initialize();
        m_panelModel.addHierarchyBindPanelModelChangeListener(this);

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(BorderFactory.createEmptyBorder(5, this.getIndent(), 5, this
        .getIndent()));

        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Builds m_layout, m_accessorTree and m_splitPane, which later calls to updateLayoutPanel
        // rely on.
        _initLayoutPanel(panel);    
        add(panel);
        
        add(Box.createRigidArea(new Dimension(1, 5)));

        // Created before _initTabbedPane, which adds its tabs to this field rather than to a new
        // pane.
        _tabbedPane = new JTabbedPane();
        add(_initTabbedPane());

        // set enabled state
        IteratorBinding iterator = this.getControlBinding().getIteratorBinding();
        // With no iterator, the panel starts disabled. With one, the state set up by the model's
        // initialize is used as it is.
        if (null == iterator)
        {
           this.updatePanelStateForIteratorChanges(null);
        }
        setInitialized(true);
    }
    
    /**
     * Resets the model, then either disables everything for a null iterator or rebuilds the
     * default model and shows the data panel chosen by the radio buttons. It needs
     * createDataDetailsPanel to have run, since updateDataPanel uses both data panels.
     */
    protected void updatePanelStateForIteratorChanges(IteratorBinding iterator)
    {
        m_panelModel.resetModel();

        if (null == iterator )
        {
            setEnabled(this, false);
        }
        else
        {
            m_panelModel.initializeDefaultModel();
             if (m_hierTypePanel != null )
            {
                setEnabled(m_hierTypePanel, true);
            }
            updateDataPanel();
        }
    }
    

    /**
     * Lays out the data tab as a one-column GridBag. gridy starts at -1 and is incremented before
     * each add, so the description lands in row 0, the radio buttons in row 1, and both data
     * panels in row 2.
     */
    protected JPanel createDataDetailsPanel() {
        JPanel dataPanel = new JPanel(new GridBagLayout());
        
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(5, 5, 5, 5);
        c.ipadx = 0;
        c.ipady = 0;
        c.weightx = 0;
        c.weighty = 0;
        c.gridx = 0;
        c.gridy = -1;
        c.gridwidth = 1;
 
        // Description  
        MultiLineLabel desc = new MultiLineLabel();
        desc.setTextWrapper(WordWrapper.getTextWrapper());
        desc.setText(DvtBindingResources.getResource("TYPED_ATTRS_OR_NAME_VALUE_PAIRS_DESC")); 
        desc.setForeground(Colors.HINT_TEXT);
                 // The hint is fixed at two lines whatever its text length.
                 int rows = 2;
                 desc.setPreferredRows(rows); 
                 desc.setMinimumRows(rows);
                 desc.setMaximumRows(rows);
 
        c.gridx = 0;
        c.gridy++;
        dataPanel.add(desc, c);

        // BindingType buttons
        c.gridx = 0;
        c.gridy++;
        c.insets = new Insets(0, 5, 3, 0);
        // Created before the data panels and before the BI check, because that check changes the
        // radio buttons it creates.
        m_hierTypePanel = createHierTypePanel(); 
        dataPanel.add(m_hierTypePanel, c);
        
        int nBindingType = m_panelModel.getHierDataValueType();
 
        // Name-Value pair panel and Typed attribute panel
                 m_typedAttributesPanel = createTypedAttributesPanel();          
                 m_nameValuePairsPanel = createNameValuePairsPanel();
 
                 Dimension dimType = m_typedAttributesPanel.getPreferredSize();                 
                 Dimension dimPair = m_nameValuePairsPanel.getPreferredSize();
                 // The typed panel's minimum height becomes the taller of the two preferred
                 // heights. For example, if they are 120 and 80, it becomes 120, so the shared
                 // cell keeps its size when the panels swap.
                 int height = Math.max(dimType.height, dimPair.height);         
                 
                 dimType.height = height;
                 m_typedAttributesPanel.setMinimumSize(dimType);         

        c.gridy++;   
        c.insets = new Insets(3, 15, 3, 15);
        c.weightx = 1.0;
        c.weighty = 1.0;
        
        // set content based on attribute binding type
                dataPanel.add(m_typedAttributesPanel, c);
                // Both panels are added to the same cell; setVisible below decides which one
                // shows.
                dataPanel.add(m_nameValuePairsPanel, c);
                
                // A BI data control forces name-value pairs: the typed button is disabled and the
                // name-value panel shown, whatever nBindingType is.
                if (m_panelModel.isBIDataControl()) {
                  btnTypedAttrs.setEnabled(false);
                  btnNameValuePairs.setSelected(true);
                 m_typedAttributesPanel.setVisible(false);
                 m_nameValuePairsPanel.setVisible(true);
                } else {
                 // Any type other than 1 or 2 leaves both panels at their default visibility.
                 if (1 == nBindingType)
                 {
                  m_typedAttributesPanel.setVisible(true);
                   m_nameValuePairsPanel.setVisible(false);
                 }
                 else if (2 == nBindingType)
                 {
                  m_typedAttributesPanel.setVisible(false);
                  m_nameValuePairsPanel.setVisible(true);
                 }
                }
       return dataPanel;
    }
    
    /**
     * Builds fresh data and hierarchy panels and adds them as tabs 0 and 1. The mnemonic indexes
     * depend on that order, and each title has its mnemonic marker stripped before display.
     */
    private JTabbedPane _initTabbedPane()
    {
         m_dataPanel = createDataDetailsPanel();
         m_hierPanel = createHierarchyDetailsPanel();

        String title = DvtBindingResources.getResource("PIVOTTABLE_DATA_DETAILS");
        _tabbedPane.addTab(StringUtils.stripMnemonic(title), m_dataPanel);
        _tabbedPane.setMnemonicAt(0, StringUtils.getMnemonicKeyCode(title));

        title = DvtBindingResources.getResource("PIVOTTABLE_HIERARCHY_DETAILS");
        _tabbedPane.addTab(StringUtils.stripMnemonic(title), m_hierPanel);
        _tabbedPane.setMnemonicAt(1, StringUtils.getMnemonicKeyCode(title));

        return _tabbedPane;
    } 
    
    protected HierBindPanelModel createDefaultPanelModel()
    {
        return new HierBindPanelModel((CtrlCubicHier) getControlBinding(),getEditor());
    }

    /**
     * Splits the model's layers by edge into a three-slot array. For example, layers A (edge 1), B
     * (edge 0) and C (edge 1) give slot 0 = {B}, slot 1 = {A, C} and slot 2 = {A, B, C}. A layer
     * on any other edge appears only in slot 2.
     */
    protected String[][] getAccessors()
    {
        java.util.List accessorList = m_panelModel.getLayers();
        int count = accessorList.size(); 
        String[] accessors = new String[count];
        java.util.ArrayList rowList = new java.util.ArrayList();
        java.util.ArrayList colList = new java.util.ArrayList();

        // edge 1 = rows, edge 0 = columns; slot 2 holds all accessors
        for (int i=0; i < count; i++) 
        {
            HierBindPanelModel.AccessorTypeBindingStorage row = 
                (HierBindPanelModel.AccessorTypeBindingStorage) accessorList.get(i);
            accessors[i] = row.m_accDef.getName();
            if( row.m_nEdge == 1 )
            {
                rowList.add(accessors[i]);
            }
            else if( row.m_nEdge == 0 )
            {
                colList.add(accessors[i]);
            }
        }
        String[][] layout =  new String[3][];
        layout[1] = (String[])rowList.toArray(new String[rowList.size()]);
        layout[0] = (String[])colList.toArray(new String[colList.size()]);
        layout[2] = accessors; 
        return layout;
    }

    /**
     * Builds the configuration header, the hint, and the split pane holding the tree and the pivot
     * layout, then registers for the layout's DataDirector events.
     */
    private void _initLayoutPanel(JPanel panel) {
        JPanel labelPanel = GuiUtils.createDottedLine(DvtBindingResources.getResource(
                "PIVOT_TABLE_CONFIGURATION"));
        panel.add(labelPanel);    
    
        JPanel descPanel = new JPanel(new GridLayout(1, 1), false) ;
        JLabel desc = new JLabel();
        desc.setText(DvtBindingResources.getResource("PIVOTTABLE_DRAG_COLLECTIONS"));
        desc.setHorizontalAlignment(SwingConstants.LEFT);
        desc.setForeground(Colors.HINT_TEXT);
        descPanel.add(desc);
        panel.add(descPanel);
        
        JLabel availLabel = new JLabel();
        String strAvailableLabelString = DvtBindingResources.getResource(
                "PIVOT_TABLE_AVAILABLE_COLLECTIONS");
        availLabel.setAlignmentY(2.0F);
        
        m_layout = new PivotTableLayout();
        m_layout.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Fills m_dataSource before it becomes the layout's context, so the layout starts out
        // populated.
        hierarchyBindPanelModelChanged(null);
        m_layout.setLayoutContext(m_dataSource);
        m_layout.setDescriptionText("");   
           
        JPanel treePanel = createAccessorPanel(m_layout);
        // Ties the "available" label to the accessor tree, so it is built after
        // createAccessorPanel has created the tree.
        GuiUtils.initializeLabel(availLabel, strAvailableLabelString, m_accessorTree);
        m_splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePanel,
                m_layout);
        m_splitPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        JPanel layoutPanel = new JPanel(new SpringLayout());
        layoutPanel.add(availLabel);
        layoutPanel.add(m_splitPane);
        
        // Arranges the label and the split pane as two rows in one column, with 5 pixels of
        // vertical padding.
        GuiUtils.makeCompactGrid(layoutPanel, 2, 1, 0, 5, 0, 5);


        panel.add(layoutPanel);

        // Registered last, once the layout and tree exist, since event handlers such as
        // viewDataAvailable use m_accessorTree and m_splitPane.
        m_dataDirector = m_layout.getDataDirector();
        m_dataDirector.addDataDirectorListener(this);
    }


    /**
     * Builds the button that opens the data accessor picker. It is enabled only when the model's
     * start accessor has more than one hierarchy, and iteratorBindingChanged re-checks this.
     */
    private ControlBar createEditButton()
    {
        String strEditLabel = DvtBindingResources.getResource(
            "HIER_BINDING_PANEL_LAYOUT_SET_TREE_PATH_BUTTON_TEXT");
        m_editButton = new JButton();
        m_editButton.setOpaque(false);
        Insets i = m_editButton.getMargin();
        // Keeps the top and bottom margins and narrows the sides to 2 pixels.
        m_editButton.setMargin(new Insets(i.top, 2, i.bottom, 2));
        m_editButton.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        GuiUtils.initializeButton(m_editButton, strEditLabel);
        m_editButton.setEnabled(ADFmUtils.hasMultipleHierarchies(
                                     m_panelModel.getStartAccessorDefinition()));
        m_editButton.addActionListener(new EditButtonListener());
        ControlBar buttonBar = new ControlBar();
        buttonBar.add(m_editButton);

        return buttonBar;
    }

    /**
     * Stacks the edit button bar above a scrollable accessor tree, both with light gray line
     * borders; the tree is built over the given layout.
     */
    private JPanel createAccessorPanel(PivotTableLayout layout) 
    {
        JPanel panel = new JPanel(new BorderLayout(3, 0));

        JPanel editPanel = new JPanel(new BorderLayout());
        editPanel.add("West", createEditButton());
        editPanel.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));

        m_accessorTree =  new HierAccessorTree(layout); 
        JScrollPane scrollPane = new JScrollPane(m_accessorTree);
        scrollPane.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));

        panel.add(editPanel, BorderLayout.NORTH);
        panel.add(scrollPane, BorderLayout.CENTER);

        return panel;
    }
    
    /**
     * Create the Hier Type (NameValue Pairs or Typed Attributes)
     * @return the JPanel
     */
    protected JPanel createHierTypePanel()
    {
        //Typed attributes 
        btnTypedAttrs = new JRadioButton();
        String strTypedAttrs = DvtBindingResources.getResource("TYPED_ATTRS");
        GuiUtils.initializeButton(btnTypedAttrs, strTypedAttrs);

        //Name-Value pairs
        btnNameValuePairs = new JRadioButton();
        String strNameValuePairs = DvtBindingResources.getResource("NAME_VALUE_PAIRS");
        GuiUtils.initializeButton(btnNameValuePairs, strNameValuePairs);
        
        // group the radio buttons.
        ButtonGroup bindingTypeSelectOne = new ButtonGroup();
        bindingTypeSelectOne.add(btnTypedAttrs);
        bindingTypeSelectOne.add(btnNameValuePairs); 

        // Show the selected binding type based on the model's data value type
        int nBindingType = m_panelModel.getHierDataValueType();
      if (1 == nBindingType)
        {
          btnTypedAttrs.setSelected(true);                    
      }
        else if (2 == nBindingType)
        {
           btnNameValuePairs.setSelected(true);         
        }

                // Each listener carries the fixed type of its own button rather than reading the
                // group's selection.
                btnTypedAttrs.addActionListener(new BindingTypeActionListener(1));
                btnNameValuePairs.addActionListener(new BindingTypeActionListener(2));

        // add radio buttons into the binding panel
        JPanel bindingTypePanel = new JPanel( new FlowLayout(FlowLayout.LEFT,0,0));  
        bindingTypePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));                                                        
                
        bindingTypePanel.add(btnTypedAttrs);
        bindingTypePanel.add(Box.createRigidArea(new Dimension(10, 1)));
        bindingTypePanel.add(btnNameValuePairs);

        return bindingTypePanel;
    }
    
    /**
     * Create the hierarchy panel
     * @return the JPanel
     */
    protected JPanel createHierarchyDetailsPanel() {
        
        String strPanelDesc = DvtBindingResources.getResource("PIVOT_TABLE_HIER_BINDING_PANEL_DESC");
        MultiLineLabel lblPanelDesc =
        new MultiLineLabel(WordWrapper.getTextWrapper(), strPanelDesc);
        lblPanelDesc.setForeground(Colors.HINT_TEXT);
        
        // Gets the same model as this panel, so edits made in the hierarchy tab and in this panel
        // act on one state.
        HierLayoutBindPanel layoutTablePanel = new HierLayoutBindPanel(
        getControlBinding(), m_panelModel);
        layoutTablePanel.initialize();
        
        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.add(lblPanelDesc, BorderLayout.NORTH);
        mainPanel.add(layoutTablePanel,BorderLayout.CENTER);
        
        return mainPanel;
    }

    /**
     * Preferred data panel height for a binding type: 150 for typed attributes, 75 for name-value
     * pairs, -1 for any other value.
     */
    protected int getHierBindingTypeBasedPanelHeight(int nBindingType)
    {
        if (1 == nBindingType)
        {
          return 150;
        }
        else if (2 == nBindingType)
        {
            return 75;
        }
        return -1;
    }
    
    protected void setEnabled(JComponent c, boolean bEnabled)
    {
        GuiUtils.setEnabled(c, bEnabled);
    }



    protected JPanel createTypedAttributesPanel()
    {
        // Shares this panel's model, so attribute edits there reach hierarchyBindPanelModelChanged
        // through model events.
        HierTypedAttributesDataPanel typedAttrsDataPanel = 
                new HierTypedAttributesDataPanel(getControlBinding(), m_panelModel); 
        typedAttrsDataPanel.initialize();
        return typedAttrsDataPanel;
    }    
    
    protected JPanel createNameValuePairsPanel()
    {
        HierNameValueDataPanel nameValueDataPanel = new HierNameValueDataPanel(getControlBinding(), m_panelModel);
        nameValueDataPanel.initialize();
        return nameValueDataPanel;
    }    


    public void cleanUp()
    {
    }
    
    public void reset()
    {
        
    }

    /**
     * The model's type is set first, and then the panels are shown to match the radio buttons.
     */
    protected void updateBindingTypeAndRefreshPanel(int nSelectedBindingType)
    {
      m_panelModel.setHierDataValueType(nSelectedBindingType);
      updateDataPanel();
    }
    
    /**
     * Rebuilds both tabs from the current model and returns to the tab that was selected; this
     * relies on _initTabbedPane always adding the tabs in the same order.
     */
    protected void updateTabbedPane() {
        int index = _tabbedPane.getSelectedIndex();
        _tabbedPane.removeAll();
        _initTabbedPane();
        _tabbedPane.setSelectedIndex(index);
        validate();
    }
    

    /**
     * Walks down the first-child chain of the layout rows. At depth i, that row's layer goes to
     * columns or rows according to the i-th edge name from the data source. edgeList needs an
     * entry for each level of the chain. For example, edges {columns, rows} with chain X then Y
     * put X on columns and Y on rows.
     */
    protected void updateAccesssorEdges(java.util.List layoutRows)
    {
        java.util.List<String> edgeList =  m_dataSource.getLayerEdges(ACCESSOR_COLUMNS_DISPLAY, ACCESSOR_ROWS_DISPLAY);
        ListItem ROW_LIST_ITEM = new ListItem(1, ACCESSOR_ROWS_DISPLAY);  
        ListItem COLUMN_LIST_ITEM = new ListItem(0, ACCESSOR_COLUMNS_DISPLAY);

        // The loop ends when a row has no children (null or empty); i only indexes edgeList, since
        // each step reads element 0 of the current level.
        for( int i = 0; layoutRows != null && layoutRows.size() > 0; i++) {
            HierBindPanelModel.HierLayoutRow curRow = (HierBindPanelModel.HierLayoutRow) layoutRows.get(0);
            if( ACCESSOR_COLUMNS_DISPLAY.equals(edgeList.get(i)) )
            {
                m_panelModel.setLayoutLocation(curRow.getLayer(), COLUMN_LIST_ITEM);
            }
            else if( ACCESSOR_ROWS_DISPLAY.equals(edgeList.get(i)))
            {
                m_panelModel.setLayoutLocation(curRow.getLayer(), ROW_LIST_ITEM);
            }
            layoutRows =  curRow.getItems();
        }
        // Applies the new locations and then fires a layout-location event, which reaches this
        // panel's hierarchyBindPanelModelChanged because initialize registered it.
        m_panelModel.applyLayout(false, true);
        m_panelModel.fireHierBindPanelModelChangeEvent(
            new HierarchyBindPanelModelChangeEvent(m_panelModel,
            HierarchyBindPanelModelChangeEvent.EVENT_TYPE_LAYOUT_LOCATION));
    }

    /**
     * Shows whichever data panel matches the selected radio button; both panels must already
     * exist.
     */
    protected void updateDataPanel()
    {
            m_typedAttributesPanel.setVisible(btnTypedAttrs.isSelected());
            m_nameValuePairsPanel.setVisible(btnNameValuePairs.isSelected());
        validate();
    }

    /**
     * Applies the pivot to the data source; a change on edge 0 also re-validates the data tab.
     */
    public void edgeStartChanged(int nEdge, DvtRow selectedRow)
    {
        handlePivot(nEdge, selectedRow);
        if (0 == nEdge)
        {
           m_dataPanel.validate();
        }
    }

    /**
     * Looks up the selected row's position in the layout collection. Position 0 makes accessor 0
     * the start accessor with no pivot. Any other position, including -1 for a row not in the
     * collection, pivots that row's name (first column) to nEdge. Exceptions are printed and
     * swallowed.
     */
    private void handlePivot(int nEdge, 
                             DvtRow selectedRow)
    {
      try{
      java.util.List lolist 
        = (java.util.List)m_panelModel.getLayoutCollection().getItems();
      int rowIndex = lolist.indexOf(selectedRow); 
      if( rowIndex == 0 )
      {
        m_dataSource.setStartAccessor(rowIndex);   
      }else if( rowIndex == 1 )
      {
          DvtRow firstRow = (DvtRow)lolist.get(0);
      }
      if (rowIndex != 0 ) {
            String selectedName = (String)selectedRow.getValue(0);
            m_dataSource.pivot(selectedName, nEdge);
      }  
      }catch(Exception e) 
      {
            e.printStackTrace();
      }        
    }

    /**
     * Nothing to do for this event; the method only satisfies DataDirectorListener, as does
     * pollingRequired.
     */
    public void waitDataAvailable(WaitDataAvailableEvent e) {
    }
    public void pollingRequired(PollingRequiredEvent e) {
    }
    
    /**
     * Copies a pivot made in the layout back into the model. It skips events that arrive while the
     * data source is being refilled, events of type 5, and events raised while it is already
     * running.
     */
    public void viewDataChanged(DataChangedEvent e) {
        if( redrawLayoutPanel ){
            return;
        }
        if( e.getType() == 5 ) {
          return ;
        }

        if(_processingPivot) {
            return;
        }
        try {
            _processingPivot = true;
            // A dirty page means the layout's hierarchy depth may have changed, so the data
            // accessor is realigned first and both tabs are rebuilt.
            if (e.isPageDirty())
            {
                //update the layout
                java.util.List<AccessorDefinition> accessorDef = 
                    m_panelModel.getDefaultLayoutAccessors();
                int endHier = m_dataSource.getEndHierarchy();
                // getEndHierarchy is used as a count: with an end of 3 against a model holding 2
                // layers, the default accessor at index 2 becomes the data accessor.
                if( m_panelModel.getLayers().size() != endHier ) {
                    AccessorDefinition endLayer = accessorDef.get(endHier - 1);
                    m_panelModel.setDataAccessor(endLayer);
                } 
                    
                java.util.List layoutRows = m_panelModel.getLayoutCollection().getItems();
                if( null == layoutRows ) {
                    return;
                }
                m_dataSource.getStartHierarchy();
                updateAccesssorEdges(layoutRows);
                updateTabbedPane();
                 return;
            } 
            
            // Otherwise only the edge assignments change, and a relayout is enough.
            java.util.List layoutRows = m_panelModel.getLayoutCollection().getItems();
            if (null == layoutRows)
            {
                return;
            }else
            {
                updateAccesssorEdges(layoutRows);
                // update the panel
                validate();
                repaint();
                        }
        }finally {
            // Reset in finally, so each early return above also re-arms the handler.
            _processingPivot = false;
        }
    }
    
    public void viewDataAvailable(DataAvailableEvent e) {
        // Refreshes the accessor tree with the data source's edge-2 layer names.
        updateLayoutPanel(getLayerList(e.getDataAccess(), 2));
    }
    
    /**
     * Replaces the tree's items. The expand listener is detached while the items change and the
     * first hierarchy is expanded, then reattached, so it only acts on later expansions.
     */
    protected void updateLayoutPanel(String[] newList) {
        if (null == m_hierAccessorsListener)
        {
            m_hierAccessorsListener = new TreeExpandCollapseDisabledListener();
        }
        m_accessorTree.removeTreeWillExpandListener(m_hierAccessorsListener);
        m_accessorTree.setItems(newList);
        ADFmUtils.expandFirstHierarchy(m_accessorTree);
        m_accessorTree.addTreeWillExpandListener(m_hierAccessorsListener);
        // A negative location makes the split pane go back to its components' preferred sizes for
        // the new tree contents.
        m_splitPane.setDividerLocation(-1);

    }


    /**
     * The names come from m_dataSource's edge layer data and are returned as an array in list
     * order.
     */
    public String[] getLayerList( DataAccess dataAccess, int edge) {
        java.util.List<String> list = m_dataSource.getEdgeLayerData(edge);
        return( list.toArray(new String[list.size()])); 
    }


    /**
     * {@code ActionListener} to change the binding type.
     */
    public class BindingTypeActionListener implements ActionListener
    {
        // the binding type applied when this listener's radio button is selected.
        protected int m_nButtonBindingType = -1;
        
        /**
         * Constructs a new BindingTypeActionListener.
         */
        public BindingTypeActionListener(int nButtonBindingType)
        {
            m_nButtonBindingType = nButtonBindingType;
        }
        
        /**
         * Listens to the changes in the selection of the binding type radio buttons.
         * A change in the selected binding type updates the model and refreshes
         * the data panel and the layout data.
         * @param e the ActionEvent
         */
        public void actionPerformed(ActionEvent e)
        {
            // Clicking the already-active type does nothing; otherwise the model and panels are
            // updated, and the data source is refilled with the measures of the new type.
            int nSelectedBindingType = m_nButtonBindingType;
            if (PivotTableHierBindPanel.this.m_panelModel.getHierDataValueType() == nSelectedBindingType)
            {
                // the value is unchanged.
                return; 
            }

            PivotTableHierBindPanel.this.updateBindingTypeAndRefreshPanel(nSelectedBindingType);
            PivotTableHierBindPanel.this.hierarchyBindPanelModelChanged(null);

        }
    }

    /**
     * Opens a picker of data accessors filtered by the model's validity check. A confirmed,
     * non-null choice becomes the model's data accessor, and the panels, tree and tabs are
     * rebuilt. Cancelling changes nothing.
     */
    public class EditButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            String title = DvtBindingResources.getResource(
                "HIER_SELECT_DATA_ACCESSOR_TITLE");
            String desc = DvtBindingResources.getResource(
                "PIVOT_TABLE_SELECT_DATA_ACCESSOR_DESC");

            DefinitionPicker picker = new DefinitionPicker(title, desc,
                                                           new DataAccessorDefinitionValidator());
            if (picker.launch())
            {
                NamedDefinition newNamedDef = picker.getSelectedDefinition();
                if (newNamedDef != null)
                {
                    PivotTableHierBindPanel.this.m_panelModel.setDataAccessor(newNamedDef);
                    PivotTableHierBindPanel.this.updateDataPanel();
                    PivotTableHierBindPanel.this.updateContentPanel();
                }
            }
        }   
    }

    /**
     * Lets the picker accept only definitions the model reports as valid data accessors; no reason
     * text is given for a rejection.
     */
    public class DataAccessorDefinitionValidator implements DefinitionValidator
    {
        public boolean validateDefinition(NamedDefinition namedDefinition)
        {
            return PivotTableHierBindPanel.this.m_panelModel.isValidDataAccessor(namedDefinition); 
        }
    
        public String generateReason(NamedDefinition namedDefinition)
        {
            return null;
        }
    }
    
    /**
     * The order matters: the data source is refilled first, so the tree and the rebuilt tabs both
     * read the updated layout data.
     */
    protected void updateContentPanel()
    {
        hierarchyBindPanelModelChanged(null);
        updateLayoutPanel(getLayerList( m_dataSource , 2));
        updateTabbedPane();
        
    }
}
