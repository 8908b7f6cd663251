package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdt.model.dvt.objects.AttrItem;
import oracle.adfdt.model.dvt.objects.CubicHierTypeBinding;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.AttributeCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.GanttAccessorCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.GanttAttributeCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

//Abstract class for building tasks panel with accessors, this implemetation
//captures the basic functionality needed for tasks panels with accessors.
abstract class BaseTasksPanelWithAccessors extends BaseTasksPanel implements FocusListener, ActionListener {
  /**
   * Replaced by each createAccessorPanel or createAccessorPanelPI call; its selected index minus
   * one is the position looked up in ads.
   */
  protected GanttAccessorCombo accessorCombo = null;
  /**
   * Accessor definitions offered by the combo and indexed by the combo's selection.
   */
  protected ArrayList<AccessorDefinition> ads = null;
  protected AttrItem m_accessorName = null;
  protected JPanel attributesComboBoxPanel = null;
  /**
   * Element whose children carry "type" and "Value" attributes; focusLost writes the chosen
   * accessor name into the child whose type matches m_accessortype.
   */
  protected AttrItem m_accessorNameListener = null;
  /**
   * Node definition whose view definition name follows the selected accessor's structure; may be
   * null, in which case it is left untouched.
   */
  protected CubicHierTypeBinding m_nodeDefn = null;
  /**
   * Snapshot of accessorCombo taken when the panel is built; focusLost reads this copy, not the
   * field.
   */
  private AttributeCombo m_accessorCombo = null;
  /**
   * Panel number given at build time; only the value 0 lets focusLost seed attribute combos from
   * the task panel's combos.
   */
  private int m_accessorItem = 0;
  /**
   * Type string compared with each listener child's "type" attribute, and used to choose where the
   * listener element is attached.
   */
  private String m_accessortype = null;
  /**
   * Snapshot of TasksPanel.tasksComboBox, indexed in step with m_attrCombosAll when panel 0
   * repopulates.
   */
  private GanttAttributeCombo taskAttrCombos[] = null;
  /**
   * Position of this panel's node among the data map's children, used to check whether an
   * accessors node already exists.
   */
  private int m_nodeDefNumber = 0;
  /**
   * Chooses whether the listener element goes under TasksPanel's node definition or under a
   * resources or subtasks one.
   */
  private boolean m_isProjectGantt = true;
  /**
   * Set by createThresholdPanel; focusLost rebuilds it only when it is non-null.
   */
  protected BucketMetricsPanel bucketMetrics = null;



  /**
   * Created by createThresholdPanelContainer; focusLost swaps the bucket metrics panel in and out
   * of it.
   */
  protected JPanel m_thresholdPanelContainer = null;

  /**
   * Built by the appearance variants but never added to this panel, so callers place it
   * themselves.
   */
  public JPanel m_appearancePanel = null;
  protected String[][] m_appearanceProperties = null;


  /**
   * Leaves every accessor-related field at its default.
   */
  public BaseTasksPanelWithAccessors(String[][] attributes) {
    super(attributes);
  }


  /**
   * Uses the same element both as the accessor name and as the listener that focusLost rewrites.
   */
  public BaseTasksPanelWithAccessors(String[][] attributes,
                                     DataMap dataMap,
                                     CubicHierTypeBinding nodeDefnSubTasks,
                                     AttrItem attrName, ArrayList<AccessorDefinition> ads,
                                     AttrItem accessorName,
                                     int nodeDefNumber, boolean isProjectGantt,
                                     Object attrDefns[]) {
    super(attributes, dataMap, attrDefns);
    m_attrName = attrName;
    this.ads = ads;
    m_accessorName = accessorName;
    m_accessorNameListener = accessorName;
    m_nodeDefn = nodeDefnSubTasks;
    m_nodeDefNumber = nodeDefNumber;
    m_isProjectGantt = isProjectGantt;


  }

