/*
 * Builds the Swing panel that edits a map-theme control binding. It picks or creates the theme's
 * data-map element according to how the editor was invoked. It then lays out rows for the theme
 * id, base-map theme, location column, color buckets and data location on a caller-supplied
 * GridBagLayout panel, validates the input, and writes the values back as attributes of the theme
 * root element. createDataMap sets m_dataMap, m_items (non-null means edit mode) and isUIFirst,
 * which the layout, validation and save methods then read, so it must run first. Base-map theme
 * lists come from a MapUtils built from the map element's server configuration. Palette
 * invocations use a MapCreationDelegate to pick the data collection through the browse button.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import oracle.adf.model.connection.url.URLConnection;
import oracle.adf.share.jndi.AdfJndiContext;
import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.binding.NameGenerator;
import oracle.adfdt.model.dvt.objects.CtrlMapTheme;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.dvt.objects.ItemContainerUtils;
import oracle.adfdt.model.dvt.objects.MapThemeDataMap;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.view.rich.binding.util.ADFReferenceUtils;
import oracle.adfdt.view.rich.binding.util.BindingReference;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.metadata.creators.MapBrowser;
import oracle.adfdtinternal.dvt.datapresdt.metadata.creators.MapCreationDelegate;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.AttributeCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.MapUtilsDT;
import oracle.adfdtinternal.model.ide.controls.DataControlAccessorNode;
import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.dss.util.map.MapConfig;
import oracle.dss.util.map.MapUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.jdeveloper.connection.ConnectionsHelper;
import oracle.jdevimpl.webapp.common.html.ColorUtils;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>Base class for all map theme binding UIs.</p>
 */
public abstract class MapThemeBindPanel extends BasePanel
{
  /**
   * Only hands the binding to BasePanel; the data map, item list and UI-first flag stay unset
   * until createDataMap runs.
   */
  public MapThemeBindPanel(ControlBinding controlBinding)
  {
    super(controlBinding);
  }

  /**
   * Chooses the data-map element and item list from the invoke mode in three exclusive branches.
   * New-binding modes always get a fresh default data map and leave m_items null, so isEdit() is
   * false. Non-edit modes on an EL-bound theme reuse the existing map or create one, and load its
   * items. Edit modes do the same but leave mapThemeType as stored. A mode matching no branch
   * leaves m_dataMap and m_items as they were.
   */
  protected void createDataMap()
  {
    Map<String, Item> valueMap = null;
    CtrlMapTheme ctrlMap = getCtrlMapTheme();
 
    //if we in the creation mode, create a new datamap element
    int invokeMode = getInvokeMode();
    // A palette creation only counts as new when the theme is not already bound by an EL
    // expression; otherwise the second branch reuses the stored data map.
    if (invokeMode == DvtEditor.INVOKE_MODE_DND_NEW ||  
        invokeMode == DvtEditor.INVOKE_MODE_PAGEDEF_NEW ||
        (invokeMode == DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW &&
          !getCtrlMapTheme().isElExpression()))
    {
      // The new data map is appended to the binding at once, so later layout code can bind combos
      // to it before anything is saved.
      m_dataMap = ctrlMap.createDefaultMapThemeDatamap();
      ctrlMap.appendChild(m_dataMap);
      //Link up the theme data map if creation
      String themeName = DvtBindingUtils.getThemeTypeName(getBindingType());
      // The theme type name is derived from the binding type, so a color, pie or bar theme records
      // its own kind on the data map.
      m_dataMap.setAttribute("mapThemeType", themeName);
      //set the theme type attribute to the data map
    } else if ((invokeMode != DvtEditor.INVOKE_MODE_PAGEDEF_EDIT) &&
               (invokeMode != DvtEditor.INVOKE_MODE_BINDING_PROPERTY_DRAWER) &&
               (invokeMode != DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_EDIT) &&
               getCtrlMapTheme().isElExpression())
    {
      // Reuses the data map already under the binding; a default one is created only when none
      // exists, so repeated opens do not stack duplicate maps.
      m_dataMap = ctrlMap.getMapThemeDataMap();
      if (null == m_dataMap)
      {
        m_dataMap = ctrlMap.createDefaultMapThemeDatamap();
        ctrlMap.appendChild(m_dataMap);
      }  
      //set the theme type attribute to the data map
      String themeName = DvtBindingUtils.getThemeTypeName(getBindingType());
      m_dataMap.setAttribute("mapThemeType", themeName);
      // Loading the items here makes isEdit() true, which switches layout and validation to read
      // stored values.
      m_items = ItemContainerUtils.getItems(m_dataMap);
    } else if ((invokeMode == DvtEditor.INVOKE_MODE_PAGEDEF_EDIT) || 
                (invokeMode == DvtEditor.INVOKE_MODE_BINDING_PROPERTY_DRAWER) || 
                (invokeMode == DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_EDIT))
    {
      
       // Edit modes keep the stored mapThemeType and only ensure a data map exists before reading
       // its items.
       m_dataMap = ctrlMap.getMapThemeDataMap();      
       if (null == m_dataMap)
       {
         m_dataMap = ctrlMap.createDefaultMapThemeDatamap();
         ctrlMap.appendChild(m_dataMap);
       }
      // Once m_items is non-null, findItemInDataMap and clearThemeItems work on these items.
      m_items = ItemContainerUtils.getItems(m_dataMap);
    }
    //set a flag if invoke mode is create and UI is first
    isUIFirst = (invokeMode == DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW);
    
    // Create the MapCreationDelegate
    if (invokeMode == DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW ||
        invokeMode == DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_EDIT)
    {
      // The delegate exists only for the two palette modes; without it the browse handler does
      // nothing and getELExpressionForValue falls back to a plain cast.
      _delegate = new MapCreationDelegate(this);
    }
  }

  /**
   * Returns instruction test to be displayed above theme binding controls.
   */
  protected String getInstructionText()
  {
    // Subclasses override this; the empty default yields a blank instruction label.
    return "";
  }

  /**
   * Creates instruction text. If the number of lines exceeds a single line of text, 
   * the text is placed into a MultiLineLabel with multiple lines allocated.
   */
  protected JComponent createInstructionText(int rows)
  {
    // For rows above 1 the label is pinned to exactly that many wrapped lines by setting
    // preferred, minimum and maximum rows alike; for example rows = 3 always reserves three lines.
    // A value of 1 or less gives a single-line left-aligned JLabel.
    if (rows > 1)
    {
      MultiLineLabel desc = new MultiLineLabel();
      desc.setTextWrapper(WordWrapper.getTextWrapper());
      String dtext = getInstructionText();
      desc.setText(dtext);
      desc.setPreferredRows(rows);
      desc.setMinimumRows(rows);
      desc.setMaximumRows(rows);
      return desc;
    } else
    {
      JLabel desc = new JLabel();
      desc.setText(getInstructionText());
      desc.setHorizontalAlignment(SwingConstants.LEFT);
      return desc;
    }
  }

