/*
 * Supplies accessor lists for Gantt binding panels on top of the hierarchy bind model.
 * initializeGanttModel derives both the layout start and the root accessor from the control's
 * iterator definition, and clears the shared Tasks combo box. Until m_layoutStartAccDef is set,
 * the two public list getters return null. The top level is the start accessor alone. The children
 * are the accessors reachable below it, found depth first. The first branch is the start plus the
 * accessors directly under it.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.CubicHierTypeBinding;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier.HierBindPanelModel;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.StructureDefinition;

public class GanttBindPanelModel extends HierBindPanelModel {

    public GanttBindPanelModel(CtrlCubicHier ctrlCubicHier) {
        super(ctrlCubicHier, null);
    }

    /**
     * Returns false and changes nothing when the control has no iterator binding.
     */
    public boolean initializeGanttModel() {    
      IteratorBinding curIterBinding = m_ctrlCubicHier.getIteratorBinding();
      if (null == curIterBinding) {
        return false;
      }

      m_layoutStartAccDef = getAccessorDefinition(curIterBinding.getDefinition());
      m_rootAccDef = getAccessorDefinition(curIterBinding.getDefinition());
      // reset the shared "Tasks" combo box
      TasksPanel.tasksComboBox = null;
      return true;   
    }

    @Override
    protected void initializeDefaultBinding(ArrayList<AccessorDefinition> arAccessors) {
        dumpElementStructure();
        // The default binding is a fresh default data map set on the control; the accessor list
        // passed in is not consulted.
        DataMap dataMap = m_ctrlCubicHier.createDefaultDatamap();
        m_ctrlCubicHier.setDatamap(dataMap);
        dumpElementStructure();
        dumpElementStructure();
        dumpElementStructure();
        if (1 == m_nHierDataValueType || 2 == m_nHierDataValueType) {
        }
    }

   @Override
    public CubicHierTypeBinding initializeCubicHierTypeBinding(CubicHierTypeBinding hierTypeBinding, AccessorDefinition curAccDef, 
                      AccessorDefinition childAccDef , boolean bCreateDefaultAttrs) {
      return super.initializeCubicHierTypeBinding(hierTypeBinding, curAccDef, childAccDef, bCreateDefaultAttrs);
    }
    
  @Override
  protected ArrayList<AccessorDefinition> calculateFirstBranchAccessorPath(AccessorDefinition startAccDef) {
    ArrayList<AccessorDefinition> arAccessorSds = new ArrayList<AccessorDefinition>();
    arAccessorSds.add(startAccDef);

    StructureDefinition curSd = startAccDef.getStructure(); 
    // The break lets the loop body run once, so only the start structure's own accessors are
    // added. For start A whose structure holds B and C, the result is A, B, C, with nothing from
    // under B or C.
    while ( curSd != null) {         
      for (Iterator curAccIter = curSd.getAccessorDefinitions().iterator(); curAccIter.hasNext(); ) {
        AccessorDefinition firstAcc = (AccessorDefinition)curAccIter.next();
        arAccessorSds.add(firstAcc);
        curSd = firstAcc.getStructure();
      }
      break; // only the accessors of the start structure are collected
    } 
    return arAccessorSds;
  }  
  
  public ArrayList<AccessorDefinition> getTopLevelAccessors() {
    if ( null == this.m_layoutStartAccDef ) {
      return null;
    }
    ArrayList<AccessorDefinition> arAccessors = calculateTopLevelAccessor(this.m_layoutStartAccDef);
    return arAccessors;
  }
  
  private ArrayList<AccessorDefinition> calculateTopLevelAccessor(AccessorDefinition startAccDef) 
  {
    ArrayList<AccessorDefinition> arAccessorSds = new ArrayList<AccessorDefinition>();
    arAccessorSds.add(startAccDef);   
    return arAccessorSds;
  } 

  public ArrayList<AccessorDefinition> getChildrenAccessors() {
    if ( null == this.m_layoutStartAccDef ) {
      return null;
    } 
    ArrayList<AccessorDefinition> arAccessors = calculateChildrenAccessor(this.m_layoutStartAccDef);
    return arAccessors;
  }  
  
  private ArrayList<AccessorDefinition> calculateChildrenAccessor(AccessorDefinition startAccDef) 
  {
    ArrayList<AccessorDefinition> arAccessorSds = new ArrayList<AccessorDefinition>();
    StructureDefinition curSd = startAccDef.getStructure();
    calculateDirectChildrenAccessor(curSd, arAccessorSds);
    return arAccessorSds;
  } 

  private void calculateDirectChildrenAccessor(StructureDefinition curSd, 
                                        ArrayList<AccessorDefinition> arAccessorSds) {
      // Each new accessor is added and its own structure is searched before the next sibling, and
      // a null structure ends that branch. Names already collected are skipped, which also stops
      // repeated structures: Tasks holding SubTasks holding Tasks yields Tasks, SubTasks.
      while ( curSd != null) {         
      for (Iterator curAccIter = curSd.getAccessorDefinitions().iterator(); curAccIter.hasNext(); ) {
        AccessorDefinition firstAcc = (AccessorDefinition)curAccIter.next();
        // skip accessors already collected, by name
        if(!checkIfContains(arAccessorSds, firstAcc.getName())) {
          arAccessorSds.add(firstAcc);
          calculateDirectChildrenAccessor(firstAcc.getStructure(),arAccessorSds);
        }
        }
        break;
    } 
  }

  /**
   * Linear scan by name, so distinct accessors sharing a name count as the same.
   */
  private boolean checkIfContains(ArrayList<AccessorDefinition> arAccessorSds,String string) {
    for(int i=0;i<arAccessorSds.size();i++){
      if(arAccessorSds.get(i).getName().equals(string)){
         return true;
      }
    }
    return false;
  }

}
