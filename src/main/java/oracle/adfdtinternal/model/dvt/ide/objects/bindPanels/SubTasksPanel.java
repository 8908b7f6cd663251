/*
 * Builds the sub-task binding panel: an accessor selection area with a panel of attribute combo
 * boxes beneath it. Each constructor passes its binding data to the base class and records the
 * node definition in the static m_TasksNodeDefn. It then hands layout to the _createSubTasksPanel
 * overload that matches its arguments. The attribute-panel overrides pick a layout from the static
 * GanttRowsetBindPanel.m_isPropertyDrawer, and only outside the property drawer do they append
 * each new combo to m_attrCombosAll. Because m_TasksNodeDefn is static, every instance sees the
 * node definition of whichever constructor ran last.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdt.model.dvt.objects.AttrItem;
import oracle.adfdt.model.dvt.objects.CubicHierTypeBinding;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.binding.meta.AccessorDefinition;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class SubTasksPanel extends BaseTasksPanelWithAccessors 
{
    /**
     * Static, so one value serves all instances. Every constructor except the attributes-only one
     * overwrites it with its own node definition; the attributes-only constructor leaves whatever
     * an earlier panel stored.
     */
    public static CubicHierTypeBinding m_TasksNodeDefn = null;
    
    /**
     * Takes only the attribute table, so no data map, accessor list or node definition reaches the
     * base class and m_TasksNodeDefn is not touched; the panel is built by the two-argument
     * overload.
     */
    public SubTasksPanel(String propertyDrawerName, String taskname, String[][] m_attributes_subtask) 
    {
        super(m_attributes_subtask);               
        _createSubTasksPanel(propertyDrawerName, taskname);              
    }
    
    /**
     * Full form: the listener item goes to the base class, and the build step receives the label
     * and node definition number.
     */
    public SubTasksPanel (String propertyDrawerName, String taskName, ArrayList<AccessorDefinition> accessorList, 
                          AttrItem subTaskAccessorNameItem, CubicHierTypeBinding _nodeDefnSubTasks, String[][] m_attributes_subtask,
                          DataMap dataMap, AttrItem attributeName, String label, 
                          AttrItem subTaskAccessorsListenerItem, int nodeDefinitionNumber, 
                          int accessorNodeDefinitionNumber, boolean isProjectGantt, Object[] attrDefns) 
    {
         super(m_attributes_subtask, dataMap,_nodeDefnSubTasks, attributeName, accessorList, 
               subTaskAccessorNameItem, subTaskAccessorsListenerItem, accessorNodeDefinitionNumber, isProjectGantt, attrDefns);
         m_TasksNodeDefn = _nodeDefnSubTasks;
         
         _createSubTasksPanel(propertyDrawerName,  taskName, label, nodeDefinitionNumber);
    }

    //Constructor for appearance tab
    public SubTasksPanel (String propertyDrawerName, String taskName, ArrayList<AccessorDefinition> accessorList, 
                          AttrItem subTaskAccessorNameItem, CubicHierTypeBinding _nodeDefnSubTasks, String[][] m_attributes_subtask, 
                          DataMap dataMap, AttrItem attributeName, String label, 
                          AttrItem subTaskAccessorsListenerItem, int nodeDefinitionNumber, 
                          int accessorNodeDefinitionNumber, boolean isProjectGantt, Object[] attrDefns, String[][] m_more_properties) 
    {
         super(m_attributes_subtask, dataMap,_nodeDefnSubTasks, attributeName, accessorList, 
               subTaskAccessorNameItem, subTaskAccessorsListenerItem, accessorNodeDefinitionNumber, isProjectGantt, attrDefns);
         m_TasksNodeDefn = _nodeDefnSubTasks;
         _createSubTasksPanel(propertyDrawerName, taskName, label, nodeDefinitionNumber, m_more_properties);
    }

    
    /**
     * Differs from the constructor above only in having no listener item, so it calls the base
     * constructor that omits it.
     */
    public SubTasksPanel (String propertyDrawerName, String taskName, ArrayList<AccessorDefinition> accessorList, 
                          AttrItem subTaskAccessorNameItem, CubicHierTypeBinding _nodeDefnSubTasks, String[][] m_attributes_subtask, 
                          DataMap dataMap, AttrItem attributeName, String label, int nodeDefinitionNumber, 
                          int accessorNodeDefinitionNumber, boolean isProjectGantt, Object[] attrDefns) 
    {
        super(m_attributes_subtask, dataMap,_nodeDefnSubTasks, attributeName, accessorList, 
               subTaskAccessorNameItem, accessorNodeDefinitionNumber, isProjectGantt, attrDefns);
        m_TasksNodeDefn = _nodeDefnSubTasks;
        
        _createSubTasksPanel(propertyDrawerName,  taskName, label, nodeDefinitionNumber);  
    }
    
    /**
     * Takes the accessors and tasks DOM nodes and passes them on to the build step together with
     * the node definition number; this form has no label parameter.
     */
    public SubTasksPanel (Node accessors, Node tasks, String propertyDrawerName, String taskName, 
                          ArrayList<AccessorDefinition> accessorList, AttrItem subTaskAccessorNameItem, 
                          CubicHierTypeBinding _nodeDefnSubTasks, String[][] m_attributes_subtask, DataMap dataMap, 
                          AttrItem attributeName, int nodeDefinitionNumber, AttrItem subTaskAccessorsListenerItem, 
                          int accessorNodeDefinitionNumber, boolean isProjectGantt, Object[] attrDefns) 
    {
        super(m_attributes_subtask, dataMap,_nodeDefnSubTasks, attributeName, accessorList, 
               subTaskAccessorNameItem, subTaskAccessorsListenerItem,  accessorNodeDefinitionNumber,  isProjectGantt, attrDefns);
         m_TasksNodeDefn = _nodeDefnSubTasks;
         _createSubTasksPanel(accessors, tasks, propertyDrawerName, taskName, nodeDefinitionNumber); 
    }
    
    public SubTasksPanel (Node accessors, Node tasks, String propertyDrawerName, String taskName, 
                          ArrayList<AccessorDefinition> accessorList,AttrItem subTaskAccessorNameItem, 
                          CubicHierTypeBinding _nodeDefnSubTasks, String[][] m_attributes_subtask, DataMap dataMap, 
                          AttrItem attributeName, int nodeDefinitionNumber,AttrItem subTaskAccessorsListenerItem, 
                          int accessorNodeDefinitionNumber, boolean isProjectGantt, Object[] attrDefns, String[][] m_more_properties) 
    {
         super(m_attributes_subtask, dataMap,_nodeDefnSubTasks, attributeName, accessorList, 
                subTaskAccessorNameItem, subTaskAccessorsListenerItem, accessorNodeDefinitionNumber, isProjectGantt, attrDefns);
         m_TasksNodeDefn = _nodeDefnSubTasks;
        _createSubTasksPanel(accessors, tasks, propertyDrawerName, taskName, nodeDefinitionNumber, m_more_properties); 
    }
    //Builds a disabled attribute panel under the accessor panel
    private void _createSubTasksPanel(String propertyDrawerName, String taskName) {
        // The accessor panel is created first. The attribute panel is then built from m_attrName
        // with null members, placed in the centre and switched off through GuiUtils.setEnabled, so
        // its combos are shown but disabled.
        createAccessorPanel(taskName, propertyDrawerName);                
        attributesComboBoxPanel = createAttributePanel(m_attrName, null);
        add(attributesComboBoxPanel, BorderLayout.CENTER);
        GuiUtils.setEnabled(attributesComboBoxPanel, false);
        //additional white space below the attribute panel
        add(Box.createRigidArea(new Dimension(30, 10)), BorderLayout.SOUTH);
    }    
    
    //Override to add the combos to the shared list outside the property drawer.
    protected JPanel createAttributePanel(AttrItem _attrName, String[] _members)
    {
        // The base populate step produces the labels and combos, and the layout below reads
        // m_attrCombos afterwards, so the layout must stay after this call.
        JLabel[] labels = createLabelsAndPopulateAttributeCombos(_attrName, _members);

        // This is not the prop drawer: lay the combo boxes out in an even panel.
        if (false == GanttRowsetBindPanel.m_isPropertyDrawer)
        {
            // Combos are collected into m_attrCombosAll only in this branch; in the property
            // drawer they are laid out but not added to that list.
            JPanel combopanel = GanttRowsetBindPanel.CreateEvenComboBoxPanel(m_attrCombos, labels);
            // If this is not a prop drawer then add all the combos to the big list.
            for (int i= 0; i < m_attrCombos.length; i++) 
            {
                m_attrCombosAll.add(m_attrCombos[i]);
            }

            return combopanel;
        }
        // Property-drawer layout: the four-combo panel built from the same combos and labels.
        return GanttRowsetBindPanel.CreateFourComboBoxPanelPI(m_attrCombos, labels);
    }

    protected JPanel createAttributePanel(AttrItem _attrName, String[] _members, String[][] attributes)
    {
        // Same as the overload above, except that the populate step is driven by the given
        // attribute table.
        JLabel[] labels = createLabelsAndPopulateAttributeCombos(_attrName, _members, attributes);

        // This is not the prop drawer: lay the combo boxes out in an even panel.
        if (false == GanttRowsetBindPanel.m_isPropertyDrawer)
        {
            JPanel combopanel = GanttRowsetBindPanel.CreateEvenComboBoxPanel(m_attrCombos, labels);
            // If this is not a prop drawer then add all the combos to the big list.
            for (int i= 0; i < m_attrCombos.length; i++) 
            {
                m_attrCombosAll.add(m_attrCombos[i]);
            }

            return combopanel;
        }
        return GanttRowsetBindPanel.CreateFourComboBoxPanelPI(m_attrCombos, labels);
    }    
    
    protected JPanel createAttributePanelPI(AccessorDefinition accessor, NodeList nl, int nodeDefinitionNumber)
    {
        // Always uses the four-combo layout, whatever m_isPropertyDrawer holds, and does not add
        // the combos to m_attrCombosAll.
        JLabel[] labels = createLabelsAndPopulateAttributeCombosPI(accessor, nl, m_attrName, nodeDefinitionNumber);
        return GanttRowsetBindPanel.CreateFourComboBoxPanelPI(m_attrCombos, labels);
    }
    
    protected JPanel createAttributePanelPI(AccessorDefinition accessor, NodeList nl, int nodeDefinitionNumber, String[][] attributes)
    {
        // Variant that takes an explicit attribute table; it also always returns the four-combo
        // layout.
        JLabel[] labels = createLabelsAndPopulateAttributeCombosPI(accessor, nl, m_attrName, nodeDefinitionNumber, attributes);
        return GanttRowsetBindPanel.CreateFourComboBoxPanelPI(m_attrCombos, labels);
    }

}
