/*
 * Layer identified only by its name, stored under layerName with no label.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

public class DynamicLayer extends BaseLayer
{  
  public DynamicLayer(String strLayerName) {
    this.put("layerName", strLayerName);
  }
}
