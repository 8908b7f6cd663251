/*
 * Stand-in for the host IDE's oracle.adfdt.model.binding.DefaultBindingFactory: the binding infos
 * of the host's own page-definition objects.
 */
package oracle.adfdt.model.binding;

import oracle.adfdt.model.objects.BaseObject;

public class DefaultBindingFactory
{
  public static final BindingInfo TREE = new BindingInfo(BaseObject.UIMODEL_NS, "tree");
  public static final BindingInfo METHOD_ITERATOR = new BindingInfo(BaseObject.UIMODEL_NS, "methodIterator");
}
