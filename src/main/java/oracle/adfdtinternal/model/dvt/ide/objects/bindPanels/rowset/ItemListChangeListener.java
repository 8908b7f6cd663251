/*
 * Callbacks that GraphBindingPanel implements and fires, telling listeners that items were added
 * to or deleted from graph layout lists.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.AddPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DeletePerformedEvent;

public interface ItemListChangeListener
{
  public void addPerformed(AddPerformedEvent e);

  public void deletePerformed(DeletePerformedEvent e);
}
