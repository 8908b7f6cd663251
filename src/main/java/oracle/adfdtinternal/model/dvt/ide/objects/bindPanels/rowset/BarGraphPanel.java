/*
 * Binding panel for the bar family of graphs; line, area and radar categories get their own labels
 * and instruction text. `addPanelContent` stacks a name-value pairs panel, an attribute table and
 * a master-detail checkbox. `validateEditPanel` runs its checks in order and sends each failure
 * message to an error dialog. `clear(boolean)` holds the shared reset logic, with a flag deciding
 * whether components are also released.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset;

import java.awt.GridBagConstraints;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.List;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.GraphBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.MembersCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.NameValueAttributesPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickNameValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.bali.share.nls.StringUtils;

public class BarGraphPanel extends BaseGraphPanel
{
    public BarGraphPanel( ControlBinding controlBinding )
    {
        super( controlBinding );
    }
    
    @Override
    protected void handleDataShape()
    {
        // The name and value combos are deselected before the inherited data-shape handling runs.
        resetNameValue();
        super.handleDataShape();
    }

    protected void resetNameValue()
    {
        // Returns quietly when there is no name-value panel. Row 0 holds the name picker and row 1
        // the value picker; each combo present is set to index -1, meaning no selection.
        PickNameValuePanel nameValuePanel = getNameValuePanel();
        if (nameValuePanel == null)
            return;
        PickValuePanel nprow = nameValuePanel.getPickValuePanel(0);
        PickValuePanel vprow = nameValuePanel.getPickValuePanel(1);
        MembersCombo mcombo = (MembersCombo)nprow.getComboBox();
        if( mcombo != null )
        {
            mcombo.setSelectedIndex(-1);
        }
        
        mcombo = (MembersCombo)vprow.getComboBox();
        if( mcombo != null )
        {
            mcombo.setSelectedIndex(-1);
        }
    }    
    
    /*
    * @see oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.BaseGraph#addPanelContent(java.awt.GridBagConstraints)
    */
    protected void addPanelContent( GridBagConstraints c )
    {
        // The pairs row stretches only horizontally, while the attribute table below gets fill
        // BOTH and weighty 1 so it takes all spare vertical space. Each `gridy` increment moves
        // the next component onto its own row.
        c.weightx = 1;
        c.weighty = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        setNameValueAttributesPanel( addNameValuePairsPanel( c, getPickValuesRowPanelsOrder() ) );

        c.fill = GridBagConstraints.BOTH;
        c.weighty = 1;
        c.gridy ++;
        setAttributeLabelTable( addAttributesTable( c ) );

        c.gridy++;
        c.weighty = 0;
        // Adds a 10-pixel gap above the checkbox; weighty returns to 0 so the checkbox row does
        // not grow.
        c.insets.top = 10;
        addMasterDetailCheckbox( c );
    }
    
    /**
     * Return the series edge label for current graph type
     * 
     * @return Series edge label
     */
    protected String getSeriesEdgeLabel()
    {
        // Line, area and radar categories each get their own label; every other category, bar
        // included, falls back to the bar label.
        if(isLineGraph())
        {
            return DvtBindingResources.getResource("GRAPH_LINES");
        }
        else if(isAreaGraph())
        {
            return DvtBindingResources.getResource("GRAPH_AREAS");
        }
        else if(isRadarGraph())
        {
            return DvtBindingResources.getResource("GRAPH_RADARS");
        }
        else
        {                
            return DvtBindingResources.getResource("GRAPH_BARS");
        }
    }
    
    /**
     * @see oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.BaseGraphPanel#getGroupEdgeLabel()
     */    
    @Override
    protected String getGroupEdgeLabel()
    {           
        return DvtBindingResources.getResource("GRAPH_X_AXIS");
    }    
    
    /**
     * Return the swap button label for current graph type
     * 
     * @return Swap label
     */
    protected String getSwapButtonLabel()
    {            
        String text = DvtBindingResources.getResource("GRAPH_SWAP_WITH_X_AXIS");
        String seriesLabel = getSeriesEdgeLabel();
        // Cuts the label at its last colon, so "Bars:" becomes "Bars". A label without a colon
        // makes lastIndexOf return -1 and substring throw.
        seriesLabel = seriesLabel.substring(0,seriesLabel.lastIndexOf(":"));
        // The trimmed, mnemonic-free series label fills the message's first placeholder.
        String _translatedText = MessageFormat.format( text, new String[] 
                { StringUtils.stripMnemonic(seriesLabel) });
        return _translatedText;
    } 
    
    /**
     * 
     * validate for the name-value combos.
     * 
     * @return
     */
    public String validateNameValueCombos()
    {
        String strError = null;
        // Unlike `resetNameValue`, this does not check for nulls, so the panel and both combos
        // must exist. It returns null only when both combos have a selection.
        PickNameValuePanel nameValuePanel = getNameValuePanel();
        PickValuePanel name = nameValuePanel.getPickValuePanel(0);
        PickValuePanel value = nameValuePanel.getPickValuePanel(1);
        
        MembersCombo nameMembers = (MembersCombo)name.getComboBox();
        MembersCombo valueMembers = (MembersCombo)value.getComboBox();
        
        if(nameMembers.getSelectedItem() != null 
           && valueMembers.getSelectedItem() != null )
        {
            return null;
        }
        else
        {
            strError = DvtBindingResources.getResource("ENTER_NAME_VALUE_PAIR_ATTRIBUTES");
        }
        return strError;
    } 
 
    /**
     * Ensure enough data points have been selected for the graph.
     * 
     * @param cubicHierContent
     * @throws PropertyVetoException
     * 
     * @see oracle.adfdtinternal.model.dvt.ide.objects.editors.ADFmContentPanel#validateEditPanel()
     */
    public void validateEditPanel(CubicHierEditor cubicHierContent) throws PropertyVetoException
    {       
        // The four checks run in a fixed order: series and groups, data point count, duplicates,
        // then name-value combos when that mode is on. Each non-null message goes to
        // `showErrorDialog`.
        String errMsg = getValidateStateError(validateSeriesAndGroups());
        if(errMsg != null) 
          DvtBindingUtils.showErrorDialog(cubicHierContent, errMsg);       
        
        // Dual-Y graphs other than pareto need at least two numeric data points; all others need
        // one.
        if (GraphBindingUtils.isDualYGraph(getGraphType()) &&
        	!isParetoGraph())
        {
        	errMsg = getDataPointEdgeError(2);
        } 
        else 
        {
        	errMsg = getDataPointEdgeError();
        }        

        if (errMsg != null)
        	DvtBindingUtils.showErrorDialog(cubicHierContent, errMsg);        

		errMsg = getDuplicateError();
        if (errMsg != null)
        	DvtBindingUtils.showErrorDialog(cubicHierContent, errMsg);

        if (isNameValuePair())
        {
        	errMsg = validateNameValueCombos();
        	 if(errMsg != null) 
        		 DvtBindingUtils.showErrorDialog(cubicHierContent, errMsg);
        }        
    }
    
    /**
     * Retrieve the instructional text for the current graph type.
     * 
     * @return the instructional text
     */
    protected String getInstructionText()
    {
        if(isLineGraph())
        {
            return DvtBindingResources.getResource( "GRAPH_LINE_DIALOG_DESC" );
        }
        else if(isAreaGraph())
        {
            return DvtBindingResources.getResource( "GRAPH_AREA_DIALOG_DESC" );
        }
        else if(isRadarGraph())
        {
            return DvtBindingResources.getResource( "GRAPH_RADAR_DIALOG_DESC" );            
        }
        else  
        {
            return DvtBindingResources.getResource( "GRAPH_BAR_DIALOG_DESC" );  
        }
    }
    
    /**
     * @see BaseGraphPanel#clear()
     */
    public void clear()
    {
        // Resets the inherited state first, then empties the local components without releasing
        // them.
        super.clear();
        clear(false);
    }
    
    /**
     * Perform any needed cleanup after the dialog operation has ended.
     * 
     * @see oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.BaseGraph#cleanUp()
     */
    public void cleanUp()
    {
        // Runs in the reverse order from `clear()`: local components are released before the
        // inherited cleanup.
        clear(true);
        super.cleanUp();
    }    
    
    /**
     * Returns the reason for validation failure for data points.
     * 
     * @see #getDataPointEdgeError(int)
     */
    protected String getDataPointEdgeError()
    {
    	return getDataPointEdgeError(1);
    }

    /**
     * Returns the reason for validation failure for data points.
     * 
     * @param nCount
     *            The minimum number of numeric attributes required for validation.
     * @return the error text
     */
    protected String getDataPointEdgeError(int nCount)
    {
        String errMsg = null;
        // A null list counts as zero items. Example: with `nCount` 2 and one numeric item, the
        // check fails. The singular message then gets the edge label as {0}, while the plural one
        // gets the count as {0} and the label as {1}. Without a data point panel, the generic
        // message is used.
        List<ItemContext> numericItems = getNumericItems();
        if( numericItems == null || numericItems.size() < nCount )
        {
            String dataPointEdgeLabel = null;
            PickValuesRowPanel dataPointEdgePanel = getDataPointEdgePanel();
            if( dataPointEdgePanel != null ){
                dataPointEdgeLabel = dataPointEdgePanel.getLabel().getText();
            }
            if(dataPointEdgeLabel != null)
            {
            	if (nCount == 1)
            	{
            		errMsg = DvtBindingResources.getResource("ENTER_NUMERIC_DATA_POINT_EDGE");
            		errMsg = MessageFormat.format(errMsg, new String[] { dataPointEdgeLabel });
            	}
            	else
            	{
            		errMsg = DvtBindingResources.getResource("ENTER_NUMERIC_DATA_POINTS_EDGE");
            		errMsg = MessageFormat.format(errMsg, new String[] { Integer.toString(nCount), dataPointEdgeLabel });
            	}
            }
            else
            	errMsg = DvtBindingResources.getResource("ENTER_NUMERIC_DATA_POINTS");
            	
        } 
        return errMsg;
    }

    
    /**
     * Reset the panel, optionally performing cleanup.
     *
     * @param bCleanUp
     *            Whether or not cleanup should be performed.
     */
    protected void clear(boolean bCleanUp)
    {
         // Always empties the pairs panel and the attribute table. With `bCleanUp` true, it also
         // cleans up the panel and drops both references, so later getters return null and further
         // clears skip them.
         NameValueAttributesPanel panel = getNameValueAttributesPanel();
         if( panel != null ){
             panel.clear();
             if(bCleanUp)
             {
                 panel.cleanUp();
                 setNameValueAttributesPanel( null );
             }
         }
         if( getAttributeLabelTable() != null ) {
             getAttributeLabelTable().removeAllItems();
             if(bCleanUp)
             {
                 setAttributeLabelTable( null );
             }
         }
    }
    
}
