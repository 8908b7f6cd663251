/*
 * Tests map design time against a MapServer started for each test. They create a map, a map
 * toolbar and a colour theme from the palette, customize a map, drop a theme, and check
 * CachedMapList and the project's map configurations. Where a modal dialog opens, the user's steps
 * go to press, which runs them on a daemon thread while the test thread waits in createTag,
 * customizeTag or drop. The steps find windows by title and controls by type or text through
 * await, which polls on the event thread, and act through on and click. start and stop bracket
 * every test with the server, a project in a temporary folder and its mapserver connection.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import oracle.adf.model.connection.url.HttpURLConnection;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.palette.ComponentPalette;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.MenuToolButton;
import oracle.ide.model.Project;
import oracle.jdeveloper.connection.ConnectionsHelper;
import oracle.adf.model.adapter.dataformat.AccessorDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.view.common.binding.provider.BindingsType;
import oracle.adfdt.view.common.binding.provider.ModelProviderFactoryRegistry;
import oracle.adfdt.view.ui.collection.CollectionSummaryPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.MapUtilsDT;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.dss.util.map.MapConfig;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.lbs.mapserver.MapServer;
import oracle.xml.parser.v2.DOMParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/** Maps: the geographic map from the palette, map configurations, themes and the map toolbar. */
public class MapsTest
{
  static final String DVT = "http://xmlns.oracle.com/dss/adf/faces";

  /**
   * JUnit creates this folder before each test and deletes it afterwards; the project file and
   * connections.xml are made in it.
   */
  @Rule
  public TemporaryFolder m_dir = new TemporaryFolder();

  @Before
  public void start() throws Exception
  {
    Ide.startAddins(true);
    // The connection below is built from this property, so the setting and the connection name the
    // same running server.
    m_server = MapServer.start();
    System.setProperty(MapServer.URL_PROPERTY, m_server.getURL());
    // The project has an HTTP URL connection to the map server that the setting names.
    m_project = new Project(new File(m_dir.getRoot(), "p.jpr").toURI().toURL());
    new File(m_dir.getRoot(), "connections.xml").createNewFile();
    // Set before the connections context is taken and the binding made; stop clears it again.
    Ide.setActiveProject(m_project);
    // The connection is named mapserver, the value that the map configurations in these tests use
    // as their map viewer URL.
    ConnectionsHelper.getConnectionsContext(Context.newIdeContext())
      .bind("mapserver", new HttpURLConnection("mapserver", new URL(System.getProperty(MapServer.URL_PROPERTY))));
  }

  @After
  public void stop()
  {
    m_server.stop();
    Ide.setActiveProject(null);
  }

  @Test
  public void mapFromPaletteWithNewConfigurationAndBaseMapOfServer() throws Exception
  {
    Document page = page("<af:form id='f1'/>");
    Element form = (Element)page.getDocumentElement().getFirstChild();
    // press starts the steps on a thread of their own before createTag, which does not return
    // until the map dialog closes.
    press(() -> {
      Window map = window("Create Geographic Map");
      click(map, "New...");
      Window config = window("Create Geographic Map Configuration");
      // The configuration dialog's first showing combo box chooses the connection.
      on(() -> combos(config).get(0).setSelectedItem("mapserver"));
      click(config, "OK");
      // The base-map combo box is the showing one with exactly two items, the two base maps the
      // server lists for its data source; it is found once they arrive.
      JComboBox baseMaps = await(() -> combos(map).stream().filter(c -> c.getItemCount() == 2).findFirst().orElse(null));
      on(() -> baseMaps.setSelectedItem("DEMO_MAP"));
      click(map, "OK");
      return null;
    });
    Element created = (Element)ComponentPalette.createTag(new XmlContext(new XmlModel(page), null), DVT, "map",
                                                          new DomPosition(form, DomPosition.INSIDE));

    assertEquals(form, created.getParentNode());
    // The chosen base map is stored with its data source in front, and the new configuration gets
    // the id mapConfig1.
    assertEquals("MVDEMO.DEMO_MAP", created.getAttribute("baseMapName"));
    assertEquals("mapConfig1", created.getAttribute("mapServerConfigId"));
    assertEquals("map1", created.getAttribute("id"));
    assertEquals("mapserver", MapUtilsDT.getMapConfig(m_project, "mapConfig1").getMapViewUrl());
  }

