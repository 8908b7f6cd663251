/*
 * Stand-in for the host IDE's oracle.bali.ewt.scrolling.ArrowBox: shows a component too wide for its place, with arrows to scroll it.
 */
package oracle.bali.ewt.scrolling;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class ArrowBox extends JPanel
{
  public ArrowBox(Component content)
  {
    super(new BorderLayout());
    m_content = content;
    add(new JScrollPane(content, ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,
                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED), BorderLayout.CENTER);
  }

  private final Component m_content;
}
