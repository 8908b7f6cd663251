package oracle.adfdtinternal.model.dvt.ide.objects.controls.layout;

import java.util.ArrayList;
import java.util.List;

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

/**
 * 
 * An Adapter used to pivot cube or relational data through the tree control and allow users to simulate hierarchical pivoting.
 * 
 *  Layout:
 *   0: Column
 *   1: Row
 *   2: Page
 */
public class HierLayoutDataSource extends DataAccessAdapter implements DataSource, LayoutAccess, LayoutContext, CubeDataAccess, CubeDataDirector, RelationalDataAccess,RelationalDataDirector {

  //Layers under each edge.
  private List<List<String>> m_edgeLayers = new ArrayList<List<String>>(3); 

  //Listeners for data changes, when pivot happens.
  private List<DataDirectorListener> m_dataDirectorListeners = new ArrayList<DataDirectorListener>();
  
  //Available hierarchy list as pages.
  private List<String> m_hierarchyList = new ArrayList<String>();

  //Indicating the hierarchy that pivoted between column and row.
  private int m_breakHier;
  
  //Indicating the start index of hierarchy to show.
  private int m_startHier;
  
  //Indicating the end index (exclusive) of hierarchy to show.
  private int m_endHier;

  //Indicating the hierarchy that is first bounded to same edge.
  //Available input:0 (for column default) and 1 (for row). 
  private int m_rootEdge = 0;

  //Indicating if data of each edge is changed.
  private boolean[] m_edgeDirty = new boolean[3];
  
  //measure name
  private String[] m_measures = null;

  //dump debugging info?
  private static final boolean DEBUG =  false;

  public HierLayoutDataSource() {
    List<String> columnLayers = new ArrayList<String>();
    List<String> rowLayers = new ArrayList<String>();
    m_edgeLayers.add(columnLayers);
    m_edgeLayers.add(rowLayers);
    // The page edge is this same list object, not a copy, so any change to m_hierarchyList also
    // changes the page layers, and clearing edge 2 empties the hierarchy list.
    m_edgeLayers.add(m_hierarchyList);
  }

  /**
   * Creates a RelationalDataDirector.
   * @return RelationalDataDirector instance.
   */
  public RelationalDataDirector createRelationalDataDirector() {
    // One object serves as data source, director and layout access, so every director shares the
    // same listeners and layout.
    return this;
  }
  
  /**
   * Creates a DataDirector.
   * @return DataDirector instance.
   */
  public DataDirector createDataDirector() {
    return this;
  }
  
  /**
   * Creates a CubeDataDirector.
   * @return CubeDataDirector instance.
   */
  public CubeDataDirector createCubeDataDirector() {
    return this;
  }

  /**
   * Add a listener for view data change notification.
   * @param listener the listener to add
   */
  @Override
  public void addDataDirectorListener(DataDirectorListener listener) {
    /* first, add the listener to our list of listeners */
    m_dataDirectorListeners.add(listener);

    /* now fire an initial viewDataAvailable() event */
    if (listener != null) {
        // A new listener gets a viewDataAvailable event straight away, before any pivot happens.
        listener.viewDataAvailable(new DataAvailableEvent(this, this));
    }
  }
  
  public void removeDataDirectorListener(DataDirectorListener l) {
      m_dataDirectorListeners.remove(l);
    }

  /**
   * fire notifications to all changed listeners.   
   */
  private void notifyDataDirectorListeners() {
      DataDirectorListener listener;
      for (int i=0; i<m_dataDirectorListeners.size(); i++) {
          listener = m_dataDirectorListeners.get(i);
          listener.viewDataAvailable(new DataAvailableEvent(this, this));
      }
  }

  private void notifyViewDataChanged(int type, boolean data, boolean row, boolean column, boolean page) {
    DataDirectorListener listener;
    for (int i=0; i<m_dataDirectorListeners.size(); i++) {
      listener = m_dataDirectorListeners.get(i);
      listener.viewDataChanged(new DataChangedEvent(this, this, type, data, row, column, page));
    }
  }

  public int getEdgeCount() {
    return m_edgeLayers.size();
  }

