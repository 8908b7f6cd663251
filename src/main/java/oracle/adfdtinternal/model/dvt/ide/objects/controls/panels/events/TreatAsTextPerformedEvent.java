package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.JComponent;

/**
 *  This class represents a performed event for when the Treat As Text selection changes.
 *
 */
public class TreatAsTextPerformedEvent extends BaseEvent
{

  /**
   * False unless the four-argument constructor or setTreatAsText sets it; the other constructors
   * leave it false.
   */
  private boolean m_bTreatAsText = false;  
  
  /**
   * @param objSource The object that generated this event.
   */
  public TreatAsTextPerformedEvent(Object objSource)
  {
    super(objSource);
  }

  /**
   * @param objSource The object that generated this event.
   * @param itemEvent The original ItemEvent.
   */
  public TreatAsTextPerformedEvent(Object objSource, ItemEvent itemEvent)
  {
    // Stored as the generic original event; getItemEvent returns it and getActionEvent returns
    // null.
    super(objSource, itemEvent);
  }

  /**
   * @param objSource The object that generated this event.
   * @param actionEvent The original ActionEvent.
   */
  public TreatAsTextPerformedEvent(Object objSource, ActionEvent actionEvent)
  {
    // getActionEvent returns it and getItemEvent returns null.
    super(objSource, actionEvent);
  }

  /**
   * @param objSource The object that generated this event.
   * @param actionEvent The original ActionEvent.
   * @param jComponent The associated component.
   */
  public TreatAsTextPerformedEvent(Object objSource, ActionEvent actionEvent, JComponent jComponent)
  {
    super(objSource, actionEvent, jComponent);
  }

  /**
   * @param objSource The object that generated this event.
   * @param actionEvent The original ActionEvent.
   * @param jComponent The associated component.
   * @param bTreatAsText Whether the combo has Treat As Text checked.
   */
  public TreatAsTextPerformedEvent(Object objSource, ActionEvent actionEvent, JComponent jComponent, boolean bTreatAsText)
  {
    super(objSource, actionEvent, jComponent);
    // Stored after the base fields so the flag reflects the checkbox state passed in, not the
    // default false.
    setTreatAsText(bTreatAsText);
  }

  /**
   * @param bTreatAsText Whether to treat values as text.
   */
  public void setTreatAsText(boolean bTreatAsText)
  {
    m_bTreatAsText = bTreatAsText;
  }
  
  /**
   * @return Whether to treat values as text.
   */
  public boolean isTreatAsTex()
  {
    // Reads the flag as stored; it is not derived from the original event's selection state.
    return m_bTreatAsText;
  }
 
  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.BaseEvent#clone
   */
  @Override
  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }

}
