/*
 * Drives the pivot-table wizard end to end and checks what it writes. Each wizard test builds an
 * in-memory page or page definition, then `run` starts a call that opens a modal dialog while a
 * second thread finds that dialog, works it on the event thread and closes it with Finish or
 * Cancel. Once the call returns, the test serializes the binding and page DOM and compares them as
 * strings. `openPage` sets the shared fields `m_page`, `m_context` and `m_tag`, so it must run
 * before `drop`. Two tests drive the layout data sources and the hierarchy panel model directly,
 * without a dialog.
 */
package oracle.adfdtinternal.dvt.datapresdt.dnd;

import static oracle.adfdtinternal.dvt.datapresdt.DialogDriver.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.adf.model.adapter.dataformat.AccessorDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.view.common.binding.provider.BindingsType;
import oracle.adfdt.view.common.binding.provider.ModelProviderFactoryRegistry;
import oracle.adfdt.view.ui.collection.CollectionSummaryPanel;
import oracle.adfdt.view.ui.collection.Item;
import oracle.adfdtinternal.dvt.datapresdt.DialogDriver;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.DataSourcePickerPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.PivotTableRowsetPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier.HierBindPanelModel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.HierLayoutDataSource;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.LayoutDataSource;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels.PivotTablePanelConfigureAggregation;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels.PivotTablePanelConfigureDrilling;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels.PivotTablePanelConfigureSorting;
import oracle.adfdtinternal.model.ide.objects.editors.BindingsEditor;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.dss.crosstab.Crosstab;
import oracle.dss.util.DataAccess;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.model.JProjectLibraries;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/** The pivot table: the drop through the wizard, and the page definition's insert and edit of its binding; runs under Xvfb. */
public class PivotTableTest
{
  /**
   * Namespace bound to the dvt prefix when the page and the tag fragment are parsed, and used
   * again in the expected page markup.
   */
  private static final String DVT = "http://xmlns.oracle.com/dss/adf/faces";

  /**
   * A new folder for each test, removed afterwards; only the Orders test writes a project into it.
   */
  @Rule
  public TemporaryFolder m_dir = new TemporaryFolder();

  @After
  public void noActiveProject()
  {
    // Clearing the active project keeps the project set by the Orders test from reaching later
    // tests through the IDE's static state.
    Ide.setActiveProject(null);
  }

  /**
   * The parsed page, set by `openPage` and reread by the cancel test to check that the form stayed
   * empty.
   */
  private Document m_page;
  /**
   * Design-time context over `m_page`; the drop goes through it and the tests read the page
   * definition back from it.
   */
  private FacesDesignTimeContext m_context;
  /**
   * The pivotTable element handed to the drop, which returns it once placed and returns null on
   * cancel.
   */
  private Element m_tag;

