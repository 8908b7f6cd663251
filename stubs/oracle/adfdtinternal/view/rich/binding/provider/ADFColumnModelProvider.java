/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.binding.provider.ADFColumnModelProvider: the column provider of an attribute of a tree or table binding.
 */
package oracle.adfdtinternal.view.rich.binding.provider;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.view.rich.binding.provider.ColumnModelProvider;

import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.NamedDefinition;

import java.lang.reflect.Method;

/** The column header is the EL of the attribute's label hint in the table binding. */
public class ADFColumnModelProvider extends ColumnModelProvider
{
  public ADFColumnModelProvider(Object parentProvider, AttributeDefinition attribute, String tableBindingPrefix,
                                ControlBinding binding)
  {
    this(parentProvider, attribute, tableBindingPrefix, null, binding);
  }

  public ADFColumnModelProvider(Object parentProvider, AttributeDefinition attribute, String tableBindingPrefix,
                                NamedDefinition rootOfStructuredAttribute, ControlBinding binding)
  {
    super(tableBindingPrefix, attribute.getName(),
          rootOfStructuredAttribute == null ? null : rootOfStructuredAttribute.getName());
    m_parentProvider = parentProvider;
    m_attribute = attribute;
    m_binding = binding;
  }

  public AttributeDefinition getAttributeDefinition()
  {
    return m_attribute;
  }

  /** @return the data control of the parent provider (through its getDataControl), else the binding's */
  public DataControl getDataControl()
  {
    try
    {
      Method method = m_parentProvider.getClass().getMethod("getDataControl");
      return (DataControl)method.invoke(m_parentProvider);
    }
    catch (ReflectiveOperationException e)
    {
      return m_binding == null ? null : m_binding.getDataControl();
    }
  }

  /** @return {@code #{<prefix>.hints.<attribute>.label}} */
  public String getColumnHeaderExpression()
  {
    return "#{" + getTableBindingPrefix() + ".hints." + getAttributeId() + ".label}";
  }

  private final Object m_parentProvider;
  private final AttributeDefinition m_attribute;
  private final ControlBinding m_binding;
}
