package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.CtrlHierTypeBinding;
import oracle.adfdt.transaction.Task;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.dWizard.ArraySequence;
import oracle.bali.ewt.wizard.dWizard.DWizard;
import oracle.bali.ewt.wizard.dWizard.SequenceSeries2;
import oracle.bali.ewt.wizard.dWizard.WizardSequence2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Binds a thematic map through a wizard. For a new map (THEMATIC_MAP) the first page picks its base
 * map and layer; the last page, this panel, picks the data layer's type (region, point or custom)
 * and the attributes it binds, which are the attributes of the tree binding's rule.
 * <p>
 * commit() writes on the page, in the faces namespace:
 * <pre>
 * &lt;thematicMap basemap="usa"&gt;
 *   &lt;regionLayer layer="states"&gt;                 (or pointLayer, customLayer)
 *     &lt;regionDataLayer value="#{bindings.id.collectionModel}" var="row" region="#{row.State}"/&gt;
 *   &lt;/regionLayer&gt;
 * &lt;/thematicMap&gt;
 * </pre>
 * A point data layer holds city, or longitude and latitude, in place of region.
 */
public class ThematicMapBindPanel
  extends BasePanel
{
  /**
   * The node the wizard was started for: a new map, or a data layer of a map.
   */
  public enum NodeType
  {
    THEMATIC_MAP, DATA_LAYER
  }

  /**
   * UI_FIRST: a map made from the palette. EDIT: a layer that is on the page already, changed in
   * place.
   */
  public enum Mode
  {
    UI_FIRST, EDIT
  }

  /**
   * Every element made by createElement is in this namespace.
   */
  private static final String DVT_NAMESPACE = "http://xmlns.oracle.com/dss/adf/faces";

  // Base maps and their layers by the ids written on the page; each id.toUpperCase() names its
  // texts (USA_BASE_MAP_NAME, STATES_LAYER_NAME, ...).
  private static final String[] BASEMAPS = { "usa", "world" };
  /**
   * Rows line up with BASEMAPS by index: row 0 holds the layers of "usa". The base map listener
   * indexes this by the selected row, so both arrays must keep the same order and length.
   */
  private static final String[][] BASEMAP_LAYERS =
  { { "country", "states", "counties" }, { "continents", "countries" } };

  // Data layer types; "region" gives the tags regionLayer and regionDataLayer.
  private static final String[] DATA_LAYER_TYPES = { "region", "point", "custom" };

  private NodeType m_nodeType = NodeType.THEMATIC_MAP;
  /**
   * Left null, a DATA_LAYER node takes the dropped data layer branch of commit just as UI_FIRST
   * does; only EDIT reads and changes the layer in place.
   */
  private Mode m_mode = null;

  private Element m_root;
  private Element m_basemap;
  private Element m_dataLayer;
  private Document m_document;
  private Map m_properties;

  private Wizard m_wizard;
  private CtrlHierTypeBinding[] m_rules;

  private JPanel m_basemapPage;
  private JList<Choice> m_basemapList;
  private JList<Choice> m_layerList;
  private JLabel m_basemapDescription;
  private JLabel m_layerDescription;

  private JList<Choice> m_typeList;
  private JPanel m_cards;
  private JComboBox<String> m_regionCombo;
  private JList<String> m_valuesList;
  private JRadioButton m_cityRadio;
  private JRadioButton m_coordinateRadio;
  private JComboBox<String> m_cityCombo;
  private JComboBox<String> m_longitudeCombo;
  private JComboBox<String> m_latitudeCombo;
  private JList<String> m_customList;

  public ThematicMapBindPanel(ControlBinding controlBinding)
  {
    super(controlBinding);
  }

  public void setCreatedNodeType(NodeType nodeType)
  {
    m_nodeType = nodeType;
  }

  public void setMode(Mode mode)
  {
    m_mode = mode;
  }

  /**
   * Reads the map, the data layer and the root node from the binding UI context and builds the
   * pages. The context must be set first.
   */
  @Override
  public void initialize()
  {
    m_root = m_hBindingUiContext.getRootElement();
    m_basemap = (Element)m_hBindingUiContext.get("ThematicMapBasemap");
    m_dataLayer = (Element)m_hBindingUiContext.get("ThematicMapDataLayer");
    m_properties = (Map)m_hBindingUiContext.get("Properties");
    m_document = m_hBindingUiContext.getDomDocument();
    // Without a document in the context, the map's element supplies it, so the base map must be
    // set then.
    if (m_document == null)
      m_document = m_basemap.getOwnerDocument();

    // without a binding there are no attributes to choose
    String[] attributes = (getControlBinding() != null) ? getMembers() : new String[0];

    // createDataLayerPage must run before the type is selected below, because it builds m_typeList
    // and selects the first type.
    m_basemapPage = createBasemapPage();
    createDataLayerPage(attributes);

    // a data layer keeps its type: the tag names it
    if (m_dataLayer != null)
    {
      // Overrides the first type chosen by createDataLayerPage; disabling the list keeps commit
      // writing the tag's own type.
      m_typeList.setSelectedIndex(indexOf(DATA_LAYER_TYPES, typeOf(m_dataLayer)));
      m_typeList.setEnabled(false);
    }

    // In EDIT mode m_dataLayer is the layer, whose data layer child is read; typeOf works on both
    // because both tags start with the type.
    if (m_mode == Mode.EDIT)
      readDataLayer(findDataLayer(m_dataLayer, typeOf(m_dataLayer)));

    setInitialized(true);
  }

  /**
   * The pages in order: the base map (a new map only), then the data layer, which is this panel.
   */
  public Wizard getWizard()
  {
    // Built once: the node type must be set before the first call, and later changes do not alter
    // the pages.
    if (m_wizard == null)
    {
      List<WizardPage> pages = new ArrayList<WizardPage>();
      // Only a new map gets the base map page; a data layer goes into a map that already has one.
      if (m_nodeType == NodeType.THEMATIC_MAP)
      {
        pages.add(new WizardPage(m_basemapPage,
                                 DvtBindingResources.getResource("BASEMAP_INDICATOR"),
                                 DvtBindingResources.getResource("BASEMAP_TITLE")));
      }
      pages.add(new WizardPage(this,
                               DvtBindingResources.getResource("DATA_LAYER_TYPE_INDICATOR"),
                               DvtBindingResources.getResource("DATA_LAYER_TYPE_TITLE")));

      SequenceSeries2 series = new SequenceSeries2();
      series.setSeries(new WizardSequence2[] { new ArraySequence(pages.toArray(new WizardPage[pages.size()])) });
      DWizard wizard = new DWizard();
      wizard.setSequence(series);
      wizard.restart();
      m_wizard = wizard;
    }
    return m_wizard;
  }

  /**
   * Writes the page: for a new map its base map, a layer and its data layer; for the layer edited
   * from the palette its data layer; for a data layer being dropped its binding, and under
   * "ResultDomLocation" in the properties the map's layer it goes into. Then the tree binding's
   * rules, unless the editor has taken them already through getAllRules().
   */
  public void commit()
  {
    String type = getDataLayerType();
    Element dataLayer;

    if (m_nodeType == NodeType.THEMATIC_MAP)
    {
      // m_basemap is the thematicMap element. Each call appends another layer to it.
      m_basemap.setAttributeNS(null, "basemap", getSelectedId(m_basemapList));
      Element layer = createElement(type + "Layer");
      layer.setAttributeNS(null, "layer", getSelectedId(m_layerList));
      m_basemap.appendChild(layer);
      dataLayer = createElement(type + "DataLayer");
      layer.appendChild(dataLayer);
    }
    else if (m_mode == Mode.EDIT)
    {
      // The data layer of the selected type inside the edited layer is reused, or made and
      // appended when there is none.
      dataLayer = findDataLayer(m_dataLayer, type);
      if (dataLayer == null)
      {
        dataLayer = createElement(type + "DataLayer");
        m_dataLayer.appendChild(dataLayer);
      }
    }
    else
    {
      // The dropped data layer is not placed here: a layer of its type on the map is reused or
      // appended, and handed back under ResultDomLocation so the caller puts the data layer in it.
      dataLayer = m_dataLayer;
      Element layer = (Element)findChildNode(m_basemap, type + "Layer");
      if (layer == null)
      {
        layer = createElement(type + "Layer");
        m_basemap.appendChild(layer);
      }
      if (m_properties != null)
        m_properties.put("ResultDomLocation", layer);
    }

    // Elements are made even without a binding; writeDataLayer then leaves the data layer unbound.
    writeDataLayer(dataLayer, type);

    // getAllRules stores its result in m_rules, which marks the rules as taken; calling it here
    // sets m_rules as well, so a second commit writes no rules.
    if (m_rules == null && getControlBinding() != null)
    {
      final CtrlHier hier = (CtrlHier)getControlBinding();
      final CtrlHierTypeBinding[] rules = getAllRules();
      Task task = new Task()
      {
        public void run()
        {
          // All child nodes go first, so the binding ends with exactly the new rule; removal and
          // appends run in one transaction task.
          hier.removeChildNodes();
          for (int i = 0; i < rules.length; i++)
            hier.appendChild(rules[i]);
        }
      };
      hier.getTransactionManager().runTaskUnderTransaction("thematic map rules", task);
    }
  }

  /**
   * The node the wizard was started on: the map, or the layer edited from the palette.
   */
  public org.w3c.dom.Node getRootNode()
  {
    return m_root;
  }

  /**
   * One rule over the iterator's structure with the data layer's attributes, as in
   * SearchBindPanel. Null without a binding.
   */
  public CtrlHierTypeBinding[] getAllRules()
  {
    if (getControlBinding() == null)
      return null;

    CtrlHierTypeBinding newRule =
      ((CtrlHier)getControlBinding()).createJUDTCtrlHierTypeBindingClass();

    // The rule's element is made in the adfm uimodel namespace in the binding's own document
    // before the rule is initialized from it.
    Element element =
      getControlBinding().getOwnerDocument().createElementNS("http://xmlns.oracle.com/adfm/uimodel",
                                                             "nodeDefinition");
    newRule.initializeFromElement(getControlBinding().getTransactionManager(), element);
    // The rule applies to rows of the collection the binding's iterator reads.
    newRule.setViewDefName(getControlBinding().getIteratorBinding().getDefinition().getFullName());
    // Reads the current selections, so the rule holds what was chosen at the time of the call.
    newRule.setAttrNames(getRuleAttributes());

    // Each call makes a new rule and replaces m_rules.
    m_rules = new CtrlHierTypeBinding[] { newRule };
    return m_rules;
  }

  @Override
  public void cleanUp()
  {
  }

  @Override
  public void reset()
  {
  }

  //---------------------------------------------------------------------------
  // pages
  //---------------------------------------------------------------------------

  /**
   * The base maps and the layers of the selected one, each with its description below.
   */
  private JPanel createBasemapPage()
  {
    DefaultListModel<Choice> basemaps = new DefaultListModel<Choice>();
    for (int i = 0; i < BASEMAPS.length; i++)
    {
      String key = BASEMAPS[i].toUpperCase() + "_BASE_MAP_";
      basemaps.addElement(new Choice(BASEMAPS[i], DvtBindingResources.getResource(key + "NAME"),
                                     DvtBindingResources.getResource(key + "DESCRIPTION")));
    }
    m_basemapList = new JList<Choice>(basemaps);
    m_basemapList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_layerList = new JList<Choice>(new DefaultListModel<Choice>());
    m_layerList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // A single space rather than empty text keeps the label's row height while nothing is
    // selected.
    m_basemapDescription = new JLabel(" ");
    m_layerDescription = new JLabel(" ");

    m_basemapList.addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent e)
      {
        int index = m_basemapList.getSelectedIndex();
        // A cleared selection leaves the layer list as it was.
        if (index < 0)
          return;
        DefaultListModel<Choice> layers = (DefaultListModel<Choice>)m_layerList.getModel();
        layers.removeAllElements();
        for (int i = 0; i < BASEMAP_LAYERS[index].length; i++)
        {
          String key = BASEMAP_LAYERS[index][i].toUpperCase() + "_LAYER_";
          layers.addElement(new Choice(BASEMAP_LAYERS[index][i],
                                       DvtBindingResources.getResource(key + "NAME"),
                                       DvtBindingResources.getResource(key + "DESCRIPTION")));
        }
        // Not null here, since the index is at least 0.
        m_basemapDescription.setText(m_basemapList.getSelectedValue().m_description);
        // Choosing the first layer means a layer is always selected once a base map is.
        m_layerList.setSelectedIndex(0);
      }
    });
    m_layerList.addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent e)
      {
        Choice layer = m_layerList.getSelectedValue();
        // Emptying the layer list fires this with no selection, which shows a blank description.
        m_layerDescription.setText(layer == null ? " " : layer.m_description);
      }
    });

    JPanel page = new JPanel(new GridBagLayout());
    page.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(2, 2, 2, 5);
    c.gridx = 0;
    c.gridy = 0;
    page.add(createLabel("BASEMAP", m_basemapList), c);
    c.gridy = 1;
    c.fill = GridBagConstraints.BOTH;
    c.weightx = 1.0;
    c.weighty = 1.0;
    page.add(new JScrollPane(m_basemapList), c);
    c.gridx = 1;
    page.add(new JScrollPane(m_layerList), c);
    // Row 2 holds each list's description under it and takes no extra height.
    c.gridy = 2;
    c.weighty = 0.0;
    page.add(m_layerDescription, c);
    c.gridx = 0;
    page.add(m_basemapDescription, c);

    // Runs after the listeners are added, so it fills the layers and selects the first, and the
    // page opens with a complete choice.
    m_basemapList.setSelectedIndex(0);
    return page;
  }

  /**
   * This panel: the data layer types and, below, the attributes of the selected type.
   */
  private void createDataLayerPage(String[] attributes)
  {
    DefaultListModel<Choice> types = new DefaultListModel<Choice>();
    for (int i = 0; i < DATA_LAYER_TYPES.length; i++)
    {
      types.addElement(new Choice(DATA_LAYER_TYPES[i],
                                  DvtBindingResources.getResource(DATA_LAYER_TYPES[i].toUpperCase() + "_DATA_LAYER_INDICATOR"),
                                  null));
    }
    m_typeList = new JList<Choice>(types);
    m_typeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // All three types show without scrolling.
    m_typeList.setVisibleRowCount(DATA_LAYER_TYPES.length);

    m_cards = new JPanel(new CardLayout());
    // Card names must equal the ids in DATA_LAYER_TYPES, since the type listener shows the card
    // named by the selected id.
    m_cards.add(createRegionCard(attributes), "region");
    m_cards.add(createPointCard(attributes), "point");
    m_cards.add(createCustomCard(attributes), "custom");

    m_typeList.addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent e)
      {
        // A cleared selection keeps the card that is showing.
        if (m_typeList.getSelectedIndex() >= 0)
          ((CardLayout)m_cards.getLayout()).show(m_cards, getDataLayerType());
      }
    });
    // After the cards and listener exist, so the region card shows from the start.
    m_typeList.setSelectedIndex(0);

    JPanel typePanel = new JPanel(new BorderLayout(0, 2));
    typePanel.add(createLabel("DATA_LAYER_TYPE_INSTRUCTION", m_typeList), BorderLayout.NORTH);
    typePanel.add(new JScrollPane(m_typeList), BorderLayout.CENTER);

    setLayout(new BorderLayout(0, 10));
    setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    add(typePanel, BorderLayout.NORTH);
    add(m_cards, BorderLayout.CENTER);
  }

  private JPanel createRegionCard(String[] attributes)
  {
    m_regionCombo = new JComboBox<String>(attributes);
    // JList allows multiple selection by default, which getRuleAttributes reads through
    // getSelectedValuesList.
    m_valuesList = new JList<String>(attributes);

    JPanel card = createCard("region");
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.NORTHWEST;
    c.insets = new Insets(2, 2, 2, 5);
    // The instruction spans both the label and the field column.
    c.gridwidth = 2;
    card.add(new JLabel(DvtBindingResources.getResource("REGION_DATA_LAYER_INSTRUCTION")), c);
    c.gridwidth = 1;
    addRow(card, 1, createLabel("REGION_DATA_LAYER_REGIONS", m_regionCombo), m_regionCombo, 0.0);
    addRow(card, 2, createLabel("REGION_DATA_LAYER_VALUES", m_valuesList), new JScrollPane(m_valuesList), 1.0);
    return card;
  }

  private JPanel createPointCard(String[] attributes)
  {
    m_cityRadio = createRadio("POINT_DATA_LAYER_CITY");
    m_coordinateRadio = createRadio("POINT_DATA_LAYER_COORDINATE");
    ButtonGroup group = new ButtonGroup();
    group.add(m_cityRadio);
    group.add(m_coordinateRadio);
    m_cityCombo = new JComboBox<String>(attributes);
    m_longitudeCombo = new JComboBox<String>(attributes);
    m_latitudeCombo = new JComboBox<String>(attributes);

    ActionListener enabler = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        boolean city = m_cityRadio.isSelected();
        m_cityCombo.setEnabled(city);
        m_longitudeCombo.setEnabled(!city);
        m_latitudeCombo.setEnabled(!city);
      }
    };
    m_cityRadio.addActionListener(enabler);
    m_coordinateRadio.addActionListener(enabler);
    // setSelected fires no action event, so the enabler is called directly to set the first
    // enabled state; it ignores its event, so null is accepted.
    m_cityRadio.setSelected(true);
    enabler.actionPerformed(null);

    JPanel card = createCard("point");
    addRow(card, 0, m_cityRadio, new JLabel(), 0.0);
    addRow(card, 1, createLabel("POINT_DATA_LAYER_CITY_VALUES", m_cityCombo), m_cityCombo, 0.0);
    addRow(card, 2, m_coordinateRadio, new JLabel(), 0.0);
    addRow(card, 3, createLabel("POINT_DATA_LAYER_LONGITUDE", m_longitudeCombo), m_longitudeCombo, 0.0);
    // The last row takes the extra height, so the rows above stay at the top.
    addRow(card, 4, createLabel("POINT_DATA_LAYER_LATITUDE", m_latitudeCombo), m_latitudeCombo, 1.0);
    return card;
  }

  private JPanel createCustomCard(String[] attributes)
  {
    m_customList = new JList<String>(attributes);
    JPanel card = createCard("custom");
    addRow(card, 0, new JLabel(), new JScrollPane(m_customList), 1.0);
    return card;
  }

  private static JPanel createCard(String type)
  {
    JPanel card = new JPanel(new GridBagLayout());
    card.setBorder(BorderFactory.createTitledBorder(DvtBindingResources.getResource(type.toUpperCase() + "_DATA_LAYER_TITLE")));
    return card;
  }

  private static void addRow(JPanel panel, int row, JComponent label, JComponent field, double weighty)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.gridy = row;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.insets = new Insets(2, 2, 2, 5);
    panel.add(label, c);
    c.gridx = 1;
    c.weightx = 1.0;
    c.weighty = weighty;
    // Rows that grow fill both ways; the others only widen.
    c.fill = (weighty > 0.0) ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL;
    panel.add(field, c);
  }

  /**
   * A label for the text of key, whose '&' marks the mnemonic of the component.
   */
  private static JLabel createLabel(String key, JComponent component)
  {
    String text = DvtBindingResources.getResource(key);
    // Only the first '&' counts. "&Region" shows "Region" with mnemonic R at index 0; "Values&"
    // shows "Values" with no mnemonic.
    int index = text.indexOf('&');
    JLabel label = new JLabel(index < 0 ? text : text.substring(0, index) + text.substring(index + 1));
    if (index >= 0 && index + 1 < text.length())
    {
      label.setDisplayedMnemonic(text.charAt(index + 1));
      // Removing the '&' moves the next character to its index, so that index marks the mnemonic
      // in the shown text.
      label.setDisplayedMnemonicIndex(index);
    }
    // Lets the mnemonic move focus to the component; radios pass null because they take the
    // mnemonic themselves.
    label.setLabelFor(component);
    return label;
  }

  private static JRadioButton createRadio(String key)
  {
    JLabel label = createLabel(key, null);
    JRadioButton radio = new JRadioButton(label.getText());
    setMnemonic(radio, label);
    return radio;
  }

  private static void setMnemonic(AbstractButton button, JLabel label)
  {
    // 0 means the text had no mnemonic.
    if (label.getDisplayedMnemonic() != 0)
    {
      button.setMnemonic(label.getDisplayedMnemonic());
      // The button shows the same text as the label, so the label's index fits it.
      button.setDisplayedMnemonicIndex(label.getDisplayedMnemonicIndex());
    }
  }

  //---------------------------------------------------------------------------
  // reading and writing the data layer
  //---------------------------------------------------------------------------

  private String getDataLayerType()
  {
    return getSelectedId(m_typeList);
  }

  private static String getSelectedId(JList<Choice> list)
  {
    Choice choice = list.getSelectedValue();
    return (choice == null) ? null : choice.m_id;
  }

  /**
   * The type a layer or data layer tag starts with: pointLayer and pointDataLayer are "point".
   */
  private static String typeOf(Element element)
  {
    // A tag starting with none of the types gives null; no type may be the start of another, or
    // the earlier one would always win.
    for (int i = 0; i < DATA_LAYER_TYPES.length; i++)
    {
      if (element.getLocalName().startsWith(DATA_LAYER_TYPES[i]))
        return DATA_LAYER_TYPES[i];
    }
    return null;
  }

  private static int indexOf(String[] values, String value)
  {
    for (int i = 0; i < values.length; i++)
    {
      if (values[i].equals(value))
        return i;
    }
    return -1;
  }

  /**
   * The data layer of a layer, or null.
   */
  private Element findDataLayer(Element layer, String type)
  {
    return (Element)findChildNode(layer, type + "DataLayer");
  }

  /**
   * Shows the attributes that a data layer on the page binds.
   */
  private void readDataLayer(Element dataLayer)
  {
    // A layer without a data layer keeps the defaults on each card.
    if (dataLayer == null)
      return;

    String type = typeOf(dataLayer);
    if ("region".equals(type))
    {
      select(m_regionCombo, dataLayer, "region");
    }
    else if ("point".equals(type) && dataLayer.hasAttribute("longitude"))
    {
      // A point data layer with longitude is read as coordinates, any other point data layer as
      // city. doClick fires the enabler, which setSelected would not.
      m_coordinateRadio.doClick();
      select(m_longitudeCombo, dataLayer, "longitude");
      select(m_latitudeCombo, dataLayer, "latitude");
    }
    else if ("point".equals(type))
    {
      select(m_cityCombo, dataLayer, "city");
    }
  }

  private static void select(JComboBox<String> combo, Element dataLayer, String name)
  {
    String attribute = getRowAttribute(dataLayer, name);
    // A value that is not a row expression leaves the combo as it is, as does a name that is not
    // among its items.
    if (attribute != null)
      combo.setSelectedItem(attribute);
  }

  /**
   * Binds the data layer to the collection and writes the attributes of its type. Without a
   * binding there are no attributes to choose, and the data layer is left as it is.
   */
  private void writeDataLayer(Element dataLayer, String type)
  {
    if (getControlBinding() == null)
      return;

    // The binding id Emp1 gives "#{bindings.Emp1.collectionModel}". The var must stay "row" to
    // match the expressions setRowAttribute writes and getRowAttribute reads.
    dataLayer.setAttributeNS(null, "value", "#{bindings." + getControlBinding().getId() + ".collectionModel}");
    dataLayer.setAttributeNS(null, "var", "row");

    if ("region".equals(type))
    {
      // A custom data layer gets only value and var.
      setRowAttribute(dataLayer, "region", (String)m_regionCombo.getSelectedItem());
    }
    else if ("point".equals(type))
    {
      boolean city = m_cityRadio.isSelected();
      // The unused choice is removed, so a point data layer holds city or coordinates, never both,
      // which readDataLayer relies on.
      setRowAttribute(dataLayer, "city", city ? (String)m_cityCombo.getSelectedItem() : null);
      setRowAttribute(dataLayer, "longitude", city ? null : (String)m_longitudeCombo.getSelectedItem());
      setRowAttribute(dataLayer, "latitude", city ? null : (String)m_latitudeCombo.getSelectedItem());
    }
  }

  /**
   * The attributes the data layer uses, in page order and each once: region and values, city or
   * longitude and latitude, or the custom ones.
   */
  private String[] getRuleAttributes()
  {
    List<String> names = new ArrayList<String>();
    String type = getDataLayerType();
    if ("region".equals(type))
    {
      addName(names, m_regionCombo.getSelectedItem());
      addNames(names, m_valuesList.getSelectedValuesList());
    }
    else if ("point".equals(type))
    {
      if (m_cityRadio.isSelected())
      {
        addName(names, m_cityCombo.getSelectedItem());
      }
      else
      {
        addName(names, m_longitudeCombo.getSelectedItem());
        addName(names, m_latitudeCombo.getSelectedItem());
      }
    }
    else
    {
      addNames(names, m_customList.getSelectedValuesList());
    }
    return names.toArray(new String[names.size()]);
  }

  private static void addNames(List<String> names, List<String> values)
  {
    for (String value : values)
      addName(names, value);
  }

  private static void addName(List<String> names, Object value)
  {
    // Duplicates are dropped and the first keeps its place: region State with values Pop and State
    // gives State, Pop.
    if (value != null && !names.contains(value.toString()))
      names.add(value.toString());
  }

  /**
   * "#{row.State}" for State; no attribute for none.
   */
  private static void setRowAttribute(Element element, String name, String attribute)
  {
    // Null or empty removes the attribute rather than writing "#{row.}".
    if (attribute == null || attribute.length() == 0)
      element.removeAttribute(name);
    else
      element.setAttributeNS(null, name, "#{row." + attribute + "}");
  }

  /**
   * State for "#{row.State}", or null.
   */
  private static String getRowAttribute(Element element, String name)
  {
    String value = element.getAttribute(name);
    // A missing attribute reads as an empty string and gives null; "#{row.}" gives an empty name.
    if (!value.startsWith("#{row.") || !value.endsWith("}"))
      return null;
    // For "#{row.State}", 12 characters long, this takes characters 6 to 10: State.
    return value.substring("#{row.".length(), value.length() - 1);
  }

  /**
   * A new element in the faces namespace with the map's prefix and a unique id.
   */
  private Element createElement(String name)
  {
    Element element = m_document.createElementNS(DVT_NAMESPACE, name);
    // New tags carry the same prefix as the map's tag.
    if (m_basemap.getPrefix() != null)
      element.setPrefix(m_basemap.getPrefix());
    ADFDesignTimeContext dtContext = m_hBindingUiContext.getADFDesignTimeContext();
    // Without a design time context no id is written.
    if (dtContext != null)
      element.setAttributeNS(null, "id", dtContext.generateUniqueIdForView(name));
    return element;
  }

  /**
   * A list entry: the id written on the page, the name shown and a description.
   */
  private static class Choice
  {
    private final String m_id;
    private final String m_name;
    private final String m_description;

    Choice(String id, String name, String description)
    {
      m_id = id;
      m_name = name;
      m_description = description;
    }

    public String toString()
    {
      // The text JList shows for the entry; the description is null for data layer types and only
      // the base map and layer lists read it.
      return m_name;
    }
  }
}
