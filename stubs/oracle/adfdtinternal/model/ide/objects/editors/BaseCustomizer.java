/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.objects.editors.BaseCustomizer: edits an existing binding of a page definition.
 */
package oracle.adfdtinternal.model.ide.objects.editors;

import oracle.adfdt.model.objects.ControlBinding;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public class BaseCustomizer
{
  /** Whether this customizer edits the node. */
  public boolean isNodeCustomizable(XmlContext context, Node node, XmlKey nodeType)
  {
    return false;
  }

  /** @return the editor of the binding, or null */
  public JUDTObjectEditor getBindingEditor(ControlBinding binding)
  {
    return null;
  }

  /** Opens the binding's editor; @return whether it was applied */
  protected boolean showEditor(ControlBinding binding)
  {
    JUDTObjectEditor editor = getBindingEditor(binding);
    return editor != null && editor.showEditorInDialog(null, binding.getCustomDialogTitle());
  }
}
