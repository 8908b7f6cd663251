/*
 * Drives the DVT project setup jobs through the host's own entry points and then reads back what
 * they produced. Each test builds a project in its own temporary folder, sets off a host hook (a
 * page using a namespace, a created region, a prepared deployment, an XML context's setup hooks,
 * an insert check) and inspects the result: web.xml is parsed fresh from disk by texts, WAR
 * contents come from the deployer that deploy hands to the prepared event, and DOM attributes are
 * read straight off the edited document.
 */
package oracle.adfdtinternal.dvt.datapresdt.addin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdt.view.rich.region.event.RegionCreatedEvent;
import oracle.bali.xml.addin.config.ConfigurationContext;
import oracle.bali.xml.addin.config.NamespaceTaskManager;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.deploy.ArchiveEntry;
import oracle.jdeveloper.deploy.DeployEvent;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.DeploymentConstants;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdeveloper.deploy.jar.ArchiveDeployer;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.common.ImportDataCallback;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The project setup jobs, each set off by the host's own part. */
public class ProjectSetupTest
{
  private static final String DVT = "http://xmlns.oracle.com/dss/adf/faces";
  /**
   * Two tests compare the whole array with the project's library list, so both the names and this
   * order must match.
   */
  private static final String[] DVT_LIBS =
  { "ADF DVT Faces Runtime", "ADF DVT Faces Databinding Runtime", "ADF DVT Faces Databinding MDS Runtime" };

  /**
   * Each test gets a fresh folder; newFolder and newFile throw on a name already used within the
   * same test, so each project needs its own name.
   */
  @Rule
  public TemporaryFolder m_dir = new TemporaryFolder();

  @Before
  public void start() throws Exception
  {
    Ide.startAddins(true);
  }

  @Test
  public void facesPageConfiguresProjectOnce() throws Exception
  {
    Project project = project("faces", true);
    // The host runs the configuration task registered for this namespace, which is what writes the
    // libraries and web.xml entries checked below.
    NamespaceTaskManager.pageUsesNamespace(project, DVT);

    assertArrayEquals(DVT_LIBS, JProjectLibraries.getInstance(project).getLibraryList());
    assertEquals(Arrays.asList("/servlet/GraphServlet/*", "/servlet/GaugeServlet/*", "/mapproxy/*", "/bi/*",
                               "/flashbridge/*"), texts(project, "url-pattern"));
    assertEquals(Arrays.asList("swf"), texts(project, "extension"));
    File webXml = webXml(project);
    byte[] written = Files.readAllBytes(webXml.toPath());
    assertEquals(1, WebAppNode.findOrCreateIn(project).getCommitCount());

    // Running the task a second time must change nothing: still one commit, web.xml byte for byte
    // the same and still three libraries, so a task that re-adds entries or rewrites the file
    // fails here.
    NamespaceTaskManager.getConfigurationTask(DVT).configureProject(new ConfigurationContext(project));
    assertEquals(1, WebAppNode.findOrCreateIn(project).getCommitCount());
    assertArrayEquals(written, Files.readAllBytes(webXml.toPath()));
    assertEquals(3, JProjectLibraries.getInstance(project).getLibraryList().length);
  }

  @Test
  public void projectWithoutLibraryListStillGetsWebXml() throws Exception
  {
    // This project has no library list, so getLibraryList stays null, yet the web.xml entries must
    // still be written; this namespace yields three patterns instead of five.
    Project project = project("trinidad", false);
    NamespaceTaskManager.pageUsesNamespace(project, "http://xmlns.oracle.com/dss/trinidad/faces");

    assertNull(JProjectLibraries.getInstance(project).getLibraryList());
    assertEquals(Arrays.asList("/servlet/GraphServlet/*", "/servlet/GaugeServlet/*", "/bi/*"),
                 texts(project, "url-pattern"));
  }

  @Test
  public void adfFacesConfigurationRunsDvtExtension() throws Exception
  {
    Project project = project("rich", true);
    // The namespace is the rich faces one, not DVT, so DVT libraries and servlets showing up
    // proves the DVT part runs inside that configuration.
    NamespaceTaskManager.pageUsesNamespace(project, "http://xmlns.oracle.com/adf/faces/rich");

    assertArrayEquals(DVT_LIBS, JProjectLibraries.getInstance(project).getLibraryList());
    assertEquals(Arrays.asList("BIGRAPHSERVLET", "BIGAUGESERVLET", "MapProxyServlet", "GatewayServlet"),
                 servletNames(project));
  }

