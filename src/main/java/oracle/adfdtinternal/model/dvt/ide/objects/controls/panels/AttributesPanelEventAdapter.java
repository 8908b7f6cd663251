/*
 * Gives every AttributesPanelListener callback an empty body, so a listener can extend this class
 * and override only the events it handles. AttributesPanel sends swap and data shape events in
 * pairs: the requested callback comes first, and the performed callback follows only if no
 * listener consumed the request.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.AddPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.AddRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DataShapeChangePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DataShapeChangeRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.PivotPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.PivotRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.SwapPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.SwapRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.TreatAsTextPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.TreatAsTextRequestedEvent;

/**
 * Provides "do nothing" implementations of the 
 * AttributesPanelListener interface.*/
public abstract class AttributesPanelEventAdapter 
  implements AttributesPanelListener
{
  /**
   * Overriding swapRequested and consuming its event stops the Swap button in AttributesPanel from
   * sending swapPerformed.
   */
  public void swapRequested(SwapRequestedEvent swapRequestedEvent) {}
  public void swapPerformed(SwapPerformedEvent swapPerformedEvent) {}
  public void pivotRequested(PivotRequestedEvent pivotRequestedEvent) {}
  public void pivotPerformed(PivotPerformedEvent pivotPerformedEvent) {}
  
  public void addRequested(AddRequestedEvent addRequestedEvent) {}
  public void addPerformed(AddPerformedEvent addPerformedEvent) {}
  /**
   * dataShapeChangeRequested only arrives after the user confirms the dialog with a different
   * shape, and by then any model already holds that shape; consuming the event suppresses
   * dataShapeChangePerformed but leaves the model unchanged.
   */
  public void dataShapeChangeRequested(DataShapeChangeRequestedEvent dataShapeChangeRequestedEvent) {}
  public void dataShapeChangePerformed(DataShapeChangePerformedEvent dataShapeChangePerformedEvent) {}  
  public void treatAsTextRequested(TreatAsTextRequestedEvent treatAsTextRequestedEvent) {}
  public void treatAsTextPerformed(TreatAsTextPerformedEvent treatAsTextPerformedEvent) {}

  /**
   * Receives the general AttributesPanelEvent sent by AttributesPanel.fireActionPerformed.
   */
  public void actionPerformed(AttributesPanelEvent attributesPanelEvent) {}
}
