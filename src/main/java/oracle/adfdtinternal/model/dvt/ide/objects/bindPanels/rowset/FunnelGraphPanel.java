/*
 * Builds the binding panel for funnel charts, where the user binds either typed attributes
 * (separate actual and target value combos) or a name-value pair (name and value attribute combos
 * plus typed actual and target values), with a section combo shown in both shapes. addPanelContent
 * creates all three sub-panels up front and only toggles their visibility from m_shape; the data
 * shape button opens ChangeDataShapeDialog and, on a real change, clears the data point items,
 * resets the inputs and realigns the layout. itemStateChanged keeps the edge item lists and the
 * binding items in step with combo selections, adding an Item on selection and removing the
 * matching one on deselection. validateEditPanel checks the inputs of the current shape, and
 * alignComponents gives the visible labels one shared width that getFillerSize reuses to line up
 * the shape button.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.MembersCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.dialog.ChangeDataShapeDialog;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.EditValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickNameValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.ComboSelectionChangedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.binding.meta.AttributeDefinition;

/***********************************************************************
 *
 * binding panel for funnel charts
 ***********************************************************************/
public class FunnelGraphPanel extends BaseGraphPanel 
{
    /**
     * Created in the constructor; addPanelContent reads it through getButtonDataShape and only
     * wires its listener and builds the button row when it is non-null.
     */
    private JButton m_jButtonDataShape;
    /**
     * Holds TYPED_ATTRIBUTE or NAME_VALUE_PAIR; showHideComponents, alignComponents,
     * validateEditPanel and resetCombos all branch on it, so it must be set before any of them
     * runs.
     */
    private int m_shape = 0;    // 0 - typed attributes, 1 - name-value pair
    private MembersCombo    m_cbNameAttribute;
    private MembersCombo    m_cbValueAttribute;
    private MembersCombo    m_cbTargetValue;
    private MembersCombo    m_cbActualValue;
    private MembersCombo    m_cbSelections;
    /**
     * Three states: -1 until the shape button is first used, then 1 (keep warning) or 0 (do not),
     * converted from and back to the boolean held by setShowWarningDialog.
     */
    private int m_showWarningDialog = -1;
    private JPanel      m_typedAttributePanel;
    private JPanel      m_nameValuePairPanel;
    private JPanel      m_funnelSelectionsPanel;
    private JTextField  m_inputTargetValue;
    private JTextField  m_inputActualValue;
    
    /**
     * m_actualItem and m_targetItem come from the first and second entries of the data point edge
     * list, m_funnelItem from the first entry of the other edge; each stays null when its edge
     * holds too few entries, leaving its combo or text field empty.
     */
    private Item     m_targetItem = null;
    private Item     m_actualItem = null;
    private Item     m_funnelItem = null;
    
    /**
     * Widest measured label text plus GAP; it stays -1 until updateComponentWidth finds labels,
     * and getFillerSize adds it into the button offset.
     */
    private int      m_compLabelMaxWidth = -1;
    /**
     * Rigid area kept at index 0 of m_buttonPanel so the shape button sits after it;
     * updateButtonPanel swaps it for a newly sized one.
     */
    private Component   m_fillerComponent;
    private JPanel      m_buttonPanel = new JPanel();    
    public static final int TYPED_ATTRIBUTE = 0;
    public static final int NAME_VALUE_PAIR = 1;
    
    /**
     * Pixels added to the widest label, used twice in the filler width and as the top and bottom
     * inset of the button row.
     */
    public static final int GAP = 3;
    
    /**
     * Only the shape button is made here; the controls are built later by addPanelContent.
     */
    public FunnelGraphPanel(ControlBinding controlBinding)
    {
        super(controlBinding);
        m_jButtonDataShape = new JButton();
        GuiUtils.initializeButton(m_jButtonDataShape, DvtBindingResources.getResource("ATTRIBUTES_PANEL_DATASHAPE"));
    }
    
    /**
     * Chooses which edge carries data points and reads the existing items that preselect the
     * controls, so it has to run before the create...Panel methods read m_actualItem, m_targetItem
     * and m_funnelItem.
     */
    protected void initDataPointEdge()
    {
        // Data points default to the series edge and move to the group edge when the group edge
        // already owns a data item.
        setDataPointOnSeries(true);
        if (getGroupEdge().getDataItem() != null)
            setDataPointOnSeries(false);
            
        Edge edge = getDataPointEdge();
        List<ItemContext> list = getEdgeItemList(edge);
        // Both items are taken only when at least two entries exist; with a single entry neither
        // is set, so index 0 is always read as actual and index 1 as target.
        if (list != null && list.size() > 1)
        {
            m_actualItem = list.get(0).getItem();
            m_targetItem = list.get(1).getItem();
        }
        
        edge = getNoDataPointEdge();
        list = getEdgeItemList(edge);
        if (list != null && list.size() > 0)
            m_funnelItem = list.get(0).getItem();
    }


