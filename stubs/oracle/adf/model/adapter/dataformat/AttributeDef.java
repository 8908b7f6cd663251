/*
 * Stand-in for the host IDE's oracle.adf.model.adapter.dataformat.AttributeDef: an attribute with a
 * name and a Java type (a variable of its structure).
 */
package oracle.adf.model.adapter.dataformat;

import oracle.binding.meta.Definition;
import oracle.binding.meta.VariableDefinition;

public class AttributeDef extends NamedDef implements VariableDefinition
{
  public AttributeDef(String name, Definition parent, String javaType)
  {
    super(name, parent);
    m_javaType = javaType;
  }

  public int getDefinitionType()
  {
    return TYPE_ATTRIBUTE;
  }

  public String getJavaTypeString()
  {
    return m_javaType;
  }

  public boolean isKey()
  {
    return m_key;
  }

  private final String m_javaType;
  private boolean m_key;
}