  @Test
  public void mapFromPaletteGainsThemeAddedOnThemesTab() throws Exception
  {
    mapPage(); // for its configuration "mc" on the local map server
    Document page = page("<af:form id='f1'/>");
    Element form = (Element)page.getDocumentElement().getFirstChild();
    Application.getDefault().addDataControl(new DataControl("AppModuleDataControl", appModule()));
    press(() -> {
      Window map = window("Create Geographic Map");
      JComboBox baseMaps = await(() -> combos(map).stream().filter(c -> c.getItemCount() == 2).findFirst().orElse(null));
      on(() -> baseMaps.setSelectedItem("DEMO_MAP"));
      MapBrowser browser = (MapBrowser)find(map, MapBrowser.class);
      // Waits until the browser reports its configuration correct before moving to the second tab,
      // the themes.
      await(() -> browser.isMapConfigurationCorrect() ? browser : null);
      on(() -> ((JTabbedPane)find(map, JTabbedPane.class)).setSelectedIndex(1));
      // The New button's popup offers the theme types.
      MenuToolButton add = (MenuToolButton)find(map, MenuToolButton.class);
      // Item 1 of the New button's popup opens the colour theme editor; doClick runs later on the
      // event thread because the editor is modal.
      SwingUtilities.invokeLater(((AbstractButton)add.getPopupMenu().getComponent(1))::doClick);
      Window editor = window("Create Color Map Theme Binding");
      click(editor, "Browse...");
      Window picker = window("Select Map Theme Data Collection");
      on(() -> {
        JTree tree = (JTree)find(picker, JTree.class);
        selectStores(tree);
      });
      click(picker, "OK");
      // Waits for the third combo box to hold three items after the picker closes, before
      // chooseAndPressOK picks from it.
      await(() -> combos(editor).get(2).getItemCount() == 3 ? editor : null);
      chooseAndPressOK(editor);
      // The summary panel's New then opens the new row in its edit dialog.
      click(window("Edit Color Map Theme Binding"), "OK");
      await(() -> ((JTable)find(map, JTable.class)).getRowCount() == 1 ? map : null);
      JTable themes = (JTable)find(map, JTable.class);
      // After the row is edited, the next theme added is a row of its own.
      on(() -> themes.setRowSelectionInterval(0, 0));
      click(SwingUtilities.getAncestorOfClass(CollectionSummaryPanel.class, themes), "Edit...");
      click(window("Edit Color Map Theme Binding"), "OK");
      // The second theme is added the same way as the first; the row count of 2 below shows that
      // it became a row of its own.
      SwingUtilities.invokeLater(((AbstractButton)add.getPopupMenu().getComponent(1))::doClick);
      Window nextEditor = window("Create Color Map Theme Binding");
      click(nextEditor, "Browse...");
      Window nextPicker = window("Select Map Theme Data Collection");
      on(() -> selectStores((JTree)find(nextPicker, JTree.class)));
      click(nextPicker, "OK");
      await(() -> combos(nextEditor).get(2).getItemCount() == 3 ? nextEditor : null);
      chooseAndPressOK(nextEditor);
      click(window("Edit Color Map Theme Binding"), "OK");
      await(() -> themes.getRowCount() == 2 ? map : null);
      click(map, "OK");
      return null;
    });
    XmlContext context = new XmlContext(new XmlModel(page), null);
    Element created = (Element)ComponentPalette.createTag(context, DVT, "map", new DomPosition(form, DomPosition.INSIDE));

    // Only the first mapColorTheme of the map is checked.
    assertColourTheme(created, (Element)created.getElementsByTagNameNS(DVT, "mapColorTheme").item(0),
                      new FacesDesignTimeContext(context));
  }

  @Test
  public void browserOnItsOwnShowsTheServerThatTheSettingNames() throws Exception
  {
    // main runs on the event thread; the frame it opens is found by polling for a showing window
    // that holds a MapBrowser.
    on(() -> MapBrowser.main(new String[0]));
    Window frame = await(() -> {
      for (Window w : Window.getWindows())
      {
        if (w.isShowing() && find(w, MapBrowser.class) != null)
        {
          return w;
        }
      }
      return null;
    });
    try
    {
      List<JComboBox> combos = combos(frame);
      assertEquals("MVDEMO", combos.get(0).getSelectedItem());
      assertEquals(2, combos.get(1).getItemCount());
    }
    finally
    {
      // Disposed in finally, so a failed check does not leave the frame showing for later tests.
      on(frame::dispose);
    }
  }

