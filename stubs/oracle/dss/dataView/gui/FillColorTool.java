/*
 * Stand-in for the host IDE's oracle.dss.dataView.gui.FillColorTool: only the members that the add-in calls.
 */
package oracle.dss.dataView.gui;

/**
 * A button that drops down the colour palette; a chosen colour becomes the selected part's
 * fill colour and fires "FillColor".
 */
public class FillColorTool extends ColorTool
{
  public FillColorTool()
  {
    super("FillColor");
  }
}