  /**
   * Returns null when no MapUtils could be built or the server returned no themes; otherwise the
   * list passes through the eLocation filter.
   */
  protected Vector getMapTheme()
  {
    Vector v = null;
    if (m_mapUtils != null)
    {
      v = m_mapUtils.getThemes(m_datasource);
    }
    if (v == null)
    {
      return null;
    } else
    {
      return filterElocationThemes(v);
    }
  }

  /**
   * Narrows the theme list only when every condition holds: the data source is ELOCATION or
   * ELOCATION_MERCATOR (case-insensitive), the base map is one of the three listed names, and the
   * list contains the first name in m_elocation_wordmap_thems. For example, with data source
   * "elocation", base map "WORLD_MAP" and themes [MAP_STATES_NAME, MAP_CONTINENTS_NAME, OTHER],
   * the result is [MAP_STATES_NAME, MAP_CONTINENTS_NAME]. In every other case the input list is
   * returned as is.
   */
  protected Vector<String> filterElocationThemes(Vector<String> themes)
  {
    if ((!"ELOCATION".equalsIgnoreCase(m_datasource))&&
        (!"ELOCATION_MERCATOR".equalsIgnoreCase(m_datasource)))
      return themes;
    // WORLD_TRANSPARENT is matched case-sensitively, unlike the other two base-map names.
    if(!"WORLD_MAP".equalsIgnoreCase(m_basemap)&&
       !"WORD_MAP_THEMATIC".equalsIgnoreCase(m_basemap)&&
       !"WORLD_TRANSPARENT".equals(m_basemap))
        return themes;

    // If the marker theme is absent, the list is returned unchanged.
    if(!containsNewThemes(themes))
        return themes;
    Vector<String> filteredThems = new Vector<String>(); 
    // Keeps the server's order and drops null entries and any name outside the fixed list.
    for(String theme: themes)
    {
      if(theme!=null && isElocationworldmapTheme(theme)){
          filteredThems.add(theme);
        }
    }
    return filteredThems;
  }

  /**
   * Replaces the location-column combo's model with the columns of the selected theme. When no
   * theme is selected, no MapUtils exists or the server returns null, the current model and
   * selection stay as they are. It needs m_baseMapLoc to exist already.
   */
  protected void updateThemeColumns()
  {
    String selTheme = getSelectedTheme();
    if (selTheme == null)
    {
      return;
    }

    if (m_mapUtils != null)
    {
      Vector v = m_mapUtils.getThemeColumns(m_datasource, selTheme);
      if (v != null)
      {
        m_baseMapLoc.setModel(new DefaultComboBoxModel(v));
      }
    }
  }
  /**
   * Needs m_baseMapTheme, which addBaseMap creates only for theme types other than point and
   * predefined. Returns the selection's string form, or null when nothing is selected.
   */
  private String getSelectedTheme()
  {
      Object selMapTheme = m_baseMapTheme.getSelectedItem();
      return selMapTheme != null ? selMapTheme.toString() : null;
  }

  /**
   * Enables or disables the theme collection label and browse button; the text field stays disabled.
   */
  protected void setThemeCollectionEnabled(boolean enabled) 
  {
    // Acts only in UI-first mode, the only mode that creates these components. The text field
    // stays disabled even when enabling, so the data collection can only be set through the browse
    // button and the binding editor.
    if (isUIFirst) 
    {
      themeCollectionLabel.setEnabled(enabled);
      themeCollection.setEnabled(false);
      browseButton.setEnabled(enabled);
    }
  }  
   
  /**
   * Fetches sample rows for the selected base-map theme and shows them in a resizable dialog with
   * a read-only table. It returns silently when there is no MapUtils, no selected theme or no
   * sample document.
   */
  protected void showSampleData()
  {
    if (m_mapUtils == null) return;
    
    String selTheme = getSelectedTheme();
    if (selTheme == null) return;
    
    XMLDocument xmlDoc = m_mapUtils.getSampleData(m_datasource, selTheme);
    if (xmlDoc == null) return;
    
    JPanel panel = new JPanel(new BorderLayout());
    
    // The model reads rows from the document's first child, and the column model takes its headers
    // from the first row's child element names.
    CustomTableModel dataModel = new CustomTableModel(xmlDoc);
    TableColumnModel columnModel = dataModel.getTableColumnModel();
    
    JTable table = new JTable(dataModel, columnModel);
    JScrollPane scrollPane = new JScrollPane(table);
    JTableHeader tableHead = table.getTableHeader();
    
    String sampleText = 
      MessageFormat.format(DvtBindingResources.getResource("MS_SAMPLE_DATA_FOR_THEME"), 
                           new String[] {selTheme});
    JLabel lblSample = new JLabel(sampleText);
    JLabel lblTip = new JLabel(DvtBindingResources.getResource("MS_FIRST_5_ROWS_DISPLAY"));
    
    scrollPane.setPreferredSize(new Dimension(550, 150));
    scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
    tableHead.setResizingAllowed(true);
    // With auto-resize off, wide sample tables keep their natural column widths and scroll
    // horizontally inside the 550x150 scroll pane.
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    table.setColumnSelectionAllowed(true);

    panel.add(scrollPane, BorderLayout.CENTER);
    panel.add(lblSample, BorderLayout.NORTH);
    panel.add(lblTip, BorderLayout.SOUTH);
    
    HelpSystem helpsys = HelpSystem.getHelpSystem();
    if (helpsys!=null)
    {
      // The help topic is registered only when a help system is available, so F1 on the dialog
      // content opens the sample-data page.
      helpsys.registerTopic(panel, "f1_dvt_geomap_sample_data_html");
    }

    
    JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(), DvtBindingResources.getResource("MS_SAMPLE_THEME_DATA"), 20);
    dialog.setResizable(true);
    dialog.setContent(panel);

