/*
 * Stand-in for the host IDE's oracle.ide.inspector.find.ContainerSearch: finds text in the labels and fields of a panel, one after another.
 */
package oracle.ide.inspector.find;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

/** Each panel keeps its search (in a client property), which remembers where the last match was. */
public class ContainerSearch
{
  public ContainerSearch(JPanel panel)
  {
    m_panel = panel;
  }

  /** @return the search attached to the panel, or null */
  public static ContainerSearch fromContainer(JPanel panel)
  {
    Object search = panel.getClientProperty(KEY);
    return search instanceof ContainerSearch ? (ContainerSearch)search : null;
  }

  public void attachTo(JPanel panel)
  {
    panel.putClientProperty(KEY, this);
  }

  /** Focuses the next (or previous) component whose text holds the text; @return whether one did */
  public boolean findText(String text, boolean forward, boolean repeat)
  {
    List<JComponent> found = new ArrayList<JComponent>();
    collect(m_panel, text.toLowerCase(), found);
    if (found.isEmpty())
    {
      return false;
    }
    if (repeat)
    {
      m_index = forward ? (m_index + 1) % found.size() : (m_index - 1 + found.size()) % found.size();
    }
    else
    {
      m_index = forward ? 0 : found.size() - 1;
    }
    JComponent match = found.get(m_index);
    Component target = match instanceof JLabel && ((JLabel)match).getLabelFor() != null ? ((JLabel)match).getLabelFor() : match;
    target.requestFocusInWindow();
    return true;
  }

  private static void collect(Container container, String text, List<JComponent> found)
  {
    for (Component c : container.getComponents())
    {
      String t = c instanceof JLabel ? ((JLabel)c).getText() : c instanceof AbstractButton ? ((AbstractButton)c).getText()
        : c instanceof JTextComponent ? ((JTextComponent)c).getText() : null;
      if (t != null && t.toLowerCase().contains(text))
      {
        found.add((JComponent)c);
      }
      if (c instanceof Container)
      {
        collect((Container)c, text, found);
      }
    }
  }

  private static final String KEY = ContainerSearch.class.getName();
  private final JPanel m_panel;
  private int m_index = -1;
}
