/*
 * Stand-in for the host IDE's oracle.jbo.uicli.binding.JUCtrlValueBinding: only the members that the add-in calls.
 */
package oracle.jbo.uicli.binding;

/** A value binding of a control: it reads its rows through an iterator binding. */
public class JUCtrlValueBinding
{
  public JUCtrlValueBinding(JUIteratorBinding iteratorBinding)
  {
    m_iteratorBinding = iteratorBinding;
  }

  public JUIteratorBinding getIteratorBinding()
  {
    return m_iteratorBinding;
  }

  private final JUIteratorBinding m_iteratorBinding;
}
