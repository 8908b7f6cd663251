package oracle.adfdtinternal.dvt.datapresdt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/** Acts in a modal dialog as the user does: once the dialog shows, its own controls are used on the EDT. */
public class DialogDriver
{
  /** Waits, on another thread, for a dialog whose title starts with the text to show, then acts in it. */
  public static void whenShown(String title, Consumer<Dialog> action)
  {
    // Polls about every 100 ms for up to 300 rounds, so it gives up silently after roughly 30 s of
    // scanning if no matching dialog shows.
    Thread thread = new Thread(() -> {
      try
      {
        for (int i = 0; i < 300; i++)
        {
          for (Window window : Window.getWindows())
          {
            if (window instanceof Dialog && window.isShowing() && ((Dialog)window).getTitle() != null &&
                ((Dialog)window).getTitle().startsWith(title))
            {
              // The action runs one second after the dialog is first seen showing, on the EDT;
              // invokeAndWait blocks this thread until it returns.
              Thread.sleep(1000);
              SwingUtilities.invokeAndWait(() -> action.accept((Dialog)window));
              return;
            }
          }
          Thread.sleep(100);
        }
      }
      catch (Exception e)
      {
        // Failures, including exceptions thrown by the action, are only printed; the caller never
        // hears of them.
        e.printStackTrace();
      }
    });
    // Daemon, so a dialog that never shows does not keep the JVM running.
    thread.setDaemon(true);
    thread.start();
  }

  /** Clicks the first button with the text under the container. */
  public static void click(Container container, String text)
  {
    AbstractButton button = find(container, AbstractButton.class, text);
    if (button == null)
    {
      throw new IllegalStateException("No button " + text);
    }
    button.doClick();
  }

  /** The first component of the type (with the text, for buttons and labels, unless it is null) under the container. */
  public static <T extends Component> T find(Component component, Class<T> type, String text)
  {
    // Depth-first, checking the component before its children. With a non-null text, only buttons
    // and labels can match, because other types have no text.
    if (type.isInstance(component) && (text == null || text.equals(textOf(component))))
    {
      return type.cast(component);
    }
    if (component instanceof Container)
    {
      for (Component child : ((Container)component).getComponents())
      {
        T found = find(child, type, text);
        if (found != null)
        {
          return found;
        }
      }
    }
    return null;
  }

  /** Every component of the type under the component, itself included, in the order shown. */
  public static <T> List<T> all(Component component, Class<T> type)
  {
    List<T> found = new ArrayList<T>();
    if (type.isInstance(component))
    {
      found.add(type.cast(component));
    }
    if (component instanceof Container)
    {
      for (Component child : ((Container)component).getComponents())
      {
        found.addAll(all(child, type));
      }
    }
    return found;
  }

  /** The nearest ancestor of the labelled component that is of the type. */
  public static <T extends Container> T labelled(Container container, String label, Class<T> type)
  {
    Component component = find(container, JLabel.class, label);
    // Walks up from the label itself. This gives null if no label matches or no ancestor has the
    // type; casting null returns null.
    while (component != null && !type.isInstance(component))
    {
      component = component.getParent();
    }
    return type.cast(component);
  }

  private static String textOf(Component component)
  {
    return component instanceof AbstractButton ? ((AbstractButton)component).getText() :
           component instanceof JLabel ? ((JLabel)component).getText() : null;
  }
}
