package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset;

import java.awt.GridBagConstraints;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.MembersCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.EditValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.NameValueAttributesPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickNameValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;

/**
 *  Panel for bubble graph within graph editor.
 */
public class BubbleGraphPanel extends ScatterPolarGraphPanel
{
        
	/**
	 * Constructor
	 */
	public BubbleGraphPanel(ControlBinding controlBinding)
	{
		// The superclass constructors only store the binding. The panel is set up by initialize(),
		// which the caller runs after construction, so the fields declared here already hold their
		// initializers when the overridden init hooks run.
		super(controlBinding);
	}
	
	/**
	 * Initialize the data point edge for this editor.
	 */
	protected void initDataPointEdge()
	{
		super.initDataPointEdge();
		
		//initialize bubble size, this data point item is situated at index 2 (starting from 0)
		final Edge edge = getDataPointEdge();
		final DataItem dataItem = edge.getDataItem();
		if (dataItem != null)
		{
			final List<Item> dataItemList = dataItem.getItems();
			
			//bubble size slot exists
			if (dataItemList.size() > 2)
			{
				// Index 2 is the bubble size slot, after the x value at 0 and the y value at 1.
				// With fewer than three items the field stays null, and initialize then leaves the
				// size text field empty.
				m_bubbleSizeItem = dataItemList.get(2);
			}
		}
	}
	
	/**
	 * Initialize the name value and value attribute pairs panel.
	 * 
	 * @param namePanel
	 */
	protected void initPickNameValuePanel(NameValueAttributesPanel namePanel)
	{
		super.initPickNameValuePanel(namePanel);
		
		// Runs after the superclass has built the name/value panel, so the size combo can be
		// inserted into a panel that already exists.
		addBubbleSizePanel();
	}
	
	/**
	 * Initialize GUI components.
	 */
	public void initialize()
	{
		super.initialize();
		
		// Index 2 only matches the size panel because addXYAxisValuePanel appends it after the x
		// and y panels the superclass adds.
		final EditValuePanel bubbleSizeEditValuePanel = getEditValuePanel(2);
		if ((getBubbleSizeItem() != null) && (bubbleSizeEditValuePanel != null))
		{
			bubbleSizeEditValuePanel.getTextField().setText(getBubbleSizeItem().getValue());
		}
	}	
	
	/**
	 * Adds the input panel that allows the user to enter the x and y value
	 */
	protected void addXYAxisValuePanel()
	{
		super.addXYAxisValuePanel();
		
		final EditValuePanel bubbleSizePanel = new EditValuePanel();        
	    GuiUtils.initializeLabel(bubbleSizePanel.getLabel(), getBubbleSizeLabel(), bubbleSizePanel.getTextField());
	    bubbleSizePanel.initialize();
	    
	    final List<EditValuePanel> itemsPanels = getDataItemItemsPanels();
	    // The list is fetched, extended and stored back, so the size panel takes the next position
	    // after x and y and getEditValuePanel(2) can find it.
	    itemsPanels.add(bubbleSizePanel);
	    setDataItemItemsPanels(itemsPanels);
	    
	    m_xyAxisValuePanel.add(bubbleSizePanel);
	    m_xyValueLabels.add(bubbleSizePanel.getLabel());
	}
	
    /**
     * Adds the combos for selecting the size attribute
     */
    protected void addBubbleSizePanel()
    {
    	final NameValueAttributesPanel nameValuePanel = getNameValueAttributesPanel();
		if (nameValuePanel != null)
		{
	    	// The panel is created only once, so repeated calls replace its combo but keep the
	    	// same panel and its visibility state.
	    	if (m_bubbleSize == null)
	    	{
	    		m_bubbleSize = new PickValuePanel();
	    	}
	    	
	    	// A new combo is built on every call; its item listener is the only one attached,
	    	// because the old combo is dropped.
	    	final MembersCombo combo = createDataCombo(null, "value", false, false);
	        m_bubbleSize.setComboBox(combo);
	
	        GuiUtils.initializeLabel(m_bubbleSize.getLabel(), getBubbleSizeLabel(), combo);
	        m_bubbleSize.initialize();
	        m_bubbleSize.getComboBox().addItemListener(this);
	        
	        final GridBagConstraints constraints = nameValuePanel.getDefaultConstraints();
	        // Position 1 places the size picker directly after the first entry of the name/value
	        // panel instead of at its end.
	        nameValuePanel.add(m_bubbleSize, constraints, 1);
		}
    }
    
    /**
     * Updates the initial values in the drop down combo's usually from the previous saved configurations
     */
    protected void updateInitialComboValues()
    {
    	super.updateInitialComboValues();
    	
    	//update bubble size combo
        ItemContext itemContext = getBubbleSizeDataPoint();
        if (itemContext != null)
        {
        	// This assumes m_bubbleSize was created by addBubbleSizePanel; if the name/value panel
        	// was null at that point this throws a NullPointerException.
        	final MembersCombo bubbleSize = (MembersCombo) m_bubbleSize.getComboBox();
        	// The item is set before the selection, presumably so the combo resolves the selected
        	// name against the right item.
        	bubbleSize.setItem(itemContext.getItem());
	        bubbleSize.setSelectedItem(itemContext.getName());
        }
    }   
    
