/*
 * Checks what the binding editors' previews draw from a comma-separated data file. binding()
 * builds a project in a temporary folder, writes p/src/model/Emp.csv, and parses an application
 * and a page definition whose iterator EmpIterator reads collection Emp of EmpDC. Each test starts
 * a presser thread, calls BindingsEditor.editBinding on the main thread and then joins the
 * presser. The presser finds the showing dialog, drives tabs or buttons on the event thread,
 * stores what the preview shows in a shared array and finally clicks Cancel. If the presser fails,
 * it prints the trace and disposes every window.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.preview;

import static oracle.adfdtinternal.dvt.datapresdt.DialogDriver.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels.PivotTablePanelPreview;
import oracle.adfdtinternal.model.ide.jdev.JdevDesignTimeContext;
import oracle.adfdtinternal.model.ide.objects.editors.BindingsEditor;
import oracle.dss.crosstab.Crosstab;
import oracle.dss.dataView.Dataview;
import oracle.dss.gauge.Gauge;
import oracle.dss.graph.Graph;
import oracle.dss.util.DataAccess;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.ide.controls.DescriptionScrollPane;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.xml.parser.v2.DOMParser;

import oracle.adfdtinternal.dvt.datapresdt.DialogDriver;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.InputSource;

/**
 * The Preview tab of a graph or gauge binding's editor, and the pivot table wizard's Preview page
 * (opened from the page-definition editor), run the binding over the rows of the data file of its
 * data control's collection.
 */
public class PreviewTest
{
  /**
   * Gives each test a fresh root: binding() makes the project folder p in it, and previews()
   * rewrites p/src/model/Emp.csv there between runs.
   */
  @Rule
  public TemporaryFolder m_dir = new TemporaryFolder();

  /**
   * binding() makes its project the IDE's active one, and clearing it after each test keeps that
   * project out of the next test.
   */
  @After
  public void noActiveProject()
  {
    Ide.setActiveProject(null);
  }

  @Test
  public void previewFeedsTheGraphTheRowsOfTheDataFile() throws Exception
  {
    Object shown = preview("Ename,Sal\nKING,5000\nBLAKE,2850\nCLARK,2450\nJONES,2975\nSCOTT,3000\n");

    // Edge 1 holds the rows. For row i, the member label on layer 0 is the Ename and the cell (i,
    // 0) is the Sal, so the first row traces to KING=5000.
    DataAccess data = ((Graph)shown).getDataDirector().getDataAccess();
    assertEquals(5, data.getEdgeExtent(1));
    List<String> rows = new ArrayList<String>();
    for (int i = 0; i < 5; i++)
    {
      rows.add(data.getMemberMetadata(1, 0, i, "label") + "=" + data.getValue(i, 0, "dataValue"));
    }
    assertEquals("[KING=5000, BLAKE=2850, CLARK=2450, JONES=2975, SCOTT=3000]", rows.toString());
    // The value is a BigDecimal rather than text, matching the type binding() gives Sal in the Emp
    // structure.
    assertEquals(new BigDecimal("5000"), data.getValue(0, 0, "dataValue"));
  }

  @Test
  public void previewFeedsTheGaugeTheRowsOfTheDataFile() throws Exception
  {
    // A dial gauge with Sal as its metric, a literal range of 0 to 6000 and one literal threshold
    // at 3000.
    Object shown = preview("Ename,Sal\nKING,5000\nBLAKE,2850\n", "g1",
      "<gauge xmlns='http://xmlns.oracle.com/adfm/dvt' id='g1' IterBinding='EmpIterator' type='DIAL'><gaugeDataMap>" +
      "<thresholds><item value='3000' valueType='literal'/></thresholds>" +
      "<item type='metric' value='Sal'/><item type='minimum' value='0' valueType='literal'/>" +
      "<item type='maximum' value='6000' valueType='literal'/></gaugeDataMap></gauge>");

    Gauge gauge = (Gauge)shown;
    DataAccess data = gauge.getDataDirector().getDataAccess();
    // Comes from the gaugeDataMap item of type metric.
    assertEquals("Sal", gauge.getDataSpecification().getMetricColumn());
    // Two data rows give two members on edge 1, read in file order.
    assertEquals(2, data.getEdgeExtent(1));
    assertEquals("5000 2850", data.getValue(0, 0, "dataValue") + " " + data.getValue(1, 0, "dataValue"));
  }

