/*
 * Stand-in for the host IDE's oracle.bali.ewt.dnd.DropTargetDropEvent: a drop on a drop target.
 */
package oracle.bali.ewt.dnd;

import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.util.EventObject;

public class DropTargetDropEvent extends EventObject
{
  public DropTargetDropEvent(Object source, Transferable transferable, Point location)
  {
    super(source);
    m_transferable = transferable;
    m_location = location;
  }

  public Transferable getTransferable()
  {
    return m_transferable;
  }

  public Point getLocation()
  {
    return m_location;
  }

  private final Transferable m_transferable;
  private final Point m_location;
}
