/*
 * Builds a panel for a predefined map theme that shows only the instruction text and the base map
 * controls. Unlike the other theme panels, its initialize creates no data map and does not mark
 * the panel initialized.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;

public class MapPredefinedThemeBindPanel extends MapThemeBindPanel
{
  public MapPredefinedThemeBindPanel(ControlBinding controlBinding)
  {
    super(controlBinding);
  }

  public void initialize()
  {
    setLayout(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.HORIZONTAL;

    // A 13-pixel left and 8-pixel right inset apply to both rows, and gridwidth 0 makes each row
    // span the full width.
    c.insets = new Insets(3, 13, 3, 8);

    c.ipadx = 0;
    c.ipady = 0;
    c.weightx = 0.0D;
    c.weighty = 0.0D;
    c.gridwidth = 0;
    c.gridx = 0;
    c.gridy = 0;

    add(createInstructionText(1), c);

    c.gridy += 1;
    addBaseMap(this, c);
  }

  protected String getInstructionText()
  {
    return DvtBindingResources.getResource("MAP_PREDEFINED_THEME_BINDING_DESC");
  }

  public void cleanUp()
  {
  }

  public void reset()
  {
  }
}
