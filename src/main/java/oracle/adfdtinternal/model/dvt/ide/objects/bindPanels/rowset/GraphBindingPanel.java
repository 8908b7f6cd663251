package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.MembersCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.GraphAttributeList;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.GraphLayoutItem;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelItem;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.AddPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DeletePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.PivotPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.SwapPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.ewt.pivot.PagingPivotEvent;
import oracle.bali.ewt.pivot.PagingPivotListener;
import oracle.binding.meta.AttributeDefinition;
import oracle.dss.util.gui.layout.PagingComponent;

/**
 * GraphBindingPanel implements the rowset binding dialog for graphs.
 * This class handles the display of the valid list of attributes that
 * can be used for graph series, groups and data values. The individual
 * lists are handled by BaseGraphPanel and its subclasses.
 *
 * Upward methods
 *  getAttributeList() - retrieve the list of available attributes for editing
 *  getControlBinding() - get the selected control binding from the dialog context
 */
public class GraphBindingPanel extends BaseGraph implements ItemListChangeListener
{
  /**
   * ADD and REMOVE are compared by equals in validOperation, so any other operation string makes
   * that check return false.
   */
  private String                           ADD        = "add";
  private String                           REMOVE     = "remove";
  /**
   * Set by addPerformed when the last attribute it checked was not in the available list; this
   * class only writes it and never reads it.
   */
  private boolean                          INVALIDROP = false;
  private List<ItemListChangeListener> m_itemListChangeListeners;
  /**
   * Names of attributes placed through addPerformed and not yet taken back by deletePerformed;
   * duplicates are kept, and remove drops only one copy.
   */
  private List<String> m_selected = new ArrayList<String>();
  
  public GraphBindingPanel(ControlBinding binding)
  {
    super(binding);
  }

  
  public void validateEditPanel(CubicHierEditor editor) throws PropertyVetoException
  {
    if (getBindPanel()!=null) 
    { 
      getBindPanel().validateEditPanel(editor);
    }
  }

  /**
   * previewStarted
   *
   * Callback gets called before asynchronous operation before starting a new one.
   */
  public void previewStarted()
  {
    if (getBindPanel()!=null) 
    {
      getBindPanel().previewStarted();
    }
  }
  
  
  /**
   * previewCompleted
   *
   * Invoked when an asynchronous operation completes
   */
  public void previewCompleted(String previewViewId)
  {
    if (getBindPanel()!=null)
    {
      getBindPanel().previewCompleted(previewViewId);
    }
  }
  
  
  /**
   * getPreferredSize
   *
   * Super class override of getPreferredSize
   * for this graph binding type.
   */
  public Dimension getPreferredSize()
  {
    Dimension dim = super.getPreferredSize();
    // Stock and funnel graphs get the shorter height because addPanelContent leaves out the
    // available attribute list for them.
    if (isStockGraph()||isFunnelGraph())
    {
      dim.height = 280;
    }
    else
    {
      dim.height = 400; 
    }
    dim.width = 700;
    return dim;
  }
  
  /**
   * Adds an item list change listener to this component.
   *
   * @param listener the listener to be notified
   */
  public void addItemListChangeListener(ItemListChangeListener listener)
  {
    if (m_itemListChangeListeners == null)
    {
      m_itemListChangeListeners = new ArrayList<ItemListChangeListener>();
    }

    m_itemListChangeListeners.add(listener);
  }

  /**
   * Removes an item list change listener from this component.
   *
   * @param listener the listener to be removed
   */
  public void removeItemListChangeListener(ItemListChangeListener listener)
  {
    if (m_itemListChangeListeners != null)
    {
      m_itemListChangeListeners.remove(listener);
    }
  }

  /**
   * Fires an add event.
   *
   * @param e an AddPerformedEvent
   */
  final void fireAddPerformed(AddPerformedEvent e)
  {
    if (m_itemListChangeListeners != null)
    {
      for (int i = 0; i < m_itemListChangeListeners.size(); i++)
      {
        (m_itemListChangeListeners.get(i)).addPerformed(e);
      }
    }
  }