    /***********************************************************************
     * position the controls in the panel
     * there are two possible sets of controls (typed attributes/name-value pair)
     * depending on the current shape
     ***********************************************************************/
    protected void addPanelContent(GridBagConstraints c)
    {
        // Read before building because showHideComponents, called below, picks the visible panel
        // from m_shape.
        m_shape = isNameValuePair() ? NAME_VALUE_PAIR : TYPED_ATTRIBUTE;
        JPanel contentPane = new JPanel();
        contentPane.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        
        gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL; //fill only horizontal
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST; //the alignment "
        // All three panels are added in rows 0 to 2 regardless of shape; switching shape later
        // just flips visibility instead of rebuilding them.
        m_nameValuePairPanel = createNameValuePairPanel();
        contentPane.add(m_nameValuePairPanel, gridBagConstraints);

        m_typedAttributePanel = createTypedAttributePanel();
        gridBagConstraints.gridy ++;
        contentPane.add(m_typedAttributePanel, gridBagConstraints);

        m_funnelSelectionsPanel = createFunnelSelectionsPanel();
        gridBagConstraints.gridy ++;
        contentPane.add(m_funnelSelectionsPanel, gridBagConstraints);

        // Must follow the creation of all three panels, since it dereferences each one; through
        // alignComponents it also sets m_compLabelMaxWidth, which getFillerSize below depends on.
        showHideComponents();
        
        c.gridx = 0; c.gridy = 0;
        c.weighty = 0; c.weightx = 0;
        add(contentPane, c);

        if (getButtonDataShape() != null)
        {     
            getButtonDataShape().addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent actionEvent)
                {
                    Frame frame = GuiUtils.getFrameForActionEvent(actionEvent);
                    // Re-read at click time so the dialog opens on the shape the binding currently
                    // has.
                    m_shape = isNameValuePair() ? NAME_VALUE_PAIR : TYPED_ATTRIBUTE;
                    ChangeDataShapeDialog changeDataShapeDialog =  new ChangeDataShapeDialog(frame, DvtBindingResources.getResource("GRAPH_CHANGE_DS_DLG_TITLE"), m_shape);
                    // The dialog takes the warning preference as an int, so the boolean is mapped
                    // to 1 or 0 here and mapped back after the dialog closes.
                    if(showWarningDialog())
                        m_showWarningDialog = 1;
                    else
                        m_showWarningDialog = 0;
                    changeDataShapeDialog.setShowWarningDialogInFuture(m_showWarningDialog);
                    // Nothing changes unless runDialog returns true; otherwise the shape and the
                    // warning preference stay as they were.
                    if (changeDataShapeDialog.runDialog())
                    {
                        int nDataShape = changeDataShapeDialog.getDataShape();
                        m_showWarningDialog = changeDataShapeDialog.getShowWarningDialogInFuture();
                        if(m_showWarningDialog == 1 )
                            setShowWarningDialog(true);
                        else
                            setShowWarningDialog(false);
                        
                        // The binding's shape flag is written even when the choice is unchanged,
                        // but the panel is rebuilt only on a real change; e.g. going from typed
                        // (0) to name-value (1) clears the data point items, rebuilds the list,
                        // empties every input, shows the name-value panel and resizes the filler.
                        setNameValuePair(nDataShape == NAME_VALUE_PAIR);
                        if (nDataShape != m_shape)
                        {
                            m_shape = nDataShape;
                            clearDataPointItems();
                            Edge edge = getDataPointEdge();
                            List <ItemContext> itemList = getEdgeItemList(edge);
                            // The cached list is emptied and refilled from the edge so it reflects
                            // the items that remain after clearDataPointItems.
                            itemList.clear(); 
                            addExistingItems(itemList, edge);
                            updateAttributeTable();
                            resetCombos();
                            showHideComponents(); // detail panel
                            updateButtonPanel();
                            validate();
                        }
                    }
                }
            });

            m_buttonPanel.setLayout(new BoxLayout(m_buttonPanel, BoxLayout.X_AXIS));
            // The filler width depends on m_compLabelMaxWidth, which showHideComponents has just
            // set through alignComponents.
            Dimension filler = getFillerSize();
            m_fillerComponent = Box.createRigidArea(filler);
            m_buttonPanel.add(m_fillerComponent);
            m_buttonPanel.add(getButtonDataShape());
            // The button row goes below the three sub-panels, padded by GAP above and below.
            gridBagConstraints.gridy ++;
            gridBagConstraints.insets = new Insets(GAP, 0, GAP, 0);
            contentPane.add(m_buttonPanel, gridBagConstraints);
        }
        
        // The attribute table row gets all spare width and height (weights 1.0, fill BOTH) and a
        // 3-pixel top gap.
        c.gridx = 0; c.gridy ++;
        c.weighty = 1.0; c.weightx = 1.0; 
        c.fill = GridBagConstraints.BOTH; //fill in both horizontal and vertical
        c.anchor = GridBagConstraints.FIRST_LINE_START; //the alignment "
        c.insets = new Insets(3, 0, 0, 0);  //top padding
        
        // attribute list
        setAttributeLabelTable(addAttributesTable(c));
        
        // advanced option
        c.gridy ++;
        // Weight 0 keeps the master-detail checkbox row from taking extra height; insets.top edits
        // the Insets object created above rather than a new one.
        c.weighty = 0;; 
        c.insets.top = 10;  //top padding
        addMasterDetailCheckbox(c);
        
        // Has to run after the combos exist, because they become Hashtable keys and a null key
        // would throw.
        initComboValidator();
    }
    /***********************************************************************
     * item changed on the panel
     ***********************************************************************/
    public void itemStateChanged(ItemEvent e) 
    {
        // Only MembersCombo events are handled, and combos reporting isAutoUpdate are skipped, so
        // only user-driven selection changes reach the item bookkeeping.
        Object source = e.getSource();
        if (!(source instanceof MembersCombo)) 
            return;
            
        MembersCombo combo = (MembersCombo)source;
        if (combo.isAutoUpdate())
            return;
        
        // On selection the combo's numeric flag picks the target: numeric combos add to the data
        // point edge under the data item and are not treated as text, others add to the
        // non-data-point edge with the edge itself as parent.
        if (e.getStateChange() == ItemEvent.SELECTED) 
        {
            // after the item has been selected, reset the attribute table
            AttributeDefinition attrDef = combo.getSelectedAttributeDefinition();
            ItemContext itemContext = null;
            boolean isDataPoint = combo.isDataNumeric(); 
            boolean treatAsText = true;
            String name = combo.getName();
            String targetName = StringUtils.stripMnemonic(DvtBindingResources.getResource("FUNNEL_TARGET_VALUE"));
            // The target combo is recognised by the stripped label that createTypedAttributePanel
            // assigns as its name.
            boolean istarget = name.equals(targetName);
            String itemName = attrDef.getName();
            Edge edge;
            DvtBaseElementObject parent;
            
            if (isDataPoint)
            {
                edge = getDataPointEdge();
                parent = getDataItem();
                treatAsText = false;
            }
            else
            {
                edge = getNoDataPointEdge();
                parent = edge;
            }
            
            List<ItemContext> itemList = getEdgeItemList(edge);    
            Item item  = null;
            // Data point Items depend on how many entries the list already has: none creates a
            // plain Item, one passes the existing Item as the third argument unless this is the
            // target combo, and two or more leave item null. E.g. target picked first gets null,
            // then actual picked second is created with the target Item passed in.
            if(isDataPoint)
            {
                if(itemList.size() == 0)
                    item = createItem(parent, itemName , null); 
                else if(itemList.size() == 1)
                {
                  if(!istarget)
                  {
                    ItemContext _itemContext = itemList.get(0);
                    Item target = _itemContext.getItem();
                    item = createItem(parent, itemName , target);
                  }
                  else
                    item = createItem(parent, itemName, null);
                }
            }
            else
                item = createItem(parent, itemName , null);
                
            // The new context joins the edge list, so the next selection sees one more entry when
            // choosing how to create its Item.
            itemContext = new ItemContext(itemName, item, parent, attrDef, treatAsText, isDataPoint);
            itemList.add(itemContext); 
            
            updateAttributeTable();
            // The combo is pointed at the Item just created, and then an event carrying the
            // attribute name goes to the listeners added through addComboSelectionChangeListener.
            if (itemContext != null)    // sync combo
                combo.setItem(itemContext.getItem());
            
            ComboSelectionChangedEvent _comboEvent = new ComboSelectionChangedEvent(combo, itemName);
            fireComboSelectionChangePerformed(_comboEvent);
            edge.dumpElementStructure();
        }
        else if (e.getStateChange() == ItemEvent.DESELECTED)
        {
            // On deselection the previous entry, read as a String, is matched by name against the
            // contexts of the edge the combo's numeric flag selects; when none matches, nothing is
            // removed.
            String  deSelected = (String)e.getItem();
            boolean isNumeric  = combo.isDataNumeric();
            ItemContext _context = null;
            Edge edge;
            if(!isNumeric)
                edge = getNoDataPointEdge();
            else
                edge = getDataPointEdge();

            List <ItemContext> itemList = getEdgeItemList(edge);
            Item item = null;
            boolean _found = false;

            for(int i = 0; i < itemList.size(); i++)
            {
                _context = itemList.get(i);
                if(( _context.getName() != null) && (_context.getName().equals(deSelected)))
                {
                    _found = true;
                    // Removing inside the loop is safe only because the loop breaks right after.
                    itemList.remove(_context);
                    break;
                }
            }
            if(_found && _context != null)
            {
                // The matched Item is detached from its parent so the binding and the attribute
                // table stop showing it.
                item = _context.getItem();
                item.removeFromParent();
                edge.dumpElementStructure();
                updateAttributeTable();
            }
            return;
       }
    }

    /***********************************************************************
     * do the cleanup
     ***********************************************************************/
    public void cleanUp()
    {
        // Nothing beyond the base class cleanup is done here.
        super.cleanUp();
    }
    
    /***********************************************************************
     * set the button for the shape
     ***********************************************************************/
    public void setButtonDataShape(JButton jButtonDataShape)
    {
        // Only takes effect when called before addPanelContent, which reads the button once to
        // wire it and place it; after that the old button stays in the layout.
        m_jButtonDataShape = jButtonDataShape;
    }
    
    /***********************************************************************
     * get the button for the shape
     ***********************************************************************/
    public JButton getButtonDataShape()
    {
        return m_jButtonDataShape;
    }
    
    /***********************************************************************
     * get the instruction text
     ***********************************************************************/
    protected String getInstructionText()
    {
        // The description comes from the resource bundle under a funnel-specific key.
        return DvtBindingResources.getResource("GRAPH_FUNNEL_DIALOG_DESC");
    }

    /***********************************************************************
     * validate the controls
     ***********************************************************************/
    public void validateEditPanel(CubicHierEditor editor) throws PropertyVetoException
    {
        // Each shape validates only its own controls; the name-value shape also requires the
        // typed-in actual and target text fields.
        if (m_shape == TYPED_ATTRIBUTE)
        {
            // Array order matters: validateCombos maps index 0, 1 and 2 to its error cases.
            MembersCombo[] _attrCombos     = getTypedAttributeCombos(); 
            validateCombos(_attrCombos, editor);
        }
        else if (m_shape == NAME_VALUE_PAIR)
        {
            MembersCombo[] _attrCombos     = getNameValuePairCombos(); 
            validateCombos(_attrCombos, editor);
            validateInputFields(editor);
        }
    }
    
    /**
     * Returns the text field built by createNameValuePairPanel; it is null until addPanelContent
     * has run.
     */
    public JTextField getInputActualValue()
    {
        return m_inputActualValue;
    }
    
    public JTextField getInputTargetValue()
    {
        return m_inputTargetValue;
    }
    
    /**
     * Target first, actual second, sections third, matching the cases in validateCombos; a new
     * array is built on every call.
     */
    private MembersCombo[] getTypedAttributeCombos()
    {        
        MembersCombo[] _attrCombos = new MembersCombo[3]; 
        _attrCombos[0] = m_cbTargetValue; 
        _attrCombos[1] = m_cbActualValue; 
        _attrCombos[2] = m_cbSelections;
        return _attrCombos;    
    }
    
    /**
     * Name first, value second, sections third; the first two share one error message in
     * validateCombos.
     */
    private MembersCombo[] getNameValuePairCombos()
    {
        MembersCombo[] _attrCombos = new MembersCombo[3]; 
        _attrCombos[0] = m_cbNameAttribute; 
        _attrCombos[1] = m_cbValueAttribute; 
        _attrCombos[2] = m_cbSelections;
        return _attrCombos;    
    }
    
    /**
     * The definition for the iterator binding is fetched first. Each combo's own error is reported
     * and ends the loop; otherwise an empty selection is reported with a message chosen by its
     * position and the current shape.
     */
    private void validateCombos(MembersCombo[] _attrCombos, CubicHierEditor editor) throws PropertyVetoException 
    {
        if (_attrCombos != null)
        {
            getDefinition(getControlBinding().getIteratorBinding());
            for(int i = 0; i < _attrCombos.length; i++)
            {
                MembersCombo combo =  _attrCombos[i];
                String value = (String)combo.getSelectedItem();
                // Whitespace-only selections count as empty, so "  " is handled exactly like null.
                if(value != null && value.trim().length() == 0)
                    value = null;
                    
                if(combo.getError() != null)
                {
                    String error = combo.getError();
                    DvtBindingUtils.showErrorDialog(editor,error);
                    break;
                }
                String error;
                switch(i)
                {
                    // Position 0 is the target combo for typed attributes and the name combo for
                    // name-value pairs, hence the shape check.
                    case 0: 
                        if (value == null)
                        {
                            if ( m_shape == TYPED_ATTRIBUTE )
                                error = DvtBindingResources.getResource("FUNNEL_TARGET_CANNOT_EMPTY");
                            else 
                                error = DvtBindingResources.getResource("ENTER_NAME_VALUE_PAIR_ATTRIBUTES");  
                            DvtBindingUtils.showErrorDialog(editor,error);
                        }
                        break;
                    case 1:
                        if (value == null)
                        {
                           if ( m_shape ==  TYPED_ATTRIBUTE )
                                error = DvtBindingResources.getResource("FUNNEL_ACTUAL_CANNOT_EMPTY");
                           else 
                                error = DvtBindingResources.getResource("ENTER_NAME_VALUE_PAIR_ATTRIBUTES");  
                           DvtBindingUtils.showErrorDialog(editor,error);
                        }
                        break;
                    case 2:
                        if (value == null)
                        {
                           error = DvtBindingResources.getResource("FUNNEL_SELECTIONS_CANNOT_EMPTY");
                           DvtBindingUtils.showErrorDialog(editor,error); 
                        }
                        break;
                }
            }
        }
    }

    
    /**
     * Only an empty string fails here; unlike the combos, whitespace-only text passes. After
     * resetCombos calls setText(null) the fields read back empty and fail.
     */
    private void validateInputFields(CubicHierEditor editor) throws PropertyVetoException
    {
         if (m_inputTargetValue.getText().length() == 0)
         {
            String error = DvtBindingResources.getResource("FUNNEL_TARGET_CANNOT_EMPTY");
            DvtBindingUtils.showErrorDialog(editor,error);;
         }
         
         if (m_inputActualValue.getText().length() == 0)
         {
            String error = DvtBindingResources.getResource("FUNNEL_ACTUAL_CANNOT_EMPTY");
            DvtBindingUtils.showErrorDialog(editor,error); ;
         }
    }
    
    /***********************************************************************
     * show/hide controls
     ***********************************************************************/
    private void showHideComponents()
    {
        
        // The section panel is visible in both shapes; only the attribute panels swap.
        m_funnelSelectionsPanel.setVisible(true);
        if (m_shape == NAME_VALUE_PAIR)
        {
            m_typedAttributePanel.setVisible(false);
            m_nameValuePairPanel.setVisible(true);
        }
        else
        {
            m_typedAttributePanel.setVisible(true);
            m_nameValuePairPanel.setVisible(false);
        }
        // Label widths are recomputed from the panels that are now visible.
        alignComponents();
    }//showHideComponents()


    /**
     * Builds the typed-attribute panel: actual goes in slot 0 and target in slot 1 of one
     * PickNameValuePanel, each combo preselected from the matching item and named with its
     * stripped label, which itemStateChanged uses to detect the target combo.
     */
    private JPanel createTypedAttributePanel()
    {
        JPanel contentPane = new JPanel(); 
        GridBagLayout gridBagLayout = new GridBagLayout();
        contentPane.setLayout(gridBagLayout);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        
        //add PickNameValuePanel
        gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH; //fill 
        gridBagConstraints.weightx = 1.0; 
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START; //the alignment "


        PickNameValuePanel _nameValuePanel =  new PickNameValuePanel();
        MembersCombo _attribute = createDataCombo(m_actualItem, "value", false, false);
        m_cbActualValue = _attribute;
        // Registering this panel routes the combo's selections through itemStateChanged.
        m_cbActualValue.addItemListener(this);
        String name = StringUtils.stripMnemonic(DvtBindingResources.getResource("FUNNEL_ACTUAL_VALUE"));
        m_cbActualValue.setName(name);
        
        JLabel _label = GuiUtils.createLabelFor("FUNNEL_ACTUAL_VALUE", m_cbActualValue);
        PickValuePanel _actualPanel = _nameValuePanel.getPickValuePanel(0);
        _actualPanel.setComboBox(m_cbActualValue);
        _actualPanel.setLabel(_label);

        _attribute = createDataCombo(m_targetItem, "value", false, false);
        m_cbTargetValue = _attribute;
        m_cbTargetValue.addItemListener(this);
        name = StringUtils.stripMnemonic(DvtBindingResources.getResource("FUNNEL_TARGET_VALUE"));
        m_cbTargetValue.setName(name);
        
        _label = GuiUtils.createLabelFor("FUNNEL_TARGET_VALUE", m_cbTargetValue);
        PickValuePanel _targetPanel = _nameValuePanel.getPickValuePanel(1);
        _targetPanel.setComboBox(m_cbTargetValue);
        _targetPanel.setLabel(_label);

        // initialize is called after both slots have their combo and label.
        _nameValuePanel.initialize();
        contentPane.add(_nameValuePanel, gridBagConstraints);
        
        return contentPane;   
    }

    /**
     * Builds the name-value panel: name and value combos in one PickNameValuePanel, followed by
     * text fields for actual (row 1) and target (row 2). These combos get no item listener here,
     * so their selections do not go through itemStateChanged.
     */
    private JPanel createNameValuePairPanel()
    {
        JPanel contentPane = new JPanel(); 
        GridBagLayout gridBagLayout = new GridBagLayout();
    
        contentPane.setLayout(gridBagLayout);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        
        //add PickNameValuePanel
        gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH; //fill 
        gridBagConstraints.weightx = 1.0; 
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START; //the alignment "


        PickNameValuePanel _nameValuePanel =  new PickNameValuePanel();
        
        MembersCombo _attribute = createNameCombo();
        m_cbNameAttribute = _attribute;
        String name = StringUtils.stripMnemonic(DvtBindingResources.getResource("HIER_DATA_VALUES_NVP_NAME_ATTRIBUTE"));
        m_cbNameAttribute.setName(name);
        
        JLabel _label = GuiUtils.createLabelFor("HIER_DATA_VALUES_NVP_NAME_ATTRIBUTE", m_cbNameAttribute);
        PickValuePanel _namePanel = _nameValuePanel.getPickValuePanel(0);
        _namePanel.setComboBox(m_cbNameAttribute);
        _namePanel.setLabel(_label);
        
        _attribute = createValueCombo();
        m_cbValueAttribute = _attribute;
        name = StringUtils.stripMnemonic(DvtBindingResources.getResource("HIER_DATA_VALUES_NVP_VALUE_ATTRIBUTE"));
        m_cbValueAttribute.setName(name);
        
        _label = GuiUtils.createLabelFor("HIER_DATA_VALUES_NVP_VALUE_ATTRIBUTE", m_cbValueAttribute);
        PickValuePanel _valuePanel = _nameValuePanel.getPickValuePanel(1);
        _valuePanel.setComboBox(m_cbValueAttribute);
        _valuePanel.setLabel( _label);

        _nameValuePanel.initialize();
        contentPane.add(_nameValuePanel, gridBagConstraints);
        
        // Actual first, then target; the list goes to setDataItemItemsPanels once both panels are
        // added.
        List<EditValuePanel> _editPanels = new ArrayList<EditValuePanel>(2);
        
        // actual value 
        gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 1; 
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL ; //fill 
        gridBagConstraints.weightx = 1.0; 
        gridBagConstraints.anchor = GridBagConstraints.LINE_START; //the alignment "
        gridBagConstraints.weightx = 1.0;
        EditValuePanel _actualValue = new EditValuePanel();
        _label = GuiUtils.createLabelFor("FUNNEL_ACTUAL_VALUE", _actualValue.getTextField());
        _actualValue.setLabel(_label);
        
        _actualValue.initialize();
        m_inputActualValue = _actualValue.getTextField();
        // The field is prefilled only when initDataPointEdge found an existing actual item;
        // otherwise it starts empty.
        if (m_actualItem != null)
            m_inputActualValue.setText(m_actualItem.getValue());
        _editPanels.add(_actualValue);
        contentPane.add(_actualValue, gridBagConstraints);
        
        // target value
        gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 2;  
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL ; //fill 
        gridBagConstraints.weightx = 1.0; 
        gridBagConstraints.anchor = GridBagConstraints.LINE_START; //the alignment "
        
        EditValuePanel _targetValue = new EditValuePanel();
        _label = GuiUtils.createLabelFor("FUNNEL_TARGET_VALUE", _targetValue.getTextField());
        
        _targetValue.setLabel(_label);
        _targetValue.initialize();
        m_inputTargetValue = _targetValue.getTextField();
        _editPanels.add(_targetValue);
        if (m_targetItem != null)
            m_inputTargetValue.setText(m_targetItem.getValue());
        setDataItemItemsPanels(_editPanels);
        contentPane.add(_targetValue, gridBagConstraints);
        
        // Both text fields get the same focus traversal keys set by setNewFocusTraversalKeys.
        setNewFocusTraversalKeys(m_inputActualValue);
        setNewFocusTraversalKeys(m_inputTargetValue);
        
        return contentPane;
    }
    

    //----------------------- panel for the funnel sections ----------------------------//
    private JPanel createFunnelSelectionsPanel()
    {
        // The section combo is non-numeric, so itemStateChanged routes its selections to the
        // non-data-point edge; it is preselected from m_funnelItem and labelled through the
        // panel's own label.
        JPanel contentPane = new JPanel();
        GridBagLayout gridBagLayout = new GridBagLayout();
        contentPane.setLayout(gridBagLayout);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        
        gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL; //fill 
        gridBagConstraints.weightx = 1.0; 
        gridBagConstraints.weighty = 1.0; 
        gridBagConstraints.anchor = GridBagConstraints.LINE_START; //the alignment "
            
         PickValuePanel _funnelPanel = new PickValuePanel();
        
        MembersCombo _attribute = createNonNumericMembersCombo(m_funnelItem, "value", false, false);
        m_cbSelections = _attribute;
        String name = StringUtils.stripMnemonic(DvtBindingResources.getResource("FUNNEL_SECTION"));
        m_cbSelections.setName(name);
        m_cbSelections.addItemListener(this);
        _funnelPanel.setComboBox(m_cbSelections);
        
        GuiUtils.initializeLabel( _funnelPanel.getLabel(), DvtBindingResources.getResource("FUNNEL_SECTION"), _attribute);
        
        _funnelPanel.initialize();
        contentPane.add(_funnelPanel, gridBagConstraints);
        
        return contentPane;                        
    }
  
    //-------------- sync the width of label and combo/text in the panel ----------//
    private void alignComponents()
    {
        // The sub-panels of the current shape plus the section panel are walked; only the labels
        // found are resized.
        List panelList = new ArrayList();    
        List labelList = new ArrayList();
        List comboList = new ArrayList();
        
        if (m_shape == NAME_VALUE_PAIR)
        {
            panelList.add(m_nameValuePairPanel);
            panelList.add(m_funnelSelectionsPanel);
        }
        else
        {
            panelList.add(m_typedAttributePanel);
            panelList.add(m_funnelSelectionsPanel);
        }
       
        getComponentsList(panelList, labelList, comboList);
        //Set preferred size for the labels
        updateComponentWidth(labelList);
        invalidate();
        repaint();
    } 

    /**
     * Two passes: measure the widest label text with the component's font metrics, add GAP, then
     * fix every JComponent in the list to that width at its own preferred height. E.g. texts 80
     * and 112 px wide give 115 for both, and m_compLabelMaxWidth becomes 115.
     */
    public void updateComponentWidth(List listComponents)
    {
        JComponent             jComponent = null;
        Dimension              dimensionComponent = null;
        int                    nIndex = -1;
        int                    nCurCompWidth = -1;
        int                    nMaxCompWidth = -1;
        Object                 objComponent = null;
        String                 strText = null;
        
        // An empty or null list returns before m_compLabelMaxWidth is touched, so it keeps its
        // earlier value (-1 at first).
        if ((listComponents == null) || (listComponents.size() == 0))
                return;

        nMaxCompWidth = 0;
        nCurCompWidth = 0;
        for (nIndex = 0; nIndex < listComponents.size(); nIndex++)
        {
            objComponent = listComponents.get(nIndex);
            if ((objComponent != null) && (objComponent instanceof JComponent)) {

                jComponent = (JComponent) objComponent;
                strText = GuiUtils.getComponentText(jComponent);
                // Components without text are not measured, yet the second pass still resizes them
                // to the shared width.
                if(null != strText)
                {
                    nCurCompWidth = jComponent.getToolkit().getFontMetrics(jComponent.getFont()).stringWidth(strText);
                    if (nCurCompWidth > nMaxCompWidth)
                        nMaxCompWidth = nCurCompWidth;
                }

            }
        }
        
        //update the component width, add GAP
        nMaxCompWidth += GAP;
        m_compLabelMaxWidth = nMaxCompWidth;
        for (nIndex = 0; nIndex < listComponents.size(); nIndex++)
        {
            objComponent = listComponents.get(nIndex);
            if ((objComponent != null) && (objComponent instanceof JComponent)) {
                jComponent = (JComponent) objComponent;

                dimensionComponent = new Dimension(nMaxCompWidth ,
                                               jComponent.getPreferredSize().height);
                jComponent.setSize(dimensionComponent);
                jComponent.setMaximumSize(dimensionComponent);
                jComponent.setMinimumSize(dimensionComponent);
                jComponent.setPreferredSize(dimensionComponent);
            } 
        }
    }
   
    // collect the labels and combos/text fields of the panels, including nested panels
    private void getComponentsList(List panelList, List labelList, List comboList)
    {
        // Walks nested JPanels depth-first by wrapping each in a one-element list and recursing;
        // panels themselves are not collected, and indexOf keeps each component from being added
        // twice.
        if (panelList == null)  
            return;
         
        int panels = panelList.size();
        for (int i = 0; i < panels; i++)
        {
            JPanel _panel = (JPanel)panelList.get(i);
            int count = _panel.getComponentCount();
            for (int j = 0; j < count; j++)
            {
                Component _comp = _panel.getComponent(j);
                if (_comp instanceof JPanel)
                {
                    List _panels = new ArrayList();
                    _panels.add(_comp);
                    getComponentsList(_panels, labelList, comboList);
                    continue;
                }
                if (_comp instanceof JLabel)
                {
                    if (labelList.indexOf(_comp) == -1)
                        labelList.add(_comp);
                }
                else if ((_comp instanceof MembersCombo) || (_comp instanceof JTextField))
                {
                    if (comboList.indexOf(_comp) == -1)
                        comboList.add(_comp);
                }
            }
        }
    }
    
    private void updateButtonPanel()
    {
        // The filler is replaced at index 0 so the button stays to its right; revalidate relays
        // out the row with the new width.
        m_buttonPanel.remove(m_fillerComponent);
        m_fillerComponent = Box.createRigidArea(getFillerSize());
        m_buttonPanel.add(m_fillerComponent, 0);
        m_buttonPanel.revalidate();
    }
    
    private void resetCombos()
    {
        // Only the current shape's combos are deselected with index -1, while both text fields are
        // cleared whatever the shape.
        MembersCombo[] _attrCombos = null;
        if (m_shape == TYPED_ATTRIBUTE)
            _attrCombos = getTypedAttributeCombos();
        else if (m_shape == NAME_VALUE_PAIR)
            _attrCombos = getNameValuePairCombos();
        
        if (_attrCombos != null)
        {
        
            for (int i = 0; i < _attrCombos.length; i++) 
            {
                MembersCombo _combo = _attrCombos[i];
                _combo.setSelectedIndex(-1);
            }
        }
        
        m_inputActualValue.setText(null);
        m_inputTargetValue.setText(null);
    }

    // space in front of the data shape button, aligning it with the combos
    private  Dimension getFillerSize()
    {
        // Offsets the button by the label column: GAP + label width + GAP + 216 minus the button's
        // preferred width. E.g. labels 115 and button 80 give 3 + 115 + 3 + 216 − 80 = 257; the
        // height is fixed at 20.
        Dimension filler = new Dimension();
        filler.width = GAP+m_compLabelMaxWidth + GAP + 216 - getButtonDataShape().getPreferredSize().width;
        filler.height = 20;
        return filler;
    }
    
    private void initComboValidator()
    {       
        // Covers actual, target and section combos only, all with one message; the name-value
        // combos are not included.
        String _message = DvtBindingResources.getResource("MEMBERS_COMBO_VALIDATION_MSG");
        Hashtable _combohash = new Hashtable(3);
        _combohash.put(m_cbActualValue, _message);
        _combohash.put(m_cbTargetValue, _message);
        _combohash.put(m_cbSelections, _message);
        
        ComboSelectionValidator _comboValidator = new ComboSelectionValidator(_combohash);
        addComboSelectionChangeListener(_comboValidator);
    }
 }//FunnelGraphPanel