  @Test
  public void baseMapsOfDataSourceAndNoneWithoutServer() throws Exception
  {
    CachedMapList maps = new CachedMapList(m_server.getURL());
    assertEquals(Arrays.asList("WORLD_MAP", "DEMO_MAP"), maps.getBaseMaps("MVDEMO"));
    // An unknown data source gives an empty list, not null.
    assertEquals(Arrays.asList(), maps.getBaseMaps("OTHER"));
    assertEquals(15.0, maps.getCachedMap("MVDEMO", "WORLD_MAP").getZoomProperty(1, "tile_height"), 0);
    // With the server stopped, a new list has no data sources (null) and still gives an empty list
    // of base maps.
    m_server.stop();
    CachedMapList none = new CachedMapList(m_server.getURL());
    assertNull(none.getDataSources());
    assertEquals(Arrays.asList(), none.getBaseMaps("MVDEMO"));
  }

  @Test
  public void mapCustomizedOnPageTakesAnotherBaseMap() throws Exception
  {
    Document page = mapPage();
    Element map = (Element)page.getDocumentElement().getFirstChild().getFirstChild();
    press(() -> {
      Window dialog = window("Create Geographic Map");
      // Besides two items, this waits for DEMO_MAP to be selected, so the dialog has loaded the
      // map's current base map before it is changed.
      JComboBox baseMaps = await(() -> combos(dialog).stream().filter(c -> c.getItemCount() == 2 && "DEMO_MAP".equals(c.getSelectedItem())).findFirst().orElse(null));
      on(() -> baseMaps.setSelectedItem("WORLD_MAP"));
      click(dialog, "OK");
      return null;
    });
    // customizeTag reports true after the dialog's OK; the map keeps its id and takes the new base
    // map.
    assertTrue(ComponentPalette.customizeTag(new XmlContext(new XmlModel(page), null), map));
    assertEquals("MVDEMO.WORLD_MAP", map.getAttribute("baseMapName"));
    assertEquals("map1", map.getAttribute("id"));
  }

  @Test
  public void toolbarNamesTheMapOfThePageOrNone() throws Exception
  {
    assertEquals("map2", toolbar("<af:form id='f1'><dvt:map id='map2'/></af:form>").getAttribute("mapId"));
    Element toolbar = toolbar("<af:form id='f1'/>");
    assertTrue(toolbar.hasAttribute("mapId"));
    // With no map on the page the attribute is still written, as an empty string.
    assertEquals("", toolbar.getAttribute("mapId"));
  }

  private Element toolbar(String body) throws Exception
  {
    Document page = page(body);
    press(() -> {
      click(window("Create Map Toolbar"), "OK");
      return null;
    });
    Element form = (Element)page.getDocumentElement().getFirstChild();
    Element toolbar = (Element)ComponentPalette.createTag(new XmlContext(new XmlModel(page), null), DVT, "mapToolbar",
                                                          new DomPosition(form, DomPosition.INSIDE));
    assertEquals(DVT, toolbar.getNamespaceURI());
    assertEquals(form, toolbar.getParentNode());
    return toolbar;
  }

  @Test
  public void configurationAddedReplacesWebXmlParametersAndIsRemoved() throws Exception
  {
    WebApp webApp = WebAppNode.findOrCreateIn(m_project).getWebApp();
    // web.xml starts with two configurations listed and a viewer URL parameter for mc, which the
    // checks below expect to be gone after addMapConfig.
    webApp.addContextParam(MapConfig.MAP_CONFIGS, "old,mc");
    webApp.addContextParam(MapConfig.getMapViewerUrlPara("mc"), "mapserver");
    MapConfig config = new MapConfig("mc");
    config.setMapViewUrl("mapserver");
    config.setGeoCoderUrl(" ");
    MapUtilsDT.addMapConfig(m_project, config);

    // After adding, mc comes first in the list, its web.xml URL parameter is gone, and its URL is
    // still read back from the project.
    assertEquals(Arrays.asList("mc", "old"), MapUtilsDT.getMapConfigs(m_project));
    assertNull(webApp.findContextParam(MapConfig.getMapViewerUrlPara("mc")));
    assertEquals("mapserver", MapUtilsDT.getMapConfig(m_project, "mc").getMapViewUrl());
    MapUtilsDT.removeMapConfig(m_project, "mc");
    assertEquals(Arrays.asList("old"), MapUtilsDT.getMapConfigs(m_project));
    assertNull(MapUtilsDT.getMapConfig(m_project, "mc"));
  }