  /**
   * Fires a delete event.
   *
   * @param e a DeletePerformedEvent
   */
  final void fireDeletePerformed(DeletePerformedEvent e)
  {
    if (m_itemListChangeListeners != null)
    {
      for (int i = 0; i < m_itemListChangeListeners.size(); i++)
      {
        (m_itemListChangeListeners.get(i)).deletePerformed(e);
      }
    }
  }
  

  /**
   * addPanelContent
   *
   * Create various edge/layout panels specific to this graph subtype.
   * and adds them to the main GraphBindingPanel dialog content.
   */
  protected void addPanelContent(GridBagConstraints c)
  {
    JPanel panel = new JPanel();
    panel.setLayout(new BorderLayout(10,3));
    // The bind panel must be created and stored before removeUsedItems, because the later pivot
    // and delete handlers reach it through getBindPanel.
    BaseGraphPanel bindPanel = createBindingPanel(c);
    bindPanel.addItemListChangeListener(this); 
    setBindPanel(bindPanel);
    
    // Funnel and stock graphs get no available attribute panel, so getAttributeList stays null
    // unless it was set earlier.
    if (!isFunnelGraph() && !isStockGraph())
    {
      panel.add(createAttributePanel(), BorderLayout.WEST);
    }
    // Runs after createAttributePanel so that attributes already bound in the panel are taken out
    // of the fresh available list; if the list is null nothing is removed.
    removeUsedItems(bindPanel);
    panel.add(getBindPanel(),BorderLayout.CENTER);
    
    c.weighty = 1.0;
    c.fill    = GridBagConstraints.BOTH;
    
    add(panel,c);
    // Initialised only after the panel has been added to this component.
    bindPanel.initPanelContent();
  }
  
  
  protected void removeUsedItems(BaseGraphPanel baseGraphPanel)
  {
    GraphAttributeList graphAttributeList = getAttributeList();
    if (graphAttributeList != null && baseGraphPanel != null)
    {
      List<ItemContext> listItemContext = baseGraphPanel.getAllItems();
      if (listItemContext != null)
      {
        for (int nIndex = 0; nIndex < listItemContext.size(); nIndex++)
        {
          graphAttributeList.removeItem(listItemContext.get(nIndex).getName());
        }

        // A single delete event is sent for the whole batch, and it is sent even when the item
        // list is empty.
        fireDeletePerformed(new DeletePerformedEvent(this));
      }
    }
  }
  
  
  /**
   * createBindingPanel
   *
   * Creates and initializes the bind panel specific to this graph subtype.
   */
  protected BaseGraphPanel createBindingPanel(GridBagConstraints c)
  {
    BaseGraphPanel graphPanel = null;

    // Order matters: the first type check that matches wins, so a sparkchart or mixed frequency
    // graph is handled before the axis check, and anything unmatched falls back to a bar graph
    // panel.
    if(isSparkchart())
    {
      graphPanel = new SparkchartBindingPanel(getControlBinding());
    } 
    else if(isMixedFrequencyGraph())
    {
      graphPanel = new MixedFrequencyGraphPanel(getControlBinding());
    }
    else if (isAxisGraph())
    {
      graphPanel = new BarGraphPanel(getControlBinding());
    }
    else if (isHorizontalBarGraph())
    {
      graphPanel = new HorizontalBarGraphPanel(getControlBinding());
    }
    else if (isBubbleGraph())
    {
      graphPanel = new BubbleGraphPanel(getControlBinding());
    }
    else if (isCombinationGraph())
    {
      graphPanel = new CombinationGraphPanel(getControlBinding());
    }
    else if (isFunnelGraph())
    {
      graphPanel = new FunnelGraphPanel(getControlBinding());
    }
    else if (isParetoGraph())
    {
      graphPanel = new ParetoGraphPanel(getControlBinding());
    }
    else if (isPieGraph() || isRingGraph())
    {
      graphPanel = new PieRingGraphPanel(getControlBinding());
    }
    else if (isScatterGraph()||isPolarGraph())
    {
      graphPanel = new ScatterPolarGraphPanel(getControlBinding());
    }
    else if (isStockGraph())
    {
      graphPanel = new StockGraphPanel(getControlBinding());
    }
    else
    {
      graphPanel = new BarGraphPanel(getControlBinding());
    }
    
    // graphPanel is always non-null at this point, since every branch above assigns it, so the
    // else branch never runs.
    if (graphPanel != null)
    {
      graphPanel.setGraphBindingPanel(this);
      graphPanel.setBindingUiContext(getBindingUiContext());
      graphPanel.setEditor(getEditor());
      graphPanel.initialize();

      // register row panel listeners here.
      if (graphPanel.getEdgesPanel() != null)
      {
        registerRowPanelListener(graphPanel.getSeriesEdgePanel());
        registerRowPanelListener(graphPanel.getGroupEdgePanel());
      }
    } else
        {
            graphPanel =  new BarGraphPanel(getControlBinding());
        }
    
    return graphPanel;
  }
  

