/*
 * Stand-in for the host IDE's oracle.adfdt.view.ui.util.InterfaceUtils: layout helpers of the binding dialogs.
 */
package oracle.adfdt.view.ui.util;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class InterfaceUtils
{
  /** @return a panel with the header text above the component */
  public static JComponent addHeader(JComponent component, String header)
  {
    JPanel panel = new JPanel(new BorderLayout(0, 4));
    panel.add(new JLabel(header), BorderLayout.NORTH);
    panel.add(component, BorderLayout.CENTER);
    return panel;
  }
}
