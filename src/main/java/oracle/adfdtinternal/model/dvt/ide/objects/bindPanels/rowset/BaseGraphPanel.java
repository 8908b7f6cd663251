package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.KeyboardFocusManager;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.dvt.objects.ItemContainerUtils;
import oracle.adfdt.model.log.LogUtil;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.MembersCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.MembersPanelMenu;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.GraphAttributeList;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.AttributeLabelTable;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.AttributesPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.AttributesPanelEventAdapter;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.EditValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.EditValuePanelEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.EditValuePanelListener;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.ItemAccess;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.NameValueAttributesPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickNameValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelItem;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelModel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.AddPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.ComboSelectionChangedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DataShapeChangePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DataShapeChangeRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DeletePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.MovePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.PivotPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.SwapPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.SwapRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.TreatAsTextPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.ewt.pivot.PagingPivotEvent;
import oracle.binding.meta.AttributeDefinition;
import oracle.dss.util.gui.layout.PagingComponent;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base panel for editing a graph binding with series and group edges.
 */
public abstract class BaseGraphPanel extends BaseGraph
  implements EditValuePanelListener, ItemListener
{
  /**
   * Ascending sort order value
   */
  public static final int PICKVALUESROWPANEL_ASCENDING = 0;
  /**
   * Descending sort order value
   */
  public static final int PICKVALUESROWPANEL_DESCENDING = 1;

  /* -------------------------------------------------------------- */
  /**
   * Constructor.
   */
  public BaseGraphPanel(ControlBinding controlBinding)
  { super(controlBinding);
  }

  /*
   * clear the contents
   */
  public void clear()
  {
    if ( getControlBinding().getIteratorBinding() != null)
    {
      // make property pane contents editable
      GuiUtils.setEnabled(this, true);
    }
    
    // delete all series items
    clearEdge(0);
    // delete all groups items
    clearEdge(1);
    // clear attribute table
    updateAttributeTable();
  } 
  
  /**
   * delete all items on an edge and update the GUI
   * @param nEdge edge
   */
  protected void clearEdge(int nEdge)
  {
    PickValuesRowPanel pickValuesRowPanel = null;
    List<ItemContext> listContext = null;
    
    switch( nEdge)
    {
    case 0:
      pickValuesRowPanel = getSeriesEdgePanel();
      listContext = getSeriesItems();
      break;
    case 1:
      pickValuesRowPanel = getGroupEdgePanel();
      listContext = getGroupItems();
      break;
    }
    
    ItemContext itemContext = null;
    PickValuesRowPanelItem pickValuesRowPanelItem = null;
    
    DeletePerformedEvent deletePerformedEvent = null;
    
    // delete items in reverse order of displayed
    if ( listContext != null)
    {
      // Items are deleted from the end. Each deletion removes entries from the lists, so a
      // front-to-back walk by index would skip items.
      for (int nIndex = listContext.size() - 1; nIndex >= 0; nIndex--)
      {
        itemContext = listContext.get( nIndex);
        if ( itemContext != null && itemContext.getName() != null && itemContext.getName().length() > 0)
        {
          // Listeners are told about the delete before it is applied, in the same order used for
          // combo deselection.
          deletePerformedEvent = new DeletePerformedEvent( itemContext.getName());
          // notify the item list listeners
          fireDeletePerformed(deletePerformedEvent);
          
          pickValuesRowPanelItem = findRowPanelItem( pickValuesRowPanel, itemContext.getName());
          handleDelete( null, pickValuesRowPanel, pickValuesRowPanelItem);
        }
      }
      // This clears any entries that were left behind, such as unnamed items that the loop skips.
      listContext.clear();
    }
  }
  
  
  /**
   * Get a value that indicates if the pick value panels should be shown in ascending order or
   * descending order
   * @return ascending or descending order
   */
  public int getPickValuesRowPanelsOrder()
  {
    return m_nPickValuesRowPanelsOrder;
  }

  /**
   * Set a value that indicates if the pick value panels should be shown in ascending order or
   * descending order
   * @param nPickValuesRowPanelsOrder ascending or descending order
   */
  public void setPickValuesRowPanelsOrder(int nPickValuesRowPanelsOrder)
  {
    m_nPickValuesRowPanelsOrder = nPickValuesRowPanelsOrder;
  }
  
  /*------------------------------------------------------------
   * Implementation of the EditValuePanelListener interface
   */

  /*
   * Invoked when the item on EditValuePanel has been updated.
   * @param editValuePanelEvent described below.
   */
  public void itemStateChanged(EditValuePanelEvent editValuePanelEvent)
  {
    // if it is an event from an EditValuePanel
    if (editValuePanelEvent != null)
    {
      Object objSource = editValuePanelEvent.getSource();
      if (objSource instanceof EditValuePanel)
      {
        // handle the changed on the panel
        handleNewItems((EditValuePanel)objSource);
      }
    }
  }

  /* -------------------------------------------------------------- */
  /**
   * Sets the EditValuePanels used to add new series/group/data items
   * @param listEditValuePanelsDataItemItems list of EditValuePanels
   */
  public void setDataItemItemsPanels(List<EditValuePanel> listEditValuePanelsDataItemItems)
  {
    // if the list is already defined
    if ( m_listEditValuePanelsDataItemItems != null)
    {
      // Listeners are removed from the old panels before the new list is registered. Otherwise a
      // panel present in both lists would notify twice.
      Iterator iterator = m_listEditValuePanelsDataItemItems.iterator();
      if (iterator != null)
      {
        EditValuePanel editValuePanel = null;
        
        // while we have entries in the iterator
        while ( iterator.hasNext() )
        {
          // get the current item from the iterator 
          editValuePanel = (EditValuePanel) iterator.next();
          // remove the listener, so that we will no longer receive notifications...
          editValuePanel.removeEditValuePanelListener(this);
        }
      }
    }
    // save the members
    m_listEditValuePanelsDataItemItems = listEditValuePanelsDataItemItems;
    // if the list is defined
    if ( m_listEditValuePanelsDataItemItems != null)
    {
      Iterator iterator = m_listEditValuePanelsDataItemItems.iterator();
      if (iterator != null)
      {
        EditValuePanel editValuePanel = null;
        
        // while we have entries in the iterator
        while ( iterator.hasNext() )
        {
          // get the current item from the iterator 
          editValuePanel = (EditValuePanel) iterator.next();
          // register this object as a listener so that we can receive notifications as more items are
          // added or removed from this list
          editValuePanel.addEditValuePanelListener(this);
          // make the enter key a forward focus traversal key for the text field
          setNewFocusTraversalKeys( editValuePanel.getTextField());
        }
      }
    }
  }  
  
  /**
   * Returns the set of EditValuePanels used to add new series/group/data items
   * @return list of EditValuePanels
   */
  public List<EditValuePanel> getDataItemItemsPanels()
  { return m_listEditValuePanelsDataItemItems;
  }  
  
  /**
   * Re-defines the forward focus traversal keys of the specified component so that
   * they also include ENTER.
   * 
   * @param component TextField used for focus traversal
   */
  protected void setNewFocusTraversalKeys( Component component)
  {
    // First get the original keys (set in the parent)
    Set forwardKeys = getFocusTraversalKeys( KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
    // Make a copy of the set, so we make it editable
    Set newForwardKeys = new HashSet( forwardKeys);
    // Add the KeyStroke to our new set of allowed keys
    newForwardKeys.add( KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0));
    // Make our modified set the new Forward Traversal Key. So that now, VK_ENTER has also
    // been included.
    component.setFocusTraversalKeys( KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
                                     newForwardKeys);
  }    

  /**
   * Returns the name of one of the DataItem item panels.
   * @param nIndex index into list for DataItem item panels list
   * @return resulting name of panel
   */
  public String getDataItemItemsPanelsName( int nIndex)
  { 
    String strName = "";
    
    // get the DataItem item panel list
    List<EditValuePanel> listEditValuePanelsDataItemItems = getDataItemItemsPanels();
    // if list exists and the specified index is within range
    if ( listEditValuePanelsDataItemItems != null && nIndex < listEditValuePanelsDataItemItems.size())
    {
      // get the panel 
      EditValuePanel editValuePanel = listEditValuePanelsDataItemItems.get( nIndex);
      if ( editValuePanel != null)
      {
        // get the name from the panel
        strName = editValuePanel.getName();
      }
    }
    
    return( strName);
  }  
  
  /**
   * Validate the Series Edge and Group Edge items
   * @return error string if any problem, null otherwise
   */
  public String validateSeriesAndGroupsPanels()
  {
    int nValidateState = validateSeriesAndGroups();
    String strError = getValidateStateError( nValidateState);
    
    PickValuesRowPanel pickValuesRowPanelSeries = getSeriesEdgePanel();
    PickValuesRowPanel pickValuesRowPanelGroup = getGroupEdgePanel();
    
    // put the error message in the affected panels
    switch( nValidateState)
    {
    case VALIDATE_STATE_ERROR_SPLIT_EDGES: 
      // if a valid panel, then set the error 
      if ( pickValuesRowPanelSeries != null) pickValuesRowPanelSeries.setError( strError);
      // if a valid panel, then set the error
      if ( pickValuesRowPanelGroup != null) pickValuesRowPanelGroup.setError( strError);
      break;
    case VALIDATE_STATE_ERROR_SPLIT_EDGE_SERIES:
      // if a valid panel, then set the error 
      if ( pickValuesRowPanelSeries != null) pickValuesRowPanelSeries.setError( strError);
      break;
    case VALIDATE_STATE_ERROR_SPLIT_EDGE_GROUPS:
      // if a valid panel, then set the error
      if ( pickValuesRowPanelGroup != null) pickValuesRowPanelGroup.setError( strError);
      break;
    // Non-error states give a null strError, so this branch clears any earlier error text on both
    // panels.
    default:
      // if a valid panel, then set the error 
      if ( pickValuesRowPanelSeries != null) pickValuesRowPanelSeries.setError( strError);
      // if a valid panel, then set the error
      if ( pickValuesRowPanelGroup != null) pickValuesRowPanelGroup.setError( strError);
      break;
    }
    return( strError);
  }
  
  /**
   * Validate the Series Edge and Group Edge items
   * @return the resulting validate state
   */
  public int validateSeriesAndGroups()
  {
    PickValuesRowPanel pickValuesRowPanelSeries = getSeriesEdgePanel();
    PickValuesRowPanel pickValuesRowPanelGroup = getGroupEdgePanel();
    int nValidateState = VALIDATE_STATE_START;
    
    // if two item panels exist
    if ( pickValuesRowPanelSeries != null && pickValuesRowPanelGroup != null) 
    {
      List<PickValuesRowPanelItem> listSeriesItems = pickValuesRowPanelSeries.getPickValuesRowPanelItems();
      List<PickValuesRowPanelItem> listGroupItems = pickValuesRowPanelGroup.getPickValuesRowPanelItems();
      
      PickValuesRowPanelItem pickValuesRowPanelItem = null;
      ItemAccess itemAccess = null;
      boolean bIsDataAttribute = false;
      boolean bPreviousEdgeHasNumeric = false;
  
      // if items defined on the series edge
      if ( listSeriesItems != null && listSeriesItems.size() > 0)
      {
        // process the items
        Iterator<PickValuesRowPanelItem> iterator = listSeriesItems.iterator();
        // while more items to process
        while ( iterator.hasNext() )
        {
          pickValuesRowPanelItem = iterator.next();
          itemAccess = pickValuesRowPanelItem.getItemAccess();
          
          nValidateState = validateItem( nValidateState, itemAccess, false);
          // if an error
          if ( nValidateState == VALIDATE_STATE_ERROR_SPLIT_EDGE)
          {
            // we have an error
            nValidateState = VALIDATE_STATE_ERROR_SPLIT_EDGE_SERIES;
            break;
          }
        }
      }
      
      // if no errors yet for the series edge
      if ( nValidateState != VALIDATE_STATE_ERROR_SPLIT_EDGE_SERIES)
      {
        // true if the series edge has numeric items
        bPreviousEdgeHasNumeric = ( nValidateState == VALIDATE_STATE_NON_NUMERIC_NUMERIC || 
                                    nValidateState == VALIDATE_STATE_NUMERIC_NON_NUMERIC || 
                                    nValidateState == VALIDATE_STATE_NUMERIC);
        // we will start with a valid state
        nValidateState = VALIDATE_STATE_START;
        // if we have group items to process
        if ( listGroupItems != null && listGroupItems.size() > 0)
        {
          // get the iterator
          Iterator<PickValuesRowPanelItem> iterator = listGroupItems.iterator();
          // while more items to process
          while ( iterator.hasNext() )
          {
            pickValuesRowPanelItem = iterator.next();
            itemAccess = pickValuesRowPanelItem.getItemAccess();
            
            nValidateState = validateItem( nValidateState, itemAccess, bPreviousEdgeHasNumeric);
            
            // if an error
            if ( nValidateState == VALIDATE_STATE_ERROR_SPLIT_EDGE)
            {
              // we have an error
              nValidateState = VALIDATE_STATE_ERROR_SPLIT_EDGE_GROUPS;
              break;
            }
            else if ( nValidateState == VALIDATE_STATE_ERROR_SPLIT_EDGES)
            {
              // we have an error
              break;
            }
          }
        }
      }
    }
    
    return( nValidateState);
  }
  
  /**
   * Get the error string associated with the specified validateState parameter
   * @param nValidateState validation state
   * @return error string
   */
  protected String getValidateStateError( int nValidateState)
  {
    String strError = null;
    
    switch( nValidateState)
    {
    case VALIDATE_STATE_ERROR_SPLIT_EDGES: 
      strError = DvtBindingResources.getResource("BASE_GRAPH_PANEL_ERROR_SPLIT_EDGES");
      break;
    case VALIDATE_STATE_ERROR_SPLIT_EDGE:
    case VALIDATE_STATE_ERROR_SPLIT_EDGE_SERIES:
    case VALIDATE_STATE_ERROR_SPLIT_EDGE_GROUPS:
      strError = DvtBindingResources.getResource("BASE_GRAPH_PANEL_ERROR_SPLIT_EDGE");
      break;
    default:
      break;
    }
    return( strError);
  }
  
  /**
   * Validate item for proper sequence of non-numeric or numeric items
   * @param nValidateState validation state
   * @param itemAccess item access reference for the item
   * @param bPreviousEdgeHasNumeric true if the previous edge has numeric items
   * @return the next validation state
   */
  protected int validateItem( int nValidateState, ItemAccess itemAccess, boolean bPreviousEdgeHasNumeric)
  {
    int nOperator = VALIDATE_OP_NON_NUMERIC;

    // determine if the item is treat as numeric or treat as text
    if ( itemAccess != null)
    {
      if ( itemAccess.isNumeric() && itemAccess.isTreatAsText() == false)
      {
        nOperator = VALIDATE_OP_NUMERIC;
      }
    }
    // The rule kept here applies to one edge at a time. Numeric items may appear in one unbroken
    // run, with non-numeric items before or after it. For example, [text, num, text] moves through
    // states 1, 3 and 4 and is valid, while [num, text, num] moves through 2, 4 and then 5, which
    // is a split-edge error. A numeric item is one that is numeric and not treated as text.
    switch( nValidateState)
    {
    case VALIDATE_STATE_START:
      if ( nOperator == VALIDATE_OP_NON_NUMERIC)
      {
        // next state is valid
        nValidateState = VALIDATE_STATE_NON_NUMERIC;
      }
      else if ( nOperator == VALIDATE_OP_NUMERIC)
      {
        // next state is valid
        nValidateState = VALIDATE_STATE_NUMERIC;
        // When the series edge already holds numeric items, the first numeric item on the group
        // edge gives VALIDATE_STATE_ERROR_SPLIT_EDGES. Numeric items may sit on only one of the
        // two edges.
        if ( bPreviousEdgeHasNumeric)
        {
          // if we had a numeric on the previous edge, then we have an error
          nValidateState = VALIDATE_STATE_ERROR_SPLIT_EDGES;
        }
      }
      break;
    case VALIDATE_STATE_NON_NUMERIC:
      if ( nOperator == VALIDATE_OP_NUMERIC)
      {
        // next state is valid
        nValidateState = VALIDATE_STATE_NON_NUMERIC_NUMERIC;
        if ( bPreviousEdgeHasNumeric)
        {
          // if we had a numeric on the previous edge, then we have an error
          nValidateState = VALIDATE_STATE_ERROR_SPLIT_EDGES;
        }
      }
      break;
    case VALIDATE_STATE_NUMERIC:
      if ( nOperator == VALIDATE_OP_NON_NUMERIC)
      {
        // this would be a valid state
        nValidateState = VALIDATE_STATE_NUMERIC_NON_NUMERIC;
      }
      break;
    case VALIDATE_STATE_NON_NUMERIC_NUMERIC:
      if ( nOperator == VALIDATE_OP_NON_NUMERIC)
      {
        // this would be a valid state
        nValidateState = VALIDATE_STATE_NUMERIC_NON_NUMERIC;
      }
      break;
    case VALIDATE_STATE_NUMERIC_NON_NUMERIC:
      // A numeric item after the run of numerics has already been closed by a non-numeric item
      // splits the run. That is an error for this edge, or for both edges if the other edge also
      // had numerics.
      if ( nOperator == VALIDATE_OP_NUMERIC)
      {
        // we have an error
        nValidateState = VALIDATE_STATE_ERROR_SPLIT_EDGE;
        if ( bPreviousEdgeHasNumeric)
        {
          // if we had a numeric on the previous edge, then we have an error
          nValidateState = VALIDATE_STATE_ERROR_SPLIT_EDGES;
        }
      }
      break;
    }
    
    return( nValidateState);
  }
  
  /**
   * Get any duplicate item error message, null if no error
   * @return error message if any, null otherwise
   */
  protected String getDuplicateError()
  {
    String strError = null;
    
    // get the list of combined items
    List listAllItems = getAllItems();
    // if it is valid
    if ( listAllItems != null && listAllItems.isEmpty() == false)
    {
      ItemContext itemContext = null;
      
      // for each item
      for (int nIndex = 0; nIndex < listAllItems.size(); nIndex++)
      {
        // get the item
        itemContext = (ItemContext)listAllItems.get( nIndex);
        // if the item is defined
        if ( itemContext != null)
        {
          // Counts run over both edges, so the same name on the series edge and the group edge is
          // reported as a duplicate. Only the first duplicate name is reported.
          int nItemCount = getItemCount( itemContext.getName());
          // if we have more than one
          if ( nItemCount > 1)
          {
            // we have an error
            strError = DvtBindingResources.getResource("BASE_GRAPH_PANEL_ERROR_DUPLICATE");
            // insert the item name into the error message
            strError = MessageFormat.format( strError, new String[]{ itemContext.getName()});
            break;
          }
        }
      }
    }
    return( strError);
  }

  /*
   * init DataPoint Edge
   */
  protected void initDataPointEdge()
  {
    // default to the series edge for a data point
    setDataPointOnSeries( true);
    // data point is on the series edge unless we find a data item on the
    // group edge
    if ( getGroupEdge().getDataItem() != null)
    {
      setDataPointOnSeries( false);
    }
  }
  
  /*
   * init the panel part containing edges panels and name/values footer
   */
  protected void initPanelContent()
  {}
  /*
   *  Initialize binding panel from the XML 
   */
  protected void initBindingXML()
  {
    // set the data map
    _dataMap = findOrCreateDataMap();

    // get existing series edge item
    setSeriesEdge(  findOrCreateEdge( _dataMap, "series"));

    // get existing group edge item
    setGroupEdge( findOrCreateEdge( _dataMap, "groups"));

    // series item list based on model
    setSeriesItems( new ArrayList<ItemContext>());
    // The edges must be set before their items are loaded, and the data point edge must be decided
    // before the data item is searched for, because findOrCreateDataItem uses getDataPointEdge.
    addExistingItems( getSeriesItems(), getSeriesEdge());

    // group item list based on model
    setGroupItems( new ArrayList<ItemContext>());
    addExistingItems( getGroupItems(), getGroupEdge());

    // init the data point edge
    initDataPointEdge();

    // default to not name-value
    setNameValuePair( false);

    // get exisiting data item
    if (getDataItem() == null)
    {
      setDataItem( findOrCreateDataItem(getDataPointEdge()));
    }

    // name-value if the data item has a value attribute
    if (getDataItem() != null)
    {
      // Name-value mode is on exactly when the data item carries a "value" attribute.
      Object selectedValue = getDataItem().getAttribute("value"); 
      if (selectedValue != null)   
      {
        setNameValuePair( true);
      }
    }
  }

  /**
   * Get numeric items
   * @return list of numeric items
   */
  protected List<ItemContext> getNumericItems()
  {
    ArrayList<ItemContext> arrayListDataItems = new ArrayList<ItemContext>();
    Edge edge = getDataPointEdge();
    List<ItemContext> list = getEdgeItemList( edge);
    // if a list of items is defined
    if ( list != null && list.isEmpty() == false)
    {
      Iterator iterator = list.iterator();
      ItemContext itemContext = null;
      
      // find the numeric items
      while ( iterator.hasNext() )
      {
        itemContext = (ItemContext)iterator.next();
        // if the item should be treat as numeric
        if ( itemContext.isNumeric())
        {
          // add item to list of numerics
          arrayListDataItems.add( itemContext);
        }
      }
    }
    
    return( arrayListDataItems);
    
  }
  
  /**
   * Create a members combo containing the specified attribute type
   * @param item DvtBaseElementObject
   * @param attributeName attribute name
   * @param autoUpdate decides whether the combo automatically update elements and attributes
   * or leave it to the upper layers
   * @param emptyOK add an empty item in the combo
   * @return created attributes combo box
   */
  protected MembersCombo createDataCombo( DvtBaseElementObject item,  String attributeName, boolean autoUpdate, boolean emptyOK) 
  { 
    return new MembersCombo( getAttributeDefinitionList(), item,  attributeName, 2, autoUpdate, emptyOK);
  }
  
  /**
   * Creates members combo containing attributes and have the specified type
   * @param item DvtBaseElementObject
   * @param attributeName attribute name
   * @param autoUpdate decides whether the combo automatically update elements and attributes
   * or leave it to the upper layers
   * @param emptyOK add an empty item in the combo
   * @return members combo
   */
  protected MembersCombo createMembersCombo( DvtBaseElementObject item,  String attributeName, boolean autoUpdate, boolean emptyOK) 
  { 
    return new MembersCombo( getAttributeDefinitionList(), item,  attributeName, 
                             7, autoUpdate, emptyOK);
  }
  
  /**
   * Creates the name attribute combo
   * @return attribute combo
   */
  protected MembersCombo createNameCombo() 
  { 
    Edge edge = getDataPointEdge();
    return createMembersCombo( edge.getDataItem(), "qualifier", true, false);
  }
  
  /**
   * Creates the value attribute combo
   * @return attribute combo 
   */
  protected MembersCombo createValueCombo() 
  { 
    Edge edge = getDataPointEdge();
    return createDataCombo( edge.getDataItem(), "value", true, false); 
  }
  
  /**
   * Creates members combo containing non-numeric attributes
   * @param item DvtBaseElementObject
   * @param attributeName attribute name
   * @param autoUpdate decides whether the combo automatically update elements and attributes
   * or leave it to the upper layers
   * @param emptyOK add an empty item in the combo
   * @return created attributes combo box
   */
  protected MembersCombo createNonNumericMembersCombo( DvtBaseElementObject item,  String attributeName, boolean autoUpdate, boolean emptyOK) 
  {  
    return new MembersCombo( getAttributeDefinitionList(), item,  attributeName, 
                             1, autoUpdate, emptyOK);
  }

  
  /*
   * add the name-value properties panel:
   *    edges
   *    name combo
   *    value combo
   */
  protected NameValueAttributesPanel addNameValuePairsPanel( GridBagConstraints c)
  {
    return( addNameValuePairsPanel( c, PICKVALUESROWPANEL_ASCENDING));
  }
  
  /*
   * add the name-value properties panel:
   *    edges
   *    name combo
   *    value combo
   */
  protected NameValueAttributesPanel addNameValuePairsPanel( GridBagConstraints c,
                                                             int nPickValuesRowPanelOrder)
  {
    // create the NameValueAttributesPanel instance
    NameValueAttributesPanel nameValuePanel = createNameValueAttributesPanel();
    // if built
    if ( nameValuePanel != null)
    {
      // get the AttributesPanel
      AttributesPanel attributesPanel = nameValuePanel.getAttributesPanel();
      // if defined
      if ( attributesPanel != null)
      {
        // set the order 
        attributesPanel.setPickValuesRowPanelsOrder( nPickValuesRowPanelOrder);
      }
    }
    
    add( nameValuePanel, c);
    
    m_edgesPanel = nameValuePanel.getAttributesPanel();
    initEdgesPanel( m_edgesPanel);
    
    // get name value pick panel
    PickNameValuePanel pickNameValuePanel = nameValuePanel.getPickNameValuePanel();
    m_pickNameValuePanel = pickNameValuePanel;

    // name attribute
    PickValuePanel pickValuePanel = pickNameValuePanel.getPickValuePanel( 0);
    m_nameCombo = createNameCombo();
    GuiUtils.initializeLabel( pickValuePanel.getLabel(), 
                              DvtBindingResources.getResource("HIER_DATA_VALUES_NVP_NAME_ATTRIBUTE"), m_nameCombo);
    pickValuePanel.setComboBox( m_nameCombo);
    // listen for combo change
    m_nameCombo.addItemListener( this);
    // value attribute
    pickValuePanel = pickNameValuePanel.getPickValuePanel(1);
    m_valueCombo = createValueCombo();
    GuiUtils.initializeLabel( pickValuePanel.getLabel(), 
                              DvtBindingResources.getResource("HIER_DATA_VALUES_NVP_VALUE_ATTRIBUTE"), m_valueCombo);
    pickValuePanel.setComboBox( m_valueCombo);
    // listen for combo change
    m_valueCombo.addItemListener( this);

    // The name/value pick panel is shown only in name-value mode. The edges panel is always added.
    nameValuePanel.getPickNameValuePanel().setVisible( isNameValuePair());

    nameValuePanel.initialize();
    // pass the selected name attribute on to the attributes panel
    
    Object name = m_nameCombo.getSelectedItem();
    // An empty selection leaves the attributes panel without an edit-data-value name.
    if ( name != null && !"".equals(name))
    {
		nameValuePanel.getAttributesPanel().setEditDataValueAttributeName(name.toString());
    }
    return( nameValuePanel);
  }
  
  /**
   * Create the NameValueAttributesPanel instance
   * @return NameValueAttributesPanel instance
   */
  protected NameValueAttributesPanel createNameValueAttributesPanel()
  {
    return( new NameValueAttributesPanel());
  }

  // *****************************************************************************************
  
  /**
   * Initialize the edges panel
   * @param edgesPanel AtttributesPanel object
   */
  protected void initEdgesPanel( AttributesPanel edgesPanel)
  {
    edgesPanel.addAttributesPanelListener( new AttributesPanelEventAdapter()
    {
      public void swapRequested( SwapRequestedEvent e) {}
      public void swapPerformed( SwapPerformedEvent e) 
      {
        handleSwapEdges();
      }
      public void dataShapeChangeRequested( DataShapeChangeRequestedEvent e){}
      public void dataShapeChangePerformed( DataShapeChangePerformedEvent e)
      {
        handleDataShape();
      }
    });
    if ( getGraphBindingPanel() != null )
    {
      getGraphBindingPanel().addItemListChangeListener( new ItemListChangeListenerAttributeList());
    }
    // init series row panel
    initRowPanel( edgesPanel, 0, getSeriesEdge(), getSeriesItems(), getSeriesEdgeLabel());
    // init group row panel
    initRowPanel( edgesPanel, 1, getGroupEdge(), getGroupItems(), getGroupEdgeLabel());

    // set the swap button label
    JButton button = edgesPanel.getButtonSwap();
    button.setText( getSwapButtonLabel());
  }
  
  /**
   * initialize the row panel for the specified edge
   * @param parent AttributesPanel
   * @param index index of the row panel to initialize
   * @param edge parent Edge of the specified row panel
   * @param itemList item list containing all items 
   * @param label label for the row panel
   */
  protected PickValuesRowPanel initRowPanel( AttributesPanel parent, int index, 
                                             Edge edge, List<ItemContext> itemList, String label)
  {
    return( initRowPanel( parent, index, edge, itemList, label, true));
  }

  /**
   * initialize the row panel for the specified edge
   * @param parent AttributesPanel
   * @param index index of the row panel to initialize
   * @param edge parent Edge of the specified row panel
   * @param itemList item list containing all items 
   * @param label label for the row panel
   * @param bIncludeDataItems true if the data items should be included in the list
   */
  protected PickValuesRowPanel initRowPanel( AttributesPanel parent, int index, 
                                             Edge edge, List<ItemContext> itemList, String label, boolean bIncludeDataItems)
  {
    PickValuesRowPanel rowPanel = parent.getPickValuesRowPanel( index);
    GuiUtils.initializeLabel( rowPanel.getLabel(), label, null); 
    
    String strInstructionText = DvtBindingResources.getResource("BASE_GRAPH_PANEL_INSTRUCTION_TEXT");
    rowPanel.setInstructionText( strInstructionText);
    
    PickValuesRowPanelModel rowPanelModel = rowPanel.getPickValuesRowPanelModel();
    
    rowPanelModel.setEdge( edge);
    
    // When bIncludeDataItems is false, items whose parent is a DataItem are left out, so only
    // edge-level items appear.
    List rowPanelItems = getFilteredItems( itemList, rowPanel, bIncludeDataItems);
    
    rowPanelModel.setPickValuesRowPanelItems( rowPanelItems);
    // register listener to process the rowPanel events
    registerRowPanelListener( rowPanel);
    // add members panel menu 
    rowPanel.setMembersPanelMenu( createMembersPanelMenu());
    
    return( rowPanel);
  }
  
  /**
   * build a list of PickValuesRowPanelItem objects from the ItemContext objects in the specified
   * list, and add to pick item row panel if appropriate
   * @param itemList input item list
   * @param rowPanel parent PickValuesRowPanel
   * @param bIncludeDataItems true if DataItems should be included
   * @return filtered list of PickValuesRowPanelItem objects 
   */
  public List getFilteredItems( List<ItemContext> itemList,
                                PickValuesRowPanel rowPanel, boolean bIncludeDataItems)
  {
    List rowPanelItems = new ArrayList();
    
    for (int i = 0; i < itemList.size(); i++) 
    {
      boolean bInclude = true;
      ItemContext itemContext = itemList.get(i);
      // if not including data items
      if ( bIncludeDataItems == false)
      {
        // if the item belongs to a data item
        if ( itemContext.getParent() instanceof DataItem)
        {
          bInclude = false;
        }
      }
      // if we should include the item context
      if ( bInclude)
      {
        rowPanelItems.add(new PickValuesRowPanelItem( itemContext, rowPanel));
      }
    }
    
    return( rowPanelItems);
  }
  
  /*------------------------------------------------------------
   * Implementation of the AttributesPanelListener interface
   */
  /*
   * Invoked when a new item is to be added.
   * @param e described below.
   */
  public void addPerformed( AddPerformedEvent e)  
  {
    PickValuesRowPanel rowPanel = PickValuesRowPanel.getPickValuesRowPanel( e);
    if ( rowPanel != null)
    {
      // handle the new items
      handleNewItems( e.getSource(), rowPanel, e.getItems());
      // validate the edges
      validateSeriesAndGroupsPanels();
    }
  }

  /*
   * Invoked when a pivot request is performed.
   * @param e described below.
   */
  public void pivotPerformed( PivotPerformedEvent e) 
  {
    PickValuesRowPanel rowPanel = PickValuesRowPanel.getPickValuesRowPanel( e);
    PagingPivotEvent pivotEvent = e.getPagingPivotEvent();
    // handle pivot event
    handlePivot( rowPanel, pivotEvent);
    // validate the edges
    validateSeriesAndGroupsPanels();
  }

  /*
   * Invoked when a swap request is performed.
   * @param e described below.
   */
  public void swapPerformed( SwapPerformedEvent e) 
  {
    PagingPivotEvent pagingPivotEvent = e.getPagingPivotEvent();
    handleSwap( pagingPivotEvent);
    // validate the edges
    validateSeriesAndGroupsPanels();
  }

  /*
   * Invoked when a move request is performed.
   * @param e described below.
   */
  public void movePerformed( MovePerformedEvent e)   
  {
    // handle the move
    handleMove( PickValuesRowPanel.getPickValuesRowPanel( e), PickValuesRowPanel.getPickValuesRowPanelItem( e), e.getDirection());
    // validate the edges
    validateSeriesAndGroupsPanels();
  }

  /*
   * Invoked when an item is treat as numeric/text changed.
   * @param e described below.
   */
  public void treatAsTextPerformed( TreatAsTextPerformedEvent e) 
  {
    // handle treat as text item change
    handleTreatAsText( PickValuesRowPanel.getPickValuesRowPanel( e), 
                       PickValuesRowPanel.getPickValuesRowPanelItem( e), e.isTreatAsTex());
    // validate the edges
    validateSeriesAndGroupsPanels();
  }
  
  /*
   * Invoked when a delete request is performed.
   * @param e described below.
   */
  public void deletePerformed( DeletePerformedEvent e) 
  {
    // handle the performed delete
    handleDelete( e.getSource(), 
                  PickValuesRowPanel.getPickValuesRowPanel( e), 
                  PickValuesRowPanel.getPickValuesRowPanelItem( e));
    // validate the edges
    validateSeriesAndGroupsPanels();
  }

  // *****************************************************************************************
  /*
   * Invoked when an event occurs.
   * @param e described below.
   */
  public void itemStateChanged(ItemEvent e)
  {
    Object source = e.getSource();
    if (source instanceof MembersCombo)
    {
      MembersCombo combo = (MembersCombo)source;
      // if the combo does not update automatically, this panel handles the changes
      if ( combo.isAutoUpdate() == false)
      {
        // if the item was selected
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
          AttributeDefinition attrDef = combo.getSelectedAttributeDefinition();
          ItemContext itemContext = null;
          
          PickValuesRowPanel rowPanel;
          // if the item is numeric
          if ( combo.isDataNumeric())
          {
            // get the data panel to add this and remove from non-numeric panel
            rowPanel = getDataPointEdgePanel();
          }
          // the item is non numeric
          else
          {
            // find the non numeric panel
            rowPanel = getNoDataPointEdgePanel();
            // find the row panel item for this name on this row panel
            PickValuesRowPanelItem rowPanelItem = findRowPanelItem( rowPanel, attrDef.getName());
            // if the row panel item is not found in the non-numeric row panel
            if ( rowPanelItem == null)
            {
              // use the data point panel
              rowPanel = getDataPointEdgePanel();
            }
          }
          
          // handle the new item
          itemContext = handleNewItem( source, rowPanel, -1, attrDef);
          if ( itemContext != null)
          {
            // set the item in the combo
            combo.setItem( itemContext.getItem());
          }

          List list = new ArrayList();
          list.add( attrDef);
          
          AddPerformedEvent addEvent = new AddPerformedEvent( source, list);
          fireAddPerformed( addEvent);
          ComboSelectionChangedEvent _comboEvent = new ComboSelectionChangedEvent(combo, attrDef.getName());
          fireComboSelectionChangePerformed( _comboEvent);
        }
        else if (e.getStateChange() == ItemEvent.DESELECTED)
        {
          // A deselected name is looked up on the non-data-point panel first and then on the data
          // point panel. A name that is not found gives a null item, which handleDelete ignores.
          String deSelected = (String)e.getItem();
          // find the row panel item
          PickValuesRowPanelItem rowPanelItem = null;
          boolean isNumeric = true;
          PickValuesRowPanel rowPanel;

          // if numeric select/deselect
          if ( combo.isDataNumeric())
          {
            // get the data item panel
            rowPanel = getDataPointEdgePanel();
            rowPanelItem = findRowPanelItem( rowPanel, deSelected);
          }
          // non numeric select/deselect
          else
          {
            isNumeric = false;
            // the non data item panel
            rowPanel = getNoDataPointEdgePanel();
            // search for entry in non numeric panel
            rowPanelItem = findRowPanelItem( rowPanel, deSelected);
            // if not found in non-numeric panel
            if ( rowPanelItem == null)
            {
              // search in data panel
              rowPanelItem = findRowPanelItem( getDataPointEdgePanel(), deSelected);
            }
          }
          
          DeletePerformedEvent delEvent = new DeletePerformedEvent( deSelected);
          // notify listener
          fireDeletePerformed( delEvent);
          // Handle the Delete 
          handleDelete( source, rowPanel, rowPanelItem);
        }
        // update name-values pair list in case the combo changed the data item
        updateEdges();
      }
      // with auto update flag: add name-value pair, hence don't require updateEdges
      else
      {
        // if the item was selected
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
          AttributeDefinition attrDef = combo.getSelectedAttributeDefinition();
          
          List list = new ArrayList();
          list.add( attrDef);
          
          AddPerformedEvent addEvent = new AddPerformedEvent( source, list);
          fireAddPerformed( addEvent);
          ComboSelectionChangedEvent _comboEvent = new ComboSelectionChangedEvent(combo, attrDef.getName());
          fireComboSelectionChangePerformed( _comboEvent);
        }
        else if (e.getStateChange() == ItemEvent.DESELECTED)
        {
          String deSelected = (String)e.getItem();
          
          DeletePerformedEvent delEvent = new DeletePerformedEvent( deSelected);
          // notify listener
          fireDeletePerformed( delEvent);
        }
        _dataMap.dumpElementStructure();
      }
    }
  }

  
  /**
   * Update the edges
   */
  protected void updateEdges()
  {
    _dataMap.dumpElementStructure();
    // reset the series items
    getSeriesItems().clear();
    // reset the group items
    getGroupItems().clear();
    // The lists are refilled from the edges in their current XML order, so the list indices again
    // match the child order.
    addExistingItems(getSeriesItems(), getSeriesEdge());
    addExistingItems(getGroupItems(), getGroupEdge());

    _dataMap.dumpElementStructure();
  }
  
  /**
   * Register as interested in ComboSelectionChangeEvent event
   * @param listener ComboSelectionChangeListener
   */
  public void addComboSelectionChangeListener(ComboSelectionChangeListener listener) 
  {
    if (m_comboSelectionChangeListeners == null)
    {
      m_comboSelectionChangeListeners = new ArrayList<ComboSelectionChangeListener>();
    }
    m_comboSelectionChangeListeners.add(listener);
  }

  /**
   * Stop listening for ComboSelectionChangeEvent event
   * @param listener ComboSelectionChangeListener
   */
 public void removeComboSelectionChangeListener(ComboSelectionChangeListener listener) 
 {
    if (m_comboSelectionChangeListeners != null)
    {
      m_comboSelectionChangeListeners.remove(listener);
    }
  }
  
  /**
   * Register as interested in AddPerformedEvent event
   * @param listener ItemListChangeListener
   */
  public void addItemListChangeListener( ItemListChangeListener listener) 
  {
    if (m_itemListChangeListeners == null)
    {
      m_itemListChangeListeners = new ArrayList<ItemListChangeListener>();
    }
    m_itemListChangeListeners.add( listener);
  }

  /**
   * Stop listening for AddPerformedEvent event
   * @param listener ItemListChangeListener
   */
 public void removeItemListChangeListener( ItemListChangeListener listener) 
 {
    if (m_itemListChangeListeners != null)
    {
      m_itemListChangeListeners.remove( listener);
    }
  }
  
  /**
   * handle event notification
   * @param e event notification
   */
  final void fireComboSelectionChangePerformed( ComboSelectionChangedEvent e)
  {
    if (m_comboSelectionChangeListeners != null)
    {
      // fire event for each listener
      for (int i = 0; i < m_comboSelectionChangeListeners.size(); i++)
      {
        m_comboSelectionChangeListeners.get(i).selectionChanged( e);
      }
    }
  }
  
  /**
   * handle event notification
   * @param e event notification
   */
  final void fireAddPerformed(AddPerformedEvent e)
  {
    ItemListChangeListener listener;
    if (m_itemListChangeListeners != null)
    {
      // fire event for each listener
      for (int i = 0; i < m_itemListChangeListeners.size(); i++)
      {
        listener = m_itemListChangeListeners.get(i);
        listener.addPerformed( e);
      }
    }
  }
  
  /**
   * handle event notification
   * @param e event notification
   */
  final void fireDeletePerformed(DeletePerformedEvent e)
  {
    ItemListChangeListener listener;
    if (m_itemListChangeListeners != null)
    {
      // fire event for each listener
      for (int i = 0; i < m_itemListChangeListeners.size(); i++)
      {
        listener = m_itemListChangeListeners.get(i);
        listener.deletePerformed( e);
      }
    }
  }
  
  /*
   * Add attribute table panel
   */
  protected AttributeLabelTable addAttributesTable( GridBagConstraints c)
  {
    AttributeLabelTable attrTable = 
      new AttributeLabelTable( getControlBinding().getIteratorBinding());
    updateAttributeTable( attrTable);
    add( attrTable, c);
    return( attrTable);
  }
  
  /*
   * Add a Master/Detail check box. When it is selected, the root element gets a
   * clickListener attribute bound to this binding's graph model; when it is
   * deselected, the attribute is removed.
   */
  protected JCheckBox addMasterDetailCheckbox( GridBagConstraints c)
  {
    if (m_mdCBox == null)
    {
      // The check box is built only once, and only for the invoke modes and binding type tested
      // here. Otherwise null is returned, and a missing root element also returns null.
      int nInvokeMode = getInvokeMode();
      int nBindingType = getBindingType();
      if (( DvtEditor.INVOKE_MODE_DND_NEW == nInvokeMode || DvtEditor.INVOKE_MODE_PAGEDEF_EDIT == nInvokeMode) &&
          nBindingType == DvtEditor.BINDING_TYPE_ROWSET)
      {
        Element dvtRoot = getBindingUiContext().getRootElement();
        if( dvtRoot == null)
          return null;
        
        // the attribute to check
        final String CLICK_LISTENER_ATTR = "clickListener";
        
        String curClickListener =  dvtRoot.getAttributeNS(null /*uri*/, CLICK_LISTENER_ATTR);        
        String bindingId = getControlBinding().getId();
        
        m_mdCBox = new JCheckBox();
        
        // text
        String strLabel = DvtBindingResources.getResource("GRAPH_MASTER_DETAIL");
        m_mdCBox.setText( strLabel);
        // initial state
        if ( curClickListener != null && curClickListener.equals( consClickListener( bindingId)))
        {
          m_mdCBox.setSelected( true);
        }
        else
        {
          m_mdCBox.setSelected( false);
        }
  
        // attach events
        m_mdCBox.addItemListener( new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
              // The id and the root are read again on every change rather than captured, so a
              // later binding id is used.
              String id = getControlBinding().getId();
              // the root xml node
              Element dvtRoot = getBindingUiContext().getRootElement();
              if (e.getStateChange() == ItemEvent.SELECTED)
              {
                dvtRoot.setAttributeNS(null /*uri*/, CLICK_LISTENER_ATTR, consClickListener(id));
              } else {
                dvtRoot.removeAttributeNS(null /*uri*/, CLICK_LISTENER_ATTR);
              }
            }
          }
        );
        add(m_mdCBox, c);            
      }
    }
    return m_mdCBox;
  }
  
  /*
   * build the clickListener expression for the specified binding
   */
  private String consClickListener(String bindingId) {
    // Example: the binding id "graph1" gives "#{bindings.graph1.graphModel.processClick}".
    return consValueExpression1(bindingId) + ".processClick}";
  }

  private String consValueExpression1(String bindingId) {  
    return "#{bindings." + bindingId + ".graphModel";
  }
  
  /**
   * Creates a list of all items defined on the series and group edges
   * @return ItemContext list of all items defined on the series and group edges
   */
  protected List<ItemContext> getAllItems()
  {
    // create a new list containing the items of both edges
    List<ItemContext> allItems = new ArrayList<ItemContext>(getSeriesItems());
    allItems.addAll(getGroupItems());
    return( allItems);
  }
 
  /*
   * update attribute table according to current data
   */
  protected void updateAttributeTable( AttributeLabelTable attrTable)
  {
     List<ItemContext> allItems = getAllItems();

     // get the attribute table, if not set by caller
     if ( attrTable == null)
     {
       attrTable = getAttributeLabelTable();
     }
     // if valid
     if ( attrTable != null)
     {
       // update the item context and attributes definition
       attrTable.setContext( allItems, getAttributeDefinitions());
     }
  }
  
  /**
   * Updates the Attribute table panel based on the internal lists
   */
  protected void updateAttributeTable()
  {
    updateAttributeTable( getAttributeLabelTable());
  }
  
  /**
   * add new items to data set.
   * @param editValuePanel panel holding the new item text
   */
  protected void handleNewItems(EditValuePanel editValuePanel)
  {
    // if the EditValuePanel exists
    if (editValuePanel != null)
    {
      JTextField jTextField = editValuePanel.getTextField();
      // if the associated TextField exists
      if (jTextField != null)
      {
        // get the index of the panel
        int nIndex = getIndex( editValuePanel);
        // add this panel, its index and the associated TextField text
        handleNewItem( editValuePanel, nIndex, null, jTextField.getText(), true);
      }
    }
  }

  /**
   * add new items to data set.
   * @param objSource user action origin
   * @param rowPanel PickValuesRowPanel to insert the new item
   * @param listItems list of AttributeDefinition or String objects that should be added to the 
   *                  PickValuesRowPanel
   */
  protected void handleNewItems(Object objSource, PickValuesRowPanel rowPanel, List listItems)
  {
    // if valid
    if ( rowPanel != null && listItems != null)
    {
      Iterator iterator = listItems.iterator();
      Object objItem = null;
      // process each item
      while ( iterator.hasNext())
      {
        objItem = iterator.next();
        // if an attribute definition
        if ( objItem instanceof AttributeDefinition)
        {
          handleNewItem( objSource, rowPanel, -1, (AttributeDefinition)objItem);
        }
        // a plain item name
        else if ( objItem instanceof String)
        {
          handleNewItem( objSource, rowPanel, -1, null, (String)objItem, true);
        }
      }
    }
  }
  
  /**
   * add new items to data set.
   * @param rowPanel PickValuesRowPanel to insert the new item
   * @param index index in a row panel that specifies the position of new item 
   * @param attrDef added attribute.
   */
  public ItemContext handleNewItem( PickValuesRowPanel rowPanel, 
                                      int index, AttributeDefinition attrDef)
  {
    return( handleNewItem( null, rowPanel, index, attrDef));
  }
  
  /**
   * add new items to data set.
   * @param objSource user action origin
   * @param rowPanel PickValuesRowPanel to insert the new item
   * @param index index in a row panel that specifies the position of new item 
   * @param attrDef added attribute.
   */
  public ItemContext handleNewItem( Object objSource, PickValuesRowPanel rowPanel, 
                                      int index, AttributeDefinition attrDef)
  {
    ItemContext itemContext = null;
    
    // if the defintion is valid
    if ( attrDef != null)
    { 
      itemContext = handleNewItem( objSource,
                                   rowPanel, 
                                   index, 
                                   attrDef, 
                                   attrDef.getName(), 
                                   ADFmUtils.isNumericAttribute( attrDef));
    }
    
    return( itemContext);
  }
  
  /**
   * add new item.
   * @param editValuePanel user action origin
   * @param index index in a row panel that specifies the position of new item 
   * @param attrDef added attribute.
   * @param strItemName item name
   * @param isItemNumeric true if the item is numeric
   */
  public ItemContext handleNewItem( EditValuePanel editValuePanel,
                                    int index, 
                                    AttributeDefinition attrDef, 
                                    String strItemName, 
                                    boolean isItemNumeric)
  {
    ItemContext itemContext = null;
    
    // if the panel and the name are valid
    if ( editValuePanel != null && strItemName != null)
    { 
      ArrayList arrayListItems = new ArrayList();
      
      itemContext = handleNewItem( editValuePanel,
                                   getDataPointEdge(), 
                                   index, 
                                   attrDef, 
                                   strItemName, 
                                   isItemNumeric, 
                                   arrayListItems, true);
    }
    
    return( itemContext);
  }
  
  /**
   * add new items to data set.
   * @param objSource user action origin
   * @param rowPanel PickValuesRowPanel to insert the new item
   * @param index index in a row panel that specifies the position of new item 
   * @param attrDef added attribute.
   * @param itemName item name
   * @param isItemNumeric true if the item is numeric
   */
  public ItemContext handleNewItem( Object objSource, PickValuesRowPanel rowPanel, 
                                      int index, AttributeDefinition attrDef, 
                                      String itemName, boolean isItemNumeric)
  {
    ItemContext itemContext = null;
    
    _dataMap.dumpElementStructure();
    
    // if row panel available
    if ( rowPanel != null)
    {
      PickValuesRowPanelModel rowPanelModel = rowPanel.getPickValuesRowPanelModel();
      Edge edge = rowPanelModel.getEdge();
      List rowPanelItems = rowPanelModel.getPickValuesRowPanelItems();
  
      // handle the new item
      itemContext = handleNewItem( objSource,
                                   edge, 
                                   index, 
                                   attrDef, 
                                   itemName, 
                                   isItemNumeric, 
                                   rowPanelItems);
      // if item handled
      if ( itemContext != null)
      {
        // if no location specified
        if ( index == -1)
        {
          // add item to end of items
          rowPanelItems.add( new PickValuesRowPanelItem( itemContext, rowPanel));
        }
        // add the item to the specified location
        else
        {
          rowPanelItems.add( index, new PickValuesRowPanelItem( itemContext, rowPanel));
        }
        // update the panel
        rowPanel.update( 0);
      }
      // validate the edges
      validateSeriesAndGroupsPanels();
    }
    
    _dataMap.dumpElementStructure();
        
    return( itemContext);
  }
  
  /**
   * Handles the add item
   * @param objSource user action origin
   * @param edge edge for the new item
   * @param index index in a row panel that specifies the position of new item 
   * @param attrDef added attribute.
   * @param itemName item name
   * @param isItemNumeric true if the item is numeric
   * @param listItems list of items
   */
  protected ItemContext handleNewItem( Object objSource,
                                       Edge edge, int index, 
                                       AttributeDefinition attrDef, 
                                       String itemName, 
                                       boolean isItemNumeric,
                                       List listItems)
  {
    return( handleNewItem( objSource,
                           edge, 
                           index, 
                           attrDef, 
                           itemName, 
                           isItemNumeric, 
                           listItems, false));
  }
  
  /**
   * This is the position of the panel in the data item panels list, or -1 when the panel is not in
   * the list. It is compared by identity.
   */
  protected int getIndex( EditValuePanel editValuePanel)
  {
    int nIndex = -1;
    
    // if an EditValuePanel reference is specified
    if ( editValuePanel != null)
    {
      // get a reference to the EditValuePanel(s) 
      List<EditValuePanel> listEditValuePanels = getDataItemItemsPanels();
      // if the EditValuePanel(s) are defined
      if ( listEditValuePanels != null && listEditValuePanels.isEmpty() == false)
      {
        // find the index
        for (int nIndexPanel = 0; nIndexPanel < listEditValuePanels.size(); nIndexPanel++)
        {
          // if the reference is found
          if ( editValuePanel == listEditValuePanels.get( nIndexPanel))
          {
            nIndex = nIndexPanel;
            break;
          }
        }
      }
    }
    
    return( nIndex);
  }
  
  /**
   * Handles the add item
   * @param objSource user action origin
   * @param edge edge for the new item
   * @param index index in a row panel that specifies the position of new item 
   * @param attrDef added attribute.
   * @param itemName item name
   * @param isItemNumeric true if the item is numeric
   * @param listItems list of items
   * @param bReplace true if an item is to be replaced
   */
  protected ItemContext handleNewItem( Object objSource,
                                       Edge edge, int index, 
                                       AttributeDefinition attrDef, 
                                       String itemName, 
                                       boolean isItemNumeric,
                                       List listItems, boolean bReplace)
  {
    return( handleNewItem( objSource, edge, index, attrDef, itemName, isItemNumeric, listItems, bReplace, true));
  }
    
  /**
   * Handles the add item
   * @param objSource user action origin
   * @param edge edge for the new item
   * @param index index in a row panel that specifies the position of new item 
   * @param attrDef added attribute.
   * @param itemName item name
   * @param isItemNumeric true if the item is numeric
   * @param listItems list of items
   * @param bReplace true if an item is to be replaced
   * @param bAddItemList true if the item should be added to the item list
   */
  protected ItemContext handleNewItem( Object objSource,
                                       Edge edge, int index, 
                                       AttributeDefinition attrDef, 
                                       String itemName, 
                                       boolean isItemNumeric,
                                       List listItems, boolean bReplace,
                                       boolean bAddItemList)
  {
    return( handleNewItem( objSource, edge, index, attrDef, itemName, isItemNumeric, listItems, bReplace, true, false));
  }
    
  /**
   * Handles the add item
   * @param objSource user action origin
   * @param edge edge for the new item
   * @param index index in a row panel that specifies the position of new item 
   * @param attrDef added attribute.
   * @param itemName item name
   * @param isItemNumeric true if the item is numeric
   * @param listItems list of items
   * @param bReplace true if an item is to be replaced
   * @param bAddItemList true if the item should be added to the item list
   * @param bForceTreatAsText force treat as text items
   */
  protected ItemContext handleNewItem( Object objSource,
                                       Edge edge, int index, 
                                       AttributeDefinition attrDef, 
                                       String itemName, 
                                       boolean isItemNumeric,
                                       List listItems, boolean bReplace,
                                       boolean bAddItemList,
                                       boolean bForceTreatAsText)
  {
    ItemContext itemContext = null;
    // if a valid list was specified
    if ( listItems != null)
    {
      boolean treatAsText = true;
      boolean isDataPoint = isDataPointEdge( edge);
      DvtBaseElementObject parent = edge;
      
      // if the item is to be added to the data element
      if ( isDataPoint && isItemNumeric && ( bForceTreatAsText == false) && (alwaysForceTreatAsText() == false)
             && ( isNameValuePair() == false || attrDef == null))
      {
        parent = getDataItem();
        treatAsText = false;
      }
      
      // get the item list
      List<ItemContext> itemList = getEdgeItemList( edge);
      Item item;
      
      // if we are replacing an item
      if ( bReplace)
      {
        item = replaceItem( parent, itemName, index, itemList);
      }
      // new item
      else
      {
        // add item to data set and the list
        item = addItem( parent, itemName, index, itemList);
      }
      
      // if we should add the item to the list 
      if ( bAddItemList && item != null)
      {
        itemContext = new ItemContext( itemName, item, parent, attrDef, isItemNumeric,
                                       treatAsText, isDataPoint, false, bForceTreatAsText);
        // insert at specified location
        if ( index == -1)
        {
          itemList.add( itemContext);
        }
        else
        {
          itemList.add( index, itemContext);
        }
      }
      edge.dumpElementStructure();
      
      // update the attribute label table with the new edge attributes
      updateAttributeTable();
    }
    
    return( itemContext);
  }

  public boolean alwaysForceTreatAsText()
  {
    return ( false);
  }
  
  /**
   * Adds the item with the specified name to the specified data element in the specified index
   * @param dvtBaseElementObjectParent parent of child to add
   * @param strItemName name of child to add
   * @param nIndex index where the child should be added. if -1, append to end
   * @param listItems list of ItemContext 
   * @return item associated with this item
   */
  protected Item addItem( DvtBaseElementObject dvtBaseElementObjectParent,
                          String strItemName, int nIndex, List<ItemContext> listItems)
  {
    Item item = null;
    
    // add if not already defined
    if ( itemExists( strItemName) == false)
    {
      if ( nIndex == -1)
      {
        item = createItem( dvtBaseElementObjectParent, strItemName, null);
      }
      else
      {
        // The XML insert point is the first list entry at or after nIndex that has the same
        // parent. Items owned by the other parent, such as the data item, are skipped. When no
        // such sibling exists, the new item is appended.
        int nItemIndexBefore = findFirstSibling( listItems, dvtBaseElementObjectParent, nIndex);
        Item itemBefore = null;
        if ( nItemIndexBefore == -1)
        {
          nIndex = -1;
        }
        else
        {
          ItemContext itemContext = listItems.get( nItemIndexBefore);
          itemBefore = itemContext.getItem();
        }
        item = createItem( dvtBaseElementObjectParent, strItemName, itemBefore);
      }
    }
    
    return( item);
  }
  
  /**
   * return the number of this item entries in the item list(s).
   * @param strItemName the name of the item to check for duplicate entries
   * @return count of instances item exists in list
   */
  protected int getItemCount( String strItemName)
  {
    int nItemCount = 0;
    
    if ( strItemName != null)
    {
      List<ItemContext> listAllItems = getAllItems();
      // if items defined in both lists
      if ( listAllItems != null && listAllItems.isEmpty() == false)
      {
        ItemContext itemContext = null;
        
        for (int nIndex = 0; nIndex < listAllItems.size(); nIndex++)
        {
          itemContext = listAllItems.get( nIndex);
          // Matching is by exact name across both edges. A null name gives 0.
          if ( itemContext != null && strItemName.equals( itemContext.getName()))
          {
            nItemCount++;
          }
        }
      }
    }
    
    return( nItemCount);
  }
  
  /**
   * checks to see if the item exists
   * @param strItemName the name of the item to check for duplicate entries
   * @return true if the item exists
   */
  protected boolean itemExists( String strItemName)
  {
    boolean bItemExists = false;
    
    if ( strItemName != null)
    {
      List<ItemContext> listAllItems = getAllItems();
      // if items defined in both lists
      if ( listAllItems != null && listAllItems.isEmpty() == false)
      {
        ItemContext itemContext = null;
        
        for (int nIndex = 0; nIndex < listAllItems.size(); nIndex++)
        {
          itemContext = listAllItems.get( nIndex);
          if ( itemContext != null && strItemName.equals( itemContext.getName()))
          {
            bItemExists = true;
            break;
          }
        }
      }
    }
    
    return( bItemExists);
  }
  
  /**
   * Replaces an item on the specified data element at the specified index with the specified item  name
   * @param dvtBaseElementObjectParent parent containing the item
   * @param strItemName name of the new item
   * @param nIndex index of item to replace
   * @param listItems list of ItemContext
   * @return resulting Item object
   */
  protected Item replaceItem( DvtBaseElementObject dvtBaseElementObjectParent,
                              String strItemName, int nIndex, List<ItemContext> listItems)
  {
    Item item = null;
    
    if ( dvtBaseElementObjectParent != null)
    {
      dvtBaseElementObjectParent.dumpElementStructure();
      NodeList nodeList = dvtBaseElementObjectParent.getChildNodes();
      int nNodeListLength = nodeList.getLength();
      // if no location specified
      if ( nIndex == -1)
      {
        item = createItem( dvtBaseElementObjectParent, strItemName, null);
      }
      // if the item index is within the child nodes
      else if ( nIndex < nNodeListLength)
      {
        // if the item exists
        if ( nIndex <= nNodeListLength - 1)
        {
          if ( nIndex < listItems.size())
          {
            listItems.remove( nIndex);
          }
          // add the new item before the element that follows the replaced one
          item = addItem( dvtBaseElementObjectParent, strItemName, ( Element)nodeList.item( nIndex + 1));
          // remove the element at the specified index last
          dvtBaseElementObjectParent.removeChild( nodeList.item( nIndex));
        }
        else
        {
            item = createItem( dvtBaseElementObjectParent, strItemName, null);
        }
      }
      // we need to replace an element that does not exist yet
      else
      {
        // fill upto the specified element with dummy items
        for ( int nIndexFill = nNodeListLength; nIndexFill < nIndex; nIndexFill++)
        {
          createItem( dvtBaseElementObjectParent, "", null);
        }
          // now replace the new element
        item = createItem( dvtBaseElementObjectParent, strItemName, null);
      }
      
      dvtBaseElementObjectParent.dumpElementStructure();
    }
    
    return( item);
  }
  
  //// handle event delegation
  
  /*
   * Handles the swap request between the series and group edges
   */
  protected void handleSwapEdges()
  {
    if ( isSwapEdgesAllowed() == false) return;
    
    PickValuesRowPanel seriesPanel = getSeriesEdgePanel();
    PickValuesRowPanel groupPanel = getGroupEdgePanel();
    
    if (seriesPanel != null && groupPanel != null)
    {
      //
      // Start at the GUI
      //
      PickValuesRowPanelModel seriesModel = seriesPanel.getPickValuesRowPanelModel();
      PickValuesRowPanelModel groupModel = groupPanel.getPickValuesRowPanelModel();
      Edge seriesEdge = seriesModel.getEdge();
      Edge groupEdge = groupModel.getEdge();
      
      List<PickValuesRowPanelItem> seriesItems = seriesModel.getPickValuesRowPanelItems();
      List<PickValuesRowPanelItem> groupItems = groupModel.getPickValuesRowPanelItems();
     
      // verify they are valid
      if ( seriesItems != null && groupItems != null)
      {
        // save a reference to the series items
        List<PickValuesRowPanelItem> oldSeriesItems = (List)((ArrayList)seriesItems).clone();
        // change the row panel for each item in the series item list
        for ( int nIndex = 0; nIndex < oldSeriesItems.size(); nIndex++)
        {
          oldSeriesItems.get( nIndex).setPickValuesRowPanel( groupPanel);
        }

        //
        // Move on to the data items
        //
        // clean the series items in preparation of the copy
        seriesItems.clear();
        // copy the items from the group items list to the series items list
        seriesItems.addAll( groupItems);
        
        // change the row panel for each item in the group item list
        for ( int nIndex = 0; nIndex < groupItems.size(); nIndex++)
        {
          groupItems.get( nIndex).setPickValuesRowPanel( seriesPanel);
        }
        
        // clean the group items in preparation of the copy
        groupItems.clear();
        // copy the items from the series items list to the group items list
        groupItems.addAll( oldSeriesItems);
        
 
        Edge noDataEdge = getNoDataPointEdge();
        // remember original child nodes
        List<Node> noDataTempNodes = copyEdgeNodes(noDataEdge);
        // remove child nodes for edge
        noDataEdge.removeChildNodes();
        // get the reference to the element
        Element noDataElement = noDataEdge.getElement();
        
        Edge dataEdge = getDataPointEdge();
        // remember original child nodes
        List<Node> dataTempNodes = copyEdgeNodes(dataEdge);
        // remove child nodes for edge
        dataEdge.removeChildNodes();
        // get the reference to the element
        Element dataElement = dataEdge.getElement();
        
        // swap the elements of the two edges
        dataEdge.initializeFromElement( dataEdge.getTransactionManager(), noDataElement);
        noDataEdge.initializeFromElement( noDataEdge.getTransactionManager(), dataElement);
        
        for (Node node:noDataTempNodes)
        {
          noDataEdge.appendChild( node);
        }
        for (Node node:dataTempNodes)
        {
          dataEdge.appendChild( node);
        }
        
        //
        // Update the GUI
        //
        seriesPanel.update( 0);
        groupPanel.update( 0);
        
        // update the item list
        List listSeriesItems = getSeriesItems();
        // The item lists, the edges, the data point flag and both panel indices are all swapped
        // together. If one of them were left unswapped, getEdgeItemList and getSeriesEdgePanel
        // would pair an edge with the wrong list or panel.
        setSeriesItems( getGroupItems());
        setGroupItems( listSeriesItems);
        
        // swap the edges
        Edge edgeSeries = getSeriesEdge();
        setSeriesEdge( getGroupEdge());
        setGroupEdge( edgeSeries);
        // set the edge in the models
        seriesModel.setEdge( groupEdge);
        groupModel.setEdge( seriesEdge);
        
        // swap the data point on series edge flag
        setDataPointOnSeries( ( isDataPointOnSeries() == true ? false : true));
        
        // swap the series panel type
        if ( getSeriesEdgePanelType() == 0)
        {
          setSeriesEdgePanelType( 1);
        }
        else
        {
          setSeriesEdgePanelType( 0);
        }
        
        // swap the group panel type
        if ( getGroupEdgePanelType() == 0)
        {
          setGroupEdgePanelType( 1);
        }
        else
        {
          setGroupEdgePanelType( 0);
        }
        // update the attributes table
        updateAttributeTable();
        
        if( m_edgesPanel != null)
        {
          // The row panels are handed back in reversed order so that the AttributesPanel shows
          // them in the same order as the swapped panel-type indices.
          List listPanels = new ArrayList();
          listPanels.add( groupPanel);
          listPanels.add( seriesPanel);
          m_edgesPanel.setPickValuesRowPanels( listPanels);
        }
        _dataMap.dumpElementStructure();
      }
    }
  }
  
  /*
   * Invoked when a treat as text request is performed. This is a request to update the treat as text.
   * @param rowPanel PickValuesRowPanel containing the item
   * @param rowItem the item to process
   * @param treatAsText true if it should be treated as text 
   */
  protected void handleTreatAsText( PickValuesRowPanel rowPanel, PickValuesRowPanelItem rowItem, boolean treatAsText)
  {
    // if valid
    if ( rowPanel != null)
    {
      PickValuesRowPanelModel rowPanelModel = rowPanel.getPickValuesRowPanelModel();
      Edge edge = rowPanelModel.getEdge();
  

      if (rowItem.getItemAccess() instanceof ItemContext) 
      {
        ItemContext itemContext = (ItemContext)rowItem.getItemAccess();
        // if the item is not numeric 
        if ( itemContext.isNumeric() == false)
        {
          // We don't modify the dataItem for text values 
          return;
        }
        // on the data point edge, a change moves the item between the edge and the data item
        if ( isDataPointEdge( edge) == true && itemContext.isTreatAsText() != treatAsText)
        {
          BaseElementObject parent = edge;
          
          // current item parent is the edge
          if ( itemContext.getParent() == edge)
          {
            parent = findOrCreateDataItem( edge);
          }
          Item item = itemContext.getItem();

          item.removeFromParent();
          // append the item
          parent.appendChild( item);
          // update the item context
          itemContext.setParent( parent);
          itemContext.setTreatAsText( treatAsText);
          itemContext.updateLabelOption( parent instanceof DataItem);
          // update the panel
          rowPanel.update( 0);
          // update the attribute table
          updateAttributeTable();
        }
        else
        {
          itemContext.setTreatAsText( treatAsText);
          itemContext.updateLabelOption( itemContext.getParent() instanceof DataItem);
        }
      }
    }
  }

  /*
   * Handles the performed delete
   * @param objSource user action origin
   * @param rowPanel PickValuesRowPanel containing the item
   * @param rowPanelItem the item to delete
   */
  public void handleDelete( Object objSource, PickValuesRowPanel rowPanel, PickValuesRowPanelItem rowPanelItem)
  {
    _dataMap.dumpElementStructure();
    // if valid
    if ( rowPanel != null && rowPanelItem != null)
    {
      // if the event entry an item context
      if (rowPanelItem.getItemAccess() instanceof ItemContext) 
      {
        doDelete( rowPanel, rowPanelItem);
        // update the panel
        rowPanel.update( 0);
        // update the attribute table
        updateAttributeTable();
      }
    }
    _dataMap.dumpElementStructure();
  }

  /*
   * Handles the performed move event
   * @param rowPanel PickValuesRowPanel containing the item
   * @param rowPanelItem the item to move
   * @param direction the direction to move
   */
  protected void handleMove(PickValuesRowPanel rowPanel, PickValuesRowPanelItem rowPanelItem, int direction)
  {
    // if the move item is valid
    if ( rowPanel != null && rowPanelItem != null)
    {
      // if the item context is defined
      if (rowPanelItem.getItemAccess() instanceof ItemContext) 
      {
        int index;
        BaseElementObject parent;
        ItemContext itemContext;
        int count;
        Item item;
        int _index;
        ItemContext moveItem;
        
        PickValuesRowPanelModel rowPanelModel = rowPanel.getPickValuesRowPanelModel();
        Edge edge = rowPanelModel.getEdge();
        
        // grab the move item
        moveItem = (ItemContext)rowPanelItem.getItemAccess();
        parent = moveItem.getParent();
        // grab the edge item list
        List<ItemContext> itemList = getEdgeItemList( edge);
        // get the index of the item
        index = getIndexOf(itemList, moveItem);
        // if the item was not found
        if ( index < 0)
        {
          return;
        }
        // interpret the direction
        switch (direction)
        {
          // move up
          case 0:
            // if the index is within range
            if (index > 0)
            {
              // grab the previous item
              itemContext = itemList.get(index-1);
              item = moveItem.getItem();
              // if the previous item is the same as the item being moved
              if (moveItem.isTreatAsText() == itemContext.isTreatAsText())
              {
                // swap item position in datamodel
                moveXML(parent, item, itemContext.getItem());
              }
              // moving the second item past the boundary between data and non-data items
              else if ( index == 1)
              {
                // if it is from the edge element
                if ( moveItem.getParent() == edge)
                {
                  // moving data item before first non-data item
                  moveXML(parent, item, edge.getDataItem());
                }
                // it is a dataitem above edge element
                else
                {
                  parent = itemContext.getParent();
                  // moving from data item
                  moveXML(parent, edge.getDataItem(), itemContext.getItem());                  
                }
              }
              
              _index = getIndexOf(itemList, moveItem);
              // if the index is valid
              if ( index >= 0)
              {
                // removed moved item item
                itemList.remove(_index);
              }
              // insert before Item we moved up
              itemList.add( index - 1, moveItem);
              List rowPanelItems = rowPanelModel.getPickValuesRowPanelItems();
              // remove from index
              rowPanelItems.remove( rowPanelItem);
              // insert one position above
              rowPanelItems.add( index - 1, rowPanelItem);
            }
            break;
          // move down case
          case 1:
          {
            count = itemList.size();
            // if the move index is within range
            if (index + 1 < count)
            {
              // get the next item
              itemContext = itemList.get(index+1);
              item = itemContext.getItem();
              // if the next item is the same as the item being moved
              if (moveItem.isTreatAsText() == itemContext.isTreatAsText())
              {
                // swap item position in datamodel
                moveXML(parent, item, moveItem.getItem());
              }
              // moving the first item past the boundary between data and non-data items
              else if ( index == 0)
              {
                // if it is from the edge element
                if ( moveItem.getParent() == edge)
                {
                  // moving data item below last non-data item
                  moveXML(parent, edge.getDataItem(), item);
                }
                // from data item
                else
                {
                  parent = itemContext.getParent();
                  // moving from data item
                  moveXML(parent, item, edge.getDataItem());                    
                }
              }
              
              _index = getIndexOf(itemList, moveItem);
              if ( index >= 0)
              {
                // removed moved item item
                itemList.remove(_index);
              }
              // insert after the next item
              itemList.add( index + 1, moveItem);
              List rowPanelItems = rowPanelModel.getPickValuesRowPanelItems();
              // remove from index
              rowPanelItems.remove( rowPanelItem);
              // insert one position below
              rowPanelItems.add( index + 1, rowPanelItem);
            }
            break;
          }
        } // end switch
  
        edge.dumpElementStructure();
        
        // update the panel
        rowPanel.update( 0);
        // update the attribute table
        updateAttributeTable();
      }
    }
  }
  
  /*
   * Handles the swap request by translating it into two pivot events
   * @param pagingPivotEvent contains information on swap request
   * @return true if swap is handled by this binding panel
   */
  protected boolean handleSwap( PagingPivotEvent pagingPivotEvent)
  {
    boolean bConsume = false;
    Object objSource = null;
    Object objDestination = null;
    // The source and destination indices start at -1 and keep that value when the event is null.
    // handlePivot treats -1 as nothing to move.
    int nSourceIndex = -1;
    int nDestinationIndex = -1;
    _dataMap.dumpElementStructure();
    if ( pagingPivotEvent != null) 
    {
      objSource = pagingPivotEvent.getSource();
      objDestination = pagingPivotEvent.getDestination();
      nSourceIndex = pagingPivotEvent.getSourceIndex();
      nDestinationIndex = pagingPivotEvent.getDestinationIndex();
    }

    // get the destination component
    PagingComponent pagingComponentDestination = null;
    PickValuesRowPanelItem pickValuesRowPanelItemDestination = null;
    PickValuesRowPanel pickValuesRowPanelDestination = null;
    // if the destination is a PagingComponent object
    if ( pagingPivotEvent.getDestination() instanceof PagingComponent)
    {
      pagingComponentDestination = (PagingComponent)pagingPivotEvent.getDestination();
      pickValuesRowPanelItemDestination = (PickValuesRowPanelItem)pagingComponentDestination.getItem( nDestinationIndex);
      pickValuesRowPanelDestination = pickValuesRowPanelItemDestination.getPickValuesRowPanel();
    }

    // get/validate the source for parameters for the second event
    PagingComponent pagingComponentSource = null;
    PickValuesRowPanelItem pickValuesRowPanelItemSource = null;
    PickValuesRowPanel pickValuesRowPanelSource = null;
    PagingPivotEvent pagingPivotEventDestination = null;
    if ( pagingPivotEvent.getSource() instanceof PagingComponent)
    {
      pagingComponentSource = (PagingComponent)pagingPivotEvent.getSource();
      pickValuesRowPanelItemSource = (PickValuesRowPanelItem)pagingComponentSource.getItem( nSourceIndex);
      pickValuesRowPanelSource = pickValuesRowPanelItemSource.getPickValuesRowPanel();
      
      //// build second PagingPivotEvent
      // if same components
      if ( pagingComponentSource == pagingComponentDestination)
      {
        // if source item was moved down in the component
        if ( nSourceIndex < nDestinationIndex)
        {
          // set the destination as the item after the source item
          nDestinationIndex = nSourceIndex + 1;
        }
        // if not moved to top of the panel
        else if ( nDestinationIndex > 0)
        {
          // adjust the destination as the item before destination item 
          nDestinationIndex -= 1;
        }
      }
      // different components
      else
      {
        // add below index of target
        nDestinationIndex++;
      }
      pagingPivotEventDestination = new PagingPivotEvent( pagingComponentDestination, pagingPivotEvent.getID(), pagingComponentSource, nDestinationIndex, nSourceIndex);
    }
    
    // handle the first pivot event
    bConsume = handlePivot( pickValuesRowPanelDestination, pagingPivotEvent);
    
    // if the drop was not on itself 
    boolean bPivotDest = true;
    
    // In the same component, when the two indices are adjacent, the first pivot already swaps the
    // pair, so a second pivot would undo it.
    if ( objSource == objDestination)
    {
      bPivotDest = ( Math.abs( nSourceIndex - nDestinationIndex) == 1 ? false : true);
    }
    // if a second pivot event is needed
    if ( bPivotDest)
    {
      bConsume = handlePivot( pickValuesRowPanelSource, pagingPivotEventDestination);
    }
    
    _dataMap.dumpElementStructure();
    return( bConsume);
  }
  
  /*
   * Handles the pivot request
   * @param pickValuesRowPanel destination PickValuesRowPanel
   * @param pagingPivotEvent contains information on the pivot request
   * @return true if pivot was handled
   */
  protected boolean handlePivot( PickValuesRowPanel pickValuesRowPanel, PagingPivotEvent pagingPivotEvent)
  {
    boolean bPivotPerformed = false;
    
    // if invalid event
    if ( pagingPivotEvent == null)
    {
      // we did not handle it
      return( bPivotPerformed);
    }
    
    //
    // Process the interactive event for the source item
    // and process any update for the destination item
    //

    // if both source and destination are PagingComponent objects
    if ( pagingPivotEvent.getSource() instanceof PagingComponent &&
         pagingPivotEvent.getDestination() instanceof PagingComponent)
    {
      _dataMap.dumpElementStructure();
      PagingComponent pagingComponentSource = (PagingComponent)pagingPivotEvent.getSource();
      PagingComponent pagingComponentDestination = (PagingComponent)pagingPivotEvent.getDestination();
      int nSourceIndex = pagingPivotEvent.getSourceIndex(); 
      int nDestinationIndex = pagingPivotEvent.getDestinationIndex(); 
      
      // if invalid entries
      if ( nSourceIndex == -1 || nDestinationIndex == -1 || 
           pagingComponentDestination == null)
      {
        // event handled
        return( true);
      }
      // determine if the pivot is within the same edge
      boolean bSameEdgeGUI = ( pagingComponentSource== pagingComponentDestination);
      
      // if dropped on self
      if ( bSameEdgeGUI && nSourceIndex == nDestinationIndex)
      {
        return( true);
      }
      
      // get the source item
      PickValuesRowPanelItem pickValuesRowPanelItemSource = 
        (PickValuesRowPanelItem)pagingComponentSource.getItem( nSourceIndex);
      // get the source row panel
      PickValuesRowPanel pickValuesRowPanelSource = 
        pickValuesRowPanelItemSource.getPickValuesRowPanel();
      // get the item context in order to get to the associated Item object
      ItemContext itemContextSource = (ItemContext)pickValuesRowPanelItemSource.getItemAccess();
      // get the associated edge element node
      DvtBaseElementObject edgeSource = getEdge( pickValuesRowPanelItemSource);

      // Both insert-before elements are worked out while the source item is still in the XML.
      // After doDelete the child positions shift and the lookup would no longer find the item.
      Element elementInsertBeforeOld = getElementInsertBefore( edgeSource, itemContextSource);
      
      // get a list of source items
      List<PickValuesRowPanelItem> listPickValuesRowPanelItems = pickValuesRowPanelSource.getPickValuesRowPanelItems();
      // find the element that exists at the destination position
      Element elementInsertBefore = getElementInsertBefore( edgeSource, listPickValuesRowPanelItems,
                                                            nSourceIndex, nDestinationIndex, elementInsertBeforeOld);
      
      // delete the item in the source row panel
      doDelete( pickValuesRowPanelSource, pickValuesRowPanelItemSource, false);
      // update source GUI
      pickValuesRowPanelSource.update( 0);
      
      _dataMap.dumpElementStructure();
      
      boolean bTreatAsText = true;
      // find the parent BaseElementObject for the destination row panel
      BaseElementObject newParent = findParent( pickValuesRowPanel, pickValuesRowPanelItemSource, 
                                                nDestinationIndex);
      // remember the data item if it is the new parent
      if ( newParent instanceof DataItem)
      {
        setDataItem( (DataItem)newParent);
      }
      // items added to the data item are not treated as text
      if ( newParent == getDataItem())
      {
        bTreatAsText = false;
      }
      
      //// re-parent moved item to new edge
      if (bSameEdgeGUI)
      {
        if ( nSourceIndex == nDestinationIndex)
        {
          // nothing to do!
          return( true);
        }
        
        // get the rowPanelModel for this panel
        PickValuesRowPanelModel rowPanelModel = pickValuesRowPanel.getPickValuesRowPanelModel();
        Edge edge = rowPanelModel.getEdge();
        
        // get the item list for this edge
        List<ItemContext> listItemContext = getEdgeItemList( edge);
        int listItemContextCount = listItemContext.size();
        // Within one edge, the item is removed from its list by doDelete and then added back at
        // the destination index. A null insert-before element means the item is appended as the
        // last child.
        updateItemList( listItemContext, itemContextSource, nSourceIndex, nDestinationIndex);
        dump( listItemContext);
        if ( elementInsertBefore != null)
        {
          // find the item to insert before
          Item itemBefore = getItem( listItemContext, elementInsertBefore);
          edgeSource.insertBefore( itemBefore, itemContextSource.getItem());
        }
        else
        {
          edgeSource.appendChild( itemContextSource.getItem());
        }
        insert( pickValuesRowPanelItemSource.getPickValuesRowPanel(), 
                pickValuesRowPanelItemSource, nDestinationIndex);
      }
      else
      {
        // delete the item in the source row panel
        PickValuesRowPanel sourcePanel = pickValuesRowPanelItemSource.getPickValuesRowPanel();
        doDelete( sourcePanel, pickValuesRowPanelItemSource, false);
        // update source GUI
        sourcePanel.update( 0);

        // Across edges, the item is detached from the source and placed into the destination with
        // its new parent and treat-as-text flag. reparent keeps the XML order, the item list and
        // the row panel list in step.
        reparent( newParent, pickValuesRowPanel, nDestinationIndex, pickValuesRowPanelItemSource, bTreatAsText);
        // update destination GUI
        pickValuesRowPanel.update( 0);
      }
      _dataMap.dumpElementStructure();
      // update attribute table
      updateAttributeTable();
      validate();
      
      // we handled the pivot
      bPivotPerformed = true;
    }

    return( bPivotPerformed);
  }
  
  protected void insert( PickValuesRowPanel pickValuesRowPanel, PickValuesRowPanelItem pickValuesRowPanelItem, int nIndex)
  {
    // if valid
    if ( pickValuesRowPanel != null)
    {
      List<PickValuesRowPanelItem> listPickValuesRowPanelItems = pickValuesRowPanel.getPickValuesRowPanelItems();
      // if the list is valid
      if ( listPickValuesRowPanelItems != null)
      {
        listPickValuesRowPanelItems.add( nIndex, pickValuesRowPanelItem);
        // Update the panel
        pickValuesRowPanel.update( 0);
      }
    }
  }
  
  /*
   * handles dataShape changes
   */
  protected void handleDataShape()
  {
    // delete all the items on both edges
    clear();
    
    // the panel of the data point edge
    PickValuesRowPanel rowPanel = getDataPointEdgePanel();
    // if the panel is defined
    if ( rowPanel != null)
    {
      // toggle flag
      setNameValuePair( isNameValuePair() == false);
      // expose or hide the name/value pair panel
      getNameValuePanel().setVisible( isNameValuePair() );
      
      // delete all item entries in the list and the XML associated item entries
      clearDataPointItems();
      
      PickValuesRowPanelModel rowPanelModel = rowPanel.getPickValuesRowPanelModel();

      // clear the items in the model
      Edge edge = rowPanelModel.getEdge();
      List<ItemContext> itemList = getEdgeItemList( edge);
      itemList.clear();
      
      _dataMap.dumpElementStructure();
      // update the attribute table
      updateAttributeTable();
      
      // if a NameValueAttributes panel is defined
      NameValueAttributesPanel nameValueAttributesPanel = getNameValueAttributesPanel();
      if ( nameValueAttributesPanel != null)
      {
        nameValueAttributesPanel.updateDataValueAllowed( isNameValuePair());
      }
            
      validate();
    }
  }
  
  protected List<Node> copyEdgeNodes( Edge edge)
  {
    if ( edge == null)
    {
      return null;
    }
    NodeList list = edge.getChildNodes();
    List<Node> nodeList = new ArrayList<Node>( list.getLength());
    for (int i = 0; i < (list.getLength()); i++)
    {
      nodeList.add(list.item(i));
    }
    return nodeList;
  }
  
  /*
   * Delete all the data point items and, if not name/value pair, attributes
   */
  protected void clearDataPointItems()
  {
    Edge dpEdge = getDataPointEdge();
    // copy of the original child nodes (not used)
    List<Node> nodeList = copyEdgeNodes(dpEdge);
    
    DataItem dataItem = dpEdge.getDataItem();
    
    if( dataItem == null)
    {
      // create the data item
      dataItem = findOrCreateDataItem( dpEdge);
    }
    else
    {
      dataItem.removeChildNodes();
      // clear the name/value attributes
      if( !isNameValuePair())
      {
        dataItem.setAttribute( "qualifier", null);
        dataItem.setAttribute( "value", null);
      }
      
      dpEdge.removeChildNodes();
      dpEdge.setDataItem( dataItem);
    }
  }

  /**
   * Moves the item to the position before the specified item
   * @param parent parent for the repositioned elements
   * @param itemToMove element to move
   * @param itemBefore element to move before reference
   */
  private void moveXML(BaseElementObject parent, BaseElementObject itemToMove, BaseElementObject itemBefore)
  {
    // remove the item to move
    parent.removeChild( itemToMove.getElement());
    // insert the item before the reference
    parent.insertBefore( itemBefore, itemToMove);
  }
  
  /**
   * find the index of the specified item on the specified item list
   * @param itemList input ItemContext list
   * @param item item to find
   * @return index of the specified item, -1 if not found
   */
  private int getIndexOf( List<ItemContext> itemList, ItemContext item)
  {
    if ( item != null && item.getName() != null)
    {
      String name = item.getName();
      // for each item
      for ( int i = 0; i < itemList.size(); i++)
      {
        // if the context and the item context have the same name
        if ( itemList.get(i) != null && name.equals( itemList.get(i).getName()))
        {
          return( i);
        }
      }
    }
    
    // item not found
    return(-1);
  }
  
  /*
   * Deletes the item from the row panel, its XML parent and the edge item list
   * @param rowPanel PickValuesRowPanel to delete the item
   * @param rowPanelItem the item to delete
   */
  protected void doDelete( PickValuesRowPanel rowPanel, PickValuesRowPanelItem rowPanelItem)
  {
    doDelete( rowPanel, rowPanelItem, false);
  }
    
  /*
   * Deletes the item from the row panel, its XML parent and the edge item list
   * @param rowPanel PickValuesRowPanel to delete the item
   * @param rowPanelItem the item to delete
   * @param bNodeClone true if a clone of the removed node should be returned
   * @return clone of the removed node, or null
   */
  protected Node doDelete( PickValuesRowPanel rowPanel, PickValuesRowPanelItem rowPanelItem, boolean bNodeClone)
  {
    ItemContext itemContext = null;
    Item item;
    int index;
    Node nodeClone = null;
    
    itemContext = (ItemContext)rowPanelItem.getItemAccess();
    item = itemContext.getItem();
    
    // save a clone of the node
    if ( bNodeClone)
    {
      // A deep clone is taken before removal so that the caller can reinsert the node, since the
      // original is detached next.
      nodeClone = ( ( Element)item.getElement()).cloneNode( true);
    }
    
    // remove the item from its parent
    item.removeFromParent();
    PickValuesRowPanelModel rowPanelModel = rowPanel.getPickValuesRowPanelModel();
    // remove the item from the row panel
    rowPanelModel.delete( rowPanelItem);

    Edge edge = rowPanelModel.getEdge();
    List<ItemContext> itemList = getEdgeItemList( edge);
    // The entry is found by name, so the first context with the same name is the one removed.
    index = getIndexOf(itemList, itemContext);
    // if the item context entry was found in the item list
    if ( index >= 0)
    {
      // remove the reference to the delete item
      itemList.remove(index);
    }
    return( nodeClone);
  }
  
  private void dump( List<ItemContext> listItemContext)
  {
    int nIndex;
    
    if ( listItemContext != null)
    {
      StringBuffer stringBuffer = new StringBuffer( "ItemList : ");
      for ( nIndex = 0; nIndex < listItemContext.size(); nIndex++)
      {
        stringBuffer.append( listItemContext.get( nIndex).getName() + " ");
      }

      LogUtil.getLogger().info("\n....\n" + stringBuffer.toString() + "\n");
    }
  }
  
  private Element getElement( DvtBaseElementObject edge, ItemAccess itemAccess)
  {
    Element element = null;
    int nIndex;
    
    nIndex = getIndex( edge, itemAccess);
    if ( nIndex != -1)
    {
      element = getElement( edge, nIndex);
    }
    
    return( element);
  }

  private Element getElement( DvtBaseElementObject edge, int nIndex)
  {
    Element element = null;
    Node node = null;
    
    // if valid
    if ( edge != null)
    {
      // get the edge child list
      NodeList nodeListEdge = edge.getChildNodes();
      if ( nodeListEdge != null)
      {
        int nNodeListEdgeCount = nodeListEdge.getLength();
        
        // if the index is within range
        if ( nIndex < nNodeListEdgeCount)
        {
          // get the destination element
          node = nodeListEdge.item( nIndex);
        
          // if an element
          if(DvtBaseElementObject.isElement( node))
          {
            element = (Element)(node);
          }
        }
      }
    }
    
    return( element);
  }

  private String getAttributeValue( Node node, String strAttribute)
  {
    String strValue = null;
    
    // if an element in the XML Document
    if( DvtBaseElementObject.isElement( node) && strAttribute != null)
    {
      // get the attribute value
      strValue = ((Element)node).getAttribute( strAttribute);
    } 
    return( strValue);
  }
  
  private String getName( Node node)
  {
    return( getAttributeValue( node, "name"));
  }
  
  private String getValueName( Node node)
  {
    return( getAttributeValue( node, "value"));
  }
  
  private Element getElementInsertBefore( DvtBaseElementObject edge, ItemAccess itemAccess)
  {
    Element elementInsertBefore = null;
    
    // if valid
    if ( edge != null && itemAccess != null)
    {
      int nIndexFound = getIndex( edge, itemAccess);
    
      // if the entry was found
      if ( nIndexFound != -1)
      {
        // get the edge child list
        NodeList nodeListEdge = edge.getChildNodes();
        int nNodeListEdgeCount = nodeListEdge.getLength();
      
        // if we found the destination element
        if ( nIndexFound < nNodeListEdgeCount)
        {
          // get the following node
          Node node = nodeListEdge.item( nIndexFound + 1);
        
          // if an element
          if(DvtBaseElementObject.isElement( node))
          {
            elementInsertBefore = (Element)(node);
          }
        }
      }
    }
    
    return( elementInsertBefore);
  }
  
  private void updateItemList( List<ItemContext> listItemContext, ItemContext itemContext, int nSourceIndex, int nDestinationIndex)
  {
    int listItemContextCount;
    // if valid
    if ( listItemContext != null)
    {
      listItemContextCount = listItemContext.size();
      // if valid
      if ( nDestinationIndex >= 0 && nDestinationIndex <= listItemContextCount)
      {
        listItemContext.add( nDestinationIndex, itemContext);
      }
    }
  }
  
  private Item getItem( List<ItemContext> listItemContext, Element element)
  {
    int nIndex;
    
    Item item = null;

    // if valid
    if ( element != null && listItemContext != null)
    {
      // get the value from the element
      String strValueName = getValueName( element);
      // if the text value is defined
      if ( strValueName != null)
      {
        // for each item context entry 
        for ( nIndex = 0; nIndex < listItemContext.size(); nIndex++)
        {
          // if this is the matching item context value
          if ( strValueName.equals( listItemContext.get( nIndex).getName()))
          {
            item = listItemContext.get( nIndex).getItem();
            break;
          }
        }
      }
    }
    
    return( item);
  }
  
  private Element getElementInsertBefore( DvtBaseElementObject edgeSource,
                                          List<PickValuesRowPanelItem> listPickValuesRowPanelItems,
                                          int nSourceIndex, int nDestinationIndex,
                                          Element elementInsertBeforeOld)
  {
    Element elementInsertBefore = elementInsertBeforeOld;
    Element element = null;
    PickValuesRowPanelItem pickValuesRowPanelItem = null;
    int nIndex;
    
    // if item was moved downwards, allow the insert to occur after nDestinationIndex + 1
    if ( nSourceIndex < nDestinationIndex)
    {
      // if the items are defined
      if ( listPickValuesRowPanelItems != null)
      {
        int nItemCount = listPickValuesRowPanelItems.size();
        int nStartIndex = nSourceIndex + 1;
        
        // find the element at index one below the target index
        for ( nIndex = nStartIndex; nIndex <= nDestinationIndex + 1 && nIndex < nItemCount; nIndex++)
        {
          pickValuesRowPanelItem = listPickValuesRowPanelItems.get(nIndex);
          if ( pickValuesRowPanelItem != null)
          {
            element = getElement( edgeSource, pickValuesRowPanelItem.getItemAccess());
            if ( element != null)
            {
              // allow appending as last item, or before item at nDestinationIndex + 1
              if ( nIndex < nItemCount - 1)
              {
                elementInsertBefore = element;
              }
              else
              {
                elementInsertBefore = null;
              }
            }
          }
        }
      }
    }
    else
    {
      // if the items are defined
      if ( listPickValuesRowPanelItems != null)
      {
        int nStartIndex = nSourceIndex - 1;
        int nItemCount = listPickValuesRowPanelItems.size();
        if ( nStartIndex >= 0)
        {
          // find element at the target index as we move upwards so that the destination element
          // becomes the insert before
          for ( nIndex = nStartIndex; nIndex >= nDestinationIndex && nIndex < nItemCount; nIndex--)
          {
            // get the item
            pickValuesRowPanelItem = listPickValuesRowPanelItems.get(nIndex);
            if ( pickValuesRowPanelItem != null)
            {
              // get the element reference
              element = getElement( edgeSource, pickValuesRowPanelItem.getItemAccess());
              // if an XML element was found
              if ( element != null)
              {
                elementInsertBefore = element;
              }
            }
          }
        }
      }
    }
    
    return( elementInsertBefore);
  }
  
  private int getIndex( DvtBaseElementObject edge, ItemAccess itemAccess)
  {
    // init
    int nIndexFound = -1;
    int nNodeListEdgeCount;
    int nIndex;
    String strValueName;
    String strName;
    String strItemContextName;
    String strNodeName;
    
    // if valid
    if ( edge != null && itemAccess != null)
    {

      strItemContextName = itemAccess.getName();

      // get the edge child list
      NodeList nodeListEdge = edge.getChildNodes();
      if ( strItemContextName != null && nodeListEdge != null)
      {
        strName = null;
        strValueName = null;
        strNodeName = null;
        nNodeListEdgeCount = nodeListEdge.getLength();
        
        // try to find the item's XML
        for ( nIndex = 0; nIndex < nNodeListEdgeCount; nIndex++)
        {
          strName = getName( nodeListEdge.item( nIndex));
          strValueName = getValueName( nodeListEdge.item( nIndex));
          strNodeName = nodeListEdge.item( nIndex).getNodeName();
          // if the names are the same
          if ( strItemContextName.equals( strValueName))
          {
            nIndexFound = nIndex;
            break;
          }
        }
      }
    }
    
    return( nIndexFound);
  }
  
  /*
   * locate associated edge node
   **/
  private DvtBaseElementObject getEdge( PickValuesRowPanelItem pickValuesRowPanelItem)
  {
    DvtBaseElementObject edgeNode = null;
    
    // if valid
    if ( pickValuesRowPanelItem != null)
    {
      PickValuesRowPanel pickValuesRowPanel = pickValuesRowPanelItem.getPickValuesRowPanel();
      if ( pickValuesRowPanel != null)
      {
        PickValuesRowPanelModel pickValuesRowPanelModel = pickValuesRowPanel.getPickValuesRowPanelModel();
        Edge edge = pickValuesRowPanelModel.getEdge();
        ItemContext itemContext = (ItemContext)pickValuesRowPanelItem.getItemAccess();
        // if valid entries
        if ( edge != null && itemContext != null)
        {
          // The XML parent of an item is the data item only when the item is numeric, not treated
          // as text, and on the data point edge. Every other item is a child of the edge.
          boolean bIsNumeric = ( itemContext.isNumeric() == true && itemContext.isTreatAsText() == false ? true : false);

          // if item is numeric and the edge panel is configured for the data item
          if ( isDataPointEdge( edge) == true && bIsNumeric == true)
          {
            edgeNode = edge.getDataItem();
          }
          else
          {
            edgeNode = edge;
          }
        }
      }
    }
    return( edgeNode);
  }
  
  /*
   *  find parent of item. item parent most likely to be edge element but can be 'data' element!
   */
  private BaseElementObject findParent( PickValuesRowPanel rowPanel, PickValuesRowPanelItem dropItem, int dropIndex)
  {
    PickValuesRowPanelModel rowPanelModel = rowPanel.getPickValuesRowPanelModel();
    Edge edge = rowPanelModel.getEdge();
    ItemContext itemContext = (ItemContext)dropItem.getItemAccess();
    // get the associated edge element node
    BaseElementObject elementParent = edge;
    // numeric item dropped on the data point edge
    if ( isDataPointEdge( edge) == true && itemContext.isNumeric() == true)
    {
      // is the drop index within the range of data items?
      List<ItemContext> itemList = getEdgeItemList( edge);
      // if the target parent should be the data item
      if ( validDataItemDropTarget( itemList, itemContext, dropIndex))
      {
        elementParent = edge.getDataItem();
      }
    }
    
    return( elementParent);
  }
  
  /**
   * returns the index of the first item in the specified data set
   * @param itemList item list
   * @param parent DvtBaseElementObject to search for in item list
   * @param startIndex starting index to start searching
   * @return first child index item of the owner
   */
  protected int findFirstSibling( List<ItemContext> itemList, DvtBaseElementObject parent, int startIndex)
  {
    if ( itemList != null)
    {
      for (int i = startIndex; i < itemList.size(); i++)
      {
        if (itemList.get(i).getParent() == parent)
        {
          return( i);
        }
      }
    }
    return(-1);    
  }
  
  /*
   * re-parent item that is being moved
   **/
  private void reparent( BaseElementObject parent, PickValuesRowPanel rowPanel, int index,
                         PickValuesRowPanelItem rowItem, boolean treatAsText)
  {
    if (rowItem != null)
    {
      ItemContext itemContext = (ItemContext)rowItem.getItemAccess();
      Item item = itemContext.getItem();
      PickValuesRowPanelModel rowPanelModel = rowPanel.getPickValuesRowPanelModel();
      // The item list is taken from the destination panel's edge, not from the parent that is
      // passed in.
      List<ItemContext> itemList = getEdgeItemList(rowPanelModel.getEdge());
      int nNodeListCount = itemList.size();
      // if the requested index is greater than the number of items in the list,
      // then append.
      if ( index >= nNodeListCount)
      {
        parent.appendChild( item);
      }
      else  // addressed in the middle of the edge list
      {
        if (parent instanceof DataItem)
        {
          reparentItem( (DvtBaseElementObject)parent, item, index, itemList);
        }
        else   // insert before a child of the edge
        {
          ItemContext itemContextBefore = itemList.get(index);
          DvtBaseElementObject itemBefore = null;
          
          // if the item before belongs to the data item, insert before the data item
          if ( itemContextBefore.getParent() instanceof DataItem)
          {
            itemBefore = (DataItem)itemContextBefore.getParent();
          }
          // the item before it is a non data item 
          else
          {
            // insert before the item
            itemBefore = itemContextBefore.getItem();
          }
          parent.insertBefore( itemBefore, itemContext.getItem());
        }
      }
      itemContext.setParent( parent);
      itemContext.setTreatAsText( treatAsText);
      itemContext.updateLabelOption( parent instanceof DataItem);
      // add item to the list
      List rowPanelItems = rowPanelModel.getPickValuesRowPanelItems();
      rowItem.setPickValuesRowPanel( rowPanel);
      // The row panel item and the item context are both inserted at the same index, so the panel
      // and the edge list keep the same order.
      rowPanelItems.add( index, rowItem);
      itemList.add( index, itemContext);
    }
  }
  
  /**
   * re-parent item and properly order based on the specified item list
   * @param dvtBaseElementObjectParent parent associated with the item being moved
   * @param item item to move
   * @param nIndex index to move item to
   * @param listItems item list associated with the item being moved
   * @return true if operation succeeded
   */
  protected boolean reparentItem( DvtBaseElementObject dvtBaseElementObjectParent, Item item, 
                                  int nIndex, List<ItemContext> listItems)
  {
    boolean bSuccess = false;
    
    // if valid
    if ( dvtBaseElementObjectParent != null && item != null)
    {
      // add item to location before the specified sibling
      int nItemIndexBefore = findFirstSibling( listItems, dvtBaseElementObjectParent, nIndex);
      Item itemBefore = null;
      if ( nItemIndexBefore == -1)
      {
        nIndex = -1;
      }
      else
      {
        ItemContext itemContext = listItems.get( nItemIndexBefore);
        itemBefore = itemContext.getItem();
      }
      // get the element reference of this item
      Element elementBefore = ( itemBefore != null ? itemBefore.getElement() : null);
      // location was not found
      if ( elementBefore == null)
      {
        // default to appending as last node
        dvtBaseElementObjectParent.appendChild( item);
        bSuccess = true;
      }
      else
      {
        // add item before the reference
        dvtBaseElementObjectParent.appendChildBefore( item, elementBefore);
        bSuccess = true;
      }
    }
    return( bSuccess);
  }
  
  /*
   * Find PickValuesRowPanelItem associated with itemName specified on the rowPanel
   * @param rowPanel row panel to search
   * @param itemName item name to find
   * @return found item
   **/
  private PickValuesRowPanelItem findRowPanelItem( PickValuesRowPanel rowPanel, String itemName)
  {
    if ( itemName != null && rowPanel != null)
    {
      PickValuesRowPanelModel rowPanelModel = rowPanel.getPickValuesRowPanelModel();
      List list = rowPanelModel.getPickValuesRowPanelItems();
      
      // for each row panel item
      for ( int i = 0; i < list.size(); i++)
      {
        PickValuesRowPanelItem rowPanelItem = (PickValuesRowPanelItem)list.get( i);
        // if the names are the same
        if ( itemName.equals( rowPanelItem.getName()))
        {
          return( rowPanelItem);
        }
      }
    }
    return( null);
  }
  
  /*
   * is the drop index a valid target for the data item?
   *    - non-numeric items never are
   *    - if there are no data items, or the data items run to the end of the list, it is valid
   *    - otherwise the drop index must lie from one before the first data item up to the
   *      first item after the data items
   **/
  private boolean validDataItemDropTarget( List<ItemContext> itemList, ItemContext itemContext, int dropIndex)
  {
    // if not numeric
    if ( itemContext.isNumeric() == false)
    {
      return( false);
    }
    
    int startData = -1;
    int endData   = -1;
    ItemContext context;
    DataItem dataItem = getDataItem();
    
    // locate the beginning and end of the data element
    for (int i = 0; i < itemList.size(); i++)
    {
      context = itemList.get(i);
      if (startData == -1 && context.getParent() == dataItem)
      {
        startData = i;
      }
      if (startData != -1 && endData == -1 && context.getParent() != dataItem)
      {
        endData = i;
        break;
      }
    }
    
    // no data items
    if (startData == -1)
    {
      return( true);
    }
    // data items run to the end of the list
    if (endData == -1)
    {
      return( true);
    }
    // drop index within the data item range
    if (dropIndex >= startData - 1 && dropIndex <= endData)
    {
      return( true);
    }
    return( false);
  }

  @Override
  public void iteratorBindingChanged( PropertyChangeEvent dataSourceChangeEvent)
  {
    super.iteratorBindingChanged( dataSourceChangeEvent);
    if ( getControlBinding().getIteratorBinding() != null)
    {
      // make property pane contents editable
      GuiUtils.setEnabled(this, true);
    }
    
    // delete all series and group items
    getControlBinding().removeChildNodes();
    // delete all series items
    getSeriesItems().clear();
    // delete all groups items
    getGroupItems().clear();
    
    // remove panel components
    removeAll();
    cleanUp();
    // re-init all
    initialize();
    
    validate();
  }

  @Override
  public void cleanUp()
  {
  }

  @Override
  public void reset()
  {
  }

  @Override
  public void saveToDef(CubicHierEditor editor)
  {
  }

  /* -------------------------------------------------------------- */
  /*
   * setup internal lists based on the specified edge data
   * @param list item list to be populated with edge items
   * @param edge source edge
   */
  protected void addExistingItems(List<ItemContext> list, Edge edge)
  {
    if ( list == null) return;
    DataItem dataItem = edge.getDataItem();
    boolean treatAsNonNumeric = true;
    
    if (dataItem != null) 
    {
      // Items are listed in XML order, with data item children first or last depending on where
      // the data item element sits. The data item children are numeric and the edge children are
      // text.
      if (ItemContainerUtils.isDataItemsFirst( edge))
      {
        addItems( list, dataItem, !treatAsNonNumeric, true);
        addItems( list, edge,  treatAsNonNumeric, true);
      }
      else
      {
        addItems( list, edge,  treatAsNonNumeric, true);
        addItems( list, dataItem, !treatAsNonNumeric, true);
      }
    }
    else
    {
      // An edge with no data item is not the data point edge for its items, so they are added with
      // isDataPoint set to false.
      addItems( list, edge,  treatAsNonNumeric, false);
    }
  }

  /**
   * Adds an ItemContext for each child item of the specified element
   * @param list item list to be populated with edge items
   * @param parentElem source edge or data item element
   * @param treatAsText true if the items are treated as text
   * @param isDataPoint true if the items are on the data point edge
   */
  protected void addItems( List<ItemContext> list, DvtBaseElementObject parentElem, 
                           boolean treatAsText, boolean isDataPoint)
  {
    // validate
    if ( list == null || parentElem == null)
    {
      return;
    }

    List itemList = ItemContainerUtils.getChildItems(parentElem);
    String itemName;
    ItemContext itemContext;
    
    if ( itemList != null)
    {
      Item item;
      AttributeDefinition attrDef;
      for ( int i = 0; i < itemList.size(); i++)
      {
        item = (Item) itemList.get(i);
        itemName = item.getValue();
        attrDef = findAttributeDefinition( itemName);
        itemContext = new ItemContext( itemName, item, parentElem, attrDef, treatAsText, isDataPoint);
        
        // no AttributeDefinition found for the item
        if ( attrDef == null)
        {
          itemContext.setNumeric( true);
        }
        
        list.add( itemContext);
      }
    }
  }
  
  /**
   * search items for the one with the specified name
   * @param itemName String to match to attribute name
   * @return AttributeDefinition with the specified itemName
   */
  public AttributeDefinition findAttributeDefinition( String itemName)
  {
    // validate
    if ( itemName != null)
    {
      Object[] attrDefs = getAttributeDefinitions();
      
      // find the specified attribute
      for ( int i = 0; i < attrDefs.length; i++)
      {
        AttributeDefinition attrDef = (AttributeDefinition) attrDefs[i];
        if ( itemName.equals( attrDef.getName()))
        {
          return( attrDef);
        }
      }
    }
    
    return( null);
  }

  /**
   * Set the warning dialog display mode.
   * 
   * @param show true to enable display the warning option dialog
   */
  protected void setShowWarningDialog( boolean show)
  {
    m_showWarningDialog = show;
  }
  
  /**
   * Check for warning dialog display mode.
   * @return true if warning option dialog will be displayed
   */
  protected boolean showWarningDialog()
  {
    return( m_showWarningDialog);
  }
  
  /**
   * Returns the item list of the specified edge
   * @param edge source edge
   * @return List of ItemContext objects associated with the edge
   */
  protected List<ItemContext> getEdgeItemList(Edge edge)
  { return( edge == getSeriesEdge() ? getSeriesItems() : getGroupItems());
  }

  /**
   * Returns true if the data point is on the series edge
   * @return true if the data point is on the series edge 
   */
  protected boolean isDataPointOnSeries()
  { return( m_dataOnSeries);
  }

  /**
   * 
   * @param edge Edge object to check
   * @return true if the specified edge is the DataPoint edge
   */
  public boolean isDataPointEdge( Edge edge)
  {
    return( getDataPointEdge() == edge);
  }
  
  /**
   * Specify where the data point is
   * @param yesno true if the data point is on the series edge
   */
  protected void setDataPointOnSeries(boolean yesno)
  {
    m_dataOnSeries = yesno;
  }
  
  // ****************************************************************
  // FactoryMethods
  // ****************************************************************
  
  /*
   * Factory method -- create the MembersPanelMenu populated with
   * the attribute definitions.
   */
  protected MembersPanelMenu createMembersPanelMenu()
  { return( new MembersPanelMenu( getAttributeDefinitionList()));
  }

  /*
   * determine the DataPoint edge
   * @return DataPoint edge
   */
  protected Edge getDataPointEdge()
  { return( isDataPointOnSeries() ? getSeriesEdge() : getGroupEdge());
  }

  /*
   * determine the non DataPoint edge
   * @return non DataPoint edge
   */
  protected Edge getNoDataPointEdge()
  { return( isDataPointOnSeries() ? getGroupEdge() : getSeriesEdge());
  }

  /**
   * Returns the series edge label.  null will remove the label
   * 
   * @return series edge label
   */
  protected String getSeriesEdgeLabel()
  {
    return( null);
  }

  /**
   * Returns the group edge label.  null will remove the label
   * 
   * @return group edge label
   */
  protected String getGroupEdgeLabel()
  {
    return( null);
  }

  /**
   * Returns the swap button label.  null will remove the label
   * 
   * @return swap button label
   */
  protected String getSwapButtonLabel()
  {
    return( null);
  }
  
  /**
   * true if we allow the swap of the edges.
   * @return true if we allow the swap of the edges
   */
  protected boolean isSwapEdgesAllowed()
  {
    return( true);
  }
  
  /**
   * true if we are using name-value pairs
   * @return true if we are using name-value pairs
   */
  public boolean isNameValuePair()
  {
    return( m_isNameValuePairs);
  }

  /**
   * flag true if we are using name-value pairs
   * @param flag enables name-value pairs, default false.
   */
  protected void setNameValuePair( boolean flag)
  {
    m_isNameValuePairs = flag;
  }
  
  /*
   * Returns the group edge binding type
   * @return group edge binding type, null by default
   */
  protected String getGroupEdgeBindingType()
  { return( null);
  }

  /**
   * set the series items
   * @param listSeriesItems list of series items
   */
  protected void setSeriesItems(List<ItemContext> listSeriesItems)
  {
    _seriesItems = listSeriesItems;
  }
  
  /**
   * Returns the series items
   * @return list of series items
   */
  protected List<ItemContext> getSeriesItems() 
  { return( _seriesItems);
  }
    
  /**
   * set the group items
   * @param listGroupItems list of group items
   */
  protected void setGroupItems(List<ItemContext> listGroupItems)
  {
    _groupItems = listGroupItems;
  }
  
  /**
   * Returns the group items
   * @return list of group items
   */
  protected List<ItemContext> getGroupItems()
  { return( _groupItems);
  }

  /*
   * returns the Series Edge
   * @return the Series Edge
   */
  protected Edge getSeriesEdge() 
  { return( _series);
  }
  
  /*
   * set the Series Edge
   * @param edgeSeries the Series Edge
   */
  protected void setSeriesEdge( Edge edgeSeries) 
  { _series = edgeSeries;
  }
  
  /*
   * returns the Group Edge
   * @return the Group Edge
   */
  protected Edge getGroupEdge() 
  { return( _group);
  }
  
  /*
   * set the Group Edge
   * @param edgeGroup the Group Edge
   */
  protected void setGroupEdge( Edge edgeGroup) 
  { _group = edgeGroup;
  }
  
  /*
   * Get the DataMap
   * @return the DataMap
   */
  protected DataMap getDataMap()
  {
    return( _dataMap);
  }
  
  /**
   * Set data item
   * @param dataItem DataItem
   */
  protected void setDataItem(DataItem dataItem)   
  { 
    _dataItem = dataItem; 
  }
  
  /*
   * Get the DataItem
   * @return the DataItem
   */
  protected DataItem getDataItem()
  {
    return( _dataItem);
  }
  
  /**
   * Returns the AttributeLabelTable associated with this panel
   * @return AttributeLabelTable associated with this panel
   */
  protected AttributeLabelTable getAttributeLabelTable()
  {
    return( m_attrTable);
  }
  
  /**
   * Sets the AttributeLabelTable associated with this panel
   * @param panel AttributeLabelTable associated with this panel
   */
  protected void setAttributeLabelTable( AttributeLabelTable panel)
  {
    m_attrTable = panel;
  }
  
  /**
   * Returns the NameValueAttributesPanel associated with this panel
   * @return NameValueAttributesPanel the NameValueAttributesPanel associated with this panel
   */
  protected NameValueAttributesPanel getNameValueAttributesPanel()
  {
    return( m_nameValuesPanel);
  }
  
  /**
   * Sets the NameValueAttributesPanel associated with this panel
   * @param panel NameValueAttributesPanel associated with this panel
   */
  protected void setNameValueAttributesPanel( NameValueAttributesPanel panel)
  {
    m_nameValuesPanel = panel;
  }
  
  /**
   * Returns the AttributesPanel associated with this panel
   * @return AttributesPanel the AttributesPanel associated with this panel
   */
  protected AttributesPanel getEdgesPanel()
  {
    return( m_edgesPanel);
  }
  
  /**
   * Set the series edge panel type (index of its pick values row panel).
   * @param nSeriesPanelType indicates whether the panel is for series or group
   */
  public void setSeriesEdgePanelType( int nSeriesPanelType)
  {
    m_nSeriesPanelType = nSeriesPanelType;
  }

  /**
   * Returns the series edge panel type (index of its pick values row panel).
   * @return series edge panel type
   */
  public int getSeriesEdgePanelType()
  {
    return( m_nSeriesPanelType);
  }
  
  /**
   * Set the group edge panel type (index of its pick values row panel).
   * @param nGroupPanelType indicates whether the panel is for series or group
   */
  public void setGroupEdgePanelType( int nGroupPanelType)
  {
    m_nGroupPanelType = nGroupPanelType;
  }

  /**
   * Returns the group edge panel type (index of its pick values row panel).
   * @return group edge panel type
   */
  public int getGroupEdgePanelType()
  {
    return( m_nGroupPanelType);
  }
  
  /**
   * Returns the series edge items panel
   * @return the series edge items panel
   */
  public PickValuesRowPanel getSeriesEdgePanel()
  {
    if ( m_edgesPanel != null)
    {
      // The panel-type values are the indices of the row panels inside the edges panel. They start
      // as 0 for series and 1 for groups, and are exchanged on every edge swap.
      return( m_edgesPanel.getPickValuesRowPanel( getSeriesEdgePanelType()));
    }
    return( null);
  }
  
  /**
   * Returns the group edge items panel
   * @return the group edge items panel
   */
  public PickValuesRowPanel getGroupEdgePanel()
  {
    if ( m_edgesPanel != null)
    {
      return( m_edgesPanel.getPickValuesRowPanel( getGroupEdgePanelType()));
    }
    return( null);
  }
  
  /**
   * Returns the datapoint edge items panel
   * @return the datapoint edge items panel
   */
  protected PickValuesRowPanel getDataPointEdgePanel()
  {
    // The data point panel follows the data point flag, so it changes after every edge swap.
    if ( isDataPointOnSeries())
    {
      return( getSeriesEdgePanel());
    }
    return( getGroupEdgePanel());
  }
  
  /**
   * Returns the no datapoint edge items panel
   * @return the no datapoint edge items panel
   */
  protected PickValuesRowPanel getNoDataPointEdgePanel()
  {
    if ( isDataPointOnSeries())
    {
      return( getGroupEdgePanel());
    }
    return( getSeriesEdgePanel());
  }

  /**
   * Returns the PickNameValuePanel associated with this panel
   * @return PickNameValuePanel the PickNameValuePanel associated with this panel
   */
  protected PickNameValuePanel getNameValuePanel()
  {
    return( m_pickNameValuePanel);
  }
  
  /**
   * Update the list of available attributes
   * @return List of AttributeDefinition(s)
   */
  protected List<AttributeDefinition> updateGraphAttributeList()
  {
    List<AttributeDefinition> listAttributeDefinitions = null;
    
      GraphAttributeList graphAttributeList = 
          getGraphBindingPanel() != null ? getGraphBindingPanel().getAttributeList() : null;
      if ( graphAttributeList != null)
      {
        listAttributeDefinitions = graphAttributeList.getBaseAttributeDefinitions( true);
      }
  
    return( listAttributeDefinitions);
  }

     
  // ****************************************************************
  // DELEGATES
  // ****************************************************************
  
  /*
   * class that listens to list data changes; it takes no action.
   */
  class ListDataListenerAttributeList implements ListDataListener
  {
    public void contentsChanged( ListDataEvent listDataEvent) 
    { processEvent( listDataEvent);
    }
    public void intervalAdded( ListDataEvent listDataEvent) 
    { processEvent( listDataEvent);
    }
    public void intervalRemoved( ListDataEvent listDataEvent) 
    { processEvent( listDataEvent);
    }
    
    protected void processEvent( ListDataEvent listDataEvent)
    {
      Object objSource = listDataEvent.getSource(); 
      if ( objSource instanceof Object)
      {
      }
    }
  }

  /**
   * class that listens to item list changes and updates the MembersPanelMenus.
   */
  class ItemListChangeListenerAttributeList implements ItemListChangeListener
  {
    /**
     * Invoked when a new item is to be added.
     * 
     * @param addPerformedEvent described below.
     */
    public void addPerformed( AddPerformedEvent addPerformedEvent)
    {
      updateMembersPanelMenu();
    }
    
    /**
     * Invoked when a delete request is performed.
     * 
     * @param deletePerformedEvent described below.
     */
    public void deletePerformed( DeletePerformedEvent deletePerformedEvent)
    {
      updateMembersPanelMenu();
    }
    
    /**
     * Update the MembersPanelMenu previously created after a change to the list
     * of attributes occurs.
     */
    protected void updateMembersPanelMenu()
    {
      List<AttributeDefinition> listAttributeDefinitions = updateGraphAttributeList();
      
      if ( getEdgesPanel() != null && listAttributeDefinitions != null)
      {
        List listPickValuesRowPanels = getEdgesPanel().getPickValuesRowPanels();
        PickValuesRowPanel pickValuesRowPanel = null;
        
        if ( listPickValuesRowPanels != null)
        {
          Iterator iterator = listPickValuesRowPanels.iterator();
          
          if ( iterator != null)
          {
            while ( iterator.hasNext())
            {
              pickValuesRowPanel = (PickValuesRowPanel)iterator.next();
              
              if ( pickValuesRowPanel != null)
              {
                pickValuesRowPanel.getMembersPanelMenu().updateListModel( listAttributeDefinitions);
              }
            }
          }
        }
      }
    }
  }
    
  // ****************************************************************
  // PRIVATE DATA
  // ****************************************************************
  /*
   * Series edge
   */
  private Edge         _series; 
  /*
   * Group edge
   */ 
  private Edge         _group;
  /*
   * DataItem of the data point edge
   */
  private DataItem     _dataItem;
  /*
   * data map 
   */
  private DataMap      _dataMap;
  /*
   * true if we use name-value pairs
   */
  private boolean      m_isNameValuePairs;
  /*
   * index of the series edge pick values row panel
   */
  private int m_nSeriesPanelType = 0;
  /*
   * index of the group edge pick values row panel
   */
  private int m_nGroupPanelType = 1;
  /*
   * attributes table showing all data attributes
   */
  private AttributeLabelTable m_attrTable;
  /*
   * PickNameValuePanel used to show name/value panel(s) heading
   */
  private PickNameValuePanel m_pickNameValuePanel;
  /*
   * NameValueAttributesPanel (inherits from AttributesPanel) used to hold both drag and drop info (and)
   * name value pair information
   */
  private NameValueAttributesPanel m_nameValuesPanel;
  /*
   * name attribute combo
   */
  private MembersCombo m_nameCombo;
  /*
   * value attribute combo
   */
  private MembersCombo m_valueCombo;
  /*
   * attributes panel (drag and drop edges)
   */
  private AttributesPanel m_edgesPanel;
  /*
   * true if the series edge is to contain the data point
   */
  private boolean m_dataOnSeries;
  /*
   * master/detail check box
   */
  private JCheckBox    m_mdCBox;
  /*
   * saved child nodes
   */
  private List<Node> m_saveNodeList = null;
  /*
   * combo selection change listeners list
   */
  protected List<ComboSelectionChangeListener> m_comboSelectionChangeListeners;
  /*
   * item list change listeners list
   */
  private List<ItemListChangeListener> m_itemListChangeListeners;
  /*
   * Panels used to add new items to edges
   */
  private List<EditValuePanel> m_listEditValuePanelsDataItemItems = null;
  /*
   * true if the warning message dialog is shown
   */
  private static boolean m_showWarningDialog = true;
  
  /**
   * hold the list of items in the series edge
   */
  private List<ItemContext> _seriesItems; 

  /**
   * hold the list of items in the group edge
   */
  private List<ItemContext> _groupItems; 
  
  /*
   * attribute validation state start
   */
  private static final int VALIDATE_STATE_START = 0;
  /*
   * attribute validation state non-numeric
   */
  private static final int VALIDATE_STATE_NON_NUMERIC = 1;
  /*
   * attribute validation state numeric
   */
  private static final int VALIDATE_STATE_NUMERIC = 2;
  /*
   * attribute validation state non-numeric and numeric
   */
  private static final int VALIDATE_STATE_NON_NUMERIC_NUMERIC = 3;
  /*
   * attribute validation state numeric and non-numeric
   */
  private static final int VALIDATE_STATE_NUMERIC_NON_NUMERIC = 4;
  /*
   * attribute validation state error split edge
   */
  private static final int VALIDATE_STATE_ERROR_SPLIT_EDGE = 5;
  /*
   * attribute validation state error split edges
   */
  private static final int VALIDATE_STATE_ERROR_SPLIT_EDGES = 6;
  /*
   * attribute validation state error split edge series
   */
  private static final int VALIDATE_STATE_ERROR_SPLIT_EDGE_SERIES = 7;
  /*
   * attribute validation state error split edge group
   */
  private static final int VALIDATE_STATE_ERROR_SPLIT_EDGE_GROUPS = 8;

  /*
   * validating operation (non-numeric)
   */
  private static int VALIDATE_OP_NON_NUMERIC = 0;
  /*
   * validating operation (numeric)
   */
  private static int VALIDATE_OP_NUMERIC = 1;
  
  /**
   * Order of PickValuesRowPanels
   */
  private int m_nPickValuesRowPanelsOrder = PICKVALUESROWPANEL_ASCENDING;
  
  private static final boolean DEBUG_NODES = true;
}
