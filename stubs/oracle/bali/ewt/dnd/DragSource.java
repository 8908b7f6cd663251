/*
 * Stand-in for the host IDE's oracle.bali.ewt.dnd.DragSource: starts drags from components (over the platform's drag and drop).
 */
package oracle.bali.ewt.dnd;

import java.awt.Component;
import java.awt.dnd.DragGestureRecognizer;

public class DragSource
{
  public static DragSource getDefaultDragSource()
  {
    return s_default;
  }

  /** Lets the listener hear when the user starts dragging from the component. */
  public DragGestureRecognizer createDefaultDragGestureRecognizer(Component component, int actions,
                                                                  DragGestureListener listener)
  {
    return java.awt.dnd.DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
      component, actions, e -> listener.dragGestureRecognized(new DragGestureEvent(e)));
  }

  static java.awt.dnd.DragSourceListener adapt(DragSourceListener listener)
  {
    return new java.awt.dnd.DragSourceListener()
    {
      public void dragEnter(java.awt.dnd.DragSourceDragEvent e)
      {
        listener.dragEnter(new DragSourceDragEvent(e));
      }

      public void dragOver(java.awt.dnd.DragSourceDragEvent e)
      {
        listener.dragOver(new DragSourceDragEvent(e));
      }

      public void dropActionChanged(java.awt.dnd.DragSourceDragEvent e)
      {
        listener.dropActionChanged(new DragSourceDragEvent(e));
      }

      public void dragExit(java.awt.dnd.DragSourceEvent e)
      {
        listener.dragExit(new DragSourceEvent(e));
      }

      public void dragDropEnd(java.awt.dnd.DragSourceDropEvent e)
      {
        listener.dragDropEnd(new DragSourceDropEvent(e));
      }
    };
  }

  private static final DragSource s_default = new DragSource();
}