    /**
     * Creates empty items slots for the data item.
     */
    protected void createEmptyDataItemSlots()
    {
        // Three empty slots: x at 0, y at 1 and bubble size at 2, matching the indexes read back
        // in initDataPointEdge and getBubbleSizeDataPoint.
        for (int i = 0; i < 3 ; i++)
        {
            createItem(getDataItem(), "", null);
        }
    }
    
    /**
     * Initialize the ComboSelectionValidator and add the combo boxes to be managed.
     */
    protected void initComboValidator()
    {
    	super.initComboValidator();
    	
       	final ComboSelectionValidator _comboValidator = getComboValidator();
        final String _message = DvtBindingResources.getResource("MEMBERS_COMBO_VALIDATION_MSG");
        // The size combo is registered with the shared validator, so choosing the same attribute
        // as x or y marks both combos as errors.
        _comboValidator.addCombo((MembersCombo) m_bubbleSize.getComboBox(), _message);        
    }
    
    /**
     * Returns the label for the series edge.
     * 
     * @return label
     */
    protected String getSeriesEdgeLabel()
    {
    	return DvtBindingResources.getResource("GRAPH_BUBBLE_COLORS");
    }
    
    /**
     * Returns the label for the group edge.
     * 
     * @return label
     */
    protected String getGroupEdgeLabel()
    {
    	return DvtBindingResources.getResource("GRAPH_BUBBLE_TOOLTIPS");
    }
    
    /**
     * Returns the label of the bubble size
     */
    protected String getBubbleSizeLabel()
    {
    	return DvtBindingResources.getResource("GRAPH_BUBBLE_SIZE");
    }
    
    /**
     * Returns the item for the bubble size position
     */
    protected Item getBubbleSizeItem()
    {
    	return m_bubbleSizeItem;
    }
    
	/**
	 * Toggles the xy values or nameValue pickValuePanel depending on the flag isNameValuePair
	 */
	protected void showHideComponents(boolean isNameValuePair)
	{
		super.showHideComponents(isNameValuePair);
		
		//toggle name Value or the xy panels
		if (isNameValuePair)  //name Value pair
		{
			// Name/value mode has no size attribute, so the picker is hidden there and shown only
			// in x/y mode.
			m_bubbleSize.setVisible(false);
		}
		else  //xy values
		{
			m_bubbleSize.setVisible(true);
		}
		
	}
	
	/**
	 * Returns a list of labels of the GUI elements for bubble graph
	 */
	protected List getLabelList(boolean isNameValuePair)
	{
		final PickNameValuePanel pickNameValuePanel = getNameValuePanel();
		// The returned list is extended in place; whether this changes the panel's own label list
		// depends on what getLabels returns.
		final List labelList = pickNameValuePanel.getLabels();
		labelList.add(getGroupEdgePanel().getLabel());
		labelList.add(getSeriesEdgePanel().getLabel());
		
		if (isNameValuePair)
		{
			// Labels are grouped for alignment: in name/value mode the hidden x/y edit labels are
			// included, otherwise the visible size combo label is.
			if (m_xyValueLabels != null)
			{
				for (int i = 0; i < m_xyValueLabels.size(); i++)
					labelList.add(m_xyValueLabels.get(i));
			}
		}
		else
		{
			labelList.add(m_bubbleSize.getLabel());
		}
		
		return labelList;
	}
	
	/**
	 * Instruction text for the bubble graph
	 */
	protected String getInstructionText()
	{
		return DvtBindingResources.getResource("GRAPH_BUBBLE_DIALOG_DESC");
	}
	
	/**
	 * Returns the index of the combo box. The index is the data item index.
	 * 
	 * @param combo The combo box to test.
	 */
	protected int getIndex(MembersCombo combo)
	{
		// -1 means the combo is none of x, y or size, including a null combo or missing panels.
		int nIndex = -1;
		
		if (combo != null)
		{
			final PickNameValuePanel pickValuePanel = getNameValuePanel();
			
			if (pickValuePanel != null)
			{
				final PickValuePanel namePanel = pickValuePanel.getPickValuePanel(0);
				final PickValuePanel valuePanel = pickValuePanel.getPickValuePanel(1);
				
				if ((namePanel != null) && (valuePanel != null))
				{
					if (combo == namePanel.getComboBox())
					{
						nIndex = 0;
					}
					else if (combo == valuePanel.getComboBox())
					{
						nIndex = 1;
					}
					else if (combo == m_bubbleSize.getComboBox())
					{
						// 2 matches the bubble size slot of the data item.
						nIndex = 2;
					}
				}				
			}
		}
		
		return nIndex;
	}
	
