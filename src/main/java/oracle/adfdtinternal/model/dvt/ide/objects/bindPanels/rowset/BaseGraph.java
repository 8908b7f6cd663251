package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.util.List;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext.GraphCategory;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.GraphBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.GraphAttributeList;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelListener;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.AddPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.AddRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DeletePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DeleteRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.MovePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.MoveRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.PivotPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.PivotRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.SwapPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.SwapRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.TreatAsTextPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.TreatAsTextRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.binding.meta.AttributeDefinition;

/**
 * Base panel for graph binding editors; subclasses supply the content through addPanelContent, and
 * all row panel listener callbacks do nothing by default.
 */
public abstract class BaseGraph extends BasePanel implements PickValuesRowPanelListener
{

    /**
     * Constructor
     *
     * @param controlBinding
     *            the ControlBinding
     */
    public BaseGraph( ControlBinding controlBinding )
    {
        this( controlBinding, null );
    }

    /**
     * Constructor
     *
     * @param controlBinding
     *            the ControlBinding
     */
    public BaseGraph( ControlBinding controlBinding,
                                        GraphBindingPanel graphBindingPanel )
    {
        super( controlBinding );
        setGraphBindingPanel( graphBindingPanel );
    }

    /**
     * Set up the top-level panel layout.
     *
     * @return the panel constraints for further processing.
     */
    protected GridBagConstraints initPanelLayout()
    {
        setLayout( new GridBagLayout() );

        GridBagConstraints c = new GridBagConstraints();

        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        c.weighty = 0;
        c.anchor = GridBagConstraints.NORTHWEST;
        // Each component takes a full row, so subclasses move down by incrementing gridy.
        c.gridwidth = GridBagConstraints.REMAINDER; /* end row */
        c.gridx = 0;
        c.gridy = 0;

        return c;
    }

    /**
     * Initialize the binding XML
     */
    protected void initBindingXML()
    {}

    /**
     * Add the panel content.
     *
     * @param c
     *            the top-level panel constraints.
     */
    protected abstract void addPanelContent( GridBagConstraints c );

    /**
     * Initialize the panel content.
     *
     * @see oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel#initialize()
     */
    public void initialize()
    {
        initBindingXML();

        // Initialize the panel layout
        GridBagConstraints c = initPanelLayout();
        // Add the panel content
        addPanelContent( c );

        // Without an iterator binding there is no data to bind, so the whole panel is disabled
        // until iteratorBindingChanged enables it.
        if( null == getControlBinding().getIteratorBinding() )
        {
            GuiUtils.setEnabled( this, false );
        }
    }

    /**
     * Handle iteratorBindingChanged event.
     *
     * @param dataSourceChangeEvent
     *            the change event
     */
    public void iteratorBindingChanged( PropertyChangeEvent dataSourceChangeEvent )
    {
        super.iteratorBindingChanged( dataSourceChangeEvent );

        if( getControlBinding().getIteratorBinding() != null )
        {
            GuiUtils.setEnabled( this, true );
        }
        // remove child Bindings
        getControlBinding().removeChildNodes();        
        this.removeAll();
        this.cleanUp();
        m_attrDefs = null;
        this.initialize();
        // Lays out the rebuilt components again after removeAll and re-adding them.
        this.validate();
    }

    /**
     * Returns the relevant instructional text.
     *
     * @return the text
     */
    protected String getInstructionText()
    {
        return null;
    }

    /**
     * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelListener#addRequested(oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.AddRequestedEvent)
     */
    public void addRequested( AddRequestedEvent e )
    {
        // By default do nothing here
    }

    /**
     * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelListener#addPerformed(oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.AddPerformedEvent)
     */
    public void addPerformed( AddPerformedEvent e )
    {
        // By default do nothing here
    }

    /**
     * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelListener#deleteRequested(oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DeleteRequestedEvent)
     */
    public void deleteRequested( DeleteRequestedEvent e )
    {
        // By default do nothing here
    }

    /**
     * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelListener#deletePerformed(oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DeletePerformedEvent)
     */
    public void deletePerformed( DeletePerformedEvent e )
    {
        // By default do nothing here
    }

    /**
     * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelListener#moveRequested(oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.MoveRequestedEvent)
     */
    public void moveRequested( MoveRequestedEvent e )
    {
        // By default do nothing here
    }

    /**
     * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelListener#movePerformed(oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.MovePerformedEvent)
     */
    public void movePerformed( MovePerformedEvent e )
    {
        // By default do nothing here
    }

    /**
     * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelListener#pivotRequested(oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.PivotRequestedEvent)
     */
    public void pivotRequested( PivotRequestedEvent e )
    {
        // By default do nothing here
    }

    /**
     * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelListener#pivotPerformed(oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.PivotPerformedEvent)
     */
    public void pivotPerformed( PivotPerformedEvent e )
    {
        // By default do nothing here
    }