  public JPanel createAttributePanel()
  {
    JPanel panel =  new JPanel()
    {
        public Dimension getPreferredSize()
        {
            // The panel is at least 150 pixels wide and grows to the widest member name in the
            // current font. Minimum and maximum sizes return the same value so the layout cannot
            // resize it.
            int maxWidth = 150;
    
            String[] members = GraphBindingPanel.this.getMembers();
            for (int i=0; i<members.length; i++)
            {
                int newLength = getToolkit().getFontMetrics(getFont()).stringWidth(members[i]);
                if (newLength > maxWidth)
                    maxWidth = newLength;
            }
            Dimension dim = super.getPreferredSize();
            dim.width     = maxWidth;
            return dim;
        }
        
        public Dimension getMaximumSize()
        {
            return getPreferredSize();
        }
        
        public Dimension getMinimumSize()
        {
            return getPreferredSize();
        }
    };
    GraphAttributeList attrList = new GraphAttributeList(getAttributeDefinitionList());
    setAttributeList(attrList);
    attrList.addPivotListener(new PagingPivotListener()
    {
      public void pivot(PagingPivotEvent e)
      {
        // A null row panel means handlePivot skips the handleNewItem step when an item is dragged
        // out of the list; dragging an item back into the list still works.
        GraphBindingPanel.this.handlePivot(null,e);
      }

      public void swap(PagingPivotEvent e)
      {
        // Swaps operations are not handled by Graph Binding this way.
      }
    });

    JScrollPane scrollPane = new JScrollPane(attrList);
    panel.setLayout(new BorderLayout(0,3));
    String strLabel        = DvtBindingResources.getResource("GRAPH_AVAILABLE_ATTRIBUTES");
    JLabel  availLabel     = new JLabel();
    GuiUtils.initializeLabel(availLabel,strLabel,attrList);
    panel.add(availLabel,BorderLayout.NORTH);
    panel.add(scrollPane,BorderLayout.CENTER);
    return panel;
  }


  public void addPerformed(AddPerformedEvent e)
  {
    List list = e.getItems();
    if (list == null)
    {
        return;
    }
    for (int i = 0; i < list.size(); i++)
    {
      Object obj = list.get(i);

      if (obj instanceof AttributeDefinition && getAttributeList()!=null)
      {
        String         _attrName  = ((AttributeDefinition) obj).getName();
        Object         _source    = e.getSource();
        MembersCombo   _combo     = null; 
        
        // _combo is set here but never used later in this method.
        if (_source!=null && _source instanceof MembersCombo)
        {
          _combo        = (MembersCombo) _source;
        }
     
        // The name is recorded as selected even when the removal is refused, so a later delete
        // will remove it again.
        m_selected.add(_attrName);
        // An attribute is taken out of the available list only if it is currently in that list.
        if (validOperation(REMOVE,_attrName))
        {
            INVALIDROP = false;
            (getAttributeList()).removeItem(_attrName);
        } else
        {
            INVALIDROP = true;
        }
      }
    }
    
    fireAddPerformed(e);
  }
  
  
  /**
   * deletePerformed
   *
   * Handles the deletion of an item from rowset layout table.
   * The item should be added back into the available rowset
   * list which is graph attribute list for this type of binding.
   */
  public void deletePerformed(DeletePerformedEvent e)
  {
    if (getAttributeList()!=null)
    {
      Object comp = PickValuesRowPanel.getPickValuesRowPanelItem(e);
      String _attrName;
      
      if (comp instanceof GraphLayoutItem)
      {
        _attrName = ((GraphLayoutItem) comp).getName();
      }
      else
      {
        // When the event carries no layout item, its source is expected to be the attribute name;
        // any other type throws ClassCastException.
        _attrName = (String) e.getSource();
      }
      m_selected.remove(_attrName);
      // The name goes back into the available list (with -1 as the index) only if it is not
      // already there and no other selection still holds it.
      if (validOperation(ADD,_attrName))
      {
          (getAttributeList()).addItem(-1,_attrName);
      }
    }
    
    fireDeletePerformed(e);
  }
  
