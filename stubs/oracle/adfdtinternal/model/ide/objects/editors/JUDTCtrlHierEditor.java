/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.objects.editors.JUDTCtrlHierEditor: the editor of a tree (hierarchy) binding.
 */
package oracle.adfdtinternal.model.ide.objects.editors;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.model.objects.PageDefinition;

import oracle.adfdtinternal.model.ide.controls.DataControlAccessorNode;

public class JUDTCtrlHierEditor extends JUDTObjectEditor
{
  public JUDTCtrlHierEditor(ControlBinding binding)
  {
    super(binding);
  }

  /**
   * @return the iterator of the binding's page definition over the node's accessor, added (with
   * the node's iterator name) when there is none
   */
  protected IteratorBinding findOrCreateIteratorBinding(DataControlAccessorNode node)
  {
    PageDefinition pageDef = getControlDef().getBindingContainer();
    String dataControl = node.getDataControl() == null ? null : node.getDataControl().getName();
    String binds = node.getDefinition().getName();
    org.w3c.dom.Element executables = pageDef.findChild("executables");
    for (org.w3c.dom.Node n = executables == null ? null : executables.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof org.w3c.dom.Element && binds.equals(((org.w3c.dom.Element)n).getAttribute("Binds")))
      {
        Object object = pageDef.getObject((org.w3c.dom.Element)n);
        if (object instanceof IteratorBinding
            && (dataControl == null || dataControl.equals(((IteratorBinding)object).getDataControlName())))
        {
          return (IteratorBinding)object;
        }
      }
    }
    IteratorBinding iterator = new IteratorBinding();
    pageDef.addIterator(iterator);
    iterator.setAttribute("id", pageDef.isBindingIdTaken(node.getIteratorName())
                                ? pageDef.generateUniqueId(node.getIteratorName()) : node.getIteratorName());
    iterator.setBinds(binds);
    iterator.setDataControlName(dataControl);
    return iterator;
  }
}
