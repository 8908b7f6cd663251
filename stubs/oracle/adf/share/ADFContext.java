/*
 * Stand-in for the host IDE's oracle.adf.share.ADFContext: the ADF context of the current thread: its scopes.
 */
package oracle.adf.share;

import java.util.HashMap;
import java.util.Map;

public class ADFContext
{
  /** @return the thread's current context, made the first time */
  public static ADFContext getCurrent()
  {
    ADFContext context = s_current.get();
    if (context == null)
    {
      context = new ADFContext();
      s_current.set(context);
    }
    return context;
  }

  public void setAsCurrent()
  {
    s_current.set(this);
  }

  public void removeAsCurrent()
  {
    if (s_current.get() == this)
    {
      s_current.remove();
    }
  }

  protected Environment loadEnvironment()
  {
    return new Environment();
  }

  public int getContextType()
  {
    return 0;
  }

  public Map<String, Object> getApplicationScope()
  {
    return m_applicationScope;
  }

  public Map<String, Object> getViewScope()
  {
    return m_viewScope;
  }

  private final Map<String, Object> m_applicationScope = new HashMap<String, Object>();
  private final Map<String, Object> m_viewScope = new HashMap<String, Object>();
  private static final ThreadLocal<ADFContext> s_current = new ThreadLocal<ADFContext>();
}
