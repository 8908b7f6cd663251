/*
 * Stand-in for the host IDE's oracle.bali.ewt.pivot.PagingPivotEvent: an item dragged from
 * one paging component (or list) to another, by index.
 */
package oracle.bali.ewt.pivot;

import java.util.EventObject;

public class PagingPivotEvent extends EventObject
{
  /**
   * @param source the component the item comes from
   * @param id the event id
   * @param destination the component the item is dropped on
   * @param sourceIndex the item's index in the source
   * @param destinationIndex the drop index in the destination
   */
  public PagingPivotEvent(Object source, int id, Object destination, int sourceIndex,
                          int destinationIndex)
  {
    super(source);
    m_id = id;
    m_destination = destination;
    m_sourceIndex = sourceIndex;
    m_destinationIndex = destinationIndex;
  }

  public int getID()
  {
    return m_id;
  }

  public Object getDestination()
  {
    return m_destination;
  }

  public int getSourceIndex()
  {
    return m_sourceIndex;
  }

  public int getDestinationIndex()
  {
    return m_destinationIndex;
  }

  private final int m_id;
  private final Object m_destination;
  private final int m_sourceIndex;
  private final int m_destinationIndex;
}
