/*
 * Stand-in for the host IDE's oracle.adfdt.model.meta.bean.JUDTBeanAtributeInfo: an attribute of a bean data control.
 */
package oracle.adfdt.model.meta.bean;

import oracle.adf.model.adapter.dataformat.AttributeDef;

import oracle.binding.meta.Definition;

public class JUDTBeanAtributeInfo extends AttributeDef
{
  public JUDTBeanAtributeInfo(String name, Definition parent, String javaType)
  {
    super(name, parent, javaType);
  }
}
