/*
 * Binds a spark chart to its data inside a hierarchical editor, building on the scatter/polar
 * panel with one value attribute, or two when the graph type is the one isFloatingBar tests.
 * addPanelContent builds the name/value attributes panel, the value text fields and a preview
 * area. Each selection, delete or add callback ends in resetPreviewPanel, which enables the
 * preview button only when both the value attributes and the group edge are filled.
 * validateEditPanel checks similar conditions and reports errors in dialogs. previewStarted and
 * previewCompleted lock and unlock the inputs around a running preview through updateUIComponents.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.Border;

import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.MembersCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.AttributeLabelTable;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.AttributesPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.EditValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.NameValueAttributesPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickNameValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelItem;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.binding.meta.AttributeDefinition;

/**
 * Binding Panel for Spark Graph.
 * Inherits from ScatterPolarGraphPanel. It present a Name Value pair
 * view. It contains a Bar, Line, Area and Floating Bar graph preview.
 */
public class SparkchartBindingPanel extends ScatterPolarGraphPanel {
    public SparkchartBindingPanel (ControlBinding controlBinding) {
        // Only hands the binding up; _previewBtn and m_preview stay null until addPanelContent
        // runs addPreviewPanel, so preview helpers must not run before that.
        super(controlBinding);
    }
    
    //Override for Float Bar case
    @Override
    protected void initDataPointEdge()
    {
        // Spark charts keep their data points on the series in every case, whatever the series
        // edge holds.
        setDataPointOnSeries(true);
        
        if(getSeriesEdge().getDataItem() != null)
        {
            setDataPointOnSeries(true);
        }
        
        Edge edge = getDataPointEdge();
        getEdgeItemList(edge);
        int dataIndex = -1;
      
        List<Item> dataItemList = null;
        DataItem dataItem = edge.getDataItem();
        if (null != dataItem) {
            dataItemList = dataItem.getItems();

            // The first data item becomes the x-axis value, and with exactly two items the second
            // becomes the y-axis value. Example: three items set only m_xAxisDataItem from index
            // 0. A null or empty list leaves both fields as they were.
            if ((null != dataItemList) && (dataItemList.size() >= 1)) {
                if (dataItemList.size() == 2) {
                    m_xAxisDataItem = dataItemList.get(0);
                    m_yAxisDataItem = dataItemList.get(1); 
                }
                else {
                    m_xAxisDataItem = dataItemList.get(0);
                }
            }
        }
    }
    
    @Override
    protected void addPanelContent(GridBagConstraints c)
    {
        // content panels
        c.weightx = 1.0;
        // Rows above the preview stretch sideways but take no spare height, which goes to the
        // preview row added later.
        c.weighty = 0.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        
        // The panel is stored before it is read back, so hideSeriesEdge, showHideComponents and
        // updateUIComponents can reach it through the getter.
        setNameValueAttributesPanel(addNameValuePairsPanel(c, getPickValuesRowPanelsOrder()));
        NameValueAttributesPanel nameValueAttributesPanel = getNameValueAttributesPanel();
        if(nameValueAttributesPanel != null)
        {
            //Hide swap button
            nameValueAttributesPanel.hideSwapButton();
                    
            // The data shape listener is only registered when the name/value panel exists.
            AttributesPanel _attrPanel = nameValueAttributesPanel.getAttributesPanel();
            ChangeDataShapeListener _changeDSListener = new ChangeDataShapeListener();
            _attrPanel.addAttributesPanelListener(_changeDSListener);
        }   
        initPickNameValuePanel(nameValueAttributesPanel);
        
        // Only floating bars show the instruction label, with the text for their two value fields.
        // showHideComponents repeats this visibility rule later.
        if(isFloatingBar())
        {
            //Floating Bar graph type
            //set the instruction label
            nameValueAttributesPanel.getInstructionLabel().setText(DvtBindingResources.getResource("NAME_VALUE_ATTRIBUTES_PANEL_INSTRUCTION_SPARK_FLOATINGBAR"));
            nameValueAttributesPanel.getInstructionLabel().setVisible(true);
        }
        
        addXYAxisValuePanel();
        
        // The preview takes the next grid row and, unlike the rows above, grows in both directions
        // with a vertical weight of 1.0.
        c.fill = GridBagConstraints.BOTH;
        c.weighty = 1.0;
        c.gridy++;
        addPreviewPanel(c);

        // addPreviewPanel has already created _previewBtn, so the preview state exists before
        // visibility is set here.
        showHideComponents(isNameValuePair());  
        initComboValidator();
    }
    