  /**
   * Like the other full constructor, but the element rewritten by focusLost can differ from the
   * accessor name.
   */
  public BaseTasksPanelWithAccessors(String[][] attributes,
                                     DataMap dataMap,
                                     CubicHierTypeBinding nodeDefnSubTasks,
                                     AttrItem attrName, ArrayList<AccessorDefinition> ads,
                                     AttrItem accessorName,
                                     AttrItem accessorListener,
                                     int nodeDefNumber, boolean isProjectGantt,
                                     Object attrDefns[]) {
    super(attributes, dataMap, attrDefns);
    m_attrName = attrName;
    this.ads = ads;
    m_accessorName = accessorName;
    m_accessorNameListener = accessorListener;
    m_nodeDefn = nodeDefnSubTasks;
    m_nodeDefNumber = nodeDefNumber;
    m_isProjectGantt = isProjectGantt;
  }


  //This method is to create subtask panel.
  protected void _createSubTasksPanel(String labelText, String attributeText,
                                      String task, int panelNumber) {

    // Create a place to hold the accessors.
    createAccessorPanel(attributeText, labelText);


    // Skips node definition setup when no node definition was supplied.
    if (m_nodeDefn != null) {
      initializeNodeDefn(m_nodeDefn, m_attrName, task);
    }

    //Create attribute properties bucket panel.
    attributesComboBoxPanel =
      createAttributePanel(m_attrName, null);
    // Added to the center region, so this panel is expected to use a BorderLayout.
    add(attributesComboBoxPanel, BorderLayout.CENTER);
    // Disabled until an accessor is chosen.
    GuiUtils.setEnabled(attributesComboBoxPanel, false);
    // Stored here so that later events can find the combo, its panel number and its type.
    m_accessorCombo = accessorCombo;
    taskAttrCombos =
        (GanttAttributeCombo[])TasksPanel.tasksComboBox;
    m_accessorItem = panelNumber;
    m_accessortype = attributeText;
    // Listen to accessor choosen by the user
    accessorCombo.addFocusListener(this);
    accessorCombo.addActionListener(this);
    // Pad bottom (just for appearances).
    add(Box.createRigidArea(new Dimension(30,10)),BorderLayout.SOUTH);

  }

  /**
   * Same steps as the variant above, with an extra appearance panel built from the given
   * properties.
   */
  protected void _createSubTasksPanel(String labelText, String attributeText,
                                      String task, int panelNumber, String[][] appearanceProperties) {

    // Create a place to hold the accessors.
    createAccessorPanel(attributeText, labelText);

    if (m_nodeDefn != null) {
      initializeNodeDefn(m_nodeDefn, m_attrName, task);
    }

    // Create a place to hold the accessor attributes.
    attributesComboBoxPanel = createAttributePanel(m_attrName, null);


    add(attributesComboBoxPanel, BorderLayout.CENTER);
    // Disabled until an accessor is chosen.
    GuiUtils.setEnabled(attributesComboBoxPanel, false);

    // Kept in m_appearancePanel rather than added, and left enabled, unlike the attribute panel.
    m_appearancePanel = createAttributePanel(m_attrName, null,  appearanceProperties);

    m_accessorCombo = accessorCombo;
    taskAttrCombos =
        (GanttAttributeCombo[])TasksPanel.tasksComboBox;
    m_accessorItem = panelNumber;
    m_accessortype = attributeText;
    // Listen to accessor choosen by the user
    accessorCombo.addFocusListener(this);
    accessorCombo.addActionListener(this);
    // Pad bottom (just for appearances).
    add(Box.createRigidArea(new Dimension(30,10)),BorderLayout.SOUTH);

  }

  /**
   * Returns the first child whose "type" attribute equals attributeText, or null when none
   * matches. The result of each lookup is used without a check, so every child is expected to be
   * an element carrying a type attribute.
   */
  private Node getItem(String attributeText, NodeList items) {


    Node subTasksItem = null;

    for (int i = 0; i < items.getLength(); i++) {
      subTasksItem = items.item(i);
      NamedNodeMap subTasksItemAttributes = subTasksItem.getAttributes();
      Node typeAttribute = subTasksItemAttributes.getNamedItem("type");
      String typeValue = typeAttribute.getNodeValue();
      if (typeValue.equals(attributeText)) {
        return subTasksItem;
      }
    }
    return null;


  }

