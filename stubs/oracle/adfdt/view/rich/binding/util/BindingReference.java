/*
 * Stand-in for the host IDE's oracle.adfdt.view.rich.binding.util.BindingReference: a reference from a page element to a binding of its page definition.
 */
package oracle.adfdt.view.rich.binding.util;

import oracle.adfdt.model.objects.ControlBinding;

public class BindingReference
{
  public BindingReference(String bindingId, ControlBinding binding)
  {
    m_bindingId = bindingId;
    m_binding = binding;
  }

  public String getBindingId()
  {
    return m_bindingId;
  }

  public ControlBinding getBinding()
  {
    return m_binding;
  }

  private final String m_bindingId;
  private final ControlBinding m_binding;
}
