/*
 * Copies the visible attribute's value to rendered and removes visible on DVT faces tags in a
 * project's JSP pages, wherever rendered is not already set. migrate guards each project with two
 * properties; doProjectMigration collects the JSP source nodes and, per page, calls
 * visibleToRendered first in search-only mode under a read lock, then in change mode inside a
 * transaction. A page whose change cannot be committed is rolled back and logged, and the
 * migrationFailed field then keeps the properties unset so a later run tries again.
 */
package oracle.adfdtinternal.dvt.datapresdt.migration;

import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.ide.log.LogManager;

import oracle.adfdtinternal.dvt.datapresdt.audit.JspxMigrationAnalyzer;
import oracle.adfdtinternal.dvt.datapresdt.resource.DvtMigrationResources;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlReadOnlyException;
import oracle.ide.Context;
import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigratorHelper;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.IdeHelper;
import oracle.jdevimpl.webapp.jsp.libraries.LocalJspLibraryManager;
import oracle.jdevimpl.webapp.util.WebAppUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/*migrate JSP from visible to rendered */

public class JspProjectMigrator extends NodeMigratorHelper {
    private static JspProjectMigrator migrator = new JspProjectMigrator();
    /**
     * Instance state on the shared singleton: reset for each project just before
     * doProjectMigration and read right after it.
     */
    private boolean migrationFailed;

    public static JspProjectMigrator getInstance () {
        return migrator;
    }

    private JspProjectMigrator () { }

    public void migrate (MigrationInfo[] infos, TraversableContext ctx) {
        int n = infos.length;
        for (int i=0; i<n; i++) {
            Node node = infos[i].getNode();
            if (node instanceof Project) {
                Project project = (Project)node;
                //check to see whether the project is migrated
                String graphVisible = project.getProperty("dvt-graph-visible-to-rendered", null);
                String geomapVisible = project.getProperty("dvt-geomap-visible-to-rendered", null);
                // Migration runs if either project flag is missing or empty, and both flags are
                // then set unless a page failed, so it runs once per project after success.
                if (graphVisible==null || graphVisible.length()==0 ||
                    geomapVisible==null || geomapVisible.length()==0) {
                    LocalJspLibraryManager localJspLibraryManager = LocalJspLibraryManager.getManager(project);
                    // JSP files are changed only when the project uses this tag library, but the
                    // flags are set either way unless a page failed to migrate.
                    JspLibrary dvtLibrary = localJspLibraryManager.getLibraryFromURI("http://xmlns.oracle.com/dss/adf/faces");
                    migrationFailed = false;
                    if (dvtLibrary != null) {
                        // dvt library exists in JSP; do JSP file migration 
                        doProjectMigration(project);
                    }
                    if (!migrationFailed) {
                        // set property to true
                        project.setProperty("dvt-graph-visible-to-rendered", "true");
                        project.setProperty("dvt-geomap-visible-to-rendered", "true");
                    }
                }
            }
        }
    }

    private void doProjectMigration(Project project) {

        //gather a set of JSP files to be migrated
        Set<JspSourceNode> nodesToMigrate = new LinkedHashSet<JspSourceNode>();
        // Each JSP source URL in the project is turned into a node; a URL whose node cannot be
        // instantiated is printed and skipped, and the LinkedHashSet drops duplicates while
        // keeping discovery order.
        for (Iterator childItor = WebAppUtils.findNodeURLs
            (project, new Class[]{JspSourceNode.class}); childItor.hasNext();) {
            URL jspSourceURL = (URL)childItor.next();
            //find JspSourceNode from URLs.
            JspSourceNode jspNode;
            try {
                jspNode = (JspSourceNode)NodeFactory.findOrCreate(jspSourceURL);
            } catch (InstantiationException e) {
                e.printStackTrace();
                continue;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                continue;
            }
            nodesToMigrate.add(jspNode);
        }

        // With no pages nothing changes and migrationFailed stays false, so the caller still sets
        // the project flags.
        if (nodesToMigrate.isEmpty()) { 
            return; 
        }

        Context ideContext = Context.newIdeContext(project);

        for (JspSourceNode jspSourceNode : nodesToMigrate) {
            XmlContext xmlContext = IdeHelper.getXmlContext(jspSourceNode, ideContext);
            XmlModel xmlModel = xmlContext.getModel();

            // First determine whether file needs migration and record result
            boolean needMigration = false;
            // The search pass needs only a read lock, released in finally even when the scan
            // throws.
            try {
                xmlModel.acquireReadLock();
                needMigration = visibleToRendered(xmlContext, true);
            } finally {
                xmlModel.releaseReadLock();
            }
            if (!needMigration) {
                continue;
            }
            
            boolean success = false;
            // Grows into the logged text, for example: Migration of JSP pages failed (reason).
            // with the exception message in parentheses and a closing period.
            StringBuilder message = new StringBuilder("Migration of JSP pages failed");
            try {
                // Perform migration
                xmlModel.startTransaction(DvtMigrationResources.getResource("MIGRATE_JSPX_TRANSACTION_NAME"));                
                visibleToRendered(xmlContext, false);
                // Only read-only and commit exceptions are caught here; any other exception still
                // rolls back in finally and then propagates out of migrate.
                xmlModel.commitTransaction(false);
                success = true;
            } catch (XmlReadOnlyException xroe)
            {
                message.append(" (");
                message.append(xroe.getMessage());
                message.append(")");
            }
            catch (XmlCommitException e)
            {
                message.append(" (");
                message.append(e.getMessage());
                message.append(")");
            } finally {
                // success stays false on any exception, so the transaction opened above is rolled
                // back before the failure is logged.
                if (!success) { 
                    xmlModel.rollbackTransaction(); 
                }
            }

            if (!success) { 
                message.append("."); 
                LogManager.getLogManager().getMsgPage().log(message.toString());
                migrationFailed = true;
            }
        }
    }
    

    //Return true if visible is found; if searchOnly is false, replace it by rendered.
    private boolean visibleToRendered (XmlContext xmlContext, boolean searchOnly){
        Document document = xmlContext.getModel().getDocument();
        Element root = document.getDocumentElement();

        // The set of tag names checked is defined by JspxMigrationAnalyzer, not here.
        String[] tagNames = JspxMigrationAnalyzer.visibleTagNames;
        for (int n=0; n<tagNames.length; n++) {
            //find all dvt tags with "visible" attribute
            NodeList elements = root.getElementsByTagNameNS("http://xmlns.oracle.com/dss/adf/faces", tagNames[n]);
            if (elements != null) {
                for (int i=0; i<elements.getLength(); i++) {
                    Element element = (Element)elements.item(i);
                    // Only attributes with no namespace are read, and the checks below treat null
                    // and empty alike.
                    String visible = element.getAttributeNS(null, "visible");
                    String rendered = element.getAttributeNS(null, "rendered");
                    // Example: visible set to an expression with no rendered becomes rendered with
                    // that same expression; an element that already has rendered keeps both
                    // attributes untouched.
                    if (visible!=null && visible.length()>0 && 
                        (rendered==null || rendered.length()==0)) {
                        if (searchOnly) {
                            return true; 
                        }
                        // In change mode every matching element is converted and the method ends
                        // by returning false, so the caller ignores that result.
                        element.setAttributeNS(null, "rendered", visible);
                        element.removeAttributeNS(null, "visible");
                    }
                }
            }
        }
        return false;
    }
}
