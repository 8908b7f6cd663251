/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.metadata.piLayout.gui.TableInspectorDelegate: a GUI another component can show in place of the inspector's own for a table.
 */
package oracle.adfdtinternal.view.rich.metadata.piLayout.gui;

public interface TableInspectorDelegate
{
  boolean canProvideDelegation();

  /** @return the GUI to show */
  Object createGui();
}
