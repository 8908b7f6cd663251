/*
 * Builds the binding editor for a scheduling gantt: a resources panel above a tabbed pane with
 * tabs for tasks, dependent tasks, split tasks, recurring tasks, subresources and appearance. The
 * two-argument _initTabbedPane reads the data map's nodeDefinition elements by position
 * (resources, tasks, dependents, split tasks, recurring tasks, subresources). Each element, or a
 * default built when one is missing, goes to the matching tab panel. When no data map can be
 * found, that method falls back to the one-argument form, which builds every tab from default
 * attribute lists or fresh default bindings. Both forms assign m_tasksPanel, whose appearance
 * panel becomes the appearance tab and is what getAppearancePanel returns, so that getter yields
 * null until a tab pane has been built.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import oracle.adfdt.model.dvt.objects.AttrItem;
import oracle.adfdt.model.dvt.objects.CubicHierTypeBinding;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.share.nls.StringUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Scheduling Gantt Binding panel
 * This binder is designed for the scheduling gantt. Here we have some other controls, which are not 
 * present for standard gantt, like subresources, split tasks, dependent task etc. This binder will 
 * handle such cases.
 */
public class SchedulingGanttBindPanel extends GanttRowsetBindPanel
{
  public SchedulingGanttBindPanel(final ControlBinding controlBinding, final GanttBindPanelModel hierPanelModel)
  {
      super(controlBinding, hierPanelModel);
  }

