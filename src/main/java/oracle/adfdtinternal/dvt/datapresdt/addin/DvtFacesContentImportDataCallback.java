package oracle.adfdtinternal.dvt.datapresdt.addin;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.adfdtinternal.dvt.datapresdt.DataPresConstants;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.jdevimpl.webapp.common.ImportDataCallback;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * ImportDataCallback for DVT Faces content that only accepts map theme nodes.
 */
public class DvtFacesContentImportDataCallback extends ImportDataCallback
{
  /**
   * Returns the insertion location for the inserted nodes; the proposed
   * location is used unchanged.
   * @param model XmlModel to work upon.
   * @param insertedNodes nodes being inserted.
   * @param location proposed insertion location.
   * @return insertion location.
   */
  public DomPosition updateInsertionPosition(AbstractModel model, NodeList insertedNodes, 
                                             DomPosition location)
  {
    // keep the proposed insertion location
    return location;
  }

  /**
   * Returns whether the insert is accepted. Only inserts consisting
   * entirely of map theme nodes are accepted.
   * @param model XmlModel being worked with.
   * @param insertedNodeKeys keys of the nodes being inserted.
   * @param parentNode proposed parent node.
   * @return true if all inserted nodes are map themes.
   */
  public boolean willMakeInsertValid(AbstractModel model, List insertedNodeKeys, 
                                     Node parentNode)
  {
    // limit drop to map themes
    if (!areAllMapThemeKeys(insertedNodeKeys)) 
    {
      return false;
    }
    
    return true;
  }
    
  /**
   * List of DVT Map component themes
   */
  private final static Set m_mapThemes;
  static 
  {
    m_mapThemes = new HashSet();
    // map bar graph theme  
    m_mapThemes.add(DataPresConstants.DVT_FACES_MAP_BAR_GRAPH_THEME_KEY);
    // map color theme  
    m_mapThemes.add(DataPresConstants.DVT_FACES_MAP_COLOR_THEME_KEY);
    // map pie graph theme  
    m_mapThemes.add(DataPresConstants.DVT_FACES_MAP_PIE_GRAPH_THEME_KEY);
    // map point symbol theme
    m_mapThemes.add(DataPresConstants.DVT_FACES_MAP_POINT_THEME_KEY);
  }  
  
  /**
   * Check whether the node list contains map theme keys only.
   *
   * @param insertedNodeKeys the list of XmlKeys to check
   * @return true if the list is not empty and all keys represent map themes
   */
  protected boolean areAllMapThemeKeys(List insertedNodeKeys)
  {
    // An empty key list yields false, so an empty drop is rejected.
    int keysCount = insertedNodeKeys.size();
    for (int i = 0; i < keysCount; i++)
    {
      XmlKey key = (XmlKey)insertedNodeKeys.get(i);
      // Membership is tested on the key's metadata id, not on the XmlKey itself.
      Object nodeId = MetadataUtils.getId(key);
      
      // One key that is not a map theme rejects the whole insert.
      if (!m_mapThemes.contains(nodeId))
      {
        return false;
      }
    }
    return (keysCount>0);
  }
}
