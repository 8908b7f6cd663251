/*
 * Stand-in for the host IDE's oracle.dss.dataView.gui.StyleTool: the tools' common type, written for the stand-ins of the toolbar's tools.
 */
package oracle.dss.dataView.gui;

/**
 * Marks the toolbar's tools: each fires a property change named after the style it sets (such as
 * "Bold" or "FillColor") with the new value, when the user changes it.
 */
public interface StyleTool
{
}
