/*
 * Stand-in for the host IDE's oracle.ide.view.View: only the members that the add-in calls.
 */
package oracle.ide.view;

import oracle.ide.Context;

public class View
{
  public Context getContext()
  {
    return m_context;
  }

  public void setContext(Context context)
  {
    m_context = context;
  }

  private Context m_context;
}