  @Override
  public int getLayerCount(int edge) throws EdgeOutOfRangeException {
    List edgeLayers = getEdgeLayerData(edge);
    if (edgeLayers == null) {
      throw new EdgeOutOfRangeException(edge, getEdgeCount());      
    }
    return edgeLayers.size();
  }

  @Override
  public Object getLayerMetadata(int edge, int layer, String type) throws EdgeOutOfRangeException, LayerOutOfRangeException {
    String layerName = null;
    int layerCount = getLayerCount(edge);
    if ((layer >= 0) && (layer < layerCount)) {
      List edgeLayers = (List)m_edgeLayers.get(edge);
      //The metadata type is ignored; the layer name is returned.
      layerName = (String)edgeLayers.get(layer);
    }
    else {
      throw new LayerOutOfRangeException(layer, layerCount);
    }
    return layerName;
  }

  public boolean pivotOK(int fromEdge, int toEdge, int fromLayer, int toLayer, int flags)
                          throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException{
    int edgeCount = getEdgeCount();
    if (fromEdge >= edgeCount) {
      throw new EdgeOutOfRangeException(fromEdge, edgeCount);
    }
    // Only column (0) and row (1) are valid destinations. Negative edges are rejected here, after
    // the upper bound check above.
    if ((toEdge >= 2) || (fromEdge == toEdge) || (toEdge <= -1) || (fromEdge <= -1)) {
      //Invalid input, invalidate this pivot operation.
      //1.destination edge is same as source edge.
      //2.page edge is destination Edge.
      return false;
    }
    
    else if ((flags == 1)&&(fromEdge==2)) {
      //Page edge is not allowed as source edge with this flag.
      return false;
    }
    int lc1 = getLayerCount(fromEdge);
    int lc2 = getLayerCount(toEdge);
    // The checks use <= rather than <, so a layer index equal to the layer count passes as a valid
    // position.
    if ((fromLayer>=0) && (fromLayer<=lc1)) {
      if ((toLayer>=0) && (toLayer<=lc2)) {
          return true;
      }
      throw new LayerOutOfRangeException(toLayer, lc2);
    }
    throw new LayerOutOfRangeException(fromLayer, lc1);
  }

  /* 
   * Moves the named layer from the opposite edge to the given edge.
   */
  public void pivot(String name, int toEdge) throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException {
      List toEdgeLayers = getEdgeLayerData(toEdge);
      if (toEdgeLayers.contains(name)) return;
      
      // Only column and row are searched. Any toEdge other than 0 is treated as column being the
      // source.
      int fromEdge = (toEdge == 0) ? 1 : 0;
      List fromEdgeLayers = getEdgeLayerData(fromEdge);
      
      int fromLayer = fromEdgeLayers.indexOf(name);
      if (fromLayer != -1)
          pivot(fromEdge, toEdge, fromLayer, 0, 0);                       
    }

  private void pivotBetweenColumnAndRow(int fromEdge, int toEdge, int fromLayer) {
    if ((fromLayer == 0) && (fromEdge == m_rootEdge)) {
      //The root hierarchy is moved, so the root edge is swapped.
      m_rootEdge = toEdge;
      // If everything was on the root edge, only the moved root hierarchy goes across. Otherwise
      // it joins the hierarchies already on the other edge, and break = end puts them all on the
      // new root edge.
      if (m_breakHier == m_endHier) {
        m_breakHier = m_startHier + 1;
      }
      else {
        m_breakHier = m_endHier;
      }
    }
    else {
      List fromEdgeLayers = getEdgeLayerData(fromEdge);
      String fromLayerName = (String)fromEdgeLayers.get(fromLayer);
      // The break moves to the moved hierarchy's index, so it and everything after it end up on
      // the non-root edge.
      m_breakHier = m_hierarchyList.indexOf(fromLayerName);
      if (m_rootEdge == toEdge) {
        //The moved layer joins the root edge, so the break is after it.
        m_breakHier++;
      }
    }
    m_edgeDirty[0] = true;
    m_edgeDirty[1] = true;
  }

  /**
   * Fires data change event and resets flags.
   */
  public void resolveDirty() {
    // The flags go in as column, row, page, but notifyViewDataChanged takes row before column.
    // They are reset only after the event is fired.
    resolveDirty(2, m_edgeDirty[0], m_edgeDirty[1], m_edgeDirty[2]);
    m_edgeDirty[0] = false;
    m_edgeDirty[1] = false;
    m_edgeDirty[2] = false;
 }

