/*
 * Builds the binding editor for a resource-utilization Gantt chart: a resources panel sits above a
 * tabbed pane holding time-bucket, subresource and appearance tabs. The two-argument
 * _initTabbedPane reads the binding's existing "nodeDefinition" elements (resources, time buckets,
 * optional subresources) and seeds each panel from them. When no data map can be found it falls
 * back to the one-argument version, which builds the panels from attribute lists alone when there
 * is no control binding, or from fresh default node definitions otherwise. Both paths store the
 * time-buckets panel in a field, so its appearance panel can be shown as a tab and returned by
 * getAppearancePanel.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import oracle.adfdt.model.dvt.objects.AttrItem;
import oracle.adfdt.model.dvt.objects.CubicHierTypeBinding;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.ResourceUtilizationGanttCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ComboColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollectionSummaryPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.share.nls.StringUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Specialises the Gantt rowset bind panel so that the tab layout, preferred size and instruction
 * text fit the resource-utilization variant.
 */
public class ResourceUtilizationGanttBindPanel extends GanttRowsetBindPanel 
{
  /**
   * Accessor keys passed as the first argument to each TwoTasksPanel; in this class only
   * bucketAccessor and subresourcesAccessor are used.
   */
  public static String tasksAccessor =        "GANTT_TASKS_ACCESSOR";
  public static String splittasksAccessor =   "GANTT_SPLITTASKS_ACCESSOR";
  public static String dependenttasksAccessor = "GANTT_DEPENDENTTASKS_ACCESSOR";
  public static String subresourcesAccessor = "GANTT_SUBRESOURCES_ACCESSOR";
  public static String recurringtasksAccessor = "GANTT_RECURRINGTASKS_ACCESSOR";
  public static String bucketAccessor = "GANTT_BUCKET_ACCESSOR";
  /**
   * Shared between the tab builders and getAppearancePanel; it stays null until one of the
   * _initTabbedPane overloads runs, and its m_appearancePanel becomes the appearance tab.
   */
  private TwoTasksPanel m_timeBucketsPanel = null;

  public ResourceUtilizationGanttBindPanel(ControlBinding controlBinding, 
                                          GanttBindPanelModel hierPanelModel)
  {
    super(controlBinding, hierPanelModel);
  }

