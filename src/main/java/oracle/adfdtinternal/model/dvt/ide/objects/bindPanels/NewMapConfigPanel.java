/*
 * Builds a create-or-edit form for a map configuration with three values: an ID, a map viewer URL
 * connection and a geocoder URL connection. Both connections are chosen from the IDE's HTTP URL
 * connections. A non-null ID passed to the constructor switches on edit mode, which changes the
 * title and the description. initialize looks up an existing configuration to fill in the fields.
 * The "new" buttons open the URL connection dialog, reload both combos and select the added
 * connection in the combo whose button was pressed, while each "edit" button opens the dialog on
 * its combo's current connection. The getters return the values finally entered.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import oracle.adf.share.jndi.AdfJndiContext;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.MapUtilsDT;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.dss.util.map.MapConfig;
import oracle.ide.Context;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.connection.ConnectionsHelper;
import oracle.jdevimpl.connection.url.dialogs.URLConnectionDialog;

public class NewMapConfigPanel extends JPanel {

    /**
     * Any non-null ID turns on edit mode, even when no stored configuration with that ID is found.
     * Exceptions from initialize are only printed, which can leave the panel partly built.
     */
    public NewMapConfigPanel(String mapConfigid) {
        if (mapConfigid != null) {
            _editoMode = true;
        }
        try {
            initialize(mapConfigid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCustomDialogTitle() {
        if (!_editoMode) {
            return DvtBindingResources.getResource("MC_CREATE_TITLE");
        } else {
            return DvtBindingResources.getResource("MC_EDIT_TITLE");
        }
    }

    protected JPanel createInstructionText()
    {    
        // The description is held in a one-cell grid and fixed at exactly two wrapped rows. The
        // create or edit text comes first, followed by the shared long description.
        JPanel descPanel = new JPanel(new GridLayout(1, 1), false);

        // Add description text
        MultiLineLabel desc = new MultiLineLabel();
        desc.setTextWrapper(WordWrapper.getTextWrapper());   
        String text1  = DvtBindingResources.getResource("MC_CREATE_DES");
        String text2  = DvtBindingResources.getResource("MC_EDIT_DES");
        String  text  =  _editoMode?text2:text1;
        desc.setText(text + DvtBindingResources.getResource("MC_LONG_DESC"));
        int rows = 2;
        desc.setPreferredRows(rows);
        desc.setMinimumRows(rows);
        desc.setMaximumRows(rows);
        descPanel.add(desc);
        return descPanel;
    }

    public  void initialize(String mapConfigID) {
        MapConfig mapconfig = null;
        if (mapConfigID != null) {

            // Looks up the configuration in the current IDE project. If it is not found, mapconfig
            // stays null and the form is filled in as for a new configuration.
            mapconfig = MapUtilsDT.getMapConfig(Context.newIdeContext().getProject(), mapConfigID);
        }
        _mapViewer = new JComboBox();
        _geoCoder = new JComboBox();

        setLayout(new BorderLayout());
        add(createInstructionText(),BorderLayout.NORTH);
        JPanel panel = new JPanel(new SpringLayout());


        JLabel connectionLabel = new JLabel();
        JLabel idLabel = new JLabel();
        _idField = new JTextField();
        GuiUtils.initializeLabel(idLabel, DvtBindingResources.getResource("MC_ID"),
                _idField);


        // An existing configuration keeps its ID, so the field is locked. Otherwise a name is
        // generated from the project.
        if (mapconfig != null) {
            _idField.setText(mapConfigID);
            _idField.setEnabled(false);
        } else {
            _idField.setText(MapUtilsDT.generateName(Context.newIdeContext().getProject()));
        }
        panel.add(idLabel);
        panel.add(_idField);
        // Two fillers complete the first row, so the grid holds 3 rows of 4 cells: ID label, field
        // and two fillers; then label, combo, new button and edit button for the map viewer and
        // for the geocoder.
        panel.add(Box.createRigidArea(new Dimension(1, 1)));
        panel.add(Box.createRigidArea(new Dimension(1, 1)));

        GuiUtils.initializeLabel(connectionLabel, DvtBindingResources.getResource("MC_URL"),
                _mapViewer);
        _mapViewer.setModel(new DefaultComboBoxModel(getURlConnections()));
        if (mapconfig != null) {
            // A non-editable JComboBox only selects the stored name if it appears in the loaded
            // connection list.
            _mapViewer.setSelectedItem(mapconfig.getMapViewUrl());
        }
        panel.add(connectionLabel);
        panel.add(_mapViewer);
        JButton newButton = new JButton();
        GuiUtils.initializeIconButton(newButton, DvtBindingResources.getResource("MC_NEW"), OracleIcons.getIcon("add.png"), true);
        panel.add(newButton);
        newButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                URLConnectionDialog connWiz = new URLConnectionDialog();
                connWiz.setCreateInChoiceEnabled(false);
                try {
                    connWiz.setCreateInChoiceEnabled(false);
                    // The connection list is taken before the dialog opens so findNewConn can spot
                    // the connection it adds.
                    Vector oldConns = getURlConnections();
                    if (connWiz.invoke(Context.newIdeContext())) {
                        Vector newConns = getURlConnections();
                        _mapViewer.setModel(new DefaultComboBoxModel(newConns));
                        // Replacing the model drops the geocoder's selection, so it is saved here
                        // and restored afterwards.
                        Object selected = _geoCoder.getSelectedItem();
                        _geoCoder.setModel(new DefaultComboBoxModel(newConns));
                        _geoCoder.setSelectedItem(selected);
                        String newConn = findNewConn(oldConns, newConns);
                        _mapViewer.setSelectedItem(newConn);
                    }
                } catch (Exception ex) {
                    Logger.getLogger(NewMapConfigPanel.class.getName()).log(
                            Level.SEVERE, "create soap connection failed", ex);
                }
            }
        });

        _editMapConfigButton = new JButton();
        GuiUtils.initializeIconButton(_editMapConfigButton, DvtBindingResources.getResource("MC_EDIT"),
                OracleIcons.getIcon("edit.png"), true);
        panel.add(_editMapConfigButton);
        _editMapConfigButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Context ideContext = Context.newIdeContext();
                // Puts the selected connection name into a fresh IDE context under the
                // connectionId property and opens the dialog with that context.
                ideContext.setProperty("oracle.jdeveloper.rescat2.connectionId",
                        (String)_mapViewer.getSelectedItem());
                try {
                    URLConnectionDialog mDialog = new URLConnectionDialog();
                    mDialog.invoke(ideContext);
                } catch (Exception ex) {
                    Logger.getLogger(NewMapConfigPanel.class.getName()).log(
                            Level.SEVERE, ex.getMessage(), ex);
                }
            }
        });

        JLabel geocoderLabel = new JLabel();
        _geoCoder.setModel(new DefaultComboBoxModel(getURlConnections()));
        if (mapconfig != null) {
            _geoCoder.setSelectedItem(mapconfig.getGeoCoderUrl());
        }
        GuiUtils.initializeLabel(geocoderLabel,
                DvtBindingResources.getResource("MC_G_URL"),
                _geoCoder);
        panel.add(geocoderLabel);
        panel.add(_geoCoder);
        JButton newButton1 = new JButton();
        GuiUtils.initializeIconButton(newButton1, DvtBindingResources.getResource("MC_NEW_1"),
                OracleIcons.getIcon("add.png"), true);

        newButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                URLConnectionDialog connWiz = new URLConnectionDialog();
                try {
                    connWiz.setCreateInChoiceEnabled(false);
                    Vector oldConns = getURlConnections();
                    if (connWiz.invoke(Context.newIdeContext())) {
                        Vector newConns = getURlConnections();
                        // This mirrors the map viewer "new" button: the map viewer keeps its
                        // selection, and the added connection is selected in the geocoder combo.
                        Object selected = _mapViewer.getSelectedItem();
                        _mapViewer.setModel(new DefaultComboBoxModel(newConns));
                        _mapViewer.setSelectedItem(selected);
                        _geoCoder.setModel(new DefaultComboBoxModel(newConns));
                        String newConn = findNewConn(oldConns, newConns);
                        _geoCoder.setSelectedItem(newConn);
                    }
                } catch (Exception ex) {
                    Logger.getLogger(NewMapConfigPanel.class.getName()).log(
                            Level.SEVERE, "create soap connection failed", ex);
                }
            }
        });
        panel.add(newButton1);
        _editGeocoderButton = new JButton();
        GuiUtils.initializeIconButton(_editGeocoderButton, DvtBindingResources.getResource("MC_EDIT_1"),
                OracleIcons.getIcon("edit.png"), true);
        _editGeocoderButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Context ideContext = Context.newIdeContext();
                // Passes the selected geocoder connection name to the dialog the same way the map
                // viewer edit button does.
                ideContext.setProperty("oracle.jdeveloper.rescat2.connectionId",
                        (String)_geoCoder.getSelectedItem());
                try {
                    URLConnectionDialog mDialog = new URLConnectionDialog();
                    mDialog.invoke(ideContext);
                } catch (Exception ex) {
                    Logger.getLogger(NewMapConfigPanel.class.getName()).log(
                            Level.SEVERE, ex.getMessage(), ex);
                }
            }
        });

        // Edit stays enabled only for a non-blank item. The " " placeholder trims to empty, so
        // picking it disables the button.
        _mapViewer.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                String selectedItem = (String)e.getItem();
                if (selectedItem != null && selectedItem.trim().length() > 0)
                    _editMapConfigButton.setEnabled(true);
                else
                    _editMapConfigButton.setEnabled(false);
            }
        });

        // The listener only reacts to later changes, so the starting state of the edit button is
        // set here from the initial selection.
        String mapViewerUrl = (String)_mapViewer.getSelectedItem();
        if (mapViewerUrl == null || mapViewerUrl.trim().length() == 0) {
            _editMapConfigButton.setEnabled(false);
        }


        _geoCoder.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                String selectedItem = (String)e.getItem();
                if (selectedItem != null && selectedItem.trim().length() > 0)
                    _editGeocoderButton.setEnabled(true);
                else
                    _editGeocoderButton.setEnabled(false);
            }
        });


        String geocoderUrl = (String)_geoCoder.getSelectedItem();
        if (geocoderUrl == null || geocoderUrl.trim().length() == 0) {
            _editGeocoderButton.setEnabled(false);
        }
        panel.add(_editGeocoderButton);

        // Lays out the 3 by 4 grid starting at x 0, y 5, with 3-pixel padding between cells.
        GuiUtils.makeCompactGrid(panel , 3, 4,
                             0, 5,//init x,y
                              3,3);//xpad,ypad
        add(panel, BorderLayout.CENTER);
    }

    /**
     * Returns the first name in newConns that is not in oldConns, or null if none was added. For
     * example, old [" ", "A"] and new [" ", "A", "B"] give "B".
     */
    protected String findNewConn(Vector<String> oldConns, Vector<String> newConns) {
        boolean bExist = false;
        for (String conn : newConns) {
            boolean bFound = false;
            for (String oldconn : oldConns) {
                if (conn.equals(oldconn)) {
                    bFound = true;
                }
            }
            if (!bFound) {
                return conn;
            }
        }
        return null;
    }


    /**
     * The list always begins with a " " placeholder so each combo has a blank choice. The JNDI
     * provider URL is treated as a file path, and entries are read only when that file exists.
     * Only names whose class is the HTTP URL connection class are kept. A failure is logged, and
     * the names gathered so far are returned.
     */
    protected Vector<String> getURlConnections() {
        Vector<String> connections = new Vector<String>();
        connections.add(" ");


        try {
            AdfJndiContext connCtx =
                ConnectionsHelper.getConnectionsContext(Context.newIdeContext());
            Hashtable env = connCtx.getEnvironment();
            String provider_url = (String)env.get("java.naming.provider.url");
            File connFile = new File(provider_url);
            if (connFile.exists()) {
                NamingEnumeration connEnum = connCtx.list("");
                NameClassPair ncPair;
                while (connEnum.hasMore()) {
                    ncPair = (NameClassPair)connEnum.next();
                    String className = ncPair.getClassName();
                    if (className != null &&
                        className.equals("oracle.adf.model.connection.url.HttpURLConnection")) {
                        String connName = ncPair.getName();
                        connections.add(connName);
                    }
                }
            }

        } catch (Exception e) {
            _LOGGER.log(Level.SEVERE, e.getMessage(), e);
        }
        return connections;
    }


    public void actionPerformed(ActionEvent e) {
    }

    /**
     * The URL getters can return the " " placeholder, or null when nothing is selected.
     */
    public String getMapConfigId() {
        return _idField.getText();
    }

    public String getMapViewUrl() {
        return (String)_mapViewer.getSelectedItem();

    }

    public String getGeocoderUrl() {
        return (String)_geoCoder.getSelectedItem();
    }

    /**
     * Becomes true only in the constructor, when an ID is given.
     */
    private boolean _editoMode = false;
    private JTextField _idField = null;
    private JComboBox _mapViewer = null;
    private JComboBox _geoCoder = null;
    private JButton _editMapConfigButton = null;
    private JButton _editGeocoderButton = null;
    private static final Logger _LOGGER =
                                        Logger.getLogger(NewMapConfigPanel.class.getName());

 };
