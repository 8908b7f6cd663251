/*
 * Swing panel that lets the user choose a map configuration, browse its maps and, when created for
 * a new component, manage a table of map themes, writing the results onto the map DOM element held
 * by the BindingUiContext. initialize builds a header with the configuration combo box and
 * new/edit buttons, picks a content panel by invoke mode, then calls initMap, which loads the map
 * list on a worker thread and hands it to the MapBrowser on the event thread. commit, through
 * getMapElement(true), copies the browser's properties and the chosen configuration id onto the
 * map element. In the theme table, the toolbar's add button is swapped for a PlusArrowButton whose
 * popup items run the theme binding editor under a page-definition transaction. The shared
 * m_themeRow field passes a prepared row to the collection's createItem and the current row to the
 * decorator's edit title.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import oracle.adf.model.connection.url.URLConnection;
import oracle.adf.share.jndi.AdfJndiContext;
import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.jdev.transaction.JDevTransactionManager;
import oracle.adfdt.model.dvt.objects.CtrlMapTheme;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdt.view.rich.ADFFacesDTUtils;
import oracle.adfdt.view.ui.collection.Collection;
import oracle.adfdt.view.ui.collection.CollectionPanelDecorator;
import oracle.adfdt.view.ui.collection.Item;
import oracle.adfdt.view.ui.collection.ItemHolder;
import oracle.adfdt.view.ui.collection.ItemPanel;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.NewMapConfigPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollectionSummaryPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.TextColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.MapUtilsDT;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.util.StringUtils;
import oracle.bali.xml.model.XmlContext;
import oracle.dss.util.map.MapConfig;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.MenuToolButton;
import oracle.ide.controls.ToggleAction;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.ControlBar;
import oracle.jdeveloper.connection.ConnectionsHelper;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Registered as the ActionListener of the configuration combo box, so each change of selection
 * reloads the map list through initMap.
 */
public class CreateGeoMapPanel extends JPanel implements ActionListener {

    /**
     * Only stores the two contexts; initialize must run before getMapElement, commit, getMapProps
     * or validateEditPanel, because they dereference m_mapconfig and m_MapBrowser, which stay null
     * until then.
     */
    public CreateGeoMapPanel(BindingUiContext bindingUiContext, XmlContext xmlContext) {

        m_hBindingUiContext = bindingUiContext;
        _xmlContext = xmlContext;
    }

    public BindingUiContext getUiContext() {

        return m_hBindingUiContext;
    }

    /**
     * Updates the map element and sets its id.
     * @return always true
     */
    public boolean commit() {
        // getMapElement(true) has already written an id when the element lacked one. This line
        // then gives the fixed value "map" only when the element still has no id.
        Element e = null;
        e = getMapElement(true);
        // e is null when no configuration is selected, so nothing is written then, yet commit
        // still reports success.
        if (e != null && e.getAttributeNS(null, "id").length() == 0)
            e.setAttributeNS(null, "id", "map");
        return true;
    }

    /**
     * With bUpdate false this only returns the context's map element, or null when no
     * configuration is selected. With bUpdate true it also gives the element a unique id if it has
     * none and copies every entry of getMapProps onto it as an attribute, so the selected
     * configuration id and the browser settings persist on the page.
     */
    public Element getMapElement(boolean bUpdate) {
        // only set the mapConfigId if it is configured
        if (getSelectedConfigName() == null)
            return null;
        Element mapNode = m_hBindingUiContext.getMapElement();
        if (bUpdate) {

            ADFDesignTimeContext dtContext = getADFDesignTimeContext();
            // Without a design time context no id is generated here; commit then falls back to the
            // fixed id.
            if (mapNode != null && dtContext != null) {
                String currentId = mapNode.getAttributeNS(null, "id");
                // DOM getAttributeNS reports an absent attribute as an empty string; the null test
                // also covers implementations that return null.
                if (currentId == null || currentId.length() == 0) {
                    String mapId = dtContext.generateUniqueIdForView("map");
                    mapNode.setAttributeNS(null, "id", mapId);
                }
            }
            Hashtable hMapProperties = getMapProps();

            Enumeration eKeys = hMapProperties.keys();
            while (eKeys.hasMoreElements()) {
                String key = (String)eKeys.nextElement();
                String value = (String)hMapProperties.get(key);
                // Attributes are set with no namespace, so an existing attribute of the same name
                // is overwritten, such as an earlier mapServerConfigId.
                mapNode.setAttributeNS(null, key, value);
            }
        }
        return mapNode;
    }

    /**
     * Gets the design time context
     * @return
     */
    protected ADFDesignTimeContext getADFDesignTimeContext() {
        return getUiContext() != null ? getUiContext().getADFDesignTimeContext() : null;
    }
    
    /**
     * Returns the DOM document.
     * @return the DOM document.
     */
    protected Document getDomDocument() {
      return getUiContext() != null ? getUiContext().getDomDocument() : null;
    }
    
    /**
     * Creates the theme element
     */
    public Element createThemeElement(int bindingType) {
        // The tag name comes from the binding type and the element is created in the DSS faces
        // namespace of the page document. It is not attached here; launchNewThemeEditor appends it
        // to the map element only after the binding editor is confirmed. The document must not be
        // null.
        Document document = getDomDocument();
        String themeTagName = DvtBindingUtils.getThemeName(bindingType);
        Element themeElement = document.createElementNS("http://xmlns.oracle.com/dss/adf/faces", themeTagName);

        // The id is the tag name plus the first unused counter, for example the tag name followed
        // by 1 when no such id exists yet.
        themeElement.setAttributeNS(null, "id", generateUniqueIdForTheme(themeTagName));
        return themeElement;
    }
    
