/*
 * Layer that holds a transform's data items. Besides its name in the map, it keeps the data
 * members in insertion order and an optional data qualifier attribute name, which is null until
 * set.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

import java.util.ArrayList;

public class DataLayer extends BaseLayer
{  
  /**
   * getDataMembers returns this list itself, so callers read and add to the same list.
   */
  protected ArrayList m_arDataMembers = new ArrayList();
  protected String m_strDataQualifierAttr = null;
  
  public DataLayer(String strLayerName) {
    this.put("layerName", strLayerName);
  }

  public void addDataMember(DataMember dataMember) {
    m_arDataMembers.add(dataMember);
  }
  
  public ArrayList getDataMembers() {
    return m_arDataMembers;
  }
  
  public void setDataQualifierAttribute(String strDataQualifierAttr) {
    m_strDataQualifierAttr = strDataQualifierAttr;
  }
  
  public String getDataQualifierAttribute() {
    return m_strDataQualifierAttr;
  }
}
