/*
 * Gives PickValuesRowPanelListener an abstract base whose sixteen callbacks all have empty bodies,
 * matching the sixteen methods the interface declares. A subclass overrides only the callbacks it
 * needs and inherits no-ops for the rest. The Requested and Performed pairs for add, delete, move,
 * pivot, swap and treat-as-text come first, followed by four callbacks that take a plain
 * PickValuesRowPanelEvent.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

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
 * <code>PickValuesRowPanelEventAdapter</code> implements every <code>PickValuesRowPanelListener</code>
 * method with no action; subclasses override the ones they handle.
 */
public abstract class PickValuesRowPanelEventAdapter implements PickValuesRowPanelListener
{
    /**
     * Never calls consume, so a request that reaches this default leaves its event unconsumed.
     */
    public void addRequested(AddRequestedEvent e)
    {
    }

    public void addPerformed(AddPerformedEvent e)
    {
    }

    public void deleteRequested(DeleteRequestedEvent e)
    {
    }

    public void deletePerformed(DeletePerformedEvent e)
    {
    }

    public void moveRequested(MoveRequestedEvent e)
    {
    }

    public void movePerformed(MovePerformedEvent e)
    {
    }

    /**
     * Leaves the pivot request unconsumed; PivotRequestedEvent implements Consumable, so an
     * override can call consume on it.
     */
    public void pivotRequested(PivotRequestedEvent e)
    {
    }

    public void pivotPerformed(PivotPerformedEvent e)
    {
    }

    /**
     * Leaves the swap request unconsumed; SwapRequestedEvent implements Consumable, so an override
     * can call consume on it.
     */
    public void swapRequested(SwapRequestedEvent e)
    {
    }

    public void swapPerformed(SwapPerformedEvent e)
    {
    }

    public void treatAsTextRequested(TreatAsTextRequestedEvent e)
    {
    }

    public void treatAsTextPerformed(TreatAsTextPerformedEvent e)
    {
    }

    /**
     * Takes the plain PickValuesRowPanelEvent rather than a specific subtype, as do the three
     * callbacks after it.
     */
    public void itemStateChanged(PickValuesRowPanelEvent e)
    {
    }

    public void actionPerformed(PickValuesRowPanelEvent e)
    {
    }

    public void updatePanelRequested(PickValuesRowPanelEvent e)
    {
    }

    /**
     * Pairs with updatePanelRequested, but each is independent, so a subclass may override either
     * one alone.
     */
    public void updatePanelPerformed(PickValuesRowPanelEvent e)
    {
    }
}
