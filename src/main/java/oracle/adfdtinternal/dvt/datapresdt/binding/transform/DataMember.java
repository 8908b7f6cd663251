/*
 * Describes a data item stored in the map itself: value holds the attribute name, and label is
 * optional. Equality compares only the value, which lets TransformDefinition find a member with
 * indexOf using a temporary member built from a name alone.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

import java.util.HashMap;

public class DataMember extends HashMap
{
  public DataMember(String strValueAttr, String strDataMemberLabel) {
    this.put("value", strValueAttr);
    // Without a label the key is absent, and getMetadata then returns the value for label and
    // shortName.
    if(null != strDataMemberLabel) this.put("label", strDataMemberLabel);
  }
  
  public boolean isCollapsed() {
    return false;
  }

  public Object getValue() throws Exception {
    return get("value");
  }

  public boolean equals(Object anObject) {
    if(super.equals(anObject)) return true;
    if(!DataMember.class.isAssignableFrom(anObject.getClass())) return false;
    Object thisValue, targetLayerValue;
    try {
      thisValue = this.getValue();
      targetLayerValue = ((DataMember)anObject).getValue();
    } catch(Exception e) {
      thisValue = targetLayerValue = null;
    }
    // Members whose value entries are both null match only when the whole maps are equal.
    if(null != thisValue && null != targetLayerValue && thisValue.equals(targetLayerValue))
      return true;
    return false;
  }
  public boolean equals(DataMember member) {
    // Routes typed calls through equals(Object) so both forms compare the same way.
    return equals((Object)member);
  }
  
  public Object getMetadata(String type) throws Exception {
    if("shortName".equals(type) || "label".equals(type)) {
      // No specific label defined for this column, use value as label. 
      Object label = get("label");
      return (null == label ? getValue() : label);
    }
    return get(type);
  }
  
  public HashMap getMetadataMap() {
    return this;
  }
}
