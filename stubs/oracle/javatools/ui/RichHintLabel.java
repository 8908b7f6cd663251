/*
 * Stand-in for the host IDE's oracle.javatools.ui.RichHintLabel: a hint text in HTML whose links run registered actions.
 */
package oracle.javatools.ui;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;

/** A link {@code <a href="name">} runs the action registered under that name. */
public class RichHintLabel extends JEditorPane
{
  public RichHintLabel()
  {
    super("text/html", "");
    setEditable(false);
    setOpaque(false);
    addHyperlinkListener(e -> {
      if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
      {
        runAction(e.getDescription());
      }
    });
  }

  public void setHtmlText(String html)
  {
    setText(html);
  }

  public void registerAction(String name, Action action)
  {
    m_actions.put(name, action);
  }

  /** Runs the action registered under the name, as a click on its link does. */
  public void runAction(String name)
  {
    Action action = m_actions.get(name);
    if (action != null)
    {
      action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, name));
    }
  }

  private final Map<String, Action> m_actions = new HashMap<String, Action>();
}
