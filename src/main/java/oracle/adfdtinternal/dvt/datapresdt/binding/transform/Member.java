/*
 * Abstract member that maps metadata types to attribute definitions from a map and lets the
 * subclass read the attribute. The result is converted with Utils.getJavaValue.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

import java.util.HashMap;

import oracle.jbo.AttributeDef;

public abstract class Member extends BaseMember
{
  protected HashMap m_hAttrDefsMap;
  
  public Member(HashMap hAttrDefsMap) {
    m_hAttrDefsMap = hAttrDefsMap;
  }
  
  // --- BEGIN BaseMember override methods ---
  public Object getValue() {
    return getValue("value");
  }

  public Object getMetadata(String type) throws Exception {
    return getValue(type);
  }
  
  // --- BEGIN Implementation methods ---
  protected Object getValue(String strType) {
    AttributeDef attrDef = null;
    // label and shortName use the label attribute when mapped, and fall back to the value
    // attribute, so a member with only a value column still has a label.
    if("shortName".equals(strType) || "label".equals(strType)) {
      attrDef = getAttributeDef("label");
      if(null == attrDef) {
        attrDef = getAttributeDef("value");
      }
    }
    else {
      attrDef = getAttributeDef(strType);
    }
    // A type with no mapped definition gives null without calling the subclass.
    if(null == attrDef) return null;
    return Utils.getJavaValue(getValue(attrDef));
  }
  
  protected AttributeDef getAttributeDef(String strType) {
    return (AttributeDef)m_hAttrDefsMap.get(strType);
  }
  
  protected abstract Object getValue(AttributeDef attrDef);
  // --- END implementation methods ---
}
