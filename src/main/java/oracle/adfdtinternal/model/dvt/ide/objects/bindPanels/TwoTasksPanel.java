/*
 * Builds a Swing bind panel for a Gantt task row with an accessor section and a single labeled
 * attribute combo, optionally with a separate appearance panel. Each constructor passes its
 * binding data to BaseTasksPanelWithAccessors and then calls a _createSubTasksPanel variant, and
 * the variants that take an appearance array also fill m_appearancePanel. The panel builders share
 * the inherited fields attributesComboBoxPanel, m_appearancePanel, m_attrCombos and
 * m_attrCombosAll, assigning the first two and reading the combos that the label-populating calls
 * prepare.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdt.model.dvt.objects.AttrItem;
import oracle.adfdt.model.dvt.objects.CubicHierTypeBinding;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.binding.meta.AccessorDefinition;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class TwoTasksPanel extends BaseTasksPanelWithAccessors
{
    public TwoTasksPanel(String labelText, String attributeText, String[][] m_attributes_subtask)
    {
        super(m_attributes_subtask);
        _createSubTasksPanel(labelText, attributeText);
    }
    /**
     * Same as the simplest constructor, but also builds an appearance panel from the given
     * attribute array.
     */
    public TwoTasksPanel(String labelText, String attributeText, String[][] m_attributes_subtask, String[][] appearance)
    {
        super(m_attributes_subtask);
        _createSubTasksPanel(labelText, attributeText, appearance);
    }

    public TwoTasksPanel(String labelText, String attributeText, ArrayList<AccessorDefinition> ads, 
        AttrItem accessorName, CubicHierTypeBinding _nodeDefn, String[][] m_attributes_subtask,
        DataMap _dataMap, AttrItem attrName, String task, 
        int accessorNodeDefinitionNumber, boolean isProjectGantt, Object[] attrDefns) 
    {
        super(m_attributes_subtask, _dataMap, _nodeDefn, attrName, ads, accessorName,
            accessorNodeDefinitionNumber, isProjectGantt, attrDefns);
        // These accessor-aware constructors always pass panel number 1 to the inherited builder
        // along with the task.
        _createSubTasksPanel(labelText, attributeText, task, 1);
    }

    public TwoTasksPanel(String labelText, String attributeText, ArrayList<AccessorDefinition> ads, 
        AttrItem accessorName, CubicHierTypeBinding _nodeDefn, String[][] m_attributes_subtask,
        DataMap _dataMap, AttrItem attrName, String task, 
        int accessorNodeDefinitionNumber, boolean isProjectGantt, Object[] attrDefns, String[][] appearance) 
    {
        super(m_attributes_subtask, _dataMap, _nodeDefn, attrName, ads, accessorName,
            accessorNodeDefinitionNumber, isProjectGantt, attrDefns);
        _createSubTasksPanel(labelText, attributeText, task, 1, appearance);
    }

    /**
     * Builds from DOM nodes describing the accessors and node definition, with the caller
     * supplying the panel number.
     */
    public TwoTasksPanel(Node accessors, Node nodeDefinition, String accessorLabel, 
        String itemTypeValue, ArrayList<AccessorDefinition> ads, AttrItem accessorName, 
        CubicHierTypeBinding _nodeDefn, String[][] m_attributes_subtask, DataMap _dataMap, 
        AttrItem attrName, int panelNumber, int accessorNodeDefinitionNumber,
        boolean isProjectGantt, Object[] attrDefns) 
    {
        super(m_attributes_subtask, _dataMap, _nodeDefn, attrName, ads, accessorName,
            accessorNodeDefinitionNumber, isProjectGantt, attrDefns);
        _createSubTasksPanel(accessors, nodeDefinition, accessorLabel, itemTypeValue, panelNumber);
    }

    public TwoTasksPanel(Node accessors, Node nodeDefinition, String accessorLabel, 
        String itemTypeValue, ArrayList<AccessorDefinition> ads, AttrItem accessorName, 
        CubicHierTypeBinding _nodeDefn, String[][] m_attributes_subtask, DataMap _dataMap, 
        AttrItem attrName, int panelNumber, int accessorNodeDefinitionNumber,
        boolean isProjectGantt, Object[] attrDefns, String[][] appearance) 
    {
        super(m_attributes_subtask, _dataMap, _nodeDefn, attrName, ads, accessorName,
            accessorNodeDefinitionNumber, isProjectGantt, attrDefns);
        _createSubTasksPanel(accessors, nodeDefinition, accessorLabel, itemTypeValue, panelNumber, appearance);
    }

    private void _createSubTasksPanel(String labelText, String attributeText) 
    {
        createAccessorPanel(attributeText, labelText);
        attributesComboBoxPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        attributesComboBoxPanel = createAttributePanel(m_attrName, null);
        add(attributesComboBoxPanel, BorderLayout.CENTER);
        GuiUtils.setEnabled(attributesComboBoxPanel, false);
    }

    private void _createSubTasksPanel(String labelText, String attributeText, String[][] appearance) 
    {
        createAccessorPanel(attributeText, labelText);
        attributesComboBoxPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        attributesComboBoxPanel = createAttributePanel(m_attrName, null);
        add(attributesComboBoxPanel, BorderLayout.CENTER);
        GuiUtils.setEnabled(attributesComboBoxPanel, false);
        // The appearance panel is stored in m_appearancePanel but not added to this panel here, so
        // placing it is left to other code.
        m_appearancePanel = createAttributePanel(m_attrName, null, appearance);

    }

    /**
     * Only the first label and first combo are placed in a left-aligned flow, and the method
     * assigns attributesComboBoxPanel itself besides returning it.
     */
    protected JPanel createAttributePanel(AttrItem _attrName, 
        String[] _members)
    {
        JLabel labels[] = createLabelsAndPopulateAttributeCombos(_attrName, _members);

        attributesComboBoxPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        attributesComboBoxPanel.add(labels[0]);
        // A fixed preferred size of 150 by 20 pixels keeps the combo from sizing itself to its
        // longest entry under FlowLayout.
        m_attrCombos[0].setPreferredSize(new Dimension(150,20));
        attributesComboBoxPanel.add(m_attrCombos[0]);

        // Every combo in m_attrCombos is added to m_attrCombosAll, including any that are not
        // placed on the panel.
        for (int i = 0; i < m_attrCombos.length; i++)
            m_attrCombosAll.add(m_attrCombos[i]);

        return attributesComboBoxPanel;
    }

    /**
     * Unlike createAttributePanel, this XML-driven variant places the combo without adding it to
     * m_attrCombosAll.
     */
    protected JPanel createAttributePanelPI(AccessorDefinition accessor, 
        NodeList itemsattrs, int tab)
    {
        JLabel labels[] = createLabelsAndPopulateAttributeCombosPI(accessor, itemsattrs, m_attrName, tab);

        attributesComboBoxPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        attributesComboBoxPanel.add(labels[0]);
        m_attrCombos[0].setPreferredSize(new Dimension(150,20));
        attributesComboBoxPanel.add(m_attrCombos[0]);

        return attributesComboBoxPanel;
    }

    /**
     * Builds the appearance variant from the node list and stores it in m_appearancePanel instead
     * of attributesComboBoxPanel, reading m_attrCombos[0] as left by the label call.
     */
    protected JPanel createAttributePanelPI(AccessorDefinition accessor, 
        NodeList itemsattrs, int tab, String[][] appearance)
    {
        JLabel labels[] = createLabelsAndPopulateAttributeCombosPI(accessor, itemsattrs, m_attrName, tab, appearance);

        m_appearancePanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        m_appearancePanel.add(labels[0]);
        m_attrCombos[0].setPreferredSize(new Dimension(150,20));
        m_appearancePanel.add(m_attrCombos[0]);

        return m_appearancePanel;
    }
    
    /**
     * Appearance counterpart of createAttributePanel: it populates the combos from the extra
     * attribute array, replaces m_appearancePanel and registers the combos in m_attrCombosAll.
     */
    protected JPanel createAttributePanel(AttrItem _attrName, 
        String[] _members, String[][] attributes)
    {
        JLabel labels[] = createLabelsAndPopulateAttributeCombos(_attrName, _members, attributes);

        m_appearancePanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        m_appearancePanel.add(labels[0]);
        m_attrCombos[0].setPreferredSize(new Dimension(150,20));
        m_appearancePanel.add(m_attrCombos[0]);

        for (int i = 0; i < m_attrCombos.length; i++)
            m_attrCombosAll.add(m_attrCombos[i]);

        return m_appearancePanel;
    }

}
