/*
 * Builds Swing panels of attribute combo boxes that bind Gantt task attributes to member names of
 * a data structure. Constructors take one of two paths. The member-list path resolves member names
 * from the first accessor, then from attribute definitions or an iterator binding's definition,
 * initializes the node definition and lays out the combos. The NodeList path creates each combo
 * preselected from existing nodes and attaches a focus listener. Both paths add a main panel at
 * NORTH and can also fill the optional-properties and appearance panels, which are kept in public
 * fields for other code to place. Several fields are static, so the last panel constructed decides
 * their values for all instances.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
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

class TasksPanel extends BaseTasksPanel 
{
    /**
     * Control binding consulted when no first accessor exists. It is assigned only by the two
     * NodeList constructors, so panels from other constructors keep it null and take member names
     * from m_attrDefns.
     */
    ControlBinding cb = null;
    NodeList nodes = null;
    /**
     * Static; assigned only by the optional-and-appearance constructor, after its build, so it
     * refers to whatever array m_attrCombos held at that moment, and any later such construction
     * replaces it.
     */
    public static JComboBox[] tasksComboBox = null;
    /**
     * Static; holds the full structure name of the first accessor from whichever build or
     * createOptionalPropertiesDialog call last found one.
     */
    public static String viewDefName = null;
    /**
     * Static and overwritten by every constructor that takes a node definition;
     * initializeNodeDefn works on this shared value.
     */
    public static CubicHierTypeBinding m_nodeDefn = null;
    /** This panel's own node definition, used by createOptionalPropertiesDialog. */
    private CubicHierTypeBinding m_panelNodeDefn = null;
    
    //Optional properties
    public JPanel m_optionalPropertiesPanel = null;
    protected String[][] m_optionalProperties = null; //defines the attributes
    
    //Appearance properties
    public JPanel m_appearancePanel = null;
    protected String[][] m_appearanceProperties = null; //defines the attributes
 
    
    /**
     * Attributes-only form: builds just the main panel and leaves both node definition fields
     * untouched, so m_panelNodeDefn stays null for this instance.
     */
    public TasksPanel(String[][] attributes) {  
        super(attributes);
        _createFourComboboxPanel();
    }
    
    /**
     * Both the static and the per-panel node definition are set before the build because
     * _createFourComboboxPanelNew reads the static one. nodeDefNumber and _binding are not stored,
     * so cb stays null.
     */
    public TasksPanel(CubicHierTypeBinding _nodeDefn, String[][] attributes, String tasks, int nodeDefNumber, ControlBinding _binding,ArrayList<AccessorDefinition> accessorList, 
                      AttrItem attributeItem)  
    {
        super(attributes);
        m_nodeDefn=m_panelNodeDefn=_nodeDefn;
        _createFourComboboxPanelNew(tasks,accessorList,attributeItem);
    }
    
     //Panel with additional optional and appearance properties
    public TasksPanel(CubicHierTypeBinding _nodeDefn, String[][] attributes, String tasks,  ArrayList<AccessorDefinition> accessorList, 
                      DataMap _dataMap, AttrItem attributeItem, Object[] attrDefns, String[][] optional_tasks, String[][] appearance_tasks) 
    {
        super(attributes,_dataMap,attrDefns);
        m_nodeDefn=m_panelNodeDefn=_nodeDefn;
        _createFourComboboxPanelNew(tasks,accessorList,attributeItem, optional_tasks, appearance_tasks);         
        // Runs after the build, so the static takes the combo array current at the end of
        // _createFourComboboxPanelNew.
        tasksComboBox = m_attrCombos;         
    }
    
    /**
     * Rebuilds m_optionalPropertiesPanel, resolving member names in the same order as the build
     * path: the first accessor's structure, else m_attrDefns when cb is null, else the iterator
     * definition's members or an empty array. Unlike the build path, it writes the view definition
     * name to this panel's own node definition rather than the static one, and it does not call
     * initializeNodeDefn. An exception during lookup is swallowed, leaving m_members as far as it
     * got, possibly null.
     */
    public void createOptionalPropertiesDialog(String[][] optional_tasks,  ArrayList<AccessorDefinition> accessorList,AttrItem attributeItem)
    { 
        String[] m_members = null;
        try 
        {
            AccessorDefinition first = GanttRowsetBindPanel.getAccessorFromList(accessorList, 0);
            if(first != null) 
            {
                StructureDefinition sdef = first.getStructure();
                m_members = ADFmUtils.getMembers(sdef);
                // Sets the view definition name on this panel's node definition; it throws if
                // no constructor set it.
                m_panelNodeDefn.setViewDefName(first.getStructure().getFullName());
                // The static copy is updated together with the panel's own node definition, so
                // other panels read the latest name.
                viewDefName = first.getStructure().getFullName();
            }
            else
            {
                if(null == cb)
                {
                   m_members = ADFmUtils.getMembers(m_attrDefns);
                }
                else
                {
                    IteratorBinding iter = cb.getIteratorBinding();
                    if(null != iter)
                    {
                        StructureDefinition sd = null;
                        try
                        {
                            sd = iter.getDefinition();
                        }
                        catch(RuntimeException e)
                        {
                            // definition unavailable; members fall back below
                        }
                        if(sd != null)
                        {
                            m_members = ADFmUtils.getMembers(sd);
                        }
                        // An empty array is handed on when the iterator definition yields no
                        // members; if cb has no iterator binding at all, m_members stays null.
                        if(null == m_members)
                        {
                            m_members = new String[0];
                        }
                    }
                }
            }
        }
        catch(Exception ex) 
        {
            // ignored; the panel is built with whatever members were found
        }  
        // Sits outside the try, so the attribute item is appended even when lookup failed. The new
        // panel is only stored in the field, not added to this container, leaving its placement to
        // the caller.
        m_panelNodeDefn.appendChild(attributeItem);
        m_optionalPropertiesPanel = createAttributePanel(attributeItem, m_members,optional_tasks);
    }    
    public TasksPanel(CubicHierTypeBinding _nodeDefn, NodeList nl, String[][] attributes, int nodeDefinitionNumber, ControlBinding _binding,ArrayList<AccessorDefinition> accessorList, DataMap dataMap, 
                      AttrItem attributeItem, int nodeNumber, Object[] attrDefns) 
    {
        super(attributes, dataMap, attrDefns);  
        // Dereferences _nodeDefn before anything else, so these constructors need a non-null node
        // definition.
        _nodeDefn.dumpElementStructure();
        m_nodeDefn=m_panelNodeDefn=_nodeDefn;
        // cb must be assigned before the build so that the populate methods can fall back to the
        // iterator binding's definition when the accessor list has no first entry.
        cb = _binding;
        nodes = nl;
        _createFourComboboxPanel(nl,nodeDefinitionNumber,_binding,accessorList,attributeItem, nodeNumber);
    }
    
        //optional settings panel
    public TasksPanel(CubicHierTypeBinding _nodeDefn, NodeList nl, String[][] attributes, int nodeDefinitionNumber, ControlBinding _binding,ArrayList<AccessorDefinition> accessorList, DataMap dataMap, 
                      AttrItem attributeItem, int nodeNumber, Object[] attrDefns, String[][] optional_tasks, String[][] appearance_tasks) 
    {
        super(attributes, dataMap, attrDefns);  
        _nodeDefn.dumpElementStructure();
        m_nodeDefn=m_panelNodeDefn=_nodeDefn;
        cb = _binding;
        nodes = nl;

        _createFourComboboxPanel(nl,nodeDefinitionNumber,_binding,accessorList,attributeItem, nodeNumber, optional_tasks, appearance_tasks);          
        
        //print all the elements of the m_attr_combos 
        for (int i=0;i<m_attrCombos.length;i++)
        {
            // Each populate call replaces m_attrCombos, so at this point it holds the appearance
            // combos, the last set built.
            System.out.println( m_attrCombos[i].toString());
        }
    }    




    /**
     * Used only by the attributes-only constructor: null item and members, main panel at NORTH,
     * and neither the optional nor the appearance panel is built.
     */
    private void _createFourComboboxPanel() {
        add(createAttributePanel(null, null), BorderLayout.NORTH);        
    }
    //Builds a simple task panel
    private void _createFourComboboxPanelNew(String tasks,  ArrayList<AccessorDefinition> accessorList,AttrItem attributeItem) {
        // The first accessor's structure supplies the members when present. Otherwise, since this
        // runs from constructors that have not assigned cb, members come from m_attrDefns. The
        // view definition name goes to the static m_nodeDefn, which the calling constructor set
        // just before.
        String[] m_members = null;
        try 
        {
            AccessorDefinition first = GanttRowsetBindPanel.getAccessorFromList(accessorList, 0);
            if(first != null) 
            {
                StructureDefinition sdef = first.getStructure();
                m_members = ADFmUtils.getMembers(sdef);
                // set the node definition structure's view definition name
                m_nodeDefn.setViewDefName(first.getStructure().getFullName());
                viewDefName = first.getStructure().getFullName();
            }
            else
            {
                if(null == cb)
                {
                   m_members = ADFmUtils.getMembers(m_attrDefns);
                }
                else
                {
                    IteratorBinding iter = cb.getIteratorBinding();
                    if(null != iter)
                    {
                        StructureDefinition sd = null;
                        try
                        {
                            sd = iter.getDefinition();
                        }
                        catch(RuntimeException e)
                        {
                            // definition unavailable; members fall back below
                        }
                        if(sd != null)
                        {
                            m_members = ADFmUtils.getMembers(sd);
                        }
                        if(null == m_members)
                        {
                            m_members = new String[0];
                        }
                    }
                }
            }
        }
        catch(Exception ex) 
        {
            // ignored; the panel is built with whatever members were found
        }
        // Runs after lookup whether or not it succeeded, and before the combos are built; it works
        // on the static m_nodeDefn, which at this moment is this panel's definition.
        initializeNodeDefn(m_nodeDefn,attributeItem,tasks);
        
        add(createAttributePanel(attributeItem, m_members), BorderLayout.NORTH);
    }
      
    //Builds a simple task panel with optional properties and appearance
    private void _createFourComboboxPanelNew(String tasks,  ArrayList<AccessorDefinition> accessorList,AttrItem attributeItem, 
                                             String[][] optional_tasks, String[][] appearance_tasks) 
    {
        // Same lookup and node-definition initialization as the overload above, followed by three
        // panels built from one member list.
        String[] m_members = null;
        try 
        {
            AccessorDefinition first = GanttRowsetBindPanel.getAccessorFromList(accessorList, 0);
            if(first != null) 
            {
                StructureDefinition sdef = first.getStructure();
                m_members = ADFmUtils.getMembers(sdef);
                // set the node definition structure's view definition name
                m_nodeDefn.setViewDefName(first.getStructure().getFullName());
                viewDefName = first.getStructure().getFullName();
            }
            else 
            {
                if(null == cb)
                {
                   m_members = ADFmUtils.getMembers(m_attrDefns);
                }
                else
                {
                    IteratorBinding iter = cb.getIteratorBinding();
                    if(null != iter)
                    {
                        StructureDefinition sd = null;
                        try
                        {
                            sd = iter.getDefinition();
                        }
                        catch(RuntimeException e)
                        {
                            // definition unavailable; members fall back below
                        }
                        if(sd != null)
                        {
                            m_members = ADFmUtils.getMembers(sd);
                        }
                        if(null == m_members)
                        {
                            m_members = new String[0];
                        }
                    }
                }
            }
        }
        catch(Exception ex) 
        {
            // ignored; the panel is built with whatever members were found
        }
        initializeNodeDefn(m_nodeDefn,attributeItem,tasks);
        
        add(createAttributePanel(attributeItem, m_members), BorderLayout.NORTH);
        // The optional and appearance panels are stored in fields, not added here. Each
        // createAttributePanel call reads m_attrCombos right after its own populate step, so the
        // three calls must run one after another, as here.
        m_optionalPropertiesPanel = createAttributePanel(attributeItem, m_members,optional_tasks);        
        m_appearancePanel = createAttributePanel(attributeItem, m_members,appearance_tasks);                
    }

    /**
     * Builds the main, optional and appearance combo sets in turn. Each populate call replaces
     * m_attrCombos, so each CreateFourComboBoxPanelPI call must come directly after its own
     * populate call. All three populate calls pass 0 as the node definition number given to the
     * focus listeners.
     */
    private void _createFourComboboxPanel(NodeList nl, int num, ControlBinding _binding,ArrayList<AccessorDefinition> accessorList,AttrItem attributeItem,int nodeDefinitionNumber) {
        
        String[] m_members=null;
        AccessorDefinition first= GanttRowsetBindPanel.getAccessorFromList(accessorList, 0);
        if(first != null)
        {
            StructureDefinition sdef = first.getStructure();
            m_members = ADFmUtils.getMembers(sdef);
        }
        // The main set is driven by the _attributes table given to the constructor.
        JLabel labels[] = createLabelsAndPopulateAttributeCombosPI(first,nl,attributeItem,0);
        JPanel p = GanttRowsetBindPanel.CreateFourComboBoxPanelPI(m_attrCombos,labels);
        add(p, BorderLayout.NORTH);
        // Fixed tables: each row holds the attribute name at index 0, used to look up the current
        // selection in nl, and the label key at index 1. The six optional rows give six combos and
        // the four appearance rows give four.
        String [][] m_project_gantt_show_more = 
        {
                        {"actualStartTime","GANTT_ACTUAL_START_TIME"},
                        {"actualEndTime","GANTT_ACTUAL_END_TIME"},
                        {"percentComplete","GANTT_PERCENT_COMPLETE"},   
                        {"completedThrough","GANTT_COMPLETED_THROUGH"},  
                        {"critical","GANTT_CRITICAL"},
                        {"isContainer","GANTT_IS_CONTAINER"}  
        };
        String [][] m_project_gantt_appearance = 
        {
                        {"label","GANTT_LABEL"},  
                        {"icon1","GANTT_ICON1"},  
                        {"icon2","GANTT_ICON2"},  
                        {"icon3","GANTT_ICON3"}  
        };                    
        labels = createLabelsAndPopulateAttributeCombosPI(first,nl,attributeItem,0,m_project_gantt_show_more);
        m_optionalPropertiesPanel = GanttRowsetBindPanel.CreateFourComboBoxPanelPI(m_attrCombos,labels);      
        labels = createLabelsAndPopulateAttributeCombosPI(first,nl,attributeItem,0,m_project_gantt_appearance);
        m_appearancePanel = GanttRowsetBindPanel.CreateFourComboBoxPanelPI(m_attrCombos,labels);     
    }
    /**
     * Same as the overload above, except that the optional and appearance tables come from the
     * caller.
     */
    private void _createFourComboboxPanel(NodeList nl, int num, ControlBinding _binding,ArrayList<AccessorDefinition> accessorList,AttrItem attributeItem,
                                          int nodeDefinitionNumber, String [][] optional_tasks, String [][]appearance_tasks) {
        String[] m_members=null;
        AccessorDefinition first= GanttRowsetBindPanel.getAccessorFromList(accessorList, 0);
        if(first != null)
        {
            StructureDefinition sdef = first.getStructure();            
            m_members = ADFmUtils.getMembers(sdef);
        }
        JLabel labels[] = createLabelsAndPopulateAttributeCombosPI(first,nl,attributeItem,0);
        JPanel p = GanttRowsetBindPanel.CreateFourComboBoxPanelPI(m_attrCombos,labels);
        add(p, BorderLayout.NORTH);
        
        labels = createLabelsAndPopulateAttributeCombosPI(first,nl,attributeItem,0,optional_tasks);
        m_optionalPropertiesPanel = GanttRowsetBindPanel.CreateFourComboBoxPanelPI(m_attrCombos,labels);      
        labels = createLabelsAndPopulateAttributeCombosPI(first,nl,attributeItem,0,appearance_tasks);
        m_appearancePanel = GanttRowsetBindPanel.CreateFourComboBoxPanelPI(m_attrCombos,labels);     
    }

    /**
     * Allocates one combo and one label per row of _attributes, replacing m_attrCombos outright.
     * Members come from the accessor's structure, falling back to m_attrDefns when that yields
     * none. With no accessor, they come from m_attrDefns if cb is null, else from the iterator
     * definition or an empty array; they stay null when cb has no iterator binding.
     */
    protected JLabel[] createLabelsAndPopulateAttributeCombosPI(AccessorDefinition accessor,NodeList nl,AttrItem _attrName, int nodeDefinitionNumber ){
        m_attrCombos = new GanttAttributeCombo[_attributes.length];
        JLabel labels[]=new JLabel[_attributes.length];
        
        String[] m_members=null;
        if(accessor != null)
        {
            //the following produces a string list of members
            StructureDefinition sdef = accessor.getStructure();
            m_members = ADFmUtils.getMembers(sdef);
            if(null == m_members)
            {
                m_members = ADFmUtils.getMembers(m_attrDefns);
            }
        }
        else
        {
            if(null == cb)
            {
               m_members = ADFmUtils.getMembers(m_attrDefns);
            }
            else
            {
                IteratorBinding iter = cb.getIteratorBinding();
                if(null != iter)
                {
                    StructureDefinition sd = null;
                    try
                    {
                        sd = iter.getDefinition();
                    }
                    catch(RuntimeException e)
                    {
                        // definition unavailable; members fall back below
                    }
                    
                    if(sd != null)
                    {
                        m_members = ADFmUtils.getMembers(sd);
                    }
                    if(null == m_members)
                    {
                        m_members = new String[0];
                    }
                }
            }
        }
        for (int i = 0; i < _attributes.length; i++) 
        { 
            String selected;
            // nl must be non-null. When it is empty, every combo gets a null selection; otherwise
            // getSelected looks up the row's attribute name, so the row {"label","GANTT_LABEL"} is
            // preselected from what nl holds for label.
            if(nl.getLength()>0)
            {
                selected = getSelected(_attributes[i][0],nl);            
               m_attrCombos[i] = GanttRowsetBindPanel._createAttr(_attrName,_attributes[i][0],m_members,selected);
            }
            else
            {
                m_attrCombos[i] = GanttRowsetBindPanel._createAttr(_attrName,_attributes[i][0],m_members,(Object[])null);
            }
            labels[i]= GuiUtils.createLabelFor(_attributes[i][1],
                                                m_attrCombos[i]);
            
            if(true == GanttRowsetBindPanel.m_isPropertyDrawer)
            {
                labels[i].setDisplayedMnemonicIndex(-1);//no mnemonic underline for the combo box labels in the property drawer
            }
            // Each listener receives the array being filled, so all combos of one set share it. A
            // later reassignment of m_attrCombos does not change what these listeners hold.
            m_attrCombos[i].addFocusListener(new AttributeFocusListener(m_attrCombos,m_dataMap,nodeDefinitionNumber,this));          
            // m_attrCombosAll grows across sets: a NodeList build with a main table of n rows plus
            // the fixed tables adds n + 6 + 4 combos.
            m_attrCombosAll.add( m_attrCombos[i]);  
        }
        return labels;
    }
    
    /**
     * Same as the overload above, but driven by the given table instead of _attributes; the
     * optional and appearance sets are built through it.
     */
    protected JLabel[] createLabelsAndPopulateAttributeCombosPI(AccessorDefinition accessor,NodeList nl,AttrItem _attrName, int nodeDefinitionNumber, String [][] attributes){
        m_attrCombos = new GanttAttributeCombo[attributes.length];
        JLabel labels[]=new JLabel[attributes.length];
        
        String[] m_members=null;
        if(accessor != null)
        {
            //the following produces a string list of members
            StructureDefinition sdef = accessor.getStructure();
            m_members = ADFmUtils.getMembers(sdef);
            if(null == m_members)
            {
                m_members = ADFmUtils.getMembers(m_attrDefns);
            }
        }
        else
        {
            if(null == cb)
            {
               m_members = ADFmUtils.getMembers(m_attrDefns);
            }
            else
            {
                IteratorBinding iter = cb.getIteratorBinding();
                if(null != iter)
                {
                    StructureDefinition sd = null;
                    try
                    {
                        sd = iter.getDefinition();
                    }
                    catch(RuntimeException e)
                    {
                        // definition unavailable; members fall back below
                    }
                    
                    if(sd != null)
                    {
                        m_members = ADFmUtils.getMembers(sd);
                    }
                    if(null == m_members)
                    {
                        m_members = new String[0];
                    }
                }
            }
        }
        for (int i = 0; i < attributes.length; i++) 
        { 
            String selected;
            if(nl.getLength()>0)
            {
                selected = getSelected(attributes[i][0],nl);
               m_attrCombos[i] = GanttRowsetBindPanel._createAttr(_attrName,attributes[i][0],m_members,selected);
            }
            else
            {
                m_attrCombos[i] = GanttRowsetBindPanel._createAttr(_attrName,attributes[i][0],m_members,(Object[])null);
            }
            labels[i]= GuiUtils.createLabelFor(attributes[i][1],
                                                m_attrCombos[i]);
            
            if(true == GanttRowsetBindPanel.m_isPropertyDrawer)
            {
                labels[i].setDisplayedMnemonicIndex(-1);//no mnemonic underline for the combo box labels in the property drawer
            }
            m_attrCombos[i].addFocusListener(new AttributeFocusListener(m_attrCombos,m_dataMap,nodeDefinitionNumber,this));          
            m_attrCombosAll.add( m_attrCombos[i]);  
        }
        return labels;
    }    
    
    /**
     * Unlike the sub-task panel's override, this version does not add combos to m_attrCombosAll.
     * It uses the even layout outside the property drawer and the four-combo layout inside it.
     */
    protected JPanel createAttributePanel(AttrItem _attrName, String[] _members){
        JLabel[] labels = createLabelsAndPopulateAttributeCombos(_attrName, _members);
        
        // This is not the prop drawer: lay the combo boxes out in an even panel.
        if (false == GanttRowsetBindPanel.m_isPropertyDrawer)
        {
            return GanttRowsetBindPanel.CreateEvenComboBoxPanel(m_attrCombos, labels);
        }
        else
        {
            return GanttRowsetBindPanel.CreateFourComboBoxPanelPI(m_attrCombos, labels); 
        }
    }
    
    /**
     * Table-driven variant used for the optional and appearance panels, with the same layout
     * choice.
     */
    protected JPanel createAttributePanel(AttrItem _attrName, String[] _members,String[][] attributes){
        JLabel[] labels = createLabelsAndPopulateAttributeCombos(_attrName, _members, attributes);
        
        // This is not the prop drawer: lay the combo boxes out in an even panel.
        if (false == GanttRowsetBindPanel.m_isPropertyDrawer)
        {
            return GanttRowsetBindPanel.CreateEvenComboBoxPanel(m_attrCombos, labels);
        }
        else 
        {
            return GanttRowsetBindPanel.CreateFourComboBoxPanelPI(m_attrCombos, labels); 
        }
    }    
    
}