  @Test
  public void colourThemeDroppedOnMapWithThemeOfServer() throws Exception
  {
    Document page = mapPage();
    Element map = (Element)page.getDocumentElement().getFirstChild().getFirstChild();
    XmlContext context = new XmlContext(new XmlModel(page), null);
    FacesDesignTimeContext dt = new FacesDesignTimeContext(context);
    StructureDef am = appModule();
    AccessorDef accessor = (AccessorDef)am.getAccessorDefinitions().find("Stores");
    ModelProviderFactoryRegistry drop = ModelProviderFactoryRegistry.getInstance();
    // Of the bindings types the registry applies to the Stores accessor, the one with id mapTheme
    // is used.
    BindingsType mapTheme = drop.getApplicableBindingsTypes(accessor).stream()
      .filter(t -> "mapTheme".equals(t.getId())).findFirst().get();
    Element theme = page.createElementNS(DVT, "dvt:mapColorTheme");
    press(() -> {
      chooseAndPressOK(window("Create Color Map Theme Binding"));
      return null;
    });
    // Dropped inside the map with themeonly set; the dialog that opens is handled by the steps
    // passed to press just above.
    Element dropped = drop.drop(dt, new DataControl("AppModuleDataControl", am), accessor, mapTheme, theme,
                                new DomPosition(map, DomPosition.INSIDE), Collections.singletonMap("themeonly", "true"));

    assertColourTheme(map, dropped, dt);
  }

  /** Chooses the item with the text, as the user does, and leaves the combo box (it keeps the choice then). */
  static void select(JComboBox combo, String text)
  {
    // Every item whose text matches is selected in turn, so the last match wins; with no match the
    // selection stays as it was.
    for (int i = 0; i < combo.getItemCount(); i++)
    {
      if (text.equals(String.valueOf(combo.getItemAt(i))))
      {
        combo.setSelectedIndex(i);
      }
    }
    // Each focus listener is called directly with a FOCUS_LOST event on the combo box, without a
    // real focus change.
    for (java.awt.event.FocusListener l : combo.getFocusListeners())
    {
      l.focusLost(new java.awt.event.FocusEvent(combo, java.awt.event.FocusEvent.FOCUS_LOST));
    }
  }

  @Test
  public void colourThemeFromPaletteOnMapWithCollectionPicked() throws Exception
  {
    Document page = mapPage();
    Element map = (Element)page.getDocumentElement().getFirstChild().getFirstChild();
    XmlContext context = new XmlContext(new XmlModel(page), null);
    Application.getDefault().addDataControl(new DataControl("AppModuleDataControl", appModule()));
    press(() -> {
      Window editor = window("Create Color Map Theme Binding");
      click(editor, "Browse...");
      Window picker = window("Select Map Theme Data Collection");
      on(() -> {
        JTree tree = (JTree)find(picker, JTree.class);
        selectStores(tree);
      });
      click(picker, "OK");
      await(() -> combos(editor).get(2).getItemCount() == 3 ? editor : null);
      chooseAndPressOK(editor);
      return null;
    });
    Element theme = (Element)ComponentPalette.createTag(context, DVT, "mapColorTheme", new DomPosition(map, DomPosition.INSIDE));

    assertColourTheme(map, theme, new FacesDesignTimeContext(context));
  }

  /** Location State, data value Sales, then OK. */
  static void chooseAndPressOK(Window editor) throws Exception
  {
    // Indices count the showing combo boxes in the depth-first order that combos returns: the
    // third picks the location column, the fifth the data value.
    List<JComboBox> combos = combos(editor);
    on(() -> {
      select(combos.get(2), "State");
      select(combos.get(4), "Sales");
    });
    click(editor, "OK");
  }

