/*
 * Rebuilds the attribute items of one node definition inside a DataMap when a Gantt attribute
 * combo loses focus. On focus loss it collects each combo's attribute name and selected value. It
 * reads them from the tasks panel's full combo list when a tasks panel was given, otherwise from
 * the combos passed in. It then walks the DataMap's node definitions and edits only the one whose
 * position equals the tab index. That edit adds items for the keys returned by
 * GanttRowsetBindPanel.updateAttrValues and drops items whose type no combo still carries.
 * focusGained does nothing.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.GanttAttributeCombo;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class AttributeFocusListener implements FocusListener {

  /**
   * The combos are kept as the given array, which focusLost reads, and are also copied into a
   * list; tab picks which child of the data map is edited.
   */
  public AttributeFocusListener(GanttAttributeCombo[] attrCombos,DataMap dataMap,int tab) {
    m_currentAttrCombos = attrCombos;
    for(int i=0;i<attrCombos.length;i++)
      m_attrCombos.add(attrCombos[i]);
    m_dataMap = dataMap;
    m_tab = tab;
  }

  /**
   * Same as the other constructor, but also records the tasks panel, so focusLost reads values and
   * kept types from the panel's full combo list instead of only these combos.
   */
  public AttributeFocusListener(GanttAttributeCombo[] attrCombos,DataMap dataMap,int tab,BaseTasksPanel taskspanel) {
    m_currentAttrCombos = attrCombos;
    for(int i=0;i<attrCombos.length;i++)
      m_attrCombos.add(attrCombos[i]);
    m_dataMap = dataMap;
    m_tab = tab;
    m_tasksPanel = taskspanel;
  }

  public void focusGained(FocusEvent e) {
  }

  public void focusLost(FocusEvent e) {

    //get the list of attribute values in the tab and put them in a Hashtable
    Hashtable attributes = new Hashtable();
    if(m_tasksPanel != null){
      ArrayList<GanttAttributeCombo> allAttrCombos = m_tasksPanel.getAttrCombosAll();
      for (int i = 0; allAttrCombos != null && i < allAttrCombos.size(); i++) {
        String key = allAttrCombos.get(i).getAttribute();
        String value = (String) allAttrCombos.get(i).getSelectedItem();
        // Hashtable rejects null values, so combos with no selection are left out; a later combo
        // with the same attribute name overwrites an earlier one.
        if (value != null) {
          attributes.put(key, value);
        }
      }
    }else{
    for(int i = 0 ; m_currentAttrCombos != null && i < m_currentAttrCombos.length ; i++){
      String key = m_currentAttrCombos[i].getAttribute();
      String value = (String)m_currentAttrCombos[i].getSelectedItem();
      if(value != null)
         attributes.put(key,value);
    }
    }

    // Each pass takes the current first child off and appends it at the end, so pass j always
    // handles the child that was originally at index j, and the child count stays the same at each
    // test. With children A, B, C and tab 1: pass 0 gives B, C, A; pass 1 edits B and gives C, A,
    // B; pass 2 restores A, B, C.
    for(int j = 0; j < m_dataMap.getChildNodes().getLength();j++){
      m_dataMap.dumpElementStructure();
       Node nodedefn = m_dataMap.getFirstChild();
       //first remove the node definition from the data map , we will add it back later
       m_dataMap.removeChild(nodedefn);
       NodeList attrs = nodedefn.getChildNodes();
       // The first child of the node definition holds the attribute items, and each item carries a
       // type attribute.
       Node attrNames = attrs.item(0);
       NodeList items = attrNames.getChildNodes();

       if(m_tab == j){
         // For each key left in the returned table, the value comes from the collected attributes,
         // and a new item is added under attrNames for every current combo whose item type equals
         // that key.
         Hashtable remainingAttributes = GanttRowsetBindPanel.updateAttrValues(items,attributes);
         Enumeration keys = remainingAttributes.keys();
         while(keys.hasMoreElements()){
            String keyValue = (String)keys.nextElement();
            String value = (String)attributes.get(keyValue);
            for(int k=0;k<m_currentAttrCombos.length;k++){
              DvtBaseElementObject attritem = m_currentAttrCombos[k].getItem(false);
              if(attritem != null){
                String s = attritem.getAttribute("type");
                if(s.equals(keyValue)){
                  DvtBaseElementObject type = m_currentAttrCombos[k].createAttrItem(value);
                  type.addToParent(attrNames);
                }
              }
            }
         }

         // Collects the types still in use, from the current combos and, when a tasks panel
         // exists, from all of its combos without duplicates; items of any other type are removed
         // below.
         ArrayList<String> attrCombosArray = new ArrayList<String>();
         for(int k=0;k<m_currentAttrCombos.length;k++){
           DvtBaseElementObject attritem = m_currentAttrCombos[k].getItem(false);
           if(attritem != null){
             String s = attritem.getAttribute("type");
             attrCombosArray.add(s);
           }
         }
         if(m_tasksPanel != null){
           ArrayList<GanttAttributeCombo> allAttrCombos = m_tasksPanel.getAttrCombosAll();
           for(int k=0;k<allAttrCombos.size();k++){
             GanttAttributeCombo attrCombo = allAttrCombos.get(k);
             DvtBaseElementObject attritem = attrCombo.getItem(false);
             if(attritem != null){
               String s = attritem.getAttribute("type");
               if(!attrCombosArray.contains(s)){
                  attrCombosArray.add(s);
               }
             }
           }
         }
         //remove the attrs; iterate backwards since the child list shrinks on removal
         for(int k=items.getLength()-1;k>=0;k--){
          Node n = items.item(k);
          NamedNodeMap nnm = n.getAttributes();
          Node typeNode =  nnm.getNamedItem("type");
          String s = typeNode.getNodeValue();
          if(!attrCombosArray.contains(s)){
            attrNames.removeChild(n);
          }
         }
       }
       //add node def back
       m_dataMap.appendChild(nodedefn);
    }
  }

  ArrayList<GanttAttributeCombo> m_attrCombos  = new ArrayList<GanttAttributeCombo>();
  BaseTasksPanel m_tasksPanel = null;
  GanttAttributeCombo[] m_currentAttrCombos = null;
  DataMap m_dataMap = null;
  int m_tab = 0;
}
