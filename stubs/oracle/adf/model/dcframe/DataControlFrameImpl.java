/*
 * Stand-in for the host IDE's oracle.adf.model.dcframe.DataControlFrameImpl: the data control frame of a binding context.
 */
package oracle.adf.model.dcframe;

import java.util.HashMap;
import java.util.Map;

import oracle.adf.model.DataControlFrame;
import oracle.adf.model.binding.DCBindingContainer;

public class DataControlFrameImpl implements DataControlFrame
{
  public DCBindingContainer getBindingContainer(String name)
  {
    return m_containers.get(name);
  }

  public void putBindingContainer(String name, DCBindingContainer container)
  {
    m_containers.put(name, container);
  }

  /** Lets go of the binding containers set to be released when the request ends. */
  public void releaseBindingContainers()
  {
    m_containers.values().removeIf(DCBindingContainer::isReleaseOnEndRequest);
  }

  public void unlock()
  {
    m_locked = false;
  }

  private final Map<String, DCBindingContainer> m_containers = new HashMap<String, DCBindingContainer>();
  private boolean m_locked;
}
