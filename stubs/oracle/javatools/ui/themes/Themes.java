/*
 * Stand-in for the host IDE's oracle.javatools.ui.themes.Themes: only the members that the add-in calls.
 */
package oracle.javatools.ui.themes;

/** The IDE's look themes; this host runs with none active. */
public class Themes
{
  public static boolean isThemed()
  {
    return s_activeTheme != null;
  }

  public static Theme getActiveTheme()
  {
    return s_activeTheme;
  }

  private static Theme s_activeTheme;
}