  @Test
  public void wizardPreviewPageFeedsTheCrosstabTheRowsOfTheDataFile() throws Exception
  {
    // A pivot table with Sal as the data on the columns and Ename on the rows.
    ControlBinding binding = binding("Ename,Sal\nKING,5000\nBLAKE,2850\n", "pt1",
      "<pivotTable xmlns='http://xmlns.oracle.com/adfm/dvt' id='pt1' IterBinding='EmpIterator'><pivotTableDataMap>" +
      "<columns><data><item value='Sal'/></data></columns><rows><item value='Ename'/></rows></pivotTableDataMap></pivotTable>");
    // One slot, written by the presser thread and read by the main thread after the join.
    Crosstab[] shown = new Crosstab[1];
    Thread presser = new Thread(() -> {
      try
      {
        JDialog wizard = awaitDialog();
        // This test takes five presses of Next to reach the page holding PivotTablePanelPreview.
        for (int i = 0; i < 5; i++)
        {
          SwingUtilities.invokeAndWait(() -> DialogDriver.click(wizard, "Next >"));
        }
        // Polls up to 200 times at 50 ms, about ten seconds, until a crosstab is found and has its
        // data director.
        for (int i = 0; i < 200 && (shown[0] == null || shown[0].getDataDirector() == null); i++)
        {
          Thread.sleep(50);
          SwingUtilities.invokeAndWait(() -> {
            // get(0) throws while no PivotTablePanelPreview is in the wizard, which lands in the
            // catch below.
            List<Crosstab> crosstabs = all(all(wizard, PivotTablePanelPreview.class).get(0), Crosstab.class);
            shown[0] = crosstabs.isEmpty() ? null : crosstabs.get(0);
          });
        }
        // Queues the Cancel click without waiting for it.
        SwingUtilities.invokeLater(() -> DialogDriver.click(wizard, "Cancel"));
      }
      catch (Exception e)
      {
        e.printStackTrace();
        // On any failure every window is disposed, so no dialog of this test stays open.
        for (Window window : Window.getWindows())
        {
          SwingUtilities.invokeLater(window::dispose);
        }
      }
    });
    presser.start();
    BindingsEditor.editBinding(binding);
    presser.join();

    // If polling ran out without a crosstab, shown[0] is null and this dereference fails the test.
    DataAccess data = shown[0].getDataDirector().getDataAccess();
    assertEquals("KING=5000 BLAKE=2850", data.getMemberMetadata(1, 0, 0, "label") + "=" + data.getValue(0, 0, "dataValue") + " " +
                                         data.getMemberMetadata(1, 0, 1, "label") + "=" + data.getValue(1, 0, "dataValue"));
  }

  @Test
  public void previewOfAnEmptyCollectionShowsNoData() throws Exception
  {
    // A header with no data rows gives an empty collection, so the Preview tab shows status text
    // instead of a graph.
    Object shown = preview("Ename,Sal\n");

    assertTrue(String.valueOf(shown), String.valueOf(shown).contains("Unable to retrieve data: The collection has no rows."));
  }

  @Test
  public void previewAfterAFailedOneShowsTheGraph() throws Exception
  {
    // The editor keeps its preview runtime, so the second preview runs on the one that failed.
    Object[] shown = previews(binding("Ename,Sal\n", "graph1", GRAPH), "Ename,Sal\nKING,5000\n");

    // The first run, on the empty file, gives the status text; the second, after the file gains
    // KING, must give a graph.
    assertTrue(String.valueOf(shown[0]), String.valueOf(shown[0]).contains("Unable to retrieve data: The collection has no rows."));
    assertTrue(String.valueOf(shown[1]), shown[1] instanceof Graph);
  }

