/*
 * Stand-in for the host IDE's oracle.jbo.uicli.binding.JUIteratorBinding: an iterator binding at run time: its rows and the definitions of their attributes.
 */
package oracle.jbo.uicli.binding;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;

public class JUIteratorBinding
{
  public JUIteratorBinding(List<Row> rows, AttributeDef[] attributeDefs)
  {
    m_rows = rows;
    m_attributeDefs = attributeDefs;
  }

  /** @return the definitions of the named attributes, in that order (null for an unknown name) */
  public AttributeDef[] getAttributeDefs(String[] names)
  {
    AttributeDef[] defs = new AttributeDef[names.length];
    for (int i = 0; i < names.length; i++)
    {
      for (AttributeDef def : m_attributeDefs)
      {
        if (def.getName().equals(names[i]))
        {
          defs[i] = def;
        }
      }
    }
    return defs;
  }

  public RowSetIterator getRowSetIterator()
  {
    return () -> m_rows.size();
  }

  public Row getRowAtRangeIndex(int index)
  {
    return index >= 0 && index < m_rows.size() ? m_rows.get(index) : null;
  }

  private final List<Row> m_rows;
  private final AttributeDef[] m_attributeDefs;
}
