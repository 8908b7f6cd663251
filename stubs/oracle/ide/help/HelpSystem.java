/*
 * Stand-in for the host IDE's oracle.ide.help.HelpSystem: the IDE's help: topics registered for components, the topic last shown.
 */
package oracle.ide.help;

import java.awt.Component;
import java.util.Map;
import java.util.WeakHashMap;

public class HelpSystem
{
  public static HelpSystem getHelpSystem()
  {
    return s_instance;
  }

  public void registerTopic(Component component, String topicId)
  {
    m_topics.put(component, topicId);
  }

  /** Shows the topic. */
  public void goTo(String topicId)
  {
    // Only records the topic; the IDE opens it.
    m_current = topicId;
  }

  private final Map<Component, String> m_topics = new WeakHashMap<Component, String>();
  private String m_current;
  private static final HelpSystem s_instance = new HelpSystem();
}