    /**
     * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelListener#swapRequested(oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.SwapRequestedEvent)
     */
    public void swapRequested( SwapRequestedEvent e )
    {
        // By default do nothing here
    }

    /**
     * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelListener#swapPerformed(oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.SwapPerformedEvent)
     */
    public void swapPerformed( SwapPerformedEvent e )
    {
        // By default do nothing here
    }

    /**
     * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelListener#treatAsTextRequested(oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.TreatAsTextRequestedEvent)
     */
    public void treatAsTextRequested( TreatAsTextRequestedEvent e )
    {
        // By default do nothing here
    }

    /**
     * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelListener#treatAsTextPerformed(oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.TreatAsTextPerformedEvent)
     */
    public void treatAsTextPerformed( TreatAsTextPerformedEvent e )
    {
        // By default do nothing here
    }

    /**
     * Handles the item state change of a row panel.
     *
     * @param e
     *            the <code>PickValuesRowPanelEvent</code>
     */
    public void itemStateChanged( PickValuesRowPanelEvent e )
    {
        // By default do nothing here
    }
    
    public void actionPerformed( PickValuesRowPanelEvent e )
    {
        // By default do nothing here
    }
    
  @Override
  public void updatePanelRequested(PickValuesRowPanelEvent pickValuesRowPanelEvent)    
  {
      // By default do nothing here
  }
  
  @Override
  public void updatePanelPerformed(PickValuesRowPanelEvent pickValuesRowPanelEvent)
  {
      // By default do nothing here
  }    

    /**
     * Register for panel events from the rowpanel
     *
     * @param rowPanel
     *            the PickValuesRowPanel
     */
    public void registerRowPanelListener( PickValuesRowPanel rowPanel )
    {
        rowPanel.addPickValuesRowPanelListener( this );
    }

    /**
     * Clean up when the panel is no longer required.
     */
    public void cleanUp()
    {
        // do nothing by default.

    }

    /**
     * Reset the panel with default values.
     */
    public void reset()
    {
        // do nothing by default.
    }
    
    /**
     * Save the UI content to the model.
     *
     *
     * @see oracle.adfdtinternal.model.dvt.ide.objects.editors.ADFmContentPanel#saveToDef()
     */
    public void saveToDef(CubicHierEditor hierEditor)
    {
        // do nothing by default
    }
    
    /**
     * Return the complete list of attribute definitions. The list will be sorted based on attribute names.
     *
     * @return A List of attribute definitions
     */
    protected List<AttributeDefinition> getAttributeDefinitionList()
    {
        return getAttributeDefinitionList( true );
    }

    /**
     * Return a list of attribute definitions, optionally sharing the result.
     *
     * @param shared
     *            <code>true</code> to return a shared list, otherwise a new list
     *
     * @return A List of attribute definitions
     *
     * @see #getAttributeDefinitionList(boolean,boolean)
     */
    protected List<AttributeDefinition> getAttributeDefinitionList( boolean shared )
    {
        return getAttributeDefinitionList( shared, true );
    }
    
    /**
     * Return a list of attribute definitions, optionally sharing the result.
     * 
     * @param shared
     *            <code>true</code> to return a shared list, otherwise a new list
     * @param bSort
     *            <code>true</code> to sort the list based on names, otherwise to not sort
     * 
     * @return A List of attribute definitions
     */
    protected List<AttributeDefinition> getAttributeDefinitionList(boolean shared, boolean bSort)
    {
        if( shared )
        {
            // The shared list is built once and cached until the iterator binding changes, so a later
            // change of sort flag does not update it; only a non-shared call reads the definitions again.
            if( m_attrDefs == null )
            {
                // The sort flag of the first shared call decides the order of the cached list.
                m_attrDefs = ADFmUtils.getAttributeDefinitions(getDefinition( getIteratorBinding() ), bSort);
            }
            return m_attrDefs;
        }
        else
        {
            return ADFmUtils.getAttributeDefinitions( getDefinition( getIteratorBinding() ), bSort );
        }
    }

	public void setGraphBindingPanel( GraphBindingPanel graphBindingPanel )
	{
		m_graphBindingPanel = graphBindingPanel;
	}

	/**
	 * Return the parent GraphBindingPanel
	 * 
	 * @return parent GraphBindingPanel
	 */
	protected GraphBindingPanel getGraphBindingPanel()
	{
		return m_graphBindingPanel;
	}

	
	/**
	 * Returns whether the parent GraphBindingPanel is a panel for a mixed frequency
	 * graph.
	 * @return
	 */
	protected boolean isMixedFrequencyGraph()
	{
	    return getGraphCategory() == GraphCategory.MIXED_FREQUENCY;
	}

	/**
	 * Returns whether the parent GraphBindingPanel is a panel for a Area graph.
	 * @return
	 */
	protected boolean isAreaGraph()
	{
	    return getGraphCategory() == GraphCategory.AREA;
	}
	