  /** The theme on the map shows the states theme and the page definition's mapTheme binding maps Stores onto it. */
  static void assertColourTheme(Element map, Element theme, FacesDesignTimeContext dt)
  {
    assertEquals(map, theme.getParentNode());
    assertEquals("THEME_DEMO_STATES", theme.getAttribute("themeName"));
    assertEquals("STATE", theme.getAttribute("locationColumn"));
    assertEquals("#{bindings.Stores.geoMapModel}", theme.getAttribute("value"));
    // Checks the first mapThemeDataMap of the page definition in any namespace, then its first
    // item and the first child of its first data element.
    Element dataMap = (Element)dt.findOrCreatePageDefinition().getElement().getElementsByTagNameNS("*", "mapThemeDataMap").item(0);
    assertEquals("mapTheme", dataMap.getParentNode().getLocalName());
    assertEquals("color", dataMap.getAttribute("mapThemeType"));
    Element location = (Element)dataMap.getElementsByTagNameNS("*", "item").item(0);
    assertEquals("location State", location.getAttribute("type") + " " + location.getAttribute("value"));
    assertEquals("Sales", ((Element)dataMap.getElementsByTagNameNS("*", "data").item(0).getFirstChild()).getAttribute("value"));
  }

  static Component find(Component c, Class<?> type)
  {
    // The component itself counts, and hidden components match too; the search is depth first in
    // component order.
    if (type.isInstance(c))
    {
      return c;
    }
    for (Component k : c instanceof Container ? ((Container)c).getComponents() : new Component[0])
    {
      Component f = find(k, type);
      if (f != null)
      {
        return f;
      }
    }
    return null;
  }

  /** A page with a map on the local map server's configuration and base map. */
  private Document mapPage() throws Exception
  {
    // The configuration's map viewer URL is the name of the connection that start binds.
    MapConfig config = new MapConfig("mc");
    config.setMapViewUrl("mapserver");
    MapUtilsDT.addMapConfig(m_project, config);
    return page("<af:form id='f1'><dvt:map id='map1' mapServerConfigId='mc' baseMapName='MVDEMO.DEMO_MAP'/></af:form>");
  }

  /** The application module with the collection Stores {State: String, Sales: BigDecimal}. */
  static StructureDef appModule()
  {
    StructureDef stores = new StructureDef("model.Stores");
    stores.addAttribute("State", "java.lang.String");
    stores.addAttribute("Sales", "java.math.BigDecimal");
    StructureDef am = new StructureDef("model.AppModule");
    am.addAccessor("Stores", stores, true);
    return am;
  }

  static Document page(String body) throws Exception
  {
    // Oracle's DOMParser parses the body inside a jsp:root that declares the jsp, af and dvt
    // prefixes; the body's first element is the root's first child, where the tests read it.
    DOMParser parser = new DOMParser();
    parser.parse(new InputSource(new StringReader(
      "<jsp:root xmlns:jsp='http://java.sun.com/JSP/Page' xmlns:af='http://xmlns.oracle.com/adf/faces/rich' xmlns:dvt='"
      + DVT + "'>" + body + "</jsp:root>")));
    return parser.getDocument();
  }

  /** Runs the user's steps on a thread of their own while the test's modal dialogs run. */
  static void press(Callable<Void> steps)
  {
    // Exceptions from the steps are printed, not rethrown; the thread is a daemon, so a step left
    // waiting does not keep the JVM running.
    Thread t = new Thread(() -> {
      try
      {
        steps.call();
      }
      catch (Exception e)
      {
        e.printStackTrace();
        // close the dialogs that the steps did not get through, so that the test fails instead of waiting
        SwingUtilities.invokeLater(() -> {
          for (Window w : Window.getWindows())
          {
            if (w instanceof Dialog && w.isShowing())
            {
              w.dispose();
            }
          }
        });
      }
    });
    t.setDaemon(true);
    t.start();
  }

