/*
 * Stand-in for the host IDE's oracle.bali.inspector.ActionGroup: a named group of actions that
 * the property inspector offers for a property.
 */
package oracle.bali.inspector;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

public class ActionGroup
{
  public ActionGroup(String name, List<Action> actions)
  {
    m_name = name;
    m_actions = new ArrayList<Action>(actions);
  }

  public List<Action> getActions()
  {
    return m_actions;
  }

  private final String m_name;
  private final List<Action> m_actions;
}
