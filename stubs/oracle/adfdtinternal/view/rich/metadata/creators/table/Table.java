/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.metadata.creators.table.Table: a table element (af:table) being edited: its var and its af:column children as rows.
 */
package oracle.adfdtinternal.view.rich.metadata.creators.table;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.view.ui.collection.Item;

import oracle.bali.xml.gui.jdev.JDevXmlContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The rows are the table's columns; committing writes their order back to the element. */
public class Table extends oracle.adfdt.view.ui.collection.Collection
{
  public static final String AF_NS = "http://xmlns.oracle.com/adf/faces/rich";

  public Table(JDevXmlContext context, Element table, boolean newTable)
  {
    m_context = context;
    m_table = table;
    List<Item> columns = new ArrayList<Item>();
    for (Node n = table.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && "column".equals(n.getLocalName()))
      {
        columns.add(new Column((Element)n));
      }
    }
    setItems(columns);
  }

  public void setVar(String var)
  {
    m_table.setAttribute("var", var);
  }

  /** Adds or (when allowed) removes columns until the table has that many. */
  public void setColumnCount(int count, boolean removeExtra)
  {
    List<Object> items = new ArrayList<Object>(getItems());
    while (items.size() < count)
    {
      items.add(createColumn());
    }
    while (removeExtra && items.size() > count)
    {
      items.remove(items.size() - 1);
    }
    setItems(items);
  }

  public Item createItem()
  {
    Column column = createColumn();
    List<Object> items = new ArrayList<Object>(getItems());
    items.add(column);
    setItems(items);
    return column;
  }

  private Column createColumn()
  {
    return new Column(m_table.getOwnerDocument().createElementNS(AF_NS, "af:column"));
  }

  /** Makes the element's af:column children the rows, in order. */
  public void commit()
  {
    List<Node> old = new ArrayList<Node>();
    for (Node n = m_table.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && "column".equals(n.getLocalName()))
      {
        old.add(n);
      }
    }
    for (Node n : old)
    {
      m_table.removeChild(n);
    }
    for (Object item : getItems())
    {
      m_table.appendChild(((Column)item).getNode());
    }
  }

  private final JDevXmlContext m_context;
  private final Element m_table;
}