  private Node getItem(int i, NodeList items) {

    String type = null;

    switch (i) {
    case 0:
      type = "subTasks";
      break;
    case 1:
      type = "splitTasks";
      break;
    case 2:
      type = "dependencies";
      break;
    }

    Node subTasksItem = null;
    for (i = 0; i < items.getLength(); i++) {
      subTasksItem = items.item(i);
      NamedNodeMap subTasksItemAttributes = subTasksItem.getAttributes();
      Node typeAttribute = subTasksItemAttributes.getNamedItem("type");
      String typeValue = typeAttribute.getNodeValue();
      if (typeValue.equals(type)) {
        return subTasksItem;
      }
    }

    return null;


  }

  /**
   * Rebuilds the panel from saved XML. If accessorsNode has a child whose type matches
   * attributeText, its "Value" string goes to the combo factory. Otherwise a plain accessor panel
   * is built. The attribute panel is then built for whichever accessor the combo ends up
   * selecting.
   */
  protected void _createSubTasksPanel(Node accessorsNode, Node nodeDefinition,
                                      String labelText,
                                      String attributeText,
                                      int panelNumber) {
    String nodeValue = null;
    Node subTasksItemValue = null;
    if (accessorsNode != null) {
      NodeList items = accessorsNode.getChildNodes();
      Node subTasksItem = getItem(attributeText, items);
      if (subTasksItem != null) {
        NamedNodeMap subTasksItemAttributes = subTasksItem.getAttributes();
        subTasksItemValue = subTasksItemAttributes.getNamedItem("Value");
        // Once a typed item is found, it must also carry a "Value" attribute.
        nodeValue = subTasksItemValue.getNodeValue();
      }
    }
    // Create a place to hold the accessor attributes.
    NodeList nl = nodeDefinition.getChildNodes();
    // The first child of nodeDefinition is taken to hold the saved attribute items passed to
    // createAttributePanelPI.
    Node n = nl.item(0);
    NodeList itemsattr = n.getChildNodes();
    if (nodeValue == null) {
      createAccessorPanel(attributeText, labelText);
    } else {
      createAccessorPanelPI(attributeText, labelText,
                            subTasksItemValue);
    }

    // Passes the selected index minus one, so combo index 1 is looked up as position 0 in ads, and
    // index 0 as -1.
    AccessorDefinition ad =
      GanttRowsetBindPanel.getAccessorFromList(ads,
                                               accessorCombo.getSelectedIndex() -
                                               1);
    // The subclass receives panelNumber + 1, so panel 0 builds its attributes as panel 1.
    attributesComboBoxPanel =
        createAttributePanelPI(ad, itemsattr, panelNumber + 1);
    // A saved value leaves the attribute panel enabled; with none, it stays disabled until an
    // accessor is chosen.
    if (subTasksItemValue == null) {
      GuiUtils.setEnabled(attributesComboBoxPanel, false);
    }
    add(attributesComboBoxPanel, BorderLayout.CENTER);

    m_accessorCombo = accessorCombo;
    taskAttrCombos =
        (GanttAttributeCombo[])TasksPanel.tasksComboBox;
    m_accessorItem = panelNumber;
    m_accessortype = attributeText;
    // Listen to accessor choosen by the user
    accessorCombo.addFocusListener(this);
    accessorCombo.addActionListener(this);

  }

  /**
   * Same steps as the variant above, plus an appearance panel built from the same accessor and
   * saved items.
   */
  protected void _createSubTasksPanel(Node accessorsNode, Node nodeDefinition,
                                      String labelText,
                                      String attributeText,
                                      int panelNumber, String[][] appearance) {
    String nodeValue = null;
    Node subTasksItemValue = null;
    if (accessorsNode != null) {
      NodeList items = accessorsNode.getChildNodes();
      Node subTasksItem = getItem(attributeText, items);
      if (subTasksItem != null) {
        NamedNodeMap subTasksItemAttributes = subTasksItem.getAttributes();
        subTasksItemValue = subTasksItemAttributes.getNamedItem("Value");
        nodeValue = subTasksItemValue.getNodeValue();
      }
    }
    // Create a place to hold the accessor attributes.
    NodeList nl = nodeDefinition.getChildNodes();
    Node n = nl.item(0);
    NodeList itemsattr = n.getChildNodes();
    if (nodeValue == null) {
      createAccessorPanel(attributeText, labelText);
    } else {
      createAccessorPanelPI(attributeText, labelText,
                            subTasksItemValue);
    }

    AccessorDefinition ad =
      GanttRowsetBindPanel.getAccessorFromList(ads,
                                               accessorCombo.getSelectedIndex() -
                                               1);
    attributesComboBoxPanel =
        createAttributePanelPI(ad, itemsattr, panelNumber + 1);
    if (subTasksItemValue == null) {
      GuiUtils.setEnabled(attributesComboBoxPanel, false);
    }
    add(attributesComboBoxPanel, BorderLayout.CENTER);

    m_appearancePanel = createAttributePanelPI(ad, itemsattr, panelNumber + 1, appearance);
    if (subTasksItemValue == null) {
      GuiUtils.setEnabled(attributesComboBoxPanel, false);
    }

    m_accessorCombo = accessorCombo;
    taskAttrCombos =
        (GanttAttributeCombo[])TasksPanel.tasksComboBox;
    m_accessorItem = panelNumber;
    m_accessortype = attributeText;
    // Listen to accessor choosen by the user
    accessorCombo.addFocusListener(this);
    accessorCombo.addActionListener(this);

  }

