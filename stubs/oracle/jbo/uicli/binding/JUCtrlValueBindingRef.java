/*
 * Stand-in for the host IDE's oracle.jbo.uicli.binding.JUCtrlValueBindingRef: a reference to a row of a value binding.
 */
package oracle.jbo.uicli.binding;

import oracle.jbo.Row;

public class JUCtrlValueBindingRef
{
  public JUCtrlValueBindingRef(JUCtrlValueBinding binding, int index, Row row)
  {
    m_binding = binding;
    m_index = index;
    m_row = row;
  }

  public JUCtrlValueBinding getBinding()
  {
    return m_binding;
  }

  public int getIndex()
  {
    return m_index;
  }

  /** @return the row's value of the attribute */
  public Object get(String attribute)
  {
    return m_row.getAttribute(attribute);
  }

  public Row getRow()
  {
    return m_row;
  }

  private final JUCtrlValueBinding m_binding;
  private final int m_index;
  private final Row m_row;
}
