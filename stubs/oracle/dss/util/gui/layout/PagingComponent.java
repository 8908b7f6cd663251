/*
 * Stand-in for the host IDE's oracle.dss.util.gui.layout.PagingComponent: a row of item
 * components. An item dragged with the mouse and dropped on a paging component is reported to
 * the drop target's pivot listeners: as a swap when it lands on another item and swapping is
 * allowed, otherwise as a pivot to the drop index. Dropped on a list that takes pivots, it is a
 * pivot to that list. Scrolling is left to the caller's ArrowBox.
 */
package oracle.dss.util.gui.layout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.pivot.PagingPivotEvent;
import oracle.bali.ewt.pivot.PagingPivotListener;

public class PagingComponent extends JPanel
{
  public PagingComponent()
  {
    super(new FlowLayout(FlowLayout.LEFT, 3, 3));
    m_instructionLabel.setForeground(Color.GRAY);
    add(m_instructionLabel);
  }

  /**
   * Show these items, in order. Components are shown as they are, other objects as their text.
   */
  public void setItems(List items)
  {
    for (Component component : m_components)
      listen(component, false);
    removeAll();
    m_items = new ArrayList(items);
    m_components = new ArrayList<Component>();
    for (Object item : m_items)
    {
      Component component = item instanceof Component ? (Component)item : new JLabel(String.valueOf(item));
      listen(component, true);
      m_components.add(component);
      add(component);
    }
    if (m_items.isEmpty())
      add(m_instructionLabel);
    revalidate();
    repaint();
  }

  /**
   * @return the item at this index, or null if there is none.
   */
  public Object getItem(int index)
  {
    return index >= 0 && index < m_items.size() ? m_items.get(index) : null;
  }

  public int getItemCount()
  {
    return m_items.size();
  }

  public void setScrollingEnabled(boolean scrollingEnabled)
  {
    m_scrollingEnabled = scrollingEnabled;
  }

  /**
   * The text shown while there are no items.
   */
  public void setInstructionText(String instructionText)
  {
    m_instructionLabel.setText(instructionText);
  }

  public void setSwapAllowed(boolean swapAllowed)
  {
    m_swapAllowed = swapAllowed;
  }

  public boolean isSwapAllowed()
  {
    return m_swapAllowed;
  }

  /**
   * A null listener is ignored.
   */
  public void addPivotListener(Layout.PageComponentListener listener)
  {
    if (listener != null && !m_listeners.contains(listener))
      m_listeners.add(listener);
  }

  /**
   * Report a drop of the source's item at sourceIndex on this component at destinationIndex.
   */
  void drop(PagingComponent source, int sourceIndex, int destinationIndex, boolean onItem)
  {
    // 2001 is the id the add-in's own list dragger gives its pivot events.
    PagingPivotEvent e = new PagingPivotEvent(source, 2001, this, sourceIndex, destinationIndex);
    firePivot(e, onItem && isSwapAllowed() && !(source == this && sourceIndex == destinationIndex));
  }

  /**
   * Tell the pivot listeners of a drop on this component, as a swap or as a pivot.
   */
  void firePivot(PagingPivotEvent e, boolean swap)
  {
    for (Layout.PageComponentListener listener : new ArrayList<Layout.PageComponentListener>(m_listeners))
    {
      if (swap)
        listener.swap(e);
      else
        listener.pivot(e);
    }
  }

  /**
   * The index of the item that is or holds this component, or -1.
   */
  int indexOf(Component component)
  {
    for (int i = 0; i < m_components.size(); i++)
    {
      if (SwingUtilities.isDescendingFrom(component, m_components.get(i)))
        return i;
    }
    return -1;
  }

  /**
   * Start or stop listening for drags on an item and everything in it.
   */
  private void listen(Component component, boolean on)
  {
    if (on)
      component.addMouseListener(m_dragListener);
    else
      component.removeMouseListener(m_dragListener);
    if (component instanceof Container)
    {
      for (Component child : ((Container)component).getComponents())
        listen(child, on);
    }
  }

  private class DragListener extends MouseAdapter
  {
    public void mousePressed(MouseEvent e)
    {
      m_dragIndex = SwingUtilities.isLeftMouseButton(e) ? indexOf(e.getComponent()) : -1;
    }

    public void mouseReleased(MouseEvent e)
    {
      int sourceIndex = m_dragIndex;
      m_dragIndex = -1;
      Window window = SwingUtilities.getWindowAncestor(PagingComponent.this);
      if (sourceIndex == -1 || window == null || e.getComponent().contains(e.getPoint()))
        return;
      Point point = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), window);
      Component target = SwingUtilities.getDeepestComponentAt(window, point.x, point.y);
      PagingComponent destination = target instanceof PagingComponent ? (PagingComponent)target :
        (PagingComponent)SwingUtilities.getAncestorOfClass(PagingComponent.class, target);
      if (destination == null)
      {
        // A list that takes pivots (such as a list of available items) is told of a pivot to the
        // row under the drop, as its own dragger would tell it.
        JList list = target instanceof JList ? (JList)target : (JList)SwingUtilities.getAncestorOfClass(JList.class, target);
        if (list instanceof PagingPivotListener)
        {
          int index = list.locationToIndex(SwingUtilities.convertPoint(window, point, list));
          ((PagingPivotListener)list).pivot(new PagingPivotEvent(PagingComponent.this, 2001, list, sourceIndex,
                                                                 index < 0 ? list.getModel().getSize() : index));
        }
        return;
      }
      int destinationIndex = destination.indexOf(target);
      boolean onItem = destinationIndex != -1;
      destination.drop(PagingComponent.this, sourceIndex, onItem ? destinationIndex : destination.getItemCount(), onItem);
    }
  }

  private List m_items = new ArrayList();
  private List<Component> m_components = new ArrayList<Component>();
  private final JLabel m_instructionLabel = new JLabel();
  private final List<Layout.PageComponentListener> m_listeners = new ArrayList<Layout.PageComponentListener>();
  private final DragListener m_dragListener = new DragListener();
  private int m_dragIndex = -1;
  private boolean m_scrollingEnabled = true;
  private boolean m_swapAllowed = false;
}