  public void resolveDirty(int eventType, boolean columnDirty, boolean rowDirty, boolean pageDirty) {
    if (rowDirty) {
      if (m_rootEdge == 1) {
        // Edges 0 and 1 are sub-list views of m_hierarchyList. The root edge holds [m_startHier,
        // m_breakHier) and the other edge holds [m_breakHier, m_endHier). With A,B,C,D, start 0,
        // break 2, end 4 and root 0, column is A,B and row is C,D.
        m_edgeLayers.set(1, m_hierarchyList.subList(m_startHier, m_breakHier));
      }
      else {
        m_edgeLayers.set(1, m_hierarchyList.subList(m_breakHier, m_endHier));
      }
    }
    if (columnDirty) {
      if (m_rootEdge == 0) {
        m_edgeLayers.set(0, m_hierarchyList.subList(m_startHier, m_breakHier));
      }
      else {
        m_edgeLayers.set(0, m_hierarchyList.subList(m_breakHier, m_endHier));
      }
    }

    //Relational scenario for hierarchy leveled report with tree does not require page edge selection.
    notifyViewDataChanged(eventType, false, rowDirty, columnDirty, pageDirty);
  }

  public void setStartAccessor(int startLayer) {
    if (startLayer == m_startHier) {
      return;
    }
    m_startHier = startLayer;
    // The start only bounds the root edge's range. The page edge is flagged so listeners refresh
    // it too.
    m_edgeDirty[m_rootEdge] = true;
    m_edgeDirty[2] = true;
    resolveDirty();
  }
  
  public boolean pivot(int fromEdge, int toEdge, int fromLayer, int toLayer, int flags)
                          throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException {
    boolean status = pivotOK(fromEdge, toEdge, fromLayer, toLayer, flags);

    if (!status) return false;

    List fromEdgeLayers = getEdgeLayerData(fromEdge);
    String fromLayerName = (String)fromEdgeLayers.get(fromLayer);
    List toEdgeLayers = getEdgeLayerData(toEdge);

    if (fromEdge == 2) {
      //From page edge.
      toLayer = toEdgeLayers.indexOf(fromLayerName);
      if (toLayer != -1) {
        //Already exist in this edge, do nothing.
        return true;
      }
      //Else attempt to update destination range
      int rangeEdge = (toEdge == 0) ? 1 : 0;
      List etEdgeLayers = getEdgeLayerData(rangeEdge);
      int rangeLayer = etEdgeLayers.indexOf(fromLayerName);
      //Found, then the layer already exists on the other edge
      if (rangeLayer != -1) {
        pivotBetweenColumnAndRow(rangeEdge, toEdge, rangeLayer);
      }
      //not found, need to do addition.
      else {
        // No range is shown yet, so the hierarchy picked from the page sets up the first range.
        if (m_startHier == m_endHier) {
          //No hierarchy range is shown yet.
          if (fromLayer == 0) {
            m_rootEdge = toEdge;
            m_startHier = 0;
            m_breakHier = 1;
            m_endHier = 1;
          }
          else if (fromLayer == 1) {
            m_rootEdge = toEdge;
            m_startHier = 1;
            m_breakHier = 2;
            m_endHier = 2;
          }
          else {
            // For a deeper hierarchy, the opposite edge becomes the root and holds everything from
            // m_startHier up to fromLayer. The destination edge holds only fromLayer; with
            // fromLayer 3 and start 0, that is 0..2 on the root edge and 3 on toEdge.
            m_rootEdge = rangeEdge;
            m_breakHier =  fromLayer;
            m_endHier = fromLayer +1;
            m_edgeDirty[rangeEdge] = true;
          }
          m_edgeDirty[toEdge] = true;
          m_edgeDirty[2] = true;
        }
        else {
          int oldStart = m_startHier;
          // Picking a hierarchy before the range extends the range back to it, and the root must
          // then be on toEdge.
          if (fromLayer < m_startHier){
             m_startHier = fromLayer;
             m_edgeDirty[toEdge] = true;
             if (m_rootEdge != toEdge) {
                 //Swap range and move break out of first range.
                 m_rootEdge = toEdge;
                 m_edgeDirty[rangeEdge] = true;
                 if (m_breakHier == m_endHier) {
                     //Merge two sections, set break in front, so latter section will be totally moved.
                     m_breakHier = oldStart;
                 }
                 else {
                     //first section become top section (section0), so reset break at the beginning of section1
                     m_breakHier = m_endHier;
                 }
             }
             m_edgeDirty[toEdge] = true;
          }
          else {
            //Only make break change when root is already on the range edge, otherwise leave break stable.
            if (m_rootEdge == toEdge) {
               if (m_endHier != m_breakHier) {
                   //If there is already bottom section, we need to clear now.
                   m_edgeDirty[rangeEdge] = true;
               }
               // The root edge now runs up to and including fromLayer, which leaves the other edge
               // empty.
               m_breakHier = fromLayer + 1;            
            }
            // The end follows the picked hierarchy, so the range can shrink as well as grow.
            m_endHier = fromLayer + 1;
            m_edgeDirty[toEdge] = true;
            m_edgeDirty[2] = true;
          }
        }
      }
    }
    else if (fromEdge == 0) {
      //From column
      pivotBetweenColumnAndRow(fromEdge, toEdge, fromLayer);
    }
    else if (fromEdge == 1) {
      //From row
      pivotBetweenColumnAndRow(fromEdge, toEdge, fromLayer);
    }
    // The edge sub-lists are rebuilt from the new indices and listeners are told which edges
    // changed.
    resolveDirty();
    return true;
  }

