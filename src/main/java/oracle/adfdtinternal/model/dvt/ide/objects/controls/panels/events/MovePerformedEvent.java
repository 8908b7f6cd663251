package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events;

import java.util.EventObject;

import javax.swing.JComponent;

/**
 *  This class represents a performed event for Moving a PickValues row panel item.
 *
 */
public class MovePerformedEvent extends BaseEvent
{
  /**
   * Default when no direction is given; listeners should expect it from the shorter constructors.
   */
  public final static int DIRECTION_UNDEFINED = -1;
  public final static int DIRECTION_LEFT = 0;
  public final static int DIRECTION_RIGHT = 1;

  /**
   * Stays DIRECTION_UNDEFINED unless the direction constructor or setDirection is used.
   */
  private int m_nDirection = DIRECTION_UNDEFINED;

  /**
   * @param objSource The object that generated this event.
   */
  public MovePerformedEvent(Object objSource)
  {
    super(objSource);
  }

  /**
   * @param objSource The object that generated this event.
   * @param eventObject The original event.
   * @param jComponent The component for the move request.
   */
  public MovePerformedEvent(Object objSource, EventObject eventObject, JComponent jComponent)
  {
    super(objSource, eventObject, jComponent);
  }

  /**
   * @param objSource The object that generated this event.
   * @param eventObject The original event.
   * @param jComponent The component for the move request.
   * @param nDirection The direction of the move request.
   */
  public MovePerformedEvent(Object objSource, EventObject eventObject, JComponent jComponent, int nDirection)
  {
    super(objSource, eventObject, jComponent);
    // The value is stored unchecked, so any int, not only the three constants, can come back from
    // getDirection.
    setDirection(nDirection);
  }

  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.BaseEvent#clone
   */
  @Override
  public Object clone() throws CloneNotSupportedException
  {
    // Shallow copy; the direction int is copied and the component is shared.
    return super.clone();
  }

  /**
   * @param nDirection The direction of the move request.
   */
  public void setDirection(int nDirection)
  {
    m_nDirection = nDirection;
  }
  
  /**
   * @return The direction of the move request. This return value will be DIRECTION_UNDEFINED, 
   * DIRECTION_LEFT, or DIRECTION_RIGHT.
   */
  public int getDirection()
  {
    return m_nDirection;
  }
 
}
