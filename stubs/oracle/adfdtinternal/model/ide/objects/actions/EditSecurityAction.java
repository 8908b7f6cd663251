/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.objects.actions.EditSecurityAction: the action that edits who may use a binding.
 */
package oracle.adfdtinternal.model.ide.objects.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import oracle.adfdt.model.objects.BaseElementObject;

public class EditSecurityAction extends AbstractAction
{
  public EditSecurityAction(BaseElementObject binding)
  {
    super("Edit Authorization");
    m_binding = binding;
  }

  public void actionPerformed(ActionEvent e)
  {
  }

  private final BaseElementObject m_binding;
}
