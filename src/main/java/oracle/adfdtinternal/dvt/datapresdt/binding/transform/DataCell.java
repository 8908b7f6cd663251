/*
 * Abstract data cell that maps a requested data type, such as dataValue, to an attribute
 * definition through the given map. It then has the subclass read that attribute and converts the
 * result with Utils.getJavaValue.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

import java.util.HashMap;

import oracle.jbo.AttributeDef;

public abstract class DataCell
{
  protected HashMap m_hAttrDefsMap;
  
  public DataCell(HashMap hAttrDefsMap) {
    m_hAttrDefsMap = hAttrDefsMap;
  }
  
  public Object getData(String type) {
    return getValue(type);
  }

  // --- BEGIN Implementation methods ---
  protected Object getValue(String strType) {
    AttributeDef attrDef = getAttributeDef(strType);
    // A type missing from the map yields null without calling the subclass.
    if(null == attrDef) return null;
    return Utils.getJavaValue(getValue(attrDef));
  }
  
  protected AttributeDef getAttributeDef(String strType) {
    return (AttributeDef)m_hAttrDefsMap.get(strType);
  }
  // --- END implementation methods ---

  // --- BEGIN Abstract methods ---
  protected abstract Object getValue(AttributeDef attrDef);
  // --- END abstract methods ---
}