  /**
   * Used to create the panel to hold the accessors.
   */
  protected JPanel createAccessorPanel(String attributeText,
                                       String labelText) {
    // Each call creates a new combo and overwrites accessorCombo, so only the latest combo is seen
    // by methods that read the field.
    JPanel accessorsPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

    accessorCombo =
        _createAccessorCombo(ads, m_accessorNameListener, attributeText);
    JLabel label = GuiUtils.createLabelFor(labelText,
                                           accessorCombo);
    // In the property drawer the label shows no mnemonic underline.
    if (true == GanttRowsetBindPanel.m_isPropertyDrawer)
      label.setDisplayedMnemonicIndex(-1);
    accessorsPanel.add(label);
    accessorsPanel.add(accessorCombo);
    add(accessorsPanel, BorderLayout.NORTH);

    return accessorsPanel;
  }

  /**
   * Same layout as createAccessorPanel, but the saved "Value" string is also passed to the combo
   * factory.
   */
  protected JPanel createAccessorPanelPI(String attributeText,
                                         String labelText,
                                         Node subTasksItemValue) {
    JPanel accessorsPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

    accessorCombo =
        _createAccessorCombo(ads, m_accessorNameListener, attributeText,
                             subTasksItemValue.getNodeValue());
    JLabel label = GuiUtils.createLabelFor(labelText,
                                           accessorCombo);
    if (true == GanttRowsetBindPanel.m_isPropertyDrawer)
      label.setDisplayedMnemonicIndex(-1);
    accessorsPanel.add(label);
    accessorsPanel.add(accessorCombo);
    add(accessorsPanel, BorderLayout.NORTH);

    return accessorsPanel;
  }

  /**
   * Used to create the attribute panel for a particular Accessor.
   */
  protected abstract JPanel createAttributePanelPI(AccessorDefinition accessorDefinition,
                                                   NodeList items,
                                                   int panelNumber);

  protected abstract JPanel createAttributePanelPI(AccessorDefinition accessorDefinition,
                                                   NodeList items,
                                                   int panelNumber, String[][] appearance);

  /**
   * Used to create the Threshold Panel Container For the Gantt Bean.
   */
  public JPanel createThresholdPanelContainer() {

      // Holds all the different threshold panels.
      m_thresholdPanelContainer = new JPanel();
      m_thresholdPanelContainer.setLayout(new BoxLayout(m_thresholdPanelContainer,
                                                        BoxLayout.Y_AXIS));

      if (bucketMetrics != null) {
          m_thresholdPanelContainer.add(bucketMetrics.getPanel());
      }

      // Create Border.
      m_thresholdPanelContainer.setBorder(BorderFactory.createEmptyBorder(5,
                                                                          5,
                                                                          5,
                                                                          5));

    return m_thresholdPanelContainer;

  }

  /**
   * Requires bucketMetrics to exist, that is, createThresholdPanel must have run.
   */
  public void enableBucketmetrics() {
      GuiUtils.setEnabled(bucketMetrics.getPanel(),
                          true);
  }

