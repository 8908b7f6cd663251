/*
 * Stand-in for the host IDE's oracle.adf.model.binding.DCBindingContainerReference: names a binding container; finds it in a binding context.
 */
package oracle.adf.model.binding;

import oracle.adf.model.BindingContext;

public class DCBindingContainerReference
{
  public DCBindingContainerReference(String name, String fullName)
  {
    m_name = name;
    m_fullName = fullName;
  }

  /** @return the context's binding container of this name, or null */
  public DCBindingContainer getBindingContainer(BindingContext context)
  {
    Object container = context.get(m_name);
    return container instanceof DCBindingContainer ? (DCBindingContainer)container : null;
  }

  private final String m_name;
  private final String m_fullName;
}