	/**
	 * Returns whether the parent GraphBindingPanel is a panel for a Bar graph.
	 * @return
	 */
	protected boolean isBarGraph()
	{
	    return getGraphCategory() == GraphCategory.BAR;
	}

    /**
     * Returns whether the parent GraphBindingPanel is a panel for a Horizontal Bar graph.
     * @return
     */
    protected boolean isHorizontalBarGraph()
    {
        return getGraphCategory() == GraphCategory.HORIZONTAL_BAR;
    }

	/**
	 * Returns whether the parent GraphBindingPanel is a panel for a Bubble graph.
	 * @return
	 */
	protected boolean isBubbleGraph()
	{
        return getGraphCategory() == GraphCategory.BUBBLE;
	}
	
	/**
	 * Returns whether the parent GraphBindingPanel is a panel for a combination graph.
	 * @return
	 */
	protected boolean isCombinationGraph()
	{
        return getGraphCategory() == GraphCategory.COMBINATION;
	}
	
	/**
	 * Returns whether the parent GraphBindingPanel is a panel for a funnel graph.
	 * @return
	 */
	protected boolean isFunnelGraph()
	{
        return getGraphCategory() == GraphCategory.FUNNEL;
	}

	/**
	 * Returns whether the parent GraphBindingPanel is a panel for a  line graph.
	 * @return
	 */
	protected boolean isLineGraph()
	{
        return getGraphCategory() == GraphCategory.LINE;
	}
	
	/**
	 * Returns whether the parent GraphBindingPanel is a panel for a pareto graph.
	 * @return
	 */
	protected boolean isParetoGraph()
	{ 
        return getGraphCategory() == GraphCategory.PARETO;
	}

	/**
	 * Returns whether the parent GraphBindingPanel is a panel for a pie graph.
	 * @return
	 */
	protected boolean isPieGraph()
	{ 
        return getGraphCategory() == GraphCategory.PIE;
	}
	
	/**
	 * Returns whether the parent GraphBindingPanel is a panel for a ring graph.
	 * @return
	 */
	protected boolean isRingGraph()
	{ 
        return getGraphCategory() == GraphCategory.RING;
	}
	
  /**
   * Returns whether the parent GraphBindingPanel is a panel for a polar graph.
   * @return
   */
  protected boolean isPolarGraph()
  { 
      return getGraphCategory() == GraphCategory.POLAR;
  }
  
    /**
     * Returns whether the parent GraphBindingPanel is a Radar graph.
     * @return
     */
    protected boolean isRadarGraph()
    {
        return getGraphCategory() == GraphCategory.RADAR;
    }

	/**
	 * Returns whether the parent GraphBindingPanel is a panel for a scatter graph.
	 * @return
	 */
	protected boolean isScatterGraph()
	{
        return getGraphCategory() == GraphCategory.SCATTER;
	}

	/**
	 * Returns whether the parent GraphBindingPanel is a panel for a stock graph.
	 * @return
	 */
	protected boolean isStockGraph()
	{
        return getGraphCategory() == GraphCategory.STOCK;
	}
	
	   /**
     * Returns whether the parent GraphBindingPanel is a panel for a sparkchart.
     * @return
     */
    protected boolean isSparkchart()
    {
        
        return getGraphCategory() == GraphCategory.SPARKCHART;
    }    
    
    /**
     * Does this graph use a common axis, independent of orientation.
     * @return
     */
    protected boolean isAxisGraph()
    {
        // Spark charts are excluded first, even if their category would otherwise count as an axis
        // graph.
        if (getGraphCategory() == GraphCategory.SPARKCHART) {
            return false;
        }
        return isBarGraph() ||
               isLineGraph() ||
               isAreaGraph() ||
               isRadarGraph();
    }    
    
    protected int getGraphType()
    {
        // A value of -1 means not yet computed; the type is then cached, so a later category
        // change is not reflected here.
        if( _graphType == -1 )
        {
            _graphType = GraphBindingUtils.getGraphType(getBindingUiContext());
        }

        return _graphType;
    }    

    private int _graphType = -1;
    /**
     * Set the graph category on the parent binding UI context
     * 
     * @param category   graph category
     */
    protected void setGraphCategory(GraphCategory category)
    {
        getBindingUiContext().setGraphCategory(category);
    }
    
    /**
     * Return the graph category set on the parent binding UI context
     * 
     * @return graph category
     */
    protected GraphCategory getGraphCategory()
    {
        BindingUiContext bindingUiContext = getBindingUiContext();
        // Every is...Graph check reads the category stored on the binding UI context, so
        // setGraphCategory changes all of their results.
        return bindingUiContext.getGraphCategory();
    }    
    
    private List<AttributeDefinition> m_attrDefs = null;
	private GraphBindingPanel m_graphBindingPanel = null;
	private GraphAttributeList m_graphAttributeList = null;
}
