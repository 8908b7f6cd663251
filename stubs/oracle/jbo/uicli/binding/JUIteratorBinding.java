/*
 * Stand-in for the host IDE's oracle.jbo.uicli.binding.JUIteratorBinding: only the members that the add-in calls.
 */
package oracle.jbo.uicli.binding;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;

/** An iterator binding: a row set iterator over a collection whose rows have the attributes given. */
public class JUIteratorBinding
{
  public JUIteratorBinding(RowSetIterator rowSetIterator, AttributeDef[] attributeDefs)
  {
    m_rowSetIterator = rowSetIterator;
    m_attributeDefs = attributeDefs.clone();
  }

  public RowSetIterator getRowSetIterator()
  {
    return m_rowSetIterator;
  }

  /** The row at an index of the current range, or null outside the range. */
  public Row getRowAtRangeIndex(int index)
  {
    if (index < 0 || index >= m_rowSetIterator.getRowCountInRange())
    {
      return null;
    }
    return m_rowSetIterator.getRowAtRangeIndex(index);
  }

  /** The definitions of the attributes named, in the order named; a name without one is left out. */
  public AttributeDef[] getAttributeDefs(String[] names)
  {
    List<AttributeDef> defs = new ArrayList<AttributeDef>();
    for (String name : names)
    {
      for (AttributeDef def : m_attributeDefs)
      {
        if (def.getName().equals(name))
        {
          defs.add(def);
          break;
        }
      }
    }
    return defs.toArray(new AttributeDef[defs.size()]);
  }

  private final RowSetIterator m_rowSetIterator;
  private final AttributeDef[] m_attributeDefs;
}