  private boolean validOperation(String operation,String attribute)
  {
      boolean _bRetVal = false;
      // ADD is valid only when the attribute is missing from the list and is not selected. REMOVE
      // is valid only when it is present. Anything else is invalid.
      if (operation.equals(ADD))
      {
          if (!isAttributeAvailable(attribute) && !alreadySelected(attribute))
          {
              _bRetVal = true;
          }
      } else if (operation.equals(REMOVE))
      {
          if (isAttributeAvailable(attribute))
          {
              _bRetVal = true;
          }
      }
      
      return _bRetVal;
  }
  
  private boolean alreadySelected(String attribute)
  {
      boolean _bRetVal = false;
      int size = m_selected.size();
      for (int i=0;i<size;i++)
      {
          String _attr = m_selected.get(i);
          if (_attr.equals(attribute))
          {
              _bRetVal = true;
              break;
          }
      }
      
      return _bRetVal;
  }
  
  private boolean isAttributeAvailable(String attribute)
  {
      boolean _bRetVal = false;
      // Each list element is cast to String, so a model holding any other type throws
      // ClassCastException.
      int size = getAttributeList().getModel().getSize();
      for (int i=0;i<size;i++)
      {
          String _attr = (String) getAttributeList().getModel().getElementAt(i);
          if (_attr.equals(attribute))
          {
              _bRetVal = true;
              break;
          }
      }
      
      return _bRetVal;
  }



  /**
   * swapPerformed
   *
   * Handles swapping items in the layout panel. This swap
   * is accomplished by a combination of pivots implemented below.
   */
  public void swapPerformed(SwapPerformedEvent e)
  {
    PickValuesRowPanel         rowPanel   = PickValuesRowPanel.getPickValuesRowPanel(e);
    PagingPivotEvent           pivotEvent = e.getPagingPivotEvent();       
    if (handleSwap(rowPanel,pivotEvent))
    {
      e.consume();
    }
  }

  /**
   * handleSwap
   *
   * This method does the swap operation on rowset items by converting it into
   * two pivot operations.
   */

  protected boolean handleSwap(PickValuesRowPanel rowPanel,PagingPivotEvent pagingPivotEvent)
  {
    // Always returns true, so the swap event is consumed even when neither pivot matches.
    boolean consume = true;
  
    Object         source            = pagingPivotEvent.getSource();
    Object         destination       = pagingPivotEvent.getDestination(); 
    int            sourceIndex       = pagingPivotEvent.getSourceIndex(); 
    int            destinationIndex  = pagingPivotEvent.getDestinationIndex(); 
        
    // Now perform the actual pivot operations.
     
     handlePivot(rowPanel,pagingPivotEvent);
     // The reverse pivot uses destinationIndex+1 because the first pivot has just put an item at
     // destinationIndex. For example, a swap from 2 to 0 is followed by a move from 1 back to 2.
     pagingPivotEvent = new PagingPivotEvent(destination,
                                             pagingPivotEvent.getID(),
                                             source,
                                             destinationIndex+1,
                                             sourceIndex);
     // Must pivot to the next index as we are backing up the index.
     handlePivot(rowPanel,pagingPivotEvent);

    return consume;
  }
  