    @Override
    public void initialize() 
    {
        // The series edge is hidden after the superclass has done its setup, so row panel 0 of the
        // attributes panel ends up invisible.
        super.initialize();
        
        //hide the series edge
        hideSeriesEdge();
    } 
    
    @Override
    protected JPanel makeXYAxisValuePanel(NameValueAttributesPanel nameValueAttributesPanel)
    {
        // Builds one labelled text field for most graph types and a second one for floating bars,
        // stacked vertically. The list order gives fixed indexes: 0 is the first (height) value
        // and 1 is the float value. areTextFieldsEmpty, updateUIComponents and
        // getSeriesValidationErrorMessage read the fields by these indexes.
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new BoxLayout(jPanel, BoxLayout.Y_AXIS));
        ArrayList<EditValuePanel> listEditValuePanelsDataItemItems = new ArrayList<EditValuePanel>();        

        //1st series
        EditValuePanel editValuePanelX = new EditValuePanel();
        GuiUtils.initializeLabel(editValuePanelX.getLabel(), getXAxisValueLabel(), editValuePanelX.getTextField());
        editValuePanelX.getTextField().setName(getXAxisValueLabel());        
        listEditValuePanelsDataItemItems.add(editValuePanelX);
        editValuePanelX.initialize();
        jPanel.add(editValuePanelX);
        // Each value label is also kept in m_xyValueLabels.
        m_xyValueLabels.add(editValuePanelX.getLabel());
         
        if(isFloatingBar())
        {
            //2nd series
            EditValuePanel editValuePanelY = new EditValuePanel();
            GuiUtils.initializeLabel(editValuePanelY.getLabel(), getYAxisValueLabel(), editValuePanelY.getTextField());
            editValuePanelY.getTextField().setName(getYAxisValueLabel());        
            listEditValuePanelsDataItemItems.add(editValuePanelY);
            editValuePanelY.initialize();
            jPanel.add(editValuePanelY);
            m_xyValueLabels.add(editValuePanelY.getLabel());
        }
        
        setDataItemItemsPanels(listEditValuePanelsDataItemItems);
        
