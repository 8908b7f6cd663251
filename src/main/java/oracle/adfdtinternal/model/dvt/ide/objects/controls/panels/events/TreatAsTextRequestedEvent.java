package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.JComponent;

/**
 *  This class represents an event for when the Treat As Text selection will change.
 *
 */
public class TreatAsTextRequestedEvent extends TreatAsTextPerformedEvent
                                             implements Consumable
{

  /**
   * @param objSource The object that generated this event.
   */
  public TreatAsTextRequestedEvent(Object objSource)
  {
    super(objSource);
  }

  /**
   * @param objSource The object that generated this event.
   * @param itemEvent The original ItemEvent.
   */
  public TreatAsTextRequestedEvent(Object objSource, ItemEvent itemEvent)
  {
    // No ItemEvent form with a component or flag exists, so the flag stays false here.
    super(objSource, itemEvent);
  }

  /**
   * @param objSource The object that generated this event.
   * @param actionEvent The original ActionEvent.
   */
  public TreatAsTextRequestedEvent(Object objSource, ActionEvent actionEvent)
  {
    super(objSource, actionEvent);
  }

  /**
   * @param objSource The object that generated this event.
   * @param actionEvent The original ActionEvent.
   * @param jComponent The associated component.
   */
  public TreatAsTextRequestedEvent(Object objSource, ActionEvent actionEvent, JComponent jComponent)
  {
    super(objSource, actionEvent, jComponent);
  }

  /**
   * @param objSource The object that generated this event.
   * @param actionEvent The original ActionEvent.
   * @param jComponent The associated component.
   * @param bTreatAsText Whether the combo has Treat As Text checked.
   */
  public TreatAsTextRequestedEvent(Object objSource, ActionEvent actionEvent, JComponent jComponent, boolean bTreatAsText)
  {
    // Calls the parent three-argument constructor and then sets the flag, which matches what the
    // parent four-argument constructor does.
    super(objSource, actionEvent, jComponent);
    setTreatAsText(bTreatAsText);
  }

  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.BaseEvent#clone
   */
  @Override
  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }

  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.Consumable#consume
   */
  public void consume()
  {
    // Marks the request handled so the Treat As Text change is not applied; the flag is in
    // BaseEvent.
    super.consume();
  }

  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.Consumable#isConsumed
   */
  public boolean isConsumed()
  {
    // Stays true once consume has been called; nothing clears it.
    return super.isConsumed();
  }
}
