/*
 * Describes a transformed model's shape: layers grouped by edge number, a recorded data layer
 * holding the data members, free-form properties, and a QDR-to-value cache that row iterators
 * fill. addLayer creates an edge's list on first use and records any DataLayer it receives. The
 * public lookups wrap their really-prefixed helpers and turn any thrown error into null.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import oracle.dss.util.DataMap;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDRInterface;

public class TransformDefinition
{
  /** Key: Integer (edge number, 0 based), Value: ArrayList of Layer objects on edge */
  protected HashMap m_hEdges;
  protected DataLayer m_dataLayer;
  /**
   * Properties that can be used by transforms.
  */
  protected HashMap m_hTransformProps;
  /**
   * Cache for data
   */
  protected Hashtable<QDRInterface, Object> m_dataCache;
    
  /**
   * Collections start empty, so the helpers never see null maps.
   */
  public TransformDefinition() {
    m_hEdges = new HashMap();
    m_hTransformProps = new HashMap();
    m_dataCache = new Hashtable<QDRInterface, Object>();
  }

  // --- BEGIN QDRDataModel methods (implementation methods) ---
  public DataMember[] getDataItems() {
    try {
      return reallyGetDataItems();
    } catch(Throwable t) {
      // Do nothing - return null.
    }
    return null;
  }
  
  public String[][] getLayout() {
    // Any failure while building the layout, such as a null layer name, returns null rather than a
    // partial array.
    try {
      return reallyGetLayout();
    } catch(Throwable t) {
      // Do nothing - return null.
    }
    return (String[][])null;
  }
  
  public String getDataLayer() {
    try {
      return reallyGetDataLayerName();
    } catch(Throwable t) {
      // Do nothing - return null.
    }
    return null;
  }
  
  public BaseLayer getLayer(String layer) {
    try {
      return reallyGetLayer(layer);
    } catch(Throwable t) {
      // Do nothing - return null.
    }
    return null;
  }
  // --- END QDRDataModel methods (implementation methods) ---

  
  // --- BEGIN Implementation methodss ---
  /**
   * Validates the TransformDefinition.
   * @return Returns true if successfully validated, or false if there was a validation error.
   */
  public boolean validate() {
    return true;
  }
  
  public boolean addLayer(int nEdge, BaseLayer layer) {
    ArrayList arEdge = getEdgeLayers(nEdge);
    
    // The edge list has already been created at this point, even if the layer is then refused.
    if(!canAddLayer(arEdge, layer))
      return false;

    // A later DataLayer replaces the recorded one, while the earlier layer stays on its edge.
    if(DataLayer.class.isAssignableFrom(layer.getClass()))
      m_dataLayer = (DataLayer)layer;
    
    arEdge.add(layer);
    
    return true;
  }
  
  public boolean addDataMember(DataMember dataMember) {
    // Data members can only be added after a DataLayer has gone through addLayer.
    if(null == getDataLayerObject())
      return false;
    
    getDataLayerObject().addDataMember(dataMember);
      
    return true;
  }
  
  public DataMember getDataMember(String strDataMember) {
    // Precondition: a DataLayer has been added.
    ArrayList arDataMembers = getDataLayerObject().getDataMembers();
    if(null == arDataMembers || 0 == arDataMembers.size())
      return null;
    
    // Create a DataMember object with only the value, in order to compare with other entries.
    DataMember tempDataMember = new DataMember(strDataMember, null);
    // indexOf uses DataMember.equals, which compares only values, so the probe finds the stored
    // member whatever its label.
    int nIndex = arDataMembers.indexOf(tempDataMember);
    if(nIndex < 0)
      return null;
    
    return (DataMember)arDataMembers.get(nIndex);
  }

  public MetadataMap getSupportedMetadataMap() {
    // These keys match the ones DataMember and BaseLayer store and the dataValue key that cells
    // answer.
    return new MetadataMap(new String[] { "value", "label" });
  }
  
  public LayerMetadataMap getSupportedLayerMetadataMap() {
    return new LayerMetadataMap(new String[] { "layerName", "layerLabel" });
  }
  
  public DataMap getSupportedDataMap() {
    return new DataMap(new String[] { "dataValue" });
  }
  
  public Object setProperty(Object key, Object value) {
    // Returns the previous value for the key, or null if there was none.
    return m_hTransformProps.put(key, value);
  }
  
  public Object getProperty(Object key) {
    return m_hTransformProps.get(key);
  }
  
  public void removeProperty(Object key) {
    m_hTransformProps.remove(key);
  }
  // --- END Implementation methods ---
  
  // --- BEGIN Implementation helper methods ---
  protected BaseLayer getLayer(int nEdge, int nLayer) {
    ArrayList arEdgeLayers = getEdgeLayers(nEdge);
    BaseLayer layer = null;
    // An index past the end gives null; a negative index makes ArrayList.get throw.
    if(nLayer < arEdgeLayers.size())
      layer = (BaseLayer)arEdgeLayers.get(nLayer);
    return layer;
  }
  
  protected DataLayer getDataLayerObject() {
    return m_dataLayer;
  }
  
  protected boolean canAddLayer(ArrayList arEdge, BaseLayer layer) {
    // Duplicates are found through BaseLayer.equals, so a second layer with the same name is
    // refused on the same edge but allowed on another.
    if(null == arEdge || arEdge.contains(layer))
      return false;
    
    return true;
  }
  
  protected ArrayList getEdgeLayers(int nEdge) {
    ArrayList arEdge = (ArrayList)m_hEdges.get(nEdge);
    if(null == arEdge) {
      arEdge = new ArrayList();
      m_hEdges.put(nEdge, arEdge);
    }
    return arEdge;
  }
  
  protected String[][] reallyGetLayout() throws Exception {
    // One slot per stored edge, so edge numbers must run from 0 without gaps. For example, edges 0
    // and 2 give a length-2 array in which edge 2 is skipped and slot 1 stays null.
    String[][] layout = new String[m_hEdges.size()][];
    
    Iterator iEdgeLayers = m_hEdges.keySet().iterator();
    while(iEdgeLayers.hasNext()) {
      Integer curEdgeId = (Integer)iEdgeLayers.next();
      int nEdgeId = curEdgeId.intValue();
      if(nEdgeId >= 0 && nEdgeId < m_hEdges.size()) {
        ArrayList arEdgeLayers = (ArrayList)m_hEdges.get(curEdgeId);
        layout[nEdgeId] = new String[arEdgeLayers.size()];
        for(int i = 0; i < arEdgeLayers.size(); i++) {
          BaseLayer curLayer = (BaseLayer)arEdgeLayers.get(i);
          layout[nEdgeId][i] = curLayer.getValue().toString();
        }
      }
    }
    
    return layout;
  }
  
  protected DataMember[] reallyGetDataItems() {
    // With no data layer this throws, and getDataItems reports that as null, as it does an empty
    // list.
    ArrayList arDataMembers = getDataLayerObject().getDataMembers();
    if(null == arDataMembers || 0 == arDataMembers.size())
      return null;
    
    return (DataMember[])arDataMembers.toArray(new DataMember[arDataMembers.size()]);
  }
  
  protected String reallyGetDataLayerName() {
    Object value = null;
    // A missing data layer is caught here and reported as a null name.
    try {
      value = getDataLayerObject().getValue();
    } catch(Throwable t) {
      value = null;
    }
    return (null == value ? null : value.toString());
  }
  
  protected BaseLayer reallyGetLayer(String layer) throws Exception {
    // The probe carries only a name, and names decide equality, so a layer of any type is found.
    // Edges are searched in HashMap order, and the first match wins.
    MemberLayer tempLayer = new MemberLayer(layer, null);
    Iterator iEdgeLayers = m_hEdges.values().iterator();
    while(iEdgeLayers.hasNext()) {
      ArrayList arLayers = (ArrayList)iEdgeLayers.next();
      int nIndex = arLayers.indexOf(tempLayer);
      if(nIndex >= 0)
        return (BaseLayer)arLayers.get(nIndex);
    }
    
    return null;
  }
  
  // --- END Implementation helper methods ---

}
