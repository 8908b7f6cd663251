package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.ComboSelectionChangedEvent;

/**
 * This interface class is used to notify implementers
 * when a combplete combo box selection change has occured.
 */
public interface ComboSelectionChangeListener
{
   /**
    * Called when a user has selected an item in a combo box control.
    * 
    * @param e An event that represents the combo box selection.
    */
   public void selectionChanged(ComboSelectionChangedEvent e);
}
