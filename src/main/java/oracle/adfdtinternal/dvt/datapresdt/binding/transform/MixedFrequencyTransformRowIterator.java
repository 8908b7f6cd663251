/*
 * Row iterator for mixed-frequency transforms that reads the mixed-frequency column of the current
 * row as a data cell and passes every other column to the base iterator.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

import java.util.HashMap;

import oracle.jbo.AttributeDef;

public class MixedFrequencyTransformRowIterator extends TransformRowIterator
{
  public MixedFrequencyTransformRowIterator(TransformDefinition td) {
    super(td);
  }
  
  public DataCell getCell(String column) {
    // A definition of another type returns null, so the cast is only reached for a
    // MixedFrequencyTransformDefinition.
    if(!MixedFrequencyTransformDefinition.class.isAssignableFrom(m_td.getClass()))
      return null;
    
    MixedFrequencyTransformDefinition mftd = (MixedFrequencyTransformDefinition)m_td;
    String strMfColumn = mftd.getMixedFrequencyLayer();
    // With no mixed-frequency layer set, every column goes to the base lookup.
    if(null == strMfColumn || !strMfColumn.equals(column))
      return super.getCell(column);
    
    HashMap hAttrDefsMap = new HashMap();
    AttributeDef[] arAttrDefs = getIteratorBinding().getAttributeDefs(new String[] { column });
    // The column's definition is stored under dataValue only when exactly one is found.
    if(1 == arAttrDefs.length) {
      hAttrDefsMap.put("dataValue", arAttrDefs[0]);
    }
    RowReference rowRef = new RowReference(m_valueBinding, (int)m_lRowIndex, m_curRowObject);
    return new RowDataCell(hAttrDefsMap, rowRef);
  }
}