  @Test
  public void dropRunsTheWizardAndWritesDataMapAndPage() throws Exception
  {
    Element form = openPage();
    Element placed = drop(form, wizard -> {
      assertEquals("Create Pivot Table", wizard.getTitle());
      // Region and Product on rows, Year on columns, Amount as data, the filter bar, insert drilling
      // from Region to Product on the drilling page, a SUM total after Region, then a sort of Region
      // on Amount on the sorting page, and Next to the preview.
      SwingUtilities.invokeAndWait(() -> {
        layOutSales(wizard);
        press(wizard, "Create Pivot Filter Bar");
        press(wizard, "Next >");
        press(wizard, "Next >");
        press(wizard, "Insert Drilling");
        JTable paths = find(find(wizard, PivotTablePanelConfigureDrilling.class), JTable.class);
        // Ticking column 0 of row 0 enables the first listed drill path, which shows up as the
        // Region-to-Product item under hierarchies.
        paths.getModel().setValueAt(Boolean.TRUE, 0, 0);
        for (CollectionSummaryPanel totals : all(find(wizard, PivotTablePanelConfigureAggregation.class), CollectionSummaryPanel.class))
        {
          JTable table = totals.getTable();
          // Of the summary panels, the totals table is the one with four columns. `createItem`
          // adds row 0, and columns 0 to 2 take category, function and location, giving the
          // aggregatedItems entry Region, SUM, AFTER.
          if (table.getColumnCount() == 4)
          {
            totals.getCollection().createItem();
            table.getModel().setValueAt("Region", 0, 0);
            table.getModel().setValueAt("Sum", 0, 1);
            table.getModel().setValueAt("After", 0, 2);
          }
        }
        press(wizard, "Next >");
        press(wizard, "Next >");
        PivotTablePanelConfigureSorting sorting = find(wizard, PivotTablePanelConfigureSorting.class);
        for (AbstractButton button : all(sorting, AbstractButton.class))
        {
          // Every button whose tooltip reads New is clicked, so if several match, each one adds a
          // row.
          if ("New".equals(button.getToolTipText()))
          {
            button.doClick();
          }
        }
        // Row 0 of the category-sort table takes category, sort attribute and direction; these
        // become the categorySort item and the sortAttribute on the Region row.
        sorting.getTableCategorySort().getModel().setValueAt("Region", 0, 0);
        sorting.getTableCategorySort().getModel().setValueAt("Amount", 0, 1);
        sorting.getTableCategorySort().getModel().setValueAt("Ascending", 0, 2);
        press(wizard, "Next >");
      });
      // Finish is posted rather than waited for, so the script returns at once and `run` can join
      // its thread while the drop call finishes.
      SwingUtilities.invokeLater(() -> press(wizard, "Finish"));
    });

    // On success the drop hands back the same element it was given, now inserted into the page.
    assertEquals(m_tag, placed);
    ControlBinding binding = m_context.findOrCreatePageDefinition().findControlBinding("Sales");
    // Removing the default namespace declaration keeps the comparison to element and attribute
    // content only.
    assertEquals("<pivotTable ChangeEventPolicy=\"ppr\" IterBinding=\"SalesIterator\" id=\"Sales\"><pivotTableDataMap>" +
                 "<columns><data aggregateDuplicates=\"true\" defaultAggregateType=\"SUM\"><item value=\"Amount\"/></data>" +
                 "<item value=\"Year\"/></columns><rows><item sortAttribute=\"Amount\" value=\"Region\"/></rows><pages/>" +
                 "<aggregatedItems><item aggregateLocation=\"AFTER\" aggregateType=\"SUM\" value=\"Region\"/></aggregatedItems>" +
                 "<drills type=\"INSERT\"/><hierarchies><item location=\"BEFORE\" value=\"Region\"><child value=\"Product\"/></item>" +
                 "</hierarchies>" +
                 "<sorts><categorySort direction=\"ASCENDING\" item=\"Region\"/></sorts></pivotTableDataMap></pivotTable>",
                 xml(binding.getElement()).replace(" xmlns=\"http://xmlns.oracle.com/adfm/dvt\"", ""));
    // The filter bar is placed before the pivot table, and both share modelName pivotTable1Model
    // and read their models from the Sales binding.
    assertEquals("<af:form id=\"f1\" xmlns:af=\"http://xmlns.oracle.com/adf/faces/rich\">" +
                 "<pivotFilterBar id=\"pivotTable1pivotFilterBar\" modelName=\"pivotTable1Model\"" +
                 " value=\"#{bindings.Sales.pivotFilterBarModel}\" xmlns=\"" + DVT + "\"/>" +
                 "<dvt:pivotTable id=\"pivotTable1\" modelName=\"pivotTable1Model\"" +
                 " value=\"#{bindings.Sales.pivotTableModel}\" xmlns:dvt=\"" + DVT + "\"/></af:form>", xml(form));
  }

  @Test
  public void categoryMovedUpInTheWizardGoesBeforeTheOneAboveItOnItsEdge() throws Exception
  {
    drop(openPage(), wizard -> {
      // Year on columns, Region and Product on rows: the categories list Year, Region, Product over
      // both edges. Its table shows no Up button in the wizard, so the collection is moved directly.
      try
      {
        // The finally block posts Finish even if the layout step throws, so the modal dialog still
        // closes and the drop returns instead of leaving the test blocked.
        SwingUtilities.invokeAndWait(() -> {
          RowsetCollection categories = layOutSales(wizard).getCategoriesPanel().getRowsetCollection();
          // `move` takes the items and a target index. Moving item 2 (Product) to index 0 puts it
          // ahead of Year in the list, but on its own edge it lands before Region, giving rows
          // Product, Region.
          categories.move(new Item[] { (Item)categories.getItems().get(2) }, 0);
        });
      }
      finally
      {
        SwingUtilities.invokeLater(() -> press(wizard, "Finish"));
      }
    });
    String binding = xml(m_context.findOrCreatePageDefinition().findControlBinding("Sales").getElement());
    assertTrue(binding, binding.contains("<rows><item value=\"Product\"/><item value=\"Region\"/></rows>"));
  }

