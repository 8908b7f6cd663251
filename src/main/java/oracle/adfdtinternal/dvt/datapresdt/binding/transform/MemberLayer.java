/*
 * Layer for an attribute column: the attribute becomes layerName, and layerLabel is stored only
 * when given.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

public class MemberLayer extends BaseLayer
{  
  public MemberLayer(String strAttribute, String strLayerLabel) {
    this.put("layerName", strAttribute);
    if(null != strLayerLabel) this.put("layerLabel", strLayerLabel);
  }

}