    // The dialog is disposed here only when runDialog returns false.
    boolean ok = WizardLauncher.runDialog(dialog);
    if (ok == false) { dialog.dispose(); return; }
  }
  
  /**
   * Adds the theme rows to the caller's panel, sharing the caller's GridBagConstraints. Each row
   * advances gridy, and insets or weights set here carry into later rows until reset. When a theme
   * root exists, the id, base theme, location column and color settings are read from it;
   * otherwise defaults or generated values are shown.
   */
  protected void addBaseMap(JPanel themePanel, GridBagConstraints c)
  {
    CtrlMapTheme ctrlMap = getCtrlMapTheme();
    Element root = ctrlMap.getThemeRoot();
    
    // With no theme root in page-definition modes, only the data section is laid out. m_themeName
    // then stays null, so validateEditPanel and saveToDef skip the theme id.
    if (root == null && 
        (getInvokeMode()==DvtEditor.INVOKE_MODE_PAGEDEF_EDIT ||
         getInvokeMode()==DvtEditor.INVOKE_MODE_PAGEDEF_NEW) )
    { 
      addDataSection(themePanel, c); 
      return;
    }

    //Determine binding type
    int bindingType = getBindingType();
    
    m_themeName = new JTextField();
    String selectedBaseMapTheme  = null;
    String selectedBaseMapLoc = null;
    // The id is read for every type. themeName is read for all but point themes, and
    // locationColumn only for types that are neither point nor predefined.
    if (root != null)
    {
        m_themeId=root.getAttributeNS(null, "id");
        if (bindingType != DvtEditor.BINDING_TYPE_MAP_THEME_POINT)
        { //determine themeName.
            selectedBaseMapTheme = root.getAttributeNS(null, "themeName");
            if (bindingType != DvtEditor.BINDING_TYPE_MAP_PREDEFINED_THEME)
            {//determine location column.
                selectedBaseMapLoc = root.getAttributeNS(null, "locationColumn");
            }
        }
    }
    // A new id is generated when none is stored or the theme is EL-bound, from the theme name for
    // the binding type, made unique for the view. Without a design-time context the stored value,
    // possibly empty, is kept.
    if (m_themeId == null || m_themeId.length() == 0 || getCtrlMapTheme().isElExpression())
    {//Generate programatic ID.
        String themeName = DvtBindingUtils.getThemeName(bindingType);
        ADFDesignTimeContext dtContext = getBindingUiContext().getADFDesignTimeContext();
        if (dtContext!=null)
          m_themeId = dtContext.generateUniqueIdForView(themeName);
    }
    m_themeName.setText(m_themeId);
    
    
    JLabel themeNameLabel = GuiUtils.createLabelFor("MAP_THEME_ID", m_themeName);
    c.gridx = 0;
    c.gridy++;
    c.gridwidth = 1;
    themePanel.add(themeNameLabel, c);
    c.gridx++;
    c.gridwidth = GridBagConstraints.REMAINDER;
    // Predefined themes get a 33-pixel right inset so the id field lines up with the map browser
    // laid out below it.
    if (bindingType == DvtEditor.BINDING_TYPE_MAP_PREDEFINED_THEME)
    {
      c.insets =  new Insets(3, 3, 3, 33);
    }
    themePanel.add(m_themeName, c);

    // The data collection field, its label and the browse button are created here but placed
    // later, by addDataSection or by the point-theme branch at the end of this method.
    if (isUIFirst)
    {
      themeCollection = new JTextField();
      themeCollectionLabel = 
         GuiUtils.createLabelFor("MAP_THEME_DATA_COLLECTION", themeCollection);
      browseButton = new JButton();
      GuiUtils.initializeButton(browseButton, 
                                DvtBindingResources.getResource("MAP_THEME_BROWSE"));
      browseButton.addActionListener(new ActionListener() 
      {
        public void actionPerformed(ActionEvent e) 
        {
          _handleExpressionFromBindingEditor();
        }
      });
    }
    // Point themes have no base-map section; for them only the UI-first collection row may follow.
    if(bindingType != DvtEditor.BINDING_TYPE_MAP_THEME_POINT)
    {
        // The map element supplies both the server configuration id and the "datasource.basemap"
        // name that the theme lists are fetched for.
        XMLElement mapElem = (XMLElement)getBindingUiContext().get("MapElement");
        String mapConfig = null;
        // find data source and base map from map element
        if (mapElem != null)
        {    
            mapConfig = mapElem.getAttribute("mapServerConfigId");
            String baseMap = mapElem.getAttribute("baseMapName");
            try
            {
                // The base map name is split at its first dot, so "ELOCATION.WORLD_MAP" gives data
                // source "ELOCATION" and base map "WORLD_MAP". Without a dot both fields keep
                // their prior values, null at first, and no MapUtils is built.
                int iDot = baseMap.indexOf(".");
                if (iDot != -1)
                {
                    m_datasource = baseMap.substring(0, iDot);
                    m_basemap = baseMap.substring(iDot+1);
                }
                // The configuration's map view URL is used as a connection name, looked up in the
                // IDE connections context, and replaced by that connection's real URL.
                MapConfig mapconfig = MapUtilsDT.getMapConfig(Context.newIdeContext().getProject(), mapConfig);
                m_url = mapconfig.getMapViewUrl();
                AdfJndiContext connCtx = ConnectionsHelper.getConnectionsContext(Context.newIdeContext());
                URLConnection mapconn = (URLConnection)connCtx.lookup(m_url);
                m_url = mapconn.getURL().toString();
    
                // create MapUtils
                if (m_url != null &&
                    m_datasource != null &&
                    m_basemap != null &&
                    m_datasource.length() > 0 &&
                    m_basemap.length() > 0)
                    {
                    // MapUtils is built only with a URL and a non-empty data source and base map;
                    // without it, theme lists, columns and sample data all come back empty.
                    m_mapUtils = new MapUtils(m_url);
            }   
            }
            catch (Exception ex) { }
        }
        
        // Types other than predefined and point get base-map theme and location-column combos;
        // predefined themes get a map browser instead.
        if (bindingType != DvtEditor.BINDING_TYPE_MAP_PREDEFINED_THEME)
        {
            m_baseMapTheme = new JComboBox();
            Vector mapTheme = getMapTheme();
            if (mapTheme == null)
            {
                mapTheme = new Vector();
            }
            // An empty vector stands in for a null theme list, so the combo always has a model.
            // The listener is attached after the model is set, so setting the model does not
            // reload columns.
            m_baseMapTheme.setModel(new DefaultComboBoxModel(mapTheme));
            
            m_baseMapTheme.addActionListener(new ActionListener() 
            {
                public void actionPerformed(ActionEvent e) 
                {
                     updateThemeColumns();
                }
            });
            
            JLabel baseMapHeader = new JLabel(DvtBindingResources.getResource("MAP_THEME_BASE_MAP_THEME"));
            c.gridx = 0;
            c.gridy++;
            themePanel.add(baseMapHeader, c);
            
            JLabel baseMapLabel = GuiUtils.createLabelFor("MAP_THEME_NAME", m_baseMapTheme);
            c.insets =  new Insets(3, 15, 3, 3);
            c.gridx = 0;
            c.gridy++;
            c.gridwidth = 1;
            themePanel.add(baseMapLabel, c);
            c.gridx++;
            c.gridwidth = GridBagConstraints.REMAINDER;
            c.insets = new Insets(3, 3, 3, 3);
            themePanel.add(m_baseMapTheme, c);
            
            // The location combo must exist before the theme combo's listener can fire, because
            // updateThemeColumns writes into it.
            m_baseMapLoc = new JComboBox(new DefaultComboBoxModel());
  
            // Loads columns for the default selected theme first. Restoring the stored theme then
            // fires the listener and reloads columns for that theme, before the stored location
            // column is selected from the refreshed list.
            if (getSelectedTheme() != null)
            {
                updateThemeColumns();
            }        
            if (selectedBaseMapTheme != null)
            {
               m_baseMapTheme.setSelectedItem(selectedBaseMapTheme);
            }
            if (selectedBaseMapLoc != null)
            {
               m_baseMapLoc.setSelectedItem(selectedBaseMapLoc);
            }
            JLabel locLabel = GuiUtils.createLabelFor("MAP_THEME_LOCATION_COLUMN", m_baseMapLoc);
            c.gridx = 0;
            c.gridy++;
            c.gridwidth = 1;
            c.insets = new Insets(3, 15, 3, 3);
            themePanel.add(locLabel, c);
            c.gridx++;
            c.gridwidth = GridBagConstraints.REMAINDER;
            c.insets = new Insets(3, 3, 3, 3);
            themePanel.add(m_baseMapLoc, c);
            
            JButton btn = new JButton();
            GuiUtils.initializeButton(btn, DvtBindingResources.getResource("MS_VIEW_SAMPLE_THEME_DATA"));
            JPanel pnlViewData = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
            pnlViewData.add(btn);
            c.gridy++;
            c.gridx = GridBagConstraints.RELATIVE;
            c.gridwidth = 4;
            c.insets = new Insets(2, 15, 0, 3);
            themePanel.add(pnlViewData, c);
            
            btn.addActionListener(new ActionListener()
                 {
                  public void actionPerformed(ActionEvent e)
                  {
                     showSampleData();
                  }
                 } );
           // Only color themes get the appearance row: a bucket count field and min/max color
           // choosers.
           if (bindingType == DvtEditor.BINDING_TYPE_MAP_THEME_COLOR){
             JLabel appearance = new JLabel(DvtBindingResources.getResource("MAP_THEME_APPEARANCE"));
             c.gridx = 0;
             c.gridy++; 
             c.insets =  new Insets(6, 0, 3, 3);
             themePanel.add(appearance , c);
                    
             String tBuckets = null;
             String tSelectedMinColor = null;
             String tSelectedMaxColor = null;
             // Stored bucket count and colors are read only in edit mode; otherwise the defaults
             // apply: 5 buckets, red minimum and green maximum.
             if (isEdit() && bindingType == DvtEditor.BINDING_TYPE_MAP_THEME_COLOR){
               tBuckets = root.getAttributeNS(null, "bucketCount");
               tSelectedMinColor = root.getAttributeNS(null, "minColor");
               tSelectedMaxColor = root.getAttributeNS(null, "maxColor");
             }
             c.gridy++; 
             c.gridx = 0;
             c.gridwidth = 1;
             c.insets =  new Insets(6, 15, 3, 3);
             JLabel numBuckets = new JLabel();
             m_txtNumBuckets = new JTextField(tBuckets != null ? tBuckets : "5");
             GuiUtils.initializeLabel(numBuckets, DvtBindingResources.getResource("MAP_COLOR_DATA_BUCKET_COUNT"), m_txtNumBuckets);             
             themePanel.add(numBuckets, c);
             JPanel colorPanel=new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
             m_txtNumBuckets.setPreferredSize(new Dimension(25,20));
             colorPanel.add(m_txtNumBuckets);
             JLabel lblMinColor = new JLabel();
             m_clrMinColor = new ColorChoice();
             GuiUtils.initializeLabel(lblMinColor, DvtBindingResources.getResource("MAP_COLOR_MIN_VALUE_COLOR"),m_clrMinColor);
             m_clrMinColor.setDefaultAllowed(true);	
             m_clrMinColor.setDefaultColor(Color.RED);
             // Stored colors are hex strings converted back to Color; an empty or missing
             // attribute falls back to the default color.
             if (isEdit() && tSelectedMinColor != null && tSelectedMinColor.length() !=0){
               m_clrMinColor.setSelectedColor(ColorUtils.hexStringToColor(tSelectedMinColor));
             }
             else
               m_clrMinColor.setSelectedColor(Color.RED);
             colorPanel.add(Box.createRigidArea(new Dimension(15, 5)));
             colorPanel.add(lblMinColor); 
             colorPanel.add(Box.createRigidArea(new Dimension(2, 5)));         
             colorPanel.add(m_clrMinColor);  
             JLabel lblMaxColor = new JLabel();
             m_clrMaxColor = new ColorChoice();
             GuiUtils.initializeLabel(lblMaxColor, DvtBindingResources.getResource("MAP_COLOR_MAX_VALUE_COLOR"), m_clrMaxColor);
             m_clrMaxColor.setDefaultColor(Color.GREEN);
             if (isEdit() && tSelectedMaxColor != null && tSelectedMaxColor.length() !=0)
               m_clrMaxColor.setSelectedColor(ColorUtils.hexStringToColor(tSelectedMaxColor));
             else{
               m_clrMaxColor.setSelectedColor(Color.GREEN);
             }
             colorPanel.add(Box.createRigidArea(new Dimension(15, 5)));
             colorPanel.add(lblMaxColor); 
             colorPanel.add(Box.createRigidArea(new Dimension(2, 5)));
             colorPanel.add(m_clrMaxColor);
             c.gridx++;
             c.insets = new Insets(6, 0, 0, 0);
             c.fill = GridBagConstraints.HORIZONTAL;
             c.gridwidth = GridBagConstraints.REMAINDER;
             themePanel.add(colorPanel, c);
         }
         // For combo-based themes the data section follows the base-map rows in the same grid.
         addDataSection(themePanel, c);
        }
        else if(bindingType == DvtEditor.BINDING_TYPE_MAP_PREDEFINED_THEME)
        {
             Hashtable h=null;
             // For predefined themes the browser gets the resolved URL, map element and theme
             // root, and fills the remaining space because both weights are 1.0. Its properties
             // supply themeName at save time.
             m_mapBrowser=new MapBrowser(2,m_url,null,mapElem,root);
                c.gridx = 0;
                c.gridy++;
                c.weightx = 1.0d;
                c.weighty = 1.0d;
                c.insets = new Insets(3, 3, 3, 3);
                themePanel.add(m_mapBrowser,c);
            }
    }
    else if(isUIFirst)
    {
      c.gridx = 0;
      c.gridy++;
      c.gridwidth = 1;
      c.insets = new Insets(3, bindingType == DvtEditor.BINDING_TYPE_MAP_THEME_POINT ? 3 : 15, 3, 0);
      themePanel.add(themeCollectionLabel, c);
      c.gridx++;
      c.gridwidth = 1;
      c.weightx = 0.6;
      themePanel.add(themeCollection, c);
      c.gridx++;
      c.gridwidth = 1;
      c.weightx = 0.0;
      themePanel.add(browseButton, c);      
    }
  }
  
  /**
   * Adds the data header, the UI-first collection row and two attribute combos bound to m_dataMap:
   * one for the item of type "location" and one for its "label". It needs createDataMap to have
   * set m_dataMap, and it rebuilds the combos that iteratorBindingChanged clears.
   */
  protected void addDataSection(JPanel themePanel, GridBagConstraints c)
  {
    JLabel dataHeader = new JLabel(DvtBindingResources.getResource("MAP_THEME_DATA"));
    c.gridx = 0;
    c.gridy++;
    c.insets = new Insets(3, 0, 3, 3);
    themePanel.add(dataHeader, c);
    
    if (isUIFirst)
    {
      c.gridx = 0;
      c.gridy++;
      c.gridwidth = 1;
      c.insets = new Insets(3, getBindingType() == DvtEditor.BINDING_TYPE_MAP_THEME_POINT ? 3 : 15, 3, 0);
      themePanel.add(themeCollectionLabel, c);
      c.gridx++;
      c.gridwidth = 1;
      c.weightx = 0.6;
      c.insets = new Insets(3, 3, 3, 3);
      themePanel.add(themeCollection, c);
      c.gridx++;
      c.gridwidth = 1;
      c.weightx = 0.0;
      themePanel.add(browseButton, c);      
    }

    //Location combo
    m_location = createAttributeCombo();
    m_location.setItemCont(m_dataMap);
    m_location.setAttribute("location");
    dlLabel = GuiUtils.createLabelFor("MAP_THEME_LOCATION", m_location);
    // Finds a stored location item only in edit mode, and only one that has a value, so the combo
    // preselects the saved attribute.
    Item item = findItemInDataMap("location", false);
    if (item != null)
    {
      m_location.setItem(item);
      m_location.setSelectedItem(item.getAttribute("value"));
    }
    c.gridx = 0;
    c.gridy++;
    c.gridwidth = 1;
    c.insets = new Insets(3, 15, 3, 3);
    themePanel.add(dlLabel, c);
    c.gridx++;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = new Insets(3, 3, 3, 3);
    themePanel.add(m_location, c);
    
    //Location label combo
    m_locationLabel = createAttributeCombo();
    m_locationLabel.setItemCont(m_dataMap);
    m_locationLabel.setAttribute("label");
    dllLabel = GuiUtils.createLabelFor("MAP_THEME_LOCATION_LABEL", m_locationLabel);
    // The label combo is tied to the location combo's item, so the label becomes a name/value pair
    // on that item rather than a separate item.
    m_locationLabel.setNameValuePairItem(m_location.getItem(true));
    if (item != null)
    {
      // The pair index is restored only when a stored location item was found; new bindings start
      // with no label selection.
      m_locationLabel.setNameValuePairIndex();
    }
    c.gridx = 0;
    c.gridy++;
    c.gridwidth = 1;
    c.insets = new Insets(3, 15, 3, 3);
    themePanel.add(dllLabel, c);
    c.gridx++;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = new Insets(3, 3, 3, 3);
    themePanel.add(m_locationLabel, c);     
  }
  
  public void disableDataLabels()
  {
     GuiUtils.setEnabled(m_location, false);
     GuiUtils.setEnabled(m_locationLabel, false);
     GuiUtils.setEnabled(dlLabel, false);
     GuiUtils.setEnabled(dllLabel, false);
  }
  
  /**
   * The panel assumes its control binding is a CtrlMapTheme; every theme accessor goes through
   * this cast.
   */
  protected CtrlMapTheme getCtrlMapTheme()
  {
    return (CtrlMapTheme)getControlBinding();
  }

  /**
   * Edit mode means only that createDataMap loaded an item list, whether or not the list has
   * entries.
   */
  protected boolean isEdit()
  {
    return (m_items != null);
  }
  
  /**
   * Returns the first item whose "type" equals attrName. With noValue true any such item matches;
   * with false, only one that also has a non-null "value". For example, items [type=location, no
   * value] and [type=location, value=Name] with noValue false give the second. Outside edit mode
   * the result is always null.
   */
  protected Item findItemInDataMap(String attrName, boolean noValue)
  {
    if (isEdit())
    {
      for (int i=0; i<(null==m_items ? 0 : m_items.size()); i++)
      {
        Item item = m_items.get(i);
        String type = item.getAttribute("type");
        if (type != null && attrName.equals(type))
        {
          if (noValue)
          {
            return item;
          } else
          {
            String value = item.getAttribute("value");
            if (value != null)
            {
              return item;
            }
          }
        }
      }
    }
    return null;
  }
  
  /**
   * Without a theme root no checkbox is created, m_rowSelection stays null, and saveToDef then
   * leaves the listener attributes alone.
   */
  protected void addRowSelection(JPanel themePanel, GridBagConstraints c)
  {
     Element themeElement = getCtrlMapTheme().getThemeRoot();
     if (themeElement ==null)
       return;     
    //Row selection checkbox
    m_rowSelection = new JCheckBox();
    GuiUtils.initializeButton(m_rowSelection, DvtBindingResources.getResource("MAP_THEME_ROW_SELECTION"));
    c.gridx = 0;
    c.gridy++;
    c.gridwidth = 1;
    // ipady is raised on the shared constraints, so every row added after this one keeps the extra
    // padding.
    c.ipady ++;
    themePanel.add(m_rowSelection, c);  
    
    //Initialization using value from binding def
    
    String curClickListener = themeElement.getAttributeNS(null, "clickListener");
    String curSelectionListener = themeElement.getAttributeNS(null, "selectionListener");     
    String bindingId = getControlBinding().getId();
    // The box starts checked only when both listeners exactly match the expressions built from the
    // current binding id, for example "#{bindings.map1.geoMapModel.processClickAction}" for id
    // map1. Listeners pointing anywhere else show as unchecked.
    if (curClickListener != null && curSelectionListener!= null &&
        curClickListener.equals(consClickListener(bindingId)) && 
        curSelectionListener.equals(consSelectionListener(bindingId)))
      m_rowSelection.setSelected(true);
    else
      m_rowSelection.setSelected(false);    
  }
  
  /**
   * Resets every typed item while keeping its "type": "value" becomes a single space and every
   * other attribute is passed null. Items without a type are skipped.
   */
  protected void clearThemeItems()
  {
    for (int i=0; i<(null==m_items ? 0 : m_items.size()); i++)
    {
        Item item = m_items.get(i);
        if(item.getAttribute("type") == null)
          continue;
        Element elem = item.getElement();
        if (elem!= null)
        {
            NamedNodeMap map = elem.getAttributes();
            int count = map.getLength();
            Node node;
            // Walking the attribute map from the end keeps the remaining indices valid if clearing
            // an attribute removes it from the live map.
            for(int j=count-1;j>=0; j--)
            {
                node=map.item(j);
                if(node == null || node.getNodeType()!=Node.ATTRIBUTE_NODE)
                        continue;
                String attrTobeClear=node.getNodeName();
                if("type".equals(attrTobeClear))continue;
                String value=null;
                if("value".equals(attrTobeClear))
                value=" ";
                item.setAttribute(attrTobeClear,value);
            }     
        }    
    }  
  }
  
  /**
   * When the data source changes, stored item settings no longer apply. In edit mode the items are
   * blanked in place; for a new binding that is not EL-bound, all child nodes are removed. Both
   * combos are dropped so addDataSection must build them again.
   */
  @Override
  public void iteratorBindingChanged(PropertyChangeEvent dataSourceChangeEvent) 
  {
	super.iteratorBindingChanged(dataSourceChangeEvent);
    if (isEdit())
    {
      clearThemeItems();
    } else if (!getCtrlMapTheme().isElExpression())
    {
      getControlBinding().removeChildNodes();
    }     
     m_location = null;
     m_locationLabel = null;
  }
  
  /**
   * Shows an error dialog for each problem found; it does not stop at the first one. The id checks
   * run only when the id field exists.
   */
  @Override
  public void validateEditPanel(CubicHierEditor editor) throws PropertyVetoException
  {
    super.validateEditPanel(editor);
    
    if (m_themeName != null)
    {
      String themeName = m_themeName.getText();
      if (themeName == null || themeName.length() == 0)
      {
        String errorMsg = DvtBindingResources.getResource("THEME_ID_REQUIRED");
        DvtBindingUtils.showErrorDialog(editor, errorMsg);
      }

      // An empty id was already reported above; validateComponentId returns -3 for it, which is
      // not -1, but it falls into the "bad start" case only for index 0. For example "1abc" gives
      // 0, a bad start, and "ab c" gives 2, naming the space.
      int index = validateComponentId(themeName);
      if (index != -1)
      {
        String errorMsg;
        if (index == 0)
        {
          errorMsg = DvtBindingResources.getResource("THEME_ID_BAD_START");
        } else
        {
          char invalidChar = themeName.charAt(index);
          errorMsg = MessageFormat.format(DvtBindingResources.getResource("THEME_ID_INVALID"), new String[] {String.valueOf(invalidChar)});
        }
    
        DvtBindingUtils.showErrorDialog(editor, errorMsg);
      }
    }
    
    CtrlMapTheme ctrlMap = getCtrlMapTheme();
    Element root = ctrlMap.getThemeRoot();

    String errorMsg;
    int bindingType = getBindingType();
    // Combo-based types check the base theme and location column only when a theme root exists,
    // then the collection and the data location. Color themes also need a bucket count. Point
    // themes check only the collection. Predefined themes get no checks beyond the id.
    switch(bindingType)
    {
    case DvtEditor.BINDING_TYPE_MAP_THEME_BAR_GRAPH:
    case DvtEditor.BINDING_TYPE_MAP_THEME_COLOR:
    case DvtEditor.BINDING_TYPE_MAP_THEME_PIE_GRAPH:
        if (root != null)
        {
            validateRequiredComboField(editor, m_baseMapTheme, DvtBindingResources.getResource("THEME_BASE_THEME_NAME_REQUIRED"));
            validateRequiredComboField(editor, m_baseMapLoc, DvtBindingResources.getResource("THEME_BASE_THEME_LOCATION_COLUMN_REQUIRED"));
        }
        if (themeCollection != null && 
            (themeCollection.getText() == null || 
             themeCollection.getText().length() == 0)) 
        {
            errorMsg = DvtBindingResources.getResource("THEME_DATA_COLLECTION_REQUIRED");
            DvtBindingUtils.showErrorDialog(editor, errorMsg);                   
        }
        validateRequiredComboField(editor, m_location, DvtBindingResources.getResource("THEME_DATA_LOCATION_REQUIRED"));
        if (bindingType==DvtEditor.BINDING_TYPE_MAP_THEME_COLOR && root != null && 
            (m_txtNumBuckets == null || m_txtNumBuckets.getText() == null || m_txtNumBuckets.getText().length() == 0)) 
        {
           errorMsg = DvtBindingResources.getResource("THEME_DATA_BUCKET_COUNT_REQUIRED");
           DvtBindingUtils.showErrorDialog(editor, errorMsg);
        }
        break;
    case DvtEditor.BINDING_TYPE_MAP_THEME_POINT: 
        if (themeCollection != null && (themeCollection.getText() == null || themeCollection.getText().length() == 0)) 
        {
            errorMsg = DvtBindingResources.getResource("THEME_DATA_COLLECTION_REQUIRED");
            DvtBindingUtils.showErrorDialog(editor, errorMsg);                   
        }
        break;
    } 

  }  
  
  private String consClickListener(String bindingId){
    return consValueExpression1(bindingId)+".processClickAction}";
  }
  private String consSelectionListener(String bindingId){
    return consValueExpression1(bindingId)+".processSelection}";
  }
  /**
   * Builds the unclosed prefix "#{bindings.<id>.geoMapModel"; the callers append a member name and
   * the closing brace. For id map1, consValueExpression gives "#{bindings.map1.geoMapModel}".
   */
  private String consValueExpression1(String bindingId){
    return "#{bindings."+bindingId+GEOMAPMODEL_SUFFIX;
  }
  private String consValueExpression(String bindingId){
    return consValueExpression1(bindingId)+"}";
  }
   
  /**
   * Writes the panel's values onto the theme root element; with no root nothing is written. The
   * order matches the layout: id, theme name, color settings, location column, value, then
   * listeners.
   */
  @Override
  public void saveToDef(CubicHierEditor editor)
  {
    Element root = getCtrlMapTheme().getThemeRoot();
    int bindingType = getBindingType();
    if (root != null)
    {   
        // An empty id field leaves the stored id as it was, so the id attribute is never blanked.
        if (m_themeName != null) 
          { 
            String themeName = m_themeName.getText(); 
            if (themeName != null && themeName.length()>0)
            {
              root.setAttributeNS(null, "id", themeName);
            }
        }
    
        if(bindingType == DvtEditor.BINDING_TYPE_MAP_THEME_POINT)
        {
            // Point themes never keep a themeName, so any stored one is removed.
            root.removeAttributeNS(null, "themeName");
        }
        else 
        { 
            if (bindingType == DvtEditor.BINDING_TYPE_MAP_PREDEFINED_THEME)
            {
              if (m_mapBrowser != null)
              {
                Hashtable h = m_mapBrowser.getProps();
                root.setAttributeNS(null, "themeName", (String)h.get("themeName"));
              }
            }
            else 
            { 
             	String baseMapTheme = null; 
                // An empty theme selection leaves the stored themeName unchanged.
                baseMapTheme = (String)m_baseMapTheme.getSelectedItem(); 
             	if (null != baseMapTheme && baseMapTheme.length()>0)
                {
                  root.setAttributeNS(null, "themeName", baseMapTheme);
                }
            }
            if (bindingType==DvtEditor.BINDING_TYPE_MAP_THEME_COLOR)
            {    
              // The bucket count is written as typed, unchecked for being numeric; colors are
              // saved as hex strings, the form addBaseMap reads back.
              String numBuckets = m_txtNumBuckets.getText();
              Color minColor = m_clrMinColor.getSelectedColor();
              Color maxColor = m_clrMaxColor.getSelectedColor();
              root.setAttributeNS(null, "bucketCount", numBuckets);
              root.setAttributeNS(null, "minColor", ColorUtils.colorToHexString(minColor));
              root.setAttributeNS(null, "maxColor", ColorUtils.colorToHexString(maxColor));
            }
            
            if(bindingType != DvtEditor.BINDING_TYPE_MAP_PREDEFINED_THEME)
            {
                String baseMapLoc = null; 
                baseMapLoc = (String)m_baseMapLoc.getSelectedItem(); 
                if (baseMapLoc !=null && baseMapLoc.length()>0)
                  root.setAttributeNS(null, "locationColumn", baseMapLoc);  
            }
        }
        // In UI-first mode the chosen collection expression becomes the value. Otherwise the value
        // is reset to the binding's own geoMapModel expression, but only when the binding has an
        // id and the stored value differs.
        if (themeCollection != null)
        {
          String dataCol = themeCollection.getText();
          if (dataCol != null && dataCol.length() >0)
            root.setAttributeNS(null, "value", dataCol);
        }
        else
        {
          String newBinding = "";
          if (getControlBinding() != null && getControlBinding().getId() != null)
          {
                newBinding = consValueExpression(getControlBinding().getId());
          }
          String oldBinding = root.getAttributeNS(null, "value");   
          if (oldBinding != null && !oldBinding.equals(newBinding))
          {
             if (newBinding != null && newBinding.length()>0)
                 root.setAttributeNS(null,"value",newBinding);
          }                  
        }
                
        // Update the row selection listeners
        if (m_rowSelection != null)
        {       
            // Checked adds both listener expressions built from the binding id; unchecked removes
            // both. No checkbox leaves them untouched.
            if (m_rowSelection.isSelected())
            {
              String id = getControlBinding().getId();
              root.setAttributeNS(null, "clickListener", consClickListener(id));           
              root.setAttributeNS(null, "selectionListener",consSelectionListener(id));  
            }
            else
            {
              root.removeAttributeNS(null, "clickListener");           
              root.removeAttributeNS(null, "selectionListener");    
            }
        }
    }
  }

  /**
   * Returns the IDE Context, created from the XmlContext when available.
   */
  public oracle.ide.Context getIdeContext()
  {
    if (_ideContext == null)
    {
      XmlContext xmlContext = getXmlContext();
      if (xmlContext instanceof JDevXmlContext)
      {
        _ideContext = (((JDevXmlContext) xmlContext).createContext());
      } else
      {
        _ideContext = oracle.ide.Context.newIdeContext();
      }
    }
    return _ideContext;
  }

  /**
   * Return the XmlContext from the HashTable.
   * @return XmlContext
   */
  public XmlContext getXmlContext()
  {
    if (null == m_hBindingUiContext)
      return null;

    return (XmlContext)m_hBindingUiContext.get("XmlContext");
  }
  
  /**
   * Return the map element from the HashTable.
   * @return Element
   */
  public Element getMapElement()
  {
    if (null == m_hBindingUiContext)
      return null;
    return (Element)m_hBindingUiContext.get("MapElement");

  }
  
  /**
   * Holds the last value chosen in the binding editor, so a repeated pick of the same value is
   * ignored.
   */
  public void setRawDataValue(Object rawDataValue)
  {
    _rawDataValue = rawDataValue;
  }
  
  public Object getRawDataValue()
  {
    return _rawDataValue;
  }

  public void commit() throws Exception
  {
  }
  /**
   * With a delegate, the palette delegate builds the expression from the value and generated id;
   * without one the value itself is returned as a string.
   */
  public String getELExpressionForValue(Object newBinding, String uniqueID)
  {
    if ( _delegate != null) {
      return _delegate.getELExpressionForValue(newBinding,uniqueID);
    }
    return getELExpressionForValueImpl(newBinding);
  }


  public String getELExpressionForValueImpl(Object newBinding)
  {
    // Attribute Value
    return (String) newBinding;
  }

  /**
   * Applies a value picked in the binding editor. A data control accessor node sets the iterator,
   * and for a new binding also generates and assigns a unique binding id. Any other value is
   * treated as an EL expression string: it is written to the theme root, and the binding it
   * references replaces the current one, along with its data map. State is then cleared and the
   * resulting expression is shown in the collection field.
   */
  private void _handleNewData(Object newValue)
  {
    //Update the rawDataValue using the newValue
    setRawDataValue(newValue);

    String uniqueId = null;
    if (DataControlAccessorNode.class.isAssignableFrom(newValue.getClass()))
    {            
      DataControlAccessorNode dcNode = (DataControlAccessorNode)newValue;
      ControlBinding cb = getControlBinding();

      m_editor.getIteratorBinding(dcNode);
      getCtrlMapTheme().setIterBindingName(dcNode.getIteratorName());

      if (!isEdit()) 
      {
        String defName = dcNode.getDefinition().getName();
        try
        {               
          NameGenerator ng = cb.getDesigntimeContext().getNameGenerator();
          // The id is derived from the accessor definition's name and made unique within the
          // binding container. On failure the trace is printed and uniqueId stays null.
          uniqueId = ng.generateBindingId(cb.getBindingContainer(), cb, defName);
          cb.setId(uniqueId);
        }catch(Exception e)
				 {
					 e.printStackTrace();
				 }
      }else
        uniqueId=cb.getId();
     
    }
    else
    {
      getCtrlMapTheme().setElExpression(true);
      Element root = getCtrlMapTheme().getThemeRoot();
      // A non-accessor value must be a String, because it is stored directly as the root's value
      // attribute.
      root.setAttributeNS(null,"value",(String) newValue);
      BindingReference bindingRef =        
        ADFReferenceUtils.getRankingBindingReference(getXmlContext(),root);
      if (bindingRef != null) 
      {
       m_controlBinding = (ControlBinding)bindingRef.getBinding();
       getCtrlMapTheme().setThemeRoot(root);
       getCtrlMapTheme().setElExpression(true);
       m_dataMap = getCtrlMapTheme().getMapThemeDataMap();
      }
    }
    // Clearing runs after the binding is switched, so the stored items or child nodes that are
    // reset belong to the new binding.
    _clearState();

    // EL Expression
    themeCollection.setText(
    getELExpressionForValue(newValue,uniqueId)); 
  }

  /**
   * Resets the delegate's state and then applies the same clean-up as a data source change, which
   * drops the location combos.
   */
  private void _clearState()
  {
    if (_delegate != null)
      _delegate.clearState();
    iteratorBindingChanged(null);
  }
  
  /**
   * Without a delegate nothing happens. A null result or the same value as last time is ignored,
   * so only a real change rewrites the binding.
   */
  private void _handleExpressionFromBindingEditor()
  {
    Object newValue =null;
    if (_delegate != null) 
      newValue = _delegate.launchBindingEditor();
    if ( newValue !=null && !newValue.equals(getRawDataValue()))
    {
       _handleNewData(newValue);
    }
    return;
  }
  /**
   * Inner class used for setting up the sample map theme data table.
   */
  class CustomTableModel
    extends AbstractTableModel
  {
    /**
     * The sample document's first child is the table root; its children are rows and each row's
     * children are cells.
     */
    XMLDocument _xmlDoc = null;
    NodeList nl = null;
    public CustomTableModel(XMLDocument xmlDoc)
    {
      super();
      _xmlDoc = xmlDoc;
      Node n = _xmlDoc.getFirstChild();
      nl = n.getChildNodes();
    }
    
    /**
     * Headers and model indexes come only from the first row's children, in document order. The
     * result is null when the document has no rows.
     */
    public TableColumnModel getTableColumnModel()
    {
      TableColumnModel tcm = null;
      if (nl != null && nl.getLength() > 0)
      {
        tcm = new DefaultTableColumnModel();
        for (int i=0; i<1 ; i++)
        {
          Node nRow = nl.item(i);
          NodeList nRowChildren = nRow.getChildNodes();
          for (int j=0; j<nRowChildren.getLength();j++)
          {
            Node rowChild = nRowChildren.item(j);
            TableColumn tc = new TableColumn();
            tc.setModelIndex(j);
            tc.setHeaderValue(rowChild.getNodeName());
            tcm.addColumn(tc);
          }
        }
      }
      return tcm;
    }

    /**
     * The column count is the first row's child count, so at least one row must exist.
     */
    public int getColumnCount()
    {
      Node n  = nl.item(0);
      NodeList cn = n.getChildNodes();
      return cn.getLength();
    }

    public int getRowCount()
    {
      return nl.getLength();
    }

    public boolean isCellEditable(int row, int col)
    {
      return false;
    }

    @Override
    public Object getValueAt(int row, int col)
    {
      Object o = null;
      NodeList nRow = nl.item(row).getChildNodes();
      Node node= nRow.item(col);
      o=node.getTextContent();
      if (o!=null && o.toString().equals("null"))
        o="";
      return o;
    }
  }
  
  /**
   * Returns -1 for a valid id, -2 for null, -3 for empty, or otherwise the index of the first bad
   * character. The first character must be a letter or underscore; later ones may also be digits
   * or hyphens. For example "_a-1" gives -1, "a.b" gives 1 and "9x" gives 0. Letters are judged by
   * Character.isLetter, so non-ASCII letters pass.
   */
  public static int validateComponentId(String id)
  {
    if (id == null) return -2;
    
    int n = id.length();
    if (n < 1) return -3;
    
    for (int i = 0; i < n; i++)
    {
      char c = id.charAt(i);
      if (i == 0)
      {
        if (!Character.isLetter(c) && (c != '_'))
        {
          return i;
        }
      } else
      {
        if (!Character.isLetter(c) && !Character.isDigit(c) && (c != '-') && (c != '_'))
        {
          return i;
        }
      }
    }
    
    return -1;
  }

  /**
   * Appended after the binding id in every value and listener expression this panel builds.
   */
  protected final String GEOMAPMODEL_SUFFIX=".geoMapModel";      
  /**
   * First holds the map view URL from the map configuration, then the URL of the connection looked
   * up under that name.
   */
  protected String m_url = null;
  protected MapUtils m_mapUtils = null;
  protected MapBrowser m_mapBrowser=null;
  /**
   * Both set by splitting the map element's baseMapName at its first dot; they decide the theme
   * lists and the eLocation filtering.
   */
  protected String m_datasource = null;
  protected String m_basemap = null;
  protected boolean m_bInIteratorBindingChanged = false;
  /**
   * The data-map element chosen by createDataMap; the location combos read and write their items
   * in it.
   */
  protected MapThemeDataMap m_dataMap; 
  protected boolean useSpringLayout = true;
  //a flag true if UI is invoke on creation and UI is first
  protected boolean isUIFirst = false;
    
  protected JTextField m_themeName;
  protected JComboBox m_baseMapTheme;
  protected JComboBox m_baseMapLoc;
  protected AttributeCombo m_location;
  protected AttributeCombo m_locationLabel;
  protected String m_themeId=null;
  
  //if UI is invoke on creation & UI is first there are few additional fields to add
  protected JLabel themeCollectionLabel;
  protected JTextField themeCollection;
  protected JButton browseButton; 
  protected JLabel dlLabel;
  protected JLabel dllLabel;    
  
  protected ColorChoice m_clrMinColor = null;
  protected ColorChoice m_clrMaxColor = null;
  protected JTextField m_txtNumBuckets = null;
  
  protected JCheckBox   m_chkInheritZoom = null;
  protected JComboBox   m_cboMinZoom = null;
  protected JComboBox   m_cboMaxZoom = null;
  private Context _ideContext;
  private Object _rawDataValue;   
  private MapCreationDelegate _delegate;
  /**
   * Non-null marks edit mode; loaded from the data map by createDataMap.
   */
  protected List<Item> m_items=null;
  protected JCheckBox   m_rowSelection = null;
    
  /**
   * Exact, case-sensitive match against the fixed theme name list.
   */
  protected boolean isElocationworldmapTheme(String themeName)
  {
      for(String s: m_elocation_wordmap_thems)
      {
        if(s.equals(themeName))
          return true;
      }
      return false;
  }
  /**
   * Looks only for the first name in the fixed list, which acts as the marker that the filtered
   * themes are present.
   */
  protected boolean containsNewThemes(Collection<String> themes)
  {
    for(String theme: themes)
    {
      if(m_elocation_wordmap_thems[0].equals(theme))
        return true;
    }
    return false;
  }
   /**
    * The theme names kept by filterElocationThemes; the first entry also serves as the marker
    * checked by containsNewThemes.
    */
   protected static String [] m_elocation_wordmap_thems={
          "MAP_CONTINENTS_NAME",
          "MAP_COUNTIES_NAME",
          "MAP_COUNTRIES_NAME",
          "MAP_STATES_ABBRV",
          "MAP_STATES_NAME"};
}