  @Test
  public void finishNeedsALayoutAndCancelLeavesPageAndPageDefinitionAsTheyWere() throws Exception
  {
    Element form = openPage();
    // Entry 0 holds Finish's state before any layout and entry 1 its state after one category is
    // placed; an array lets the lambda write them.
    boolean[] finish = new boolean[2];
    Element placed = drop(form, wizard -> {
      SwingUtilities.invokeAndWait(() -> {
        finish[0] = button(wizard, "Finish").isEnabled();
        // As the tests use it, `pivot` takes a name, an edge (1 for rows, 0 for columns) and a
        // layer position.
        find(wizard, PivotTableRowsetPanel.class).getDataSource().pivot("Region", 1, 0);
        finish[1] = button(wizard, "Finish").isEnabled();
        // The filter bar is switched on before Cancel, so the check that the form stays empty
        // covers it as well.
        press(wizard, "Create Pivot Filter Bar");
      });
      SwingUtilities.invokeLater(() -> press(wizard, "Cancel"));
    });

    assertEquals(false, finish[0]);
    assertEquals(true, finish[1]);
    assertEquals(null, placed);
    assertEquals("<af:form id=\"f1\" xmlns:af=\"http://xmlns.oracle.com/adf/faces/rich\"/>",
                 xml(m_page.getDocumentElement().getFirstChild()));
    // The "*" namespace matches a pivotTable element in any namespace, so a count of zero means
    // Cancel added no binding at all.
    assertEquals(0, m_context.findOrCreatePageDefinition().getElement().getElementsByTagNameNS("*", "pivotTable").getLength());
  }

  @Test
  public void dropOfOrdersListsNoDrillPathAndPreviewsTheProjectsRows() throws Exception
  {
    // The active project's data file of Orders, beside the data control's definition (model.AppModule).
    File folder = m_dir.newFolder("p");
    new File(folder, "src/model").mkdirs();
    Files.writeString(new File(folder, "src/model/Orders.csv").toPath(),
                      "Country,Quarter,Channel,Revenue,Units\nDE,Q1,Web,120,3\nFR,Q2,Shop,80,2\n");
    // The project file sits in the temporary folder, so src/model/Orders.csv lies under the
    // project's directory.
    Ide.setActiveProject(new Project(new File(folder, "p.jpr").toURI().toURL()));
    JProjectLibraries.defineLibrary(new JLibrary("ADF DVT Faces Databinding Runtime", new URLPath()));
    JProjectLibraries.defineLibrary(new JLibrary("ADF Faces Runtime 11", new URLPath()));
    // Arrays carry the drill-path row count and the found crosstab out of the event-thread
    // lambdas.
    int[] rows = new int[1];
    Crosstab[] shown = new Crosstab[1];
    // Country on rows, Quarter on columns, Revenue as data: no drill path; on to the preview.
    drop(openPage(), orders(), wizard -> {
      SwingUtilities.invokeAndWait(() -> {
        PivotTableRowsetPanel panel = find(wizard, PivotTableRowsetPanel.class);
        panel.getDataSource().pivot("Country", 1, 0);
        panel.getDataSource().pivot("Quarter", 0, 1);
        panel.getDataSource().pivotToDataEdge("Revenue");
        press(wizard, "Next >");
        press(wizard, "Next >");
      });
      try
      {
        SwingUtilities.invokeAndWait(() -> {
          JTable paths = find(find(wizard, PivotTablePanelConfigureDrilling.class), JTable.class);
          // The drill-path table's row count, which must be at most zero since Orders gives no
          // drill path.
          rows[0] = paths.getRowCount();
          // Painting into an offscreen 200×100 image runs the table's renderers, so any failure
          // while painting surfaces here as an exception.
          paths.paint(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB).getGraphics());
          // Three more Next presses, five in all, reach the page where the crosstab appears.
          for (int i = 0; i < 3; i++)
          {
            press(wizard, "Next >");
          }
        });
        // Polls up to 200 times at 50 ms, about ten seconds in all, because the crosstab or its
        // data director may not exist yet; each lookup runs on the event thread.
        for (int i = 0; i < 200 && (shown[0] == null || shown[0].getDataDirector() == null); i++)
        {
          Thread.sleep(50);
          SwingUtilities.invokeAndWait(() -> shown[0] = DialogDriver.find(wizard, Crosstab.class, null));
        }
      }
      finally
      {
        SwingUtilities.invokeLater(() -> press(wizard, "Cancel"));
      }
    });

