package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;

/**
 * HorizontalBarGraphPanel implements the binding dialog for horizontal bar graph edges. 
 */
public class HorizontalBarGraphPanel extends BarGraphPanel
{
  public HorizontalBarGraphPanel(ControlBinding binding)
  {
    super(binding);
  }

  /**
   * getSeriesEdgeLabel
   *
   * Returns the label value for the series edge.
   */
  protected String getSeriesEdgeLabel()
  {
    // For horizontal bars the series edge is labelled as bars and the group edge as the Y axis,
    // and the swap button text matches that.
    return DvtBindingResources.getResource("GRAPH_BARS");
  }
  
  /**
   * getGroupEdgeLabel
   *
   * Returns the label value for the group edge.
   */
  protected String getGroupEdgeLabel()
  {
    return DvtBindingResources.getResource("GRAPH_Y_AXIS");
  }

  /**
   * getSwapButtonLabel
   *
   * Returns the swap button label value for this panel.
   */
  protected String getSwapButtonLabel()
  {
    return DvtBindingResources.getResource("GRAPH_SWAP_WITH_Y_AXIS");
  }

  /**
   * getInstructionText
   *
   * Returns the instructional text for the binding dialog.
   */
  protected String getInstructionText()
  {
    return DvtBindingResources.getResource("GRAPH_HORZ_BAR_DIALOG_DESC");
  }

}
