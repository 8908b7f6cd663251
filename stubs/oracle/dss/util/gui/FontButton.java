/*
 * Stand-in for the host IDE's oracle.dss.util.gui.FontButton: only the members that the add-in calls.
 */
package oracle.dss.util.gui;

import java.awt.Color;

import oracle.bali.ewt.model.ArrayTwoDModel;

/** Converts colour palettes between arrays and the table model that the colour tools keep. */
public class FontButton
{
  public static ArrayTwoDModel getArrayTwoDModel(Color[][] colors)
  {
    return new ArrayTwoDModel(colors);
  }

  /** The palette's colours as an array, rows first; null for no palette. */
  public static Color[][] getColorArray(ArrayTwoDModel model)
  {
    if (model == null)
    {
      return null;
    }
    Color[][] colors = new Color[model.getRowCount()][model.getColumnCount()];
    for (int row = 0; row < colors.length; row++)
    {
      for (int column = 0; column < colors[row].length; column++)
      {
        colors[row][column] = (Color)model.getData(row, column);
      }
    }
    return colors;
  }
}
