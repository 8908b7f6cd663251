/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.controls.treemodel.jsr227.AccessorDefinitionNode: a palette node of an accessor, as the creators see it.
 */
package oracle.adfdtinternal.model.ide.controls.treemodel.jsr227;

import oracle.adfdt.model.objects.DataControl;

import oracle.adfdtinternal.model.ide.controls.DataControlAccessorNode;

import oracle.binding.meta.AccessorDefinition;

public class AccessorDefinitionNode extends DataControlAccessorNode
{
  public AccessorDefinitionNode(DataControl dataControl, AccessorDefinition accessor)
  {
    super(dataControl, accessor);
  }

  /** @return the accessor's name, the name a binding of it gets first */
  public String getDefaultBindingName()
  {
    return getDefinition().getName();
  }
}
