/*
 * Stand-in for the host IDE's oracle.adfdt.model.datacontrols.AdapterMethodOperationDefinition: a method of an adapter data control: its parameters and its return.
 */
package oracle.adfdt.model.datacontrols;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.model.adapter.dataformat.NamedDef;
import oracle.adf.model.adapter.dataformat.StructureDef;

import oracle.binding.meta.Definition;
import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.OperationDefinition;
import oracle.binding.meta.ParameterDefinition;

public class AdapterMethodOperationDefinition extends NamedDef implements OperationDefinition
{
  public AdapterMethodOperationDefinition(String name, Definition parent, ParameterDefinition returnType)
  {
    super(name, parent);
    m_returnType = returnType;
  }

  public int getDefinitionType()
  {
    return TYPE_OPERATION;
  }

  public void addParameter(ParameterDefinition parameter)
  {
    m_parameters.add(parameter);
  }

  public DefinitionContainer getOperationParameters()
  {
    return new StructureDef.Container(m_parameters);
  }

  public ParameterDefinition getOperationReturnType()
  {
    return m_returnType;
  }

  private final List<ParameterDefinition> m_parameters = new ArrayList<ParameterDefinition>();
  private final ParameterDefinition m_returnType;
}
