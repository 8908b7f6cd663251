/*
 * Abstract Swing panel that builds index-aligned pairs of labels and attribute combo boxes for
 * Gantt task bindings. The pairs come from a table of {attribute type, label text} rows. Each
 * populate method creates one combo per row through GanttRowsetBindPanel._createAttr and labels it
 * with GuiUtils.createLabelFor. The PI variants work out the combo members from an accessor's
 * structure, preselect values read from a DOM NodeList, attach a focus listener, and add every
 * combo to a running list. Subclasses supply createAttributePanel, which presumably lays out the
 * returned labels together with m_attrCombos.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdt.model.dvt.objects.AttrItem;
import oracle.adfdt.model.dvt.objects.CubicHierTypeBinding;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.GanttAccessorCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.GanttAttributeCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

abstract class BaseTasksPanel extends JPanel {
    protected DataMap m_dataMap = null;
    /**
     * Replaced by every populate call, so it holds only the combos from the most recent call.
     */
    protected GanttAttributeCombo m_attrCombos[] = null;
    /**
     * Appended to by each PI call and never cleared here, so two PI calls leave the combos of both
     * sets in this list.
     */
    protected ArrayList<GanttAttributeCombo> m_attrCombosAll = new ArrayList<GanttAttributeCombo>();
    /**
     * Each row is {attribute type, label text}: index 0 names the bound attribute and index 1 is
     * the label shown.
     */
    protected String _attributes[][] = null;
    protected AttrItem m_attrName = null;
    protected Object m_attrDefns[] = null;

    /**
     * With this constructor, m_dataMap and m_attrDefns stay null.
     */
    public BaseTasksPanel(String[][] attributes) {
        super();
        _attributes = attributes;
        setLayout(new BorderLayout());
    }

    /**
     * m_dataMap must be set before initializeNodeDefn is used, and m_attrDefns is passed to every
     * combo created without PI or used as the member fallback.
     */
    public BaseTasksPanel(String[][] attributes, DataMap dataMap, Object[] attrDefns) {
        this(attributes);
        m_dataMap = dataMap;
        m_attrDefns = attrDefns;
    }

    /**
     * Marks the node definition with its task type, hangs it under the data map, then hangs the
     * attribute item under it. This requires m_dataMap to be non-null.
     */
    protected void initializeNodeDefn(CubicHierTypeBinding nodeDefn, AttrItem attrName, String task) {
        nodeDefn.setAttribute("type", task);
        m_dataMap.appendChild(nodeDefn);
        nodeDefn.appendChild(attrName);
    }

    /**
     * The parameter m_attrName shadows the field of the same name. When ads is null, the combo is
     * built with a null names array rather than an empty one.
     */
    protected GanttAccessorCombo _createAccessorCombo(ArrayList<AccessorDefinition> ads, AttrItem m_attrName,
                                                      String attributeText) {
        String _adNames[] = null;
        if (ads != null) {
            _adNames = new String[ads.size()];
            for (int i = 0; i < _adNames.length; i++) {
                _adNames[i] = ads.get(i).getName();
            }
        }
        GanttAccessorCombo ac = new GanttAccessorCombo(_adNames);
        ac.setItemCont(m_attrName);
        ac.setAttribute(attributeText);
        return ac;
    }

    /**
     * Like the three-argument form, but it preselects a value. It also sets the combo's item to a
     * default item created from the child of m_accessorName whose "type" attribute equals
     * attributeText.
     */
    protected GanttAccessorCombo _createAccessorCombo(ArrayList<AccessorDefinition> ads, AttrItem m_accessorName,
                                                      String attributeText, String selected) {
        String _adNames[] = null;
        if (ads != null) {
            _adNames = new String[ads.size()];
            for (int i = 0; i < _adNames.length; i++) {
                _adNames[i] = ads.get(i).getName();
            }
        }
        GanttAccessorCombo ac = new GanttAccessorCombo(_adNames, selected);
        ac.setItemCont(m_accessorName);
        ac.setAttribute(attributeText);
        ac.setItem(m_accessorName.createDefaultItem(m_accessorName.findChildWithAttribute("type", attributeText)));
        return ac;
    }

    protected abstract JPanel createAttributePanel(AttrItem attrName, String[] members);

    protected abstract JPanel createAttributePanel(AttrItem attrName, String[] members, String[][] attributes);

    /**
     * Builds one combo and one label per _attributes row. For example, three rows yield three
     * labels and a three-element m_attrCombos, with label i naming combo i.
     */
    protected JLabel[] createLabelsAndPopulateAttributeCombos(AttrItem _attrName, String[] _members) {
        m_attrCombos = new GanttAttributeCombo[_attributes.length];
        JLabel[] labels = new JLabel[_attributes.length];
        for (int i = 0; i < _attributes.length; i++) {
            m_attrCombos[i] = GanttRowsetBindPanel._createAttr(_attrName, _attributes[i][0], _members, m_attrDefns);
            labels[i] = GuiUtils.createLabelFor(_attributes[i][1], m_attrCombos[i]);
        }
        return labels;
    }

    /**
     * Same as the form above, but uses the given table in place of _attributes.
     */
    protected JLabel[] createLabelsAndPopulateAttributeCombos(AttrItem _attrName, String[] _members, String attributes[][]) {
        m_attrCombos = new GanttAttributeCombo[attributes.length];
        JLabel[] labels = new JLabel[attributes.length];
        for (int i = 0; i < attributes.length; i++) {
            m_attrCombos[i] = GanttRowsetBindPanel._createAttr(_attrName, attributes[i][0], _members, m_attrDefns);
            labels[i] = GuiUtils.createLabelFor(attributes[i][1], m_attrCombos[i]);
        }
        return labels;
    }

    /*
     * Method: to populate the combos and label creation
     * @param accessor:- accessordefinition
     * @param nl to get the selected attribute value
     * @param _attrName accessor name for combo
     * @param tab :- identifier
     */
    protected JLabel[] createLabelsAndPopulateAttributeCombosPI(AccessorDefinition accessor, NodeList nl,
                                                                AttrItem _attrName, int tab) {
        m_attrCombos = new GanttAttributeCombo[_attributes.length];
        JLabel[] labels = new JLabel[_attributes.length];
        String[] m_members = null;
        // Members come from the accessor's structure first and from m_attrDefns only when that
        // gives null. With a null accessor, the members stay null.
        if (accessor != null) {
            StructureDefinition sdef = accessor.getStructure();
            m_members = ADFmUtils.getMembers(sdef);
            if (null == m_members) {
                m_members = ADFmUtils.getMembers(m_attrDefns);
            }
        }
        for (int i = 0; i < _attributes.length; i++) {
            // nl must be non-null. An empty list means no value is preselected for any combo.
            if (nl.getLength() > 0) {
                // Null when no node in nl has a "type" equal to this row's attribute.
                String selected = getSelected(_attributes[i][0], nl);
                m_attrCombos[i] = GanttRowsetBindPanel._createAttr(_attrName, _attributes[i][0], m_members, selected);
            } else {
                m_attrCombos[i] =
                        GanttRowsetBindPanel._createAttr(_attrName, _attributes[i][0], m_members, (Object[])null);

            }
            labels[i] = GuiUtils.createLabelFor(_attributes[i][1], m_attrCombos[i]);
            // In property-drawer mode, the mnemonic underline is removed from each label.
            if (true == GanttRowsetBindPanel.m_isPropertyDrawer) {
                labels[i].setDisplayedMnemonicIndex(-1);
            }
            //attach focuslistener to the attribute combo box
            m_attrCombos[i].addFocusListener(new AttributeFocusListener(m_attrCombos, m_dataMap, tab, this));
            //Add Attribute combo into an collection
            m_attrCombosAll.add(m_attrCombos[i]);
        }
        return labels;
    }

    /*
     * Method: to populate the combos and label creation
     * @param accessor:- accessordefinition
     * @param nl to get the selected attribute value
     * @param _attrName accessor name for combo
     * @param tab :- identifier
     * @param attributes:- attribute type and label pairs
     */
    protected JLabel[] createLabelsAndPopulateAttributeCombosPI(AccessorDefinition accessor, NodeList nl,
                                                                AttrItem _attrName, int tab, String attributes[][]) {
        // Same as the PI form above, but iterates the given table in place of _attributes.
        m_attrCombos = new GanttAttributeCombo[attributes.length];
        JLabel[] labels = new JLabel[attributes.length];
        String[] m_members = null;
        if (accessor != null) {
            StructureDefinition sdef = accessor.getStructure();
            m_members = ADFmUtils.getMembers(sdef);
            if (null == m_members) {
                m_members = ADFmUtils.getMembers(m_attrDefns);
            }
        }
        for (int i = 0; i < attributes.length; i++) {
            // The same preselection rule applies here: an empty nl leaves every combo without a
            // chosen value.
            if (nl.getLength() > 0) {
                String selected = getSelected(attributes[i][0], nl);
                m_attrCombos[i] = GanttRowsetBindPanel._createAttr(_attrName, attributes[i][0], m_members, selected);
            } else {
                m_attrCombos[i] =
                        GanttRowsetBindPanel._createAttr(_attrName, attributes[i][0], m_members, (Object[])null);

            }
            labels[i] = GuiUtils.createLabelFor(attributes[i][1], m_attrCombos[i]);
            if (true == GanttRowsetBindPanel.m_isPropertyDrawer) {
                labels[i].setDisplayedMnemonicIndex(-1);
            }
            //attach focuslistener to the attribute combo box
            m_attrCombos[i].addFocusListener(new AttributeFocusListener(m_attrCombos, m_dataMap, tab, this));
            //Add Attribute combo into an collection
            m_attrCombosAll.add(m_attrCombos[i]);
        }
        return labels;
    }

    /*
     *Method to get selecetd attributes attribute value
     *@param attribute:to which we want to get selected value
     *@param nl :- Nodelist of the binding panel attributes
     */
    public String getSelected(String attribute, NodeList nl) {
        // Linear scan that returns the "Value" of the first node whose "type" matches. Each
        // non-null node is expected to carry both attributes. For example, given nodes
        // {type=startTime, Value=Start} and {type=endTime, Value=End}, asking for "endTime"
        // returns "End".
        for (int i = 0; i < nl.getLength(); i++) {
            Node n = nl.item(i);
            if (n != null) {
                NamedNodeMap itemAttributes = n.getAttributes();
                Node itemType = itemAttributes.getNamedItem("type");
                Node itemValue = itemAttributes.getNamedItem("Value");
                if (attribute.equals(itemType.getNodeValue())) {
                    return itemValue.getNodeValue();
                }
            }
        }
        // No node matched, or the list was empty.
        return null;
    }

    //getter method to get the combo collection
    public ArrayList<GanttAttributeCombo> getAttrCombosAll() {
        // Returns the live list rather than a copy, so callers see later additions.
        return m_attrCombosAll;
    }
}
