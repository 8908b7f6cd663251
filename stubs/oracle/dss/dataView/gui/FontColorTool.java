/*
 * Stand-in for the host IDE's oracle.dss.dataView.gui.FontColorTool: only the members that the add-in calls.
 */
package oracle.dss.dataView.gui;

/**
 * A button that drops down the colour palette; a chosen colour becomes the selected part's
 * text colour and fires "FontColor".
 */
public class FontColorTool extends ColorTool
{
  public FontColorTool()
  {
    super("FontColor");
  }
}
