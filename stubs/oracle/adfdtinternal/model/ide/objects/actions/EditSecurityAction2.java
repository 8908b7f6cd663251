/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.objects.actions.EditSecurityAction2: the action that edits who may use a binding.
 */
package oracle.adfdtinternal.model.ide.objects.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import oracle.adfdt.model.objects.CtrlValue;

public class EditSecurityAction2 extends AbstractAction
{
  public EditSecurityAction2(CtrlValue binding)
  {
    super("Edit Authorization...");
    m_binding = binding;
  }

  public void actionPerformed(ActionEvent e)
  {
  }

  private final CtrlValue m_binding;
}