  public LayoutAccess createLayoutAccess() {
    return this;    
  }

  public LayoutAccess createCubeLayoutAccess() {
    return createLayoutAccess();
  }

  public LayoutAccess createRelationalLayoutAccess() {
    return createLayoutAccess();
  }

  public boolean applyLayoutAccess(LayoutAccess la, boolean update) {
    // The given layout is not applied, and true is always returned.
    return true;
  }

  public void setCursorEvaluation(boolean on) {
  }

  public DataSource getDataSource() {
      return this;
  }

  public void setMeasures(String[] measures) {
    m_measures = measures;
    // Event type 5 with every flag set tells listeners that data and all three edges changed.
    notifyViewDataChanged(5, true, true, true, true);
  }

  public String[] getMeasures(String type) {
    if (m_measures == null) {
      // This never returns null, and the type argument is ignored.
      m_measures = new String[0];
    }
    return m_measures;
  }

  public int getMeasureEdge() {
    // There is no measure edge or layer, so both are reported as -1.
    return -1;
  }

  public int getMeasureLayer() {
    return -1;
  }

  /**
   * Sets the hierarchy order from the column, row and page layer lists.
   * 
   * @param orderList
   */
  public void setHierarchy(String[][] orderList) {
    m_hierarchyList.clear();
    m_rootEdge = 0;
    // orderList must have three non-null arrays: column, row and page, in that order.
    int rowLast = orderList[1].length-1;
    int columnLast = orderList[0].length-1;
    int pageCount = orderList[2].length;
    int rowCount = orderList[1].length;
    int columnCount = orderList[0].length;
    String layerName;
    if (pageCount > 0) {
      m_rootEdge = -1;
      m_startHier = -1;
      m_breakHier = -1;
      m_endHier = -1;
      //Scan the page list and record where the row and column ranges start and end.
      for (int i=0; i<pageCount; i++) {
        layerName = orderList[2][i];
        m_hierarchyList.add(layerName);

        //Record details:
        if ((rowCount > 0) && (layerName.equals(orderList[1][0]))) {
          if (m_rootEdge == -1) {
            m_rootEdge = 1;
            m_startHier = i;
          }
          else if ((m_rootEdge != 1) && (m_breakHier == -1)){
            m_breakHier = i; 
          }
        }
        else if ((columnCount > 0) && layerName.equals(orderList[0][0])) {
          if (m_rootEdge == -1) {
            m_rootEdge = 0;
            m_startHier = i;
          }
          else if ((m_rootEdge != 0) && (m_breakHier == -1)) {
            m_breakHier = i;
          }
        }
        if (m_endHier == -1) {
          if ((m_rootEdge != 1) && (rowCount > 0) && (layerName.equals(orderList[1][rowLast]))){
            m_endHier = i+1;
          }
          else if ((m_rootEdge != 0) && (columnCount > 0) && (layerName.equals(orderList[0][columnLast]))) {
            m_endHier = i+1;
          }
        }
      }
      if (m_rootEdge == -1) {
        //No root found, default to column.
        m_rootEdge = 0;
      }
      if (m_startHier == -1) {
        m_startHier = 0;
      }
      if (m_endHier == -1) {
        if (columnCount == 0) {
          //Column empty, row spans the leveled range.
          m_endHier = m_startHier + rowCount;
        }
        else if (rowCount == 0) {
          //Row empty, column spans over the entire leveled range.
          m_endHier = m_startHier + columnCount;
        }
      }

      if (m_breakHier == -1) {
        //Root edge spans the entire leveled range.
        m_breakHier = m_endHier;
      }
    }
    else {
      //Value all don't care about, since it will be updated by new pivot.
      m_breakHier = 0;
      m_startHier = 0;
      m_endHier = 0;
    }
    // Both edges are rebuilt as views over the new order, and m_edgeDirty is left untouched.
    resolveDirty(5, true, true, true);
  }

