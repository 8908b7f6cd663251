/*
 * Stand-in for the host IDE's oracle.javatools.ui.themes.Themes: the active theme of the IDE.
 */
package oracle.javatools.ui.themes;

public class Themes
{
  public static Theme getActiveTheme()
  {
    return s_active;
  }

  /** Whether the IDE draws with its theme (not without a display). */
  public static boolean isThemed()
  {
    return !java.awt.GraphicsEnvironment.isHeadless();
  }

  private static final Theme s_active = new Theme();
}
