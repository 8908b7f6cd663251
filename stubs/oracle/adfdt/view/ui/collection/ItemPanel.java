/*
 * Stand-in for the host IDE's oracle.adfdt.view.ui.collection.ItemPanel: the panel that edits one row of a collection.
 */
package oracle.adfdt.view.ui.collection;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class ItemPanel extends JPanel
{
  public ItemPanel(Item item, ItemHolder holder, CollectionPanelDecorator decorator)
  {
    super(new BorderLayout());
    m_item = item;
    m_holder = holder;
    m_decorator = decorator;
    initContent();
  }

  /** Builds the panel's content; called by the constructor. */
  protected void initContent()
  {
  }

  /** Writes the panel's values into the row. */
  public void updateItem(Item item)
  {
  }

  public Item getItem()
  {
    return m_item;
  }

  private final Item m_item;
  private final ItemHolder m_holder;
  private final CollectionPanelDecorator m_decorator;
}
