/*
 * Stand-in for the host IDE's oracle.javatools.ui.themes.Theme: only the members that the add-in calls.
 */
package oracle.javatools.ui.themes;

/** A look theme: the properties of each kind of control in each state. */
public abstract class Theme
{
  public abstract StateProperties getStateProperties(String control, String state);

  /** @return the look of a part of a control (its margins) */
  public abstract PartProperties getPartProperties(String part);
}
