/*
 * Stand-in for the host IDE's oracle.ide.IdeArgs: only the members that the add-in calls.
 */
package oracle.ide;

public class IdeArgs
{
  public boolean getCreateUI()
  {
    return m_createUI;
  }

  public void setCreateUI(boolean createUI)
  {
    m_createUI = createUI;
  }

  private boolean m_createUI = true;
}
