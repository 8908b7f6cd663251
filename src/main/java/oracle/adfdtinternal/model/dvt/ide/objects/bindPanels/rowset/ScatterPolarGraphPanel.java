package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset;

import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JPanel;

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
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.ScatterAttributesPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.AddPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DataShapeChangePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DeletePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.binding.meta.AttributeDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*-
 * Panel class for Scatter and Polar Graph
 */
public class ScatterPolarGraphPanel
  extends BarGraphPanel

{

       
  /*-
  * Constructor method for Scatter and Polar Graph Panel CLass
  * @param controlBinding as defined
  */
  public ScatterPolarGraphPanel (ControlBinding controlBinding)
  {  
    super(controlBinding);            
  }
  


public void validateEditPanel(CubicHierEditor cubicEditor) throws PropertyVetoException
  {
    String strError = null;
    // Check for X,Y Value warning
    if (!isNameValuePair())
    {
      // Need to check to see if the user selected any X,Y datapoints to graph
      if (areXYAxisDataPointsEmpty())
      {
        strError = DvtBindingResources.getResource("SCATTER_POLAR_GRAPH_PANEL_ERROR_X_Y_AXIS");
      }
    }
    
    /*-
     * If the user selected "Marker Color or Shape" for MarkerStyle. 
     * Ensure they selected both a Marker Shape and a Color
     */
    ScatterAttributesPanel sap = getScatterAttributesPanel();
    if (sap != null && sap.isShapeColorMode())
    {
      Edge seriesEdge = getSeriesEdge();
      NodeList dataItems = seriesEdge.getChildNodes();
      boolean error = false;
      // In shape/color mode the series edge must hold exactly two children, both with a non-empty
      // value attribute; any other count is an error.
      if (dataItems.getLength() == 2)
      {
        for (int i = 0; i < 2; i++)
        {
          Element item = (Element)dataItems.item(i);
          String value = item.getAttribute("value");
          if (value == null || value.length() == 0)
          {
            error = true;
            break;
          } 
        }
      }
      else
      {
        error = true;
      }
      
      // This error is shown right away, ahead of any X/Y error found above. showErrorDialog throws
      // the veto, so the checks below do not run.
      if( error == true)
      {
        String message= DvtBindingResources.getResource("SCATTER_POLAR_GRAPH_PANEL_ERROR_SHAPE_COLOR");
        DvtBindingUtils.showErrorDialog(cubicEditor,  message);
      }
    }
    
    // Check to see if the x and y axis datapoints are unique
    if (getSameValuesError() != null)
    {
      strError = getSameValuesError();
    }    
    if ( strError != null)
    {
      DvtBindingUtils.showErrorDialog(cubicEditor,  strError);
    }
    
    // The duplicate check is reached only when no earlier error was shown, because showErrorDialog
    // throws the veto, so the user sees at most one dialog.
    strError = getDuplicateError();
    if ( strError != null)
    {
      DvtBindingUtils.showErrorDialog(cubicEditor,  strError);
    }
    
    
  }  
  
  
  
  
  
  

  @Override
  public void initialize()
  {
    super.initialize();
    
    // Make sure to set fields to match existing values
    EditValuePanel editX = getEditValuePanel(EDIT_VALUE_PANELX);
    
    if (getXAxisDataItem() != null)
    {           
      if (editX != null)
      {
        editX.getTextField().setText(getXAxisDataItem().getValue());
      }
    }     
  
    EditValuePanel editY = getEditValuePanel(EDIT_VALUE_PANELY);
    
    if (getYAxisDataItem() != null)
    {           
      if (editY != null)
      {
        editY.getTextField().setText(getYAxisDataItem().getValue());
      }
    }   
    
    if (getGraphBindingPanel() != null)
    {
      getGraphBindingPanel().addItemListChangeListener(new GraphBindingPanelListener());
    }
  }
  
    
  
  /*-
   * Checks if the X and Y axis data point combos have a selection.
   * Used by validate logic
   * @return - boolean True unless both the X and Y combos have a selected item
   */
  protected boolean areXYAxisDataPointsEmpty()
  {   
    // Both drop down boxes need a selection for this to be false
    boolean bAreXYAxisDataPointsEmpty = true;
       
    PickNameValuePanel pickNameValuePanel = getNameValuePanel();    
    if (pickNameValuePanel != null)
    {
      PickValuePanel pickValuePanelName = pickNameValuePanel.getPickValuePanel(0);
      PickValuePanel pickValuePanelValue = pickNameValuePanel.getPickValuePanel(1);
      // If it is NVP we don't need to check
      if (!isNameValuePair())
      {  
        JComboBox comboX = (pickValuePanelName != null) ? pickValuePanelName.getComboBox() : null;
        JComboBox comboY = (pickValuePanelValue != null) ? pickValuePanelValue.getComboBox() : null;
        if ((comboX != null) &&
            (comboY != null) &&
            (comboX.getSelectedItem() != null) &&
            (comboY.getSelectedItem() != null))
        {
          bAreXYAxisDataPointsEmpty = false;
        }     
      }
    }  
    return bAreXYAxisDataPointsEmpty;
  }

          
  /*-
   * Checks to see if the series or group edge panels corresponding to Marker and Type values
   * are empty.  Used by validate logic.
   * @return - boolean False if either attribute panel has any values
   */
  protected boolean areMarkerAndMarkerTypesEmpty()
  {    
    boolean bAreMarkerAndMarkerTypesEmpty = true;
    PickValuesRowPanel pickValuesRowPanelSeries = getSeriesEdgePanel();
    PickValuesRowPanel pickValuesRowPanelGroup = getGroupEdgePanel();
    // If either row panel is missing the result stays true, even when the other panel holds items.
    if ((pickValuesRowPanelSeries != null) &&
        (pickValuesRowPanelGroup != null))
    {     
      // If any Marker or Marker types are selected panel don't matter how many
      List listSeriesItems = pickValuesRowPanelSeries.getPickValuesRowPanelItems();
      List listGroupItems = pickValuesRowPanelGroup.getPickValuesRowPanelItems();
      if ((listSeriesItems != null) &&
          (listSeriesItems.size() > 0))
      {
        bAreMarkerAndMarkerTypesEmpty = false;
      }
      else if ((listGroupItems != null) &&
               (listGroupItems.size() > 0))
      {
        bAreMarkerAndMarkerTypesEmpty = false;
      }
    }  
    return bAreMarkerAndMarkerTypesEmpty;
  }

  /*-
   * Returns the numeric items of the data point edge that are not treated as text.
   * The first is the X and the second the Y data point for scatter and polar graphs
   * @return the numeric items
   */
  @Override
  protected List<ItemContext> getNumericItems()
  {
    ArrayList<ItemContext> arrayListDataItems = new ArrayList<ItemContext>();
    Edge edge = getDataPointEdge();
    List<ItemContext> list = getEdgeItemList(edge);
    if ((list != null) &&
        !list.isEmpty())
    {
      Iterator iterator = list.iterator();
      ItemContext itemContext = null;
      while (iterator.hasNext())
      {
        itemContext = (ItemContext)iterator.next();
        // Only numeric items not forced to text count; the first is taken as X and the second as
        // Y.
        if (itemContext.isNumeric() && !itemContext.isTreatAsText())
        {
          arrayListDataItems.add(itemContext);
        }
      }
    }
    return arrayListDataItems;
  }


  
  @Override
  protected void initDataPointEdge()
  {
    setDataPointOnSeries(false);
    // Data points live on the series edge only when that edge already has a data item; otherwise
    // the default applies.
    if (getSeriesEdge().getDataItem() != null)
    {
      setDataPointOnSeries(true);
    }
    Edge edge = getDataPointEdge();
    
    // The return value is discarded, so this call runs only for its side effects.
    getEdgeItemList(edge);    
    
    DataItem dataItem = edge.getDataItem();
    if (dataItem != null)
    {
      List<Item> dataItemList = dataItem.getItems();
      // X and Y are assigned only when at least two items exist; with fewer, the previous fields
      // stay as they were.
      if (dataItemList != null && dataItemList.size() > 1)
      {
        m_xAxisDataItem = dataItemList.get(0);      
        m_yAxisDataItem = dataItemList.get(1);
      }
    }
  }
  
  


protected void addPanelContent(GridBagConstraints c)
  {
    super.addPanelContent(c);    
    
    // Specific graph customization
    NameValueAttributesPanel nameValueAttributesPanel = getNameValueAttributesPanel();
    if (nameValueAttributesPanel != null)
    {
      nameValueAttributesPanel.hideSwapButton();

      // Listen for data shape changes
      AttributesPanel attributesPanel =  nameValueAttributesPanel.getAttributesPanel();
      ChangeDataShapeListener changeDSListener = new ChangeDataShapeListener();
      attributesPanel.addAttributesPanelListener(changeDSListener);

    }
    // This is called even when nameValueAttributesPanel is null, and that would throw inside
    // initPickNameValuePanel.
    initPickNameValuePanel(nameValueAttributesPanel);
    
    // Add scatter specific items.
    addXYAxisValuePanel();
    showHideComponents(isNameValuePair()); 

    // The validator must be built after addXYAxisValuePanel and showHideComponents, because
    // showHideComponents replaces the combos it registers.
    initComboValidator();

  }


  
  
  


protected NameValueAttributesPanel createNameValueAttributesPanel()
  {
    NameValueAttributesPanel nameValueAttributesPanel = super.createNameValueAttributesPanel();
    // Override the default attribute panel with this one that supports the "Marker Style Mode"
    // only for scatter graph
    if (isScatterGraph())
    {
      nameValueAttributesPanel.setAttributesPanel(new ScatterAttributesPanel(this));
    }
    
    // For scatter and polar graph the title and instructions associated with the Custom Properties panel is changed
    if (isScatterGraph() || isPolarGraph())
    {
      AttributesPanel attributesPanel = nameValueAttributesPanel.getAttributesPanel();
      attributesPanel.setPanelTitle(DvtBindingResources.getResource("SCATTER_POLAR_GRAPH_PANEL_MARKERS_TITLE"));        
      attributesPanel.setInstructionText(0,DvtBindingResources.getResource("SCATTER_POLAR_GRAPH_PANEL_MARKER_TYPE_INSTRUCTION"));
    }
      return nameValueAttributesPanel;
  }


  
  
private ScatterAttributesPanel getScatterAttributesPanel()
  {
    ScatterAttributesPanel sap = null;
    NameValueAttributesPanel nva = getNameValueAttributesPanel();
    if ( nva != null)  
    {
      AttributesPanel ap = nva.getAttributesPanel();
      if (ap instanceof ScatterAttributesPanel)
      {
        sap = (ScatterAttributesPanel)ap;
      }
    }
    return sap;
  }

  
  
  
  
  
  
  /*-
   *Create a non-numeric MembersCombo and add itemstatechanged listener
   * @return MembersCombo
   */
  public MembersCombo createMarkerCombo()
  {
    MembersCombo combo = super.createMembersCombo(null, "value", true, true);          
    combo.addItemListener(this);
    return combo;
  }


  
  
protected void initPanelContent()
  {   
    // Set values for combos that exist
    updateInitialComboValues();    
  }
  
  protected void updateInitialComboValues()
  {
    // Make sure we've got a handle    
    PickNameValuePanel pickNameValuePanel = getNameValuePanel();
    if ( pickNameValuePanel == null )
    {
      return;
    }
    
    PickValuePanel pickValuePanelName = pickNameValuePanel.getPickValuePanel(0);
    PickValuePanel pickValuePanelValue = pickNameValuePanel.getPickValuePanel(1);
    
    // X and Y data points selected
    if (!isNameValuePair())
    {
      MembersCombo xAxis = (MembersCombo)pickValuePanelName.getComboBox();
      MembersCombo yAxis = (MembersCombo)pickValuePanelValue.getComboBox();           
      
      ItemContext itemContext = getXAxisDataPoint();
      if ( itemContext != null )
      {
        xAxis.setItem(itemContext.getItem());
        xAxis.setSelectedItem(itemContext.getName());
      }
 
      itemContext = getYAxisDataPoint();
      if ( itemContext != null )
      {
        yAxis.setItem(itemContext.getItem());
        yAxis.setSelectedItem(itemContext.getName());
      }
    }
    else
    {     
      MembersCombo nameCombo = (MembersCombo)pickValuePanelName.getComboBox();      
      MembersCombo valueCombo = (MembersCombo)pickValuePanelValue.getComboBox(); 
      
      Edge edge = getDataPointEdge();      
      nameCombo.setItem(edge.getDataItem());      
      String qualifier = edge.getDataItem().getAttribute("qualifier");
      // The selection is cleared first, so a missing attribute leaves the combo empty instead of
      // keeping a stale choice.
      nameCombo.setSelectedIndex(-1);
      if (qualifier != null)
      {
        nameCombo.setSelectedItem(qualifier);        
      }
      
      valueCombo.setItem(edge.getDataItem());
      String value = edge.getDataItem().getAttribute("value");
      valueCombo.setSelectedIndex(-1);
      if (value != null)
      {
        valueCombo.setSelectedItem(value);   
      }
    }    
 
  }

  protected String getSameValuesError()
  {
    String error = null;

    // all combos
    List <JComboBox>combos = getAllCombos(); 
    if ((combos != null))
    {
      for(int i=0; i< combos.size();i++)
      {
        if (((MembersCombo)combos.get(i)).getError() != null)
        {
          error = ((MembersCombo)combos.get(i)).getError();
          break;
        }
      }      
    }
    return error;  
  }

protected List<JComboBox>getAllCombos()
  {
    List<JComboBox> combos = new ArrayList<JComboBox>(2);
    //X and Y data points
    PickNameValuePanel pickNameValuePanel = getNameValuePanel();   
    // Unlike the other methods, this has no null check on the name/value panel.
    PickValuePanel pickValuePanelName = pickNameValuePanel.getPickValuePanel(0);
    PickValuePanel pickValuePanelValue = pickNameValuePanel.getPickValuePanel(1);
    MembersCombo xAxis = (MembersCombo)pickValuePanelName.getComboBox();
    MembersCombo yAxis = (MembersCombo)pickValuePanelValue.getComboBox();   

    combos.add(xAxis);
    combos.add(yAxis);
    
    // Mark Color and Shape if applicable
    ScatterAttributesPanel sap = getScatterAttributesPanel();
    if (sap != null)
    {
      MembersCombo shapes = sap.getShapesCombo();
      MembersCombo colors = sap.getColorsCombo();
      if  (shapes != null)
      {
        combos.add(shapes);
      }
      if  (colors != null)
      {
        combos.add(colors);
      }
    }
    return combos;
  }
  
  
  
  
  /*-
   * For scatter graphs it is very important that we make sure that the user can not
   * use the same value in more than 1 selector.
   */
  protected void initComboValidator()
  {
    @SuppressWarnings({"unchecked"})
    Hashtable comboHash = new Hashtable();
    ComboSelectionValidator validator = getComboValidator();
   
    String message=DvtBindingResources.getResource("MEMBERS_COMBO_VALIDATION_MSG");    
   
   
    //X and Y Axis datapoints
    PickNameValuePanel pickNameValuePanel = getNameValuePanel();
    if (pickNameValuePanel == null)
    {
      return;
    }
    PickValuePanel pickValuePanelName = pickNameValuePanel.getPickValuePanel(0);
    PickValuePanel pickValuePanelValue = pickNameValuePanel.getPickValuePanel(1);
    
    comboHash.put (pickValuePanelName.getComboBox(), message);
    comboHash.put (pickValuePanelValue.getComboBox(), message);


    // Mark Color and Shape if applicable
    ScatterAttributesPanel sap = getScatterAttributesPanel();
    if (sap != null)
    {
      MembersCombo shapes = sap.getShapesCombo();
      MembersCombo colors = sap.getColorsCombo();
      if  (shapes != null)
      {
        comboHash.put(shapes, message);
      }
      if  (colors != null)
      {
        comboHash.put(colors, message);
      }
    }


    // An existing validator is reused and reloaded, so callers holding a reference to it keep a
    // valid one.
    if (validator == null)
    {
      //create initial object
      validator = new ComboSelectionValidator(comboHash);
    }
    else
    {
      //initialize the model
      validator.initializeHashtable(comboHash);
    }

    // Add the listener
    addComboSelectionChangeListener( validator);

    // Used to double check
    setComboValidator(validator);
  }


  /**
   * @param validator the validator to set
   */
  protected void setComboValidator(ComboSelectionValidator validator) {
    this.m_comboValidator = validator;
  }


  /**
   * @return the validator
   */
  public ComboSelectionValidator getComboValidator() {
    return m_comboValidator;
  }
    
 
  /*-
   * Make sure that the pick name value panel is visible and the instruction label is hidden
   */
  protected void initPickNameValuePanel(NameValueAttributesPanel nameValueAttributesPanel)
  {
    nameValueAttributesPanel.getPickNameValuePanel().setVisible(true);    
    nameValueAttributesPanel.getInstructionLabel().setVisible(false);    
  }
    
   
  
  
  
  
  /*
   *  Add the value panel for scatter graph
   */
  protected void addXYAxisValuePanel( )
  {   
    NameValueAttributesPanel nameValueAttributesPanel = getNameValueAttributesPanel();       
    
    if (nameValueAttributesPanel != null)
    {
      // The panel is built only once but is added again on every call.
      if ( m_xyAxisValuePanel == null)
      { 
        m_xyAxisValuePanel = makeXYAxisValuePanel(nameValueAttributesPanel);
      }
      GridBagConstraints gridBagConstraints = nameValueAttributesPanel.getDefaultConstraints();      
      // Index 1 places the value panel second within the name/value attributes panel.
      nameValueAttributesPanel.add(m_xyAxisValuePanel, gridBagConstraints,1);
    }
  }
  
  /*-
   * Grab the appropriate String name for the X axis value
   */
  protected String getXAxisValueLabel()
  {
    return DvtBindingResources.getResource("SCATTER_POLAR_GRAPH_PANEL_X_AXIS_VALUE");
  }

  /*-
   * Grab appropriate String name for the Y axis value
   */
  protected String getYAxisValueLabel()
  {
    return DvtBindingResources.getResource("SCATTER_POLAR_GRAPH_PANEL_Y_AXIS_VALUE");
  }

  /*-
   * Grab appropriate string name for the X axis data point
   */
  protected String getXAxisDataPointLabel()
  {
    return DvtBindingResources.getResource("SCATTER_POLAR_GRAPH_PANEL_X_AXIS_DATAPOINT");
  }

  /*-
   * Grab the appropriate String name for the Y axis data point
   */
  protected String getYAxisDataPointLabel()
  {
    return DvtBindingResources.getResource("SCATTER_POLAR_GRAPH_PANEL_Y_AXIS_DATAPOINT");
  }


protected String getSeriesEdgeLabel()
  {
    return DvtBindingResources.getResource("SCATTER_POLAR_GRAPH_PANEL_MARKER_TYPE");
  }

protected String getGroupEdgeLabel()
  {
    return DvtBindingResources.getResource("SCATTER_POLAR_GRAPH_PANEL_MARKER_TOOLTIP");
  }


  /*-
   *Create a value panel that contains two rows for X and Y
   */
  protected JPanel makeXYAxisValuePanel(NameValueAttributesPanel nameValueAttributesPanel)
  {
    JPanel jPanel = new JPanel ();
    
    jPanel.setLayout(new BoxLayout (jPanel,  BoxLayout.Y_AXIS)); 
        
    ArrayList<EditValuePanel> listEditValuePanelsDataItemItems = new ArrayList<EditValuePanel>();
    
    //create the X and Y value panels
    EditValuePanel editValuePanelX = new EditValuePanel();
    GuiUtils.initializeLabel(editValuePanelX.getLabel(), getXAxisValueLabel(), editValuePanelX.getTextField());
    editValuePanelX.getTextField().setName(getXAxisValueLabel());    
    listEditValuePanelsDataItemItems.add(editValuePanelX);
    editValuePanelX.initialize();
    jPanel.add ( editValuePanelX);
    
    EditValuePanel editValuePanelY = new EditValuePanel();    
    GuiUtils.initializeLabel(editValuePanelY.getLabel(), getYAxisValueLabel(), editValuePanelY.getTextField());
    editValuePanelY.getTextField().setName(getYAxisValueLabel());    
    // Add to local list to keep track of the 2 panels
    listEditValuePanelsDataItemItems.add(editValuePanelY);

    // Add list to control so when other functions are called it has access to Items
    setDataItemItemsPanels( listEditValuePanelsDataItemItems);


    editValuePanelY.initialize();
    jPanel.add ( editValuePanelY);

    // Store tthe value labels
    m_xyValueLabels.add(editValuePanelX.getLabel());
    m_xyValueLabels.add(editValuePanelY.getLabel());
    
    return jPanel;
    
  }


  /*-
 * Returns the X Axis data point
 * This may be null, for instance if not initialized from the UI
 * @return
 */
protected Item getXAxisDataItem()
  {
    return m_xAxisDataItem;
  }


  /*-
   * Returns the Y Axis data point.
   * May be null if not initialized from the UI
   * @return
   */
  protected Item getYAxisDataItem()
  {
    return m_yAxisDataItem;
  }


  
  
protected int getFirstDataItemIndex()
  {
    return m_firstDataIndex;
  }


  
  
  
  /*-
     * Show hide the panels for this graph.  The combos and labels are updated for the data shape;
     * if Name Value Pairs is selected we show the value panel and the instruction label,
     * otherwise we hide them.
     */
    protected void showHideComponents(boolean bIsNameValuePair)
    {       
                
      // Switch back to default with new names X,Y if need    
      PickNameValuePanel pickNameValuePanel = getNameValuePanel();
      if (pickNameValuePanel != null)
      {       
        // Combos are rebuilt before the visibility change and alignment, so the label widths are
        // measured on the new labels.
        updateAttrCombosAndLabels(bIsNameValuePair);
        
        pickNameValuePanel.setVisible(true);
        
        if (bIsNameValuePair)
        {
          // This assumes addXYAxisValuePanel has already created the panel; otherwise it throws a
          // NullPointerException.
          m_xyAxisValuePanel.setVisible(true);
          getNameValueAttributesPanel().getInstructionLabel().setVisible(true);
        }
        else
        {       
          m_xyAxisValuePanel.setVisible(false);          
          getNameValueAttributesPanel().getInstructionLabel().setVisible(false);
        }
        
        alignComponents();
      }
      
    }
    
      @Override
    protected void handleDataShape()
    {
        super.handleDataShape();
      
        NameValueAttributesPanel nameValueAttributesPanel = getNameValueAttributesPanel();
        if (nameValueAttributesPanel != null)
        {
            // Data values are not allowed for these graphs
            nameValueAttributesPanel.updateDataValueAllowed(false);
        }
    }

  
    
 /*-
  * The 1st edge will always be the X axis dataPoint
  * @return
  */
 protected ItemContext getXAxisDataPoint()
 {
   ItemContext itemContext = null;
   List<ItemContext> listNumericItems = getNumericItems();
   if ((listNumericItems != null) &&
       listNumericItems.size() > 0)
   {
     itemContext = listNumericItems.get(0);
   }
   return itemContext;
 }

  
    




public void itemStateChanged(ItemEvent e)
  {   
    super.itemStateChanged(e);
    updateAttributeTable();
  }


/*-
 * The 2nd edge will always be the Y axis dataPoint
 * @return
 */
 protected ItemContext getYAxisDataPoint()
{
  ItemContext itemContext = null;
  List<ItemContext> listNumericItems = getNumericItems();
  if ((listNumericItems != null) &&
      (listNumericItems.size() > 1))
  {
    itemContext = listNumericItems.get(1);
  }
  return itemContext;
}





protected void updateAttrCombosAndLabels(boolean bIsNameValuePair) {
    // Make sure we've got a handle    
      PickNameValuePanel pickNameValuePanel = getNameValuePanel();
      if ( pickNameValuePanel != null)
      {
          PickValuePanel pickValuePanelName = pickNameValuePanel.getPickValuePanel(0);
          PickValuePanel pickValuePanelValue = pickNameValuePanel.getPickValuePanel(1);
          
          // If it is NVP switch to a non-numeric picker and change name
          if (bIsNameValuePair)
          {
            // Create Appropriate Non-Numeric Combo
            MembersCombo nonNumericNameCombo = createNonNumericMembersCombo(getDataPointEdge().getDataItem(),
                                                                            "qualifier", true, false);
            pickValuePanelName.setComboBox(nonNumericNameCombo);
                    
            GuiUtils.initializeLabel(pickValuePanelName.getLabel(), DvtBindingResources.getResource("HIER_DATA_VALUES_NVP_NAME_ATTRIBUTE"), nonNumericNameCombo); 
            
            pickValuePanelName.getComboBox().addItemListener(this);    
    
            // Create the value combo
            MembersCombo nonNumericObsValueCombo = createDataCombo(getDataPointEdge().getDataItem(), "value", true, false);
            pickValuePanelValue.setComboBox(nonNumericObsValueCombo);
            
            GuiUtils.initializeLabel(pickValuePanelValue.getLabel(), DvtBindingResources.getResource("HIER_DATA_VALUES_NVP_VALUE_ATTRIBUTE"), nonNumericObsValueCombo);
            
            pickValuePanelValue.getComboBox().addItemListener(this);
          }
          else
          {
            // Create the X and Y data point combos
            MembersCombo nonNumericNameCombo = createDataCombo(null, "value", false, false);
            pickValuePanelName.setComboBox(nonNumericNameCombo);         
             
            GuiUtils.initializeLabel(pickValuePanelName.getLabel(), getXAxisDataPointLabel(), nonNumericNameCombo);                 
            
            pickValuePanelName.getComboBox().addItemListener(this);    
    
            MembersCombo nonNumericObsValueCombo = createDataCombo(null, "value", false, false);
            pickValuePanelValue.setComboBox(nonNumericObsValueCombo);
                      
            GuiUtils.initializeLabel(pickValuePanelValue.getLabel(), getYAxisDataPointLabel(), nonNumericObsValueCombo);                 
          
            pickValuePanelValue.getComboBox().addItemListener(this);    
          }
      }
  }

                
    // Align the components to appear uniform[across the panel
    protected void alignComponents()
    {      
     // If it is NVP add the labels for the lower panel otherwhise use the Value Panel labels
      List labelList = getLabelList(isNameValuePair());
      GuiUtils.updateComponentWidth(labelList);
    }
      
    @SuppressWarnings({"unchecked"})
    protected List getLabelList(boolean isNameValuePair)
    {
        // If it is NVP add the labels for the lower panel otherwhise use the Value Panel labels
        PickNameValuePanel pickNameValuePanel = getNameValuePanel();
        // The panel's own label list is returned and extended in place, so each call may add
        // labels to it again.
        List labelList = pickNameValuePanel.getLabels();

        if (isNameValuePair && (m_xyValueLabels !=null) )
        {
            for(int i=0; i< m_xyValueLabels.size(); i++)
            {
                labelList.add(m_xyValueLabels.get(i));
            }
        }
        // Add all the labels from the attributePanel in NameValueAttributesPanel
        NameValueAttributesPanel panel = getNameValueAttributesPanel();
        if ( panel != null)
        {
                AttributesPanel ap = panel.getAttributesPanel();
                labelList.addAll(ap.getLabels());
        }
        return labelList;
    }
    


public void handleDelete(Object objSource, PickValuesRowPanel rowPanel, PickValuesRowPanelItem rowPanelItem)
  {
    // If it is the MembersCombo do nothing
    if (objSource instanceof JComboBox)
    {
      return;
    }
    // Otherwise do what super does
    super.handleDelete(objSource, rowPanel, rowPanelItem);
  }

  
  
  
@Override
public ItemContext handleNewItem(Object objSource, PickValuesRowPanel rowPanel, int index, AttributeDefinition attrDef)
  {
          
    Edge edge;
    boolean bAddItemList = true;
    boolean isDataPoint = true;
    ItemContext itemContext = null;
    String itemName=attrDef.getName();
    boolean isItemNumeric = true;
    
    edge = getGroupEdge();
    if (objSource instanceof MembersCombo)
    {
      // For a MembersCombo source, the passed index is replaced by the combo's slot: 0 for the X
      // or name combo, 1 for the Y or value combo, -1 for any other combo.
      index = getIndex((MembersCombo)objSource);
    }

    // Any combo source writes directly to a data point slot as a numeric data point on the group
    // edge; row-panel sources go through the superclass logic.
    if (objSource instanceof JComboBox)
    {
      Item item = createOrUpdateItem(index, itemName);
      itemContext = new ItemContext(itemName, item, edge, attrDef, isItemNumeric, isDataPoint);      
    }
    else
    {
      itemContext = super.handleNewItem(objSource, rowPanel, index, attrDef);
    }    
    
    return itemContext;

  }

  
  protected void updateMembersCombo()
  {   

    // Make sure we've got a handle
    PickNameValuePanel pickNameValuePanel = getNameValuePanel();
    if (pickNameValuePanel != null)
    {    
      PickValuePanel pickValuePanelName = pickNameValuePanel.getPickValuePanel(0);
      MembersCombo membersComboName = (MembersCombo)pickValuePanelName.getComboBox();
      if (membersComboName != null)
      {
        String filterType=membersComboName.getFilterType();
        membersComboName.updateModel(updateGraphAttributeList(),filterType);
      }

      PickValuePanel pickValuePanelValue = pickNameValuePanel.getPickValuePanel(1);
      MembersCombo membersComboValue = (MembersCombo)pickValuePanelValue.getComboBox();   
      if (membersComboValue != null)
      {
        String filterType=membersComboValue.getFilterType();
        membersComboValue.updateModel(updateGraphAttributeList(),filterType);
      }
    }
  }
  
   

   /*-
    * This routine sets the item name on the datapoint slot at the given index.
    * If there are no datapoint slots yet for the datapoints node the slots
    * will be created first.
    */
   protected Item createOrUpdateItem(int index, String itemName)
   {
     Item item = null;
     int nrOfDataItems = 0;
     DvtBaseElementObject parent = getDataItem();
     nrOfDataItems = parent.getChildNodes().getLength();
     // On first use the data item has no children, so two blank slots are created; this lets index
     // 1 (Y) be written before index 0 (X).
     if (nrOfDataItems == 0)
     {
       // Create the empty datapoint slots
       createEmptyDataItemSlots();
       nrOfDataItems = parent.getChildNodes().getLength();       
     }

     // use this routine for dataPoints 1 and 2 (index 0 and 1)
     List<Item> dataItemList = getDataItem().getItems();
     // index must be 0 (X) or 1 (Y); getIndex returns -1 for a combo it does not recognise, and
     // get(-1) would throw IndexOutOfBoundsException.
     item = dataItemList.get(index);
     item.setAttribute("value", itemName);
     return item;
   }

  
  
   /*-
    * Create the empty datapoint slots
    */
   protected void createEmptyDataItemSlots()
   {
     // Exactly two slots are created, one for the X data point and one for the Y data point.
     for(int i=0; i<2 ; i++)
     {
       // leave the default value blank for now
       createItem(getDataItem(), "", null);

     }
   }
  

  
  
  protected PickValuesRowPanel initRowPanel(AttributesPanel parent, int id, 
                                            Edge edge, List<ItemContext> listItems, String label)
  {
    return initRowPanel(parent, id, edge, listItems, label, false);    
  }

  
  /*-
   * Return the index associated with the current MembersCombo
   * @param membersCombo
   * @return
   */
  protected int getIndex(MembersCombo membersCombo)
  {

    int nIndex = -1;
    if (membersCombo != null )
    {
      // Make sure we've got a handle    
        PickNameValuePanel pickNameValuePanel = getNameValuePanel();
        if ( pickNameValuePanel != null)
        {
          PickValuePanel pickValuePanelName = pickNameValuePanel.getPickValuePanel(0);
          PickValuePanel pickValuePanelValue = pickNameValuePanel.getPickValuePanel(1);
          if (( pickValuePanelName !=null) && 
              (pickValuePanelValue != null) )
          {
            if (membersCombo == pickValuePanelName.getComboBox())
            {
              nIndex = 0;
            }
            else if (membersCombo == pickValuePanelValue.getComboBox())
            {
              nIndex = 1;
            }
          }
        }
    }
    return nIndex;
  }



  
  
  
  
  
  

  
  
  
  
  
  
  
  
  
  
@Override
  protected Item addItem(DvtBaseElementObject parent, String strItemName, int nIndex, List<ItemContext> listItems)
  { 
    // Identity comparison: only the exact data point edge object gets the positional insert, and
    // every other parent goes to the superclass logic.
    if (getDataPointEdge() == parent)
    {
      //Note the added item will be added before the data item or the node at nIndex, whichever comes first
      Element elementBefore = null;
      Element dataItem = getDataItem().getElement();
      
      NodeList children = parent.getChildNodes();
      if (children != null)
      {
          for (int nChild = 0; nChild < children.getLength(); nChild++)
          {
            Node nodeChild = children.item(nChild);
            // The new item goes before the first child that is either the data item element or
            // sits at position nIndex, whichever comes first; if neither is found, elementBefore
            // stays null and addItem receives null as the node to insert before.
            if (nodeChild == dataItem || nChild == nIndex)
            {
              if (nodeChild instanceof Element)
              {
                elementBefore = (Element)nodeChild;  
              }
              break;  
            }                      
          }    
      }
      return addItem(parent, strItemName, elementBefore);
    }
    
    return super.addItem(parent, strItemName, nIndex, listItems);

  }


  

  
  
  
  
  
protected String getInstructionText()
  {
    return DvtBindingResources.getResource("GRAPH_SCATTER_DIALOG_DESC");
  }
  

  
  
  

@Override
protected   void handleNewItems(EditValuePanel editValuePanel)
  {
    super.handleNewItems(editValuePanel);                
  }


protected void handleNewItems(Object objSource, PickValuesRowPanel rowPanel, List listItems)
  {
    super.handleNewItems(objSource, rowPanel, listItems);                       
  }


  
  
  
  /*-
   *Return a valid edit value panel according to position 0, 1, or 2
   */
  protected EditValuePanel getEditValuePanel(int nEditValuePanel)
  {   
    EditValuePanel  editValuePanel = null;
    List<EditValuePanel> listEditValuePanelsDataItemItems = getDataItemItemsPanels();
    if (listEditValuePanelsDataItemItems!=null)
    {
      int nSize = listEditValuePanelsDataItemItems.size();
      switch(nEditValuePanel)
      {
        case EDIT_VALUE_PANELX:
        // EDIT_VALUE_PANEL_SIZE is accepted here, but makeXYAxisValuePanel registers only two
        // panels, so index 2 passes the size check only if more panels are set through
        // setDataItemItemsPanels; any other index falls through to default and yields null.
        case EDIT_VALUE_PANELY:
        case EDIT_VALUE_PANEL_SIZE:
           // When the index is not below the list size, control falls through into default and the
           // method returns null instead of throwing.
           if (nEditValuePanel < nSize)
          {
            editValuePanel = listEditValuePanelsDataItemItems.get(nEditValuePanel);
            break;
          }            
          default:
          {
            break;
          }
      }
    }
    return  editValuePanel;
  }




  protected void resetXYAxis()
  {
    PickNameValuePanel pickNameValuePanel = getNameValuePanel();
    if (pickNameValuePanel == null)
    {
      return;
    }
    PickValuePanel pickValuePanelName = pickNameValuePanel.getPickValuePanel(0);
    PickValuePanel pickValuePanelValue = pickNameValuePanel.getPickValuePanel(1);
    
    MembersCombo xAxis = (MembersCombo)pickValuePanelName.getComboBox();
    MembersCombo yAxis = (MembersCombo)pickValuePanelValue.getComboBox();         
    
    xAxis.setSelectedIndex(-1);
    yAxis.setSelectedIndex(-1);
    
    EditValuePanel xValuePanel = getEditValuePanel(EDIT_VALUE_PANELX);
    if (xValuePanel != null)
    {
      xValuePanel.getTextField().setText(null);
    }
    EditValuePanel yValuePanel = getEditValuePanel(EDIT_VALUE_PANELY);
    if (yValuePanel != null)
    {
      yValuePanel.getTextField().setText(null);
    }
    
  }
  
  
  
  class GraphBindingPanelListener implements ItemListChangeListener
  {
    public void addPerformed(AddPerformedEvent addPerformedEvent)
    {
      if (addPerformedEvent != null)
      {
        // Both branches are empty, so add and delete events currently have no effect.
        if (!(addPerformedEvent.getSource() instanceof MembersCombo))
        {
        }
      }
    }

    public void deletePerformed(DeletePerformedEvent deletePerformedEvent)
    {
      if (deletePerformedEvent != null)
      {
        if (!(deletePerformedEvent.getSource() instanceof MembersCombo))
        {
        }
      }
    }
  }



  /*-
   * Listener for changes to Data Shape
   */
  class ChangeDataShapeListener extends AttributesPanelEventAdapter
  {                      
      public void dataShapeChangePerformed( DataShapeChangePerformedEvent dataShapeChangePerformedEvent)
      {
        Object object = dataShapeChangePerformedEvent.getSource();
          if ( (object != null) && (object instanceof AttributesPanel))
          {
            AttributesPanel  attrPanel = (AttributesPanel)object;
            int shape = attrPanel.getAttributesPanelModel().getDataShape();
            // shape 1 is the name/value pair shape
            boolean isNameValuePair = (shape == 1);
            
            // The X/Y combos and value fields are cleared before the combos are rebuilt, so a
            // previous selection is not carried over into the new shape.
            resetXYAxis();

            // show/hid components and chnage data shape
            showHideComponents(isNameValuePair);    
            
            // Need to remove and reinitialize validated combos since fields may have changed
            removeComboSelectionChangeListener(getComboValidator());
            initComboValidator();
          }
      }
  }

  private int m_firstDataIndex = -1;

  
  public Element getGraphNode()
  {
    if (m_graphNode == null)
    {
      Element root = (Element) getBindingUiContext().get("RootNode");
      if (root != null)
      {
        // When the root is itself the scatter graph there is no parent node; otherwise the graph
        // is looked up as a child of the root. The result is cached after the first success, and a
        // null result is retried on the next call.
        if ("scatterGraph".equals(root.getLocalName()))
        {
          m_parentNode = null;
          m_graphNode = root;
        }
        else
        {
          m_parentNode = root;
          Node childNode =  findChildNode(m_parentNode, "scatterGraph");
          if (childNode instanceof Element)
          {
            m_graphNode =  (Element)childNode;
          }
        }
        
      }
    }
    return m_graphNode;
  }


  
  private Element getParentNode()
  {
    return m_parentNode;
  }


  /**
   * Refresh the series items in the table and the member combos
   */
  public void refreshMarkerTypes()
  {
    // Recreate the list of edge items
    List<ItemContext> seriesItems = new ArrayList<ItemContext>();
    
    addExistingItems(seriesItems, getSeriesEdge());
    
    // remove items that have no name
    for(int i=seriesItems.size()-1; i>=0; i--) {
       ItemContext item = seriesItems.get(i);
       if( item.getName() == null ) {
           seriesItems.remove(item);
           getSeriesEdge().removeChild(getSeriesEdge().getChildNodes().item(i));
       }
    }
    setSeriesItems(seriesItems);
    getSeriesEdgePanel().getPickValuesRowPanelModel().setPickValuesRowPanelItems(getFilteredItems(getSeriesItems(), getSeriesEdgePanel(),false));
    getSeriesEdgePanel().update(0);
    
    updateAttributeTable();
    updateGraphAttributeList();
}

  public Edge getSeriesEdge()
  {    
    return super.getSeriesEdge();
  }


  
  
  

    @Override
  public boolean alwaysForceTreatAsText() {
    return true;
  }

  //Contains label elements for ValuePanel.
  protected List m_xyValueLabels=new ArrayList(2);
  protected JPanel m_xyAxisValuePanel;
  
  protected ComboSelectionValidator m_comboValidator;

  //X and Y dataitems to be populated when dataItem created 
  protected Item m_xAxisDataItem=null;
  protected Item m_yAxisDataItem=null;
  
  // Constants use to get the Data Item Panels values
  protected static final int EDIT_VALUE_PANELX = 0;
  protected static final int EDIT_VALUE_PANELY = 1;
  protected static final int EDIT_VALUE_PANEL_SIZE = 2;
  
  protected Element m_graphNode = null;
  protected Element m_parentNode = null;
 
}
