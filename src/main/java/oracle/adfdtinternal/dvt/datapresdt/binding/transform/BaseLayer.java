/*
 * Describes a layer whose properties live in the map itself, under keys such as layerName and
 * layerLabel. Layers compare by name, so ArrayList lookups like contains and indexOf match any
 * layer with the same name, whatever its subclass.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

import java.util.HashMap;

public abstract class BaseLayer extends HashMap
{ 
  public Object getValue() throws Exception {
    return get("layerName");
  }
  
  public Object getMetadata(String type) throws Exception {
    if("dimShortName".equals(type) || "layerLabel".equals(type)) {
      // No specific label defined for this column, use value as label. 
      Object label = get("layerLabel");
      // When no layerLabel entry exists, both label types fall back to the layer name.
      return (null == label ? getValue() : label);
    }
    return get(type);
  }
  public boolean equals(Object anObject) {
    if(super.equals(anObject)) return true;
    if(!BaseLayer.class.isAssignableFrom(anObject.getClass())) return false;
    Object thisValue, targetLayerValue;
    try {
      thisValue = this.getValue();
      targetLayerValue = ((BaseLayer)anObject).getValue();
    } catch(Exception e) {
      // If either name lookup throws, both values become null, so the layers compare unequal.
      thisValue = targetLayerValue = null;
    }
    if(null != thisValue && null != targetLayerValue && thisValue.equals(targetLayerValue))
      return true;
    return false;
  }
  public boolean equals(BaseLayer layer) {
    return equals((Object)layer);
  }
  
  public HashMap getMetadataMap() {
    return this;
  }
}
