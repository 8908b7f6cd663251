/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.metadata.creators.table.Column: a column (af:column) of a table being edited: its header and its output component.
 */
package oracle.adfdtinternal.view.rich.metadata.creators.table;

import oracle.adfdt.view.ui.collection.Item;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Column 0 is the header text, column 1 the value of the output component inside. */
public class Column extends Item
{
  public Column(Element column)
  {
    m_column = column;
  }

  public Node getNode()
  {
    return m_column;
  }

  public int getColumnCount()
  {
    return 2;
  }

  public Object getValue(int column)
  {
    if (column == 0)
    {
      return m_column.getAttribute("headerText");
    }
    Element output = getOutput();
    return output == null ? null : output.getAttribute("value");
  }

  public void setValue(int column, Object value)
  {
    if (column == 0)
    {
      m_column.setAttribute("headerText", value == null ? "" : value.toString());
      return;
    }
    Element output = getOutput();
    if (output == null)
    {
      output = m_column.getOwnerDocument().createElementNS(Table.AF_NS, "af:outputText");
      m_column.appendChild(output);
    }
    output.setAttribute("value", value == null ? "" : value.toString());
  }

  private Element getOutput()
  {
    for (Node n = m_column.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element)
      {
        return (Element)n;
      }
    }
    return null;
  }

  private final Element m_column;
}
