/*
 * Stand-in for the host IDE's oracle.adfdt.view.ui.collection.Collection: an editable list of rows: add, delete, move; listeners hear of changes.
 */
package oracle.adfdt.view.ui.collection;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every change sets a new item list, told to the listeners as the property {@code items}. */
public abstract class Collection implements ItemHolder
{
  public static final int MOVE_UP = 0;
  public static final int MOVE_TOP = 1;
  public static final int MOVE_DOWN = 2;
  public static final int MOVE_BOTTOM = 3;

  public List getItems()
  {
    return m_items;
  }

  public void setItems(List items)
  {
    List old = m_items;
    m_items = items == null ? new ArrayList() : items;
    for (Object item : m_items)
    {
      if (item instanceof Item)
      {
        ((Item)item).setParent(this);
      }
    }
    m_support.firePropertyChange("items", old, m_items);
  }

  /** Makes a new row and adds it at the end; @return it, or null when none can be made */
  public abstract Item createItem();

  /** Removes the rows. */
  public void delete(Item[] items)
  {
    List<Object> remaining = new ArrayList<Object>(m_items);
    remaining.removeAll(Arrays.asList(items));
    setItems(remaining);
  }

  /** Moves the rows, keeping their order: 0 up, 1 to the top, 2 down, 3 to the bottom. */
  public void move(Item[] toMove, int type)
  {
    List<Object> items = new ArrayList<Object>(m_items);
    List<Item> moving = Arrays.asList(toMove);
    switch (type)
    {
      case MOVE_TOP:
        items.removeAll(moving);
        items.addAll(0, moving);
        break;
      case MOVE_BOTTOM:
        items.removeAll(moving);
        items.addAll(moving);
        break;
      case MOVE_UP:
        for (int i = 1; i < items.size(); i++)
        {
          if (moving.contains(items.get(i)) && !moving.contains(items.get(i - 1)))
          {
            items.add(i - 1, items.remove(i));
          }
        }
        break;
      default:
        for (int i = items.size() - 2; i >= 0; i--)
        {
          if (moving.contains(items.get(i)) && !moving.contains(items.get(i + 1)))
          {
            items.add(i + 1, items.remove(i));
          }
        }
    }
    setItems(items);
  }

  public Item group(Item[] items)
  {
    return null;
  }

  public void ungroup(Item item)
  {
  }

  /** Writes the rows to wherever they are kept. */
  public void commit() throws Exception
  {
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    m_support.addPropertyChangeListener(listener);
  }

  private List m_items = new ArrayList();
  private final PropertyChangeSupport m_support = new PropertyChangeSupport(this);
}
