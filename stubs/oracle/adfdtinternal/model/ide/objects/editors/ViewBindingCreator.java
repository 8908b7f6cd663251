/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.objects.editors.ViewBindingCreator: creates a binding for a binding element dropped in a page definition, then opens its editor.
 */
package oracle.adfdtinternal.model.ide.objects.editors;

import oracle.adfdt.model.objects.BaseObject;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.PageDefinition;

import org.w3c.dom.Node;

public abstract class ViewBindingCreator
{
  /** Sets the node the binding is created for (an element of the page definition's document). */
  public void setNode(Node node)
  {
    _node = node;
  }

  /** @return the page definition of the node's document */
  protected PageDefinition findContainer()
  {
    return _node == null || _node.getOwnerDocument() == null ? null
      : PageDefinition.getPageDefinition(_node.getOwnerDocument());
  }

  public abstract BaseObject createDTObject();

  /** Opens the binding's editor; @return whether it was applied */
  protected boolean showEditor(ControlBinding binding)
  {
    return false;
  }

  protected Node _node;
}
