/*
 * Builds the tabbed binding editor for a project Gantt chart, with one tab for each task kind
 * (tasks, subtasks, dependent, split and recurring) and an appearance tab taken from the tasks
 * panel. The single-argument _initTabbedPane sets up a new binding, creating a default data map
 * and default node definitions whenever a control binding exists. The two-argument variant reads
 * up to five nodeDefinition elements from an existing data map, makes defaults for any missing
 * ones, and falls back to the first variant when no data map can be found. Both variants put a
 * show-more button under the tasks panel, and actionPerformed toggles the tasks panel's optional
 * properties in and out, tracked by moreShown.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.util.Map;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import oracle.adfdt.model.dvt.objects.AttrItem;
import oracle.adfdt.model.dvt.objects.CubicHierTypeBinding;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.share.nls.StringUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProjectGanttBindPanel extends GanttRowsetBindPanel implements ActionListener{

    /**
     * Key strings passed as the first constructor argument of the subtasks, split, dependent and
     * recurring child panels in both _initTabbedPane variants.
     */
    public static String subtasksAccessor = "GANTT_SUBTASKS_ACCESSOR";
    public static String splittasksAccessor = "GANTT_SPLITTASKS_ACCESSOR";
    public static String dependenttasksAccessor = "GANTT_DEPENDENTTASKS_ACCESSOR";
    public static String recurringtasksAccessor = "GANTT_RECURRINGTASKS_ACCESSOR";

    /**
     * Rebuilt by each _initTabbedPane call. actionPerformed and getAppearancePanel read its
     * optional-properties and appearance panels, so it stays null until one of those calls has
     * run.
     */
    private TasksPanel             m_tasksPanel = null;
    /**
     * Holds the show-more button at grid cell (0,0); actionPerformed adds or removes the
     * optional-properties panel at row 1 of this same panel.
     */
    JPanel m_showMorePanel = null;
    JButton  m_showMoreButton = null;
    /**
     * False while the optional properties are hidden. Each click in actionPerformed flips it, and
     * it decides whether the next click adds or removes the panel.
     */
    boolean moreShown = false;
    /**
     * Copied from the static property-drawer flag only at the start of the two-argument
     * _initTabbedPane; actionPerformed uses it to paint the expanded area white.
     */
    boolean isPI = false;
    
    /**
     * All state setup is left to the superclass; the tabs are built later by one of the
     * _initTabbedPane methods.
     */
    public ProjectGanttBindPanel (ControlBinding controlBinding, GanttBindPanelModel hierPanelModel) {        
        super(controlBinding, hierPanelModel);
    }

    /**
     * Creates a fresh set of node definitions rather than reading stored ones. The two-argument
     * variant also calls it when no data map exists. With no control binding, every child panel is
     * built from its attribute list alone.
     */
    @Override
    public JComponent  _initTabbedPane(Map<String, Item> valueMap) {

        // Runs before any tasks panel is built, because the later calls to getTopLevelAccessors
        // and getChildrenAccessors read the Gantt model.
        if (m_panelModel != null)
            m_panelModel.initializeGanttModel();

        _tabbedPane = new JTabbedPane();
        JPanel tasks = new JPanel(new BorderLayout());

        if (m_controlBinding != null) {
            // A data map created here is appended to the cubic hierarchy element, so it becomes
            // part of the binding; an existing one is reused as is.
            if (m_dataMap == null) {
                m_dataMap = getCtrlCubicHier().createDefaultDatamap();
                getCtrlCubicHier().appendChild(m_dataMap);
            }
            // Default type binding for the top-level tasks; the tasks panel receives it as
            // m_nodeDefn.
            m_nodeDefn = m_dataMap.createDefaultCubicHierTypeBinding();
        }
        
        // First instanciate the Tasks Panel. It is special because is contains the Appearance tabbed panel
        if (m_controlBinding!= null) {
            m_tasksPanel = new TasksPanel(m_nodeDefn, m_attributes_task, "Tasks",m_panelModel.getTopLevelAccessors(),m_dataMap,createAttrNames(),getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()),m_project_gantt_show_more,m_gantt_appearance);
        }
        else
            m_tasksPanel = new TasksPanel(m_attributes_task);
        
        // The panel uses GridBagLayout so the button keeps the top-left cell and actionPerformed
        // can place the optional properties on row 1 below it.
        m_showMorePanel = new JPanel();
        m_showMoreButton= new JButton(DvtBindingResources.getResource("GANTT_SHOW_MORE"));
        m_showMorePanel.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        //add the button on the top left
        c.weightx = 0.5;
        c.gridwidth = 1;
        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.FIRST_LINE_START;
        m_showMorePanel.add(m_showMoreButton,c);
        
        // This panel is its own listener, so clicks reach actionPerformed, which needs
        // m_showMorePanel and m_tasksPanel from this same call.
        m_showMoreButton.addActionListener(this);
        
        // Rigid 30x20 spacers go before and after the show-more panel, which is added with the
        // SOUTH constraint.
        m_tasksPanel.add(Box.createRigidArea(new Dimension(30,20)));
        m_tasksPanel.add(m_showMorePanel, BorderLayout.SOUTH);
        m_tasksPanel.add(Box.createRigidArea(new Dimension(30,20)));
        tasks.add(m_tasksPanel);         
        

        String  tasksLabel = DvtBindingResources.getResource("GANTT_TASKS_TITLE");
        // The indexes passed to setMnemonicAt and setIconAt must match the order in which tabs are
        // added: Tasks 0, SubTasks 1, Dependents 2, SplitTasks 3, RecurringTasks 4, Appearance 5.
        // Reordering the add calls means renumbering them.
        _tabbedPane.add(StringUtils.stripMnemonic(tasksLabel), tasks);
        _tabbedPane.setMnemonicAt(0, StringUtils.getMnemonicKeyCode(tasksLabel));
        _tabbedPane.setIconAt(0,new ImageIcon(ImageUtils.getImageResource(ProjectGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_task.png")));

        if (m_controlBinding!= null) {
            // The accessor names are created once here and shared by the subtasks, dependent,
            // split and recurring panels.
            m_attrName = createAccessorNames();
            _nodeDefnSubTasks = m_dataMap.createDefaultCubicHierTypeBinding();
            // Only the subtasks type binding is kept in a field (_nodeDefnSubTasks). The
            // dependent, split and recurring panels each get a fresh default binding inline. The
            // integer after the type label is 0 here and 1, 2 and 3 for the panels that follow.
            subtasks = new SubTasksPanel(subtasksAccessor,"subTasks",m_panelModel.getChildrenAccessors(),m_attrName,_nodeDefnSubTasks,m_attributes_subtask,m_dataMap,createAttrNames(),"SubTasks",0,0,true,getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
        }
        else
            subtasks = new SubTasksPanel(subtasksAccessor,"subTasks",m_attributes_subtask);

        String  subtasksLabel = DvtBindingResources.getResource("GANTT_SUBTASKS_TITLE");
        _tabbedPane.add(StringUtils.stripMnemonic(subtasksLabel), subtasks);
        _tabbedPane.setMnemonicAt(1, StringUtils.getMnemonicKeyCode(subtasksLabel));
        _tabbedPane.setIconAt(1,new ImageIcon(ImageUtils.getImageResource(ProjectGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_subtask.png")));

        JPanel dependenttasks=null;
        if (m_controlBinding != null) {
            dependenttasks = new ThreeTasksPanel(dependenttasksAccessor,"dependencies",m_panelModel.getChildrenAccessors(),m_attrName,m_dataMap.createDefaultCubicHierTypeBinding(),m_attributes_dependenttask,m_dataMap,createAttrNames(),"Dependents",1,0,true,getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
        }
        else
            dependenttasks = new ThreeTasksPanel(dependenttasksAccessor,"dependencies",m_attributes_dependenttask);

        String  deptasksLabel = DvtBindingResources.getResource("GANTT_DEPENDENTTASKS_TITLE");
        _tabbedPane.add(StringUtils.stripMnemonic(deptasksLabel), dependenttasks);
        _tabbedPane.setMnemonicAt(2, StringUtils.getMnemonicKeyCode(deptasksLabel));
        _tabbedPane.setIconAt(2,new ImageIcon(ImageUtils.getImageResource(ProjectGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_dependent_task.png")));

        JPanel splittasks=null;
        if (m_controlBinding != null) {
            splittasks = new ThreeTasksPanel(splittasksAccessor,
                                             "splitTasks",
                                             m_panelModel.getChildrenAccessors(),
                                             m_attrName,
                                             m_dataMap.createDefaultCubicHierTypeBinding(),
                                             m_attributes_splittask,
                                             m_dataMap,
                                             createAttrNames(),
                                             "SplitTasks",
                                             2,
                                             0,
                                             true,getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
        }
        else
            splittasks = new ThreeTasksPanel(splittasksAccessor,"splitTasks",m_attributes_splittask);

        String  splittasksLabel = DvtBindingResources.getResource("GANTT_SPLITTASKS_TITLE");
        _tabbedPane.add(StringUtils.stripMnemonic(splittasksLabel), splittasks);
        _tabbedPane.setMnemonicAt(3, StringUtils.getMnemonicKeyCode(splittasksLabel));
        _tabbedPane.setIconAt(3,new ImageIcon(ImageUtils.getImageResource(ProjectGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_split_task.png")));

        JPanel recurringtasks=null;
        if (m_controlBinding != null) {
            recurringtasks = new SubTasksPanel(recurringtasksAccessor,"recurringTasks",m_panelModel.getChildrenAccessors(),m_attrName,m_dataMap.createDefaultCubicHierTypeBinding(),m_attributes_recurringtask,m_dataMap,createAttrNames(),"RecurringTasks",3,0,true,getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
        }
        else
            recurringtasks = new SubTasksPanel(recurringtasksAccessor,"recurringTasks",m_attributes_recurringtask);


        String  recurringtasksLabel = DvtBindingResources.getResource("GANTT_RECURRINGTASKS_TITLE");
        _tabbedPane.add(StringUtils.stripMnemonic(recurringtasksLabel), recurringtasks);
        _tabbedPane.setMnemonicAt(4, StringUtils.getMnemonicKeyCode(recurringtasksLabel));
        _tabbedPane.setIconAt(4,new ImageIcon(ImageUtils.getImageResource(ProjectGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_recurring_task.png")));

        String  appearanceTabLabel = DvtBindingResources.getResource("GANTT_APPEARANCE_TITLE");
        // The appearance tab shows the panel the TasksPanel created, so the tab and
        // getAppearancePanel refer to the same component.
        _tabbedPane.add(StringUtils.stripMnemonic(appearanceTabLabel), m_tasksPanel.m_appearancePanel);
        _tabbedPane.setMnemonicAt(5, StringUtils.getMnemonicKeyCode(appearanceTabLabel));
        _tabbedPane.setIconAt(5,new ImageIcon(ImageUtils.getImageResource(ProjectGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_appearance.png")));

        return _tabbedPane;
    }

      
    /**
     * Walks the element tree depth first. It writes a begin marker, recurses into element children
     * only at one deeper indent, then writes an end marker. For a root holding a text node and one
     * child element, it emits begin(root,0), begin(child,1), end(child,1), end(root,0), and the
     * text node is skipped. Recursion depth equals the element nesting depth.
     */
    protected static void dumpElementStructure(PrintWriter pw, Element targetElement, int nIndent)
    {
      ADFmUtils.dumpBeginElement(pw, targetElement, nIndent);

      NodeList childNodes = targetElement.getChildNodes();
      int      nNewChildIndent = nIndent + 1;

      // A null child list is treated as zero children, so a childless element still gets its begin
      // and end markers.
      for (int i = 0; i < (null == childNodes ? 0 : childNodes.getLength()); i++) {
        // Grab the current child
        Node curNode = childNodes.item(i);

        // If the child is an element, go deeper
        if (null != curNode && Node.ELEMENT_NODE == curNode.getNodeType()) {
          dumpElementStructure(pw, (Element) curNode, nNewChildIndent);
        }
      }

      ADFmUtils.dumpEndElement(pw, targetElement, nIndent);
      System.out.println(pw);
    }
      
    /**
     * Rebuilds the tabs from the node definitions stored in the data map. Missing definitions get
     * defaults tagged with the same type labels the single-argument variant uses, so both paths
     * yield the same five task tabs.
     */
    @Override
    public JTabbedPane  _initTabbedPane(Map<String, Item> valueMap, int index) {
       // The flag is captured here because actionPerformed runs later and decides the background
       // colour from it.
       isPI = GanttRowsetBindPanel.m_isPropertyDrawer;
        if (m_panelModel != null) {
            m_panelModel.initializeGanttModel();
        }
        _tabbedPane = new JTabbedPane();
        // A data map already held by this panel wins; otherwise the cubic hierarchy's own map is
        // used.
        if ((m_dataMap==null) && (getCtrlCubicHier() != null)) {
            m_dataMap = getCtrlCubicHier().getDataMap();
        }
        // With no stored map there is nothing to read, so the default build replaces the pane
        // created just above.
        if (m_dataMap==null)
            return (JTabbedPane)_initTabbedPane(valueMap);
        
        // Definitions are matched by position in document order: 0 tasks, 1 subtasks, 2
        // dependents, 3 split, 4 recurring. NodeList.item returns null past the end, which is how
        // a missing kind is detected. Position 0 must exist, since its child nodes are read next
        // without a null check.
        NodeList nodeDefinitions =  m_dataMap.getElementsByTagName("nodeDefinition");
        
        Node tasksNode = nodeDefinitions.item(0);
        NodeList attributesAccessors = tasksNode.getChildNodes();
        
        // Read by position: the first child node is taken as the task attribute-name list and the
        // second as the accessors element. getChildNodes counts every node type, so these
        // positions hold only when no other node comes before them.
        Node taskAttrNames = attributesAccessors.item(0);
        Node acccessors = attributesAccessors.item(1);
        // A stored accessors element is turned into an AttrItem bound to the control binding;
        // without one, default accessor names are generated.
        if (acccessors != null)
        {
            m_attrName = new AttrItem();
            m_attrName.setControlBinding(getControlBinding());
            m_attrName.initializeFromElement(getControlBinding().getTransactionManager(), (Element)acccessors);
        }
        else
        {
            m_attrName = createAccessorNames();
        }
        m_nodeDefn = getNodeDefinition(nodeDefinitions.item(0));
        // A missing subtasks definition is created with type "SubTasks" and an empty
        // attribute-name child, so the panel always has a binding to edit.
        if (nodeDefinitions.item(1)== null)
        {
            _nodeDefnSubTasks = m_dataMap.createDefaultCubicHierTypeBinding();
            _nodeDefnSubTasks.setAttribute("type", "SubTasks");
            AttrItem newItem = createAttrNames();
            _nodeDefnSubTasks.appendChild(newItem);
        }
        else
        {
            _nodeDefnSubTasks = getNodeDefinition(nodeDefinitions.item(1));
        }
        
        
        // Kept as a local because, besides its own panel, its element is the fallback definition
        // node for the subtasks, split and recurring panels below.
        CubicHierTypeBinding _nodeDefnDependentTasks = null;
        if (nodeDefinitions.item(2)== null)
        {
            _nodeDefnDependentTasks = m_dataMap.createDefaultCubicHierTypeBinding();
            _nodeDefnDependentTasks.setAttribute("type", "Dependents");
            AttrItem newItem = createAttrNames();
            _nodeDefnDependentTasks.appendChild(newItem);
            
        }
        else
        {
            _nodeDefnDependentTasks = getNodeDefinition(nodeDefinitions.item(2));
        }

        CubicHierTypeBinding _nodeDefnSplitTasks = null;
        // The split and recurring blocks follow the same pattern: reuse the stored definition at
        // positions 3 and 4, or create a default typed "SplitTasks" or "RecurringTasks".
        if (nodeDefinitions.item(3)== null)
        {
            _nodeDefnSplitTasks = m_dataMap.createDefaultCubicHierTypeBinding();
            _nodeDefnSplitTasks.setAttribute("type", "SplitTasks");
            AttrItem newItem = createAttrNames();
            _nodeDefnSplitTasks.appendChild(newItem);
        }
        else
        {
            _nodeDefnSplitTasks = getNodeDefinition(nodeDefinitions.item(3));
        }
        
        CubicHierTypeBinding _nodeDefnRecurringTasks = null;
        if (nodeDefinitions.item(4)== null)
        {
            _nodeDefnRecurringTasks = m_dataMap.createDefaultCubicHierTypeBinding();
            _nodeDefnRecurringTasks.setAttribute("type", "RecurringTasks");
            AttrItem newItem = createAttrNames();
            _nodeDefnRecurringTasks.appendChild(newItem);
        }
        else
        {
            _nodeDefnRecurringTasks = getNodeDefinition(nodeDefinitions.item(4));
        }

        // Unlike the default build, the tasks panel here gets the stored attribute items, so
        // existing task attribute choices appear in the editor.
        NodeList taskAttributeItems = taskAttrNames.getChildNodes();
        m_tasksPanel = new TasksPanel(m_nodeDefn, taskAttributeItems,m_attributes_task,0,m_controlBinding,m_panelModel.getTopLevelAccessors(),m_dataMap,createAttrNames(),1,getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()),m_project_gantt_show_more,m_gantt_appearance);

        String  tasksLabel = DvtBindingResources.getResource("GANTT_TASKS_TITLE");

        // Same show-more layout as the single-argument variant, so actionPerformed works the same
        // whichever variant built the panel.
        m_showMorePanel = new JPanel();
        m_showMoreButton= new JButton(DvtBindingResources.getResource("GANTT_SHOW_MORE"));
        m_showMorePanel.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        //add the button on the top left
        c.weightx = 0.5;
        c.gridwidth = 1;
        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.FIRST_LINE_START;
        m_showMorePanel.add(m_showMoreButton,c); 
        
        m_showMoreButton.addActionListener(this);
        
        m_tasksPanel.add(Box.createRigidArea(new Dimension(30,20)));
        m_tasksPanel.add(m_showMorePanel, BorderLayout.SOUTH);
        m_tasksPanel.add(Box.createRigidArea(new Dimension(30,20)));
        // In the property drawer the tab title is empty and only the icon shows; the label without
        // its mnemonic marker becomes the tooltip (addTab's fourth argument).
        if( GanttRowsetBindPanel.m_isPropertyDrawer)
            _tabbedPane.addTab("", new ImageIcon(ImageUtils.getImageResource(ProjectGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_task.png")),m_tasksPanel,StringUtils.stripMnemonic(tasksLabel));
        else        
            _tabbedPane.addTab(tasksLabel, new ImageIcon(ImageUtils.getImageResource(ProjectGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_task.png")),m_tasksPanel,StringUtils.stripMnemonic(tasksLabel));
        

            // The definition node is the stored element at position 1 when present, otherwise the
            // element of _nodeDefnDependentTasks; the split and recurring blocks choose theirs the
            // same way.
            Node subtasksNodeDefinition = null;
            if (nodeDefinitions.item(1)== null)
            {
                subtasksNodeDefinition = _nodeDefnDependentTasks.getElement();
            }
            else
            {
                subtasksNodeDefinition = nodeDefinitions.item(1);
            }
            // The accessors element may be null here when the tasks definition had fewer than two
            // child nodes; m_attrName is passed in two argument positions.
            subtasks = new SubTasksPanel(acccessors,subtasksNodeDefinition,subtasksAccessor,"subTasks",m_panelModel.getChildrenAccessors(),m_attrName,_nodeDefnSubTasks,m_attributes_subtask,m_dataMap,createAttrNames(),0,m_attrName,0,true,getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
            String  subtaskslabel = DvtBindingResources.getResource("GANTT_SUBTASKS_TITLE");
            if( GanttRowsetBindPanel.m_isPropertyDrawer)
                _tabbedPane.addTab("", new ImageIcon(ImageUtils.getImageResource(ProjectGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_subtask.png")),subtasks,StringUtils.stripMnemonic(subtaskslabel));                
            else        
                _tabbedPane.addTab(subtaskslabel, new ImageIcon(ImageUtils.getImageResource(ProjectGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_subtask.png")),subtasks,StringUtils.stripMnemonic(subtaskslabel));                

        

            Node deptasksNodeDefinition = null;
            if (nodeDefinitions.item(2)== null)
            {
                deptasksNodeDefinition = _nodeDefnDependentTasks.getElement();
            }
            else
            {
                deptasksNodeDefinition = nodeDefinitions.item(2);
            }

            // Gets the resolved dependent definition, either stored or defaulted; the following
            // integer is 1, as in the default build.
            JPanel dependenttasks = new ThreeTasksPanel(acccessors,deptasksNodeDefinition,dependenttasksAccessor,"dependencies",m_panelModel.getChildrenAccessors(),m_attrName,_nodeDefnDependentTasks,m_attributes_dependenttask,m_dataMap,createAttrNames(),1,0,true,getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
            String  dependenttaskslabel = DvtBindingResources.getResource("GANTT_DEPENDENTTASKS_TITLE");
            if( GanttRowsetBindPanel.m_isPropertyDrawer)
                _tabbedPane.addTab("", new ImageIcon(ImageUtils.getImageResource(ProjectGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_dependent_task.png")),dependenttasks,StringUtils.stripMnemonic(dependenttaskslabel));                        
            else        
                _tabbedPane.addTab(dependenttaskslabel, new ImageIcon(ImageUtils.getImageResource(ProjectGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_dependent_task.png")),dependenttasks,StringUtils.stripMnemonic(dependenttaskslabel));                        

            Node splittasksNodeDefinition = null;
            if (nodeDefinitions.item(3)== null)
            {
                splittasksNodeDefinition = _nodeDefnDependentTasks.getElement();
            }
            else
            {
                splittasksNodeDefinition = nodeDefinitions.item(3);
            }
            // Receives _nodeDefnSplitTasks as its type binding, with 2 in the same position as the
            // dependent panel's 1.
            JPanel splittasks = new ThreeTasksPanel(acccessors,splittasksNodeDefinition,splittasksAccessor,"splitTasks",m_panelModel.getChildrenAccessors(),m_attrName,_nodeDefnSplitTasks,m_attributes_splittask,m_dataMap,createAttrNames(),2,0,true,getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
            String  splitaskslabel = DvtBindingResources.getResource("GANTT_SPLITTASKS_TITLE");
            if( GanttRowsetBindPanel.m_isPropertyDrawer)
                _tabbedPane.addTab("", new ImageIcon(ImageUtils.getImageResource(ProjectGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_split_task.png")),splittasks,StringUtils.stripMnemonic(splitaskslabel));                        
            else        
                _tabbedPane.addTab(splitaskslabel, new ImageIcon(ImageUtils.getImageResource(ProjectGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_split_task.png")),splittasks,StringUtils.stripMnemonic(splitaskslabel));                        

            Node recurringtasksNodeDefinition = null;
            if (nodeDefinitions.item(4)== null)
            {
                recurringtasksNodeDefinition = _nodeDefnDependentTasks.getElement();
            }
            else
            {
                recurringtasksNodeDefinition = nodeDefinitions.item(4);
            }
            // Like the subtasks panel, it takes m_attrName twice, and 3 marks the recurring kind.
            JPanel recurringtasks = new SubTasksPanel(acccessors,recurringtasksNodeDefinition,recurringtasksAccessor,"recurringTasks",m_panelModel.getChildrenAccessors(),m_attrName,_nodeDefnRecurringTasks,m_attributes_recurringtask,m_dataMap,createAttrNames(),3,m_attrName,0,true,getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
            String  recurringtaskslabel = DvtBindingResources.getResource("GANTT_RECURRINGTASKS_TITLE");
            if( GanttRowsetBindPanel.m_isPropertyDrawer)
                _tabbedPane.addTab("", new ImageIcon(ImageUtils.getImageResource(ProjectGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_recurring_task.png")),recurringtasks,StringUtils.stripMnemonic(recurringtaskslabel));                        
            else 
                _tabbedPane.addTab(recurringtaskslabel, new ImageIcon(ImageUtils.getImageResource(ProjectGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_recurring_task.png")),recurringtasks,StringUtils.stripMnemonic(recurringtaskslabel));                        
       
       // The appearance tab is added only outside property-drawer invoke mode, so the pane has
       // five or six tabs. This test uses the invoke mode, while m_isPropertyDrawer only controls
       // whether titles are shown.
       if( DvtEditor.INVOKE_MODE_PROPERTY_DRAWER != getInvokeMode()) {
            String  appearanceTabLabel = DvtBindingResources.getResource("GANTT_APPEARANCE_TITLE");
            if( GanttRowsetBindPanel.m_isPropertyDrawer)
                _tabbedPane.addTab("", new ImageIcon(ImageUtils.getImageResource(ProjectGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_appearance.png")),m_tasksPanel.m_appearancePanel,StringUtils.stripMnemonic(appearanceTabLabel));
            else 
                _tabbedPane.addTab(appearanceTabLabel, new ImageIcon(ImageUtils.getImageResource(ProjectGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_appearance.png")),m_tasksPanel.m_appearancePanel,StringUtils.stripMnemonic(appearanceTabLabel));
        }

        return _tabbedPane;
    }

    /**
     * Binding-property-drawer mode gets a compact 410x260 size; every other mode gets 460x480.
     */
    public Dimension getPreferredSize() {
        if(getInvokeMode() == DvtEditor.INVOKE_MODE_BINDING_PROPERTY_DRAWER){
            return new Dimension(410,260);
        }
        else {
            return new Dimension(460,480);
        }
    }

    /**
     * Wraps a stored DOM node in a new CubicHierTypeBinding tied to the current control binding
     * and loaded through its transaction manager. The node must be an Element and a control
     * binding must be present.
     */
    private CubicHierTypeBinding getNodeDefinition(Node node)
    {
        CubicHierTypeBinding nodeDefn = new CubicHierTypeBinding();
        nodeDefn.setControlBinding(getControlBinding());
        nodeDefn.initializeFromElement(getControlBinding().getTransactionManager(), (Element)node);
        return nodeDefn;
    }


    /**
     * Supplies the instruction text for the binding editor through the overridden hook.
     */
    @Override
    protected String getDataFirstInstructionText() {
        return DvtBindingResources.getResource("GANTT_CREATE_BINDING_DESC");
    }

   /**
    * Alternates between two states. The first click relabels the button and adds the optional
    * properties at row 1 spanning three columns, filled horizontally with 40 extra pixels of
    * internal height. The next click restores the label and removes that panel.
    */
   public void actionPerformed(ActionEvent e) {
       if(moreShown) {
           m_showMoreButton.setText(DvtBindingResources.getResource("GANTT_SHOW_MORE"));
           m_showMorePanel.remove(m_tasksPanel.m_optionalPropertiesPanel);
       }
       else {
           m_showMoreButton.setText(DvtBindingResources.getResource("GANTT_SHOW_LESS"));
           GridBagConstraints c = new GridBagConstraints();
           //add the optional properties below the button
           c.fill = GridBagConstraints.HORIZONTAL;
           c.ipady = 40;      //make this component tall
           c.weightx = 0.0;
           c.gridwidth = 3;
           c.gridx = 0;
           c.gridy = 1;
           m_showMorePanel.add(m_tasksPanel.m_optionalPropertiesPanel,c);
           // In property-inspector mode both panels turn white so the expanded area matches its
           // surroundings; they are not set back when the panel is collapsed.
           if(isPI) {
               m_showMorePanel.setBackground(Color.WHITE);
               m_tasksPanel.m_optionalPropertiesPanel.setBackground(Color.WHITE);
           }
       }
       // Flipped only after the add or remove has been done, so the next click takes the other
       // branch.
       moreShown = !moreShown;
    }
    /**
     * Returns the appearance panel owned by the current tasks panel, or null before either
     * _initTabbedPane has run.
     */
    @Override
    public JPanel getAppearancePanel()
    {
        if( m_tasksPanel != null)
            return m_tasksPanel.m_appearancePanel;
        return null;
    }
}
