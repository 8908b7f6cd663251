/*
 * Member bound to one row: the definition that Member selects is read by name from the row
 * reference, or gives null when there is no reference.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

import java.util.HashMap;

import oracle.jbo.AttributeDef;

public class RowMember extends Member
{
  protected RowReference m_rowRef;
  
  public RowMember(HashMap hAttrDefsMap, RowReference rowRef) {
    super(hAttrDefsMap);
    m_rowRef = rowRef;
  }
  
  // --- BEGIN Member override methods ---
  protected Object getValue(AttributeDef attrDef) {
    return (m_rowRef == null ? null : m_rowRef.get(attrDef.getName()));
  }
}
