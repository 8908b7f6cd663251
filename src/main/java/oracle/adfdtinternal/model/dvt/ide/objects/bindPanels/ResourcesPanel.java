/*
 * Builds a Swing panel of labelled attribute combo boxes for picking resource attributes, one row
 * per entry of the attributes table passed to the constructors. Each constructor finds the member
 * names for the combos in the same order: the structure of the first accessor in the list, else
 * the stored attribute definitions when no control binding is set, else the binding's iterator
 * definition. The node definition, the view definition name and the combo array are kept in static
 * fields, so every instance shares them and the most recently built panel overwrites them.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdt.model.dvt.objects.AttrItem;
import oracle.adfdt.model.dvt.objects.CubicHierTypeBinding;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.GanttAttributeCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.NodeList;

class ResourcesPanel extends BaseTasksPanel
{
    /**
     * Control binding used as the last source of member names; only the third constructor sets it,
     * so the other constructors always take the attribute-definition fallback when there is no
     * accessor.
     */
    ControlBinding cb = null;
    NodeList nodes = null;
    /**
     * Static, so it holds the combos of whichever panel last ran the second constructor, and it
     * stays null until one does.
     */
    public static JComboBox[] tasksComboBox = null;
    public static String viewDefName = null;
    /**
     * Static node definition that each accessor-based constructor replaces before building its
     * combos.
     */
    public static CubicHierTypeBinding m_nodeDefn = null;
    
    public ResourcesPanel(String[][] attributes) 
    {
        super(attributes); 
        _createFourComboboxPanel();
    }
    
    public ResourcesPanel(CubicHierTypeBinding _nodeDefn, String[][] attributes, String task, ArrayList<AccessorDefinition> test, DataMap _dataMap , AttrItem _attrName,
                          Object[] attrDefns) 
    {
        super(attributes,_dataMap,attrDefns); 
        m_nodeDefn = _nodeDefn;
        _createFourComboboxPanelNew(task,test,_attrName);
        // Published only after the combos exist, because the helper above creates a new
        // m_attrCombos array.
        tasksComboBox = m_attrCombos;
    }

    
    public ResourcesPanel(CubicHierTypeBinding _nodeDefn, NodeList nl, String[][] attributes, String task, int num, ControlBinding _binding, ArrayList<AccessorDefinition> test, DataMap _dataMap , AttrItem _attrName, int k, Object[] attrDefns) 
    {
        super(attributes,_dataMap,attrDefns); 
        m_nodeDefn = _nodeDefn;
        cb = _binding;
        nodes = nl;
        _createFourComboboxPanel(nl, task, num, _binding, test,_attrName,k);
    }
    
    private void _createFourComboboxPanel()
    {
        add(createAttributePanel(null, null), BorderLayout.CENTER);                    
    }
    
    private void _createFourComboboxPanelNew(String task, ArrayList<AccessorDefinition> test, AttrItem _attrName)
    {
        String[] m_members = null;        
        // Any exception while finding members is swallowed, so the panel is still built with
        // whatever m_members held when the failure happened, possibly null.
        try
        {
            AccessorDefinition first = GanttRowsetBindPanel.getAccessorFromList(test,0);
            if (first != null)
            {
                StructureDefinition sdef = first.getStructure();
                m_members = ADFmUtils.getMembers(sdef);
                // Records the full name of the accessor's structure on the node definition, and
                // below in the static field, so other code can read which view definition backs
                // the combos.
                m_nodeDefn.setViewDefName(((StructureDefinition)first.getStructure()).getFullName());
                viewDefName = ((StructureDefinition)first.getStructure()).getFullName();
            }
            else if (null == cb)
            {
                m_members = ADFmUtils.getMembers(m_attrDefns);
            }
            else
            {
                IteratorBinding iter = (IteratorBinding) cb.getIteratorBinding();                
                if (null != iter)
                {
                    StructureDefinition sd = null;
                    try
                    {
                        // A runtime failure while reading the iterator definition leaves sd null,
                        // and the empty array below then stands in for the members.
                        sd = iter.getDefinition();
                    }
                    catch (RuntimeException e)
                    {
                    }
                    if (sd != null)
                        m_members = ADFmUtils.getMembers(sd);
                    if (null == m_members)
                        m_members = new String[] {};
                }
            }
        }
        catch (Exception ex)
        {
        }
        // Runs even when the member lookup failed, so the node definition is always initialised
        // for this task before the combos are created.
        initializeNodeDefn(m_nodeDefn, _attrName,task);
        add(createAttributePanel(_attrName,m_members), BorderLayout.CENTER);                                       
    }
    
    private void _createFourComboboxPanel(NodeList nl, String task, int num
                                          , ControlBinding _binding, ArrayList<AccessorDefinition> test, AttrItem _attrName,int k)
    {
      String[] m_members = null;      
      AccessorDefinition first = GanttRowsetBindPanel.getAccessorFromList(test,0);
      
      if (first != null)
      {
          StructureDefinition sdef = first.getStructure();
          m_members = ADFmUtils.getMembers(sdef);
      }
      else if (null == cb)
      {
          m_members = ADFmUtils.getMembers(m_attrDefns);
      }
      else
      {
          IteratorBinding iter = (IteratorBinding) cb.getIteratorBinding();                
          if (null != iter)
          {
              StructureDefinition sd = null;
              try
              {
                  sd = iter.getDefinition();
              }
              catch (RuntimeException e)
              {
              }
              if (sd != null)
                  m_members = ADFmUtils.getMembers(sd);
              if (null == m_members)
                  m_members = new String[] {};
          }
      }            
      // The label helper works out the members again from the same accessor and binding, and it
      // fills m_attrCombos, which the next line reads.
      JLabel[] labels = createLabelsAndPopulateAttributeCombosPI(first, nl,_attrName, 0);                                                             
      add(GanttRowsetBindPanel.CreateEvenComboBoxPanel(m_attrCombos, labels), BorderLayout.CENTER);      
    }
    
  // In-Place implementation
    @Override
    protected JLabel[] createLabelsAndPopulateAttributeCombosPI(AccessorDefinition accessor,
                                  NodeList nl,AttrItem _attrName, int tab)
    {
        // Fresh arrays sized to the attribute table, for example two rows give two combos and two
        // labels, index-aligned with _attributes.
        m_attrCombos = new GanttAttributeCombo[_attributes.length];       
        JLabel[] labels = new JLabel[_attributes.length];        
        String[] m_members = null;
        
        // populate all the comboboxes with the attributes from the iterator definition
        if (accessor != null)
        {
            StructureDefinition sdef = accessor.getStructure();
            // Falls back to the attribute definitions when the accessor's structure yields no
            // members.
            m_members = ADFmUtils.getMembers(sdef);
            if (null == m_members)
            {
                m_members = ADFmUtils.getMembers(m_attrDefns);
            }            
        }
        else if (null == cb)
        {
            m_members = ADFmUtils.getMembers(m_attrDefns);
        }
        else
        {
            IteratorBinding iter = (IteratorBinding) cb.getIteratorBinding();                
            if (null != iter)
            {
                StructureDefinition sd = null;
                try
                {
                    sd = iter.getDefinition();
                }
                catch (RuntimeException e)
                {
                }
                if (sd != null)
                    m_members = ADFmUtils.getMembers(sd);
                if (null == m_members)
                    m_members = new String[] {};
            }
        }     
                
        for (int i = 0; i < _attributes.length; i++)
        {
            // Looks through the list to determine if there is a value 
            if (nl.getLength() > 0)
            {                
                String selected = getSelected(_attributes[i][0], nl);
                m_attrCombos[i] = GanttRowsetBindPanel._createAttr(_attrName,_attributes[i][0], m_members, 
                                                       selected);                         
            }
            else 
                m_attrCombos[i] = GanttRowsetBindPanel._createAttr(_attrName,_attributes[i][0], m_members, 
                                                       (Object[])null);

            // Column 1 of the attribute row supplies the label text, bound to its combo.
            labels[i] = GuiUtils.createLabelFor(_attributes[i][1], m_attrCombos[i]);
            
            // In the property drawer the labels get no mnemonic
            if (true == GanttRowsetBindPanel.m_isPropertyDrawer)
            { 
                // Index -1 clears the displayed mnemonic so no shortcut letter is underlined.
                labels[i].setDisplayedMnemonicIndex(-1);
            }
            // Each listener gets the whole combo array plus the data map and tab index, so a focus
            // change can be related to every combo on the panel.
            m_attrCombos[i].addFocusListener(new AttributeFocusListener(m_attrCombos,m_dataMap,tab));
        }                        
        return labels;
    }
  
    @Override
    protected JPanel createAttributePanel(AttrItem _attrName, String[] _members) 
    {
        // The base class fills m_attrCombos while making the labels, so this call must come before
        // the panel is laid out.
        JLabel[] labels = createLabelsAndPopulateAttributeCombos(_attrName, _members);
        JPanel panel = GanttRowsetBindPanel.CreateEvenComboBoxPanel(m_attrCombos, labels);
        return panel;

    }
    
    private JPanel CreateComboBoxPanel(GanttAttributeCombo[] m_attrCombos,
                                              JLabel[] labels) 
    {
        // Lays out only the first label and combo in a single leading-aligned row and ignores any
        // later entries.
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        panel.add(labels[0]);
        panel.add(m_attrCombos[0]);
        return panel;
    }  
  
    @Override
    protected JPanel createAttributePanel(AttrItem _attrName, String[] _members, String[][] attributes)
    {
        return null;
    }
}