    // The row count doubles as the failure message.
    assertTrue(String.valueOf(rows[0]), rows[0] <= 0);
    DataAccess data = shown[0].getDataDirector().getDataAccess();
    StringBuilder cells = new StringBuilder();
    // Edge 1 is the row edge; its extent is the number of rows the preview shows.
    for (int row = 0; row < data.getEdgeExtent(1); row++)
    {
      // The row edge's layers: Quarter (from the columns), then Country.
      cells.append(data.getMemberMetadata(1, 1, row, "label") + "/" + data.getMemberMetadata(1, 0, row, "label") + "=" +
                   data.getValue(row, 0, "dataValue") + " ");
    }
    assertEquals("DE/Q1=120 FR/Q2=80 ", cells.toString());
  }

  @Test
  public void pageDefinitionEditPivotsAnAttributeInTheWizard() throws Exception
  {
    // Attribute values in single quotes keep the Java string free of escapes; the binding already
    // has Region on rows and Year on columns.
    PageDefinition pageDef = pageDef(
      "<pivotTable xmlns='http://xmlns.oracle.com/adfm/dvt' id='pivotTable1' IterBinding='SalesIterator'><pivotTableDataMap>" +
      "<columns><data><item value='Amount'/></data><item value='Year'/></columns><rows><item value='Region'/></rows>" +
      "</pivotTableDataMap></pivotTable>");
    ControlBinding binding = pageDef.findControlBinding("pivotTable1");

    // `run` returns the boolean from `editBinding`, which the test asserts is true once Finish is
    // pressed.
    boolean applied = run(() -> BindingsEditor.editBinding(binding), () -> {
      JDialog wizard = awaitDialog();
      // Product goes to the rows at position 1, after Region. The rewritten map also gains an
      // empty pages element.
      SwingUtilities.invokeAndWait(() -> find(wizard, PivotTableRowsetPanel.class).getDataSource().pivot("Product", 1, 1));
      SwingUtilities.invokeLater(() -> press(wizard, "Finish"));
    });

    assertTrue(applied);
    // `getFirstChild` is the pivotTableDataMap element only because the parsed string contains no
    // whitespace text nodes.
    assertEquals("<pivotTableDataMap><columns><data><item value=\"Amount\"/></data><item value=\"Year\"/></columns>" +
                 "<rows><item value=\"Region\"/><item value=\"Product\"/></rows><pages/></pivotTableDataMap>",
                 xml(binding.getElement().getFirstChild()).replace(" xmlns=\"http://xmlns.oracle.com/adfm/dvt\"", ""));
  }

  @Test
  public void pageDefinitionEditToNoDefaultAggregationDropsTheStoredDefault() throws Exception
  {
    PageDefinition pageDef = pageDef(
      "<pivotTable xmlns='http://xmlns.oracle.com/adfm/dvt' id='pivotTable1' IterBinding='SalesIterator'><pivotTableDataMap>" +
      "<columns><data aggregateDuplicates='true' defaultAggregateType='SUM'><item value='Amount'/></data><item value='Year'/>" +
      "</columns><rows><item value='Region'/></rows></pivotTableDataMap></pivotTable>");
    ControlBinding binding = pageDef.findControlBinding("pivotTable1");

    // On the aggregation page, None as the default function; Next leaves the page, then Finish.
    boolean applied = run(() -> BindingsEditor.editBinding(binding), () -> {
      JDialog wizard = awaitDialog();
      // Starts as Cancel and turns to Finish only once every step has passed, so a failure cancels
      // the edit instead of applying a partial one.
      String[] close = { "Cancel" };
      try
      {
        SwingUtilities.invokeAndWait(() -> {
          for (int i = 0; i < 3; i++)
          {
            press(wizard, "Next >");
          }
          // With None chosen, the rewritten data element loses both aggregateDuplicates and
          // defaultAggregateType, as the expected markup shows.
          find(wizard, PivotTablePanelConfigureAggregation.class).getPanelDataAggregation().getComboBoxDefaultFunction()
            .setSelectedItem(PivotTableRowsetPanel.FUNCTION_NONE);
          press(wizard, "Next >");
        });
        close[0] = "Finish";
      }
      finally
      {
        SwingUtilities.invokeLater(() -> press(wizard, close[0]));
      }
    });

    assertTrue(applied);
    assertEquals("<data><item value=\"Amount\"/></data>",
                 xml(binding.getElement().getElementsByTagNameNS("*", "data").item(0))
                   .replace(" xmlns=\"http://xmlns.oracle.com/adfm/dvt\"", ""));
  }

  @Test
  public void pageDefinitionInsertRunsTheWizardOnAChosenIterator() throws Exception
  {
    // An empty bindings element, so the page definition holds only the SalesIterator added by
    // `pageDef`.
    PageDefinition pageDef = pageDef("");

    // The namespace and element name choose the pivot-table binding type; `run` returns the
    // binding that the insert creates.
    ControlBinding binding = run(() -> BindingsEditor.insertBinding(pageDef, "http://xmlns.oracle.com/adfm/dvt", "pivotTable"), () -> {
      JDialog wizard = awaitDialog();
      SwingUtilities.invokeAndWait(() -> {
        // The iterator must be chosen in the data source combo before the layout panel can offer
        // Sales' attributes.
        find(find(wizard, DataSourcePickerPanel.class), JComboBox.class).setSelectedItem("SalesIterator");
        PivotTableRowsetPanel panel = find(wizard, PivotTableRowsetPanel.class);
        panel.getDataSource().pivot("Region", 1, 0);
        panel.getDataSource().pivotToDataEdge("Amount");
      });
      SwingUtilities.invokeLater(() -> press(wizard, "Finish"));
    });

    // The new binding is stored in the page definition and can be found there under its generated
    // id.
    assertEquals(binding, pageDef.findControlBinding(binding.getId()));
    assertEquals("<pivotTable IterBinding=\"SalesIterator\" id=\"pivotTable1\"><pivotTableDataMap><columns>" +
                 "<data aggregateDuplicates=\"true\"><item value=\"Amount\"/></data></columns><rows><item value=\"Region\"/></rows>" +
                 "<pages/></pivotTableDataMap></pivotTable>",
                 xml(binding.getElement()).replace(" xmlns=\"http://xmlns.oracle.com/adfm/dvt\"", ""));
  }

  /**
   * A layer goes where the layout puts it: on the columns, C dropped after A from a later place
   * lands right after A; and a hierarchy whose rows hold its last two levels shows both on the rows.
   */
  @Test
  public void layoutDataSourcesPutEachLayerWhereTheLayoutPlacesIt() throws Exception
  {
    LayoutDataSource layout = new LayoutDataSource();
    layout.setLayout(new String[][] { { "A", "B", "C" } });
    // `pivot` returns true when the move is accepted; the expected order A, C, B follows from it.
    assertTrue(layout.pivot(0, 0, 2, 0, 3));
    assertEquals(Arrays.asList("A", "C", "B"), layout.getEdgeLayerData(0));

    HierLayoutDataSource hierarchy = new HierLayoutDataSource();
    hierarchy.setHierarchy(new String[][] { {}, { "B", "C" }, { "A", "B", "C" } });
    assertEquals(Arrays.asList("B", "C"), hierarchy.getEdgeLayerData(1));
  }

  @Test
  public void hierarchicalBindingIsReadAlongItsStoredChildAccessor() throws Exception
  {
    // Depts leads first to Emps, then to Locs; the binding's levels are Depts, then Locs.
    StructureDef depts = new StructureDef("model.Depts");
    // Depts adds Emps first, then Locs, so Locs is not its first child accessor and the binding's
    // stored childAccessor decides the second level.
    depts.addAttribute("Deptno", "java.lang.String");
    for (String level : new String[] { "Emps", "Locs" })
    {
      StructureDef child = new StructureDef("model." + level);
      child.addAttribute("Name", "java.lang.String");
      depts.addAccessor(level, child, true);
    }
    new StructureDef("model.AppModule").addAccessor("Depts", depts, true);
    PageDefinition pageDef = pageDef(
      "<pivotTable xmlns='http://xmlns.oracle.com/adfm/dvt' id='pivotTable1' IterBinding='SalesIterator'><pivotTableDataMap>" +
      "<nodeDefinition childAccessor='Locs'/><nodeDefinition/></pivotTableDataMap></pivotTable>", depts);

    // Wraps the binding, cast to the hierarchical control type, with null as the second argument.
    HierBindPanelModel model = new HierBindPanelModel((CtrlCubicHier)pageDef.findControlBinding("pivotTable1"), null);
    // `initialize` must run before `getLayers`, since it reads the stored nodeDefinitions.
    model.initialize();

    java.util.List<String> accessors = new java.util.ArrayList<String>();
    for (Object layer : model.getLayers())
    {
      // Each layer is read as an accessor storage; its accessor name gives the level, so Emps is
      // absent from the expected list.
      accessors.add(((HierBindPanelModel.AccessorTypeBindingStorage)layer).m_accDef.getName());
    }
    assertEquals(Arrays.asList("Depts", "Locs"), accessors);
  }

  /** A page with an empty af:form, in a design-time context; @return the form */
  private Element openPage() throws Exception
  {
    // Add-ins are started before any design-time context is built; `pageDef` does the same for its
    // own tests.
    Ide.startAddins(true);
    m_page = parse("<jsp:root xmlns:jsp='http://java.sun.com/JSP/Page' xmlns:af='http://xmlns.oracle.com/adf/faces/rich'" +
                   " xmlns:dvt='" + DVT + "'><af:form id='f1'/></jsp:root>");
    m_context = new FacesDesignTimeContext(new XmlContext(new XmlModel(m_page), null));
    Map<String, String> prefixes = new HashMap<String, String>();
    prefixes.put("dvt", DVT);
    // Parsed with the dvt prefix mapped to `DVT`, the tag exists apart from the page until a drop
    // places it.
    m_tag = (Element)m_context.parseDocumentFragment(prefixes, "<dvt:pivotTable id='pivotTable1'/>");
    // The first child is af:form because the page string has no whitespace between elements.
    return (Element)m_page.getDocumentElement().getFirstChild();
  }

  /** Drops AppModule's Sales into the form as a pivot table while the script works the wizard; @return the placed tag */
  private Element drop(Element form, WizardScript script) throws Exception
  {
    return drop(form, sales(), script);
  }

  /** As above, for the collection (Sales, Orders) of this structure. */
  private Element drop(Element form, StructureDef structure, WizardScript script) throws Exception
  {
    // A fresh AppModule for each drop, with the structure added as a collection accessor named
    // after it.
    StructureDef application = new StructureDef("model.AppModule");
    AccessorDef sales = application.addAccessor(structure.getName(), structure, true);
    ModelProviderFactoryRegistry registry = ModelProviderFactoryRegistry.getInstance();
    BindingsType pivotTable = null;
    // The last applicable type whose id is pivotTable is kept; if none matches, null is passed to
    // the drop.
    for (BindingsType type : registry.getApplicableBindingsTypes(sales))
    {
      pivotTable = "pivotTable".equals(type.getId()) ? type : pivotTable;
    }
    // An effectively final copy, which the lambda below needs.
    BindingsType type = pivotTable;
    // The drop goes inside the form; the script thread waits for the wizard to show, then works
    // it.
    return run(() -> registry.drop(m_context, new DataControl("AppModuleDataControl", application), sales, type, m_tag,
                                   new DomPosition(form, DomPosition.INSIDE)), () -> script.run(awaitDialog()));
  }

  /** Region and Product on rows, Year on columns, Amount as data, in the wizard's layout panel; @return that panel */
  private static PivotTableRowsetPanel layOutSales(JDialog wizard)
  {
    PivotTableRowsetPanel panel = find(wizard, PivotTableRowsetPanel.class);
    // Region on rows at 0, Year on columns, Amount on the data edge, then Product on rows at 1,
    // after Region.
    panel.getDataSource().pivot("Region", 1, 0);
    panel.getDataSource().pivot("Year", 0, 1);
    panel.getDataSource().pivotToDataEdge("Amount");
    panel.getDataSource().pivot("Product", 1, 1);
    return panel;
  }

  /**
   * Scripts may throw checked exceptions, such as those from invokeAndWait, which `run` catches on
   * its thread.
   */
  interface WizardScript
  {
    void run(JDialog wizard) throws Exception;
  }

  /** A page definition with these bindings and an iterator SalesIterator over Sales */
  private static PageDefinition pageDef(String bindings) throws Exception
  {
    return pageDef(bindings, sales());
  }

  /** As above, with the iterator SalesIterator over this collection. */
  private static PageDefinition pageDef(String bindings, StructureDef collection) throws Exception
  {
    Ide.startAddins(true);
    // The page definition is parsed from a string with an empty executables element; the iterator
    // is added afterwards.
    PageDefinition pageDef = PageDefinition.getPageDefinition(parse(
      "<pageDefinition xmlns='http://xmlns.oracle.com/adfm/uimodel' id='pPageDef'><executables/><bindings>" + bindings +
      "</bindings></pageDefinition>"));
    IteratorBinding iterator = new IteratorBinding();
    // The iterator is added first; its id and definition are set after it is added.
    pageDef.addIterator(iterator);
    iterator.setAttribute("id", "SalesIterator");
    iterator.setDefinition(collection);
    return pageDef;
  }

  /** Sales {Region, Year, Product: String, Amount: BigDecimal}. */
  private static StructureDef sales()
  {
    StructureDef sales = new StructureDef("model.Sales");
    sales.addAttribute("Region", "java.lang.String");
    sales.addAttribute("Year", "java.lang.String");
    sales.addAttribute("Product", "java.lang.String");
    sales.addAttribute("Amount", "java.math.BigDecimal");
    return sales;
  }

  /** Orders {Country, Quarter, Channel: String; Revenue: BigDecimal; Units: Integer}. */
  private static StructureDef orders()
  {
    StructureDef orders = new StructureDef("model.Orders");
    for (String name : new String[] { "Country", "Quarter", "Channel" })
    {
      orders.addAttribute(name, "java.lang.String");
    }
    orders.addAttribute("Revenue", "java.math.BigDecimal");
    orders.addAttribute("Units", "java.lang.Integer");
    return orders;
  }

  interface Script
  {
    void run() throws Exception;
  }

  /** Runs the call (which shows modal dialogs) while the script works them from another thread. */
  private static <T> T run(Callable<T> call, Script script) throws Exception
  {
    // Holds whatever the script thread throws, so the calling thread can rethrow it.
    Throwable[] failure = new Throwable[1];
    Thread presser = new Thread(() -> {
      try
      {
        script.run();
      }
      catch (Throwable e)
      {
        failure[0] = e;
      }
    });
    presser.start();
    // The call runs on the current thread and blocks while its modal dialog is open, returning
    // only once the script closes it.
    T result = call.call();
    // Joining waits until the script has finished. A script failure is rethrown as an
    // AssertionError, so the test fails with the script's cause.
    presser.join();
    if (failure[0] != null)
    {
      throw new AssertionError(failure[0]);
    }
    return result;
  }

  private static JDialog awaitDialog() throws InterruptedException
  {
    // Tries 200 times at 50 ms and returns the first showing JDialog after a further 200 ms pause,
    // giving the dialog time to finish showing before a script touches it.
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

  private static void press(Container root, String text)
  {
    // Clicks the first button whose text matches exactly and throws if none does.
    button(root, text).doClick();
  }

  private static AbstractButton button(Container root, String text)
  {
    for (AbstractButton button : all(root, AbstractButton.class))
    {
      if (text.equals(button.getText()))
      {
        return button;
      }
    }
    throw new IllegalStateException("no button " + text);
  }

  private static <C> C find(Component root, Class<C> type)
  {
    java.util.List<C> found = all(root, type);
    // When nothing of the type is found, null is passed, so the assertion fails with the type's
    // name as its message; otherwise the first match is returned.
    assertNotNull(type.getName(), found.isEmpty() ? null : found);
    return found.get(0);
  }


  private static Document parse(String xml) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed for the getElementsByTagNameNS lookups and for the prefixed
    // names in the expected markup.
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
  }

  private static String xml(Node node) throws Exception
  {
    StringWriter out = new StringWriter();
    javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
    // Leaving out the XML declaration lets the output be compared with bare element strings.
    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    transformer.transform(new DOMSource(node), new StreamResult(out));
    return out.toString();
  }
}
