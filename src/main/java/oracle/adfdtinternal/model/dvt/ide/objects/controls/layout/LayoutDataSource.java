/*
 * Keeps an editable pivot layout as plain lists of layer names and serves it to the data-access
 * framework, acting as its own data source, director and layout access. The five lists in
 * m_edgeLayers hold the layers of edges 0 to 4 (column, row, page, section, hidden), and
 * m_dataOnly holds the measures for edge -1. m_map caches each name's edge and position. setLayout
 * and setMeasures fill the lists and the pivot and move methods reorder them; after each change
 * the cache is refreshed for the touched edges and every registered listener receives a
 * DataChangedEvent. Listeners that are BindingDataDirectorListener can veto a pivot through
 * pivotOK.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.dss.util.CubeDataAccess;
import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;
import oracle.dss.util.RelationalDataAccess;
import oracle.dss.util.RelationalDataDirector;

public class LayoutDataSource 
  extends DataAccessAdapter
  implements DataSource, 
             LayoutAccess, 
             LayoutContext, 
             CubeDataAccess, 
             CubeDataDirector,             
             RelationalDataAccess, 
             RelationalDataDirector {
  /**
   * The index is the edge number. Lists are added only in the constructor, so getEdgeCount is
   * always 5.
   */
  private List m_edgeLayers = new ArrayList(5);
  /**
   * Name of the data-labels layer. pivotOK refuses to move it to the data or hidden edge, and
   * pivotDataLabels moves it between the column and row edges.
   */
  private String m_dataLabels = DvtBindingResources.getResource("PIVOT_TABLE_DATA_LABELS");
  /**
   * The measures, that is the layers of edge -1. getEdgeLayerData(-1) returns this list itself.
   */
  private List m_dataOnly = new ArrayList();
  private List m_dataDirectorListeners = new ArrayList();
  
  /**
   * Maps a name to its (edge, position), for the name-based methods. Entries are overwritten but
   * not removed; only setLayout clears the whole map.
   */
  private HashMap<String, EdgeLayerEntry> m_map = new HashMap();

  public LayoutDataSource() {    
    List<String> columnLayers = new ArrayList();
    List<String> rowLayers = new ArrayList();
    List<String> pageLayers = new ArrayList();
    List<String> sectionLayers = new ArrayList();
    List<String> hiddenLayers = new ArrayList();
    
    m_edgeLayers.add(columnLayers);
    m_edgeLayers.add(rowLayers);
    m_edgeLayers.add(pageLayers);
    m_edgeLayers.add(sectionLayers);
    m_edgeLayers.add(hiddenLayers);
  }
  
  /**
   * Each create method returns this object, so every director and access shares one layout and one
   * listener list.
   */
  public RelationalDataDirector createRelationalDataDirector() {
    return this;
  }
  
  public DataDirector createDataDirector()
  {
    return this;
  }
  
  public CubeDataDirector createCubeDataDirector() {
    return this;
  }  
  
  /**
   * A non-null listener gets a DataAvailableEvent at once, so it can read the current layout
   * without waiting for a change.
   */
  public void addDataDirectorListener(DataDirectorListener listener) {
    m_dataDirectorListeners.add(listener);
    
    if(listener != null) {
      DataAvailableEvent event = new DataAvailableEvent(this, this);
      listener.viewDataAvailable(event);
    }
  }
  
  public void removeDataDirectorListener(DataDirectorListener l) {
    m_dataDirectorListeners.remove(l);
  }
  
  private void notifyDataDirectorListeners() {
    for(int i=0; i<m_dataDirectorListeners.size(); i++) {
      DataDirectorListener listener = (DataDirectorListener) m_dataDirectorListeners.get(i);
      DataAvailableEvent event = new DataAvailableEvent(this, this);
      listener.viewDataAvailable(event);
    }
  }
  
  /**
   * Sends a DataChangedEvent of type nType to each listener in registration order. The flags say
   * which edges (data, row, column, page, hidden) changed.
   */
  private void notifyViewDataChanged(int nType, boolean bDataDirty, boolean bRowDirty, boolean bColumnDirty, boolean bPageDirty, boolean bHiddenDirty) {
    for(int i=0; i<m_dataDirectorListeners.size(); i++) {
      DataDirectorListener listener = (DataDirectorListener) m_dataDirectorListeners.get(i);
      DataChangedEvent event = new DataChangedEvent(this, this, nType, bDataDirty, bRowDirty, bColumnDirty, bPageDirty, bHiddenDirty);
      listener.viewDataChanged(event);
    }
  }
  
  /**
   * Shorthand that reports the hidden edge as unchanged; setMeasures uses it.
   */
  private void notifyViewDataChanged(int nType, boolean bDataDirty, boolean bRowDirty, boolean bColumnDirty, boolean bPageDirty) {
    notifyViewDataChanged(nType, bDataDirty, bRowDirty, bColumnDirty, bPageDirty, false);
  }
  
  public int getEdgeCount() {
    return m_edgeLayers.size();
  }

  /**
   * Only the upper bound is checked here. Edge -1 passes and yields the measure count from
   * m_dataOnly.
   */
  public int getLayerCount(int edge) throws EdgeOutOfRangeException    
  {
    int edgeCount = getEdgeCount();
    if(edge >= edgeCount) {
      throw new EdgeOutOfRangeException(edge, edgeCount);
    }

    List edgeLayers = getEdgeLayerData(edge);
    return edgeLayers.size();
  }
  
  /**
   * The type argument is ignored, so the layer's name is returned for any metadata type.
   */
  public Object getLayerMetadata(int edge, int layer, String type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    int layerCount = getLayerCount(edge);
    if(layer < 0 || layer >= layerCount) {
      throw new LayerOutOfRangeException(layer, layerCount);
    }
    
    List edgeLayers = getEdgeLayerData(edge);
    return (String) edgeLayers.get(layer);
  }
  
  /**
   * Says whether a pivot with these arguments may go ahead, without changing anything. A layer
   * index equal to the count is accepted and means the end of the edge. flags 1 is a swap, so only
   * then is the target layer's name read and checked.
   */
  public boolean pivotOK(int fromEdge, int toEdge, int fromLayer, int toLayer, int flags)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException 
  {
    int edgeCount = getEdgeCount();
    // getLayerCount already throws for an edge that is too large, before the explicit checks below
    // run.
    int fromEdgeLayerCount = getLayerCount(fromEdge);
    int toEdgeLayerCount = getLayerCount(toEdge);

    if(fromEdge >= edgeCount) {
      throw new EdgeOutOfRangeException(fromEdge, edgeCount);
    } else if(toEdge >= edgeCount) {
      throw new EdgeOutOfRangeException(toEdge, edgeCount);
    } else if(fromLayer < 0 || fromLayer > fromEdgeLayerCount) {
      throw new LayerOutOfRangeException(fromLayer, fromEdgeLayerCount);
    } else if(toLayer < 0 || toLayer > toEdgeLayerCount) {  
      throw new LayerOutOfRangeException(toLayer, toEdgeLayerCount);
    } else if(fromEdge < -1 || toEdge < -1) {
      return false;
    }
    
    List fromEdgeLayers = getEdgeLayerData(fromEdge);
    String fromLayerName = (String) fromEdgeLayers.get(fromLayer);
    List toEdgeLayers = getEdgeLayerData(toEdge);
    String toLayerName = null;
    if(flags == 1) {
      toLayerName = (String) toEdgeLayers.get(toLayer);
    }

    if(toEdge == -1 || toEdge == 4)
    {
      // Data labels cannot be pivoted to the data or hidden edge
      if(m_dataLabels.equals(fromLayerName) ) 
        return false;
    }
    else if( (flags == 1) && (fromEdge == 2 || fromEdge==-1)){
      // A swap out of the page or data edge may not bring the data labels in exchange.
      if(m_dataLabels.equals(toLayerName))
        return false;
    }
    else if((flags == 1) && (toEdge == 4 || fromEdge == 4)) {
        // A swap out of the hidden edge fails if either side is the data labels. toEdge 4 never
        // gets here, because the first branch already takes it.
        if(m_dataLabels.equals(fromLayerName) || (m_dataLabels.equals(toLayerName)))
        return false;
    }

    // Each BindingDataDirectorListener is asked in turn, and the first refusal rejects the pivot.
    for(int i=0; i<m_dataDirectorListeners.size(); i++) {
      DataDirectorListener listener = (DataDirectorListener) m_dataDirectorListeners.get(i);
      if(listener instanceof BindingDataDirectorListener)
      {
        if(!((BindingDataDirectorListener)listener).pivotOK(fromEdge,toEdge,fromLayerName,toLayerName))
          return false;
      }
    }
    return true;
  }
  
  /**
   * Performs the move chosen by flags: 1 swaps the two layers, 2 moves before the target, 3 moves
   * after it and 4 inserts at toLayer; any other value leaves the lists alone. It then refreshes
   * m_map for both edges, sends a type 2 change event, and returns true whenever nothing throws.
   * It does not call pivotOK itself.
   */
  public boolean pivot(int fromEdge, int toEdge, int fromLayer, int toLayer, int flags)    
     throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException 
  {
    int edgeCount = getEdgeCount();
    int fromEdgeLayerCount = getLayerCount(fromEdge);
    int toEdgeLayerCount = getLayerCount(toEdge);
    
    if(fromEdge >= edgeCount) {
      throw new EdgeOutOfRangeException(fromEdge, edgeCount);
    } else if(toEdge >= edgeCount) {
      throw new EdgeOutOfRangeException(toEdge, edgeCount);
    } else if(fromLayer < 0 || fromLayer > fromEdgeLayerCount) {
      throw new LayerOutOfRangeException(fromLayer, fromEdgeLayerCount);
    } else if(toLayer < 0 || toLayer > toEdgeLayerCount) {
      throw new LayerOutOfRangeException(toLayer, toEdgeLayerCount);
    }
    
    List fromEdgeLayers = getEdgeLayerData(fromEdge);
    List toEdgeLayers = getEdgeLayerData(toEdge);
    String fromLayerName = null;
    String toLayerName = null;

    // Either index may equal the count, meaning an end position, and then its name stays null.
    if(fromLayer < fromEdgeLayers.size()) { 
      fromLayerName = (String) fromEdgeLayers.get(fromLayer);
    }
    if(toLayer < toEdgeLayers.size()) { 
      toLayerName = (String) toEdgeLayers.get(toLayer);
    }
    
    switch(flags) {
    case 1:
      fromEdgeLayers.set(fromLayer, toLayerName);
      toEdgeLayers.set(toLayer, fromLayerName);
      break;
    case 2:
      // Removing the source first shifts later layers down by one, so the target index is lowered
      // to keep the layer before the target. Example: in [A,B,C], moving A before C (2) uses index
      // 1 and gives [B,A,C].
      if(fromEdge == toEdge && fromLayer < toLayer) {
        toLayer--;
      }
      doPivot(fromEdgeLayers, fromLayerName, fromLayer, toEdge, toEdgeLayers, toLayer);
      break;
    case 3:
      // Move after the target. Across edges, or from a later position, insert one past it. Within
      // an edge from an earlier position the removal shift already lands it after the target:
      // [A,B,C], A after B (1) gives [B,A,C].
      if(fromEdge != toEdge || fromLayer > toLayer) {
        toLayer++;
      }
      doPivot(fromEdgeLayers, fromLayerName, fromLayer, toEdge, toEdgeLayers, toLayer);
      break;    
    case 4:
      doPivot(fromEdgeLayers, fromLayerName, fromLayer, toEdge, toEdgeLayers, toLayer);
      break;    
    }
    
    // The edges each flag covers: 2 page, -1 data, 1 row, 0 column, 4 hidden.
    boolean pageDirty = fromEdge==2 || toEdge==2;
    boolean dataDirty = fromEdge==-1 || toEdge==-1;
    boolean rowDirty = fromEdge==1 || toEdge==1;
    boolean columnDirty = fromEdge==0 || toEdge==0;
    boolean hiddenDirty = fromEdge==4 || toEdge==4;

    // Each touched edge is re-indexed so m_map matches the new positions. Section edge 3 is
    // re-indexed too, though the event has no flag for it.
    if(pageDirty) updateMap(2);
    if(rowDirty) updateMap(1);
    if(columnDirty) updateMap(0);
    if(dataDirty) updateMap(-1);
    if(hiddenDirty) updateMap(4);
    if(fromEdge==3 || toEdge==3) updateMap(3);

    notifyViewDataChanged(2, dataDirty, rowDirty, columnDirty, pageDirty, hiddenDirty);

    return true;
  }

  /**
   * Moves a layer found by name to toLayer of toEdge by insertion (flags 4), but only if pivotOK
   * agrees. An unknown name or any exception gives false.
   */
  public boolean pivot(String layerName, int toEdge, int toLayer)
  {   
    EdgeLayerEntry entry = m_map.get(layerName);
    if(entry == null)
    {
      return false;
    }
    int fromEdge = entry.getEdge();
    int fromLayer = entry.getLayer();

    try {
      if(!pivotOK(fromEdge, toEdge, fromLayer, toLayer, 4)) {
        return false;
      }
      return pivot(fromEdge, toEdge, fromLayer, toLayer, 4);
    }
    catch(Exception e) {
      e.printStackTrace();
      return false;
    }
  }
  
  /**
   * Appends the named layer to the end of the measure list, using the list's current size as the
   * insertion index.
   */
  public boolean pivotToDataEdge(String layerName) {
    EdgeLayerEntry entry = m_map.get(layerName);
    if(entry == null) return false;
    int fromEdge = entry.getEdge(); 
    int fromLayer = entry.getLayer();
    try {
      List dataLayers = getEdgeLayerData(-1);
      if(!pivotOK(fromEdge, -1, fromLayer, dataLayers.size(), 4)) {
        return false;
     }
     return pivot(fromEdge, -1, fromLayer, dataLayers.size(), 4);
    }
    catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }
  
  public boolean pivotFromDataEdge(String layerName, int toEdge, int toLayer) {
    EdgeLayerEntry entry = m_map.get(layerName);
    if(entry == null) return false;
    int fromEdge = entry.getEdge();
    int fromLayer = entry.getLayer();
    try {
      if(!pivotOK(fromEdge, toEdge, fromLayer, toLayer, 4)) {
        return false;
      }
      return pivot(fromEdge, toEdge, fromLayer, toLayer, 4);
    }
    catch(Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Looks up the layer's place in m_map and hands it to the index-based variant.
   */
  public boolean pivotToPageEdge(String layerName)
  {
    EdgeLayerEntry entry =  m_map.get(layerName);
    if(entry == null) return false;
    int fromEdge = entry.getEdge();
    int fromLayer = entry.getLayer();
    return pivotToPageEdge(fromEdge, fromLayer);
  }

  /**
   * Appends to the end of the page edge. If the page edge already holds that name, doPivot only
   * removes the source entry.
   */
  public boolean pivotToPageEdge(int fromEdge, int fromLayer)
  {
    try {
      List pageLayers = getEdgeLayerData(2);
      if(!pivotOK(fromEdge, 2, fromLayer, pageLayers.size(), 4)) {
        return false;
      }
      return pivot(fromEdge, 2, fromLayer, pageLayers.size(), 4);
    }
    catch(Exception e) {
      e.printStackTrace();
      return false;
    }
  }
  
  /**
   * Moves the data labels to the end of the row edge when they sit on the column edge, otherwise
   * to the end of the column edge. pivotOK is not consulted.
   */
  public boolean pivotDataLabels() {
    EdgeLayerEntry entry = m_map.get(m_dataLabels);
    if(entry == null) return false;
    int fromEdge = entry.getEdge();
    int fromLayer = entry.getLayer();
    int toEdge = (fromEdge==0) ? 1 : 0;
    
    try {
      return pivot(fromEdge, toEdge, fromLayer, getLayerCount(toEdge), 4);
    }
    catch(Exception e) {
      e.printStackTrace();
      return false;
    }
  }
  
  /**
   * Reorders a layer within its own edge. The loop returns on its first pass, so only
   * layers.get(0) is moved; an empty list or an unknown name gives false.
   */
  public boolean moveTo(List<String> layers, int type) 
  {    
    // Handle only one selected layer for now
    for(int i=0; i<layers.size(); i++) 
    {
      EdgeLayerEntry entry = m_map.get(layers.get(i));
      if(entry == null)
      {
        return false;
      }
      int edge = entry.getEdge();
      int layer = entry.getLayer();

      int flags = 4;
      
      try {
        int toEdge = edge;
        
        // Default for any other type: the last position. With flags 4 the layer is removed and
        // then inserted at count - 1, which is the end of the shortened list.
        int toLayer = getLayerCount(toEdge) - 1;
        switch(type) {
        case 1: // move to first
          toLayer = 0;
          break;
        case 0:  // swap up
          // Up means before the previous layer. C at 2 in [A,B,C] gives toLayer 1 and [A,C,B]; a
          // layer at 0 stays where it is.
          toLayer = Math.max(layer - 1, 0);  
          flags = 2;
          break;
        case 2: // swap down
          // Down means after the next layer, capped at the last. A at 0 in [A,B,C] gives toLayer 1
          // and [B,A,C]; the last layer stays where it is.
          toLayer = Math.min(layer + 1, toLayer);
          flags = 3;
          break;
        }
        
        return pivot(edge, toEdge, layer, toLayer, flags);
      }
      catch(Exception e) {
        e.printStackTrace();
        return false;
      }
      
    }
    return false;
  }

  /**
   * Removal comes before insertion, so when both lists are the same, toLayer indexes the list
   * without the moved layer.
   */
  private void doPivot(List fromEdgeLayers, String fromLayerName, int fromLayer, int toEdge, List toEdgeLayers, int toLayer) {  
    // Delete old from layer name.
    fromEdgeLayers.remove(fromLayer);
    
    // Add from layer name to the new location unless the page edge already contains it.
    if(toEdge != 2 || !toEdgeLayers.contains(fromLayerName)) {
      toEdgeLayers.add(toLayer, fromLayerName);
    }
  }

  public LayoutAccess createLayoutAccess()
  {
    return this;
  }

  public LayoutAccess createCubeLayoutAccess() {
    return createLayoutAccess();
  }
  
  public LayoutAccess createRelationalLayoutAccess(){
    return createLayoutAccess();
  }
  
  /**
   * Applies nothing and always reports success.
   */
  public boolean applyLayoutAccess(LayoutAccess la, boolean update)
  {
    return true;
  }

  public void setCursorEvaluation(boolean on)
  {
  }

  public DataSource getDataSource()
  {
    return this;
  }
  
  /**
   * Replaces the measures in the given order and maps each one to edge -1 at its index; null or
   * empty input leaves the list empty. Sends a type 5 event with every flag set except hidden.
   */
  public void setMeasures(String[] measures){
    m_dataOnly.clear();
    if(measures != null && measures.length > 0)
    {
      for(int i=0; i<measures.length; i++)
      {
          m_dataOnly.add(measures[i]);
          m_map.put(measures[i], new EdgeLayerEntry(-1, i));
      }
    }
    
    notifyViewDataChanged(5, true, true, true, true);
  }

  /**
   * type is ignored. The result is a new array holding the measure names.
   */
  public String[] getMeasures(String type){
    List list  = getEdgeLayerData(-1);
    return (String[]) list.toArray(new String[list.size()]);
  }
  
  /**
   * Searches only edges 0 to 4, so data labels that are on no edge, or only among the measures,
   * give -1.
   */
  public int getMeasureEdge(){
    for(int i=0; i< this.m_edgeLayers.size(); i++)
    {
      List layers = (List) this.m_edgeLayers.get(i);
      if(layers.contains(m_dataLabels))
        return i;
    }
    return -1;
  }

  public int getMeasureLayer(){
    for(int i=0; i<m_edgeLayers.size(); i++){
        List layers = (List) m_edgeLayers.get(i);
        if(layers.contains(m_dataLabels))
          return layers.indexOf(m_dataLabels);
       }
    return -1;
  }

  /**
   * Rebuilds everything: row i of layout fills edge i, and rows past the fifth are ignored. Edges
   * with no row, or with a null or empty row, end up empty. For a name listed twice, m_map keeps
   * the last position.
   */
  public void setLayout(String[][] layout){
    //clear the edge layers
    m_map.clear();
    
    int i;
    for(i=0;i<layout.length && i<m_edgeLayers.size();i++)
    {
      List edgeLayers = (List) m_edgeLayers.get(i);
      edgeLayers.clear();

      String[] newEdgeLayout = layout[i];
      if(newEdgeLayout != null  && newEdgeLayout.length!= 0)
      {
        for(int j=0;j<newEdgeLayout.length; j++)
        {
          edgeLayers.add(newEdgeLayout[j]);
          m_map.put(newEdgeLayout[j], new EdgeLayerEntry(i,j));
        }
      }
    }

    for(;i<m_edgeLayers.size();i++)
    {
      List edgeLayers = (List) m_edgeLayers.get(i);
      edgeLayers.clear();
    }
    // Measures are not part of layout, so they are mapped again after the map was cleared.
    if (m_dataOnly != null) {
        for(i=0; i<m_dataOnly.size(); i++) {
          m_map.put((String)m_dataOnly.get(i), new EdgeLayerEntry(-1, i));
        }
    }
    
    // Type 5 event with every edge marked as changed.
    notifyViewDataChanged(5, true, true, true, true, true);
  }

  public void release(){
  }

  public boolean isSpecialDimension(int edge, int layer, String arg) 
    throws EdgeOutOfRangeException,  LayerOutOfRangeException{
    return false;
  }
  
  /**
   * Records the current index of every name on the edge, replacing older entries for those names.
   */
  private void updateMap (int edge) {
    List<String> list = getEdgeLayerData(edge);
    for(int i =0; i < list.size(); i++) {
       m_map.put(list.get(i), new EdgeLayerEntry(edge, i));
    }
  }
  
  /**
   * Pair of an edge number (-1 for measures) and a position within that edge. Both values are
   * fixed by the constructor.
   */
  protected class EdgeLayerEntry {
    private int _edge = -9;
    private int _layer = -1;
  
    public EdgeLayerEntry(int edge, int layer) {
      _edge = edge;
      _layer = layer;
    }
  
    public int getEdge() {
      return _edge;
    }
  
    public int getLayer() {
      return _layer;
    }
  }

  /**
   * Returns the live list, not a copy, and pivot edits layers through it. An edge at or above the
   * count gives null; -1 gives the measure list.
   */
  public List<String> getEdgeLayerData(int edge) {
    int edgeCount = getEdgeCount();
    if (edge >= edgeCount)    
      return null;
 
    if(edge == -1){
      return m_dataOnly;
    }

    return (List) m_edgeLayers.get(edge);
  }
  
  public void setDataLabels(String dataLabels) {
    m_dataLabels = dataLabels;
  }
  
  public String getDataLabels() {
    return m_dataLabels;
  }
  
  /**
   * True when the name has a cached position. It is checked against m_map, not against the lists.
   */
  public boolean contains(String layerName) {
    if(null == layerName || null == m_map)
      return false;
    EdgeLayerEntry entry = m_map.get(layerName);
    return null != entry;
  }
}
