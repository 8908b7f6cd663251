/*
 * Stand-in for the host IDE's oracle.adfdt.view.ui.collection.Item: a row of a collection: its values by column.
 */
package oracle.adfdt.view.ui.collection;

import java.util.ArrayList;
import java.util.List;

/** A row; it may hold child rows when rows are grouped. */
public abstract class Item implements ItemHolder
{
  public abstract Object getValue(int column);

  public abstract void setValue(int column, Object value);

  public int getColumnCount()
  {
    return 1;
  }

  /** @return the collection that holds the row, or null */
  public Collection getParent()
  {
    return m_parent;
  }

  void setParent(Collection parent)
  {
    m_parent = parent;
  }

  /** @return the children of a group row (none by default) */
  public List getItems()
  {
    return m_children;
  }

  /** @return a copy of this row, or null when rows cannot be copied */
  public Item cloneItem()
  {
    return null;
  }

  /** Copies the values of the given row into this one. */
  public void sync(Item source)
  {
    for (int i = 0; i < getColumnCount(); i++)
    {
      setValue(i, source.getValue(i));
    }
  }

  /** @return the values offered for the column, or null for free text */
  public ArrayList<Object> getChoices(int column)
  {
    return null;
  }

  /** Writes the row's values to what the row stands for. */
  public void commit() throws Exception
  {
  }

  public Item group(Item[] items)
  {
    return null;
  }

  public void ungroup(Item item)
  {
  }

  private Collection m_parent;
  private final List<Item> m_children = new ArrayList<Item>();
}
