/*
 * Stand-in for the host IDE's oracle.adf.model.binding.DCBindingContainer: a binding container at run time: its bindings by name.
 */
package oracle.adf.model.binding;

import java.util.HashMap;

public class DCBindingContainer extends HashMap<String, Object>
{
  public void setReleaseOnEndRequest(boolean release)
  {
    m_releaseOnEndRequest = release;
  }

  public boolean isReleaseOnEndRequest()
  {
    return m_releaseOnEndRequest;
  }

  private boolean m_releaseOnEndRequest;
}