  /**
   * Fallback builder, reached directly or from the two-argument overload when no data map is
   * available; it always creates the same three tabs in the order time buckets, subresources,
   * appearance.
   */
  @Override
  public JComponent _initTabbedPane(Map<String,Item> valueMap)
  {
    // The Gantt model is initialised before any accessor lists are read from m_panelModel below.
    if (m_panelModel != null)
      m_panelModel.initializeGanttModel();
    _tabbedPane = new JTabbedPane();
    JPanel tasks = new JPanel(new BorderLayout());
    JPanel panel = new JPanel();
    panel.setLayout(new BorderLayout());
    JPanel rpanel = null;
    // With no control binding there is no data map to draw node definitions from, so the panels
    // are built only from the attribute lists and appearance settings.
    if ( m_controlBinding == null)
    {
      rpanel = new ResourcesPanel(m_attributes_resources); 
      m_timeBucketsPanel = new TwoTasksPanel(bucketAccessor, "timeBuckets", m_attributes_resource_utilization,m_resource_utilization_gantt_appearance);
      // The time-buckets panel goes at the top of the tasks wrapper, and its threshold container
      // is added at the bottom further down, so both appear in the first tab.
      tasks.add(m_timeBucketsPanel, BorderLayout.NORTH);
      String timeBucketsLabel = DvtBindingResources.getResource("GANTT_TIME_BUCKETS_TITLE");
      _tabbedPane.add(StringUtils.stripMnemonic(timeBucketsLabel), tasks);   
      // Mnemonic and icon indices 0, 1 and 2 match the order in which the tabs are added;
      // reordering the add calls would attach them to the wrong tabs.
      _tabbedPane.setMnemonicAt(0, StringUtils.getMnemonicKeyCode(timeBucketsLabel)); 
      _tabbedPane.setIconAt(0, new ImageIcon(ImageUtils.getImageResource(ResourceUtilizationGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_timebucket.png")));
      JPanel thresholdPanel = m_timeBucketsPanel.createThresholdPanel();
      JPanel thresholdPanelContainer = new JPanel(); 
      thresholdPanelContainer.setLayout(new BoxLayout( thresholdPanelContainer ,BoxLayout.Y_AXIS ));
      if (thresholdPanel != null) 
        thresholdPanelContainer.add(thresholdPanel);
      thresholdPanelContainer.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
      // The tasks wrapper receives the container returned by createThresholdPanelContainer, not
      // the local thresholdPanelContainer built just above.
      tasks.add (m_timeBucketsPanel.createThresholdPanelContainer(),BorderLayout.SOUTH);
      JPanel subResourcesPanel = new TwoTasksPanel(subresourcesAccessor, "subResources", m_attributes_subresources);
      String subResourcesPanelLabel = DvtBindingResources.getResource("GANTT_SUBRESOURCES_TITLE");
      _tabbedPane.add(StringUtils.stripMnemonic(subResourcesPanelLabel), subResourcesPanel);
      _tabbedPane.setMnemonicAt(1, StringUtils.getMnemonicKeyCode(subResourcesPanelLabel));  
      _tabbedPane.setIconAt(1, new ImageIcon(ImageUtils.getImageResource(ResourceUtilizationGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_subresources.png")));
      String appearancePanelLabel = DvtBindingResources.getResource("GANTT_APPEARANCE_TITLE");
      // The appearance tab reuses the panel owned by the time-buckets panel, so appearance edits
      // go through that panel.
      _tabbedPane.add(StringUtils.stripMnemonic(appearancePanelLabel), m_timeBucketsPanel.m_appearancePanel);
      _tabbedPane.setMnemonicAt(2, StringUtils.getMnemonicKeyCode(appearancePanelLabel));
      _tabbedPane.setIconAt(2, new ImageIcon(ImageUtils.getImageResource(ResourceUtilizationGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_appearance.png")));
    }
    else
    {
      // Each panel gets its own freshly created default node definition from the data map, so the
      // panels do not share binding elements.
      m_nodeDefn = m_dataMap.createDefaultCubicHierTypeBinding();
      CubicHierTypeBinding resourceNodeDefn = m_dataMap.createDefaultCubicHierTypeBinding();
      rpanel = new ResourcesPanel(resourceNodeDefn, m_attributes_resources, "Resources", m_panelModel.getTopLevelAccessors(), m_dataMap , createAttrNames(), this.getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
      AttrItem resourceAccessors = createAccessorNames();
      // A second createAccessorNames call fills m_attrName, separate from the resourceAccessors
      // instance handed to the child panels.
      m_attrName = createAccessorNames();
      // Child accessors come from the panel model, and the same list, with an empty slot added,
      // supplies the selectable attribute definitions.
      m_timeBucketsPanel = new TwoTasksPanel(bucketAccessor, "timeBuckets",m_panelModel.getChildrenAccessors(), resourceAccessors, m_dataMap.createDefaultCubicHierTypeBinding(), m_attributes_resource_utilization, m_dataMap, createAttrNames(), "TimeBuckets", 0, false, this.getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()), m_resource_utilization_gantt_appearance);
      tasks.add(m_timeBucketsPanel, BorderLayout.NORTH);
      String timeBucketsLabel = DvtBindingResources.getResource("GANTT_TIME_BUCKETS_TITLE");
      _tabbedPane.add(StringUtils.stripMnemonic(timeBucketsLabel), tasks);   
      _tabbedPane.setMnemonicAt(0, StringUtils.getMnemonicKeyCode(timeBucketsLabel)); 
	  _tabbedPane.setIconAt(0, new ImageIcon(ImageUtils.getImageResource(ResourceUtilizationGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_timebucket.png")));
      JPanel thresholdPanel = m_timeBucketsPanel.createThresholdPanel();
      JPanel thresholdPanelContainer = new JPanel(); 
      thresholdPanelContainer.setLayout(new BoxLayout( thresholdPanelContainer ,BoxLayout.Y_AXIS));
      thresholdPanelContainer.add(thresholdPanel);
      thresholdPanelContainer.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
      tasks.add (m_timeBucketsPanel.createThresholdPanelContainer(),BorderLayout.SOUTH);
      JPanel subResourcesPanel = new TwoTasksPanel(subresourcesAccessor, "subResources", m_panelModel.getChildrenAccessors(), resourceAccessors,m_dataMap.createDefaultCubicHierTypeBinding(), m_attributes_subresources, m_dataMap, createAttrNames(), "Subresources", 0, false, this.getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
      String subResourcesPanelLabel = DvtBindingResources.getResource("GANTT_SUBRESOURCES_TITLE");
      _tabbedPane.add(StringUtils.stripMnemonic(subResourcesPanelLabel), subResourcesPanel);
      _tabbedPane.setMnemonicAt(1, StringUtils.getMnemonicKeyCode(subResourcesPanelLabel)); 
	  _tabbedPane.setIconAt(1, new ImageIcon(ImageUtils.getImageResource(ResourceUtilizationGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_subresources.png")));
      String appearancePanelLabel = DvtBindingResources.getResource("GANTT_APPEARANCE_TITLE");
      _tabbedPane.add(StringUtils.stripMnemonic(appearancePanelLabel), m_timeBucketsPanel.m_appearancePanel);
      _tabbedPane.setMnemonicAt(2, StringUtils.getMnemonicKeyCode(appearancePanelLabel)); 
      _tabbedPane.setIconAt(2, new ImageIcon(ImageUtils.getImageResource(ResourceUtilizationGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_appearance.png")));
    }

    // The result is the combined panel: the resources panel in the north and the tabbed pane
    // filling the centre.
    if (panel != null)
    {
      panel.add(rpanel, BorderLayout.NORTH);
      panel.add(_tabbedPane, BorderLayout.CENTER);
      return panel;
    }

    return _tabbedPane;

  }
  
  /**
   * Never returns null: an exception from getMembers is printed and produces an empty model, a
   * null member array also gives an empty model, and any other array becomes the combo's items.
   */
  private ComboBoxModel getComboModel()
  { 
    DefaultComboBoxModel _comboModel=null;
    String[] members = null;
    try
    {
      members = getMembers();
    }
    catch(Exception e)
    {
      e.printStackTrace();
      _comboModel = new DefaultComboBoxModel<String>();
      return _comboModel;
    }
    if(  null != members)
    {    
         _comboModel = new  DefaultComboBoxModel<String>(members); 
    }
    else
    {
        _comboModel = new DefaultComboBoxModel<String>();
    }
    return _comboModel;
  }
 
  
  /**
   * Builds a one-column table whose only column is a combo box over the members from
   * getComboModel, wraps it in a summary panel and adds it to this panel.
   */
  private void _initHorizontalAxis()
  {
    List<ColumnDefinition> columns = new ArrayList<ColumnDefinition>();
    // column with combo box
    ColumnDefinition thresholds = new ComboColumnDefinition(getComboModel(),this.getAttributeDefinitions());
    // The column has no header name; its cells are stored under the attribute "value".
    thresholds.setColumnName(null);
    thresholds.setAttributeName("value");
    columns.add(thresholds);
    ResourceUtilizationGanttCollection m_thresholdCollection = new   ResourceUtilizationGanttCollection(columns, m_dataMap);
   // The anonymous decorator only overrides the summary text, using the localised columns label
   // with its mnemonic marker stripped.
   DvtTableDecorator decor = new DvtTableDecorator(columns)
      {
        public String getSummaryDescription()
        {
          return StringUtils.stripMnemonic(DvtBindingResources.getResource("GANTT_TABLE_COLUMNS_ATTR_LABEL"));
        }
       };
    DvtCollectionSummaryPanel panel = new DvtCollectionSummaryPanel( m_thresholdCollection , decor);
    this.add(panel);
  }

   //Overriden to init subResources, Resource utilization, threshold etc
  @Override
  public JComponent _initTabbedPane(Map<String,Item> valueMap,int mode)
  {
    // Primary builder for an existing binding: it reconstructs every panel from the node
    // definitions already present in the data map.
    if (m_panelModel != null)
      m_panelModel.initializeGanttModel();
    _tabbedPane = new JTabbedPane();
    // A missing data map is taken from the control's cubic hierarchy when one exists; if that
    // still yields nothing, the simpler builder is used.
    if (m_dataMap == null && getCtrlCubicHier() != null)
    {
      m_dataMap = getCtrlCubicHier().getDataMap();
    }
    if ( m_dataMap == null)
      return _initTabbedPane(valueMap);
    // Positional layout expected in the data map: node definition 0 is resources, 1 is time
    // buckets and 2 is subresources. Inside the resources definition, child 0 holds the attribute
    // names and child 1 holds the accessors.
    NodeList RUGnodeDefinitions = m_dataMap.getElementsByTagName("nodeDefinition");

    Node RUGresourcesNode = RUGnodeDefinitions.item(0);
    NodeList RUGresourcesAttrNamesAccessors =  RUGresourcesNode.getChildNodes();
    Node RUGresourceAttrNames= RUGresourcesAttrNamesAccessors.item(0);
    Node RUGresourceAcccessorsNode= RUGresourcesAttrNamesAccessors.item(1);
    Node RUGtimeBucketsNode = RUGnodeDefinitions.item(1); 
    RUGtimeBucketsNode.getChildNodes();

    AttrItem RUGresourceAcccessors = null;
    // A stored accessor element is loaded into a new AttrItem tied to this control binding;
    // without one, default accessor names are created.
    if (RUGresourceAcccessorsNode != null)
    {
       RUGresourceAcccessors = new AttrItem();
       RUGresourceAcccessors.setControlBinding(getControlBinding());
       RUGresourceAcccessors.initializeFromElement(getControlBinding().getTransactionManager(), (Element)RUGresourceAcccessorsNode);
    }
    else
       RUGresourceAcccessors = createAccessorNames();

    // Both definitions are cast to Element inside getNodeDefinition, so items 0 and 1 must exist
    // and be elements.
    CubicHierTypeBinding _nodeDefnResourcesRUG = getNodeDefinition(RUGnodeDefinitions.item(0));
    CubicHierTypeBinding _nodeDefnTimeBucketsRUG = getNodeDefinition(RUGnodeDefinitions.item(1));
    CubicHierTypeBinding _nodeDefnSubresourcesRUG =  null ;
    // Older bindings may lack a subresources definition. One is synthesised with type
    // "Subresources" and a default attribute-names child, so the subresources tab can still be
    // edited.
    if (RUGnodeDefinitions.item(2) == null)
    {
       _nodeDefnSubresourcesRUG = m_dataMap.createDefaultCubicHierTypeBinding();
       _nodeDefnSubresourcesRUG.setAttribute("type","Subresources");
       AttrItem newItem = createAttrNames();
       _nodeDefnSubresourcesRUG.appendChild(newItem);       
    }
    else
       _nodeDefnSubresourcesRUG = getNodeDefinition(RUGnodeDefinitions.item(2));

    NodeList RUGresourceAttributeItems = RUGresourceAttrNames.getChildNodes();
    // The resources panel is seeded with the attribute items stored under the first child of the
    // resources node definition.
    JPanel RUGresources = new ResourcesPanel(_nodeDefnResourcesRUG, RUGresourceAttributeItems, m_attributes_resources, "Resources", 0 , m_controlBinding, m_panelModel.getTopLevelAccessors(), m_dataMap, createAttrNames(), 1, 
                                             this.getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
    JPanel RUGpanel = new JPanel();
    RUGpanel.setLayout(new BorderLayout());
    RUGpanel.add(RUGresources, BorderLayout.NORTH);


    Node timeBucketsNodeDefinition = RUGnodeDefinitions.item(1);
    // The raw accessor and time-bucket nodes are passed along with the parsed bindings, so the
    // panel can show the values already stored in the binding.
    m_timeBucketsPanel = new TwoTasksPanel(RUGresourceAcccessorsNode, 
                                           timeBucketsNodeDefinition, 
                                           bucketAccessor, 
                                           "timeBuckets", 
                                           m_panelModel.getChildrenAccessors(), 
                                           RUGresourceAcccessors, 
                                           _nodeDefnTimeBucketsRUG, 
                                           m_attributes_resource_utilization, 
                                           m_dataMap, 
                                           createAttrNames(), 
                                           0,
                                           0, 
                                           false, 
                                           this.getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()),
                                           m_resource_utilization_gantt_appearance);
    String timeBucketsLabel = DvtBindingResources.getResource("GANTT_TIME_BUCKETS_TITLE");
    // In the property drawer the tab shows only its icon, and the label appears as the tooltip;
    // elsewhere the label is also the tab title.
    if (m_isPropertyDrawer == true)
    {
      _tabbedPane.addTab("",  
                         new ImageIcon(ImageUtils.getImageResource(ResourceUtilizationGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_timebucket.png")),
                         m_timeBucketsPanel, 
                         StringUtils.stripMnemonic(timeBucketsLabel));
    }
    else
    {
    _tabbedPane.addTab(timeBucketsLabel,  
                       new ImageIcon(ImageUtils.getImageResource(ResourceUtilizationGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_timebucket.png")), 
                       m_timeBucketsPanel, 
                       StringUtils.stripMnemonic(timeBucketsLabel));
    }

    // Mnemonics are set only outside the property drawer, where the tabs show text titles.
    if (m_isPropertyDrawer == false)
    {
      _tabbedPane.setMnemonicAt(0, StringUtils.getMnemonicKeyCode(timeBucketsLabel));
    }

    JPanel thresholdPanel = m_timeBucketsPanel.createThresholdPanel();

    JPanel thresholdPanelContainer = new JPanel(); 
    thresholdPanelContainer.setLayout(new BoxLayout( thresholdPanelContainer ,BoxLayout.Y_AXIS ));
    if (thresholdPanel != null) 
      thresholdPanelContainer.add(thresholdPanel);
    thresholdPanelContainer.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
    // Here the threshold container goes into the south of the time-buckets panel itself, because
    // that panel is the tab content directly, with no wrapper.
    m_timeBucketsPanel.add (m_timeBucketsPanel.createThresholdPanelContainer(),BorderLayout.SOUTH);
    // Bucket metrics are enabled only when the binding already holds an accessor element under the
    // resources definition.
    if (RUGresourceAcccessorsNode != null)
      m_timeBucketsPanel.enableBucketmetrics();

    Node subresourcesNodeDefinition = null;

    // With a synthesised subresources binding, its element stands in the place that the missing
    // data-map node would occupy.
    if (RUGnodeDefinitions.item(2) == null)
    {
      subresourcesNodeDefinition= _nodeDefnSubresourcesRUG.getElement();
    }
    else
    {
      subresourcesNodeDefinition = RUGnodeDefinitions.item(2);  
    }
    // Uses the same accessor sources as the time-buckets panel but with the subresource attribute
    // list and no appearance settings.
    JPanel subresources = new TwoTasksPanel(RUGresourceAcccessorsNode, 
                                            subresourcesNodeDefinition, 
                                            subresourcesAccessor, 
                                            "subResources", 
                                            m_panelModel.getChildrenAccessors(), 
                                            RUGresourceAcccessors, 
                                            _nodeDefnSubresourcesRUG, 
                                            m_attributes_subresources, 
                                            m_dataMap, 
                                            createAttrNames(), 
                                            4,0,
                                            false, 
                                            this.getAllAttributeDefinitionsWithEmptySlot(m_panelModel.getChildrenAccessors()));
    String subresourcesLabel = DvtBindingResources.getResource("GANTT_SUBRESOURCES_TITLE");

    if (m_isPropertyDrawer == true)
    {
      _tabbedPane.addTab("",
                         new ImageIcon(ImageUtils.getImageResource(ResourceUtilizationGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_subresources.png")),
                         subresources, 
                         StringUtils.stripMnemonic(subresourcesLabel));
    }
    else
    {
    _tabbedPane.addTab(subresourcesLabel,
                       new ImageIcon(ImageUtils.getImageResource(ResourceUtilizationGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_subresources.png")),
                       subresources, 
                       StringUtils.stripMnemonic(subresourcesLabel));
    }
    if (m_isPropertyDrawer == false)
    {
      // Index 1 is the subresources tab because it is always added second, after time buckets.
      _tabbedPane.setMnemonicAt(1, StringUtils.getMnemonicKeyCode(subresourcesLabel));
    }

    // The appearance tab is omitted in the property-drawer invoke mode, so in that mode the pane
    // has only two tabs.
    if ( DvtEditor.INVOKE_MODE_PROPERTY_DRAWER != this.getInvokeMode())
    {
      String appearancePanelLabel = DvtBindingResources.getResource("GANTT_APPEARANCE_TITLE");
      if (m_isPropertyDrawer == true)
      {
        _tabbedPane.addTab("", 
                           new ImageIcon(ImageUtils.getImageResource(ResourceUtilizationGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_appearance.png")),
                           m_timeBucketsPanel.m_appearancePanel, 
                           StringUtils.stripMnemonic(appearancePanelLabel));
      }
      else
      {
      _tabbedPane.addTab(appearancePanelLabel, 
                         new ImageIcon(ImageUtils.getImageResource(ResourceUtilizationGanttBindPanel.class, "/oracle/adfdtinternal/dvt/datapresdt/metadata/icons/gantt_appearance.png")),
                         m_timeBucketsPanel.m_appearancePanel, 
                         StringUtils.stripMnemonic(appearancePanelLabel));
      }
    }
    // The tabbed pane fills the space below the resources panel in the returned container.
    RUGpanel.add(_tabbedPane, BorderLayout.CENTER);

    return RUGpanel;
  }

  //Overriden to size the panel according to the invoke mode
    @Override
    public Dimension getPreferredSize() 
    {
       // The binding property drawer gets a shorter panel (460×260) than every other invoke mode
       // (460×380).
       if (getInvokeMode() == DvtEditor.INVOKE_MODE_BINDING_PROPERTY_DRAWER)
         return new Dimension(460, 260);
       else
         return new Dimension(460, 380);
    }


    /**
     * Wraps a node-definition DOM node in a CubicHierTypeBinding tied to this control binding and
     * filled from the node through the binding's transaction manager; the node must be an Element,
     * or the cast fails.
     */
    private CubicHierTypeBinding getNodeDefinition(Node node)
    {
      CubicHierTypeBinding nodeDefn = new CubicHierTypeBinding();
      nodeDefn.setControlBinding(getControlBinding());
      nodeDefn.initializeFromElement(getControlBinding().getTransactionManager(), (Element)node);
      return nodeDefn;
    }

    //Overriden to update instructions
    @Override
    protected String getDataFirstInstructionText()
    {
      // Supplies instruction text specific to the resource-utilization Gantt in place of the
      // inherited text.
      return DvtBindingResources.getResource("GANTT_RESOURCE_UTILIZATION_CREATE_BINDING_DESC");
    }

    /**
    * Overriden to get the appearance panel from time buckets panel
    * @return JPanel
    **/
   @Override
   public  JPanel getAppearancePanel(){
       // Returns null until an _initTabbedPane overload has created the time-buckets panel.
       if( m_timeBucketsPanel != null)
           return m_timeBucketsPanel.m_appearancePanel;
       else return null;
   }

}