  @Test
  public void warBundlesDvtJarsUnlessSharedLibraryIsDeployed() throws Exception
  {
    // The jar files are never created; their URLs serve only as library entries and as the source
    // side of each expected archive entry.
    URL faces = new File(m_dir.getRoot(), "dvt-faces.jar").toURI().toURL();
    URL binding = new File(m_dir.getRoot(), "dvt-binding.jar").toURI().toURL();
    JProjectLibraries.defineLibrary(new JLibrary("ADF DVT Faces Runtime",
                                                 new URLPath(faces, m_dir.getRoot().toURI().toURL())));
    JProjectLibraries.defineLibrary(new JLibrary("ADF DVT Faces Databinding Runtime", new URLPath(binding)));
    // A non-DVT library sits between the two DVT ones; the expected list keeps only the DVT jars,
    // faces before binding, in the order the libraries were added.
    JProjectLibraries.defineLibrary(new JLibrary("Other", new URLPath(new URL("file:/lib/other.jar"))));
    Project project = project("war", true);
    oracle.jdeveloper.model.JProjectUtil.addLibraries(project, new String[] { "ADF DVT Faces Runtime",
                                                      "Other", "ADF DVT Faces Databinding Runtime" });

    assertEquals(Arrays.asList("WEB-INF/lib/dvt-faces.jar <- " + faces, "WEB-INF/lib/dvt-binding.jar <- " + binding),
                 deploy(project));
    // With this project property set, the same deployment must bundle nothing.
    project.getProperties().put("adf.shared.library", "true");
    assertEquals(Collections.emptyList(), deploy(project));
  }

