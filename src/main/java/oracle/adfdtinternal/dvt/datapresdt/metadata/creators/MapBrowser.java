/*
 * Builds a Swing panel where a user picks a map data source and then either a cached base map or a
 * predefined theme, previews the resulting image from a map server, and reports the choices as
 * properties. The constructor lays out absolutely positioned controls, and init then fills the
 * data source combo, which cascades through updateDataSources, updateCachedInstances and
 * updateControls. Previews go through refreshMap, which calls initMap when m_bInited is false,
 * renders on a background thread with a fresh MapViewer, and posts the image back to the event
 * thread. Selection listeners clear m_bInited so the next render reconfigures the viewer, and the
 * flags _bUpdatingDS, m_bUpdatingSlider and m_bSkipRefreshMap stop listener cascades while the
 * code itself changes combos or the slider.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Point2D;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.util.map.MapUtils;
import oracle.ide.Ide;
import oracle.lbs.mapclient.MapViewer;

import org.w3c.dom.Element;

public class MapBrowser extends JPanel 
{
  
  /**
   * Mode values for the constructor's iMode. mode_basemaps adds the navigation icons, zoom slider,
   * coordinate fields and refresh button; every other value takes the else branches, which use the
   * predefined-theme combo only.
   */
  public static final int mode_basemaps = 1; 
  public static final int mode_predef_themes = 2;
  
  /**
   * Attribute names read from the saved elements by getInitialValue and reused as keys in the
   * Hashtable from getProps; the base map and theme values have the form "datasource.name".
   */
  protected static final String BASE_MAP_NAME = "baseMapName";
  protected static final String MAP_STARTX = "startingX";
  protected static final String MAP_STARTY = "startingY";
  protected static final String MAP_ZOOM = "mapZoom";
  protected static final String MAP_SRID = "srid";
  protected static final String PREDEF_THEME = "themeName";
  
  /**
   * m_mapElem seeds base map mode and m_preDefElem seeds theme mode; either may be null, and then
   * defaults are used.
   */
  private Element m_mapElem = null;
  private Element m_preDefElem = null;  
  private int m_mode = mode_basemaps;
  /**
   * Starts at the preferred SRID, is replaced by a saved srid attribute during panel init, and is
   * overwritten from the selected cached map each time initMap runs in base map mode.
   */
  private int m_srid = CachedMap.PREFERRED_SRID;
  
  private CachedMapList m_cachedMapList =  null;
  /**
   * Pixel origin of the preview label; the navigation icons and zoom slider are placed from this
   * origin plus margin and buffer, so they sit over the preview's top-left corner.
   */
  private final int  iMapImageX = 170;
  private final int  iMapImageY = 30;
  private final int  iImage_margin = 5;
  private final int  iImage_buffer = 2;
  private final double default_long = 0.0;
  private final double default_lat = 0.0;
  private final int default_zoomlvl = 0;
  

  /**
   * Parallel to navIconLocation: entry i names the icon file, and the matching location string
   * gives its 1-based row and column digits in a 3x3 grid whose centre cell stays empty.
   */
  private String[] navIconNames = new String[] { "nw.gif", "north.gif", "ne.gif", "west.gif", "east.gif", "sw.gif", "south.gif", "se.gif", };
   // the location of the image ID using row, col
  private String[] navIconLocation = new String[] { "11", "12", "13", "21", "23", "31", "32", "33", };
  /**
   * Kept so setMapWaiting can disable and re-enable every navigation label together.
   */
  private Vector<JLabel> vNavLabels = new Vector<JLabel>();
  
  /**
   * True once initMap has pushed the current selection into m_mapViewer; cleared by the combo and
   * refresh listeners and by updateCachedInstances so the next refreshMap reconfigures the viewer.
   */
  private boolean m_bInited = false;
  /**
   * Holds the viewer state that navigation and map clicks read; each render replaces it with the
   * viewer that produced the latest image, so its request center and size describe the map last
   * drawn.
   */
  private MapViewer m_mapViewer = new MapViewer( );
  private MapUtils m_mapUtils = null;
  /**
   * Set while updateControls changes the slider's range and value, so the slider's change listener
   * does not call updateZoomLevel for those changes.
   */
  private boolean m_bUpdatingSlider = false;


  private JLabel lblDatasource = new JLabel();
  private JLabel lblMap = new JLabel();
  private JLabel lblZoomLevel = new JLabel();

  private JLabel lblStatus = new JLabel();
  private JComboBox cboDatasource = new JComboBox();
  private JComboBox cboCacheInstances = new JComboBox();
  private JComboBox cboPreDefThemes = new JComboBox();
  private JLabel   lblCacheInstance = new JLabel();
  private JLabel lblMapPreview = new JLabel();
  private JLabel lblLongitude = new JLabel();
  private JTextField txtLongitude = new JTextField();
  private JTextField txtLatitude = new JTextField();
  private JLabel lblLatitude = new JLabel();
  /**
   * Holds the map size in map units as text (getCenter returns it and initMap applies it), not the
   * slider's zoom level; on panel init it briefly holds the saved zoom attribute.
   */
  private JTextField txtZoomLevel = new JTextField();  
  private JButton btnRefresh = new JButton();
  private JSlider sldZoomLevels = new JSlider( );
  private JLabel loading = new JLabel();
  /**
   * m_serviceUrl is m_url with "/omserver" appended and is what the viewers and MapUtils talk to.
   */
  private String m_url = null;
  private String m_serviceUrl = null;
  private String m_dataSource = null;
  private String m_baseMapName = null;
  /**
   * Set by the render thread when the request or its image URL fails; read afterwards on the event
   * thread to choose between the error dialog and marking the configuration correct.
   */
  private boolean m_exceptionOccured = false;
  /**
   * Cleared at the start of every render and set only after a render finishes without an
   * exception.
   */
  private boolean m_mapConfigCorrect = false;
  /**
   * Lets updateCachedInstances select the saved theme without the combo listener starting a render
   * of its own.
   */
  private boolean m_bSkipRefreshMap = false;
  

  
  

  /**
   * Exceptions from jbInit are printed instead of thrown, so a caller can receive a panel whose
   * combos were never filled.
   */
  public MapBrowser(int iMode, String url, CachedMapList cachedMapList, Element mapElem, Element preDefTheme) {
    m_mode  = iMode;
    m_mapElem = mapElem;
    m_preDefElem = preDefTheme;
    m_cachedMapList = cachedMapList;    
    try {
      jbInit(url);      
    }
    catch (Exception e) {    
      e.printStackTrace();
    }
  }

  /**
   * Returns the attribute in no namespace, or null when the element is null or the attribute is
   * empty; callers treat null as "use the default". An absent attribute comes back from
   * getAttributeNS as an empty string and so also maps to null.
   */
  private String getInitialValue(String prop, Element elem) {
    String val = null;
    if (elem != null) {
      String propVal = elem.getAttributeNS(null, prop);
      if ((propVal != null) && (propVal.length() > 0)) {
        val = propVal;
      }          
    }
    return val;
  }

  /**
   * Uses a null layout, so every component needs explicit bounds. All components and listeners are
   * created before init(url) runs at the end, because init sets combo models and selections that
   * fire those listeners.
   */
  public void jbInit(String url) throws Exception 
  {
    String loadImageName = "icons/loading.gif";
    ImageIcon loadingic = new ImageIcon(ImageUtils.getImageResource(MapBrowser.class, loadImageName));
    loading.setIcon(loadingic);
    loading.setVisible(false);
    setLayout(null);
    setMinimumSize(new Dimension(730, 380));
    setPreferredSize(new Dimension(730, 380));



    if (m_mode == mode_basemaps) {
      // add nav icons
      int iWidth=0, iHeight=0;
      // Example for "east.gif" at "23": row 1, column 2, so with icon size w by h the label goes
      // to x = 170+5+2w+2 = 177+2w and y = 30+5+h+2 = 37+h.
      for (int i = 0; i < navIconNames.length; i++) 
        {
          String imageName = "images/navicons/" + navIconNames[i];
          ImageIcon ic =  new ImageIcon(ImageUtils.getImageResource(MapBrowser.class, imageName));
          iWidth = ic.getIconWidth();
          iHeight = ic.getIconHeight();
          JLabel navLabel = new JLabel(ic);      
          // Copy of the loop index that the anonymous listener can capture, so each label pans in
          // its own direction.
          int iIconIdx = i;      
          int iRow = navIconLocation[i].charAt(0) - '1';
          int iCol = navIconLocation[i].charAt(1) - '1';          
          navLabel.setBounds(iMapImageX + iImage_margin + iCol * iWidth + iImage_buffer, iMapImageY +  iImage_margin + iRow * iHeight  + iImage_buffer, iWidth, iHeight);
          navLabel.addMouseListener(new MouseListener() {
              public void mouseClicked(MouseEvent e) {
                // Clicks do nothing while no service URL is configured.
                if (!validServiceURL(m_mapViewer.getServiceURL()))
                  return;
                doNavAction(navIconNames[iIconIdx]);
              }

              public void mousePressed(MouseEvent e) {
              }

              public void mouseReleased(MouseEvent e) {
              }

              public void mouseEntered(MouseEvent e) {
              }

              public void mouseExited(MouseEvent e) {
              }
            });
          add(navLabel);
          vNavLabels.add(navLabel);          
        }      
      
      
      // Puts the slider under the 3x3 grid in its middle column: x matches column 1 and y sits
      // 3*iWidth+4 below the grid's top edge. The later setSize makes it 100 pixels tall, and its
      // 0..15 range holds only until updateControls sets 0..zoom_levels-1.
      int sldSpace = 3*iWidth + 4;
      sldZoomLevels.setBounds(new Rectangle(iMapImageX + iImage_margin + iWidth + iImage_buffer, iMapImageY + iImage_margin + sldSpace, 30, 80));
      sldZoomLevels.setOpaque(false);
      sldZoomLevels.setOrientation(SwingConstants.VERTICAL);
      sldZoomLevels.setPaintTicks(true);
      sldZoomLevels.setSize(new Dimension(30, 100));
      sldZoomLevels.setSnapToTicks(true);
      sldZoomLevels.setMaximum(15);
      sldZoomLevels.setMajorTickSpacing(1);
      sldZoomLevels.setMinorTickSpacing(1);
      sldZoomLevels.setValue(0);
      add(sldZoomLevels, null);

      sldZoomLevels.addChangeListener(new ChangeListener( ) {
          public void stateChanged(ChangeEvent e) {
            JSlider source = (JSlider)e.getSource();
            // Acts only on the final value after a drag, and ignores values set by updateControls
            // while m_bUpdatingSlider is true.
            if (!source.getValueIsAdjusting() && !m_bUpdatingSlider) {           
              int zoomLevel = source.getValue();
              updateZoomLevel(zoomLevel);
            }
            source.requestFocus();
          }
        });      
      
    }

    // The preview is 530 by 335 at (170, 30); the status line below is placed at y = 30+335+2 =
    // 367.
    lblMap.setBounds(new Rectangle(iMapImageX, iMapImageY, 530, 335));
    
    // Spinner at a fixed point over the preview, sized to its icon's preferred size.
    loading.setBounds(new Rectangle(435,197,loading.getPreferredSize().width, loading.getPreferredSize().height));

    lblMap.setBorder(BorderFactory.createLoweredBevelBorder());
    lblStatus.setText(DvtBindingResources.getResource("MAP_CLICK_TO_RENDER"));    
    lblStatus.setBounds(new Rectangle(iMapImageX, iMapImageY + lblMap.getHeight() + iImage_buffer, 530, 15));

    lblDatasource.setBounds(new Rectangle(10, 10, 140, 15));

    cboDatasource.setBounds(new Rectangle(10, 25, 150, 25));
    GuiUtils.initializeLabel(lblDatasource,DvtBindingResources.getResource("MAP_DATA_SOURCE"), cboDatasource);    
    
    //**********************
    // Latitude
    //**********************
    
    txtLatitude.addKeyListener(new KeyAdapter( ) {
        // Allows digits, backspace, delete, period, minus, and e or E for exponent notation; any
        // other typed character beeps and is consumed so it never reaches the field.
        public void keyTyped(KeyEvent e) {
          char c = e.getKeyChar();
          if (!(Character.isDigit(c) ||
                (c == KeyEvent.VK_BACK_SPACE) ||
                (c == KeyEvent.VK_DELETE) ||
                (c == KeyEvent.VK_PERIOD) || 
                (c == '-') ||
                (c == 'E') ||
                (c == 'e'))) 
          {
            getToolkit().beep();
            e.consume();
          }
        }
      });
 

    //**********************    
    // Longitude
    //**********************
    
    txtLongitude.addKeyListener(new KeyAdapter( ) {
        // Same character filter as the latitude field.
        public void keyTyped(KeyEvent e) {
          char c = e.getKeyChar();
          if (!(Character.isDigit(c) ||
                (c == KeyEvent.VK_BACK_SPACE) ||
                (c == KeyEvent.VK_DELETE) ||
                (c == KeyEvent.VK_PERIOD) || 
                (c == '-') ||
                (c == 'E') ||
                (c == 'e'))) 
          {
            getToolkit().beep();
            e.consume();
          }
        }
      });

    
    // The coordinate fields, refresh button and status line exist only in base map mode.
    if (m_mode == mode_basemaps) {
      add(btnRefresh, null);
      add(lblLatitude, null);
      add(txtLatitude, null);
      add(txtLongitude, null);
      add(lblLongitude, null);
      add(lblStatus, null);
    }
    add(lblMapPreview, null);
    add(lblDatasource, null);
    add(cboDatasource, null);
    add(lblCacheInstance, null);
    // The label's mnemonic targets whichever second combo this mode shows.
    if (m_mode == mode_basemaps)
      GuiUtils.initializeLabel(lblCacheInstance,DvtBindingResources.getResource("MAP_BASE_MAP"), cboCacheInstances);    
    else
      GuiUtils.initializeLabel(lblCacheInstance,DvtBindingResources.getResource("MAP_PREDEFINED_THEME"), cboPreDefThemes);
      
    lblCacheInstance.setBounds(new Rectangle(10, 55, 225, 15));
    
    lblMapPreview.setText(DvtBindingResources.getResource("MAP_PREVIEW"));    
    lblMapPreview.setBounds(new Rectangle(iMapImageX, 10, 175, 15));

    
    
    if (m_mode == mode_basemaps) {
      txtLongitude.setBounds(new Rectangle(10, 115, 150, 20));
      txtLongitude.setText(Double.toString(default_long));
      GuiUtils.initializeLabel(lblLongitude,DvtBindingResources.getResource("MAP_LONGITUDE"), txtLongitude); 
      lblLongitude.setBounds(new Rectangle(10, 100, 140, 15));
      
      txtLatitude.setBounds(new Rectangle(10, 155, 150, 20));
      txtLatitude.setText(Double.toString(default_lat));
      GuiUtils.initializeLabel(lblLatitude,DvtBindingResources.getResource("MAP_LATITUDE"), txtLatitude);
      lblLatitude.setBounds(new Rectangle(10, 140, 140, 15));

      txtZoomLevel.setBounds(new Rectangle(10, 195, 150, 20));
      txtZoomLevel.setText(Integer.toString(default_zoomlvl));
      
      GuiUtils.initializeLabel(lblZoomLevel,DvtBindingResources.getResource("MAP_ZOOM_LEVEL"), sldZoomLevels);
      // Placed just under the latitude field: y = 155+20+3 = 178, with the latitude field's width.
      lblZoomLevel.setBounds(new Rectangle(txtLatitude.getX(), txtLatitude.getY() + txtLatitude.getHeight()+3, txtLatitude.getWidth(), 25));
      final String textForBtnRefresh = DvtBindingResources.getResource("MAP_REFRESH");
      // The resource text carries a mnemonic marker; it is stripped for display and converted into
      // the underlined index and the key code.
      btnRefresh.setText(StringUtils.stripMnemonic(textForBtnRefresh));
      btnRefresh.setBounds(new Rectangle(10, 205, 150, 25));
      btnRefresh.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(textForBtnRefresh));
      btnRefresh.setMnemonic(StringUtils.getMnemonicKeyCode(textForBtnRefresh));
    }
    
    // Both combos share the same bounds, and only the one for the current mode is added.
    cboCacheInstances.setBounds(new Rectangle(10, 70, 150, 25));
    cboPreDefThemes.setBounds(new Rectangle(10, 70, 150, 25));
    if (m_mode == mode_basemaps)
      add(cboCacheInstances, null);
    else 
      add(cboPreDefThemes, null);
    
    add(lblMap, null);
    add(loading, null);
    add(lblZoomLevel, null);
    
    // Selecting a data source rebuilds the second combo, except while updateDataSources is
    // changing this combo itself, since it then calls updateCachedInstances directly.
    cboDatasource.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          if (!_bUpdatingDS) {
            updateCachedInstances(false);
          }
        }
      });
    
    if (m_mode == mode_basemaps) {
      // A base map change clears m_bInited and resets coordinates and zoom to defaults; during a
      // data source update the reset is skipped because updateCachedInstances calls updateControls
      // itself.
      cboCacheInstances.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            m_bInited = false;
            if (!_bUpdatingDS) {
              updateControls(false);
            }
          }
        });
    } else {
      // A theme change always resets and, through updateControls, starts a render unless
      // m_bSkipRefreshMap is set.
      cboPreDefThemes.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            m_bInited = false;
            updateControls(false);
          }
        });
      
    }

    // Clearing m_bInited makes refreshMap rerun initMap, so the typed longitude, latitude and size
    // are read again.
    btnRefresh.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent actionevent) {
          m_bInited = false;
          refreshMap();
        }
      });

    

    lblMap.addMouseListener(new MouseListener() {
        // Converts the clicked pixel to map coordinates through the last rendered viewer, shows it
        // in the preferred SRID, then recenters in the map's own coordinates. m_bInited stays
        // true, so refreshMap renders with this center instead of rereading the fields.
        public void mouseClicked(MouseEvent e) {        
          if (m_mode == mode_basemaps) {
            if (!validServiceURL(m_mapViewer.getServiceURL()))
              return;
            Point2D p2d = m_mapViewer.getUserPoint(e.getX(), e.getY());      
            Point2D curpoint = new Point2D.Double();
            curpoint.setLocation(p2d);
            try {          
              // If the transform throws, curpoint keeps the untransformed copy made above and that
              // is what the fields show.
              curpoint = transform(p2d);
            }
            catch (Exception ex) {
              ex.printStackTrace();
            } 
            // Rounds to at most two decimals and drops trailing zeros, e.g. 12.3456 shows as
            // "12.35" and 10.50 as "10.5".
            DecimalFormat myFormatter = new DecimalFormat("###.##");
            txtLatitude.setText(myFormatter.format(curpoint.getY()));
            txtLongitude.setText(myFormatter.format(curpoint.getX()));       
            m_mapViewer.setCenter(p2d.getX(), p2d.getY());
            refreshMap();      
          }
        }
        public void mousePressed(MouseEvent e) {
        }
        public void mouseReleased(MouseEvent e) {
        }
        public void mouseEntered(MouseEvent e) {
        }
        public void mouseExited(MouseEvent e) {
        }
      });
    
    
    // Runs last, once every listener exists; it fills the combos and may start the first render.
    init(url);
    setVisible( true );
  }

  /**
   * True while updateDataSources replaces or selects in the data source combo; the combo listeners
   * check it to skip their own cascade.
   */
  private boolean _bUpdatingDS = false;
  
  /**
   * On panel init it selects the saved data source (in theme mode the theme's own, falling back to
   * the base map's), or else the default entry named here if the list has it. Setting a name the
   * list lacks leaves the model's first entry selected. It then cascades into the second combo,
   * and the finally block clears the flag even when that throws.
   */
  private void updateDataSources(boolean bInPanelInit) {
    _bUpdatingDS = true;
    try {
      Vector vDS = m_cachedMapList.getDataSources();      
      if (vDS != null) {      
        cboDatasource.setModel(new DefaultComboBoxModel(vDS));
        if (bInPanelInit) {          
          String strMapDataSource = null;
          if (m_mode == mode_basemaps)
            strMapDataSource = getInitialMapDatasourceName();
          else {
            strMapDataSource = getInitialPreDefThemeDatasource();
            if (strMapDataSource == null || strMapDataSource.length() == 0)
              strMapDataSource = getInitialMapDatasourceName();
          }
          if (strMapDataSource != null) {
            cboDatasource.setSelectedItem(strMapDataSource);
          }
          else {
            if (vDS.contains("ELOCATION"))
              cboDatasource.setSelectedItem("ELOCATION");
          }
        }
        updateCachedInstances(bInPanelInit);
      }      
    }
    finally {
      _bUpdatingDS = false;
    }
  }

  /**
   * Text before the first dot: "DS.MAP" gives "DS" and "A.B.C" gives "A"; with no dot the result
   * is null.
   */
  protected String getDataSource(String t) {
    int nPointIndex = t.indexOf(".");
    if (nPointIndex < 0)
      return null;
    return t.substring(0,nPointIndex);
  }
  
  /**
   * Text after the first dot: "DS.MAP" gives "MAP"; without a dot, indexOf returns -1 and the
   * whole string comes back.
   */
  protected String getMapName(String t) {
    int nPointIndex = t.indexOf(".");
    if (nPointIndex >= 0 || nPointIndex < t.length() - 1)
      return t.substring(nPointIndex + 1);    
    return null;
  }  
  
  
  /**
   * Map name part of the saved baseMapName attribute, or null when there is no element or
   * attribute.
   */
  protected String getInitialBaseMapName() {
    String strMapDataSource = getInitialValue(BASE_MAP_NAME, m_mapElem);
    String strBaseMapName = null;
    if (strMapDataSource  != null) {      
      strBaseMapName = getMapName(strMapDataSource);
    }
    return strBaseMapName;  
  }

  /**
   * Data source part of the saved baseMapName attribute.
   */
  protected String getInitialMapDatasourceName() {
    String strMapDataSource = getInitialValue(BASE_MAP_NAME, m_mapElem);
    String strDataSource = null;
    if (strMapDataSource  != null) {      
      strDataSource = getDataSource(strMapDataSource);      
    }
    return strDataSource;  
  }

  /**
   * Theme name part of the saved themeName attribute.
   */
  protected String getInitialPreDefThemeName() {
    String themeNameProp = getInitialValue(PREDEF_THEME, m_preDefElem);
    String themeName = null;
    if (themeNameProp  != null) {      
      themeName = getMapName(themeNameProp);
    }
    return themeName;       
  }
  

  /**
   * Data source part of the saved themeName attribute; updateDataSources falls back to the base
   * map's data source when this is null or empty.
   */
  protected String getInitialPreDefThemeDatasource() {
    String themeNameProp = getInitialValue(PREDEF_THEME, m_preDefElem);
    String datasource = null;
    if (themeNameProp  != null) {      
      datasource = getDataSource(themeNameProp);
    }
    return datasource;       
  }
  

  /**
   * Lists cache instances from the cached map list in base map mode, or theme names from MapUtils
   * otherwise, for the selected data source. A null data source or a null list leaves the second
   * combo unchanged; theme mode needs init to have created m_mapUtils.
   */
  private void updateCachedInstances(boolean bInPanelInit) {
    String strSelDataSource = getSelDataSource();
    if (strSelDataSource != null) {
      Vector items = null;
      if (m_mode == mode_basemaps)
        items = m_cachedMapList.getCacheInstances(strSelDataSource);
      else
        items = m_mapUtils.getThemes(strSelDataSource);
        
      if (items != null) {
        m_bInited = false;
        if (m_mode == mode_basemaps) {
          cboCacheInstances.setModel(new DefaultComboBoxModel(items));
          // On panel init the saved base map is selected, or else the default entry named here if
          // the list has it; otherwise the model's first entry stays selected.
          if (bInPanelInit) {
            String strBaseMapName = getInitialBaseMapName ();            
            if (strBaseMapName != null) {
              cboCacheInstances.setSelectedItem(strBaseMapName);
            }
            else {
              if (items.contains("WORLD_MAP"))
                cboCacheInstances.setSelectedItem("WORLD_MAP");
            }          
          }          
        }
        else {
          cboPreDefThemes.setModel(new DefaultComboBoxModel(items));
          if (bInPanelInit) {
            String themeName = getInitialPreDefThemeName();
            if (themeName != null) {
              if (items.contains(themeName)) {
                // Selecting the saved theme fires the theme listener, which would render; the flag
                // suppresses that, so only the updateControls call below renders.
                m_bSkipRefreshMap = true;
                cboPreDefThemes.setSelectedItem(themeName);
                m_bSkipRefreshMap = false;
              }
            }            
          }
        }        
        updateControls(bInPanelInit);
      }
    }
      
  }

  /**
   * In base map mode it fills longitude, latitude and the size field from the saved element on
   * panel init or from defaults otherwise, remembering which came from defaults, and on init loads
   * a saved SRID. It then sets the slider for the selected cached map. In theme mode it only
   * starts a render.
   */
  private void updateControls(boolean bInPanelInit) {
    String ds = getSelDataSource();
    boolean useDefaultLongitude = false;
    boolean useDefaultLatitude = false;
    boolean useDefaultZoomLevel = false;

    if (m_mode == mode_basemaps) 
    {
      String strInitialLongitude = bInPanelInit ? getInitialValue(MAP_STARTX, m_mapElem) : null;
      if (null == strInitialLongitude) {
        strInitialLongitude = Double.toString(default_long);
        useDefaultLongitude = true;
      }
      txtLongitude.setText(strInitialLongitude);
   
      String strInitialLatitude = bInPanelInit ? getInitialValue(MAP_STARTY, m_mapElem) : null;
      if (null == strInitialLatitude) {
        strInitialLatitude = Double.toString(default_lat);
        useDefaultLatitude = true;
      }      
      txtLatitude.setText(strInitialLatitude);

      String strInitialZoomLevel = bInPanelInit ? getInitialValue(MAP_ZOOM, m_mapElem) : null;
      if (null == strInitialZoomLevel) {
        strInitialZoomLevel = Integer.toString(default_zoomlvl);
        useDefaultZoomLevel = true;
      }
      txtZoomLevel.setText(strInitialZoomLevel);
      lblZoomLevel.setText("");

      if (bInPanelInit)  {
        String srid = getInitialValue(MAP_SRID, m_mapElem);
        // A non-numeric saved srid throws NumberFormatException out of this method.
        if (srid != null)
          m_srid = Integer.valueOf(srid).intValue();
      }
    }    
    
    
    if (ds != null) {
      if (m_mode == mode_basemaps) {
        String ci = getSelCacheInstance();
        if (ci != null) {
          CachedMap cm = m_cachedMapList.getCachedMap(ds, ci);
          if (cm != null) {
            DecimalFormat myFormatter = new DecimalFormat("###.##");
            Point2D center  = new Point2D.Double();
            try {          
              center = cm.getTransformedCenter();
            }
            catch (Exception e) {
              e.printStackTrace();
            }
            
            if (useDefaultLongitude)
              txtLongitude.setText(Double.toString(default_long));
            if (useDefaultLatitude)
              txtLatitude.setText(Double.toString(default_lat));

            // Example: zoom_levels "10" gives a slider range of 0 to 9; a map without this
            // property leaves the slider unchanged.
            String zoomLevels = cm.getProperty("zoom_levels");
            if (zoomLevels != null) {
              int iZoomLevels = Integer.valueOf(zoomLevels).intValue();
              m_bUpdatingSlider = true;
              sldZoomLevels.setMinimum(0);
              sldZoomLevels.setMaximum(iZoomLevels - 1);
              int nZoomLevel = 0;
              // On panel init the size field still holds the saved zoom attribute written above,
              // so it is parsed as the slider level; text that does not parse gives level 0.
              if (bInPanelInit) {
                String strInitialZoomLevel  = txtZoomLevel.getText();
                try {
                  nZoomLevel = Integer.parseInt(strInitialZoomLevel);
                }
                catch (Throwable t) {
                  nZoomLevel  = 0;
                }
              }
              sldZoomLevels.setValue(nZoomLevel);
              // Cleared before updateZoomLevel so a later user drag is handled again.
              m_bUpdatingSlider = false;
              
              // A render happens here only when no saved zoom was found; updateZoomLevel computes
              // the size for the level and renders it.
              if (useDefaultZoomLevel)
                updateZoomLevel(nZoomLevel);
            }
          }
        }      
      }
      else {
        if (!m_bSkipRefreshMap)
          refreshMap();
      }
    }
  }


  
  /**
   * Turns a zoom level into a map size that fills the preview: size = tile_height * previewHeight
   * / tile_image_height. For example, tile_height 10 with a 335-pixel preview and 256-pixel tile
   * images gives about 13.09. The selected data source and cache instance must resolve to a cached
   * map.
   */
  private void updateZoomLevel(int iZoomLevel) {    
    String ds = getSelDataSource();
    String ci = getSelCacheInstance();
    CachedMap cm = m_cachedMapList.getCachedMap(ds, ci);
    double tile_height = cm.getZoomProperty(iZoomLevel, "tile_height");
    double map_image_height = lblMap.getHeight();
    double tile_image_height = cm.getZoomProperty(iZoomLevel, "tile_image_height");
    double size = tile_height * map_image_height / tile_image_height;
    txtZoomLevel.setText(String.valueOf(size));
    refreshMap(size);
    // Set right away on the event thread, while the render itself is still running in the
    // background.
    lblZoomLevel.setText(StringUtils.stripMnemonic(DvtBindingResources.getResource("MAP_ZOOM_LEVEL")) + iZoomLevel);
  }
  
  /**
   * Pushes panel state into m_mapViewer. Device size comes from the preview label, the center from
   * the coordinate fields (defaults if either is blank) converted into the map's SRID, and the
   * size from the size field when it is a positive number. Base map mode also takes the SRID and
   * base map name from the selected cached map; theme mode replaces the viewer's themes with the
   * selected theme and bounds the view on it.
   */
  private void initMap( ) {
    m_dataSource = getSelDataSource();  
    String width = Integer.toString(lblMap.getWidth());
    String height = Integer.toString(lblMap.getHeight());  
    String center = getCenter();
    String tLong = getStartLong();
    String tLat = getStartLat();

    m_mapViewer.setDeviceSize(new Dimension(Integer.valueOf(width).intValue(), Integer.valueOf(height).intValue()));
 
    // x, y,size
    boolean bHasCenter = true;
    double cx = 0.0 ;
    double cy = 0.0;
    if (tLat.length()==0 || tLong.length() == 0) {
      cx = default_long;
      cy = default_lat;
    }
    else {
      // Text that passes the key filter but is not a number, such as "1-2", makes Double.valueOf
      // throw here.
      cx = Double.valueOf(tLong).doubleValue();
      cy = Double.valueOf(tLat).doubleValue();
    }
    
    // transform x/y to app coord system if needed
    Point2D currentCenter = new Point2D.Double();
    currentCenter.setLocation(cx ,cy );
    try {
      // If the conversion throws, the untransformed longitude and latitude are used as the center.
      currentCenter = transformX(currentCenter);  
    }
    catch (Exception e) {
      e.printStackTrace();
    }    
    m_mapViewer.setCenter(currentCenter.getX(), currentCenter.getY());    
    boolean bHasSize = false;
    // A blank size keeps whatever size the viewer already had; non-numeric text throws
    // NumberFormatException from Float.valueOf.
    if (center != null && center.length() > 0 && Float.valueOf(center).floatValue() > 0.0f && bHasCenter ) {
      m_mapViewer.setSize(Double.valueOf(center).doubleValue( ));
      bHasSize = true;
    }

    // set grid projection if any, 
    // real zooming will be done later in the refreshMaps
    String baseMap = null;
    String predef_theme = null;
    
    if (m_mode == mode_basemaps) {
      String cacheInstance = getSelCacheInstance();
      CachedMap cm = m_cachedMapList.getCachedMap(m_dataSource, cacheInstance); 
      m_srid = cm.getSRID();
      m_mapViewer.setMapRequestSRID(m_srid);
      // Recorded for refreshMap, which adds the tile theme by this name.
      m_baseMapName = cacheInstance;
    }
    else {
      predef_theme  = getSelPreDefinedTheme();      
    }
    
    m_mapViewer.setDataSourceName(m_dataSource);
    if (m_mode == mode_basemaps)
      m_mapViewer.setBaseMapName(baseMap);    
    else  {
      m_mapViewer.deleteAllThemes();
      m_mapViewer.addPredefinedTheme(predef_theme);
      String[] boundingthemes = {predef_theme};
      m_mapViewer.setBoundingThemes(boundingthemes,0.0,true);
    }

    m_bInited = true;    
  }
  

  
  /**
   * Sets the size after initMap so it overrides the size initMap read from the field.
   */
  private void refreshMap(double newSize) {
    if (!m_bInited)
      initMap();    
    m_mapViewer.setSize(newSize);
    refreshMap();
  }

  /**
   * Disables every input, including both combos whatever the mode, and shows the spinner. Z-order
   * index 0 is painted last, which puts the spinner above the preview. The matching call with
   * false re-enables them and hides the spinner.
   */
  private void setMapWaiting(boolean waiting) {
    if (waiting) {
      cboDatasource.setEnabled(false);
      cboCacheInstances.setEnabled(false);
      cboPreDefThemes.setEnabled(false);
      txtLongitude.setEnabled(false);
      txtLatitude.setEnabled(false);
      btnRefresh.setEnabled(false);

      sldZoomLevels.setEnabled(false);

      for (Iterator iterator = vNavLabels.iterator(); iterator.hasNext();) {
        JComponent  c = (JLabel)iterator.next();
        c.setEnabled(false);       
      }

      setComponentZOrder(loading, 0);
      loading.setVisible(true);

      validate();      

    }
    else {
      cboDatasource.setEnabled(true);
      cboPreDefThemes.setEnabled(true);
      cboCacheInstances.setEnabled(true);
      txtLongitude.setEnabled(true);
      txtLatitude.setEnabled(true);
      btnRefresh.setEnabled(true);


      sldZoomLevels.setEnabled(true);
      for (Iterator iterator = vNavLabels.iterator(); iterator.hasNext();) {
        JComponent  c = (JLabel)iterator.next();
        c.setEnabled(true);       
      }
      loading.setVisible(false);
      
    }
  }
  
  /**
   * True while a render is in flight; refreshMap drops requests made in that time instead of
   * queuing them. It is set on the event thread and cleared by the worker.
   */
  private boolean _mapViewerRunning = false;
  private void refreshMap() {
    if (_mapViewerRunning)
      return;
    if (!m_bInited)
      initMap();
    
    _mapViewerRunning = true;
    
    // Builds a new viewer from the current one's service URL, data source, device size, SRID,
    // image format and request center, adds the tile theme or the predefined theme, and runs the
    // request. A failing run or image URL sets m_exceptionOccured but processing continues, so the
    // preview is still updated.
    final Runnable runner = new Runnable() {
        public void run() {
          try {
            
            m_exceptionOccured = false;
            if (m_mode == mode_basemaps) {
              m_mapViewer.addMapTileTheme(m_baseMapName, m_dataSource, m_baseMapName, true);
            }
            
            MapViewer tempMapViewer = new MapViewer(m_mapViewer.getServiceURL());
            tempMapViewer.setDataSourceName(m_mapViewer.getDataSourceName());        
            tempMapViewer.setDeviceSize(m_mapViewer.getDeviceSize());
            tempMapViewer.setMapRequestSRID(m_mapViewer.getMapRequestSRID());
            Point2D center = m_mapViewer.getRequestCenter();            
            tempMapViewer.setImageFormat(m_mapViewer.getImageFormat());
            
            if (m_mode == mode_basemaps) {             
              tempMapViewer.setCenterAndSize(center.getX(), center.getY(), m_mapViewer.getRequestSize());
              tempMapViewer.addMapTileTheme(m_baseMapName, m_dataSource, m_baseMapName, true);            
            } else  {  
              tempMapViewer.deleteAllThemes();            
              String predef_theme  = getSelPreDefinedTheme();
              tempMapViewer.addPredefinedTheme(predef_theme);
              String[] boundingthemes = {predef_theme};
              tempMapViewer.setBoundingThemes(boundingthemes,0.0,true);
            }
            
            try {
              tempMapViewer.run();
            }
            catch (Exception ex) {
              m_exceptionOccured = true;              
            }
            String imageUrl = tempMapViewer.getGeneratedMapImageURL();  
            URL mapImageUrl = null;
            try {
              mapImageUrl = new URL(imageUrl);
            }
            catch (Exception e) {
              m_exceptionOccured = true;            
            }            
            
            // From here on, navigation and clicks read the center and size of the viewer that just
            // rendered.
            m_mapViewer = tempMapViewer;


            // The image loads from the URL on this worker thread; with no URL an empty icon clears
            // the preview.
            final ImageIcon mapImage = (mapImageUrl != null) ? new ImageIcon(mapImageUrl) : new ImageIcon();
            
             
            // Swing components are touched only on the event thread, which re-enables controls,
            // shows the image, and then either reports the error or marks the configuration
            // correct.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                  if (mapImage != null) {                  
                    setMapWaiting(false);
                    sldZoomLevels.setVisible(true);                    
                    lblMap.setIcon(mapImage);
                    lblMap.validate();
                  }  
                  if (m_exceptionOccured)  {
                    JOptionPane.showMessageDialog(Ide.getMainWindow(), DvtBindingResources.getResource("MAP_ERROR"), DvtBindingResources.getResource("MAP_CREATE_TITLE") , 
                                                  JOptionPane.ERROR_MESSAGE);                      
                  }
                  else
                    m_mapConfigCorrect = true;                  
                }
              });
            
          }
          catch (Exception e) {             
            e.printStackTrace();
            // Any other failure re-enables the controls without a dialog.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                  setMapWaiting(false);
                }
              });
          } finally {
            // Runs on every path, so the next refreshMap can start a new render.
            _mapViewerRunning = false;
          }
          return;
          
        }
      }; // this is the runnable that will be run on the background thread
    // Controls are disabled and the correctness flag cleared before the thread starts, so the UI
    // cannot change the selection mid-request.
    setMapWaiting(true);
    m_mapConfigCorrect = false;
    Thread runner1 = new Thread(runner);
    runner1.start();
    
  }

  
  /**
   * Pans by half the current request size in the icon's direction, with y growing northward. For
   * example, center (10, 20), size 40 and "ne.gif" give (30, 40). The new center is then shown in
   * the preferred SRID, and any exception, including a failed transform, is printed.
   */
  private void doNavAction(String id) {
    Point2D point2d = m_mapViewer.getRequestCenter();
    double size = m_mapViewer.getRequestSize();

    double centerX = 0.0;
    double centerY = 0.0;
    boolean bZoom = false;

    if (point2d != null) {
      centerX = point2d.getX();
      centerY = point2d.getY();
    }

    
    try {
      // check if zoom level change or not
      if (id.equals("nw" + ".gif")) {          
        centerY = centerY + size/2;
        centerX = centerX - size/2;
      } else if (id.equals("north" + ".gif")) {
        centerY = centerY + size/2;                     
      } else if (id.equals("ne" + ".gif")) {
        centerY = centerY + size/2;
        centerX =centerX + size/2;
      } else if (id.equals("west" + ".gif")) {
        centerX = centerX - size/2;
      } else if (id.equals("east" + ".gif")) {
        centerX = centerX + size/2;
      } else if (id.equals("sw" + ".gif")) {
        centerY = centerY - size/2;
        centerX = centerX - size/2;
      } else if (id.equals("south" + ".gif")) {
        centerY = centerY - size/2;
      } else if (id.equals("se" + ".gif")) {
        centerY = centerY - size/2;
        centerX = centerX + size/2;
      } else if (id.equals("zoomin" + ".gif")) {          
        m_mapViewer.zoomIn(1.5d);
        bZoom = true;
      } else if (id.equals("zoomout" + ".gif")) {
        m_mapViewer.zoomOut(1.5d);
        bZoom = true;
      }
      if (bZoom) {
        refreshMap();
        txtZoomLevel.setText(String.valueOf(m_mapViewer.getRequestSize()));
      } else {          
        m_mapViewer.setCenter(centerX, centerY);
        refreshMap();
        point2d = m_mapViewer.getRequestCenter();
        DecimalFormat myFormatter = new DecimalFormat("###.##");
        Point2D currentCenter  = transform(point2d);
        txtLatitude.setText(myFormatter.format(currentCenter.getY()));
        txtLongitude.setText(myFormatter.format(currentCenter.getX()));
      }
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    
  }

  /**
   * Converts a point from the selected cached map's SRID into the preferred SRID for display, and
   * returns a copy unchanged when the two match. The current selection must resolve to a cached
   * map.
   */
  protected  Point2D transform(Point2D point2d) throws Exception {
    String ds = getSelDataSource();
    String ci = getSelCacheInstance();
    CachedMap cm = m_cachedMapList.getCachedMap(ds, ci);
    // transform x/y to longitude/lat Original Coord System is 8307
    Point2D currentCenter = new Point2D.Double(); 
    currentCenter.setLocation(point2d);
    if (cm.getSRID() != CachedMap.PREFERRED_SRID)
      currentCenter = cm.transformCoordinate(currentCenter, cm.getSRID(), CachedMap.PREFERRED_SRID);

    return currentCenter ;
  }

  /**
   * Opposite direction to transform: preferred SRID into the map's SRID before it is sent to the
   * viewer. In theme mode the point is returned as given.
   */
  protected  Point2D transformX(Point2D center) throws Exception {
    if (m_mode == mode_predef_themes)
      // for pre-defined theme there is no coord transformation
      return center;
    
    String ds = getSelDataSource();
    String ci = getSelCacheInstance();
    CachedMap cm = m_cachedMapList.getCachedMap(ds, ci);
    if (cm.getSRID() != CachedMap.PREFERRED_SRID)
      center = cm.transformCoordinate(center, CachedMap.PREFERRED_SRID, cm.getSRID());
    return center;
  }
  
  /**
   * These getters return null when the combo has no selection.
   */
  protected String getSelDataSource() {    
    Object selDS = cboDatasource.getSelectedItem();    
    return (selDS != null) ? selDS.toString() : null;
  }

  private String getSelPreDefinedTheme() {    
    Object selPreDefTheme = cboPreDefThemes.getSelectedItem();    
    return (selPreDefTheme != null) ? selPreDefTheme.toString() : null;
  }
  
  protected String getSelCacheInstance() {    
    Object selMap = cboCacheInstances.getSelectedItem();    
    return (selMap!= null) ? selMap.toString() : null;
  }

  private int getZoomLevel() {
    return sldZoomLevels.getValue();
  }
  
  /**
   * Returns the size field's text, which initMap applies as the map size.
   */
  private String getCenter() {
    return txtZoomLevel.getText();
  }
  
  public String getStartLong() {
    return txtLongitude.getText();
  }

  private int getSRID() {
    return m_srid;
  }
  
  public String getStartLat() {
    return txtLatitude.getText();
  }


  public boolean isInitialized() {
    return m_bInited;
  }

  private boolean validServiceURL(String mapURL) {
    return (mapURL != null && mapURL.length() > 0);
  }
  
  /**
   * With a usable URL it enables the panel, derives the service URL, creates MapUtils, configures
   * the shared viewer, builds a cached map list when none was supplied, and fills the combos.
   * Otherwise it clears the preview, empties all three combos, resets the coordinates and disables
   * the whole panel.
   */
  private void init(String mapURL) {
    m_url = mapURL;
    if (validServiceURL(mapURL)) {
      GuiUtils.setEnabled(this, true);
      m_serviceUrl = mapURL + "/omserver";
      m_mapUtils = new MapUtils(m_serviceUrl);
      m_mapViewer.setServiceURL(m_serviceUrl);
      m_mapViewer.setImageFormat(3);
      m_mapViewer.setDeviceSize(new Dimension(lblMap.getWidth(), lblMap.getHeight()));      
      if (m_cachedMapList == null)
        m_cachedMapList = new CachedMapList(mapURL);
      updateDataSources(true);     
    }
    else {
      lblMap.setIcon(null);
      lblMap.validate();

      cboDatasource.setModel(new DefaultComboBoxModel());
      cboPreDefThemes.setModel(new DefaultComboBoxModel());
      cboCacheInstances.setModel(new DefaultComboBoxModel());
      
      lblZoomLevel.setText("");
      txtLatitude.setText(Double.toString(default_lat));
      txtLongitude.setText(Double.toString(default_long));
      GuiUtils.setEnabled(this, false);      
    }      
  }
  
  /**
   * Replaces the cached list (null makes init build one from the URL) and reinitializes; in base
   * map mode it then renders zoom level 0.
   */
  public void setServiceURL(String mapURL, CachedMapList cml) {
    m_cachedMapList = cml;
    init(mapURL);
    if (m_mode == mode_basemaps && validServiceURL(mapURL))
      updateZoomLevel(0);
  }  

  /**
   * Base map mode returns the slider level, the coordinate text as typed,
   * "datasource.cacheInstance" and a fixed inline style; theme mode returns "datasource.theme". A
   * missing selection is written as the text "null" by string concatenation.
   */
  public Hashtable getProps() {
    Hashtable h = new Hashtable();
    String ds = getSelDataSource();
    
    if (m_mode == mode_basemaps) {
      String zoomLevel = Integer.toString(getZoomLevel());
      String tLong = getStartLong();
      String tLat = getStartLat();
      String cacheInstance = getSelCacheInstance();
      int iSRID = getSRID();
      h.put(MAP_ZOOM, zoomLevel);
      h.put(MAP_STARTX, tLong);
      h.put(MAP_STARTY, tLat);
      h.put(BASE_MAP_NAME,ds + "." + cacheInstance);
      h.put("inlineStyle", "width:100%; height:600px;");
      if (iSRID != 0 && iSRID != m_srid)
        h.put(MAP_SRID,Integer.toString(iSRID));
    }
    else
      h.put(PREDEF_THEME,ds + "." + getSelPreDefinedTheme());

    return h;
  }

  /**
   * False while a render is in flight or after one that failed; true only after the last render
   * succeeded.
   */
  public boolean isMapConfigurationCorrect() {
    return m_mapConfigCorrect;
  }
  
  /**
   * Standalone launch in base map mode, with no cached list and no saved element. The system
   * property mapserver.url names another map server.
   */
  public static void main(String[] args) 
  {
    String url = System.getProperty("mapserver.url", "http://maps.example:7777/mapviewer");
    // With null list and elements, init builds the cached map list from the URL and every field
    // starts from defaults.
    MapBrowser panel = new MapBrowser(mode_basemaps, url, null, null, null);
    panel.revalidate();
    panel.setVisible( true );
    JFrame frame = new JFrame();
    frame.getContentPane().add(panel);
    // Packing sizes the frame to the panel's 730 by 380 preferred size.
    frame.pack();
    frame.setVisible(true);
  }

}