      /**
     * Creates the top instruction text panel.
     * @return the instruction text panel.
     */
    protected JPanel createInstructionText() {
      JPanel descPanel = new JPanel(new GridLayout(1, 1), false);

      MultiLineLabel desc = new MultiLineLabel();
      desc.setTextWrapper(WordWrapper.getTextWrapper());
      String reskey;
      // Creating from the component palette gets its own instruction text; every other mode shares
      // the generic one.
      if (getInvokeMode() == DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW) {
          reskey = "MAP_CREATE_COMP_PALETTE_NEW_BINDING_DESC";
      } else {
        reskey = "MAP_CREATE_BINDING_DESC";
      } 
      desc.setText(DvtBindingResources.getResource(reskey));

      // Fixing the preferred, minimum and maximum rows to the same value keeps the header height
      // constant whatever the text length or panel width.
      int rows = 2;
      desc.setPreferredRows(rows);
      desc.setMinimumRows(rows);
      desc.setMaximumRows(rows);

      descPanel.add(desc);

      return descPanel;
    }    
    
    /**
     * How was the binding editor invoked.
     * @return the invoke mode.
     */
    public int getInvokeMode() {
      return (getUiContext().getInvokeMode());
    }

    /**
     * Returns the binding type
     */
    public int getBindingType() {
        return getUiContext().getBindingType();
    }

