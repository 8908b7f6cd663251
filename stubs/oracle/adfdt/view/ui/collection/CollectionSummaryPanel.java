/*
 * Stand-in for the host IDE's oracle.adfdt.view.ui.collection.CollectionSummaryPanel: a table of a
 * collection's rows under a title bar whose control bar adds, deletes and moves rows, with an
 * Edit button that opens a row's panel in a dialog (as New does on the new row where rows are edited).
 */
package oracle.adfdt.view.ui.collection;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.dialog.JEWTDialog;

import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;

/**
 * The first child is a panel holding the title bar component (with the table) and the button bar.
 * The actions act on the selected rows (New on the row it makes) and go through
 * {@link #actionPerformed(ActionEvent, Item[], ItemHolder)}.
 */
public class CollectionSummaryPanel extends JPanel
{
  public static final String ACTION_NEW = "new";
  public static final String ACTION_DELETE = "delete";
  public static final String ACTION_UP = "up";
  public static final String ACTION_DOWN = "down";
  public static final String ACTION_TOP = "top";
  public static final String ACTION_BOTTOM = "bottom";
  public static final String ACTION_EDIT = "edit";

  public CollectionSummaryPanel(Collection collection, CollectionPanelDecorator decorator)
  {
    super(new BorderLayout());
    m_collection = collection;
    m_decorator = decorator;
    m_table = new JTable(new Model());
    for (int i = 0; i < m_decorator.getColumnCount(m_collection); i++)
    {
      if (m_decorator.getTableCellRenderer(i) != null)
      {
        m_table.getColumnModel().getColumn(i).setCellRenderer(m_decorator.getTableCellRenderer(i));
      }
      if (m_decorator.getTableCellEditor(i) != null)
      {
        m_table.getColumnModel().getColumn(i).setCellEditor(m_decorator.getTableCellEditor(i));
      }
    }
    ControlBar controlBar = new ControlBar();
    addToButtonBar(controlBar);
    JPanel inner = new JPanel(new BorderLayout());
    inner.add(new ComponentWithTitlebar(new JScrollPane(m_table),
                                        new JLabel(m_decorator.getSummaryDescription()), controlBar),
              BorderLayout.CENTER);
    ButtonBar buttonBar = new ButtonBar();
    if (m_decorator.isEditSupported())
    {
      buttonBar.add(button("Edit...", ACTION_EDIT));
    }
    inner.add(buttonBar, BorderLayout.SOUTH);
    add(inner, BorderLayout.CENTER);
    collection.addPropertyChangeListener(e -> refresh());
  }

  public Collection getCollection()
  {
    return m_collection;
  }

  public JTable getTable()
  {
    return m_table;
  }

  /** Adds the buttons of the actions the decorator offers to the control bar. */
  protected void addToButtonBar(Container buttonBar)
  {
    if (m_decorator.isNewSupported())
    {
      buttonBar.add(button("New", ACTION_NEW));
    }
    if (m_decorator.isDeleteSupported())
    {
      buttonBar.add(button("Delete", ACTION_DELETE));
    }
    if (m_decorator.isTopBottomSupported())
    {
      buttonBar.add(button("Top", ACTION_TOP));
    }
    if (m_decorator.isUpDownSupported())
    {
      buttonBar.add(button("Up", ACTION_UP));
      buttonBar.add(button("Down", ACTION_DOWN));
    }
    if (m_decorator.isTopBottomSupported())
    {
      buttonBar.add(button("Bottom", ACTION_BOTTOM));
    }
  }

  /** @return the panel that edits the row, or null when rows have none */
  protected ItemPanel createItemPanel(Item item, ItemHolder parent, CollectionPanelDecorator decorator)
  {
    return null;
  }

