/*
 * Stand-in for the host IDE's oracle.dss.dataView.ComponentHandle: only the members that the add-in calls.
 */
package oracle.dss.dataView;

/** Names a part of a data view: the renderer's id of its kind, the part itself and its name. */
public class ComponentHandle
{
  public ComponentHandle(int id, Object component, String name)
  {
    m_id = id;
    m_component = component;
    m_name = name;
  }

  public int getID()
  {
    return m_id;
  }

  public Object getComponent()
  {
    return m_component;
  }

  public String getName()
  {
    return m_name;
  }

  private final int m_id;
  private final Object m_component;
  private final String m_name;
}
