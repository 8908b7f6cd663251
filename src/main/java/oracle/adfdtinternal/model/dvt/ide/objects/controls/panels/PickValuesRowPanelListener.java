package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import java.util.EventListener;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.AddRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.AddPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DeleteRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DeletePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.MoveRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.MovePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.PivotRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.PivotPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.SwapRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.SwapPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.TreatAsTextRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.TreatAsTextPerformedEvent;

/**
 * <code>PickValuesRowPanelListener</code> listens to a <code>PickValuesRowPanel</code>: for each user
 * action a ...Requested method is called first (consuming its event vetoes the action) and a
 * ...Performed method after.
 */
public interface PickValuesRowPanelListener extends EventListener
{
    /**
     * Called when an item is to be added.
     */
    public void addRequested(AddRequestedEvent e);

    /**
     * Called when was added.
     */
    public void addPerformed(AddPerformedEvent e);

    /**
     * Called when an item is to be deleted.
     */
    public void deleteRequested(DeleteRequestedEvent e);

    /**
     * Called when was deleted.
     */
    public void deletePerformed(DeletePerformedEvent e);

    /**
     * Called when an item is to be moved.
     */
    public void moveRequested(MoveRequestedEvent e);

    /**
     * Called when was moved.
     */
    public void movePerformed(MovePerformedEvent e);

    /**
     * Called when an item is to be dropped.
     */
    public void pivotRequested(PivotRequestedEvent e);

    /**
     * Called when was dropped at another place.
     */
    public void pivotPerformed(PivotPerformedEvent e);

    /**
     * Called when two items are to be exchanged.
     */
    public void swapRequested(SwapRequestedEvent e);

    /**
     * Called when were exchanged.
     */
    public void swapPerformed(SwapPerformedEvent e);

    /**
     * Called when an item's treat-as-text flag is to change.
     */
    public void treatAsTextRequested(TreatAsTextRequestedEvent e);

    /**
     * Called when changed.
     */
    public void treatAsTextPerformed(TreatAsTextPerformedEvent e);

    /**
     * Called when a selection in the row panel changed.
     */
    public void itemStateChanged(PickValuesRowPanelEvent e);

    /**
     * Called when an action was performed in the row panel.
     */
    public void actionPerformed(PickValuesRowPanelEvent e);

    /**
     * Called when the row panel is to be updated from its model.
     */
    public void updatePanelRequested(PickValuesRowPanelEvent e);

    /**
     * Called when the row panel was updated from its model.
     */
    public void updatePanelPerformed(PickValuesRowPanelEvent e);
}
