/*
 * Abstract base for members that are identified by their value: both equality and the hash code
 * come from getValue.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

public abstract class BaseMember
{ 
  public abstract Object getValue();
  
  public boolean equals(BaseMember member) {
    // Object.equals is identity here, so the same instance always matches.
    if(super.equals(member)) return true;
    Object thisValue, targetLayerValue;
    try {
      thisValue = this.getValue();
      targetLayerValue = member.getValue();
    } catch(Exception e) {
      thisValue = targetLayerValue = null;
    }
    // When both values are null, two distinct members never match.
    if(null != thisValue && null != targetLayerValue && thisValue.equals(targetLayerValue))
      return true;
    return false;
  }
  public int hashCode() {
    if(getValue() != null)
      return getValue().hashCode();
    return super.hashCode();
  }
  public boolean isCollapsed() {
    return false;
  }
}
