/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.controls.DataControlAccessorNode: a palette node of an accessor (a collection) of a data control.
 */
package oracle.adfdtinternal.model.ide.controls;

import oracle.adfdt.model.objects.DataControl;

import oracle.binding.meta.AccessorDefinition;

public class DataControlAccessorNode extends DataControlTreeNode
{
  public DataControlAccessorNode(DataControl dataControl, AccessorDefinition accessor)
  {
    super(dataControl, accessor);
  }

  /** @return the name an iterator over this accessor gets: the accessor's name and "Iterator" */
  public String getIteratorName()
  {
    return getDefinition().getName() + "Iterator";
  }
}