  static <T> T await(Callable<T> found) throws Exception
  {
    // Up to 200 tries 100 ms apart, about 20 seconds; each try runs the callable on the event
    // thread through invokeAndWait, so await must not be called on the event thread itself.
    for (int i = 0; i < 200; i++)
    {
      T[] value = (T[])new Object[1];
      SwingUtilities.invokeAndWait(() -> {
        try
        {
          value[0] = found.call();
        }
        catch (Exception e)
        {
          // A checked exception from the callable is wrapped here; invokeAndWait then throws it to
          // the caller wrapped again in an InvocationTargetException.
          throw new IllegalStateException(e);
        }
      });
      // A null result means not found yet and leads to another try.
      if (value[0] != null)
      {
        return value[0];
      }
      Thread.sleep(100);
    }
    throw new IllegalStateException("not found");
  }

  static Window window(String title) throws Exception
  {
    // The first showing Dialog whose title equals the text exactly.
    return await(() -> {
      for (Window w : Window.getWindows())
      {
        if (w.isShowing() && w instanceof Dialog && title.equals(((Dialog)w).getTitle()))
        {
          return w;
        }
      }
      return null;
    });
  }

  /** Selects the Stores collection of AppModuleDataControl in the data control tree (other tests may add controls). */
  static void selectStores(JTree tree)
  {
    selectCollection(tree, "AppModuleDataControl", "Stores");
  }

  /** Selects a data control's collection in the data control tree, wherever the control stands in it. */
  static void selectCollection(JTree tree, String dataControl, String collection)
  {
    javax.swing.tree.DefaultMutableTreeNode root = (javax.swing.tree.DefaultMutableTreeNode)tree.getModel().getRoot();
    for (int i = 0; i < root.getChildCount(); i++)
    {
      javax.swing.tree.DefaultMutableTreeNode control = (javax.swing.tree.DefaultMutableTreeNode)root.getChildAt(i);
      // The control's name is compared with its node's user object and the collection's name with
      // the child's toString; children of other controls are never visited, and with no match
      // nothing is selected.
      for (int j = 0; dataControl.equals(control.getUserObject()) && j < control.getChildCount(); j++)
      {
        javax.swing.tree.DefaultMutableTreeNode child = (javax.swing.tree.DefaultMutableTreeNode)control.getChildAt(j);
        if (collection.equals(child.toString()))
        {
          javax.swing.tree.TreePath path = new javax.swing.tree.TreePath(child.getPath());
          // The control node is expanded so the collection's row is visible when it is selected.
          tree.expandPath(path.getParentPath());
          tree.setSelectionPath(path);
          return;
        }
      }
    }
  }

  static void on(Runnable r) throws Exception
  {
    // Runs r on the event thread and waits for it; like await, it needs a caller off that thread.
    SwingUtilities.invokeAndWait(r);
  }

  /** Clicks the button with the text or tool tip later on the event thread (it may open a modal dialog). */
  static void click(Component root, String text) throws Exception
  {
    AbstractButton button = await(() -> find(root, text));
    // The call returns before the click runs, so whatever the click opens must be awaited by the
    // next step.
    SwingUtilities.invokeLater(button::doClick);
  }

  static AbstractButton find(Component c, String text)
  {
    // Matches a showing button by its text or its tool tip; a hidden button is skipped, but its
    // children are still searched.
    if (c instanceof AbstractButton && c.isShowing()
        && (text.equals(((AbstractButton)c).getText()) || text.equals(((AbstractButton)c).getToolTipText())))
    {
      return (AbstractButton)c;
    }
    for (Component k : c instanceof Container ? ((Container)c).getComponents() : new Component[0])
    {
      AbstractButton b = find(k, text);
      if (b != null)
      {
        return b;
      }
    }
    return null;
  }

  static List<JComboBox> combos(Component c)
  {
    List<JComboBox> list = new ArrayList<JComboBox>();
    // Showing combo boxes are collected before their children, in component order;
    // chooseAndPressOK and the tests pick them by index in this order.
    if (c instanceof JComboBox && c.isShowing())
    {
      list.add((JComboBox)c);
    }
    for (Component k : c instanceof Container ? ((Container)c).getComponents() : new Component[0])
    {
      list.addAll(combos(k));
    }
    return list;
  }

  /**
   * Both are set in start before each test and used by the tests and by stop.
   */
  private MapServer m_server;
  private Project m_project;
}
