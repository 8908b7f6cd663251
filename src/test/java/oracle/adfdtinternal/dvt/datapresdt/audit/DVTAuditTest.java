/*
 * Writes small JSPX pages into a temporary folder, audits each with the auditor the started
 * add-ins provide, and checks the findings. audit turns every violation into its rule id plus the
 * node's name, checking on the way that the violation's message is the rule's text in
 * DvtAuditResource, so each test compares an ordered list of findings. One test applies the
 * default transforms and re-reads the page from disk; another checks that pages without the DVT
 * namespace, or files that are not JSPX, give no findings.
 */
package oracle.adfdtinternal.dvt.datapresdt.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdtinternal.dvt.datapresdt.resource.DvtAuditResource;
import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.service.Auditor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class DVTAuditTest
{
  @Rule
  public TemporaryFolder m_folder = new TemporaryFolder();

  @Test
  public void auditReportsEachBreachWithItsText() throws Exception
  {
    // Findings are grouped by analyzer, migration first, then accessibility, hierarchy viewer and
    // graph syntax, so the gaugeFrame finding leads although its element comes last; the gauge
    // itself, which has a shortDesc, reports nothing.
    List<String> found = audit(auditor(page("p.jspx",
      "<dvt:pieGraph interactiveSliceBehavior='spin'/><dvt:pivotTable/><dvt:map/><dvt:node/>" +
      "<dvt:graph shortDesc='g'/><dvt:barGraph shortDesc='b' imageFormat='AUTO'/>" +
      "<dvt:hierarchyViewer><af:table/></dvt:hierarchyViewer><dvt:gauge shortDesc='s'><dvt:gaugeFrame visible='no'/></dvt:gauge>")));

    assertEquals(Arrays.asList("dvt-rule-visibletorendered gaugeFrame",
                               "dvtacc-rule-compreqshortdesc pieGraph", "dvtacc-rule-compreqsummary pivotTable",
                               "dvtacc-rule-geomapnoadasupport map", "dvtacc-rule-hvnoadasupport hierarchyViewer",
                               "dvthv-rule-compmustbeinsidehv node", "dvthv-rule-compnotvalidhvchild table",
                               "dvtgraph-rule-invalid-attr-value interactiveSliceBehavior",
                               "dvtgraph-graph-deprecated-tag-rule graph",
                               "dvtgraph-imageFormat-deprecated-value-rule imageFormat"), found);
  }

  @Test
  public void quickFixesRemoveAutoImageFormatAndTurnVisibleIntoRendered() throws Exception
  {
    File page = page("fix.jspx", "<dvt:lineGraph shortDesc='l' imageFormat='auto'><dvt:graphTitle visible='#{a}'/>" +
                     "<dvt:x1Title visible='x' rendered='y'/></dvt:lineGraph>");

    // The transforms write to the file, so the page is parsed again from disk: the lower-case auto
    // imageFormat is gone, graphTitle's visible has become rendered with the same value, and
    // x1Title, which already had rendered, keeps both.
    assertNull(auditor(page).applyDefaultTransforms("fix"));

    Element graph = (Element)parse(page).getElementsByTagNameNS(DVT, "lineGraph").item(0);
    Element title = (Element)graph.getElementsByTagNameNS(DVT, "graphTitle").item(0);
    Element x1Title = (Element)graph.getElementsByTagNameNS(DVT, "x1Title").item(0);
    assertFalse(graph.hasAttribute("imageFormat"));
    assertEquals("#{a}", title.getAttribute("rendered"));
    assertFalse(title.hasAttribute("visible"));
    assertEquals("x", x1Title.getAttribute("visible"));
    assertEquals("y", x1Title.getAttribute("rendered"));
  }

  @Test
  public void accessibilityBranches() throws Exception
  {
    List<String> found = audit(auditor(page("acc.jspx",
      "<dvt:graph shortDesc='g' graphType='LINE_SELECT_POINT' zoomDirection='Z_DIR_X' scrollbarPresenceX1='on'" +
      " scrollbarPresenceY2='on' y1ReferenceObjectDisplay='RO_DISPLAY_AUTOMATIC' seriesRolloverBehavior='RB_HIGHLIGHT'>" +
      "<dvt:timeSelector mode='EXPLICIT'/></dvt:graph><dvt:timeSelector mode='EXPLICIT'/>" +
      "<dvt:areaGraph shortDesc='' seriesRolloverBehavior='RB_NONE'/><dvt:schedulingGantt summary='s'/>" +
      "<dvt:projectGantt/><dvt:mapToolbar/><dvt:gauge shortDesc='ok'/>")));

    // Only the timeSelector nested in the graph is reported, not the top-level one; each of the
    // two scrollbar attributes gives its own finding; an empty shortDesc counts as missing; the
    // gantt with a summary passes while the one without fails. The list is cut before the first
    // graph-syntax finding.
    assertEquals(Arrays.asList("dvtacc-rule-graphtimeselectornoadasupport timeSelector",
                               "dvtacc-rule-graphtypenoadasupport graph", "dvtacc-rule-graphzoomdirectionnoadasupport graph",
                               "dvtacc-rule-graphscrollbarnoadasupport graph", "dvtacc-rule-graphscrollbarnoadasupport graph",
                               "dvtacc-rule-graphreferencelinenoadasupport graph",
                               "dvtacc-rule-graphseriesrollovernoadasupport graph",
                               "dvtacc-rule-compreqshortdesc areaGraph", "dvtacc-rule-compreqsummary projectGantt",
                               "dvtacc-rule-geomapnoadasupport mapToolbar"),
                 found.subList(0, found.indexOf("dvtgraph-graph-deprecated-tag-rule graph")));
  }

  @Test
  public void hierarchyViewerAndGraphSyntaxBranches() throws Exception
  {
    List<String> found = audit(auditor(page("syn.jspx",
      "<dvt:hierarchyViewer id='hv'><dvt:node><f:facet name='zoom100'><af:outputText value='v' foo='1'>" +
      "<af:table/></af:outputText><af:commandLink text='t' icon='i' bar='2'/><dvt:link/></f:facet></dvt:node>" +
      "<af:panelGroupLayout layout='vertical'><af:inputText/></af:panelGroupLayout></dvt:hierarchyViewer>" +
      "<af:panelGroupLayout><dvt:panelCard/><dvt:link/></af:panelGroupLayout>" +
      "<dvt:pieGraph shortDesc='p' interactiveSliceBehavior='explode #row1'/><dvt:pieGraph shortDesc='p' interactiveSliceBehavior='none explodeAll spin'/>" +
      "<dvt:numberFormat/><x:graph xmlns:x='urn:other'/><dvt:gauge shortDesc='g' imageFormat='PNG'/>")));

    // Unknown attributes foo and bar inside the viewer are reported by attribute name and
    // inputText under the vertical panelGroupLayout is rejected; outside any viewer panelCard and
    // link are reported; the slice value with explode and a row reference passes, the one listing
    // several behaviours fails, and PNG imageFormat passes.
    assertEquals(Arrays.asList("dvthv-rule-notvalidhvattr foo", "dvthv-rule-notvalidhvattr bar",
                               "dvthv-rule-compnotvalidhvchild inputText", "dvthv-rule-compmustbeinsidehv panelCard",
                               "dvthv-rule-compmustbeinsidehv link",
                               "dvtgraph-rule-invalid-attr-value interactiveSliceBehavior",
                               "dvtgraph-numberFormat-deprecated-tag-rule numberFormat",
                               "dvtgraph-graph-deprecated-tag-rule graph"),
                 found.subList(found.indexOf("dvtacc-rule-hvnoadasupport hierarchyViewer") + 1, found.size()));
  }

  @Test
  public void noReportWithoutTheDvtNamespaceOrOutsideJspPages() throws Exception
  {
    File plain = new File(m_folder.getRoot(), "plain.jspx");
    Files.write(plain.toPath(), ("<jsp:root xmlns:jsp='http://java.sun.com/JSP/Page' xmlns:af='" + AF + "'>" +
                                 "<af:graph/><af:pieGraph/><af:map/></jsp:root>").getBytes("UTF-8"));
    File xml = page("dvt.xml", "<dvt:pieGraph/><dvt:map/>");

    // plain.jspx declares no DVT namespace and dvt.xml is not a JSPX page, so both must yield
    // nothing.
    assertEquals(0, audit(auditor(plain)).size());
    assertEquals(0, audit(auditor(xml)).size());
  }

  /** "ruleId localName" of each breach; every breach's text is its rule's message in DvtAuditResource. */
  private static List<String> audit(Auditor auditor) throws Exception
  {
    List<String> found = new ArrayList<String>();
    for (AuditContext.Violation violation : auditor.audit())
    {
      String id = violation.getRule().getId();
      // Every message must equal the text under rule.<id>.message, so a rule reporting other text
      // fails whichever test audits it.
      assertEquals(DvtAuditResource.get("rule." + id + ".message"), violation.getMessage());
      org.w3c.dom.Node node = violation.getNode();
      // Attribute violations are named by the attribute, element ones by local name, as in
      // notvalidhvattr foo against compmustbeinsidehv node.
      found.add(id + " " + (node instanceof Attr ? node.getNodeName() : node.getLocalName()));
    }
    return found;
  }

  private Auditor auditor(File page) throws Exception
  {
    // Add-ins are started on each call so the audit manager holds the DVT provider before the
    // auditor is created.
    Ide.startAddins(true);
    Auditor auditor = AuditManager.getAuditManager().createAuditor();
    File root = m_folder.getRoot();
    auditor.addNode(NodeFactory.findOrCreate(page.toURI().toURL()), new Project(new File(root, "p.jpr").toURI().toURL()),
                    new Workspace(new File(root, "w.jws").toURI().toURL()));
    return auditor;
  }

  private File page(String name, String body) throws Exception
  {
    File file = new File(m_folder.getRoot(), name);
    // The body is wrapped in a jsp:root declaring the dvt, af and f prefixes, so test bodies use
    // them without declarations of their own.
    Files.write(file.toPath(), ("<jsp:root xmlns:jsp='http://java.sun.com/JSP/Page' xmlns:dvt='" + DVT + "' xmlns:af='" +
                                AF + "' xmlns:f='http://java.sun.com/jsf/core'>" + body + "</jsp:root>").getBytes("UTF-8"));
    return file;
  }

  private static org.w3c.dom.Document parse(File file) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder().parse(file);
  }

  private static final String DVT = "http://xmlns.oracle.com/dss/adf/faces";
  private static final String AF = "http://xmlns.oracle.com/adf/faces/rich";
}