  /** A bar graph of Sal by Ename. */
  private static final String GRAPH =
    "<graph xmlns='http://xmlns.oracle.com/adfm/dvt' id='graph1' IterBinding='EmpIterator' type='BAR_VERT_CLUST'>" +
    "<graphDataMap leafOnly='true'><series><data><item value='Sal'/></data></series><groups><item value='Ename'/></groups>" +
    "</graphDataMap></graph>";

  /**
   * Opens the editor of the graph binding over the data file, selects its Preview tab and, once the
   * preview is done, cancels the editor.
   * @return the graph (or gauge) shown, else the status text
   */
  private Object preview(String csv) throws Exception
  {
    return preview(csv, "graph1", GRAPH);
  }

  /** As above, for the binding (of this id) given as XML. */
  private Object preview(String csv, String id, String bindingXml) throws Exception
  {
    // Only one preview, so the single slot filled by previews() is returned.
    return previews(binding(csv, id, bindingXml))[0];
  }

  /**
   * Opens the editor of the binding and selects its Preview tab; for each further data file, once
   * the preview is done, writes that file, selects the first tab and then Preview again. After the
   * last preview it cancels the editor.
   * @return for each preview, the graph (or gauge) shown, else the status text
   */
  private Object[] previews(ControlBinding binding, String... laterCsvs) throws Exception
  {
    // Slot 0 is the first preview, and slot k is the one run after laterCsvs[k - 1] is written.
    Object[] shown = new Object[1 + laterCsvs.length];
    Thread presser = new Thread(() -> {
      try
      {
        JDialog dialog = awaitDialog();
        // Tab 0 is the binding's first tab and tab 1 its Preview tab.
        JTabbedPane tabs = all(dialog, JTabbedPane.class).get(0);
        for (int run = 0; run < shown.length; run++)
        {
          // Switching to tab 0 and back selects the Preview tab anew, so it runs again over the
          // rewritten file.
          if (run > 0)
          {
            Files.writeString(new File(m_dir.getRoot(), "p/src/model/Emp.csv").toPath(), laterCsvs[run - 1]);
            SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(0));
          }
          SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(1));
          // A disabled tabbed pane is taken as a preview still running; the wait gives up after
          // 200 polls of 50 ms and reads whatever is shown.
          for (int i = 0; i < 200 && !tabs.isEnabled(); i++)
          {
            Thread.sleep(50);
          }
          // A final copy of run for the lambda below.
          int index = run;
          SwingUtilities.invokeAndWait(() -> {
            List<Dataview> graphs = all(tabs.getComponentAt(1), Dataview.class);
            List<DescriptionScrollPane> status = all(tabs.getComponentAt(1), DescriptionScrollPane.class);
            // A Dataview (the graph or gauge) wins; otherwise the text of the first
            // DescriptionScrollPane's label; null if neither is under the Preview tab.
            shown[index] = !graphs.isEmpty() ? graphs.get(0) : status.isEmpty() ? null : status.get(0).getLabelComponent().getText();
          });
        }
        SwingUtilities.invokeLater(() -> DialogDriver.click(dialog, "Cancel"));
      }
      catch (Exception e)
      {
        e.printStackTrace();
        for (Window window : Window.getWindows())
        {
          SwingUtilities.invokeLater(window::dispose);
        }
      }
    });
    presser.start();
    BindingsEditor.editBinding(binding);
    presser.join();
    return shown;
  }

  /** The binding (a graph of Sal by Ename, a gauge of Sal) over the iterator EmpIterator of the collection Emp of EmpDC, whose data file model/Emp.csv holds the rows. */
  private ControlBinding binding(String csv, String id, String bindingXml) throws Exception
  {
    // Builds the model in order: add-ins, then the project with its data file set active, then the
    // application and data control, then the page definition whose iterator gets the Emp
    // structure.
    Ide.startAddins(true);
    File folder = m_dir.newFolder("p");
    Project project = new Project(new File(folder, "p.jpr").toURI().toURL());
    new File(folder, "src/model").mkdirs();
    Files.writeString(new File(folder, "src/model/Emp.csv").toPath(), csv);
    Ide.setActiveProject(project);
    // Both libraries are defined by name with an empty URLPath.
    JProjectLibraries.defineLibrary(new JLibrary("ADF DVT Faces Databinding Runtime", new URLPath()));
    JProjectLibraries.defineLibrary(new JLibrary("ADF Faces Runtime 11", new URLPath()));

    Application application = new Application();
    application.setFullName("view.DataBindings");
    // The application's document lists the page definition and EmpDC, and the matching usage and
    // data control objects are added below as well.
    application.setDocument(parse("<Application xmlns='http://xmlns.oracle.com/adfm/application' id='DataBindings' Package='view'>" +
                                  "<pageDefinitionUsages><page id='view_empPageDef' path='view.pageDefs.empPageDef'/></pageDefinitionUsages>" +
                                  "<dataControlUsages><dc id='EmpDC' path='model.EmpDC'/></dataControlUsages></Application>"));
    application.addPageDefinitionUsage(new PageDefinitionUsage("view_empPageDef", "view.pageDefs.empPageDef"));
    DataControl dataControl = new DataControl("EmpDC", null);
    // Ties EmpDC to the project, whose src/model folder holds Emp.csv.
    dataControl.setDefProject(project);
    application.addDataControl(dataControl);
    JdevDesignTimeContext context = new JdevDesignTimeContext(Context.newIdeContext(project));
    context.setApplication(application);

    // Page definition with the iterator EmpIterator over Emp (25 rows a range) and the given
    // binding inside bindings.
    PageDefinition pageDef = PageDefinition.getPageDefinition(parse(
      "<pageDefinition xmlns='http://xmlns.oracle.com/adfm/uimodel' id='empPageDef' Package='view.pageDefs'>" +
      "<executables><iterator id='EmpIterator' Binds='Emp' DataControl='EmpDC' RangeSize='25'/></executables>" +
      "<bindings>" + bindingXml + "</bindings></pageDefinition>"));
    pageDef.setDesigntimeContext(context);
    // The iterator's definition gives Ename as a String and Sal as a BigDecimal; the CSV header
    // names the same two columns.
    StructureDef emp = new StructureDef("model.Emp");
    emp.addAttribute("Ename", "java.lang.String");
    emp.addAttribute("Sal", "java.math.BigDecimal");
    pageDef.findIteratorBinding("EmpIterator").setDefinition(emp);
    // id must match the id attribute in bindingXml, as graph1, g1 and pt1 do.
    return pageDef.findControlBinding(id);
  }

  /**
   * Polls up to 200 times at 50 ms for a showing JDialog and returns the first one listed after a
   * 200 ms pause; throws IllegalStateException if none shows in about ten seconds.
   */
  private static JDialog awaitDialog() throws InterruptedException
  {
    for (int i = 0; i < 200; i++)
    {
      for (Window window : Window.getWindows())
      {
        if (window instanceof JDialog && window.isShowing())
        {
          Thread.sleep(200);
          return (JDialog)window;
        }
      }
      Thread.sleep(50);
    }
    throw new IllegalStateException("no dialog");
  }


  /**
   * Parses the XML string with the Oracle DOM parser and returns its document.
   */
  private static oracle.xml.parser.v2.XMLDocument parse(String xml) throws Exception
  {
    DOMParser parser = new DOMParser();
    parser.parse(new InputSource(new StringReader(xml)));
    return parser.getDocument();
  }
}
