package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;

/**
 *  Panel for combination graph within graph editor.  Based on the BarGraphPanel
 */
public class CombinationGraphPanel extends BarGraphPanel
{
	/**
	 * Constructor
	 */
	public CombinationGraphPanel(ControlBinding controlBinding)
	{
		// Everything except the labels and instruction text below comes from BarGraphPanel.
		super(controlBinding);
	}
	
	/**
	 * Determines a specific label for the combination graph.
	 * @return The swap button label.
	 */
	protected String getSwapButtonLabel()
	{
		// Only the resource keys differ from the bar graph, so the swap button, series label and
		// instructions read for combination graphs.
		return DvtBindingResources.getResource("COMBINATION_GRAPH_PANEL_SWAP");
	}
	
	/**
	 * Determines a specific label for the combination graph.
	 * @return A specific label for the combination graph.
	 */
	protected String getSeriesEdgeLabel()
	{
		return DvtBindingResources.getResource("COMBINATION_GRAPH_PANEL_DATAPOINTS");
	}
	
	/**
	 * Returns the instruction text for the combination graph.
	 * 
	 * @return The instruction text for the combination graph.
	 */
	protected String getInstructionText()
	{
		return DvtBindingResources.getResource("GRAPH_COMBO_DIALOG_DESC"); 
	}
	
}
