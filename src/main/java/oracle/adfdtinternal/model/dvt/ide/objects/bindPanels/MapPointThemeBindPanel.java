/*
 * Builds and drives the binding panel for a map point theme, where each row is placed either by an
 * address or by a latitude/longitude pair. initialize lays out the location picker, the address
 * and point sub-panels, the point data fields and row selection. The radio buttons and the
 * address-type combo then keep a single location item in the shared data map, removing the other
 * kind and binding the matching AttributeCombo controls to it. Address layout is table-driven:
 * m_addressTypeList, m_addressTypeDescList and the rows of m_addressAttributes share one index,
 * and each row lists the positions in m_addrAttrList to show. A change of iterator binding clears
 * every control, rebuilds the panel through initialize and refills the combos with the new
 * attribute names, and validateEditPanel checks the required fields for whichever location mode is
 * selected.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.io.PrintWriter;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.dvt.objects.MapData;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.AttributeCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.binding.meta.StructureDefinition;

/**
 * A custom panel for the Map point data source.
 */
public class MapPointThemeBindPanel extends MapThemeBindPanel implements FocusListener,
                                                                         ActionListener, ItemListener {
  /**
   * Grouped in one ButtonGroup by addLocationPanel, so selecting one clears the other;
   * addressDataChanged reads rbAddress alone to decide the mode.
   */
  private JRadioButton rbAddress;
  private JRadioButton rbPoint;

  private JScrollPane m_scrollPane;
  
  /**
   * m_addressPanel and m_pointPanel share one grid cell in the main panel; addressDataChanged
   * shows one and hides the other.
   */
  private JPanel m_addressPanel;
  private JPanel m_pointPanel; 
  /**
   * Emptied and refilled by addressTypeChanged with only the label/combo rows of the chosen
   * address type.
   */
  private JPanel m_detailAddrPanel;
  
  /**
   * The data-map item whose type attribute is "lat_long"; null while address mode is active, or
   * before one is found or created.
   */
  private DvtBaseElementObject m_latLongItem;  
  private AttributeCombo m_latitude;
  private AttributeCombo m_longitude;
  private AttributeCombo m_latLongLabel;

  private AttributeCombo m_category;
  private AttributeCombo m_data;
  private JTextField m_label;
  
  /**
   * The data-map item whose type attribute is one of m_addressTypeList; it is bound to every
   * address AttributeCombo as their name value pair item.
   */
  private DvtBaseElementObject m_addressItem;
  private JComboBox m_addressType;
  /**
   * Position in m_addressTypeList of the type found in edit mode, or 0 when none is found.
   */
  private int m_addressTypeIndex;
  private AttributeCombo m_street;
  private AttributeCombo m_intersectStreet;
  private AttributeCombo m_lastLine;
  private AttributeCombo m_subarea;
  private AttributeCombo m_city;
  private AttributeCombo m_state;
  private AttributeCombo m_zipCode;
  private AttributeCombo m_region;
  private AttributeCombo m_buildupArea;
  private AttributeCombo m_order8Area;
  private AttributeCombo m_order2Area;
  private AttributeCombo m_orderArea;
  private AttributeCombo m_address;
  private AttributeCombo m_country;
  private AttributeCombo m_postalCode;
  private AttributeCombo m_postalAddonCode;
  private AttributeCombo m_value;

  /**
   * The left inset of 18 indents the point data labels relative to the section header, while the
   * combos beside them use even 3-pixel insets.
   */
  private static Insets m_l1LabelInsets = new Insets(3, 18, 3, 3);
  private static Insets m_l1ComboInsets = new Insets(3, 3, 3, 3);
  
  private int [] m_panelHeight = { 450, 450, 550, 570, 450};
  
  /**
   * Display names for the address-type combo; position i here describes the same type as
   * m_addressTypeList[i] and row i of m_addressAttributes.
   */
  private String[] m_addressTypeDescList = {DvtBindingResources.getResource("MAP_POINT_ADDRESS_TYPE_US_FORM_1"), 
                                            DvtBindingResources.getResource("MAP_POINT_ADDRESS_TYPE_US_FORM_2"),  
                                            DvtBindingResources.getResource("MAP_POINT_ADDRESS_TYPE_GEN_FORM_2"), 
                                            DvtBindingResources.getResource("MAP_POINT_ADDRESS_TYPE_GDF_FORM_2"), 
                                            DvtBindingResources.getResource("MAP_POINT_ADDRESS_TYPE_UNFORMATTED")
                                           };
  /**
   * Values written to the address item's type attribute and searched for in edit mode; the first
   * one found in the data map decides the selected type.
   */
  private String[] m_addressTypeList = {"us_form_1", "us_form_2", "gen_form_2", "gdf_form_2", "unformatted"};
  /**
   * One entry per address attribute, each bound to its own AttributeCombo by createAddressPanel.
   * The array positions are the numbers used in m_addressAttributes and validateAddressAttribute,
   * so the order must not change; position 16 carries the attribute "label".
   */
  private AddressAttrEntry[] m_addrAttrList = {new AddressAttrEntry("street"),
                                               new AddressAttrEntry("intersectingStreet"),
                                               new AddressAttrEntry("lastLine"), 
                                               new AddressAttrEntry("subArea"), 
                                               new AddressAttrEntry("city"), 
                                               new AddressAttrEntry("state"), 
                                               new AddressAttrEntry("zipCode"), 
                                               new AddressAttrEntry("region"), 
                                               new AddressAttrEntry("builtUpArea"), 
                                               new AddressAttrEntry("order8Area"), 
                                               new AddressAttrEntry("order2Area"),
                                               new AddressAttrEntry("orderArea"), 
                                               new AddressAttrEntry("address"), 
                                               new AddressAttrEntry("country"), 
                                               new AddressAttrEntry("postalCode"), 
                                               new AddressAttrEntry("postalAddonCode"),
                                               new AddressAttrEntry("label")
  };
  /**
   * Row i lists, in ascending order, the m_addrAttrList positions shown for address type i.
   * addressTypeChanged walks both arrays in step, which relies on each row being sorted and ending
   * with 16, the last position. For example row 1, US form 2, shows street, intersecting street,
   * city, state, zip code and label.
   */
  private int [][] m_addressAttributes = {{0, 1, 2, 16},
                                          {0, 1, 4, 5, 6, 16}, 
                                          {0, 1, 3, 4, 7, 13, 14, 15, 16}, 
                                          {0, 1, 8, 9, 10, 11, 13, 14, 15, 16}, 
                                          {12, 13, 16} 
                                          }; 
                                        
  /**
   * Components are not built here; initialize creates them.
   */
  public MapPointThemeBindPanel(ControlBinding controlBinding) {
    super(controlBinding);
  }

  /**
   * Lays out the whole panel as a single column of GridBagLayout rows. Each add helper advances
   * c.gridy before adding, so starting at -1 puts the first row at 0. createDataMap must run first
   * because the sub-panels bind their combos to m_dataMap, and addLocationPanel must run before
   * addLocationDetails, which clicks the radio buttons it creates.
   */
  public void initialize() {
    // Create map item structure 
    createDataMap();

    setLayout(new GridBagLayout());  
    
    GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(3,3,3,3);
    c.ipadx = 0;
    c.ipady = 0;
    c.weightx = 0;
    c.weighty = 0;
    c.gridx = 0;
    c.gridy = -1;
    
    // The base map choice is offered only when the panel is opened to create a new map, by drag
    // and drop or from the component palette; in edit mode it is left out.
    if (getInvokeMode() == DvtEditor.INVOKE_MODE_DND_NEW || 
        getInvokeMode() == DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW) {
      addBaseMap(this,c);
    } 
    
    
    addLocationPanel(this,c);    
    addLocationDetails(this,c);
    addPointDataPanel(this,c);         
    
    // The larger top inset separates the row selection controls from the point data rows above.
    c.insets = new Insets(6,3,3,3);
    addRowSelection(this,c);

    IteratorBinding iterator = getControlBinding().getIteratorBinding();
    // Without an iterator binding there are no attributes to bind, so every child control is
    // disabled; iteratorBindingChanged re-enables them when a binding arrives.
    if (null == iterator) {
      GuiUtils.setEnabled(this, false);
    }
    
    setThemeCollectionEnabled(true);
    
    setInitialized(true);
  }

  /**
   * Adds the Location header, a two-row wrapped description and the Address / Latitude-Longitude
   * radio pair, each on its own grid row spanning the remaining columns.
   */
  private void addLocationPanel(JPanel mainPanel, GridBagConstraints c) {
    JPanel header = GuiUtils.createDottedLine(DvtBindingResources.getResource("MAP_POINT_LOCATION"));
    c.gridx = 0;
    ++c.gridy;
    c.insets = new Insets(3, 3, 3, 0); 
    c.gridwidth = GridBagConstraints.REMAINDER;
    mainPanel.add(header, c);
    
    MultiLineLabel desc = new MultiLineLabel();
    desc.setTextWrapper(WordWrapper.getTextWrapper());
    desc.setText(DvtBindingResources.getResource("MAP_POINT_THEME_BINDING_DESC"));
    int rows = 2;
    desc.setPreferredRows(rows);
    desc.setMinimumRows(rows);
    desc.setMaximumRows(rows);     
    c.gridx = 0;
    ++c.gridy;
    mainPanel.add(desc, c);
    

    // Create Address and Point radio buttons.
    JPanel pickerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    pickerPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

    rbAddress = new JRadioButton();
    GuiUtils.initializeButton(rbAddress, DvtBindingResources.getResource("MAP_POINT_ADDRESS_RB"));

    rbPoint = new JRadioButton();
    GuiUtils.initializeButton(rbPoint, DvtBindingResources.getResource("MAP_POINT_LATITUDE_LONGITUDE_RB"));
 
    ButtonGroup group = new ButtonGroup();
    group.add(rbAddress);
    group.add(rbPoint);
 
    pickerPanel.add(rbAddress);
    // A 12-pixel rigid spacer separates the two buttons inside the zero-gap FlowLayout.
    pickerPanel.add(Box.createRigidArea(new Dimension(12, 1)));
    pickerPanel.add(rbPoint);
    
    c.gridx = 0;
    ++c.gridy;
    c.insets = new Insets(3,0,3,0); 
    mainPanel.add(pickerPanel, c); 

    // Switch between the address and point panels.
    rbAddress.addActionListener(this);
    rbPoint.addActionListener(this);
  }

  /**
   * Decides the initial location mode, builds both location sub-panels into the same grid cell and
   * selects the matching radio button, which creates or binds the location item.
   */
  private void addLocationDetails(final JPanel mainPanel, GridBagConstraints c) {
    // In edit mode, appropriate display either latitude/longitude or address type.
    m_addressTypeIndex = 0;
    if (isEdit()) {
      // Edit mode: the first type in m_addressTypeList that has an item in the data map wins; for
      // example an existing gen_form_2 item stops the loop at i = 2. A lat_long item is looked up
      // only when no address item exists.
      for (int i = 0; i < m_addressTypeList.length; i++) {
        m_addressItem = findItemInDataMap(m_addressTypeList[i], true);

        if (m_addressItem != null) {
          m_addressTypeIndex = i;
          break;
        }
      }

      if (m_addressItem == null) {
        m_latLongItem = findItemInDataMap("lat_long", true);
      }
    }
    
    // Create Address and Point Data panels    
    m_addressPanel = createAddressPanel();
    m_pointPanel = createPointPanel();   
    
    c.gridx = 0;        
    ++c.gridy;
    c.insets = new Insets(3,5,3,10); 
    c.weightx = 0.5;
    // Both panels get the same constraints and gridy, so they occupy one cell; the visibility set
    // by addressDataChanged decides which one shows.
    mainPanel.add(m_addressPanel, c);   
    mainPanel.add(m_pointPanel, c);

    // doClick fires actionPerformed, so addressDataChanged runs right away: with an existing
    // lat_long item it rebinds the point combos, otherwise it keeps the found address item or
    // creates one.
    if (m_latLongItem != null) {
      rbPoint.doClick();
    } else {  
      rbAddress.doClick();   
      // The type is set before the item listener is attached, so this selection does not reach
      // itemStateChanged and its removal and re-creation of the address item; addressTypeChanged
      // is called directly to fill the detail rows. In a new panel the combo is still at -1 when
      // the click runs, so createAddressItem falls back to us_form_1, matching index 0 selected
      // here.
      m_addressType.setSelectedIndex(m_addressTypeIndex);
      addressTypeChanged(m_addressTypeIndex);
    }
    
    // Listen for address type changes.
    m_addressType.addItemListener(this);
      
  }

  /**
   * Creates the address panel.
   *
   */
  private JPanel createAddressPanel() {
    // Builds the type selector row and an empty detail panel. All seventeen address combos and
    // labels are created here but none is placed yet, since addressTypeChanged adds only those of
    // the chosen type.
    JPanel typePanel = new JPanel(new GridBagLayout());
    
    m_addressType = new JComboBox();
    m_addressType.setModel(new DefaultComboBoxModel(m_addressTypeDescList));
    // No type is selected at first; createAddressItem and addressTypeChanged both treat -1 as
    // index 0, US form 1.
    m_addressType.setSelectedIndex(-1);

    JLabel addressTypeLabel = GuiUtils.createLabelFor("MAP_POINT_ADDRESS_TYPE", m_addressType);

    GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(3,6,6,6);
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 1;
    c.anchor = GridBagConstraints.WEST;
    typePanel.add(addressTypeLabel, c);
    
    c.gridx += 1;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.weightx = 1;
    c.insets = new Insets(3,3,6,10);
    typePanel.add(m_addressType, c);
 
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(typePanel, BorderLayout.NORTH);
    
    m_detailAddrPanel = new JPanel(new GridBagLayout());
    panel.add(m_detailAddrPanel);
    
    // Establish label and editors for address attributes.
    m_street = createAttributeCombo();
    // Every address combo reads attributes from the data map as its container, and setComponent
    // then gives it the attribute name of its m_addrAttrList entry, for example "street" at
    // position 0. Each combo must be stored at the position whose name it edits, or the visibility
    // rows and validation indices will point at the wrong field.
    m_street.setItemCont(m_dataMap);
    JLabel streetLabel = GuiUtils.createLabelFor("MAP_POINT_STREET", m_street);
    m_addrAttrList[0].setComponent(m_street, streetLabel);

    m_intersectStreet = createAttributeCombo();
    m_intersectStreet.setItemCont(m_dataMap);
    JLabel intersectStreetLabel = GuiUtils.createLabelFor("MAP_POINT_INTERSECTSTREET", m_intersectStreet);
    m_addrAttrList[1].setComponent(m_intersectStreet, intersectStreetLabel);

    m_lastLine = createAttributeCombo();
    m_lastLine.setItemCont(m_dataMap);
    JLabel lastLineLabel = GuiUtils.createLabelFor("MAP_POINT_LASTLINE", m_lastLine);
    m_addrAttrList[2].setComponent(m_lastLine, lastLineLabel);

    m_subarea = createAttributeCombo();
    m_subarea.setItemCont(m_dataMap);
    JLabel subareaLabel = GuiUtils.createLabelFor("MAP_POINT_SUBAREA", m_subarea);
    m_addrAttrList[3].setComponent(m_subarea, subareaLabel); 

    m_city = createAttributeCombo();
    m_city.setItemCont(m_dataMap);
    JLabel cityLabel = GuiUtils.createLabelFor("MAP_POINT_CITY", m_city);
    m_addrAttrList[4].setComponent(m_city, cityLabel);

    m_state = createAttributeCombo();
    m_state.setItemCont(m_dataMap);
    JLabel stateLabel = GuiUtils.createLabelFor("MAP_POINT_STATE", m_state);
    m_addrAttrList[5].setComponent(m_state, stateLabel);

    m_zipCode = createAttributeCombo();
    m_zipCode.setItemCont(m_dataMap);
    JLabel zipCodeLabel = GuiUtils.createLabelFor("MAP_POINT_ZIPCODE", m_zipCode);
    m_addrAttrList[6].setComponent(m_zipCode, zipCodeLabel);

    m_region = createAttributeCombo();
    m_region.setItemCont(m_dataMap);
    JLabel regionLabel = GuiUtils.createLabelFor("MAP_POINT_REGION", m_region);
    m_addrAttrList[7].setComponent(m_region, regionLabel);

    m_buildupArea = createAttributeCombo();
    m_buildupArea.setItemCont(m_dataMap);
    JLabel buildupAreaLabel = GuiUtils.createLabelFor("MAP_POINT_BUILDUPAREA", m_buildupArea);
    m_addrAttrList[8].setComponent(m_buildupArea, buildupAreaLabel);

    m_order8Area = createAttributeCombo();
    m_order8Area.setItemCont(m_dataMap);
    JLabel order8AreaLabel = GuiUtils.createLabelFor("MAP_POINT_ORDER8AREA", m_order8Area);
    m_addrAttrList[9].setComponent(m_order8Area, order8AreaLabel);

    m_order2Area = createAttributeCombo();
    m_order2Area.setItemCont(m_dataMap);
    JLabel order2AreaLabel = GuiUtils.createLabelFor("MAP_POINT_ORDER2AREA", m_order2Area);
    m_addrAttrList[10].setComponent(m_order2Area, order2AreaLabel);

    m_orderArea = createAttributeCombo();
    m_orderArea.setItemCont(m_dataMap);
    JLabel orderAreaLabel = GuiUtils.createLabelFor("MAP_POINT_ORDERAREA", m_orderArea);
    m_addrAttrList[11].setComponent(m_orderArea, orderAreaLabel);

    m_address = createAttributeCombo();
    m_address.setItemCont(m_dataMap);
    JLabel addressLabel = GuiUtils.createLabelFor("MAP_POINT_ADDRESS", m_address);
    m_addrAttrList[12].setComponent(m_address, addressLabel);

    m_country = createAttributeCombo();
    m_country.setItemCont(m_dataMap);
    JLabel countryLabel = GuiUtils.createLabelFor("MAP_POINT_COUNTRY", m_country);
    m_addrAttrList[13].setComponent(m_country, countryLabel);

    m_postalCode = createAttributeCombo();
    m_postalCode.setItemCont(m_dataMap);
    JLabel postalCodeLabel = GuiUtils.createLabelFor("MAP_POINT_POSTALCODE", m_postalCode);
    m_addrAttrList[14].setComponent(m_postalCode, postalCodeLabel);

    m_postalAddonCode = createAttributeCombo();
    m_postalAddonCode.setItemCont(m_dataMap);
    JLabel addonCodeLabel = GuiUtils.createLabelFor("MAP_POINT_ADDONCODE", m_postalAddonCode);
    m_addrAttrList[15].setComponent(m_postalAddonCode, addonCodeLabel);

    m_value = createAttributeCombo();
    m_value.setItemCont(m_dataMap);
    JLabel valueLabel = GuiUtils.createLabelFor("MAP_POINT_VALUE", m_value);
    // m_value sits at position 16, whose attribute is "label", so this combo edits the address
    // label attribute.
    m_addrAttrList[16].setComponent(m_value, valueLabel);
        
    return panel;
  } 
  
  
  /**
   * Builds the latitude/longitude panel with three label/combo pairs for the longitude, latitude
   * and label attributes. The pairs are added in row order because makeCompactGrid places children
   * by position in a 3 by 2 grid.
   */
  private JPanel createPointPanel() {
    JPanel pointPanel = new JPanel(new SpringLayout());

    m_longitude = createAttributeCombo();
    m_longitude.setItemCont(m_dataMap);
    m_longitude.setAttribute("longitude");
    JLabel longitudeLabel = GuiUtils.createLabelFor("MAP_POINT_LONGITUDE", m_longitude);
    pointPanel.add(longitudeLabel);
    pointPanel.add(m_longitude);
    
    m_latitude = createAttributeCombo();
    m_latitude.setItemCont(m_dataMap);
    m_latitude.setAttribute("latitude");
    JLabel latitudeLabel = GuiUtils.createLabelFor("MAP_POINT_LATITUDE", m_latitude);  
    pointPanel.add(latitudeLabel);
    pointPanel.add(m_latitude);

    m_latLongLabel = createAttributeCombo();
    m_latLongLabel.setItemCont(m_dataMap);
    m_latLongLabel.setAttribute("label");
    JLabel pointLabel = GuiUtils.createLabelFor("MAP_POINT_LABEL", m_latLongLabel);
    pointPanel.add(pointLabel);
    pointPanel.add(m_latLongLabel);     

    // Lay out the panel: 3 rows, 2 columns, 20/5 initial x/y padding,
    // 10/5 x/y padding between cells.
    GuiUtils.makeCompactGrid(pointPanel, 3, 2, 20, 5, 10, 5);
 
    return pointPanel;
  }
  
  /**
   * Adds the point data section: a data combo bound to the map's MapData child, a free-text point
   * label and a category combo bound to the data map, restoring existing values when they are
   * found.
   */
  private void addPointDataPanel(JPanel mainPanel, GridBagConstraints c) {
    JPanel desc = GuiUtils.createDottedLine(DvtBindingResources.getResource("MAP_POINT_POINT_DATA"));
    
    c.insets = new Insets(3,3,3,3);
    c.ipadx = 0;
    c.ipady = 0;
    c.weightx = 0;
    c.weighty = 0;
    c.gridx = 0;
    ++c.gridy;
    mainPanel.add(desc, c);

    // Create data combo box.
    m_data = createAttributeCombo();
    m_data.setTypeImplicit(true);
    
    // The data combo needs a MapData container; when the data map has none, a default one is
    // created and appended before the combo is bound to it.
    MapData mapData = m_dataMap.getData();
    if (mapData == null){
       mapData = m_dataMap.createDefaultMapData();
       m_dataMap.appendChild(mapData);
    }
    m_data.setItemCont(mapData);
    m_data.setAttribute("data");
    JLabel dataLabel = GuiUtils.createLabelFor("MAP_POINT_DATA", m_data);
    
    List<Item> items = mapData.getItems();
    Item item = null;
    // An existing item is restored only when MapData holds exactly one item; with zero or several,
    // the combo starts unselected and the label field starts empty.
    if ((items != null) && (items.size() == 1)) {
      item = items.get(0);
    }

    if (item != null) {
      m_data.setItem(item);
      // The item's value attribute becomes the combo selection.
      m_data.setSelectedItem((String)item.getAttribute("value"));  
    }  
    
    c.gridx = 0;
    ++c.gridy;
    c.gridwidth = 1;
    c.insets = m_l1LabelInsets;
    mainPanel.add(dataLabel, c);

    c.gridx += 1;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = m_l1ComboInsets;
    mainPanel.add(m_data, c);

    // Create point label.
    m_label = new JTextField();
    // The text is written back only in focusLost, so typing alone does not change the data item
    // until focus leaves the field.
    m_label.addFocusListener(this);
    JLabel pointLabel = GuiUtils.createLabelFor("MAP_POINT_POINT_LABEL", m_label);
    if (item != null) {
       String slabel = (String)item.getAttribute("label");
       if (slabel != null) 
         m_label.setText(slabel);
    }
    
    c.gridx = 0;
    ++c.gridy;
    c.gridwidth = 1;
    c.insets = m_l1LabelInsets;
    mainPanel.add(pointLabel, c);
    
    c.gridx += 1;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = m_l1ComboInsets;
    mainPanel.add(m_label, c);     
    
    // Create category combo box.
    m_category = createAttributeCombo();
    m_category.setItemCont(m_dataMap);
    m_category.setAttribute("category");
    JLabel categoryLabel = GuiUtils.createLabelFor("MAP_POINT_CATEGORY", m_category);
    
    // For edit scenario...
    item = findItemInDataMap("category", false);
    // When a category item already exists, it is bound to the combo and its value attribute
    // becomes the selection.
    if (item != null) {
      m_category.setItem(item);
      m_category.setSelectedItem((String)item.getAttribute("value"));
    }  

    c.gridx = 0;
    ++c.gridy;
    c.gridwidth = 1;
    c.insets = m_l1LabelInsets;
    mainPanel.add(categoryLabel, c);

    c.gridx += 1;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = m_l1ComboInsets;
    mainPanel.add(m_category, c);   
  }
  
  protected void clearThemeItems() {
  }

  /**
   * Rebuilds the panel for a new iterator binding: it drops every reference to the old items and
   * combos, detaches the cached address combos, removes all children and runs initialize again,
   * then refills the combos with the new attribute names.
   */
  public void iteratorBindingChanged(PropertyChangeEvent dataSourceChangeEvent) {  
    super.iteratorBindingChanged(dataSourceChangeEvent);
    
    // Kept true from here until the end of the method, covering the component events raised while
    // the panel is rebuilt.
    m_bInIteratorBindingChanged = true;      

    // Clear location data.
    m_latLongItem = null;
    m_addressItem = null;
        
    // Re-enables the controls that initialize disabled while the earlier binding had no iterator.
    if (getControlBinding().getIteratorBinding() != null) {
      GuiUtils.setEnabled(this, true);
    } 

    if (!getCtrlMapTheme().isElExpression()) {
    }

    m_latitude = null;
    m_longitude = null;
    m_latLongLabel = null;
    m_category = null;
    m_data = null;
      
    m_street = null;
    m_intersectStreet = null;
    m_lastLine = null;
    m_subarea = null;
    m_city = null;
    m_state = null;
    m_zipCode = null;
    m_region = null;
    m_buildupArea = null;
    m_order8Area = null;
    m_order2Area = null;
    m_orderArea = null;
    m_address = null;
    m_country = null;
    m_postalCode = null;         
    m_postalAddonCode = null;
    m_value = null;
    
    m_addressItem = null;

    // Release cached AttributesCombos.     
    for (int i = 0; i < m_addrAttrList.length; i++) {
      AddressAttrEntry entry = m_addrAttrList[i];

      AttributeCombo comp = entry.getComponent();
      if (comp != null) {
        comp.setNameValuePairItem(null);
      }
    }

    removeAll(); 
    
    // Attribute names are read before initialize rebuilds the controls, then given to every combo
    // below.
    String[] attributes = getMembers(true);
    
    initialize();
        
    // Only when the theme is not an EL expression are the new combos filled with attribute names
    // and cleared.
    if (!getCtrlMapTheme().isElExpression()) {
      m_latitude.populateComboModel(attributes);
      m_longitude.populateComboModel(attributes);
      m_latLongLabel.populateComboModel(attributes);
      m_category.populateComboModel(attributes);
      m_data.populateComboModel(attributes);

      m_street.populateComboModel(attributes);
      m_intersectStreet.populateComboModel(attributes);
      m_lastLine.populateComboModel(attributes);
      m_subarea.populateComboModel(attributes);
      m_city.populateComboModel(attributes);
      m_state.populateComboModel(attributes);
      m_zipCode.populateComboModel(attributes);
      m_region.populateComboModel(attributes);
      m_buildupArea.populateComboModel(attributes);
      m_order8Area.populateComboModel(attributes);
      m_order2Area.populateComboModel(attributes);
      m_orderArea.populateComboModel(attributes);
      m_address.populateComboModel(attributes);
      m_country.populateComboModel(attributes);
      m_postalCode.populateComboModel(attributes);
      m_postalAddonCode.populateComboModel(attributes);
      m_value.populateComboModel(attributes);

      // Clear the selections.
      m_latitude.setSelectedIndex(-1);
      m_longitude.setSelectedIndex(-1);
      m_latLongLabel.setSelectedIndex(-1);
      m_category.setSelectedIndex(-1);
      m_data.setSelectedIndex(-1);

      // The address type goes to 0, not -1. The item listener is attached by now, so this reaches
      // itemStateChanged only if the selection actually changes, and that rebuilds the address
      // item as US form 1.
      m_addressType.setSelectedIndex(0);
      m_street.setSelectedIndex(-1);
      m_intersectStreet.setSelectedIndex(-1);
      m_lastLine.setSelectedIndex(-1);
      m_subarea.setSelectedIndex(-1);
      m_city.setSelectedIndex(-1);
      m_state.setSelectedIndex(-1);
      m_zipCode.setSelectedIndex(-1);
      m_region.setSelectedIndex(-1);
      m_buildupArea.setSelectedIndex(-1);
      m_order8Area.setSelectedIndex(-1);
      m_order2Area.setSelectedIndex(-1);
      m_orderArea.setSelectedIndex(-1);
      m_address.setSelectedIndex(-1);
      m_country.setSelectedIndex(-1);
      m_postalCode.setSelectedIndex(-1);
      m_postalAddonCode.setSelectedIndex(-1);
      m_value.setSelectedIndex(-1);
    }

    validate();

    // The window is set to a fixed 560 by 430 after the rebuild; addressTypeChanged instead sizes
    // it from the preferred size.
    if (getTopLevelAncestor() != null) {
      getTopLevelAncestor().setSize(new Dimension(560, 430));
    }

    m_bInIteratorBindingChanged = false;
      
    return;
  }  
  
  public void cleanUp() {
  }
  
  public void reset() {
  }  
  
  /**
   * Runs the superclass checks, then checks only the fields of the selected location mode,
   * reporting each missing field through an error dialog on the editor.
   */
  public void validateEditPanel(CubicHierEditor editor) throws PropertyVetoException {
    
    super.validateEditPanel(editor);

    if (rbAddress != null && rbAddress.isSelected()) {
      // Validate selected address type and fields.
      int addressType = m_addressType.getSelectedIndex();
      if (addressType == -1) {
        DvtBindingUtils.showErrorDialog(editor, DvtBindingResources.getResource("ADDRESS_TYPE_REQUIRED"));
      }
      
      int [] visArray = m_addressAttributes[addressType];
               
      switch (addressType) {
        // US Form 1 - street and last line are required.
        case 0:
          validateAddressAttribute(editor, 0, "ADDRESS_US_FORM1_STREET_REQUIRED");
          validateAddressAttribute(editor, 2, "ADDRESS_US_FORM1_LAST_LINE_REQUIRED");
          break;

        // US Form 2 - street and zip code or street, city and state is required.
        case 1:
          validateAddressAttribute(editor, 0, "ADDRESS_US_FORM2_STREET_REQUIRED");
          // Street plus either a zip code or both city and state: with zip empty, city set and
          // state empty the condition is true and the error is shown, while a zip code alone
          // satisfies it.
          if (isComboEmpty(m_zipCode) && (isComboEmpty(m_city) || isComboEmpty(m_state))) {
            DvtBindingUtils.showErrorDialog(editor, DvtBindingResources.getResource("ADDRESS_US_FORM2_ZIP_CODE_REQUIRED"));
          }
          break;
        
        // General Form 2 - street and zip code or street, city and region is required; plus country.
        case 2:
          validateAddressAttribute(editor, 0, "ADDRESS_GEN_FORM_STREET_REQUIRED");
          // The same rule as US form 2, with postal code standing in for zip code and region for
          // state.
          if (isComboEmpty(m_postalCode) && (isComboEmpty(m_city) || isComboEmpty(m_region))) {
            DvtBindingUtils.showErrorDialog(editor, DvtBindingResources.getResource("ADDRESS_GEN_FORM_ZIP_CODE_REQUIRED"));
          }
          validateAddressAttribute(editor, 13, "ADDRESS_GEN_FORM_COUNTRY_REQUIRED");
          break;
        
        // GDF Form 2 - street and zip code or street, built-up area and order2area is required; plus country.
        case 3:
          validateAddressAttribute(editor, 0, "ADDRESS_GDF_FORM_STREET_REQUIRED");
          // Here built-up area and order-2 area stand in for city and region.
          if (isComboEmpty(m_postalCode) && (isComboEmpty(m_buildupArea) || isComboEmpty(m_order2Area))) {
            DvtBindingUtils.showErrorDialog(editor, DvtBindingResources.getResource("ADDRESS_GDF_FORM_ZIP_CODE_REQUIRED"));
          }
          validateAddressAttribute(editor, 13, "ADDRESS_GDF_FORM_COUNTRY_REQUIRED");
          break;
        
        // Free Form - free form address and country are required.
        case 4:
          validateAddressAttribute(editor, 12, "ADDRESS_FREE_FORM_ADDRESS_REQUIRED");
          validateAddressAttribute(editor, 13, "ADDRESS_FREE_FORM_COUNTRY_REQUIRED");
          break;
      }
    }
    else if (rbPoint != null && rbPoint.isSelected()) {
      // Make sure both Latitude and Longitude have a numeric value
      validateRequiredComboField(editor, m_longitude, DvtBindingResources.getResource("ADDRESS_POINT_LONGITUDE_REQUIRED"));
      validateRequiredComboField(editor, m_latitude, DvtBindingResources.getResource("ADDRESS_POINT_LATITUDE_REQUIRED"));
      
      // The iterator's structure definition lets validateNumericValue check each selected
      // attribute; longitude is checked before latitude, after both were checked as required.
      StructureDefinition sDef = getDefinition(getControlBinding().getIteratorBinding());      
      String selectedValue = (String)m_longitude.getSelectedItem();
      validateNumericValue(editor, selectedValue, sDef);
      selectedValue = (String)m_latitude.getSelectedItem();
      validateNumericValue(editor, selectedValue, sDef);     
    }
  }
  
  /**
   * Reuses the current lat_long item or creates a default one, appends it to the data map, types
   * it as "lat_long" and binds the three point combos to it. The focusLost(null) calls come after
   * the binding so each combo updates this item.
   */
  protected void createLatitudeLongitudeItem() {

    // Create lat_long item.
    if (m_latLongItem == null) {
      m_latLongItem = m_dataMap.createDefaultItem();
    }
    m_dataMap.appendChild(m_latLongItem);
    m_latLongItem.setAttribute("type", "lat_long");

    // Assign lat_long name value pair item to interface components
    m_latitude.setNameValuePairItem(m_latLongItem);
    m_longitude.setNameValuePairItem(m_latLongItem);
    m_latLongLabel.setNameValuePairItem(m_latLongItem);        

    // Commit components to item cache.
    m_latitude.focusLost(null);
    m_longitude.focusLost(null);
    m_latLongLabel.focusLost(null);
    
    ADFmUtils.dumpElementStructure(new PrintWriter(System.out),getControlBinding(),0);
    return; 
  }
  
  /**
   * Looks up the address combo at position index in m_addrAttrList, such as 13 for country, and
   * runs the required check on it; an entry with no combo yet is skipped.
   */
  private void validateAddressAttribute(CubicHierEditor editor, int index, String errMsgKey) throws PropertyVetoException {   
    AddressAttrEntry entry = m_addrAttrList[index];

    AttributeCombo comp = entry.getComponent();      
    if (comp != null) {
      validateRequiredComboField(editor, comp, DvtBindingResources.getResource(errMsgKey));
    }   
  }

  /**
   * Pairs one address attribute name with the combo and label created for it; getComponent and
   * getLabel return null until setComponent is called.
   */
  class AddressAttrEntry {
    public AddressAttrEntry(String attr) {
      m_attr = attr;       
    } 
    
    protected String getAttribute() {
      return m_attr;
    }
    
    protected AttributeCombo getComponent() {
      return m_comp;
    }
    
    protected JLabel getLabel() {
      return m_label;
    }
    
    /**
     * Also gives the combo its attribute name, so comp must not be null.
     */
    protected void setComponent(AttributeCombo comp, JLabel label) {
       m_comp = comp;
       m_label = label;
       m_comp.setAttribute(m_attr); 
    }
    
    private String m_attr;
    private AttributeCombo m_comp;
    private JLabel m_label;
  }
  
  /**
   * If the address option is selected, make sure the lat/long
   * item is removed and create the address item if one doesn't
   * already exist. And vice versa for point data.
   * 
   */  
  protected void addressDataChanged() {
    // The mode is read from rbAddress alone; the point branch runs whenever it is not selected.
    boolean isAddress = rbAddress.isSelected();

    // Update owned data items depending on selected options.
    if (isAddress) {
     // Clear out latLong item. 
     if (m_latLongItem != null) {
       // The item is detached from the data map before the field is cleared, so the lat_long data
       // no longer sits beside the address item.
       m_latLongItem.removeFromParent();
       m_latLongItem = null;

       // Reset name value pair items.
       if (m_latitude != null) {
         // m_latLongItem was just set to null, so each of these calls unbinds a point combo.
         m_latitude.setNameValuePairItem(m_latLongItem);
       }

       if (m_longitude != null) {
         m_longitude.setNameValuePairItem(m_latLongItem);
       }

       if (m_latLongLabel != null) {
         m_latLongLabel.setNameValuePairItem(m_latLongItem);
       }
      }

      // Create address item structure
      if (m_addressItem == null) {        
        createAddressItem();
      }
    } else {
      // Remove address item. 
      if (m_addressItem != null) {
        m_addressItem.removeFromParent();
        m_addressItem = null;

        // Reset name value pair items.
        for (int i = 0; i < m_addrAttrList.length; i++) {
          AddressAttrEntry entry = m_addrAttrList[i];
          
          AttributeCombo comp = entry.getComponent();

          if (comp != null) {
            // m_addressItem is null here, so every address combo is unbound.
            comp.setNameValuePairItem(m_addressItem);
          }
        }
       }
        
      // Create lat_long values structure. 
      if (m_latLongItem == null) {        
        // A new item is built when none exists; an existing one, as found in edit mode, is rebound
        // and setNameValuePairIndex shows its stored values in the combos.
        createLatitudeLongitudeItem();
      } else {
        // Assign lat_long name value pair item to interface components
        m_latitude.setNameValuePairItem(m_latLongItem);
        m_longitude.setNameValuePairItem(m_latLongItem);
        m_latLongLabel.setNameValuePairItem(m_latLongItem);        
        
        // Update interface with item values.  
        m_latitude.setNameValuePairIndex();
        m_longitude.setNameValuePairIndex();
        m_latLongLabel.setNameValuePairIndex(); 
      }
    } 
    
    // Only the panel for the selected mode stays visible; both remain in the same grid cell.
    m_addressPanel.setVisible(isAddress);
    m_pointPanel.setVisible(!isAddress);
    
    ADFmUtils.dumpElementStructure(new PrintWriter(System.out),getControlBinding(),0);
    
  } 

// Conditionally set view state for address attributes base on selected type. 
  protected void addressTypeChanged(int addressType) {
    // visIndex counts the rows added and becomes the row count passed to makeCompactGrid.
    int visIndex = 0;
    
    m_detailAddrPanel.removeAll();

    // -1, meaning no selection yet, is shown as US form 1.
    if (addressType == -1) {
      addressType = 0;
    }

    if (addressType >= 0) {
      // Only the attributes of the selected address type are shown.
      int [] visArray = m_addressAttributes[addressType];

      GridBagConstraints c = new GridBagConstraints();
      for (int i = 0; i < m_addrAttrList.length; i++) {
        AddressAttrEntry entry = m_addrAttrList[i];
          
        AttributeCombo comp = entry.getComponent();
          
        // Positions are matched in order: row 1, {0, 1, 4, 5, 6, 16}, matches i = 0 and 1, skips 2
        // and 3 while waiting for 4, then matches 4, 5, 6 and finally 16, adding six rows.
        // Attributes not listed are not re-added after removeAll.
        if (comp != null && i == visArray[visIndex]) {
          entry.getLabel().setVisible(true);
          comp.setVisible(true);                     
          c.insets = new Insets(3,16,0,6);
          c.gridx = 0;
          // c.gridy starts at RELATIVE, which is -1, so the first increment gives row 0.
          ++c.gridy;
          c.gridwidth = 1;
          c.weightx = .4;
          c.anchor = GridBagConstraints.WEST;
          m_detailAddrPanel.add(entry.getLabel(), c);
          
          c.gridx += 1;
          c.gridwidth = GridBagConstraints.REMAINDER;
          c.weightx = 1;
          c.fill = GridBagConstraints.HORIZONTAL;
          c.insets = new Insets(3,3,0,10);
          m_detailAddrPanel.add(comp, c); 
          
          // Re-assign name value pair index. 
          if (m_addressItem != null) {
            comp.setNameValuePairItem(m_addressItem);
            comp.setNameValuePairIndex();
          }         

          visIndex += 1;
        }
      }
    }
   
    // visIndex rows, 2 columns, 20/5 initial x/y padding, 10/5 x/y padding between cells.
    GuiUtils.makeCompactGrid(m_detailAddrPanel, visIndex, 2, 20, 5, 10, 5);

    // Revalidates the grandparent container when it is a JPanel, so the changed row count is laid
    // out again.
    if (getParent() != null && 
        getParent().getParent() != null && 
        JPanel.class.isAssignableFrom(getParent().getParent().getClass())) {
      ((JPanel)getParent().getParent()).revalidate();
    }
    
    // Adjust the window size to the panel's preferred size plus extra height.
    Dimension size = getPreferredSize();
    // For example, a preferred height of 400 gives a window height of 515.
    size.height += 115;
    if (getTopLevelAncestor() != null) {
      getTopLevelAncestor().setSize(size);
    }
    
    ADFmUtils.dumpElementStructure(new PrintWriter(System.out),getControlBinding(),0);
  }
  
  /**
   * Writes the selected type into the address item, binds every address combo to it and returns
   * the type index used. The item object is reused whenever the field still holds one, as
   * itemStateChanged leaves it after removeFromParent, so a type change re-appends the same item
   * with a new type attribute.
   */
  protected int createAddressItem(){
    int index = m_addressType.getSelectedIndex();
    if (index == -1) {
      // Defaults to us_form_1.
      index = 0;
    }
    // For example, index 3 writes "gdf_form_2" as the item type.
    String addressType = m_addressTypeList[index];

    if (m_addressItem == null) {
      m_addressItem = m_dataMap.createDefaultItem();
    }
    m_dataMap.appendChild(m_addressItem);
    m_addressItem.setAttribute("type", addressType);

    // Assign address item as the name value pair item for the address
    // attribute components (i.e. street, city) 
    
    for (int i = 0; i < m_addrAttrList.length; i++) {
       AddressAttrEntry entry = m_addrAttrList[i];

       // All seventeen combos are bound, hidden ones included, and each focusLost(null) makes the
       // combo update the item.
       if (entry.getComponent() != null) {
         entry.getComponent().setNameValuePairItem(m_addressItem);

         // Trigger an item update.
         entry.getComponent().focusLost(null);
       }
    }
    return index;
  }

  /**
   * Handles only the address-type combo: the old address item is detached, createAddressItem
   * re-appends it with the new type, and addressTypeChanged redraws the detail rows for the
   * returned index.
   */
  public void itemStateChanged(ItemEvent e) {
     Object source = e.getSource();

     if (source == m_addressType) {
        // Remove existing item 
        if (m_addressItem != null) {
          m_addressItem.removeFromParent();
        }      
        int index = createAddressItem();
        addressTypeChanged(index);
     }  
     ADFmUtils.dumpElementStructure(new PrintWriter(System.out),getControlBinding(),0);
  }
 
  /* From ActionListener */
  public void actionPerformed(ActionEvent e) {
    // Both radio buttons lead to the same handler, which reads the selected state itself, so a
    // click on the button already selected repeats the same update.
    Object source = e.getSource();
    if (source == rbAddress || source == rbPoint) {
      addressDataChanged();
    }
    ADFmUtils.dumpElementStructure(new PrintWriter(System.out),getControlBinding(),0);
  }


  /* From FocusListener */
  public void focusGained(FocusEvent e) {
  }
 
  /**
   * Writes the point label text into the label attribute of the item returned by
   * m_data.getItem(true); focus changes from other sources are ignored. m_data must exist, which
   * holds once addPointDataPanel has run.
   */
  public void focusLost(FocusEvent e) {
    Object source = e.getSource();
    if (source == m_label) {
        String selected = m_label.getText(); 
        if (selected != null) {
           DvtBaseElementObject item = m_data.getItem(true);
           item.setAttribute("label", selected);    
        }    
    }
  }
}