    /**
     * Updates the data attributes combos and labels to reflect reuse of current data attributes.
     * @param isNameValuePair A flag that indicates whether or not this panel displays the name/value pair (pie graph) 
     * attributes or (x, y) value pair (scatter and bubble graph) attributes.
     */
	protected void updateAttrCombosAndLabels(boolean isNameValuePair)
	{
		super.updateAttrCombosAndLabels(isNameValuePair);
		
		//recreate the bubble size combo for the (x, y) value pair mode
		if (!isNameValuePair) 
		{
	    	// The superclass rebuilds its combos here, so the size combo is rebuilt the same way.
	    	// Its label is not re-initialized, which leaves the existing label attached to the old
	    	// combo.
	    	final MembersCombo combo = createDataCombo(null, "value", false, false);
	        m_bubbleSize.setComboBox(combo);
	
	        m_bubbleSize.initialize();
	        combo.addItemListener(this);
		}
	}     
	
    /**
     * Override validateEditPanel - Checks the current state of the panels components and determines if the user has
     *                   entered incomplete or invalid data. If the data is not complete or valid then
     *                   an error message is displayed.
     *
     * @throws PropertyVetoException If the input data supplied by the user is invalid then we veto the
     *                               property change to indicate that the attribute edit should not take place.
     */
	public void validateEditPanel(CubicHierEditor editor) throws PropertyVetoException
    {
		//super performs name, value and xy value checks
        super.validateEditPanel(editor);
        
        final JComboBox jComboBoxSize = m_bubbleSize.getComboBox();
        
        String strError = null;
        // An empty size selection is an error only when a size combo exists.
        if ((jComboBoxSize != null) &&
            (jComboBoxSize.getSelectedItem() == null)
           )
        {
            strError = DvtBindingResources.getResource("BUBBLE_GRAPH_PANEL_ERROR_SIZE");
        }
        
        if (strError != null)  //some error found, show corresponding error
        {
            // showErrorDialog shows the error and throws the PropertyVetoException, so an empty
            // size vetoes the edit.
            DvtBindingUtils.showErrorDialog(editor, strError);
        }        
    }
    
	/**
	 * Returns all the combos in panel
	 */
	protected List<JComboBox> getAllCombos()
	{
		// The initial capacity is only a hint; the list grows to hold all three combos, in x, y,
		// size order.
		final List<JComboBox> combos = new ArrayList<JComboBox>(2);
		
		final PickNameValuePanel pickValuePanel = getNameValuePanel();
		final PickValuePanel namePanel = pickValuePanel.getPickValuePanel(0);
		final PickValuePanel valuePanel = pickValuePanel.getPickValuePanel(1);
		
		final MembersCombo x = (MembersCombo) namePanel.getComboBox();
		final MembersCombo y = (MembersCombo) valuePanel.getComboBox();
		final MembersCombo size = (MembersCombo) m_bubbleSize.getComboBox();
		
		combos.add(x);
		combos.add(y);
		combos.add(size);
		
		return combos;
	}
	
	/**
	 * determine if the marker and marker types are empty
	 */
	protected boolean areMarkerAndMarkerTypesEmpty()
	{
		boolean bAreMarkerAndMarkerTypesEmpty = true;
		
		final PickValuesRowPanel pickValuesRowPanelSeries = getSeriesEdgePanel();
		final PickValuesRowPanel pickValuesRowPanelGroup = getGroupEdgePanel();
		
		if ((pickValuesRowPanelSeries != null) && (pickValuesRowPanelGroup != null))
		{
			final List listSeriesItems = pickValuesRowPanelSeries.getPickValuesRowPanelItems();
			final List listGroupItems = pickValuesRowPanelGroup.getPickValuesRowPanelItems();
			
			// The result is false as soon as either edge has at least one item. If either panel is
			// null the result stays true.
			if (((listSeriesItems != null) && (listSeriesItems.size() > 0)) ||
				((listGroupItems != null) && (listGroupItems.size() > 0))
			   )
			{
				bAreMarkerAndMarkerTypesEmpty = false;
			}			
		}
		
		return bAreMarkerAndMarkerTypesEmpty;
	}    
	
    /**
     * Gets the item context for the size attribute.
     * @return The item context for the size attribute.
     */
    private ItemContext getBubbleSizeDataPoint()
    {
        ItemContext itemContext = null;
        final List<ItemContext> lst = getNumericItems();
        // The list must hold at least three entries; entry 2 is the size attribute.
        if ((lst != null) && (lst.size() > 2))
        {
        	itemContext = lst.get(2);        	
        }
        return itemContext;
    }  
    
    /**
     * This method is used to reset the xy values panel to nulls and reset the combos indices
     * to be -1.
     */
	protected void resetXYAxis()
	{
		super.resetXYAxis();
		
		//combo setup
		m_bubbleSize.getComboBox().setSelectedIndex(-1);
		
        //reset size attribute text field
        final EditValuePanel sizePanel = getEditValuePanel(2);

        if (sizePanel != null)
        {
        	sizePanel.getTextField().setText(null);
        }		
	}	
	
    /**
     * The data item's item at the bubble size position (index 2).
     */
    private Item m_bubbleSizeItem = null;
    
	/**
	 * The panel holding the combo for the bubble size attribute.
	 */
	private PickValuePanel m_bubbleSize;
}
