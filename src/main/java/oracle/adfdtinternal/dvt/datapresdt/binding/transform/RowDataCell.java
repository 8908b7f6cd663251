/*
 * Data cell bound to one row: each attribute definition is read by name from the row reference,
 * giving null when no reference was supplied.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

import java.util.HashMap;

import oracle.jbo.AttributeDef;

public class RowDataCell extends DataCell
{
  protected RowReference m_rowRef;
  
  public RowDataCell(HashMap hAttrDefsMap, RowReference rowRef) {
    super(hAttrDefsMap);
    m_rowRef = rowRef;
  }
  
  // --- BEGIN DataCell override methods ---
  protected Object getValue(AttributeDef attrDef) {
    return (m_rowRef == null ? null : m_rowRef.get(attrDef.getName()));
  }
}
