/*
 * Stand-in for the host IDE's oracle.jbo.uicli.binding.JUCtrlValueBinding: a value binding at run time over an iterator binding.
 */
package oracle.jbo.uicli.binding;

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
