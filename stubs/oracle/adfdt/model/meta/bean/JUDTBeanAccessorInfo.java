/*
 * Stand-in for the host IDE's oracle.adfdt.model.meta.bean.JUDTBeanAccessorInfo: an accessor of a bean data control.
 */
package oracle.adfdt.model.meta.bean;

import oracle.adf.model.adapter.dataformat.AccessorDef;

import oracle.binding.meta.Definition;
import oracle.binding.meta.StructureDefinition;

public class JUDTBeanAccessorInfo extends AccessorDef
{
  public JUDTBeanAccessorInfo(String name, Definition parent, StructureDefinition structure, boolean collection)
  {
    super(name, parent, structure, collection);
  }
}
