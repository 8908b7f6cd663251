/*
 * Stand-in for the host IDE's oracle.dss.util.gui.layout.DataPointGrid: the data body of a
 * crosstab layout: it shows the layers of the data edge (the data points), and its background
 * text while it has none.
 */
package oracle.dss.util.gui.layout;

public class DataPointGrid extends LayoutPagingComponent
{
  public DataPointGrid()
  {
    super(Layout.DATA_EDGE);
  }

  /**
   * The text shown while the grid has no data points; null shows none.
   */
  public void setBackgroundText(String backgroundText)
  {
    setInstructionText(backgroundText != null ? backgroundText : "");
  }
}
