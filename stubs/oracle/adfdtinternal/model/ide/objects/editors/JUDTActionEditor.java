/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.objects.editors.JUDTActionEditor: the editor of an action binding.
 */
package oracle.adfdtinternal.model.ide.objects.editors;

import oracle.adfdt.model.objects.ControlBinding;

public class JUDTActionEditor extends JUDTObjectEditor
{
  public JUDTActionEditor(ControlBinding binding, String elementName)
  {
    super(binding);
    m_elementName = elementName;
  }

  /** @return the panel that picks the iterator the action acts on */
  protected javax.swing.JPanel createEditPanel()
  {
    return new oracle.adfdtinternal.model.ide.objects.bindpanels.ActionBindingPanel(getControlDef());
  }

  /**
   * Writes the panel's iterator into the binding; a binding without an id gets one unique in its
   * page definition, after its element name.
   */
  public void saveToDef()
  {
    ControlBinding binding = getControlDef();
    String iterator = ((oracle.adfdtinternal.model.ide.objects.bindpanels.ActionBindingPanel)getEditPanel()).getSelectedIteratorName();
    if (iterator != null)
    {
      binding.setIterBindingName(iterator);
    }
    if (binding.getId() == null)
    {
      binding.setAttribute("id", binding.getBindingContainer().generateUniqueId(m_elementName));
    }
  }

  private final String m_elementName;
}
