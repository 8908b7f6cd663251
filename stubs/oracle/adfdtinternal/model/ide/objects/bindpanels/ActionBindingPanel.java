/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.objects.bindpanels.ActionBindingPanel: the edit panel of an action binding: the iterator it acts on.
 */
package oracle.adfdtinternal.model.ide.objects.bindpanels;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import oracle.adfdt.model.objects.ControlBinding;

public class ActionBindingPanel extends JPanel
{
  public ActionBindingPanel(ControlBinding binding)
  {
    super(new BorderLayout());
    m_iterators = new DataSourceSelectPanel(binding);
    add(m_iterators, BorderLayout.NORTH);
  }

  public void setSelectedIteratorName(String name)
  {
    m_iterators.setSelectedIterator(name);
  }

  public String getSelectedIteratorName()
  {
    return m_iterators.getSelectedIteratorId();
  }

  private final DataSourceSelectPanel m_iterators;
}