  /**
   * Builds the tabs when no stored data map is available. Tabs are appended in a fixed order, and
   * the setMnemonicAt and setIconAt calls address them by position 0 to 5. Inserting or reordering
   * a tab therefore means renumbering every later call in both branches, or icons and mnemonics
   * land on the wrong tab.
   */
  public JComponent _initTabbedPane(final Map<String,Item> valueMap)
  { 
    // Prepares the gantt model before any tab panel asks it for accessors; skipped when no panel
    // model was supplied.
    if (m_panelModel != null)
      m_panelModel.initializeGanttModel();

    // A new tab pane replaces whatever _tabbedPane held, so calling this again discards tabs built
    // earlier rather than adding to them.
    _tabbedPane = new JTabbedPane();
    // The BorderLayout wrapper makes the tasks panel, added without a constraint, fill the centre
    // of its tab.
    JPanel tasks = new JPanel(new BorderLayout());
    JPanel panel = new JPanel();
    panel.setLayout(new BorderLayout());
    JPanel rpanel = null;

    if (m_controlBinding == null)
    {
      // No control binding was passed in: build the tabs from the default attribute lists.
      rpanel = new ResourcesPanel(m_attributes_resources_scheduling);
      // Panels in this branch get only an accessor key, a name and the default attribute list,
      // with no data map, node definitions or accessor items.
      m_tasksPanel = new SubTasksPanel(tasksAccessor, "tasks", m_attributes_subtask);
      tasks.add(m_tasksPanel);
      String tasksLabel = DvtBindingResources.getResource("GANTT_SCHEDULING_TASKS_TITLE");
      // The title drops the mnemonic marker, while setMnemonicAt takes its key code from the
      // unstripped label, so both calls must read the same resource string.
      _tabbedPane.add(StringUtils.stripMnemonic(tasksLabel), tasks);
      _tabbedPane.setMnemonicAt(0, StringUtils.getMnemonicKeyCode(tasksLabel));
      _tabbedPane.setIconAt(0, new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_task.png")));

     
      JPanel dependenttasks = new ThreeTasksPanel(dependenttasksAccessor, "dependencies", m_attributes_dependenttask);
      String deptasksLabel = DvtBindingResources.getResource("GANTT_DEPENDENTTASKS_TITLE");
      _tabbedPane.add(StringUtils.stripMnemonic(deptasksLabel), dependenttasks);
      _tabbedPane.setMnemonicAt(1, StringUtils.getMnemonicKeyCode(deptasksLabel));
      _tabbedPane.setIconAt(1, new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_dependent_task.png")));

      JPanel splittasks = new ThreeTasksPanel(splittasksAccessor, "splitTasks", m_attributes_splittask);
      String splittasksLabel = DvtBindingResources.getResource("GANTT_SPLITTASKS_TITLE");
      _tabbedPane.add(StringUtils.stripMnemonic(splittasksLabel), splittasks);
      _tabbedPane.setMnemonicAt(2, StringUtils.getMnemonicKeyCode(splittasksLabel));
      _tabbedPane.setIconAt(2, new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_split_task.png")));

      JPanel recurringtasks = new SubTasksPanel(recurringtasksAccessor, "recurringTasks", m_attributes_recurringtask);
      String recurringtasksLabel = DvtBindingResources.getResource("GANTT_RECURRINGTASKS_TITLE");
      _tabbedPane.add(StringUtils.stripMnemonic(recurringtasksLabel), recurringtasks);
      _tabbedPane.setMnemonicAt(3, StringUtils.getMnemonicKeyCode(recurringtasksLabel));
      _tabbedPane.setIconAt(3, new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_recurring_task.png")));

      JPanel subresources = new TwoTasksPanel(subresourcesAccessor, "subResources", m_attributes_subresources);
      String subresourcesLabel = DvtBindingResources.getResource("GANTT_SUBRESOURCES_TITLE");
      _tabbedPane.add(StringUtils.stripMnemonic(subresourcesLabel), subresources);
      _tabbedPane.setMnemonicAt(4, StringUtils.getMnemonicKeyCode(subresourcesLabel));
      _tabbedPane.setIconAt(4, new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_subresources.png")));

      String appearanceTabLabel = DvtBindingResources.getResource("GANTT_APPEARANCE_TITLE");
      // The appearance tab shows the component held by the tasks panel, so it can only be added
      // after m_tasksPanel is built; it lands at index 5.
      _tabbedPane.add(StringUtils.stripMnemonic(appearanceTabLabel), m_tasksPanel.m_appearancePanel);
      _tabbedPane.setMnemonicAt(5, StringUtils.getMnemonicKeyCode(appearanceTabLabel));
      _tabbedPane.setIconAt(5, new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_appearance.png")));
    }
    else
    {
      // Each panel gets its own default type binding from the data map: m_nodeDefn goes to the
      // tasks panel, resourceNodeDefn to the resources panel, and the other tabs create theirs
      // inline.
      m_nodeDefn = m_dataMap.createDefaultCubicHierTypeBinding();
      CubicHierTypeBinding resourceNodeDefn = m_dataMap.createDefaultCubicHierTypeBinding();
    
      // The resources panel draws accessor choices from the top-level accessors, while every tab
      // below draws from the children accessors; getAllAttributeDefinitionsWithEmptySlot is called
      // anew for each panel.
      rpanel = new ResourcesPanel(resourceNodeDefn, m_attributes_resources_scheduling,"Resources", m_panelModel.getTopLevelAccessors(), m_dataMap, createAttrNames(), getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors())); 
      // Two createAccessorNames calls fill two variables: resourceAccessors is handed to the tasks
      // and subresources panels, and m_attrName to the tasks, dependent, split and recurring
      // panels.
      AttrItem resourceAccessors = createAccessorNames();
      m_attrName = createAccessorNames();
     
      // Only the tasks panel receives m_gantt_appearance, and its m_appearancePanel is the
      // component later shown as the appearance tab.
      m_tasksPanel = new SubTasksPanel(tasksAccessor,"tasks", m_panelModel.getChildrenAccessors(), m_attrName, m_nodeDefn, m_attributes_task_scheduling, m_dataMap, createAttrNames(), "Tasks", resourceAccessors, 0, 1, false, getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()), m_gantt_appearance);
      tasks.add(m_tasksPanel);
      String tasksLabel = DvtBindingResources.getResource("GANTT_SCHEDULING_TASKS_TITLE");
      _tabbedPane.add(StringUtils.stripMnemonic(tasksLabel), tasks);
      _tabbedPane.setMnemonicAt(0, StringUtils.getMnemonicKeyCode(tasksLabel));
      _tabbedPane.setIconAt(0, new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_task.png")));
      
      // Dependent and split tasks use the three-column panel; each gets its own fresh default
      // binding instead of sharing m_nodeDefn.
      JPanel dependenttasks = new ThreeTasksPanel(dependenttasksAccessor, "dependencies", m_panelModel.getChildrenAccessors(), m_attrName, m_dataMap.createDefaultCubicHierTypeBinding(), m_attributes_dependenttask, m_dataMap, createAttrNames(), "Dependents", 1,1,false, getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
      String deptasksLabel = DvtBindingResources.getResource("GANTT_DEPENDENTTASKS_TITLE");
      _tabbedPane.add(StringUtils.stripMnemonic(deptasksLabel), dependenttasks);
      _tabbedPane.setMnemonicAt(1, StringUtils.getMnemonicKeyCode(deptasksLabel));
      _tabbedPane.setIconAt(1, new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_dependent_task.png")));
    
      JPanel splittasks = new ThreeTasksPanel(splittasksAccessor, "splitTasks", m_panelModel.getChildrenAccessors(), m_attrName, m_dataMap.createDefaultCubicHierTypeBinding(), m_attributes_splittask, m_dataMap, createAttrNames(), "SplitTasks", 2,1,false, getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
      String splittasksLabel = DvtBindingResources.getResource("GANTT_SPLITTASKS_TITLE");
      _tabbedPane.add(StringUtils.stripMnemonic(splittasksLabel), splittasks);
      _tabbedPane.setMnemonicAt(2, StringUtils.getMnemonicKeyCode(splittasksLabel));
      _tabbedPane.setIconAt(2, new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_split_task.png")));
      
      JPanel recurringtasks = new SubTasksPanel(recurringtasksAccessor, "recurringTasks", m_panelModel.getChildrenAccessors(), m_attrName, m_dataMap.createDefaultCubicHierTypeBinding(), m_attributes_recurringtask, m_dataMap, createAttrNames(), "RecurringTasks", 3, 0, false, getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
      String recurringtasksLabel = DvtBindingResources.getResource("GANTT_RECURRINGTASKS_TITLE");
      _tabbedPane.add(StringUtils.stripMnemonic(recurringtasksLabel), recurringtasks);
      _tabbedPane.setMnemonicAt(3, StringUtils.getMnemonicKeyCode(recurringtasksLabel));
      _tabbedPane.setIconAt(3, new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_recurring_task.png")));
    
      // Subresources get resourceAccessors rather than m_attrName, matching the resources side
      // instead of the task side.
      JPanel subresources = new TwoTasksPanel(subresourcesAccessor, "subResources", m_panelModel.getChildrenAccessors(), resourceAccessors, m_dataMap.createDefaultCubicHierTypeBinding(), m_attributes_subresources, m_dataMap, createAttrNames(), "Subresources", 0, false, getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
      String subresourcesLabel = DvtBindingResources.getResource("GANTT_SUBRESOURCES_TITLE");
      _tabbedPane.add(StringUtils.stripMnemonic(subresourcesLabel), subresources);
      _tabbedPane.setMnemonicAt(4, StringUtils.getMnemonicKeyCode(subresourcesLabel));
      _tabbedPane.setIconAt(4, new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_subresources.png")));
      
      String appearanceTabLabel = DvtBindingResources.getResource("GANTT_APPEARANCE_TITLE");
      _tabbedPane.add(StringUtils.stripMnemonic(appearanceTabLabel),m_tasksPanel.m_appearancePanel);
      _tabbedPane.setMnemonicAt(5, StringUtils.getMnemonicKeyCode(appearanceTabLabel));
      _tabbedPane.setIconAt(5, new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_appearance.png")));    
    }
    // panel is assigned at the top of the method, so this branch returns the wrapper with the
    // resources panel in NORTH and the tabs in CENTER.
    if (panel != null) 
    { 
      panel.add(rpanel, BorderLayout.NORTH);
      panel.add(_tabbedPane, BorderLayout.CENTER);
      return panel;
    }
    else 
      return _tabbedPane;
  }

  /**
   * Builds the tabs for a binding whose data map already holds node definitions. The map must hold
   * at least two nodeDefinition elements, resources then tasks, each with attribute names as child
   * 0; if either is missing, getChildNodes is called on null and throws NullPointerException.
   * Definitions 2 to 5 are optional and get defaults when absent.
   */
  public JComponent _initTabbedPane(final Map<String,Item> valueMap, final int index)
  { 
    // Same model preparation as the one-argument form; it runs again if that form is reached by
    // delegation below.
    if (m_panelModel != null)
      m_panelModel.initializeGanttModel();

    _tabbedPane = new JTabbedPane();
    // The control's cubic hierarchy supplies the data map only when none is set yet, so an already
    // assigned m_dataMap takes precedence.
    if (m_dataMap == null && getCtrlCubicHier() != null)
      m_dataMap = getCtrlCubicHier().getDataMap();

    // Delegating when no map exists means the one-argument form rebuilds _tabbedPane and repeats
    // initializeGanttModel, since it performs both steps itself.
    if (m_dataMap == null)
    {
      // Create New case
      return _initTabbedPane(valueMap);
    }

    // getElementsByTagName lists matches in document order, so positions 0 to 5 are read as
    // resources, tasks, dependents, split tasks, recurring tasks and subresources; NodeList.item
    // returns null past the end, which the later checks rely on.
    NodeList nodeDefinitions = m_dataMap.getElementsByTagName("nodeDefinition");
    Node resourcesNode = nodeDefinitions.item(0);
    // Child 0 of each of the first two definitions is read as the attribute names and child 1 as
    // the accessors; child 1 may be absent, giving null.
    NodeList resourcesAttrNamesAccessors = resourcesNode.getChildNodes();
    Node resourceAttrNames = resourcesAttrNamesAccessors.item(0);
    Node resourceAcccessorsNode = resourcesAttrNamesAccessors.item(1);
    Node taskNode = nodeDefinitions.item(1);
    NodeList taskAttrNamesAccessors = taskNode.getChildNodes();
    Node taskAttrNames = taskAttrNamesAccessors.item(0);
    Node taskAcccessorsNode = taskAttrNamesAccessors.item(1);

    // A stored accessors element is wrapped in a new AttrItem tied to this control binding;
    // without one a default accessor-name item stands in. Resource accessors reach the tasks and
    // subresources panels.
    AttrItem resourceAcccessors = null;
    if (resourceAcccessorsNode != null)
    {
      resourceAcccessors =  new AttrItem();
      resourceAcccessors.setControlBinding(getControlBinding());
      // The cast requires child 1 to be a DOM Element; any other node type at that position throws
      // ClassCastException.
      resourceAcccessors.initializeFromElement(getControlBinding().getTransactionManager(), (Element)resourceAcccessorsNode);
    }
    else
      resourceAcccessors = createAccessorNames();
    // Task accessors follow the same pattern and are passed to the tasks, dependent, split and
    // recurring panels.
    AttrItem taskAcccessors = null;
    if (taskAcccessorsNode != null)
    {
      taskAcccessors =  new AttrItem();
      taskAcccessors.setControlBinding(getControlBinding());
      taskAcccessors.initializeFromElement(getControlBinding().getTransactionManager(), (Element)taskAcccessorsNode);
    }
    else
      taskAcccessors = createAccessorNames();

    // These two definitions are always wrapped from stored elements; unlike the four that follow,
    // they have no default fallback.
    CubicHierTypeBinding _nodeDefnResources = getNodeDefinition(nodeDefinitions.item(0));
    CubicHierTypeBinding _nodeDefnTasks = getNodeDefinition(nodeDefinitions.item(1));

    // Not all the node definitions are there in 'Edit Metadata' case. So few tabs get disabled.
    // So we have to provide suitable node definition for all tabs, whether it is present on not.
    // Check all other node definitions before using them.
    CubicHierTypeBinding _nodeDefnDependentTasks = null;
    // Example: a map holding only resources and tasks definitions gives item(2) == null, so a new
    // binding typed Dependents with an attribute-names child from createAttrNames is built; items
    // 3 to 5 are handled the same way with their own type strings.
    if (nodeDefinitions.item(2) == null)
    {
      _nodeDefnDependentTasks = m_dataMap.createDefaultCubicHierTypeBinding();
      _nodeDefnDependentTasks.setAttribute("type","Dependents");
      AttrItem newItem = createAttrNames();
      _nodeDefnDependentTasks.appendChild(newItem);
    }
    else
      _nodeDefnDependentTasks = getNodeDefinition(nodeDefinitions.item(2));

    CubicHierTypeBinding _nodeDefnSplitTasks = null;
    if (nodeDefinitions.item(3) == null)
    {
      _nodeDefnSplitTasks = m_dataMap.createDefaultCubicHierTypeBinding();
      _nodeDefnSplitTasks.setAttribute("type","SplitTasks");
      AttrItem newItem = createAttrNames();
      _nodeDefnSplitTasks.appendChild(newItem);
    }
    else
      _nodeDefnSplitTasks = getNodeDefinition(nodeDefinitions.item(3));

    CubicHierTypeBinding _nodeDefnRecurringTasks = null;
    if (nodeDefinitions.item(4) == null)
    {
      _nodeDefnRecurringTasks = m_dataMap.createDefaultCubicHierTypeBinding();
      _nodeDefnRecurringTasks.setAttribute("type","RecurringTasks");
      AttrItem newItem = createAttrNames();
      _nodeDefnRecurringTasks.appendChild(newItem);
    }
    else
      _nodeDefnRecurringTasks = getNodeDefinition(nodeDefinitions.item(4));

    CubicHierTypeBinding _nodeDefnSubresources = null;
    if (nodeDefinitions.item(5) == null)
    {
      _nodeDefnSubresources = m_dataMap.createDefaultCubicHierTypeBinding();
      _nodeDefnSubresources.setAttribute("type","SubResources");
      AttrItem newItem = createAttrNames();
      _nodeDefnSubresources.appendChild(newItem);
    }
    else
      _nodeDefnSubresources = getNodeDefinition(nodeDefinitions.item(5));

    // The children of the resources attribute-names node are handed to the resources panel as its
    // existing attribute items.
    NodeList resourceAttributeItems = resourceAttrNames.getChildNodes();
    // Unlike the one-argument form, the resources panel also receives m_controlBinding and the
    // stored resource definition.
    JPanel resources = new ResourcesPanel(_nodeDefnResources, resourceAttributeItems,m_attributes_resources_scheduling,"Resources", 0,  m_controlBinding, m_panelModel.getTopLevelAccessors(), m_dataMap, createAttrNames(),1, getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors())); 
    JPanel panel = new JPanel();
    panel.setLayout(new BorderLayout());
    panel.add(resources, BorderLayout.NORTH);

    // The tasks panel gets the resources accessors element and the raw tasks definition node
    // alongside the wrapped binding, with taskAcccessors as its accessor list and
    // resourceAcccessors passed in a later slot.
    Node tasksNodeDefinition = nodeDefinitions.item(1);
    m_tasksPanel = new SubTasksPanel(resourceAcccessorsNode, tasksNodeDefinition, tasksAccessor, "tasks", m_panelModel.getChildrenAccessors(),taskAcccessors, _nodeDefnTasks, m_attributes_task_scheduling, 
                                     m_dataMap, createAttrNames(), 0, resourceAcccessors, 0, false, getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()), m_gantt_appearance);
    String tasksLabel = DvtBindingResources.getResource("GANTT_TASKS_TITLE");
    // With the static m_isPropertyDrawer flag set, each tab shows only its icon and uses the
    // stripped label as tooltip; otherwise the label is the title. Mnemonics are set only in the
    // titled case, which is why every setMnemonicAt below is guarded by the same flag.
    if (GanttRowsetBindPanel.m_isPropertyDrawer)
      _tabbedPane.addTab("",new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_task.png")),m_tasksPanel, StringUtils.stripMnemonic(tasksLabel));
    else
      _tabbedPane.addTab(tasksLabel, new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_task.png")),m_tasksPanel, StringUtils.stripMnemonic(tasksLabel));
    if (!GanttRowsetBindPanel.m_isPropertyDrawer)
      _tabbedPane.setMnemonicAt(0, StringUtils.getMnemonicKeyCode(tasksLabel));

    // For an absent dependents definition, the panel gets the element behind the default binding
    // created above, so the node and the binding passed to it describe the same element.
    Node deptasksNodeDefinition = null;
    if (nodeDefinitions.item(2) == null)
      deptasksNodeDefinition = _nodeDefnDependentTasks.getElement();
    else
      deptasksNodeDefinition = nodeDefinitions.item(2);
    // Dependents are bound against the task accessors element and item, as tasks are their parent
    // rows in the data map order used here.
    JPanel dependenttasks = new ThreeTasksPanel(taskAcccessorsNode, deptasksNodeDefinition, dependenttasksAccessor, "dependencies",  m_panelModel.getChildrenAccessors(), taskAcccessors, _nodeDefnDependentTasks, m_attributes_dependenttask, m_dataMap, createAttrNames(), 1, 1,false, getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
    String deptasksLabel = DvtBindingResources.getResource("GANTT_DEPENDENTTASKS_TITLE");
    if (GanttRowsetBindPanel.m_isPropertyDrawer)
     _tabbedPane.addTab("", new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_dependent_task.png")), dependenttasks, StringUtils.stripMnemonic(deptasksLabel));
    else
     _tabbedPane.addTab(deptasksLabel, new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_dependent_task.png")), dependenttasks, StringUtils.stripMnemonic(deptasksLabel));
    if (!GanttRowsetBindPanel.m_isPropertyDrawer)
      _tabbedPane.setMnemonicAt(1, StringUtils.getMnemonicKeyCode(deptasksLabel));

    // Split tasks choose their definition node exactly as dependents do: stored node when present,
    // otherwise the default binding's element.
    Node splittasksNodeDefinition = null;
    if (nodeDefinitions.item(3) == null)
      splittasksNodeDefinition = _nodeDefnSplitTasks.getElement();
    else
      splittasksNodeDefinition = nodeDefinitions.item(3);
    JPanel splittasks = new ThreeTasksPanel(taskAcccessorsNode, splittasksNodeDefinition, splittasksAccessor, "splitTasks", m_panelModel.getChildrenAccessors(), taskAcccessors, _nodeDefnSplitTasks, m_attributes_splittask, m_dataMap, createAttrNames(), 2, 1, false, getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
    String splittasksLabel = DvtBindingResources.getResource("GANTT_SPLITTASKS_TITLE");
    if (GanttRowsetBindPanel.m_isPropertyDrawer)
      _tabbedPane.addTab("", new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_split_task.png")), splittasks, StringUtils.stripMnemonic(splittasksLabel));
    else
      _tabbedPane.addTab(splittasksLabel, new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_split_task.png")), splittasks, StringUtils.stripMnemonic(splittasksLabel));
    if (!GanttRowsetBindPanel.m_isPropertyDrawer)
      _tabbedPane.setMnemonicAt(2, StringUtils.getMnemonicKeyCode(splittasksLabel));

    Node recurringtasksNodeDefinition = null;
    if (nodeDefinitions.item(4) == null)
      recurringtasksNodeDefinition = _nodeDefnRecurringTasks.getElement();
    else
      recurringtasksNodeDefinition = nodeDefinitions.item(4);
    // The recurring panel gets a fresh createAttrNames item in the slot where the tasks panel has
    // taskAcccessors, and taskAcccessors in the later slot where the tasks panel has
    // resourceAcccessors.
    JPanel recurringtasks = new SubTasksPanel(taskAcccessorsNode, recurringtasksNodeDefinition, recurringtasksAccessor, "recurringTasks", m_panelModel.getChildrenAccessors(), createAttrNames(), _nodeDefnRecurringTasks, m_attributes_recurringtask, m_dataMap, createAttrNames(), 3, taskAcccessors, 1, false, getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
    String recurringtaskslabel = DvtBindingResources.getResource("GANTT_RECURRINGTASKS_TITLE");
    if (GanttRowsetBindPanel.m_isPropertyDrawer)
      _tabbedPane.addTab("", new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_recurring_task.png")), recurringtasks, StringUtils.stripMnemonic(recurringtaskslabel));
    else
      _tabbedPane.addTab(recurringtaskslabel, new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_recurring_task.png")), recurringtasks, StringUtils.stripMnemonic(recurringtaskslabel));
    if (!GanttRowsetBindPanel.m_isPropertyDrawer)
      _tabbedPane.setMnemonicAt(3, StringUtils.getMnemonicKeyCode(recurringtaskslabel));

    // Same stored-or-default choice for subresources, using item 5.
    Node subresourcesNodeDefinition = null;
    if (nodeDefinitions.item(5) == null)
      subresourcesNodeDefinition = _nodeDefnSubresources.getElement();
    else
      subresourcesNodeDefinition = nodeDefinitions.item(5);
    // Subresources are bound against the resources accessors element and item, not the task ones,
    // matching the tasks panel's resource side.
    JPanel subresources = new TwoTasksPanel(resourceAcccessorsNode, subresourcesNodeDefinition, subresourcesAccessor, "subResources",  m_panelModel.getChildrenAccessors(), resourceAcccessors, _nodeDefnSubresources, m_attributes_subresources, m_dataMap, createAttrNames(), 4, 0, false, getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
    String subresourcesLabel = DvtBindingResources.getResource("GANTT_SUBRESOURCES_TITLE");
    if (GanttRowsetBindPanel.m_isPropertyDrawer)
      _tabbedPane.addTab("", new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_subresources.png")), subresources, StringUtils.stripMnemonic(subresourcesLabel));
    else
      _tabbedPane.addTab(subresourcesLabel, new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_subresources.png")), subresources, StringUtils.stripMnemonic(subresourcesLabel));
    if (!GanttRowsetBindPanel.m_isPropertyDrawer)
      _tabbedPane.setMnemonicAt(4, StringUtils.getMnemonicKeyCode(subresourcesLabel));
   
    // The appearance tab is not shown in invoke mode 11.
    if (DvtEditor.INVOKE_MODE_PROPERTY_DRAWER != getInvokeMode())
    {
      // When shown, the appearance tab sits at index 5 and reuses m_tasksPanel's appearance panel;
      // this invoke-mode check is separate from the static flag, which only decides whether titles
      // appear.
      String appearanceTabLabel = DvtBindingResources.getResource("GANTT_APPEARANCE_TITLE");
      if (GanttRowsetBindPanel.m_isPropertyDrawer)
       _tabbedPane.addTab("", new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_appearance.png")),m_tasksPanel.m_appearancePanel, StringUtils.stripMnemonic(appearanceTabLabel));
      else
       _tabbedPane.addTab(appearanceTabLabel, new ImageIcon(ImageUtils.getImageResource(SchedulingGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_appearance.png")),m_tasksPanel.m_appearancePanel, StringUtils.stripMnemonic(appearanceTabLabel));
      if (!GanttRowsetBindPanel.m_isPropertyDrawer)
        _tabbedPane.setMnemonicAt(5, StringUtils.getMnemonicKeyCode(appearanceTabLabel));
    }
    // The resources panel was already placed in NORTH, so only the tabs go to CENTER here.
    panel.add(_tabbedPane, BorderLayout.CENTER);

    return panel;
  }

  /**
   * Width is 460 in every mode; only the height changes, from 380 down to 290, a drop of 90 pixels
   * in the binding property drawer mode.
   */
  public Dimension getPreferredSize()
  {
    // The panel is shorter in invoke mode 12.
    if ( getInvokeMode() == DvtEditor.INVOKE_MODE_BINDING_PROPERTY_DRAWER )
      return new Dimension(460, 290);
    
    return new Dimension(460, 380);  
  }
  
  /**
   * Generates a node defintion based on the specified node.
   * @param node node from which to generate a cubic hier type binding definition
   * @return CubicHierTypeBinding
   */
  private CubicHierTypeBinding getNodeDefinition(Node node)
  {
    CubicHierTypeBinding nodeDefn = new CubicHierTypeBinding();
    nodeDefn.setControlBinding(getControlBinding());
    // A non-null node must be a DOM Element or the cast throws ClassCastException;
    // getControlBinding must be non-null because its transaction manager is read here.
    nodeDefn.initializeFromElement(getControlBinding().getTransactionManager(), (Element)node);
    return nodeDefn;
  }

  protected String getDataFirstInstructionText()
  {
     // Reads the scheduling gantt instruction text from the resource bundle on each call.
     String text = DvtBindingResources.getResource("GANTT_SCHEDULING_CREATE_BINDING_DESC");
     return text;
  }
  /**
   * Get the SubTaskPanel's m_appearancePanel
   * 
   * @return the appearance panel, or null if there is no tasks panel
   */
  public JPanel getAppearancePanel()
  {
    // m_tasksPanel is assigned only by the _initTabbedPane methods, so this returns null before
    // either has run.
    if (m_tasksPanel != null)
      return m_tasksPanel.m_appearancePanel;
    return null;
   } 

  /**
   * Set by whichever _initTabbedPane ran last; its appearance panel is both the appearance tab and
   * the value of getAppearancePanel.
   */
  private SubTasksPanel m_tasksPanel = null;
  /**
   * Accessor keys handed to the matching tab panel in both build methods; being static, they are
   * shared by every instance of this class.
   */
  public static String tasksAccessor = "GANTT_TASKS_ACCESSOR";
  public static String splittasksAccessor = "GANTT_SPLITTASKS_ACCESSOR";
  public static String dependenttasksAccessor = "GANTT_DEPENDENTTASKS_ACCESSOR";
  public static String subresourcesAccessor = "GANTT_SUBRESOURCES_ACCESSOR";
  public static String recurringtasksAccessor = "GANTT_RECURRINGTASKS_ACCESSOR";
  }
