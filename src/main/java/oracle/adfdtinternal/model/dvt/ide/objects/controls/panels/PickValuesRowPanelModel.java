package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.model.dvt.objects.Edge;

/**
 *  This class is the model of a PickValuesRowPanel: the edge the row stands for and the
 *  row's items, in display order.
 * 
 */
public class PickValuesRowPanelModel
{
   /**
   *   Constructs a PickValuesRowPanelModel object with no edge and no items
   */
   public PickValuesRowPanelModel() {
   }

   /**
    *  Sets the edge the row stands for
    *  @param Edge edge
   */
   public void setEdge(Edge edge) {
      m_edge = edge;
   }

   /**
    *  Returns the edge the row stands for
    *  @return Edge
   */
   public Edge getEdge() {
      return m_edge;
   }

   /**
    *  Sets the items of the row; the list itself is kept, not a copy
    *  @param List listPickValuesRowPanelItems
   */
   public void setPickValuesRowPanelItems(List<PickValuesRowPanelItem> listPickValuesRowPanelItems) {
      // The list is shared with the caller. A null list makes delete a no-op and
      // getPickValuesRowPanelItems return null.
      m_listPickValuesRowPanelItems = listPickValuesRowPanelItems;
   }

   /**
    *  Returns the items of the row; callers add to and remove from this list
    *  @return List
   */
   public List<PickValuesRowPanelItem> getPickValuesRowPanelItems() {
      return m_listPickValuesRowPanelItems;
   }

   /**
    *  Removes an item from the row
    *  @param PickValuesRowPanelItem pickValuesRowPanelItem
   */
   public void delete(PickValuesRowPanelItem pickValuesRowPanelItem) {
      if (m_listPickValuesRowPanelItems != null) {
         // List.remove removes only the first entry equal to the item. An item that is not in the
         // list changes nothing.
         m_listPickValuesRowPanelItems.remove(pickValuesRowPanelItem);
      }
   }

private Edge m_edge = null;
/**
 * The list starts empty rather than null.
 */
private List<PickValuesRowPanelItem> m_listPickValuesRowPanelItems = new ArrayList<PickValuesRowPanelItem>();
}
