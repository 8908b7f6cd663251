/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.creator.v2.BaseCreator2: makes the nodes of a component for a dropped data control item.
 */
package oracle.adfdt.view.common.binding.creator.v2;

public abstract class BaseCreator2
{
  public abstract CreatorResult create(CreatorParams params);
}
