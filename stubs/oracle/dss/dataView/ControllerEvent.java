/*
 * Stand-in for the host IDE's oracle.dss.dataView.ControllerEvent: only the members that the add-in calls.
 */
package oracle.dss.dataView;

import java.util.EventObject;

/** Tells that a data view's selected part changed; the handle is the part now selected. */
public class ControllerEvent extends EventObject
{
  public ControllerEvent(Object source, ComponentHandle handle)
  {
    super(source);
    m_handle = handle;
  }

  private final ComponentHandle m_handle;
}
