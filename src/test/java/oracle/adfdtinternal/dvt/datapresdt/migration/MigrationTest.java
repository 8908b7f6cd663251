/*
 * Drives the project migrator and the JSF migration manager over files written into a temporary
 * folder, then checks those files. Each test writes page definitions, JSPX pages or a tag library
 * and builds a Project from a p.jpr written beside them. It then runs a migration and reparses the
 * results namespace-aware. The expectations cover several behaviours: data map items moved into
 * nested containers, visible turned into rendered on DVT tags, and per-project flags that stop
 * that conversion from running twice. They also cover logging of a failed page and leaving
 * read-only files untouched unless they can be checked out.
 */
package oracle.adfdtinternal.dvt.datapresdt.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import javax.ide.log.LogManager;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdtinternal.dvt.datapresdt.resource.DvtMigrationResources;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectMigrator;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.webapp.faces.migration.JsfMigrationManager;
import oracle.jdeveloper.webapp.faces.migration.VetoJsfMigrationException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

public class MigrationTest
{
  /**
   * The rule gives each test a fresh root folder that is deleted afterwards, so written files do
   * not leak between tests.
   */
  @Rule
  public TemporaryFolder m_folder = new TemporaryFolder();

  @Test
  public void projectMigrationMovesPageDefinitionDataMapItems() throws Exception
  {
    // The second file has the same bindings but a root named other and a path outside adfmsrc; it
    // must come out byte for byte as written.
    File pageDef = write("adfmsrc/view/pageDefs/pPageDef.xml", pageDef("pageDefinition"));
    File other = write("src/view/other.xml", pageDef("other"));

    migrateProject(project());

    Element gauge = element(pageDef, "gaugeDataMap");
    // The typed threshold item loses its type and moves into a thresholds container after the
    // metric item; likewise the data item moves into a data container after the label item.
    assertEquals("<gaugeDataMap><item type=\"metric\"/><thresholds><item value=\"t\"/></thresholds></gaugeDataMap>",
                 shape(gauge));
    assertEquals("<mapThemeDataMap><item type=\"label\"/><data><item value=\"d\"/></data></mapThemeDataMap>",
                 shape(element(pageDef, "mapThemeDataMap")));
    // The new container element is created in the dvt bindings namespace, not in the page
    // definition's default namespace.
    assertEquals(AD, gauge.getLastChild().getNamespaceURI());
    assertEquals(pageDef("other"), new String(Files.readAllBytes(other.toPath()), "UTF-8"));
  }

  @Test
  public void projectMigrationTurnsVisibleIntoRenderedOnceWhenTheProjectUsesTheDvtTags() throws Exception
  {
    // A tag library declaring the DVT URI is what ties this project to the DVT tags for the
    // conversion.
    write("public_html/WEB-INF/dvt.tld", "<taglib><uri>" + DVT + "</uri></taglib>");
    File page = write("public_html/p.jspx", page());
    Project project = project();

    migrateProject(project);

    assertConverted(page);
    assertEquals("true", project.getProperty("dvt-graph-visible-to-rendered", null));
    assertEquals("true", project.getProperty("dvt-geomap-visible-to-rendered", null));
    // Restoring the original page and migrating again must leave it untouched, because the flags
    // set by the first run stop a second conversion.
    Files.write(page.toPath(), page().getBytes("UTF-8"));
    migrateProject(project);
    assertEquals(page(), new String(Files.readAllBytes(page.toPath()), "UTF-8"));
  }

  @Test
  public void projectMigrationWithAPageThatFailsIsLoggedAndNotFlaggedDone() throws Exception
  {
    write("public_html/WEB-INF/dvt.tld", "<taglib><uri>" + DVT + "</uri></taglib>");
    File page = write("public_html/p.jspx", page());
    // Making the page read-only is what makes its migration fail here.
    page.setWritable(false);
    Project project = project();

    migrateProject(project);

    // The flag stays unset, so the migration runs again the next time.
    assertNull(project.getProperty("dvt-graph-visible-to-rendered", null));
    // String.valueOf turns a null last message into the text "null", so the test fails on the
    // assertion rather than with a NullPointerException.
    assertTrue(String.valueOf(LogManager.getLogManager().getMsgPage().getLastMessage())
                 .startsWith("Migration of JSP pages failed"));
  }

  @Test
  public void jsfMigrationTurnsVisibleIntoRenderedThroughTheAudit() throws Exception
  {
    File page = write("public_html/p.jspx", page());

    // This path converts the page with no tag library file and no project flags set up first.
    JsfMigrationManager.migrate(context(project()));

    assertConverted(page);
  }