  /**
   * Used to create the Threshold Panel For the accessor combo.
   */
  public JPanel createThresholdPanel() {

    AccessorDefinition ad =
      GanttRowsetBindPanel.getAccessorFromList(ads,
                                               accessorCombo.getSelectedIndex() -
                                               1);

      if (ad != null) {
          StructureDefinition sdef = (StructureDefinition)ad.getStructure();
          String[] m_members = ADFmUtils.getMembers(sdef);
          bucketMetrics =
                  new BucketMetricsPanel(m_dataMap, m_members);
      } else {
          bucketMetrics = new BucketMetricsPanel(m_dataMap);
      }

     return bucketMetrics.getPanel();
  }


  /**
   * Used when focus is gained.
   */
  @Override
  public void focusGained(FocusEvent e) {
  }

  /**
   * Used when focus is lost.
   */
  @Override
  public void focusLost(FocusEvent e) {

    // Handle threshold panel stuff.

    // Find the selected AccessorDefinition
    AccessorDefinition second =
      GanttRowsetBindPanel.getAccessorFromList(ads,
                                               m_accessorCombo.getSelectedIndex() -
                                               1);
    // Stays null when no accessor is found, and null is what the attribute combos then receive.
    String[] m_members = null;
    if (second != null) {
      StructureDefinition sdef = (StructureDefinition)second.getStructure();
      // The structure is stored in a static field of BucketMetricsPanel, so it is shared by all of
      // its instances.
      BucketMetricsPanel.sdef = sdef;
      m_members = ADFmUtils.getMembers(sdef);

      // Rebuild the bucket metrics panel for the selected accessor.
      if (bucketMetrics != null) {
          // The panel is removed before the update and added back after it, so the container holds
          // whatever getPanel returns once updateThresholdPanel is done.
          m_thresholdPanelContainer.remove(bucketMetrics.getPanel());
          bucketMetrics.setMembers(m_members);
          bucketMetrics.setAttrDefs(ADFmUtils.getAttributeDefinitionsWithEmptySlots(sdef,
                                                                                    0));
          bucketMetrics.updateThresholdPanel(m_dataMap);
          m_thresholdPanelContainer.add(bucketMetrics.getPanel());

          GuiUtils.setEnabled(bucketMetrics.getPanel(), true);


      }

      // The node definition's view name follows the selected structure's full name.
      if (m_nodeDefn != null) {
        m_nodeDefn.setViewDefName(second.getStructure().getFullName());
        Node n = m_nodeDefn.getFirstChild();
        if (n != null) {
          Node m = n.getFirstChild();
          // A first child that has no children of its own is replaced by m_attrName.
          if (null == m) {
            m_nodeDefn.removeChild(n);
            m_nodeDefn.appendChild(m_attrName);
          }
        }
      }
      // An accessor is selected, so enable the attribute panel.
      GuiUtils.setEnabled(attributesComboBoxPanel, true);
      // For each attribute combo in m_attrCombosAll.
      for (int i = 0; i < m_attrCombosAll.size(); i++) {
        // For non-null combos.
        if (m_attrCombosAll.get(i) != null) {
          // Repopulate the attribute model.

          if (m_accessorItem != 0) {
            // Panels other than 0 always fill their combos from the structure's members alone.
            m_attrCombosAll.get(i).populateComboModel(m_members);
          } else {
            // Panel 0 passes the matching task combo along only when the selected structure is the
            // tasks view definition and a task combo exists at index i. For example, with three
            // task combos, attribute combo 3 falls back to the plain call.
            if (second.getStructure().getFullName().equals(TasksPanel.viewDefName) &&
                  null != taskAttrCombos && taskAttrCombos.length > i) {
              m_attrCombosAll.get(i).populateComboModel(m_members,
                                                        taskAttrCombos[i]);
            } else {
              m_attrCombosAll.get(i).populateComboModel(m_members);
            }

          }
        }
      }
    }
    else {
      // With no accessor, the attribute panel is disabled and every combo is cleared by passing
      // null.
      GuiUtils.setEnabled(attributesComboBoxPanel, false);
      // For each attribute combo in m_attrCombosAll.
      for (int i = 0; i < m_attrCombosAll.size(); i++) {

        // For non-null combos.
        if (m_attrCombosAll.get(i) != null) {
          // Repopulate the attribute model.
          m_attrCombosAll.get(i).populateComboModel(null);
        }
      }
      // Clears the view name. Here the first child is dereferenced, so the node definition is
      // expected to have one.
      if (m_nodeDefn != null) {
        m_nodeDefn.setViewDefName(null);

        Node n = m_nodeDefn.getFirstChild();
        Node m = n.getFirstChild();
        // This is the opposite test from the selected branch: a first child that has children is
        // swapped for m_attrName.
        if (null != m) {
          m_nodeDefn.removeChild(n);
          m_nodeDefn.appendChild(m_attrName);
        }
      }

      // Rebuild the bucket metrics panel without members.
      BucketMetricsPanel.sdef = null;
      // Rebuilt with no members or attribute definitions, then disabled.
      if (bucketMetrics != null) {
          m_thresholdPanelContainer.remove(bucketMetrics.getPanel());
          bucketMetrics.setMembers(null);
          bucketMetrics.setAttrDefs(null);
          bucketMetrics.updateThresholdPanel(m_dataMap);
          m_thresholdPanelContainer.add(bucketMetrics.getPanel());

          GuiUtils.setEnabled(bucketMetrics.getPanel(), false);
      }

    }

    // The selected item must be a String. It is the text written into the matching "Value"
    // attribute.
    String currentAttributeValue =
      new String((String)m_accessorCombo.getSelectedItem());
    int length = 0;
    // Any failure while reading the children is printed and leaves length at 0, which skips the
    // rewrite loop and the attach step below.
    try{
    NodeList accessorChildren = m_accessorNameListener.getChildNodes();
    length = accessorChildren.getLength();
  }
  catch ( Exception exe ) {
    exe.printStackTrace();
  }
    // Each pass removes the first child and appends it at the end, so after length passes the
    // order is back as it was. For example, children A, B, C pass through B, C, A and C, A, B and
    // end as A, B, C.
    for (int j = 0; j < length; j++) {
      Node nodedefn = m_accessorNameListener.getFirstChild();
      m_accessorNameListener.removeChild(nodedefn);
      NamedNodeMap itemAttrs = nodedefn.getAttributes();
      Node n =
          itemAttrs.getNamedItem("Value");

      Node n1 =
          itemAttrs.getNamedItem("type");

      // Only the child whose type equals m_accessortype gets its "Value" replaced, and only when
      // the text differs. All other children are just moved.
      if (m_accessortype.equals(n1.getNodeValue())) {
        if (!currentAttributeValue.equals(n.getNodeValue())) {
          n.setNodeValue(currentAttributeValue);
        }
      }
      m_accessorNameListener.appendChild(nodedefn);
    }
    // Attaches the listener element only when it has children and the tasks node at
    // m_nodeDefNumber has no second child.
    if (length > 0) {
      NodeList nodedefs = m_dataMap.getChildNodes();
      Node tasks = nodedefs.item(m_nodeDefNumber);
      NodeList attracc = tasks.getChildNodes();
      // The second child of the tasks node is taken to be an existing accessors node.
      Node accessors = attracc.item(1);
      if (null == accessors) {
        // Project Gantt panels always attach the listener to TasksPanel's node definition.
        if (m_isProjectGantt) {
          TasksPanel.m_nodeDefn.appendChild(m_accessorNameListener);
        } else {
          // The types "tasks", "subResources" and "timeBuckets" go under ResourcesPanel's node
          // definition; any other type goes under SubTasksPanel's tasks node definition.
          if (m_accessortype.equals("tasks") ||
              m_accessortype.equals("subResources") ||
              m_accessortype.equals("timeBuckets")) {
            ResourcesPanel.m_nodeDefn.appendChild(m_accessorNameListener);
          } else {
            SubTasksPanel.m_TasksNodeDefn.appendChild(m_accessorNameListener);
          }
        }
      }
    }
  }

  /**
   * Used when the user chooses a accessor.
   */
  @Override
  public void actionPerformed(ActionEvent e) {
      // A combo selection runs the same synchronisation as a focus loss. The event source must be
      // a Component for the FocusEvent to be built.
      focusLost(new FocusEvent((Component)e.getSource(),
                               FocusEvent.FOCUS_LOST));
  }
}
