/*
 * Stand-in for the host IDE's oracle.jbo.uicli.binding.JUCtrlValueBindingRef: only the members that the add-in calls.
 */
package oracle.jbo.uicli.binding;

import oracle.jbo.Row;

/** A reference to one row of a value binding, at an index, that reads the row's attributes. */
public class JUCtrlValueBindingRef
{
  public JUCtrlValueBindingRef(JUCtrlValueBinding binding, int index, Row row)
  {
    m_binding = binding;
    m_index = index;
    m_row = row;
  }

  /** The value of the row's attribute of that name. */
  public Object get(String name)
  {
    return m_row.getAttribute(name);
  }

  private final JUCtrlValueBinding m_binding;
  private final int m_index;
  private final Row m_row;
}