  /**
   * Runs the action on the rows.
   * @return whether something was done (for Edit, whether the dialog was closed with OK)
   */
  protected boolean actionPerformed(ActionEvent e, Item[] items, ItemHolder parent)
  {
    String command = e.getActionCommand();
    if (items.length == 0)
    {
      return false;
    }
    if (ACTION_NEW.equals(command))
    {
      // The button has made the row; where rows are edited in a dialog, the dialog opens on the
      // new row, and a cancel takes the row away again.
      if (!m_decorator.isEditSupported())
      {
        return true;
      }
      boolean ok = edit(items[0], parent);
      if (!ok)
      {
        m_collection.delete(new Item[] { items[0] });
      }
      return ok;
    }
    if (ACTION_DELETE.equals(command))
    {
      m_collection.delete(items);
    }
    else if (ACTION_UP.equals(command))
    {
      m_collection.move(items, Collection.MOVE_UP);
    }
    else if (ACTION_DOWN.equals(command))
    {
      m_collection.move(items, Collection.MOVE_DOWN);
    }
    else if (ACTION_TOP.equals(command))
    {
      m_collection.move(items, Collection.MOVE_TOP);
    }
    else if (ACTION_BOTTOM.equals(command))
    {
      m_collection.move(items, Collection.MOVE_BOTTOM);
    }
    else if (ACTION_EDIT.equals(command))
    {
      return edit(items[0], parent);
    }
    return true;
  }

  /**
   * Opens the row's panel in a dialog on a copy of the row (the row itself when it makes none);
   * on OK the row takes the copy's values.
   * @return whether the dialog was closed with OK
   */
  private boolean edit(Item item, ItemHolder parent)
  {
    Item copy = item.cloneItem();
    if (copy == null)
    {
      copy = item;
    }
    ItemPanel panel = createItemPanel(copy, parent, m_decorator);
    if (panel == null)
    {
      return false;
    }
    String title = m_decorator.getEditTitle();
    JEWTDialog dialog = JEWTDialog.createDialog(this, title == null ? ACTION_EDIT : title,
                                                JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.setContent(panel);
    boolean ok = dialog.runDialog();
    dialog.dispose();
    if (ok)
    {
      item.sync(copy);
    }
    return ok;
  }

  /** @return a tree of the rows (and the rows of group rows) */
  protected JTree getActiveTree()
  {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode(m_collection);
    addNodes(root, m_collection);
    if (m_tree == null)
    {
      m_tree = new JTree(root);
    }
    else
    {
      m_tree.setModel(new javax.swing.tree.DefaultTreeModel(root));
    }
    return m_tree;
  }

  private void addNodes(DefaultMutableTreeNode node, ItemHolder holder)
  {
    for (Object child : holder.getItems())
    {
      DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(child);
      node.add(childNode);
      if (child instanceof ItemHolder)
      {
        addNodes(childNode, (ItemHolder)child);
      }
    }
  }

  private JButton button(String text, String command)
  {
    JButton button = new JButton(text);
    // The host's buttons carry icons: the new action's is the add icon.
    button.setIcon(oracle.javatools.icons.OracleIcons.getIcon(ACTION_NEW.equals(command) ? "add.png" : command + ".png"));
    button.setActionCommand(command);
    button.addActionListener(e -> actionPerformed(e, ACTION_NEW.equals(command) ? newItems() : getSelectedItems(), m_collection));
    return button;
  }

  /** New makes the row first and hands it to the action (none when no row can be made). */
  private Item[] newItems()
  {
    Item item = m_collection.createItem();
    return item == null ? new Item[0] : new Item[] { item };
  }

  /** @return the selected rows, in table order */
  public Item[] getSelectedItems()
  {
    List<Item> selected = new ArrayList<Item>();
    for (int row : m_table.getSelectedRows())
    {
      selected.add((Item)m_collection.getItems().get(row));
    }
    return selected.toArray(new Item[selected.size()]);
  }

  private void refresh()
  {
    ((AbstractTableModel)m_table.getModel()).fireTableDataChanged();
  }

  private class Model extends AbstractTableModel
  {
    public int getRowCount()
    {
      return m_collection.getItems().size();
    }

    public int getColumnCount()
    {
      return m_decorator.getColumnCount(m_collection);
    }

    public String getColumnName(int column)
    {
      String header = m_decorator.getColumnHeader(m_collection, column);
      return header == null ? super.getColumnName(column) : header;
    }

    public Object getValueAt(int row, int column)
    {
      return m_decorator.getDisplayValue((Item)m_collection.getItems().get(row), column);
    }

    public boolean isCellEditable(int row, int column)
    {
      return m_decorator.isCellEditable((Item)m_collection.getItems().get(row), column);
    }

    public void setValueAt(Object value, int row, int column)
    {
      m_decorator.setItemValue((Item)m_collection.getItems().get(row), column, value);
    }
  }

  private final Collection m_collection;
  private final CollectionPanelDecorator m_decorator;
  private final JTable m_table;
  private JTree m_tree;
}
