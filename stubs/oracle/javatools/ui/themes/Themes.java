/*
 * Stand-in for the host IDE's oracle.javatools.ui.themes.Themes: only the members that the add-in calls.
 */
package oracle.javatools.ui.themes;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;

/**
 * The IDE's look themes. The active one is a plain theme: a control's background painter fills
 * with the look and feel's background colour of that control, and a part's margins are small.
 */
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

  /** The look and feel's name of a themed control. */
  private static String lafName(String control)
  {
    return "tableheader".equals(control) ? "TableHeader" : "toolbar".equals(control) ? "ToolBar" : "Panel";
  }

  private static Theme s_activeTheme = new Theme()
  {
    public StateProperties getStateProperties(final String control, String state)
    {
      return new StateProperties()
      {
        public Painter getPainter(String name)
        {
          return new Painter()
          {
            public void paint(Graphics g, int x, int y, int width, int height)
            {
              Color color = UIManager.getColor(lafName(control) + ".background");
              g.setColor(color != null ? color : Color.LIGHT_GRAY);
              g.fillRect(x, y, width, height);
            }
          };
        }
      };
    }

    public PartProperties getPartProperties(String part)
    {
      return new PartProperties()
      {
        public Insets getInsets(String name)
        {
          return new Insets(1, 4, 1, 4);
        }
      };
    }
  };
}