  public int getEndHierarchy() {
    return m_endHier;
  }

  public int getStartHierarchy() {
    return m_startHier;
  }

  /**
   * Return edge armed layer names. Serving as input for primary resolution.
   * 
   * @param columnDisplay
   * @param rowDisplay
   * 
   * @return List
   */
  public List<String> getLayerEdges(String columnDisplay, String rowDisplay) {
    String[] edges = new String[2];
    if (m_rootEdge == 0) {
      edges[0] = columnDisplay;
      edges[1] = rowDisplay;
    }
    else {
      edges[0] = rowDisplay;
      edges[1] = columnDisplay;
    }
    List<String> list = new ArrayList<String>();
    // The loop starts at 0, not m_startHier, so the list always has m_endHier entries. With break
    // 2 and end 3, the result is columnDisplay, columnDisplay, rowDisplay when the root is column.
    for (int i=0; i<m_breakHier; i++) {
      list.add(edges[0]);
    }
    for (int i=m_breakHier; i<m_endHier; i++) {
      list.add(edges[1]);
    }
    return list;
  }

  public void setLayout(String[][] layout) {
    int edgeCount;
    String[] newEdgeLayout;
    List<String> edgeLayers;
    List edgeLayerList;
    // Entries past the third in layout are ignored. Edges with no entry, or a null or empty entry,
    // end up empty.
    for (edgeCount=0; (edgeCount<layout.length) && (edgeCount < m_edgeLayers.size()); edgeCount++) {
      edgeLayers = m_edgeLayers.get(edgeCount);
      // After resolveDirty, edges 0 and 1 are views of m_hierarchyList, so they get their own
      // lists here rather than being cleared in place.
      if (edgeLayers != m_hierarchyList) {
        edgeLayers = new ArrayList<String>();
        m_edgeLayers.set(edgeCount, edgeLayers);
      }
      edgeLayers.clear();
      newEdgeLayout = layout[edgeCount];
      if ((newEdgeLayout != null) && (newEdgeLayout.length != 0)) {
        for (int j = 0; j<newEdgeLayout.length; j++) {
          edgeLayers.add(newEdgeLayout[j]);
        }
      }
    }
    for (; edgeCount<m_edgeLayers.size(); edgeCount++) {
      edgeLayerList = (List)m_edgeLayers.get(edgeCount);
      if (edgeLayerList != m_hierarchyList) {
        edgeLayerList = new ArrayList<String>();
        m_edgeLayers.set(edgeCount, edgeLayerList);
      }
      edgeLayerList.clear();
    }
    notifyViewDataChanged(5, true, true, true, true);
  }

  public void release() {
  }
  
  public boolean isSpecialDimension(int edge, int layer, String type) throws EdgeOutOfRangeException, LayerOutOfRangeException {
    return false;
  }

  /**
   * Returns the layers of the given edge, or null if the edge is out of range.
   *
   * @param edge
   * @return List
   */
  public List<String> getEdgeLayerData(int edge) {
    int edgeCount = getEdgeCount();
    if (edge >= edgeCount) {
      return null;
    }
    return m_edgeLayers.get(edge);
  }
}
