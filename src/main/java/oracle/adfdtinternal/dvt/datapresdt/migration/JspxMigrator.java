/*
 * Runs a JSF migration step that audits every JSP source node in the current project with a
 * profile naming only JspxMigrationAnalyzer, then applies that audit's default transforms.
 * doMigration collects the nodes from the context's project and vetoes the whole migration if a
 * read-only node cannot be checked out through version control. It then adds the collected nodes
 * to a fresh auditor, sets the profile and applies the transforms under a localized task name. A
 * transform failure is logged and turned into a veto, while migrationRequired returns true so the
 * listener always takes part.
 */
package oracle.adfdtinternal.dvt.datapresdt.migration;

import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdtinternal.dvt.datapresdt.audit.JspxMigrationAnalyzer;
import oracle.adfdtinternal.dvt.datapresdt.resource.DvtMigrationResources;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.vcs.VCSManager;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.webapp.faces.migration.JsfMigrationListener;
import oracle.jdeveloper.webapp.faces.migration.VetoJsfMigrationException;
import oracle.jdevimpl.webapp.util.WebAppUtils;

/**
 * Custom JSF migration listener for data visualization migration
 */
public class JspxMigrator implements JsfMigrationListener {
  // -----------------------------------------------------------------------
  // JsfMigrationListener API
  
  @Override
  public boolean migrationRequired(Context context) {
    // The context is never inspected, so this listener asks to run for every migration.
    return true;
  }
  
  /**
   * The steps must stay in this order: collect nodes, add them to the auditor, set the profile,
   * then apply transforms, so the transforms run with the JSPX analyzer profile.
   */
  @Override
  public void doMigration(Context context,
                          TransactionToken token) throws VetoJsfMigrationException{
    
    // The null check comes before getWorkspace, and the veto uses code 0.
    if (context == null) {
      throw new VetoJsfMigrationException("Context cannot be null",0);
    }

    Workspace workspace = context.getWorkspace();
    Project project = context.getProject();

    // These checks run only when assertions are enabled; otherwise null values pass on.
    assert (workspace != null);
    assert (project != null);

    // Create a new audit session
    AuditManager manager = AuditManager.getAuditManager();
    Auditor auditor = manager.createAuditor();
    VCSManager vcsManager = VCSManager.getVCSManager();

    //get all jsp source nodes
    Set<JspSourceNode> nodesToMigrate = new LinkedHashSet<JspSourceNode>();

    // A raw iterator of URLs for the project's JspSourceNode files.
    Iterator childItor = WebAppUtils.findNodeURLs(project, new Class[] { JspSourceNode.class });

    while (childItor.hasNext()) {
      URL jspSourceURL = (URL)childItor.next();
      try {
        // If node creation fails, the catch blocks below print the trace and skip that URL, and
        // the loop continues.
        JspSourceNode jspNode = (JspSourceNode)NodeFactory.findOrCreate(jspSourceURL);

        // A read-only node is accepted only when version control reports that it can be checked
        // out.
        boolean readOnlyAbort = false;
        if (jspNode.isReadOnly()) {
          if (vcsManager.canCheckOut(jspNode.getURL())) {
            // Can be checked out
          } else {
            readOnlyAbort = true;
          }
        }

        if (readOnlyAbort) {
          // Code 1 vetoes the whole migration at the first blocked file, before any node reaches
          // the auditor.
          throw new VetoJsfMigrationException(DvtMigrationResources.getResource("JSPX_MIG_READONLY_ERROR"),1);
        }
  
        // The LinkedHashSet drops a node found twice and keeps discovery order.
        nodesToMigrate.add(jspNode);
      } catch (InstantiationException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }
    }

    // With no JSP nodes, the method returns without creating a profile or applying transforms.
    if (nodesToMigrate.isEmpty()) {
      return;
    }

    // Add the nodes to the audit
    Iterator nodeIterator = nodesToMigrate.iterator();
    while (nodeIterator.hasNext()) {
      Node n = (JspSourceNode)nodeIterator.next();
      auditor.addNode(n, project, workspace);
    }
    
    // Create a profile that enables the JSPX migration analyzer.
    Profile profile = manager.createProfile("auto-migrate-dvt-jspx",
                                            new Class[] { JspxMigrationAnalyzer.class });
    auditor.setProfile(profile);

    // Apply the default transforms; a non-null result is the failure.
    Throwable e = auditor.applyDefaultTransforms(DvtMigrationResources.getResource("JSPX_MIG_TASK"));

    // The failure is logged at SEVERE with its stack, and only its message is carried into the
    // veto, which uses code 0.
    if (e != null) {
      _LOGGER.log(Level.SEVERE, e.getMessage(), e);
      throw new VetoJsfMigrationException(e.getMessage(),0);
    }
  }

  private static final Logger _LOGGER = Logger.getLogger(JspxMigrator.class.getName());
}