  /**
   * pivotPerformed
   *
   * Handles both the adding an item at a particular index option and swapping
   * items in the same layout panel. Both operations cause a pivot event. 
   * The destination index matters only for the add operation from the available
   * list of items, but not for editing an existing item in the same layout panel,
   * and that case it can be ignored.
   */
  public void pivotPerformed(PivotPerformedEvent e)
  {
    PickValuesRowPanel         rowPanel   = PickValuesRowPanel.getPickValuesRowPanel(e);
    PagingPivotEvent           pivotEvent = e.getPagingPivotEvent();       
    
    if (handlePivot(rowPanel,pivotEvent))
    {
      e.consume();
    }
  }

 /**
   * handlePivot
   * 
   * Handles a pivot operation for the rowset editing dialog.
   * This includes all the row panels, and available attribute lists
   * (GraphAttributeList) in the dialog.
   */
  protected boolean handlePivot(PickValuesRowPanel rowPanel,PagingPivotEvent e)
  {
    boolean consume = true;

    Object         source            = e.getSource();
    Object         destination       = e.getDestination(); 
    int            sourceIndex       = e.getSourceIndex(); 
    int            destinationIndex  = e.getDestinationIndex(); 

    // Row panel to list: the item is returned to the available list at the drop index and then
    // removed from its row panel.
    if (destination instanceof GraphAttributeList && source instanceof PagingComponent )
    {
      PickValuesRowPanelItem sourceItem    = (PickValuesRowPanelItem)((PagingComponent) source).getItem(sourceIndex);      
      
      PickValuesRowPanel     sourcePanel   = sourceItem.getPickValuesRowPanel();
      
      ((GraphAttributeList) destination).addItem(destinationIndex, ((GraphLayoutItem)sourceItem).getName());

      (getBindPanel()).handleDelete(source, sourcePanel, sourceItem);

      fireDeletePerformed(new DeletePerformedEvent(e));
    }
    else if (source instanceof GraphAttributeList && destination instanceof PagingComponent)
    {
      GraphAttributeList  sourceComp = (GraphAttributeList)source;
      PagingComponent     destinationComp       = (PagingComponent) destination;

      // Get the item first, then remove it from the available attribute list.

      GraphLayoutItem     sourceItem = sourceComp.getItem(sourceIndex);
      
      // The item is removed from the available rowset fields.
      // It should move to one of the valid bind panel items.
      sourceComp.removeItem(sourceItem.getName()); 
      fireDeletePerformed(new DeletePerformedEvent(e));

      if (rowPanel!=null)
      {
        AttributeDefinition selected = sourceComp.getAttributeDefinition(sourceItem);
        if (selected!=null)
        {
          (getBindPanel()).handleNewItem(rowPanel,destinationIndex,selected);
        }
      }
    }
    else
    {
      // Any other pair of source and destination is left unconsumed so that other handlers can
      // deal with it.
      consume = false;
    }

    return consume;
  }


  public void cleanUp()
  {
    super.cleanUp();
  }
  
  /**
   * getBindPanel()
   *
   * After the dialog is created for a particular graph type
   * like pie,bar,polar,etc., the specific bind panel is retrieved
   * by calling this method.
   */
  public BaseGraphPanel getBindPanel()
  {
    return m_bindPanel;
  }

  private void setBindPanel(BaseGraphPanel panel)
  {
    m_bindPanel = panel;
  }


  /**
   * getAttributeList
   *
   * Retrieves the list of available rowset attributes for the
   * rowset binding graph dialog. These become available to various attribute
   * panels based on the graph binding type.
   */
  public GraphAttributeList getAttributeList()
  {
    return m_attrList;
  }

  public void setAttributeList(GraphAttributeList graphAttributeList)
  {
    m_attrList = graphAttributeList;
  }
  
  private BaseGraphPanel m_bindPanel;
  private GraphAttributeList m_attrList;
}
