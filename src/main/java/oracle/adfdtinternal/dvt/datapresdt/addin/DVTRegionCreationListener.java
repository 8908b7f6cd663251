/*
 * Reacts to a region being created by checking whether its task flow, when packaged in a jar,
 * names a page whose root element declares the dvt prefix, and if so adds DVT servlets to the
 * project's web application. regionCreated finds the task flow document in the active project,
 * then calls openFileInJar once for the task flow and once per page it names. changeWebXml and
 * addServletClassMapping then add the servlets and commit the web application node. Exceptions
 * inside these steps are printed rather than passed on.
 */
package oracle.adfdtinternal.dvt.datapresdt.addin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.controller.TaskFlowId;
import oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNode;
import oracle.adfdt.controller.adfc.source.navigator.AdfcProjectNodeUtils;
import oracle.adfdt.view.rich.region.event.RegionCreatedEvent;
import oracle.adfdt.view.rich.region.event.RegionCreationListener;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.JarUtil;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Listener to be invoked when a Region is created
 *
 */
public class DVTRegionCreationListener implements RegionCreationListener {
    public void regionCreated(RegionCreatedEvent event) {
        TaskFlowId tf_id = new TaskFlowId(event.getTaskflowId());
        String doc = tf_id.getDocumentName();
        Project project = Ide.getActiveProject();
        // No task flow node in the active project means there is nothing to inspect, so the
        // listener returns.
        AdfcConfigNode tfNode = AdfcProjectNodeUtils.getProjectNode(project, doc);
        if (tfNode == null)
            return;
        URL url = tfNode.getURL();
        // Only task flows stored inside a jar are examined; a task flow outside a jar is skipped.
        if (JarUtil.isJarURL(url)) {
            URL jarFileURL = JarUtil.getJarFileURL(url);
            try {
                File jarFile = new File(jarFileURL.toURI());
                String jarEntryURL = JarUtil.getJarEntry(url);
                Document tfDoc = openFileInJar(jarFile, jarEntryURL);
                NodeList pageNodes = tfDoc.getElementsByTagName("page");
                for (int i = 0; i < pageNodes.getLength(); i++) {
                    Node pageNode = pageNodes.item(i);
                    // Takes the text of the first child of each page element as the page path.
                    String pageHtml = pageNode.getFirstChild().getNodeValue().toString();
                    // Drops the first character, e.g. a page path /pages/chart.jspx becomes
                    // pages/chart.jspx, the form jar entry names take.
                    pageHtml = pageHtml.substring(1);
                    Document htmlDoc = openFileInJar(jarFile, pageHtml);
                    Element root = htmlDoc.getDocumentElement();
                    String rootAttr = root.getAttribute("xmlns:dvt");
                    // getAttribute returns an empty string when the attribute is absent, so any
                    // non-empty xmlns:dvt value counts; the web application is changed once and
                    // the loop stops at the first such page.
                    if (rootAttr.length() > 0) {
                        changeWebXml(project);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Document openFileInJar(File jarFile, String jarEntryURL) {
        Document doc = null;
        InputStream is = null;
        JarFile jf = null;

        try {
            jf = new JarFile(jarFile);
            Enumeration ents = jf.entries();
            while (ents.hasMoreElements()) {
                JarEntry je = (JarEntry)ents.nextElement();
                String seName = je.getName();
                // Scans all entries for an exact name match and keeps the stream of the first
                // match.
                if (seName.equals(jarEntryURL)) {
                    is = jf.getInputStream(je);
                    break;
                }
            }
            // entry not present in the jar
            if (is == null) {
                return null;
            }
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // External entities and external DTD loading are turned off, so parsing reads only the
            // entry's own content.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(is);
            doc.getDocumentElement().normalize();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the jar also closes any entry stream opened from it.
            if (jf != null) {
                try {
                    jf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return doc;
    }

    /**
     * Returns without change when the project has no web application node; otherwise four servlet
     * names, classes and URL patterns are added and the node is committed once after all of them.
     */
    private void changeWebXml(Project project) {
        WebAppNode node = WebAppNode.findInElement(project);
        if (node == null) {
            return;
        }

        try {
            WebApp app = node.getWebApp();
            addServletClassMapping(app,"BIGRAPHSERVLET", "oracle.adfinternal.view.faces.bi.renderkit.graph.GraphServlet","/servlet/GraphServlet/*");
            addServletClassMapping(app,"BIGAUGESERVLET", "oracle.adfinternal.view.faces.bi.renderkit.gauge.GaugeServlet","/servlet/GaugeServlet/*");
            addServletClassMapping(app,"MapProxyServlet", "oracle.adfinternal.view.faces.bi.renderkit.geoMap.servlet.MapProxyServlet","/mapproxy/*");
            addServletClassMapping(app,"GatewayServlet", "oracle.adfinternal.view.faces.bi.renderkit.graph.FlashBridgeServlet","/flashbridge/*");
            // Commit comes after all four additions, so an exception in any addition skips the
            // commit.
            node.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void addServletClassMapping(WebApp app, String servletName, String servletClassName, String servletUrlPattern ) throws IOException {
        // Declares the servlet, then maps the URL pattern by the same servlet name, so both calls
        // need identical names.
        app.addServlet(servletName,servletClassName, false);
        app.addServletMapping(servletName,servletUrlPattern);

    }

}