  @Test
  public void readOnlyFilesStayAsTheyWereUnlessCheckedOut() throws Exception
  {
    File pageDef = write("adfmsrc/pPageDef.xml", pageDef("pageDefinition"));
    File page = write("public_html/p.jspx", page());
    File versioned = write("adfmsrc/svn/qPageDef.xml", pageDef("pageDefinition"));
    // A .svn directory beside the file makes it versioned, and the test expects that copy to be
    // checked out and migrated despite being read-only.
    new File(versioned.getParentFile(), ".svn").mkdir();
    pageDef.setWritable(false);
    page.setWritable(false);
    versioned.setWritable(false);
    Project project = project();

    migrateProject(project);
    try
    {
      // The JSF migration must refuse the read-only page by throwing the veto; reaching the next
      // line means it ran instead.
      JsfMigrationManager.migrate(context(project));
      fail("no veto");
    }
    catch (VetoJsfMigrationException e)
    {
      assertEquals(DvtMigrationResources.getResource("JSPX_MIG_READONLY_ERROR"), e.getMessage());
    }

    // Only the plain read-only page definition is logged, as its URL followed directly by "Check
    // Out Failed".
    assertEquals(pageDef.toURI().toURL() + "Check Out Failed", LogManager.getLogManager().getMsgPage().getLastMessage());
    assertEquals(pageDef("pageDefinition"), new String(Files.readAllBytes(pageDef.toPath()), "UTF-8"));
    assertEquals(page(), new String(Files.readAllBytes(page.toPath()), "UTF-8"));
    // The versioned copy was migrated: its gaugeDataMap now ends with the thresholds container.
    assertEquals("thresholds", element(versioned, "gaugeDataMap").getLastChild().getLocalName());
  }

  private static void migrateProject(Project project) throws Exception
  {
    Ide.startAddins(true);
    // The project is wrapped as pending so that the migrator registered under the project
    // migrator's name processes it.
    NodeMigrator.getNodeMigrator(ProjectMigrator.MIGRATOR_NAME)
      .migrate(new MigrationInfo[] { new MigrationInfo(project, MigrationInfo.MIGRATION_PENDING) });
  }

  private Context context(Project project) throws Exception
  {
    Ide.startAddins(true);
    Context context = Context.newIdeContext(project);
    // The JSF migration context carries a workspace besides the project; the w.jws file is only
    // named, never written.
    context.setWorkspace(new Workspace(new File(m_folder.getRoot(), "w.jws").toURI().toURL()));
    return context;
  }

  private Project project() throws Exception
  {
    return new Project(write("p.jpr", "<project/>").toURI().toURL());
  }

  /**
   * graphTitle had only visible, so it must become rendered with the same value. x1Title already
   * had rendered, so both its attributes stay as written.
   */
  private static void assertConverted(File page) throws Exception
  {
    Element title = element(page, "graphTitle");
    Element x1Title = element(page, "x1Title");
    assertEquals("#{v}", title.getAttribute("rendered"));
    assertFalse(title.hasAttribute("visible"));
    assertEquals("a", x1Title.getAttribute("visible"));
    assertEquals("b", x1Title.getAttribute("rendered"));
  }

  private static String page()
  {
    return "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" xmlns:dvt=\"" + DVT + "\"><dvt:barGraph shortDesc=\"s\">" +
      "<dvt:graphTitle visible=\"#{v}\"/><dvt:x1Title visible=\"a\" rendered=\"b\"/></dvt:barGraph></jsp:root>";
  }

  private static String pageDef(String root)
  {
    return "<" + root + " xmlns=\"http://xmlns.oracle.com/adfm/uimodel\"><bindings><gauge xmlns=\"" + AD + "\">" +
      "<gaugeDataMap><item type=\"threshold\" value=\"t\"/><item type=\"metric\"/></gaugeDataMap></gauge>" +
      "<mapTheme xmlns=\"" + AD + "\"><mapThemeDataMap><item type=\"data\" value=\"d\"/><item type=\"label\"/>" +
      "</mapThemeDataMap></mapTheme></bindings></" + root + ">";
  }

  /** The element's tags and attributes, without namespace declarations. */
  private static String shape(Element element)
  {
    // Attributes whose names start with xmlns are skipped, so the comparison does not depend on
    // where the migration places namespace declarations.
    StringBuilder out = new StringBuilder("<" + element.getLocalName());
    for (int i = 0; i < element.getAttributes().getLength(); i++)
    {
      org.w3c.dom.Node attr = element.getAttributes().item(i);
      if (!attr.getNodeName().startsWith("xmlns"))
      {
        out.append(" ").append(attr.getNodeName()).append("=\"").append(attr.getNodeValue()).append("\"");
      }
    }
    if (!element.hasChildNodes())
    {
      return out.append("/>").toString();
    }
    out.append(">");
    for (org.w3c.dom.Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
    {
      // Every child is cast to Element, so this only handles markup without text or whitespace
      // nodes, as the fixtures here are written.
      out.append(shape((Element)child));
    }
    return out.append("</").append(element.getLocalName()).append(">").toString();
  }

  private static Element element(File file, String localName) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    // The "*" namespace matches the local name in any namespace; the first match in document order
    // is returned, or null when there is none.
    return (Element)factory.newDocumentBuilder().parse(file).getElementsByTagNameNS("*", localName).item(0);
  }

  private File write(String path, String text) throws Exception
  {
    File file = new File(m_folder.getRoot(), path);
    // Missing parent directories are created so nested paths such as adfmsrc/view/pageDefs can be
    // written directly.
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), text.getBytes("UTF-8"));
    return file;
  }

  private static final String DVT = "http://xmlns.oracle.com/dss/adf/faces";
  private static final String AD = "http://xmlns.oracle.com/adfm/dvt";
}
