/*
 * Builds a Swing bind panel for a Gantt task row that shows an accessor section and a block of
 * three labeled attribute combo boxes. Each constructor hands its binding data to
 * BaseTasksPanelWithAccessors first and only then builds the panels, so the combos are filled from
 * inherited state such as m_attrName. The combo block is either laid out here in a grid or, when
 * GanttRowsetBindPanel's static property-drawer flag is set, delegated to that class's four-combo
 * layout.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdt.model.dvt.objects.AttrItem;
import oracle.adfdt.model.dvt.objects.CubicHierTypeBinding;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.GanttAttributeCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.binding.meta.AccessorDefinition;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class ThreeTasksPanel extends BaseTasksPanelWithAccessors
{
    public ThreeTasksPanel(String labelText, String attributeText, String[][] m_attributes_subtask)
    {
        // The superclass must be fully constructed before the builder runs, because
        // createAttributePanel reads the inherited m_attrName and m_attrCombos.
        super(m_attributes_subtask);
        _createSubTasksPanel(labelText, attributeText);
    }

    public ThreeTasksPanel(String labelText, String attributeText, ArrayList<AccessorDefinition> ads, 
        AttrItem accessorName, CubicHierTypeBinding _nodeDefn, String[][] m_attributes_subtask,
        DataMap _dataMap, AttrItem attrName, String task, int panelNumber,
        int accessorNodeDefinitionNumber, boolean isProjectGantt, Object[] attrDefns) 
    {
        super(m_attributes_subtask, _dataMap, _nodeDefn, attrName, ads, accessorName,
            accessorNodeDefinitionNumber, isProjectGantt, attrDefns);
        _createSubTasksPanel(labelText, attributeText, task, panelNumber);
    }

    public ThreeTasksPanel (Node accessors, Node nodeDefinition, String labelText, String attributeText, 
        ArrayList<AccessorDefinition> ads, AttrItem accessorName, CubicHierTypeBinding _nodeDefn, 
        String[][] m_attributes_subtask, DataMap _dataMap, AttrItem attrName, int panelNumber, 
        int accessorNodeDefinitionNumber, boolean isProjectGantt, Object[] attrDefns) 
    {
        super(m_attributes_subtask, _dataMap, _nodeDefn, attrName, ads, accessorName, 
            accessorNodeDefinitionNumber, isProjectGantt, attrDefns);
        _createSubTasksPanel(accessors, nodeDefinition, labelText, attributeText, panelNumber);
    }

    private void _createSubTasksPanel(String labelText, String attributeText) 
    {
        createAccessorPanel(attributeText, labelText);
        attributesComboBoxPanel = createAttributePanel(m_attrName, null);
        add(attributesComboBoxPanel, BorderLayout.CENTER);
        // In this data-free form the attribute combos are shown but start disabled.
        GuiUtils.setEnabled(attributesComboBoxPanel, false);
    }    
    
    /**
     * Lays out two grid rows: row 0 holds labels[0] at column 0 and attrCombos[0] spanning three
     * columns, and row 1 holds labels[1], attrCombos[1], labels[2] and attrCombos[2] in sequence.
     * Both arrays need at least three entries or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static JPanel CreateThreeComboBoxPanel(GanttAttributeCombo[] attrCombos, JLabel[] labels)
    {
        JPanel panel = new JPanel();
        panel.setLayout( new GridBagLayout() );

        GridBagConstraints c = new GridBagConstraints();
        c.weightx = 0;
        c.gridx = 0;
        c.gridy = 0;
        // Labels get a 5-pixel left and 11-pixel right gap and do not stretch (weightx 0), so
        // extra width goes to the combos.
        c.insets = new Insets( 1, 5, 1, 11 );
        c.anchor = GridBagConstraints.LINE_START;
        panel.add(labels[0], c);
        
        c.weightx = 1;
        // RELATIVE places the combo directly after the previous component in the same row; the
        // constraints object can be reused because GridBagLayout stores a copy on each add.
        c.gridx = GridBagConstraints.RELATIVE;
        c.gridwidth = 3;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets( 1, 1, 1, 5 );
        panel.add(attrCombos[0], c);
        
        c.weightx = 0;
        c.gridwidth = 1;
        c.gridx = 0;
        c.gridy = 1;
        c.insets = new Insets( 1, 5, 1, 11 );
        // fill must be reset to NONE here, otherwise the label would inherit HORIZONTAL from the
        // preceding combo.
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.LINE_START;
        panel.add(labels[1], c);
        
        c.weightx = 1;
        c.gridx = GridBagConstraints.RELATIVE;
        c.gridwidth = 3;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets( 1, 1, 1, 5 );
        panel.add(attrCombos[1], c);
        
        c.weightx = 0;
        c.gridx = GridBagConstraints.RELATIVE;
        c.gridwidth = 1;
        c.fill = GridBagConstraints.NONE;
        // The 40-pixel left inset separates the third label from the second combo sharing its row.
        c.insets = new Insets( 1, 40, 1, 11 );
        panel.add(labels[2], c);
        
        c.weightx = 1;
        c.gridx = GridBagConstraints.RELATIVE;
        c.gridwidth = 3;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets( 1, 1, 1, 5 );
        panel.add(attrCombos[2], c);
        
        return panel;
    }
    

    protected JPanel createAttributePanel(AttrItem _attrName, String[] _members)
    {
        JLabel labels[] = createLabelsAndPopulateAttributeCombos(_attrName, _members);
        
        // In the property-drawer case the combos are laid out by GanttRowsetBindPanel and are not
        // added to m_attrCombosAll.
        if (GanttRowsetBindPanel.m_isPropertyDrawer)
        {
            return GanttRowsetBindPanel.CreateFourComboBoxPanelPI(m_attrCombos, labels);
        }
        else
        {
            JPanel combopanel = CreateThreeComboBoxPanel(m_attrCombos, labels);

            // Every combo in m_attrCombos is registered in the shared m_attrCombosAll list, not
            // only the three placed in the grid.
            for (int i=0; i < m_attrCombos.length; i++)
                m_attrCombosAll.add(m_attrCombos[i]);

            return combopanel;
        }
    }
    
    protected JPanel createAttributePanelPI(AccessorDefinition accessor, NodeList itemsattrs, int tab)
    {
        JLabel labels[] = createLabelsAndPopulateAttributeCombosPI(accessor, itemsattrs, m_attrName, tab);
        
        return GanttRowsetBindPanel.CreateFourComboBoxPanelPI(m_attrCombos, labels);
    }


    /**
     * Neither appearance-aware overload builds a panel in this class; both return null.
     */
    protected JPanel createAttributePanelPI(AccessorDefinition accessor, NodeList itemsattr, int tab, String[][] appearance)
    {
        return null;
    }

    protected JPanel createAttributePanel(AttrItem _attrName, String[] _members, String[][] attributes)
    {
        return null;
    }

}
