/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.objects.ViewAttributeInfo: an attribute of a business components view.
 */
package oracle.adfdtinternal.model.ide.objects;

import oracle.adf.model.adapter.dataformat.AttributeDef;

import oracle.binding.meta.Definition;

public class ViewAttributeInfo extends AttributeDef
{
  public ViewAttributeInfo(String name, Definition parent, String javaType)
  {
    super(name, parent, javaType);
  }
}
