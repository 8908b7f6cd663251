/*
 * Stand-in for the host IDE's oracle.ide.Registries: only the members that the add-in calls.
 */
package oracle.ide;

import java.io.PrintStream;

import oracle.adfdt.model.managers.FactoryManager;
import oracle.adfdt.model.objects.DefaultBindingFactoryImpl;
import oracle.adfdt.view.rich.ADFFacesDTUtils;
import oracle.adfdtinternal.model.ide.managers.PageDefinitionManager;
import oracle.bali.xml.addin.config.NamespaceTaskManager;
import oracle.bali.xml.metadata.TagMetadataRegistry;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.inspector.InspectorFactory;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.ProjectMigrator;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdevimpl.webapp.design.DesignTimeEngine;
import oracle.wireless.dt.MobileADFManager;

/** Prints what the host's registries hold. */
public class Registries
{
  public static void print(PrintStream out)
  {
    out.println("configuration tasks: " + NamespaceTaskManager.getConfigurationTasks());
    out.println("design-time configurators: " + DesignTimeEngine.getInstance().getConfigurators());
    out.println("implicit namespaces: " + ADFFacesDTUtils.getNamespacesToAddWhenADFFacesImplicitelyAdded() +
                " " + MobileADFManager.getNamespacesToAddWhenTrinidadImplicitelyAdded());
    out.println("control types: " + DefaultBindingFactoryImpl.getInstance().getControlTypes());
    out.println("element object factories: " + FactoryManager.getInstance().getFactories());
    out.println("binding schemas: " + PageDefinitionManager.getSchemas());
    out.println("binding metadata: " + PageDefinitionManager.getMetadataFiles());
    out.println("XML context setup hooks: " + XmlContext.getSetupHooks());
    out.println("audit providers: " + AuditManager.getAuditManager().getProviders());
    out.println("project migrator helpers: " +
                NodeMigrator.getNodeMigrator(ProjectMigrator.MIGRATOR_NAME).getHelpers());
    out.println("deployer listeners: " + DeploymentManager.getDeployerListeners());
    out.println("property model factories: " + InspectorFactory.getInstance().getFactories());
    try
    {
      out.println("tag metadata: " + TagMetadataRegistry.getInstance().getMetadataFiles());
    }
    catch (Exception e)
    {
      out.println("tag metadata: " + e);
    }
  }
}
