/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.meta.bc4j.JUDTViewReferenceRowSetInfo: the structure of a business components view's rows; its view-link accessors have the __IS_VIEWLINK property.
 */
package oracle.adfdtinternal.model.ide.meta.bc4j;

import oracle.adf.model.adapter.dataformat.StructureDef;

public class JUDTViewReferenceRowSetInfo extends StructureDef
{
  public JUDTViewReferenceRowSetInfo(String fullName)
  {
    super(fullName);
  }
}