  @Test
  public void regionFromJarAddsServletsWhenItsPageUsesDvt() throws Exception
  {
    // plain.xml reaches only plain.jspx, while charts.xml reaches both pages, and only charts.jspx
    // declares the DVT namespace.
    File jar = m_dir.newFile("flows.jar");
    try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar)))
    {
      entry(out, "WEB-INF/plain.xml", "<task-flow><view><page>/plain.jspx</page></view></task-flow>");
      entry(out, "plain.jspx", "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\"/>");
      entry(out, "WEB-INF/charts.xml", "<task-flow><view><page>/plain.jspx</page></view>"
            + "<view><page>/charts.jspx</page></view></task-flow>");
      entry(out, "charts.jspx", "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" xmlns:dvt=\"" + DVT + "\"/>");
    }
    JProjectLibraries.defineLibrary(new JLibrary("Flows", new URLPath(jar.toURI().toURL())));
    Project project = project("region", true);
    oracle.jdeveloper.model.JProjectUtil.addLibraries(project, new String[] { "Flows" });
    File webXml = webXml(project);
    webXml.getParentFile().mkdirs();
    Files.write(webXml.toPath(), "<web-app xmlns=\"http://java.sun.com/xml/ns/javaee\"/>".getBytes());
    // The region event is built from a flow path alone, so the project it acts on is made active
    // here.
    Ide.setActiveProject(project);

    new RegionCreatedEvent("/WEB-INF/plain.xml#plain").fire();
    // A flow whose pages all lack DVT adds no servlets; the second flow adds all four because one
    // of its pages uses DVT, although it also reaches the plain page.
    assertEquals(Collections.emptyList(), servletNames(project));
    new RegionCreatedEvent("/WEB-INF/charts.xml#charts").fire();
    assertEquals(Arrays.asList("BIGRAPHSERVLET", "BIGAUGESERVLET", "MapProxyServlet", "GatewayServlet"),
                 servletNames(project));
  }

  @Test
  public void seriesBorderColorChangeMakesBorderOpaque() throws Exception
  {
    Document page = parse("<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" xmlns:dvt=\"" + DVT + "\">" +
                          "<dvt:barGraph><dvt:series borderColor=\"#000000\"/></dvt:barGraph></jsp:root>");
    XmlModel model = new XmlModel(page);
    // Running the setup hooks attaches what the add-ins registered for XML contexts to this model;
    // the border behaviour checked below relies on it.
    new JDevXmlContext(model, new JspSourceNode(new URL("file:/pages/chart.jspx"))).runSetupHooks();
    Element graph = (Element)page.getElementsByTagNameNS(DVT, "barGraph").item(0);
    Element series = (Element)page.getElementsByTagNameNS(DVT, "series").item(0);

    model.startTransaction("Graph border");
    graph.setAttributeNS(null, "borderColor", "#FF0000");
    model.commitTransaction();
    assertFalse(graph.hasAttribute("borderTransparent") || series.hasAttribute("borderTransparent"));

    model.startTransaction("Series border");
    series.setAttributeNS(null, "borderColor", "#FF0000");
    model.commitTransaction();
    // Changing the graph's own border colour left borderTransparent off both elements; only the
    // series change sets it, on the series, to the string false.
    assertEquals("false", series.getAttribute("borderTransparent"));
  }

  @Test
  public void mapTakesOnlyThemeInserts() throws Exception
  {
    Document page = parse("<dvt:map xmlns:dvt=\"" + DVT + "\"/>");
    XmlModel model = new XmlModel(page);
    Element map = page.getDocumentElement();
    Object color = ImmutableXmlKey.createElementKey(DVT, "mapColorTheme");
    Object point = ImmutableXmlKey.createElementKey(DVT, "mapPointTheme");
    Object graph = ImmutableXmlKey.createElementKey(DVT, "graph");

    // The map takes an insert only when every key is a map theme: two themes pass, a theme plus a
    // graph fails, and an empty list fails too.
    assertTrue(ImportDataCallback.isInsertValid(model, Arrays.asList(color, point), map));
    assertFalse(ImportDataCallback.isInsertValid(model, Arrays.asList(color, graph), map));
    assertFalse(ImportDataCallback.isInsertValid(model, Collections.emptyList(), map));
  }

  private Project project(String name, boolean withLibraryList) throws Exception
  {
    File folder = m_dir.newFolder(name);
    Project project = new Project(new File(folder, name + ".jpr").toURI().toURL());
    if (withLibraryList)
    {
      JProjectLibraries.getInstance(project).createLibraryList();
    }
    return project;
  }

  private static File webXml(Project project)
  {
    // web.xml lives under public_html/WEB-INF beside the project file; for the project named faces
    // that is <root>/faces/public_html/WEB-INF/web.xml.
    return new File(new File(project.getURL().getPath()).getParentFile(), "public_html/WEB-INF/web.xml");
  }

  /** The texts of the named elements of the project's web.xml file, in order. */
  private static List<String> texts(Project project, String name) throws Exception
  {
    List<String> texts = new ArrayList<String>();
    // The wildcard namespace matches web.xml elements whether or not the file declares a
    // namespace, and results come in document order.
    NodeList list = parse(new String(Files.readAllBytes(webXml(project).toPath()))).getElementsByTagNameNS("*", name);
    for (int i = 0; i < list.getLength(); i++)
    {
      // For servlet the text of its first servlet-name child is taken, untrimmed; every other
      // element's whole text is trimmed.
      texts.add(name.equals("servlet") ? ((Element)list.item(i)).getElementsByTagNameNS("*", "servlet-name").item(0)
                .getTextContent() : list.item(i).getTextContent().trim());
    }
    return texts;
  }

  private static List<String> servletNames(Project project) throws Exception
  {
    return texts(project, "servlet");
  }

  private static List<String> deploy(Project project)
  {
    ArchiveDeployer deployer = new ArchiveDeployer();
    DeployShell shell = new DeployShell(new WarProfile(project));
    // Firing the prepared event lets registered deployer listeners, such as the DVT library
    // deployer, add entries to the deployer's module before its contents are read.
    DeploymentManager.firePrepared(new DeployEvent(DeploymentConstants.DEFAULT_SEQUENCE, shell, deployer));
    List<String> entries = new ArrayList<String>();
    for (ArchiveEntry entry : deployer.getDeploymentModule(shell).getContents())
    {
      entries.add(entry.toString());
    }
    return entries;
  }

  private static void entry(JarOutputStream out, String name, String text) throws Exception
  {
    // putNextEntry closes the previous entry and try-with-resources finishes the last one, so no
    // closeEntry call is needed.
    out.putNextEntry(new ZipEntry(name));
    out.write(text.getBytes("UTF-8"));
  }

  private static Document parse(String xml) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed for the getElementsByTagNameNS lookups; without it elements
    // carry no local name or namespace to match.
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
  }
}