    /**
     * Performs all initialization.
     */
    public void initialize() {
        // Order matters: the combo box is created before getContentPanel builds the MapBrowser,
        // because that build calls getMapElement(false), which reads the combo selection; initMap
        // runs last so the browser exists to receive the loaded list.
        setLayout(new BorderLayout());
        
        JPanel panelHeader = new JPanel();
        panelHeader.setLayout(new BoxLayout(panelHeader, BoxLayout.Y_AXIS));
        // Add the instruction pane
        panelHeader.add(createInstructionText());
        panelHeader.add(javax.swing.Box.createRigidArea(new Dimension(1, 5)));
        // add the map configuration choose option
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
        JLabel connectionLabel = new JLabel();
        panel.add(connectionLabel);
        m_mapconfig = new JComboBox();
        GuiUtils.initializeLabel(connectionLabel, DvtBindingResources.getResource("MC_MC"), m_mapconfig);
        // The model holds the project's map configuration ids, read again whenever a configuration
        // is added or edited.
        m_mapconfig.setModel(new DefaultComboBoxModel(getMapConfigs()));

        panel.add(m_mapconfig);
        // get the map server config id and set selected
        Element mapElement = m_hBindingUiContext.getMapElement();
        // For a non-editable JComboBox, setSelectedItem ignores a value not in the model, so an
        // absent or unknown saved id leaves the model's default selection in place.
        if (mapElement != null && mapElement.getAttribute("mapServerConfigId") != null) {
            String strMapServerConfigId = mapElement.getAttribute("mapServerConfigId");
            m_mapconfig.setSelectedItem(strMapServerConfigId);
        }

        // The listener is added only after the initial selection so that selection does not
        // trigger initMap; initMap is called explicitly at the end of initialize.
        m_mapconfig.addActionListener(this);

        panel.add(javax.swing.Box.createRigidArea(new Dimension(4, 2)));

        m_newMapConfigButton = new JButton();
        GuiUtils.initializeIconButton(m_newMapConfigButton, DvtBindingResources.getResource("MC_NEW"),
                                      OracleIcons.getIcon("add.png"), true);
        panel.add(m_newMapConfigButton);
        m_newMapConfigButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                    // The panel gets null here, while the edit button passes the selected
                    // configuration id.
                    final NewMapConfigPanel mapCreationPanel = new NewMapConfigPanel(null);

                    HelpSystem.getHelpSystem().registerTopic(mapCreationPanel, "f1_dvt_geomap_create_config_html");

                    final JEWTDialog dialog =
                        new JEWTDialog(Ide.getMainWindow(), mapCreationPanel.getCustomDialogTitle(),
                                       7);
                    // When the dialog is being closed with a null or blank map viewer URL, an
                    // error is shown and the "closed" change is vetoed by throwing
                    // PropertyVetoException.
                    dialog.addVetoableChangeListener(new VetoableChangeListener() {
                            public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {

                                if (evt.getPropertyName().equals("closed") &&
                                    Boolean.TRUE.equals(evt.getNewValue())) {
                                    if (mapCreationPanel.getMapViewUrl() == null ||
                                        mapCreationPanel.getMapViewUrl().trim().length() == 0) {
                                        JOptionPane.showMessageDialog(Ide.getMainWindow(),
                                                                      DvtBindingResources.getResource("MAP_ERROR_VIEWER_URL"),
                                                                      DvtBindingResources.getResource("MAP_CREATE_TITLE"),
                                                                      JOptionPane.ERROR_MESSAGE);
                                        PropertyVetoException exp = new PropertyVetoException("Must have a MapViewer URL", evt);
                                        throw exp;
                                    }
                                }
                            }
                        });


                    dialog.setResizable(false);
                    dialog.setContent(mapCreationPanel);

                    // A false result means the dialog was cancelled; nothing is stored then.
                    boolean ok = WizardLauncher.runDialog(dialog);

                    if (!ok) {
                        dialog.dispose();
                        return;
                    }
                    // The dialog's values become a MapConfig stored in the current project. The
                    // combo model is then rebuilt so the new id appears, and selecting it fires
                    // actionPerformed, which loads that configuration's maps through initMap.
                    MapConfig mapConfig = new MapConfig(mapCreationPanel.getMapConfigId());
                    mapConfig.setMapViewUrl(mapCreationPanel.getMapViewUrl());
                    mapConfig.setGeoCoderUrl(mapCreationPanel.getGeocoderUrl());
                    MapUtilsDT.addMapConfig(Context.newIdeContext().getProject(), mapConfig);

                    m_mapconfig.setModel(new DefaultComboBoxModel(getMapConfigs()));

                    m_mapconfig.setSelectedItem(mapCreationPanel.getMapConfigId());

                    // A configuration now exists, so the edit button, disabled when initialize
                    // found no selection, is turned on.
                    m_editMapConfigButton.setEnabled(true);

                    dialog.dispose();
                }
            });

        panel.add(javax.swing.Box.createRigidArea(new Dimension(4, 2)));

        m_editMapConfigButton = new JButton();
        GuiUtils.initializeIconButton(m_editMapConfigButton, DvtBindingResources.getResource("MC_EDIT"),
                                      OracleIcons.getIcon("edit.png"), true);
        panel.add(m_editMapConfigButton);
        m_editMapConfigButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Opens the same dialog seeded with the selected id and saves the same way as
                    // the new button, without the URL veto check; the saved id is selected again
                    // afterwards.
                    final NewMapConfigPanel mapCreationPanel =
                        new NewMapConfigPanel((String)m_mapconfig.getSelectedItem());
                    HelpSystem.getHelpSystem().registerTopic(mapCreationPanel, "f1_dvt_geomap_create_config_html");
                    final JEWTDialog dialog =
                        new JEWTDialog(Ide.getMainWindow(), mapCreationPanel.getCustomDialogTitle(),
                                       7);
                    dialog.setResizable(false);
                    dialog.setContent(mapCreationPanel);
                    boolean ok = WizardLauncher.runDialog(dialog);
                    if (!ok) {
                        dialog.dispose();
                        return;
                    }
                    MapConfig mapConfig = new MapConfig(mapCreationPanel.getMapConfigId());
                    mapConfig.setMapViewUrl(mapCreationPanel.getMapViewUrl());
                    mapConfig.setGeoCoderUrl(mapCreationPanel.getGeocoderUrl());
                    MapUtilsDT.addMapConfig(Context.newIdeContext().getProject(), mapConfig);
                    m_mapconfig.setModel(new DefaultComboBoxModel(getMapConfigs()));
                    m_mapconfig.setSelectedItem(mapCreationPanel.getMapConfigId());
                    dialog.dispose();
                }
            });
        // The edit button starts disabled when nothing is selected; only the new-configuration
        // path turns it back on.
        String selectedMapConfig = (String)m_mapconfig.getSelectedItem();
        if (selectedMapConfig == null || selectedMapConfig.trim().length() == 0) {
            m_editMapConfigButton.setEnabled(false);
        }


        panelHeader.add(panel);
        add(panelHeader, BorderLayout.NORTH);
        // Invoke modes other than the new and palette-edit ones get no content panel, leaving only
        // the header.
        JComponent mapContentPanel = getContentPanel();

        if (mapContentPanel != null)
            add(mapContentPanel, BorderLayout.CENTER);

        initMap();
    }

    /**
     * The three creation modes get the tabbed pane; palette edit gets the bare MapBrowser; any
     * other mode gets null and m_MapBrowser stays null. The browser is built with whatever
     * m_mapURL and m_cachedMapList the last initMap stored, which may still be null.
     */
    protected JComponent getContentPanel() {
        int nInvokeMode = m_hBindingUiContext.getInvokeMode();
        if (DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW == nInvokeMode ||
            DvtEditor.INVOKE_MODE_DND_NEW == nInvokeMode ||
            DvtEditor.INVOKE_MODE_PAGEDEF_NEW == nInvokeMode)
            return _initTabbedPane();
        if (DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_EDIT == nInvokeMode) {
            m_MapBrowser = new MapBrowser(1, m_mapURL, m_cachedMapList, getMapElement(false), null);
            return m_MapBrowser;
        }
        return null;
    }

    /**
     * A null result here makes getMapElement return null and commit write nothing.
     */
    private String getSelectedConfigName() {
        Object selectedItem = m_mapconfig.getSelectedItem();
        return selectedItem != null ? (String)selectedItem : null;
    }

    /**
     * The selection is read on the calling thread; the worker thread then looks up the
     * configuration's map viewer URL value as a name in the IDE connections context, takes the
     * real URL from the resulting URLConnection and fetches the map list with it, so the network
     * work stays off the event thread. The URL and list are kept in shared fields that later
     * MapBrowser builds read.
     */
    private void initMap() {
        final Object selectedItem = m_mapconfig.getSelectedItem();
        if (selectedItem == null)
            return;
        // load the map list in the background, then update the browser on the event thread
        Thread runner = new Thread(new Runnable() {
                String url = null;
                CachedMapList cml= null;
                public void run() {
                    try {
                        String mapConfigId = (String)selectedItem;
                        MapConfig mapconfig =
                            MapUtilsDT.getMapConfig(Context.newIdeContext().getProject(), mapConfigId);
                        url = mapconfig.getMapViewUrl();
                        AdfJndiContext connCtx = ConnectionsHelper.getConnectionsContext(Context.newIdeContext());

                        URLConnection mapconn = (URLConnection)connCtx.lookup(url);
                        url = mapconn.getURL().toString();

                        m_mapURL = url;
                        cml = new CachedMapList(url);
                        // The flag is reset for each load and set when the fetched list has no
                        // data sources; it is a field so the event-thread Runnable below can read
                        // it.
                        m_bExceptionOccured = false;
                        if(cml.getDataSources() == null ||
                        cml.getDataSources().size() == 0)
                        {
                            m_bExceptionOccured = true;
                        }
                        m_cachedMapList = cml;
                        // Swing components are updated only on the event dispatch thread, so the
                        // browser update or the error message is posted there.
                        SwingUtilities.invokeLater(new Runnable() {
                                public void run () {
                                    if(!m_bExceptionOccured)
                                    {
                                        // In modes without a content panel there is no browser;
                                        // only the cached URL and list are kept.
                                        if (m_MapBrowser!=null)
                                            m_MapBrowser.setServiceURL(url, cml);
                                    }
                                    else
                                    {
                                        JOptionPane.showMessageDialog(Ide.getMainWindow(),
                                                                      DvtBindingResources.getResource("MAP_ERROR"),
                                                                      DvtBindingResources.getResource("MAP_CREATE_TITLE"),
                                                                      JOptionPane.ERROR_MESSAGE);
                                    }
                                   
                                }
                            });

                    } catch (Exception exception) {
                    }
                }
            });
        runner.start();
    }

    /**
     * The maps tab is always tab 0; the themes tab is added as tab 1 only in component-palette-new
     * mode. Each title's mnemonic marker is stripped from the text and set as that tab's mnemonic
     * key.
     */
    private JTabbedPane _initTabbedPane() {
        _tabbedPane = new JTabbedPane();
        m_MapBrowser = new MapBrowser(1, m_mapURL, m_cachedMapList, getMapElement(false), null);
        String title = DvtBindingResources.getResource("MAP_TABBEDPANE_MAPS_TITLE");
        _tabbedPane.addTab(StringUtils.stripMnemonic(title), m_MapBrowser);
        _tabbedPane.setMnemonicAt(0, StringUtils.getMnemonicKeyCode(title));

        if (getInvokeMode() == DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW) {
            JPanel themeTable = createThemeTable();
            title = DvtBindingResources.getResource("MAP_TABBEDPANE_THEMES_TITLE");
            _tabbedPane.addTab(StringUtils.stripMnemonic(title), themeTable);
            _tabbedPane.setMnemonicAt(1, StringUtils.getMnemonicKeyCode(title));
        }
        return _tabbedPane;
    }

    /**
     * Creates the table listing the map themes.
     * @return the theme table panel
     */
    protected JPanel createThemeTable() {
        // Four read-only columns whose attribute names ThemeRow.getValue reads from each theme's
        // root element; their order must match INDEX_NAME to INDEX_DATA (0 to 3).
        List<ColumnDefinition> columns = new ArrayList<ColumnDefinition>();
        // create the theme name column
        TextColumnDefinition themeName = new TextColumnDefinition();
        themeName.setColumnName(DvtBindingResources.getResource("MAP_THEME_NAME_COLUMN"));
        themeName.setAttributeName("id");
        themeName.setEditable(false);
        columns.add(themeName);
        // create the them base map table column
        TextColumnDefinition baseMap = new TextColumnDefinition();
        baseMap.setColumnName(DvtBindingResources.getResource("MAP_BASE_MAP_THEME_COLUMN"));
        baseMap.setAttributeName("themeName");
        baseMap.setEditable(false);
        columns.add(baseMap);
        // create the theme type column
        TextColumnDefinition themeType = new TextColumnDefinition();
        themeType.setColumnName(DvtBindingResources.getResource("MAP_THEME_TYPE_COLUMN"));
        themeType.setAttributeName("Type");
        themeType.setEditable(false);
        columns.add(themeType);
        // create the theme data collection column
        TextColumnDefinition themeData = new TextColumnDefinition();
        themeData.setColumnName(DvtBindingResources.getResource("MAP_THEME_DATA_COLLECTION_COLUMN"));
        themeData.setAttributeName("value");
        themeData.setEditable(false);
        columns.add(themeData);

        m_themeCollection = new ThemeTableCollection(columns);

        // m_toolbar is assigned only in ThemeTableSummaryPanel.addToButtonBar; while it is null,
        // setToolbarButtons leaves the toolbar as it is.
        DvtTableDecorator decor = new ThemeTableDecorator(columns);
        ThemeTableSummaryPanel themeTable = new ThemeTableSummaryPanel(m_themeCollection, decor);
        setToolbarButtons(m_toolbar);
        return themeTable;
    }


    /**
     * Configurations come from the project of a fresh IDE context, that is, the currently active
     * project.
     */
    protected Vector getMapConfigs() {
        Project p = Context.newIdeContext().getProject();
        return MapUtilsDT.getMapConfigs(p);
    }

    //used by dialog to get the customized dialog title
    public String getCustomDialogTitle() {
        return DvtBindingResources.getResource("MAP_CREATE_TITLE");
    }

    /**
     * Adds the selected configuration id to the browser's properties. Hashtable rejects null
     * values, so a selection is required; getMapElement checks this before calling here.
     */
    public Hashtable getMapProps() {
        Hashtable h = m_MapBrowser.getProps();
        h.put("mapServerConfigId", getSelectedConfigName());
        return h;
    }

    /**
     * Method to set the displayed name of the currently selected map.
     *  
     */
    public void setSelectedMapName(String selected) {
        System.out.println(selected);

    }

    /**
     * Add an action listener.
     * @param l the action listener
     */
    public void addActionListener(ActionListener l) {
        m_baseMap.addActionListener(l);
    }


    /**
     * Each change of configuration starts a new background load through initMap.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();

        if (source == m_baseMap) {
            m_baseMap.getSelectedIndex();
        } else if (source == m_mapconfig) {
            initMap();
        }
    }

    protected ADFDesignTimeContext getDtContext() {
        if (null == m_hBindingUiContext) {
            return null;
        }
        return m_hBindingUiContext.getADFDesignTimeContext();
    }

    /**
     * Refuses to start unless the browser reports a correct configuration. It picks the binding
     * type from bindingTypeList by the index the popup item stored, and prepares the shared UI
     * context with that type, palette-new mode, the XmlContext and the updated map element. Inside
     * a page-definition transaction it then creates the theme element and a mapTheme control
     * binding and runs the binding editor; on OK the theme is added to the table and to the map
     * element, on cancel the creation is rolled back.
     */
    protected void launchNewThemeEditor() {

        m_mapConfigCorrect = m_MapBrowser.isMapConfigurationCorrect();

        // showErrorDialog always throws after showing the message; the throw is caught here only
        // so the method can return without launching.
        if (!m_mapConfigCorrect) {
            try {
                showErrorDialog(DvtBindingResources.getResource("MC_CONFIGURATION_FILE_REQUIRED"));
            } catch (PropertyVetoException e) {
            }
            return;
        }

        final PageDefinition pageDef = getDtContext().findOrCreatePageDefinition();
        final BindingUiContext hBindingUIContext = getUiContext();
        // For example, index 2 gives BINDING_TYPE_MAP_THEME_PIE_GRAPH, matching the popup label at
        // themeTypeList[2], "MAP_TYPE_PIE_THEME_TOOL".
        final int nBindingType = bindingTypeList[m_selectedTypeIndex];
        hBindingUIContext.setBindingType(nBindingType);
        hBindingUIContext.setInvokeMode(DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW);
        hBindingUIContext.put("XmlContext", _xmlContext);
        hBindingUIContext.put("MapElement", getMapElement(true));

        Task newTheme = new Task() {

            @Override
            public void run() {

                Element themeRoot = createThemeElement(nBindingType);
                m_ctrlMap = (CtrlMapTheme)pageDef.createControlBinding("mapTheme", null);
                m_ctrlMap.setBindingContainer(pageDef);
                // A predefined theme gets a binding object, but that binding is not added to the
                // page definition.
                if (nBindingType != DvtEditor.BINDING_TYPE_MAP_PREDEFINED_THEME) {
                    pageDef.addControlBinding(m_ctrlMap);
                }
                m_ctrlMap.setThemeRoot(themeRoot);
                hBindingUIContext.put("Control_Binding", m_ctrlMap);

                boolean ok = DvtBindingUtils.launchBindingEditor(getUiContext());
                if (ok) {
                    // m_themeRow is null at this point, so createItem builds a fresh ThemeRow
                    // through createRowObject.
                    m_themeRow = (ThemeRow)m_themeCollection.createItem();
                    m_themeRow.setCtrlTheme(m_ctrlMap);
                    m_themeRow.setBindingType(nBindingType);

                    Element element = getMapElement(false);
                    if (element != null) {
                        // Appending puts the theme under the map element so it is saved with the
                        // page.
                        element.appendChild(m_ctrlMap.getThemeRoot());
                    }
                    // While m_themeRow is set, any createItem call made by the original add
                    // button's handling returns this prepared row instead of a blank one; clearing
                    // the field afterwards lets later calls build fresh rows.
                    m_orgAddButton.doClick();
                    m_themeRow = null;
                } else {
                    ADFBindingUtils.cancelCreateOrBind();
                }

            }
        };
        try {
            pageDef.getTransactionManager().runTaskUnderTransaction("New Theme Editor", newTheme);
        } catch (CancelCreationException e1) {
        }
    }
    


    /**
     * Finds each JButton whose icon equals the add icon, removes it and inserts a PlusArrowButton
     * at the same index, keeping the original so launchNewThemeEditor can delegate to it with
     * doClick. The loop walks the array taken before the change, so the swap does not shift the
     * indexes it visits.
     */
    protected void setToolbarButtons(ControlBar toolbar) {
        // in MODE_COMP_PALETTE_NEW_BINDING mode (NOT in tool palette)
        //  (Check if any of the toolbar buttons' icon is the "add" icon - that's the "New" button that
        //  we will handle.)
        if (toolbar != null) {
            Icon addIcon = OracleIcons.getIcon("add.png");
            Component[] compList = toolbar.getComponents();
            for (int i = 0; i < compList.length; i++) {
                if (compList[i] instanceof JButton) {
                    JButton button = (JButton)compList[i];
                    if (button.getIcon().equals(addIcon)) {
                        // Replace the "add" button with the plusArrowButton
                        // keep a point ot the original button to delegate its click to
                        m_orgAddButton = button;
                        toolbar.remove(i);
                        AbstractButton abutton = createMyAddButton(button);
                        toolbar.add(abutton, i);
                    }
                }
            }
        }
    }
    /**
     * m_orgAddButton must already be set, because the PlusArrowButton constructor reads its icon.
     * Copying the mnemonic and tooltip keeps keyboard access and hover text the same as the
     * replaced button.
     */
    private AbstractButton createMyAddButton(JButton orgAddButton) {
        m_addButton = new PlusArrowButton();
        m_addButton.setMnemonic(orgAddButton.getMnemonic());
        m_addButton.setToolTipText(orgAddButton.getToolTipText());
         m_addButton.setFocusable(true);
        return m_addButton;
    }


    /**
     * Toggle action that launches the new theme editor for its theme type.
     */
    class ToggleActionPopup extends ToggleAction {
        /**
         * -1 marks the main button's action, which does nothing; only popup items carry a type
         * index.
         */
        private int m_typeIndex = -1;


        /**
         * Constructor.
         * @param name the name
         * @param icon the icon
         */
        public ToggleActionPopup(String name, Icon icon) {
            super(name, icon);
        }
        
        public ToggleActionPopup(String name, Icon icon, int index) {
            super(name, icon);  
            m_typeIndex = index;
        }

        /**
         * Called when there is an action event for the popup button.
         * @param e the action event
         */
        public void actionPerformed(ActionEvent e) {
            // The index is stored in the shared field first because launchNewThemeEditor reads it
            // from there.
            if (m_typeIndex != -1) {
                m_selectedTypeIndex = m_typeIndex;
                launchNewThemeEditor();
            }
        }

    }

    /**
     * Main custom button.
     */
    class PlusArrowButton extends MenuToolButton {

        /**
         * Constructor.
         */
        public PlusArrowButton() {
            // The main action reuses the original add icon; popup item i gets index i, so label
            // order in themeTypeList lines up with bindingTypeList.
            super(new ToggleActionPopup(null, m_orgAddButton.getIcon()));
            for (int i = 0; i < themeTypeList.length; i++) {
                String text = DvtBindingResources.getResource(themeTypeList[i]);
                addPopupItem(new ToggleActionPopup(text, null,i));        
            }
        }
    }


    class ThemeTableSummaryPanel extends DvtCollectionSummaryPanel {

        public ThemeTableSummaryPanel(Collection collection, CollectionPanelDecorator decorator) {
            super(collection, decorator);
        }

        /**
         * Wraps the collection panel's default handling in two nested transactions: the outer one
         * on the page definition, the inner one through the JDevTransactionManager stored in the
         * UI context, or a new one built from the XmlContext. The first selected item becomes
         * m_themeRow so the decorator's edit title refers to it, which requires at least one item.
         * m_handled is a field because the inner Task cannot assign a local variable.
         */
        @Override
        protected boolean actionPerformed(final ActionEvent e, final Item[] items, final ItemHolder parent) {

            PageDefinition pageDef = getDtContext().findOrCreatePageDefinition();
            m_handled = false;
            m_themeRow = (ThemeRow)items[0];

            Task editTheme = new Task() {
                @Override
                public void run() {

                    Task editJSP = new Task() {

                        @Override
                        public void run() {
                            m_handled = ThemeTableSummaryPanel.super.actionPerformed(e, items, parent);
                            // isOKClicked is true only when sync ran after the last cloneItem,
                            // that is, when the edit dialog's changes were accepted; otherwise the
                            // binding changes are cancelled.
                            if (m_themeRow.isOKClicked())
                            {
                                ThemeTableSummaryPanel.this.revalidate();
                                ThemeTableSummaryPanel.this.repaint();
                            }
                            else
                            {
                                ADFBindingUtils.cancelCreateOrBind();
                            }
                        }
                    };

                    JDevTransactionManager transactionManager =
                        (JDevTransactionManager)getUiContext().get("JDevTransactionManager");
                    if (transactionManager == null)
                        transactionManager = new JDevTransactionManager(_xmlContext);

                    transactionManager.runTaskUnderTransaction("Edit Theme JSP", editJSP);
                 
                }
            };

            try {
                pageDef.getTransactionManager().runTaskUnderTransaction("Edit Theme PageDef", editTheme);
            } catch (CancelCreationException e1) {
            }
            // Cleared only after both transactions finish, so nothing else sees this row as
            // pending.
            m_themeRow = null;

            return m_handled;
        }

        /**
         * Captures the button bar so createThemeTable can find and replace its add button.
         */
        protected void addToButtonBar(Container buttonBar) {
            m_toolbar = (ControlBar)buttonBar;
            super.addToButtonBar(buttonBar);
        }


        /**
         * @param item
         * @return the theme edit panel
         */
        protected ItemPanel createItemPanel(Item item, ItemHolder parent, CollectionPanelDecorator decorator) {
            // Points the shared UI context at this row's binding in palette-edit mode, with the
            // updated map element and the row's binding type, before building the editor. The
            // panel is kept in m_themeEditor so ThemeRow.sync can save it. Each known theme type
            // gets its help topic; any other type gets an empty topic.
            EditMapThemePanel panel = new EditMapThemePanel(item, parent, decorator);
            BindingUiContext hUiContext = getUiContext();
            CtrlMapTheme ctrlMap = ((ThemeRow)item).getCtrlTheme();
            int nBindingType = ((ThemeRow)item).getBindingType();
            hUiContext.put("Control_Binding", ctrlMap);
            hUiContext.setInvokeMode(DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_EDIT);
            hUiContext.put("XmlContext", _xmlContext);
            hUiContext.put("MapElement", getMapElement(true));
            hUiContext.setBindingType(nBindingType);
            panel.setUiContext(hUiContext);
            panel.initialize();
            String helpurl;

            switch (nBindingType) {
            case DvtEditor.BINDING_TYPE_MAP_THEME_PIE_GRAPH:
                helpurl = "f1_dvt_geomap_bar_graph_html";
                break;
            case DvtEditor.BINDING_TYPE_MAP_THEME_BAR_GRAPH:
                helpurl = "f1_dvt_geomap_bar_graph_html";
                break;
            case DvtEditor.BINDING_TYPE_MAP_THEME_COLOR:
                helpurl = "f1_dvt_geomap_color_html";
                break;
            case DvtEditor.BINDING_TYPE_MAP_THEME_POINT:
                helpurl = "f1_dvt_geomap_point_html";
                break;
            case DvtEditor.BINDING_TYPE_MAP_PREDEFINED_THEME:
                helpurl = "f1_dvt_geomap_predefined_html";
                break;
            default:
                helpurl = "";
            }
            HelpSystem.getHelpSystem().registerTopic(panel, helpurl);
            m_themeEditor = panel;
            return panel;
        }
    }


    /**
     * Rows can be added and edited but not reordered.
     */
    class ThemeTableDecorator extends DvtTableDecorator {

        public ThemeTableDecorator(List<ColumnDefinition> columns) {
            super(columns);
        }

        public boolean isReorderingSupported() {
            return false;
        }

        public boolean isNewSupported() {
            return true;
        }

        public boolean isEditSupported() {
            return true;
        }

        /**
         * Uses the title of the theme being edited, falling back to the default resource when no
         * row is pending or the binding gives no title.
         */
        public String getEditTitle() {

            if (m_themeRow != null) {
                String title = m_themeRow.getCtrlTheme().getCustomDialogTitle();
                if (title != null)
                    return title;
            }
            return DvtBindingResources.getResource("MAP_THEME_DEFAULT_EDIT_TITLE");
        }
    }

    public class ThemeTableCollection extends DvtCollection {
        public ThemeTableCollection(List<ColumnDefinition> columns) {
            super(columns);
        }

        @Override
        public Item createItem() {
            // Returns the row prepared by launchNewThemeEditor, if any, instead of a blank one.
            if (m_themeRow != null)
                return m_themeRow;
            return super.createItem();
        }


        @Override
        protected Object createRowObject() {
            return new ThemeRow(getColumnDefinitions());
        }


        /**
         * For each row that has a binding, detaches its theme element from the map element,
         * removes the binding from its page definition and clears m_themeRow if it is this row;
         * rows without a binding go straight to the superclass, which removes all given rows from
         * the table.
         */
        @Override
        public void delete(Item[] items) {
            for (int i = 0; i < items.length; i++) {
                ThemeRow item = (ThemeRow)items[i];
                CtrlMapTheme ctrlMap = item.getCtrlTheme();
                if (ctrlMap != null) {
                    try {
                        Element theme = ctrlMap.getThemeRoot();
                        // When no configuration is selected getMapElement returns null and the
                        // theme element is left in the document; a DOMException from removeChild
                        // is ignored.
                        if (theme != null && getMapElement(false) != null)
                            getMapElement(false).removeChild(theme);
                    } catch (DOMException e) {

                    }

                    PageDefinition pd = ctrlMap.getBindingContainer();
                    if (pd != null)
                        pd.removeControlBinding(ctrlMap);
                    if (item == m_themeRow)
                        m_themeRow = null;
                }
            }
            super.delete(items);
        }
    }


    /**
     * One table row per theme binding; the shown values are read live from the binding's theme
     * root element rather than stored in the row.
     */
    public class ThemeRow extends DvtRow {

        private CtrlMapTheme m_ctrlTheme;
        private int m_nBindingType = -1;
        private boolean m_okClicked = false;

        public ThemeRow(List<ColumnDefinition> columns) {
            super(columns, null);
        }

        public void setCtrlTheme(CtrlMapTheme binding) {
            m_ctrlTheme = binding;
            // When the row already belongs to a collection, the parent's current items are passed
            // back to setItems, so the new binding goes through the parent's item-update path.
            if (getParent() != null)
                getParent().setItems(getParent().getItems());
        }

        public CtrlMapTheme getCtrlTheme() {
            return m_ctrlTheme;
        }

        public void setBindingType(int nBindingType) {
            m_nBindingType = nBindingType;
        }

        public int getBindingType() {
            return m_nBindingType;
        }

        /**
         * Returns null before a binding is set. The type column shows a display name built from
         * the root's local name. The base map column for point themes and the data column for
         * predefined themes show a "not required" text; for example, column 1 of a point theme
         * gives that text. Other columns read the attribute named by the column definition.
         */
        @Override
        public Object getValue(int column) {
            if (getCtrlTheme() == null)
                return null;

            Element root = getCtrlTheme().getThemeRoot();

            if (column == INDEX_TYPE)
                return DvtBindingUtils.getThemeDisplayType(root.getLocalName());
            
            if (((INDEX_BASE_MAP == column) && (DvtEditor.BINDING_TYPE_MAP_THEME_POINT == getBindingType())) ||
                ((INDEX_DATA == column) && (DvtEditor.BINDING_TYPE_MAP_PREDEFINED_THEME == getBindingType())))
            {
                // The fully qualified name selects the resource class from the model package, not
                // the imported one.
                return oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources.getResource("MAP_THEMES_PANEL_ATTR_NOT_REQUIRED");
            }

            ColumnDefinition colDef = getColumnDefinition(column);
            if (null == colDef.getAttributeName())
                return null;

            return root.getAttribute(colDef.getAttributeName());
        }

        public void setValue(int column, Object value) {

        }

        public void commit() {

        }

        public boolean isOKClicked() {
            return m_okClicked;
        }

        /**
         * Returns this same row rather than a copy, so the editor works on the live row; the OK
         * flag is reset for the new edit.
         */
        @Override
        public Item cloneItem() {
            m_okClicked = false;
            return this;
        }

        @Override
        public void sync(Item sourceArg) {
            m_okClicked = true;
            // Marks the edit as accepted and saves through the editor from the most recent
            // createItemPanel.
            m_themeEditor.saveToDef();
        }
    }


    /**
     * Shows an error message and vetoes the change.
     * @param msg the error message
     * @throws PropertyVetoException always
     */
    protected void showErrorDialog(final String msg) throws PropertyVetoException {
        // Because it always throws, validateEditPanel stops at the first failed check and shows
        // only that one message.
        JOptionPane.showMessageDialog(Ide.getMainWindow(), msg, getCustomDialogTitle(), JOptionPane.ERROR_MESSAGE);
        PropertyVetoException exp = new PropertyVetoException(msg, null);
        throw exp;
    }

    /**
     * Validates edit panel. This validation does throw exceptions.
     * @throws PropertyVetoException
     */
    public void validateEditPanel() throws PropertyVetoException {


        // Checks run in order: configuration, data source, start longitude, start latitude, base
        // map; the browser checks are skipped when there is no browser.
        if (BasePanel.isComboEmpty(m_mapconfig)) {
            showErrorDialog(DvtBindingResources.getResource("MC_CONFIGURATION_FILE_REQUIRED"));
        }

        if (m_MapBrowser != null) {

            String dataSource = m_MapBrowser.getSelDataSource();
            if (dataSource == null)
                showErrorDialog(DvtBindingResources.getResource("MC_DATA_SOURCE_REQUIRED"));

            String startLong = m_MapBrowser.getStartLong();
            // For example "12.5" passes, while "" and "abc" fail.
            if (!isValidFloatNumber(startLong))
                showErrorDialog(DvtBindingResources.getResource("STARTING_X_REQUIRED"));

            String startLat = m_MapBrowser.getStartLat();
            if (!isValidFloatNumber(startLat))
                showErrorDialog(DvtBindingResources.getResource("STARTING_Y_REQUIRED"));

            String basemap = m_MapBrowser.getSelCacheInstance();
            if (basemap == null)
                showErrorDialog(DvtBindingResources.getResource("MC_BASE_MAP_REQUIRED"));

        }
    }

    /**
     * Blank strings are rejected before parsing. Float.parseFloat trims surrounding whitespace and
     * also accepts forms such as "NaN", "Infinity" and "1.5f", so those count as valid.
     */
    private static boolean isValidFloatNumber(String s) {
        if (s == null || s.trim().length() == 0)
            return false;
        try {
            Float.parseFloat(s);
        } catch (Exception e) {
            return false;
        }
        return true;
    }
    
    /**
     * All ids in the model are gathered on the first call and cached. The smallest counter from 1
     * not yet in the set is appended; for example, with "theme1" and "theme2" taken, the base
     * "theme" gives "theme3". The result is added to the set, so later calls in this panel never
     * repeat it, even before the element is in the document.
     */
    public String generateUniqueIdForTheme(String baseName)
    {
      if (m_themeNameSet == null)
      {
        m_themeNameSet = ADFFacesDTUtils.gatherIds(_xmlContext.getModel());
      }
      int start = 1;

      String test = baseName + start;
      while (m_themeNameSet.contains(test)) {
        test = baseName + (++start);
      }

      m_themeNameSet.add(test);
      return test;
    }


    // Context, used to hold the wizard context
    private XmlContext _xmlContext = null;
    // Button used to create a new mapconfig 
    protected JButton m_newMapConfigButton = null;
    // button used to edit a selected mapconfig
    protected JButton m_editMapConfigButton = null;
    // combo box for map configs
    protected JComboBox m_mapconfig = null;
    // instance of the MapBrowser class that shows the maps    
    protected MapBrowser m_MapBrowser = null;

    /**
     * Resolved map viewer URL from the last initMap, written on the worker thread.
     */
    protected String m_mapURL = null;

    /**
     * Map list from the last successful lookup, passed to MapBrowser instances built afterwards.
     */
    protected CachedMapList m_cachedMapList = null;
    // combo box for basemaps 
    protected JComboBox m_baseMap = null;
    
    // selected map theme type, used by the Tool toggle button
    protected int m_selectedTypeIndex = -1;
    //array of map theme types, corresponding to the pop-up menu list
    private int[] bindingTypeList =
        new int[] { DvtEditor.BINDING_TYPE_MAP_THEME_BAR_GRAPH, DvtEditor.BINDING_TYPE_MAP_THEME_COLOR,
                    DvtEditor.BINDING_TYPE_MAP_THEME_PIE_GRAPH, DvtEditor.BINDING_TYPE_MAP_THEME_POINT,
                    DvtEditor.BINDING_TYPE_MAP_PREDEFINED_THEME };

    // array for defining the menu list resources, corresponding to the pop-up menu list
    protected String[] themeTypeList =
        new String[]{ "MAP_TYPE_BAR_THEME_TOOL", "MAP_TYPE_COLOR_THEME_TOOL", "MAP_TYPE_PIE_THEME_TOOL","MAP_TYPE_POINT_THEME_TOOL",
"MAP_TYPE_PREDEFINED_THEME_TOOL"};    
    
    // Toggle buttons   
    protected JMenuItem[] typeButtons;

    /**
     * Built only for the three creation invoke modes.
     */
    private JTabbedPane _tabbedPane;

    /**
     * Button bar captured by ThemeTableSummaryPanel.addToButtonBar.
     */
    protected ControlBar m_toolbar;

    // Our Add Button  
    protected AbstractButton m_addButton;
    // Original button on which we hook user actions
    protected JButton m_orgAddButton;

    // The Theme that is currently being edited
    protected CtrlMapTheme m_ctrlMap;

    protected DataMap m_dataMap;

    /**
     * Row handed between steps: non-null only while a theme is being created or edited, and read
     * by createItem, getEditTitle and delete.
     */
    protected ThemeRow m_themeRow = null;

    protected DvtCollection m_themeCollection;

    /**
     * Editor from the latest createItemPanel, used by ThemeRow.sync.
     */
    protected EditMapThemePanel m_themeEditor;


    /**
     * Column indexes in the order createThemeTable adds the columns.
     */
    protected static final int INDEX_NAME = 0;
    protected static final int INDEX_BASE_MAP = 1;
    protected static final int INDEX_TYPE = 2;
    protected static final int INDEX_DATA = 3;


    /**
     * Shared UI context; launchNewThemeEditor and createItemPanel change its binding type, invoke
     * mode and stored entries.
     */
    protected BindingUiContext m_hBindingUiContext = null;
    /**
     * Result of the default edit handling, set inside the nested Task.
     */
    protected boolean m_handled;
    /**
     * True when the last map list load found no data sources.
     */
    protected boolean m_bExceptionOccured = false;
    /**
     * Id cache filled on first use by generateUniqueIdForTheme.
     */
    protected Set m_themeNameSet;
    /**
     * Result of the last configuration check made by launchNewThemeEditor.
     */
    protected boolean m_mapConfigCorrect = false;
}
