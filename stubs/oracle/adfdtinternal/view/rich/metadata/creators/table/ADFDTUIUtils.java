/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.metadata.creators.table.ADFDTUIUtils: layout helpers of the component creators.
 */
package oracle.adfdtinternal.view.rich.metadata.creators.table;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class ADFDTUIUtils
{
  /** @return an empty panel that lays a label, a field and a button out in a row */
  public static JPanel createLabelFieldButtonPanel()
  {
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    return panel;
  }

  /** @return the component, indented from the left (further when it is a label) */
  public static Component indentComponent(Component component, boolean label)
  {
    JPanel panel = new JPanel(new BorderLayout());
    panel.setBorder(BorderFactory.createEmptyBorder(0, label ? 20 : 12, 0, 0));
    panel.add(component, BorderLayout.CENTER);
    return panel;
  }
}
