/*
 * Stand-in for the host IDE's oracle.javatools.ui.themes.StateProperties: only the members that the add-in calls.
 */
package oracle.javatools.ui.themes;

/** The look of a control in one state: its painters by name. */
public abstract class StateProperties
{
  public abstract Painter getPainter(String name);
}