        return jPanel;
    }
    
    @Override
    protected String getXAxisValueLabel()
    {
        String strLabel = null;
        
        // Each listed graph type maps to one resource key, and 95 is the type isFloatingBar tests,
        // whose first value is its height. Any other type returns null.
        switch (getGraphType())
        {
        case 17:
            strLabel = DvtBindingResources.getResource("BAR_GRAPH_LABEL");
            break;
        case 31:
            strLabel = DvtBindingResources.getResource("AREA_GRAPH_LABEL");
            break;
        case 41:
            strLabel = DvtBindingResources.getResource("LINE_GRAPH_LABEL");
            break;
        case 95:
            strLabel = DvtBindingResources.getResource("FLOATING_BAR_GRAPH_LABEL_HEIGHT");
            break;
        }        
        return strLabel;
    }
    
    @Override
    protected String getYAxisValueLabel()
    {
        String strLabel = null;
        
        // Only the floating bar type has a second value, labelled as its float. Every other type
        // returns null.
        switch (getGraphType())
        {        
        case 95:
            strLabel = DvtBindingResources.getResource("FLOATING_BAR_GRAPH_LABEL_FLOAT");
            break;
        }        
        return strLabel;
    }
    
    @Override
    protected void updateAttrCombosAndLabels(boolean isNameValuePair)
    {
        //create labels for name value combos
        PickNameValuePanel pickNameValuePanel = getNameValuePanel();
        if (pickNameValuePanel != null)
        {
            PickValuePanel pickValuePanelName = pickNameValuePanel.getPickValuePanel(0);
            PickValuePanel pickValuePanelValue = pickNameValuePanel.getPickValuePanel(1);

            if (isNameValuePair)
            {                
                // In name/value mode both combos are built from the data point edge's data item,
                // under the qualifier and value tags.
                MembersCombo nameCombo =
                        createNonNumericMembersCombo(getDataPointEdge().getDataItem(),
                                                     "qualifier",
                                                     true, false);
                pickValuePanelName.setComboBox(nameCombo);
                GuiUtils.initializeLabel(pickValuePanelName.getLabel(),
                                         DvtBindingResources.getResource("HIER_DATA_VALUES_NVP_NAME_ATTRIBUTE"),
                                         nameCombo);
                // This panel is the item listener, so any selection reaches itemStateChanged,
                // which refreshes the preview state.
                pickValuePanelName.getComboBox().addItemListener(this);

                MembersCombo valueCombo =
                        createDataCombo(getDataPointEdge().getDataItem(),
                                        "value",
                                        true, false);
                pickValuePanelValue.setComboBox(valueCombo);
                GuiUtils.initializeLabel(pickValuePanelValue.getLabel(),
                                         DvtBindingResources.getResource("HIER_DATA_VALUES_NVP_VALUE_ATTRIBUTE"),
                                         valueCombo);
                pickValuePanelValue.getComboBox().addItemListener(this);
                
                pickValuePanelName.setVisible(true);
                pickValuePanelValue.setVisible(true);                                
            }
            else
            {
                // x axis value attribute
                MembersCombo xCombo =
                    createDataCombo(null, "value", false, false);
                pickValuePanelName.setComboBox(xCombo);
                GuiUtils.initializeLabel(pickValuePanelName.getLabel(),
                                         getXAxisValueLabel(),
                                         xCombo);
                pickValuePanelName.getComboBox().addItemListener(this);                
                
                // Floating bars show both combos. Other types hide slot 1, so a single-value chart
                // shows only the x combo.
                if(isFloatingBar())
                {
                    //y axis value attribute
                    MembersCombo yCombo =
                        createDataCombo(null, "value", false, false);
                    pickValuePanelValue.setComboBox(yCombo);
                    GuiUtils.initializeLabel(pickValuePanelValue.getLabel(),
                                             getYAxisValueLabel(),
                                             yCombo);
                    pickValuePanelValue.getComboBox().addItemListener(this);
                    
                    pickValuePanelName.setVisible(true);
                    pickValuePanelValue.setVisible(true);                    
                }
                else
                {
                    pickValuePanelName.setVisible(true);
                    pickValuePanelValue.setVisible(false);                    
                }
            }
        }
        
        // The replaced combos drive areXYAxisDataPointsEmpty, so the preview state is recomputed
        // after they change.
        resetPreviewPanel(); 
    }
    
    @Override
    protected void showHideComponents(boolean isNameValuePair)
    {
        super.showHideComponents(isNameValuePair);
        
        // The instruction label follows the floating bar test in both modes.
        if(isFloatingBar())
        {
            getNameValueAttributesPanel().getInstructionLabel().setVisible(true);
        }
        else
        {
            getNameValueAttributesPanel().getInstructionLabel().setVisible(false);
        }
        
        // The series edge is hidden again after each visibility change, so it stays hidden in both
        // modes.
        hideSeriesEdge();
    }
    
    @Override
     protected String getGroupEdgeLabel() {
         // The group edge is shown as the x axis, and the same label names the field in the
         // empty-group error.
         return DvtBindingResources.getResource("GRAPH_X_AXIS");
    }
    
    /**
     * Don't add any table.
     * @param c
     */
    @Override
    protected AttributeLabelTable addAttributesTable(GridBagConstraints c)
    {
        // Returning null means no attribute label table is laid out for spark charts.
        return null;
    }
    
     /**
     * Validate if the Editor contains all required data to generate a preview
     * and show an error dialog if it contains duplicate/null attributes.
     */
    @Override
    public void validateEditPanel(CubicHierEditor cubicHierEditor) throws PropertyVetoException 
    {
        // Runs four checks in order: missing value attributes, empty group edge, attributes with
        // the same values, then duplicate attributes. The first two stop at their dialog. A
        // same-values error shows its dialog and the duplicate check still runs afterwards. No
        // check here throws the declared exception itself, so problems reach the user only through
        // dialogs.
        String strError = null;    
        strError = getSeriesValidationErrorMessage();
        if(strError != null)
        {
            DvtBindingUtils.showErrorDialog(cubicHierEditor, strError);
            return;
        }
        
        strError = getGroupsValidationErrorMessage();
        if(strError != null)
        {
            DvtBindingUtils.showErrorDialog(cubicHierEditor, strError);
            return;
        }

        // check for attributes which have the same values
        if(getSameValuesError() != null)
        {
            strError = getSameValuesError();
        }
        if(strError != null)
        {
            DvtBindingUtils.showErrorDialog(cubicHierEditor, strError);
        }

        // check for duplicate attributes errors
        strError = getDuplicateError();
        if(strError != null)
        {
            DvtBindingUtils.showErrorDialog(cubicHierEditor, strError);
            return;
        }
    }
    
    /**
     * Are the x-axis and y-axis attribute values empty?
     * @return True if the value data points are empty.
     */
    @Override
    protected boolean areXYAxisDataPointsEmpty()
    {
        // Starts as empty, so a missing name/value panel blocks the preview. In name/value mode
        // both combos must be selected, then the text fields must be filled: both for floating
        // bars, the first otherwise. Otherwise only combos count: both for floating bars, the x
        // combo otherwise. Example: a single-value chart outside name/value mode with the x combo
        // selected makes areCombosEmpty(false) return false, so the result is not empty.
        boolean bAreXYAxisDataPointsEmpty = true;
        PickNameValuePanel pickNameValuePanel = getNameValuePanel();
        
        if (pickNameValuePanel != null)
        {
            PickValuePanel pickValuePanelName = pickNameValuePanel.getPickValuePanel(0);
            PickValuePanel pickValuePanelValue = pickNameValuePanel.getPickValuePanel(1);
      
            if(isNameValuePair())
            {
                bAreXYAxisDataPointsEmpty = areCombosEmpty(true); 
                
                if(!bAreXYAxisDataPointsEmpty)
                {
                    if(isFloatingBar())
                    {
                        bAreXYAxisDataPointsEmpty = areTextFieldsEmpty(true); 
                    }
                    else
                    {
                        bAreXYAxisDataPointsEmpty = areTextFieldsEmpty(false); 
                    }
                }            
            }
            else
            {
                if(isFloatingBar())
                {
                    bAreXYAxisDataPointsEmpty = areCombosEmpty(true); 
                }
                else
                {
                    bAreXYAxisDataPointsEmpty = areCombosEmpty(false); 
                }                
            }
        }
        
        return bAreXYAxisDataPointsEmpty;
    }
     
    @Override
    protected void createEmptyDataItemSlots()
    {
        // Adds one blank item per value slot, two for floating bars and one otherwise. This
        // matches the number of text fields makeXYAxisValuePanel creates.
        int nrOfDataItems = 0;
        if(isFloatingBar())
        {
            nrOfDataItems = 2;
        }
        else
        {
            nrOfDataItems = 1;
        }
        for (int i = 0; i < nrOfDataItems; i++) 
        {
            createItem(getDataItem(), "", null);
        }            
    }   
    
    @Override
    public void itemStateChanged(ItemEvent e)
    {
        // The superclass handles the change first, then the preview button and message are
        // recomputed from the new state. The three editing callbacks below follow the same order.
        super.itemStateChanged(e);
        resetPreviewPanel();        
    }
    
    @Override
    public void handleDelete(Object objSource, PickValuesRowPanel rowPanel, PickValuesRowPanelItem rowPanelItem)
    {
        super.handleDelete(objSource, rowPanel, rowPanelItem);
        resetPreviewPanel();
    }
    
    @Override
    public ItemContext handleNewItem(Object objSource, PickValuesRowPanel rowPanel, int index, AttributeDefinition attrDef)
    {
        ItemContext _item = super.handleNewItem(objSource, rowPanel, index, attrDef);
        resetPreviewPanel();
        return _item;
    }

    @Override
    protected void handleNewItems(EditValuePanel editValuePanel)
    {
        super.handleNewItems(editValuePanel);
        resetPreviewPanel();
    }
    
    //////////////////////////////////////////////////////////////////////
    //                   Graph Preview Panel                            //
    //////////////////////////////////////////////////////////////////////
    private JButton _previewBtn;
    /**
     * Holds the preview button and, when an editor exists, the editor's preview panel.
     * addPanelContent places it in its own grid row.
     */
    JPanel m_preview;

    @Override
    public void previewStarted() 
    {
        // Inputs are locked while a preview renders, and the container is marked for re-layout.
        updateUIComponents(false);
        m_preview.invalidate();
    }
    @Override
    public void previewCompleted(String message) 
    {
        // Inputs are unlocked whatever the message says; the message itself is unused here.
        updateUIComponents(true);
    }
    
    /**
     * Update components - tree, artifacts, list, buttons, panels.
     * @param enable
     */
    private void updateUIComponents(boolean enable) 
    {
        // Enables or disables everything the user could change during a preview: the button, the
        // attribute list, the data shape button, the group edge row (row panel 1) with its menu
        // button and items, and both combos.
        _previewBtn.setEnabled(enable);
 
        //Get Graph projections
        getGraphBindingPanel().getAttributeList().setEnabled(enable);

        //Lock The DataShape button
        getNameValueAttributesPanel().getAttributesPanel().getButtonDataShape().setEnabled(enable);

        //Lock the group edge panel
        getNameValueAttributesPanel().getAttributesPanel().getPickValuesRowPanel(1).setEnabled(false);
        getNameValueAttributesPanel().getAttributesPanel().getPickValuesRowPanel(1).getMenuToolButton().setEnabled(enable);

        //Get the associated Items and enable disable the delete button
        List<PickValuesRowPanelItem> groupEdgeItems =
            getNameValueAttributesPanel().getAttributesPanel().getPickValuesRowPanel(1).getPickValuesRowPanelItems();
        if (groupEdgeItems != null) 
        {
            for (int i = 0; i < groupEdgeItems.size(); i++) 
            {
                PickValuesRowPanelItem item = groupEdgeItems.get(i);
                item.setEnabled(enable);
            }
        }
        
        PickNameValuePanel pickNameValuePanel = getNameValuePanel();
        PickValuePanel pickValuePanelName = pickNameValuePanel.getPickValuePanel(0);
        pickValuePanelName.getComboBox().setEnabled(enable);

        PickValuePanel pickValuePanelValue = pickNameValuePanel.getPickValuePanel(1);
        pickValuePanelValue.getComboBox().setEnabled(enable);
        
        //handle the text fields        
        if(isNameValuePair() && getDataItemItemsPanels() != null)
        {
            if(isFloatingBar())
            {
                // Height Value
                EditValuePanel txtField1 = getDataItemItemsPanels().get(0);
                // Float Value
                EditValuePanel txtField2 = getDataItemItemsPanels().get(1);
                
                if(txtField1 != null && txtField2 != null)
                {
                    txtField1.setEnabled(enable);
                    txtField2.setEnabled(enable);                
                }                
            }
            else
            {
                // value
                EditValuePanel txtField1 = getDataItemItemsPanels().get(0);

                if(txtField1 != null)
                {
                    txtField1.setEnabled(enable);
                }
            }
        }
    
        // force a repaint of the enclosing dialog or frame
        Window window = null;
        // Walks up the parent chain to the first Dialog or Frame and repaints it, so the new
        // enabled state shows across the whole window. If no such ancestor exists yet, nothing is
        // repainted.
        for (Component component = this; component != null; component = component.getParent()) {
          if (component instanceof Dialog || component instanceof Frame) {
            window = (Window) component;
            break;
          }
        }
        if (window != null) {
          window.repaint();
        }
      }
    
    /**
     * returns true if the current graph type is floatingbar
     * @return
     */
    private boolean isFloatingBar()
    {
        // 95 is the only graph type treated as a floating bar. Every two-value branch in this
        // class depends on this test.
        if(getGraphType() == 95)
        {
            return true;
        }
        
        return false;        
    }
    
    /**
     * hide the series edge
     */
    private void hideSeriesEdge()
    {
        // Row panel 0 of the attributes panel is treated as the series edge. The if guards only
        // the single statement after it, so nothing happens until the name/value panel has been
        // set.
        if(getNameValueAttributesPanel() != null)
        //get the pickvaluesrowpanel from the attributes panel
        getNameValueAttributesPanel().getAttributesPanel().getPickValuesRowPanel(0).setVisible(false);
    }
    
    /**
     * Update the preview panel
     */
    private void resetPreviewPanel()
    {
        // The editor clears any shown preview and is marked as not done before updateUI is called,
        // in the order the editor needs. The button is then enabled with the default message only
        // when value data and group edge are both present, and disabled with the no-data message
        // otherwise. Without an editor only the button changes, so _previewBtn must already exist.
        if (getEditor() != null) {
          // reset preview mode
          getEditor().resetPreviewPanels();
          // this must be called before invoking updateUI()
          getEditor().updateUIDone(false);
        }

    
        if(!areXYAxisDataPointsEmpty() && !isGroupEdgeEmpty())
        {
            _previewBtn.setEnabled(true);
            if(getEditor() != null) 
            {
                getEditor().updateUI(null, DvtBindingResources.getResource("DEFAULT_PREVIEW_MSG"));
            }
        }
        else
        {
            _previewBtn.setEnabled(false);
            if (getEditor() != null) {
                getEditor().updateUI(null, DvtBindingResources.getResource("DEFAULT_PREVIEW_MSG_NODATA"));
            }  
        }

    }
    
    /**
     * preview panel
     * @param c
     */
    private void addPreviewPanel(final GridBagConstraints c) 
    {
        // add the preview panel if editor is available
        m_preview = new JPanel();

        // The button sits top-left in row 0, with 16 pixels above it and no stretch.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridx = 0;
        gbc.gridy = 0;  
        gbc.insets = new Insets(16, 0, 2, 0);
        m_preview.setLayout(new GridBagLayout());
        
        // add the preview button
        _previewBtn = new JButton();

        // set the text and tip on the button
        String strLabel = StringUtils.stripMnemonic(oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources.getResource("PV_PV"));
        _previewBtn.setText(strLabel);

        //invoke preview when this button is pressed
        _previewBtn.addActionListener(new ActionListener() 
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // If resetting or starting the preview throws, the inputs are unlocked here, so
                // the panel stays editable after a failed attempt.
                try
                {
                    // reset preview
                    getEditor().resetPreviewPanels();
                    
                    // invoke previewing
                    getEditor().invokePreview();
                    
                }
                catch(Exception exc)
                {
                    // update UI
                    updateUIComponents (true);   
                }
             }
        });

        // add the preview button
        m_preview.add(_previewBtn, gbc);

        // With an editor, a new preview panel is created, stored on the editor and given a
        // raised-over-lowered bevel border. Without one, the button is disabled and no preview
        // area is added.
        CubicHierEditor editor = getEditor();
        if(editor != null) 
        {
            // make a new preview panel and set it up in the mainPanel
            editor.setPanelPreview(editor.makePanelPreview());
            JPanel _previewPanel = editor.getPanelPreview();
            Border raisedbevel = BorderFactory.createRaisedBevelBorder();
            Border loweredbevel = BorderFactory.createLoweredBevelBorder();
            _previewPanel.setBorder(BorderFactory.createCompoundBorder( raisedbevel, loweredbevel));  
            //not in preview mode
            editor.updateUIDone (false);   
            // Sets the initial button state and message from the current selections.
            resetPreviewPanel();
            
            // GridBagLayout copies constraints on add, including their insets, so changing gbc now
            // leaves the button's placement alone. The preview panel goes in row 1, fills the rest
            // and has 5 pixels above it. The container asks for 200 by 150.
            gbc.gridy++;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.insets.top = 5;
            m_preview.add(_previewPanel, gbc);
            m_preview.setPreferredSize(new Dimension(200, 150));
        } 
        else 
        {
           _previewBtn.setEnabled(false);
        }

        add(m_preview, c);
    }
    
    /**
     * Check that the value attributes needed for a preview are set.
     *
     * @return The error message for the first missing value attribute, or null.
     */
    private String getSeriesValidationErrorMessage()
    {
        // Returns the first missing value attribute message, or null when none is missing. Outside
        // name/value mode it checks the x combo, then the y combo only for floating bars. In
        // name/value mode it checks both combos, then text field 0, then field 1 for floating
        // bars. Each message fills the field's label, without its mnemonic, into the same resource
        // string.
        String msg = null;
        PickNameValuePanel pickNameValuePanel = getNameValuePanel();
        
        if(pickNameValuePanel != null)
        {
            PickValuePanel pickValuePanelName = pickNameValuePanel.getPickValuePanel(0);
            PickValuePanel pickValuePanelValue = pickNameValuePanel.getPickValuePanel(1);
        
            if(!isNameValuePair())
            {
                JComboBox jComboBoxX =
                      (pickValuePanelName != null) ? pickValuePanelName.getComboBox() : null;
                if ((jComboBoxX != null) && (null == jComboBoxX.getSelectedItem()))
                {
                    msg = DvtBindingResources.getResource("SPARKCHART_BINDINGPANEL_VALIDATION_ERROR", StringUtils.stripMnemonic(getXAxisValueLabel()));
                    return msg;
                }
                if(isFloatingBar())
                {
                    JComboBox jComboBoxY = (pickValuePanelValue != null) ? pickValuePanelValue.getComboBox() : null;
                    if ((jComboBoxY != null) && (null == jComboBoxY.getSelectedItem())) 
                    {
                        msg = DvtBindingResources.getResource("SPARKCHART_BINDINGPANEL_VALIDATION_ERROR", StringUtils.stripMnemonic(getYAxisValueLabel()));
                    }
                }
            }
            else
            {
                JComboBox jComboBoxX =
                      (pickValuePanelName != null) ? pickValuePanelName.getComboBox() : null;
                if ((jComboBoxX != null) && (null == jComboBoxX.getSelectedItem()))
                {
                    msg = DvtBindingResources.getResource("SPARKCHART_BINDINGPANEL_VALIDATION_ERROR", StringUtils.stripMnemonic(getXAxisValueLabel()));
                    return msg;
                }
                JComboBox jComboBoxY = (pickValuePanelValue != null) ? pickValuePanelValue.getComboBox() : null;
                if ((jComboBoxY != null) && (null == jComboBoxY.getSelectedItem())) 
                {
                    msg = DvtBindingResources.getResource("SPARKCHART_BINDINGPANEL_VALIDATION_ERROR", StringUtils.stripMnemonic(getYAxisValueLabel()));
                }
                
                // A text field message replaces any y combo message set just above, and it is
                // returned at once.
                EditValuePanel txtField1 = getDataItemItemsPanels().get(0);
                if(txtField1 != null && txtField1.getTextField().getText() == null)
                {
                    msg = DvtBindingResources.getResource("SPARKCHART_BINDINGPANEL_VALIDATION_ERROR", StringUtils.stripMnemonic(txtField1.getLabel().getText()));
                    return msg;
                }
                if(isFloatingBar())
                {
                    EditValuePanel txtField2 = getDataItemItemsPanels().get(1);
                    if(txtField2 != null && txtField2.getTextField().getText() == null)
                    {
                        msg = DvtBindingResources.getResource("SPARKCHART_BINDINGPANEL_VALIDATION_ERROR", StringUtils.stripMnemonic(txtField2.getLabel().getText()));
                        return msg;
                    }
                }
            }
        }
        return msg;
    }
    
    /**
     * Is groups edge empty?
     * @return True if the group edge has no items.
     */
    private boolean isGroupEdgeEmpty()
    {
        // The edge counts as empty when the group edge panel is missing or has no items; one item
        // is enough to make it non-empty.
        boolean isEmpty = true;
        PickValuesRowPanel pickValuesRowPanelGroup = getGroupEdgePanel();
        if(pickValuesRowPanelGroup != null)
        {
            List listGroupItems = pickValuesRowPanelGroup.getPickValuesRowPanelItems();
            if(listGroupItems != null && listGroupItems.size() > 0)
            {
                isEmpty = false;
            }
        }        
        return isEmpty;
    }
    
    /**
     * Check whether the group edge is empty.
     * @return The error message if the group edge is empty, otherwise null.
     */
    private String getGroupsValidationErrorMessage()
    {
        // Builds the error from the x-axis label, because getGroupEdgeLabel names the group edge
        // that way.
        String msg = null;
        if(isGroupEdgeEmpty())
        {
            msg = DvtBindingResources.getResource("ENTER_ATTRIBUTE", StringUtils.stripMnemonic(getGroupEdgeLabel()));
        }
        
        return msg;
    }    
    
    private void enablePreviewButton()
    {
        // Makes the same decision as resetPreviewPanel but leaves any shown preview in place, only
        // marking the editor as not done before updateUI.
        if (getEditor() != null) 
        {
           // this must be called before invoking updateUI()
           getEditor().updateUIDone (false);     
        }
        
        if(!areXYAxisDataPointsEmpty() && !isGroupEdgeEmpty())
        {    
            _previewBtn.setEnabled(true);
            if(getEditor() != null)
            {
                getEditor().updateUI(null, DvtBindingResources.getResource("DEFAULT_PREVIEW_MSG"));
            }   
        }
        else
        {
            _previewBtn.setEnabled(false);
            if(getEditor() != null)
            {
                getEditor().updateUI(null, DvtBindingResources.getResource("DEFAULT_PREVIEW_MSG_NODATA"));
            }   
        }
    }
    
    /**
     * Check that the XYAxis value combos are not empty.
     * @param bothCombos True if both comboboxes have to be selected.
     * @return True if the value combos are empty
     */
    private boolean areCombosEmpty(boolean bothCombos)
    {
        // Both combos must exist in either mode, otherwise the result is empty. With bothCombos
        // both must have a selection, and without it only the x combo counts. Example: bothCombos
        // true, x selected and y unselected leaves the result true.
        boolean combosAreEmpty = true;
        PickNameValuePanel pickNameValuePanel = getNameValuePanel();
        
        if(pickNameValuePanel != null)
        {
            PickValuePanel pickValuePanelName = pickNameValuePanel.getPickValuePanel(0);
            PickValuePanel pickValuePanelValue = pickNameValuePanel.getPickValuePanel(1);
            
            JComboBox jComboBoxX =
                  (pickValuePanelName != null) ? pickValuePanelName.getComboBox() : null;
            JComboBox jComboBoxY =
                  (pickValuePanelValue != null) ? pickValuePanelValue.getComboBox() : null;
            if ((jComboBoxX != null) && (jComboBoxY != null))
            {
                if(bothCombos)
                {
                    if ((null != jComboBoxX.getSelectedItem()) && (null != jComboBoxY.getSelectedItem()))
                    {
                        combosAreEmpty = false;
                    }
                }
                else if (null != jComboBoxX.getSelectedItem())
                {
                    combosAreEmpty = false;
                }
            }
        }
        
        return combosAreEmpty;
    }
    
    /**
     * Check that the XYAxis value text fields are not empty.
     * @param bothTextFields True if both text fields have to be filled.
     * @return True if the value text fields are empty
     */
    private boolean areTextFieldsEmpty(boolean bothTextFields)
    {   
        // A field counts as filled when its text is non-null and non-empty. With bothTextFields,
        // fields 0 and 1 must both be filled, so the list must hold two panels as in the floating
        // bar layout. Example: "5" and "" give true. A null list also gives true.
        boolean textFieldsAreEmpty = true;
        
        if(getDataItemItemsPanels() != null)
        {
            if(bothTextFields)
            {
                EditValuePanel txtField1 = getDataItemItemsPanels().get(0);
                EditValuePanel txtField2 = getDataItemItemsPanels().get(1);
                
                textFieldsAreEmpty = !((null != txtField1.getTextField().getText()) &&  (txtField1.getTextField().getText().length() > 0) && (null != txtField2.getTextField().getText()) &&  (txtField2.getTextField().getText().length() > 0));
            }
            else
            {
                EditValuePanel txtField1 = getDataItemItemsPanels().get(0);
                String text = txtField1.getTextField().getText();
            
                textFieldsAreEmpty =  !((null != text) && (text.length() > 0));
            }
        }
        
        return textFieldsAreEmpty;
    }    

    
}
