package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DataShapeChangePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DataShapeChangeRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.PivotPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.PivotRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.SwapPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.SwapRequestedEvent;

/**
 * Generic listener for all the buttons in the wizard panels.
 */

public interface AttributesPanelListener
{
    /**
     * Called when the swap button is pressed.
     * @param evt    Event containing the information about button
pressed - in this case the button in scope.
     */
    public void swapRequested(SwapRequestedEvent evt);

    /**
     * Called after the swap has been performed.
     * @param evt    Event containing the information about button
pressed - in this case the button in scope.
     */
    public void swapPerformed(SwapPerformedEvent evt);

    /**
     * Called when the pivot button is pressed.
     * @param evt    Event containing the information about button
pressed - in this case the button in scope.
     */
    public void pivotRequested(PivotRequestedEvent evt);

    /**
     * Called after the pivot has been performed.
     * @param evt    Event containing the information about button
pressed - in this case the button in scope.
     */
    public void pivotPerformed(PivotPerformedEvent evt);

    /**
     * Called when a data shape change is requested.
     * @param evt    Event containing the information about the request.
     */
    public void dataShapeChangeRequested(DataShapeChangeRequestedEvent evt);

    /**
     * Called after a data shape change has been performed.
     * @param evt    Event containing the information about the change.
     */
    public void dataShapeChangePerformed(DataShapeChangePerformedEvent evt);

    /**
     * Called when a button in the panel is pressed.
     * @param evt    Event containing the information about button
pressed - in the case the button in scope.
     */
    public void actionPerformed(AttributesPanelEvent evt);
}
