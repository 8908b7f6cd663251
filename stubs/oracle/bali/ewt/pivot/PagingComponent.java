/*
 * Stand-in for the host IDE's oracle.bali.ewt.pivot.PagingComponent: a bar of pivotable items (page layers).
 */
package oracle.bali.ewt.pivot;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class PagingComponent extends JPanel
{
  public Object getItem(int index)
  {
    return index >= 0 && index < m_items.size() ? m_items.get(index) : null;
  }

  public void setItems(List items)
  {
    m_items = new ArrayList<Object>(items);
  }

  private List<Object> m_items = new ArrayList<Object>();
}
