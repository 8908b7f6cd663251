/*
 * Stand-in for the host IDE's oracle.adfdt.view.rich.binding.provider.ColumnModelProvider: what one column (an attribute of a table binding) provides: the EL prefix of the table binding and the attribute's id.
 */
package oracle.adfdt.view.rich.binding.provider;

import oracle.adfdt.view.common.binding.provider.ModelProvider;

public class ColumnModelProvider implements ModelProvider
{
  public ColumnModelProvider(String tableBindingPrefix, String attributeId, String rootAccessorId)
  {
    m_tableBindingPrefix = tableBindingPrefix;
    m_attributeId = attributeId;
    m_rootAccessorId = rootAccessorId;
  }

  /** @return the EL of the table binding without braces, for example {@code bindings.Emp1} */
  public String getTableBindingPrefix()
  {
    return m_tableBindingPrefix;
  }

  public String getAttributeId()
  {
    return m_attributeId;
  }

  /** @return the accessor of the structured attribute the column is under, or null */
  public String getRootAccessorId()
  {
    return m_rootAccessorId;
  }

  private final String m_tableBindingPrefix;
  private final String m_attributeId;
  private final String m_rootAccessorId;
}
