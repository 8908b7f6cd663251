/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.validation.RuleEditAction: the action that edits the validation rules of a binding.
 */
package oracle.adfdtinternal.model.ide.validation;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import oracle.adfdt.model.objects.CtrlValue;

import oracle.bali.xml.model.XmlContext;

public class RuleEditAction extends AbstractAction
{
  public RuleEditAction(CtrlValue binding, XmlContext context)
  {
    super("Edit Rules...");
    m_binding = binding;
  }

  public void actionPerformed(ActionEvent e)
  {
  }

  private final CtrlValue m_binding;
}
